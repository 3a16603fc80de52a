/*
 * Holds one order's detail as plain String and String[] fields, plus a nested operate_history
 * record for one history entry and a static nested task_detail record for the task behind the
 * order. Every field is public and also has a getter and setter that read or write it directly,
 * with no checks or conversion, so null and empty text are stored as given. The all-argument
 * constructors fill every field in declaration order. The no-argument constructors leave every
 * field null, so those objects are meant to be filled through the setters or the public fields.
 */
package com.syvavel.buyer_module.bean;

public class user_order_detail_bean {
    public String take_id;
    public String create_time;
    public String finish_time;
    public String order_no;
    public String status;
    /**
     * status, step_status and their _text counterparts are stored independently; nothing here
     * derives one from another, so setting one leaves the others unchanged.
     */
    public String step_status;
    public String update_time;
    public String back_no;
    /**
     * The three array fields hold the caller's array itself, since assignment copies only the
     * reference, so later writes to that array show through this bean and the reverse.
     */
    public String[] select_img;
    public String[] rate_img;
    public String comment;
    public String[] waybill_img;
    public String select_video;
    public String status_text;

    public String step_status_text;

    public String user_addr_str;
    public String bs_addr_str;

    public String sent_no;

    /**
     * All eighteen parameters are String or String[], so two swapped arguments of the same type
     * still compile; callers must follow this order, which matches the field declarations from
     * take_id through sent_no.
     */
    public user_order_detail_bean(String take_id, String create_time, String finish_time, String order_no, String status, String step_status, String update_time, String back_no, String[] select_img, String[] rate_img, String comment, String[] waybill_img, String select_video, String status_text,String step_status_text,
                                  String user_addr_str,String bs_addr_str,String sent_no
                                 ) {
        this.take_id = take_id;
        this.create_time = create_time;
        this.finish_time = finish_time;
        this.order_no = order_no;
        this.status = status;
        this.step_status = step_status;
        this.update_time = update_time;
        this.back_no = back_no;
        this.select_img = select_img;
        this.rate_img = rate_img;
        this.comment = comment;
        this.waybill_img = waybill_img;
        this.select_video = select_video;
        this.status_text = status_text;

        this.step_status_text = step_status_text;

        this.user_addr_str = user_addr_str;
        this.bs_addr_str = bs_addr_str;
        this.sent_no = sent_no;


    }


    /**
     * Every field stays null here, so each getter returns null until its setter runs.
     */
    public user_order_detail_bean(){

    }

    /**
     * Inner (non-static) class: an instance can only be created through an existing
     * user_order_detail_bean, as outer.new operate_history(...), and keeps a reference to that
     * outer bean.
     */
    public class operate_history{
        public  String h_id;
        public String create_time;
        public String status;
        public String code;
        public String remark;

        /**
         * Parameters are taken in field order h_id, create_time, status, code, remark, all
         * Strings, so argument order is the only guard against mixing them up.
         */
        public operate_history(String h_id,String create_time,String status,String code,String remark){
            this.h_id = h_id;
            this.create_time =create_time;
            this.status  = status;
            this.code = code;
            this.remark =remark;
        }
        /**
         * Leaves all five fields null until the setters fill them.
         */
        public operate_history(){

        }
        public String getH_id(){
            return this.h_id;
        }

        public String getCreate_time(){
            return this.create_time;
        }
        public String getStatus(){
            return this.status;
        }

        public String getCode(){
            return this.code;
        }

        public String getRemark(){
            return this.remark;
        }


        public void setH_id(String h_id){
            this.h_id = h_id;
        }

        public void setCreate_time(String create_time){
            this.create_time = create_time;

        }

        public void setStatus(String status){ this.status = status;}


        public void setCode(String code){
            this.code = code;

        }

        public void setRemark(String remark){ this.remark = remark;}



    }

    /**
     * Static nested class: unlike operate_history it can be created without an outer bean and
     * holds no reference to one.
     */
    public  static class task_detail{


        public String task_id;
        public String task_no;
        public String type;
        public String goods_price;
        public String goods_img;
        /**
         * Quantities and prices are kept as text with no parsing or range check; any arithmetic
         * must parse them first and handle empty, null or non-numeric values itself.
         */
        public String count;
        public String keyword;
        public String search_desc;
        public String user_reward;
        public String over_count;
        public String ok_count;
        public String content;
        public String join_count;
        public String shop_name;
        public String goods_url;
        public String shop_id;
        public String send_type;
        public String send_type_text;


        /**
         * Eighteen String parameters in field order from task_id to send_type_text; a swapped pair
         * compiles unnoticed, so keep calls aligned with this list.
         */
        public task_detail(String task_id, String task_no, String type, String goods_price, String goods_img, String count, String keyword, String search_desc, String user_reward, String over_count, String ok_count,String content,String join_count,String shop_name,String goods_url,String shop_id,String send_type,String send_type_text ) {
            this.task_id = task_id;
            this.task_no = task_no;
            this.type = type;
            this.goods_price = goods_price;
            this.goods_img = goods_img;
            this.count = count;
            this.keyword = keyword;
            this.search_desc = search_desc;
            this.user_reward = user_reward;
            this.over_count = over_count;
            this.ok_count = ok_count;
            this.content = content;
            this.join_count = join_count;
            this.shop_name = shop_name;
            this.goods_url = goods_url;
            this.shop_id = shop_id;
            this.send_type = send_type;
            this.send_type_text =send_type_text;
        }

