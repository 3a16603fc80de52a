/*
 * Holds one entry of a user's taken-task list: ids, status codes, reward, price, goods image and
 * numbers, all as strings. The status and step_status codes are kept as text with no mapping or
 * checks, so a caller testing for the -1 state must compare with the string "-1". Fields are
 * public and also have accessors.
 */
package com.syvavel.buyer_module.bean;

public class User_Order_Lists2_Bean {

    /**
     * take_id : 任务领取id
     * user_id : 用户id
     * status : 状态：-1:买手异常还未重新抢过该任务,
     * 0：未完成,1：已完成,
     * 2：返回给商户，3：重新发放
     * create_time : 创建时间
     * user_reward : 用户酬金
     * task_id : 任务id
     * goods_img : 商品图片
     * goods_price : 商品价格
     * send_type : 发货方式
     * task_no : 任务编号
     * order_no : 订单号
     * step_status : 支付状态
     */

    public String take_id;
    public String user_id;
    public String status;
    public String step_status;
    /**
     * The create_time getter and setter sit between the field groups; the fields declared below
     * them are ordinary members of the same class.
     */
    public String create_time;

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String user_reward;
    public String task_id;
    public String goods_img;
    public String goods_price;
    public String send_type;
    public String task_no;
    public String order_no;

    /**
     * Parameter order is take_id, user_id, status, step_status, create_time, then the rest, which
     * differs from the order of the doc comment above, so match arguments to this signature rather
     * than to that list.
     */
    public User_Order_Lists2_Bean(String take_id, String user_id, String status, String step_status, String create_time, String user_reward, String task_id, String goods_img, String goods_price, String send_type, String task_no, String order_no) {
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
    }

    /**
     * Leaves all twelve fields null.
     */
    public User_Order_Lists2_Bean() {
    }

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



}
