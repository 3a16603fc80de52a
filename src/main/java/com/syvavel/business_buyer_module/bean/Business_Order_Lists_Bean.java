/*
 * Carries one row of an order list as fourteen string fields, each with a getter and a setter, set
 * together by the one constructor or one at a time by the setters. All values stay as the text
 * supplied, including prices, rewards and times, and nothing is checked; since the fields are
 * public, callers can also read and write them directly.
 */
package com.syvavel.business_buyer_module.bean;

/**
 * 订单列表bean
 */
public class Business_Order_Lists_Bean {
    public String take_id;
    public String user_id;
    public String status;
    /**
     * step_status and status are independent strings; nothing here links them.
     */
    public String step_status;
    /**
     * Times are kept as given text, so sorting rows by create_time compares characters, which
     * matches time order only when every value has the same fixed format.
     */
    public String create_time;
    /**
     * user_reward and goods_price are strings, so adding "12.5" and "3" needs both parsed first;
     * joining them as text would give "12.53".
     */
    public String user_reward;
    public String task_id;
    public String goods_img;
    public String goods_price;
    public String send_type;
    public String task_no;
    public String order_no;
    public String goods_id;
    public String shop_name;

    public String getTake_id() {
        return take_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getStatus() {
        return status;
    }

    public String getStep_status() {
        return step_status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getUser_reward() {
        return user_reward;
    }

    public String getTask_id() {
        return task_id;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getSend_type() {
        return send_type;
    }

    public String getTask_no() {
        return task_no;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setTake_id(String take_id) {
        this.take_id = take_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStep_status(String step_status) {
        this.step_status = step_status;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setUser_reward(String user_reward) {
        this.user_reward = user_reward;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public void setSend_type(String send_type) {
        this.send_type = send_type;
    }

    public void setTask_no(String task_no) {
        this.task_no = task_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    /**
     * Parameters follow the field declaration order with shop_name last; because all fourteen are
     * Strings, a swapped pair still compiles and lands in the wrong fields.
     */
    public Business_Order_Lists_Bean(String take_id, String user_id, String status, String step_status, String create_time, String user_reward, String task_id, String goods_img, String goods_price, String send_type, String task_no, String order_no, String goods_id,String shop_name) {
        this.take_id = take_id;
        this.user_id = user_id;
        this.status = status;
        this.step_status = step_status;
        this.create_time = create_time;
        this.user_reward = user_reward;
        this.task_id = task_id;
        this.goods_img = goods_img;
        this.goods_price = goods_price;
        this.send_type = send_type;
        this.task_no = task_no;
        this.order_no = order_no;
        this.goods_id = goods_id;
        this.shop_name = shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getShop_name() {
        return shop_name;
    }
}