        public void setJoin_count(String join_count){
            this.join_count = join_count;
        }

        public String getJoin_count(){
            return this.join_count;
        }


        /**
         * Leaves every field null; getters return null until set.
         */
        public task_detail(){

        }

        public String getTask_id() {
            return task_id;
        }

        public String getTask_no() {
            return task_no;
        }

        public String getType() {
            return type;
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

        public String getSearch_desc() {
            return search_desc;
        }

        public String getUser_reward() {
            return user_reward;
        }

        public String getOver_count() {
            return over_count;
        }

        public String getOk_count() {
            return ok_count;
        }






        public void setTask_id(String task_id) {
            this.task_id = task_id;
        }

        public void setContent(String content){
            this.content = content;

        }

        public String getContent(){
            return content;
        }

        public void setTask_no(String task_no) {
            this.task_no = task_no;
        }

        public void setType(String type){
            this.type = type;
        }

        public void setGoods_price(String goods_price){
            this.goods_price = goods_price;

        }

        public void setGoods_img(String goods_img){
            this.goods_img = goods_img;
        }

        public void setCount(String count){
            this.count = count;

        }

        public void setKeyword(String keyword){
            this.keyword =keyword;
        }

        public void setSearch_desc(String search_desc){
            this.search_desc = search_desc;

        }

        public void setUser_reward(String user_reward){
            this.user_reward = user_reward;
        }

        public void setOver_count(String over_count){
            this.over_count = over_count;

        }

        public void setOk_count(String ok_count){
            this.ok_count = ok_count;
        }


        public void setSend_type_text(String send_type_text){
            this.send_type_text = send_type_text;
        }


        public String getSend_type_text(){
            return this.send_type_text;
        }

        public void setSend_type(String send_type){
            this.send_type =send_type;
        }


        public String getSend_type(){
            return this.send_type;
        }

        public void setShop_id(String shop_id){
            this.shop_id = shop_id;
        }

        public String getShop_id(){
            return this.shop_id;
        }

        public void setGoods_url(String goods_url){
            this.goods_url = goods_url;
        }


        public String getGoods_url(){
            return this.goods_url;
        }

        public void setShop_name(String shop_name){
            this.shop_name = shop_name;
        }


        public String getShop_name(){
            return this.shop_name;
        }
    }




    /**
     * Getters return the field as is, null included, without defaults.
     */
    public String getTake_id() {
        return take_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getFinish_time() {
        return finish_time;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getStatus() {
        return status;
    }

    public String getStep_status() {
        return step_status;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getBack_no() {
        return back_no;
    }

    /**
     * Returns the stored array itself, so writing into the result changes this bean; the same
     * holds for getRate_img and getWaybill_img.
     */
    public String[] getSelect_img() {
        return select_img;
    }

    public String[] getRate_img() {
        return rate_img;
    }

    public String getComment() {
        return comment;
    }

    public String[] getWaybill_img() {
        return waybill_img;
    }

    public String getSelect_video() {
        return select_video;
    }


    /**
     * Setters overwrite without validation; passing null clears the field.
     */
    public void setTake_id(String take_id){
        this.take_id = take_id;
    }
    public void setCreate_time(String create_time){
        this.create_time = create_time;

    }

    public void setFinish_time(String finish_time){
        this.finish_time = finish_time;
    }

    public void setOrder_no(String order_no){
        this.order_no = order_no;
    }


    public void setStatus(String status){
        this.status = status;

    }
    public void setStep_status(String step_status){
        this.step_status = step_status;
    }

    public void setUpdate_time(String update_time){
        this.update_time = update_time;
    }


    public void setBack_no(String back_no){
        this.back_no = back_no;
    }
    /**
     * Stores the given array by reference, not a copy.
     */
    public void setSelect_img(String[] select_img){
        this.select_img = select_img;
    }

    public void setRate_img(String[] rate_img){
        this.rate_img = rate_img;
    }

    public void setComment(String comment){
        this.comment = comment;
    }


    public void setWaybill_img(String[] waybill_img){
        this.waybill_img = waybill_img;
    }

    public void setSelect_video(String select_video){
        this.select_video = select_video;
    }


    /**
     * sent_no is the last constructor parameter but has its own setter and getter here, next to
     * the address fields.
     */
    public void setSent_no(String sent_no){
        this.sent_no = sent_no;
    }

    public String getSent_no(){
        return this.sent_no;
    }

    public String getUser_addr_str(){
        return this.user_addr_str;

    }
    public String getBs_addr_str(){
        return this.bs_addr_str;
    }

    public void setUser_addr_str(String user_addr_str){
        this.user_addr_str = user_addr_str;
    }
    public void setBs_addr_str(String bs_addr_str){
        this.bs_addr_str = bs_addr_str;
    }


    public String getStatus_text(){
        return this.status_text;
    }


    public String getStep_status_text(){
        return this.step_status_text;
    }

    public void setStatus_text(String status_text){
        this.status_text = status_text;
    }

    public void setStep_status_text(String step_status_text){
        this.step_status_text = step_status_text;
    }

}
