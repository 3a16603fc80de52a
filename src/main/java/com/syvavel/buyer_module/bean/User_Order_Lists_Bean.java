/*
 * Holds one entry of a user's joined-task list as ten public string fields with matching getters
 * and setters. No value is parsed or checked; is_join, prices and times come back exactly as
 * stored, and an unset field is null.
 */
package com.syvavel.buyer_module.bean;

public class User_Order_Lists_Bean {
   public String j_id;//'领任务关联id'
   public String user_id;//'领任务用户ID'
   /**
    * Kept as text, so a test for participation compares strings rather than reading a boolean.
    */
   public String is_join;//'是否参与'
   public String create_time;//'创建时间'
   public String task_id;//'任务id'
   public String goods_img;//'商品图片'
   public String goods_price;//'商品价格'
   public String keyword;//'关键字'
   public String send_type;//'发货方式'
   public String task_no;//'任务编号'

    /**
     * Assigns by position with every parameter a String, so two swapped arguments such as task_id
     * and task_no compile and end up in each other's fields.
     */
    public User_Order_Lists_Bean(String j_id, String user_id, String is_join, String create_time, String task_id, String goods_img, String goods_price, String keyword, String send_type, String task_no) {
        this.j_id = j_id;
        this.user_id = user_id;
        this.is_join = is_join;
        this.create_time = create_time;
        this.task_id = task_id;
        this.goods_img = goods_img;
        this.goods_price = goods_price;
        this.keyword = keyword;
        this.send_type = send_type;
        this.task_no = task_no;
    }

    /**
     * Starts with every field null, for filling through setters.
     */
    public User_Order_Lists_Bean() {
    }

    public String getJ_id() {
        return j_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getIs_join() {
        return is_join;
    }

    public String getCreate_time() {
        return create_time;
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

    public String getKeyword() {
        return keyword;
    }

    public String getSend_type() {
        return send_type;
    }

    public String getTask_no() {
        return task_no;
    }

    public void setJ_id(String j_id) {
        this.j_id = j_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setIs_join(String is_join) {
        this.is_join = is_join;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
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

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setSend_type(String send_type) {
        this.send_type = send_type;
    }

    public void setTask_no(String task_no) {
        this.task_no = task_no;
    }
}
