/*
 * Represents one entry of an order detail list as six public strings, each with a getter and a
 * setter. The no-argument constructor leaves all six null, and the six-argument constructor sets
 * them in declared order.
 */
package com.syvavel.buyer_module.bean;

public class Order_List_Details_List_Bean {
    public String h_id;
    public String create_time;
    public String code;
    public String status;
    public String remark;
    /**
     * task_detail is kept as one string rather than a nested object, so readers receive raw text.
     */
    public String task_detail;


    public Order_List_Details_List_Bean() {
    }

    /**
     * The constructor does no checking, so null or empty arguments are stored as given.
     */
    public Order_List_Details_List_Bean(String h_id, String create_time, String code, String status, String remark, String task_detail) {
        this.h_id = h_id;
        this.create_time = create_time;
        this.code = code;
        this.status = status;
        this.remark = remark;
        this.task_detail = task_detail;
    }

    public String getH_id() {
        return h_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

    public String getRemark() {
        return remark;
    }

    public String getTask_detail() {
        return task_detail;
    }

    public void setH_id(String h_id) {
        this.h_id = h_id;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTask_detail(String task_detail) {
        this.task_detail = task_detail;
    }
}
