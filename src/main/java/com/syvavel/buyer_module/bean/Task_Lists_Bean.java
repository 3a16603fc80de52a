/*
 * Holds one task list entry as ten text fields, filled by the constructor, setters or direct
 * access to the public fields, and read back unchanged. Numbers such as the price, reward and
 * count stay strings, so any sum or comparison needs the caller to parse them first.
 */
package com.syvavel.buyer_module.bean;

public class Task_Lists_Bean {
    public String task_id;//'ID',
    public String task_no;//'任务编号',
    public String goods_price;//'商品价格',
    public String goods_img;//'商品首图',
    public String keyword;//'关键字',
    public String user_reward;//'任务员酬金',
    public String count;//'收藏数量',
    public String send_type;//'发货方式：0：商家包邮，1：需加邮寄费',
    /**
     * Free text rather than a fixed set of values, so whatever string the caller supplies is kept
     * as is.
     */
    public String platform;//'平台：淘宝，天猫，京东',
    /**
     * Stored independently of send_type: nothing here derives this text from the code, so setting
     * one leaves the other as it was.
     */
    public String send_type_text;

    /**
     * All fields start null.
     */
    public Task_Lists_Bean() {
    }

    /**
     * Assigned by position with every parameter a String, so the compiler cannot catch two swapped
     * arguments such as goods_price and user_reward.
     */
    public Task_Lists_Bean(String task_id, String task_no, String goods_price, String goods_img, String keyword, String user_reward, String count, String send_type, String platform, String send_type_text) {
        this.task_id = task_id;
        this.task_no = task_no;
        this.goods_price = goods_price;
        this.goods_img = goods_img;
        this.keyword = keyword;
        this.user_reward = user_reward;
        this.count = count;
        this.send_type = send_type;
        this.platform = platform;
        this.send_type_text = send_type_text;
    }

    public void setSend_type_text(String send_type_text) {
        this.send_type_text = send_type_text;
    }

    public String getSend_type_text() {
        return send_type_text;
    }

    public String getTask_id() {
        return task_id;
    }

    public String getTask_no() {
        return task_no;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getUser_reward() {
        return user_reward;
    }

    public String getCount() {
        return count;
    }

    public String getSend_type() {
        return send_type;
    }

    public String getPlatform() {
        return platform;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public void setTask_no(String task_no) {
        this.task_no = task_no;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setUser_reward(String user_reward) {
        this.user_reward = user_reward;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setSend_type(String send_type) {
        this.send_type = send_type;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
