/*
 * Holds one mission row as seven public strings: picture, Creation_Time, commission, Order_Number,
 * Speed_Of_Progress, state and take_id. Every field has a getter and a setter. The full
 * constructor fills all seven fields and the empty constructor fills none.
 */
package com.syvavel.buyer_module.bean;

public class Mission_Details_Bean {
    public String picture;
    public String Creation_Time;
    public String commission;
    public String Order_Number;
    public String Speed_Of_Progress;
    public String state;

    public void setTake_id(String take_id) {
        this.take_id = take_id;
    }

    public String getTake_id() {
        return take_id;
    }

    /**
     * This field is declared after its accessors; where a declaration sits has no effect on its
     * use.
     */
    public String take_id;
    /**
     * take_id is passed last. The capitalised fields are assigned without this. because Java names
     * are case-sensitive, so each parameter differs from its field.
     */
    public Mission_Details_Bean(String picture, String creation_Time, String commission, String order_Number, String speed_Of_Progress, String state,String take_id) {
        this.picture = picture;
        Creation_Time = creation_Time;
        this.commission = commission;
        Order_Number = order_Number;
        Speed_Of_Progress = speed_Of_Progress;
        this.state = state;
        this.take_id=take_id;
    }

    public Mission_Details_Bean() {
    }

    public String getPicture() {
        return picture;
    }

    public String getCreation_Time() {
        return Creation_Time;
    }

    public String getCommission() {
        return commission;
    }

    public String getOrder_Number() {
        return Order_Number;
    }

    public String getSpeed_Of_Progress() {
        return Speed_Of_Progress;
    }

    public String getState() {
        return state;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setCreation_Time(String creation_Time) {
        Creation_Time = creation_Time;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public void setOrder_Number(String order_Number) {
        Order_Number = order_Number;
    }

    public void setSpeed_Of_Progress(String speed_Of_Progress) {
        Speed_Of_Progress = speed_Of_Progress;
    }

    public void setState(String state) {
        this.state = state;
    }
}
