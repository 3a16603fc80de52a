/*
 * Holds the full record of one order as strings plus three string arrays of image references, with
 * a nested operate_history type describing a single logged operation. The outer constructor fills
 * all twenty-one fields, each of which also has a getter and a setter, and every field is public,
 * so direct access works too. Nothing is converted or validated: codes, times and amounts stay as
 * the text passed in. operate_history is a separate static class with its own five fields; the
 * outer class holds no field of that type.
 */
package com.syvavel.business_buyer_module.bean;

/**
 * 订单详情bean
 */
public class Business_Order_Detail_Bean {
    public String take_id;
    public String user_id;
    /**
     * status and step_status have companion status_text and step_status_text fields; nothing here
     * derives one from the other, so changing one leaves its partner as it was.
     */
    public String status;
    public String step_status;
    public String create_time;
    /**
     * user_reward is text, so any sum over several orders needs each value parsed first.
     */
    public String user_reward;
    public String task_id;
    public String back_no;
    public String refund_status;
    public String update_time;
    /**
     * The three image arrays are stored by reference, not copied: the array given to the
     * constructor or a setter is the same object the getter returns, so writing into it afterwards
     * changes what every holder of this bean sees. A null array is kept as null and handed back
     * unchanged.
     */
    public String[] select_img;
    public String[] waybill_img;
    public String[] rate_img;
    public String select_video;
    public String comment;
    public String order_no;
    public String status_text;
    public String step_status_text;
    public String sent_no;
    public String user_addr_str;
    public String bs_addr_str;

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

    public String getBack_no() {
        return back_no;
    }

    public String getRefund_status() {
        return refund_status;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String[] getSelect_img() {
        return select_img;
    }

    public String[] getWaybill_img() {
        return waybill_img;
    }

    public String[] getRate_img() {
        return rate_img;
    }

    public String getSelect_video() {
        return select_video;
    }

    public String getComment() {
        return comment;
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

    public void setBack_no(String back_no) {
        this.back_no = back_no;
    }

    public void setRefund_status(String refund_status) {
        this.refund_status = refund_status;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setSelect_img(String[] select_img) {
        this.select_img = select_img;
    }

    public void setWaybill_img(String[] waybill_img) {
        this.waybill_img = waybill_img;
    }

    public void setRate_img(String[] rate_img) {
        this.rate_img = rate_img;
    }

    public void setSelect_video(String select_video) {
        this.select_video = select_video;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * One logged step of the order's operation history; its fields are public and are also filled
     * by its own constructor.
     */
    public static class operate_history{
        public String getH_id() {
            return h_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getStatus() {
            return status;
        }

        public String getCode() {
            return code;
        }

        public String getRemark() {
            return remark;
        }

        public void setH_id(String h_id) {
            this.h_id = h_id;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public operate_history(String h_id, String create_time, String status, String code, String remark) {
            this.h_id = h_id;
            this.create_time = create_time;
            this.status = status;
            // code and status are both free strings here; the class does not tie a given code to a
            // given status.
            this.code = code;
            this.remark = remark;
        }

        public String h_id;//	操作表的ID
        public String create_time;//	操作时间
        public String status;//	当前中文状态
        public String code;//	当前阶段
        public String remark;// 备注
    }

    /**
     * The last seven parameters do not follow field declaration order: after comment come
     * status_text, step_status_text and order_no, then user_addr_str, bs_addr_str and sent_no. All
     * are Strings or String arrays, so a positional mix-up between same-typed arguments compiles
     * and goes unnoticed.
     */
    public Business_Order_Detail_Bean(String take_id, String user_id, String status, String step_status, String create_time, String user_reward, String task_id, String back_no, String refund_status, String update_time, String[] select_img, String[] waybill_img, String[] rate_img, String select_video, String comment, String status_text, String step_status_text, String order_no,String user_addr_str,String bs_addr_str,String sent_no) {
        this.take_id = take_id;
        this.user_id = user_id;
        this.status = status;
        this.step_status = step_status;
        this.create_time = create_time;
        this.user_reward = user_reward;
        this.task_id = task_id;
        this.back_no = back_no;
        this.refund_status = refund_status;
        this.update_time = update_time;
        this.select_img = select_img;
        this.waybill_img = waybill_img;
        this.rate_img = rate_img;
        this.select_video = select_video;
        this.comment = comment;
        this.status_text = status_text;
        this.step_status_text = step_status_text;
        this.order_no = order_no;
        this.user_addr_str =user_addr_str;
        this.bs_addr_str =bs_addr_str;
        this.sent_no =sent_no;
    }

    public void setSent_no(String sent_no) {
        this.sent_no = sent_no;
    }

    public String getSent_no() {
        return sent_no;
    }

    public String getUser_addr_str() {
        return user_addr_str;
    }

    public String getBs_addr_str() {
        return bs_addr_str;
    }

    public void setUser_addr_str(String user_addr_str) {
        this.user_addr_str = user_addr_str;
    }

    public void setBs_addr_str(String bs_addr_str) {
        this.bs_addr_str = bs_addr_str;
    }


    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setStep_status_text(String step_status_text) {
        this.step_status_text = step_status_text;
    }

    public String getStep_status_text() {
        return step_status_text;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }

    public String getStatus_text() {
        return status_text;
    }

}
