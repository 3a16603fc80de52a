/*
 * Carries one row of an activity list as seventeen string fields, each with a getter and a setter.
 * Values come in through the long constructor or the setters and are kept as text, so prices and
 * counts such as goods_price, count and over_count must be parsed by whoever reads them; nothing
 * here converts or validates them. Because every field is public, code may also read and write
 * them without the accessors.
 */
package com.syvavel.business_buyer_module.bean;

/**
 * 活动列表bean
 */
public class Business_Activity_Lists_Bean {
    public String j_id;
    public String user_id;
    public String shop_id;
    public String shop_name;
    public String create_time;
    public String is_join;
    public String task_no;
    public String end_time;
    public String goods_id;
    /**
     * Price kept as a string exactly as supplied; any arithmetic on it needs an explicit parse by
     * the caller.
     */
    public String goods_price;
    public String goods_img;
    /**
     * count and over_count are both strings, so comparing them means parsing each first: as text
     * "10" sorts before "9", which gives the wrong order.
     */
    public String count;
    public String over_count;
    public String send_type;
    public String task_id;
    public String step_status;
    /**
     * status and step_status are separate strings; the class keeps both and never relates one to
     * the other.
     */
    public String status;

    public String getJ_id() {
        return j_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getShop_id() {
        return shop_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getIs_join() {
        return is_join;
    }

    public String getTask_no() {
        return task_no;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public String getCount() {
        return count;
    }

    public String getOver_count() {
        return over_count;
    }

    public String getSend_type() {
        return send_type;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setJ_id(String j_id) {
        this.j_id = j_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setIs_join(String is_join) {
        this.is_join = is_join;
    }

    public void setTask_no(String task_no) {
        this.task_no = task_no;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }


    public void setCount(String count) {
        this.count = count;
    }

    public void setOver_count(String over_count) {
        this.over_count = over_count;
    }

    public void setSend_type(String send_type) {
        this.send_type = send_type;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    /**
     * Arguments do not follow the field order: shop_name comes fourteenth, right after send_type,
     * and the last three are step_status, status and task_id in that order. Every parameter is a
     * String, so a caller that swaps two of them still compiles and silently stores values in the
     * wrong fields.
     */
    public Business_Activity_Lists_Bean(String j_id, String user_id, String shop_id, String create_time, String is_join, String task_no, String end_time, String goods_id, String goods_price, String goods_img, String count, String over_count, String send_type, String shop_name,String step_status ,String status ,String task_id ) {
        this.j_id = j_id;
        this.user_id = user_id;
        this.shop_id = shop_id;
        this.create_time = create_time;
        this.is_join = is_join;
        this.task_no = task_no;
        this.end_time = end_time;
        this.goods_id = goods_id;
        this.goods_price = goods_price;
        this.goods_img = goods_img;
        this.count = count;
        this.over_count = over_count;
        this.send_type = send_type;
        this.shop_name = shop_name;
        this.step_status =step_status;
        this.status =status;
        this.task_id =task_id;
    }

    /**
     * task_id is set by the constructor like the rest; this setter and the ones below let it and
     * the status pair change afterwards.
     */
    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public String getTask_id() {
        return task_id;
    }

    public String getStep_status() {
        return step_status;
    }

    public String getStatus() {
        return status;
    }

    public void setStep_status(String step_status) {
        this.step_status = step_status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
