/*
 * Holds the full detail of one task as 27 public string fields: ids, status and type, goods data,
 * counts, prices, reward and display text. Values arrive either through the 27-argument
 * constructor or through field and setter writes after the no-argument constructor. They are read
 * back through the getters or the fields themselves. Accessors are uneven: one group of fields has
 * getters only, so writing those needs the constructor or direct field access.
 */
package com.syvavel.buyer_module.bean;

public class Business_Task_Detail_Bean {
    public String task_id;
    public String user_id;
    public String shop_id;
    public String create_time;
    public String status;
    public String type;
    public String task_no;
    public String start_time;
    public String goods_id;
    /**
     * Prices, like the counts below, are strings; any arithmetic needs parsing first, and parsing
     * fails on null or non-numeric text.
     */
    public String goods_price;
    public String goods_img;
    public String count;
    public String keyword;
    public String user_reward;

    /**
     * From here down to total_price, and also for user_reward and content, the fields have getters
     * but no setters.
     */
    public String over_count;
    public String ok_count;
    public String send_type;
    public String platform;
    public String shop_name;
    public String search_desc;
    public String goods_url;
    public String total_price;

    /**
     * This reads content, which is declared further down; where a field sits in a class does not
     * affect access, so moving the declaration changes nothing.
     */
    public String getContent() {
        return content;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getGoods_url() {
        return goods_url;
    }

    public String getSearch_desc() {
        return search_desc;
    }

    public String getShop_name() {

        return shop_name;
    }

    public String getPlatform() {

        return platform;
    }

    public String getSend_type() {

        return send_type;
    }

    public String getOk_count() {

        return ok_count;
    }

    public String getOver_count() {

        return over_count;
    }

    public String content;



    public String getUser_reward() {
        return user_reward;
    }

    /**
     * Leaves every field null, so each getter returns null until the matching field is written.
     */
    public Business_Task_Detail_Bean() {
    }

    /**
     * The parameters follow the field declaration order from top to bottom, including the fields
     * declared near the end of the class. All 27 are strings, so a misplaced argument compiles
     * without error.
     */
    public Business_Task_Detail_Bean(String task_id, String user_id, String shop_id, String create_time, String status, String type, String task_no, String start_time, String goods_id, String goods_price, String goods_img, String count, String keyword, String user_reward, String over_count, String ok_count, String send_type, String platform, String shop_name, String search_desc, String goods_url, String total_price, String content, String join_count, String send_type_text, String show_img, String pic_demand) {
        this.task_id = task_id;
        this.user_id = user_id;
        this.shop_id = shop_id;
        this.create_time = create_time;
        this.status = status;
        this.type = type;
        this.task_no = task_no;
        this.start_time = start_time;
        this.goods_id = goods_id;
        this.goods_price = goods_price;
        this.goods_img = goods_img;
        this.count = count;
        this.keyword = keyword;
        this.user_reward = user_reward;
        this.over_count = over_count;
        this.ok_count = ok_count;
        this.send_type = send_type;
        this.platform = platform;
        this.shop_name = shop_name;
        this.search_desc = search_desc;
        this.goods_url = goods_url;
        this.total_price = total_price;
        this.content = content;
        // Assignments run in one pass with no validation, so null or empty arguments are stored
        // exactly as given.
        this.join_count = join_count;
        this.send_type_text = send_type_text;
        this.show_img = show_img;
        this.pic_demand = pic_demand;
    }

    public String getTask_id() {
        return task_id;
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

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getTask_no() {
        return task_no;
    }

    public String getStart_time() {
        return start_time;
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

    public String getKeyword() {
        return keyword;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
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

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTask_no(String task_no) {
        this.task_no = task_no;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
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

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Each of the last four fields, from here down, has both a setter and a getter.
     */
    public String join_count;

    public void setJoin_count(String join_count) {
        this.join_count = join_count;
    }

    public String getJoin_count() {
        return join_count;
    }

    public void setSend_type_text(String send_type_text) {
        this.send_type_text = send_type_text;
    }

    public String getSend_type_text() {
        return send_type_text;
    }

    public String send_type_text;

    public void setShow_img(String show_img) {
        this.show_img = show_img;
    }

    public String getShow_img() {
        return show_img;
    }

    public String show_img;

    public void setPic_demand(String pic_demand) {
        this.pic_demand = pic_demand;
    }

    public String getPic_demand() {
        return pic_demand;
    }

    public String pic_demand;
}
