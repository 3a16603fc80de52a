/*
 * Carries the editable show profile, fifteen fields in all, as strings plus one image array. The
 * constructor and setters store values as given, getters return them, and unset fields stay null.
 * Body measurements and weight are text, so any range check or unit handling has to happen before
 * values are stored here.
 */
package com.syvavel.buyer_module.bean;

public class User_Show_Update_Bean {
    public String id;//'秀场ID'
     public String shoe_size;//'鞋子大小'
     public String clothes_size;//'衣服大小'
     public String pants_size;//'裤子大小'
     public String height;//'身高'
    public String area;// '所在地'
    public String bust;//'上半身围'
    public String waist;//'腰围'
     public String hip;//'臀围'
     public String become_time;//'成为买手的时间'
    /**
     * Held as an array; this class neither splits nor joins strings with the separator named in
     * the comment. The reference is stored and returned as is, so edits to the array are shared
     * with whoever passed or read it.
     */
    public String[] img;//':"图片,以@@@分割"
     public String weight;//'体重'
     public String hits;//':0,//点击量'
     public String sex;//':'0，0保密，1男，2女'
     public String user_nickname;//':'昵称'


    /**
     * Fifteen positional parameters, fourteen of them String, so a swap among the measurement
     * arguments compiles without warning.
     */
    public User_Show_Update_Bean(String id, String shoe_size, String clothes_size, String pants_size, String height, String area, String bust, String waist, String hip, String become_time, String[] img, String weight, String hits, String sex, String user_nickname) {
        this.id = id;
        this.shoe_size = shoe_size;
        this.clothes_size = clothes_size;
        this.pants_size = pants_size;
        this.height = height;
        this.area = area;
        this.bust = bust;
        this.waist = waist;
        this.hip = hip;
        this.become_time = become_time;
        this.img = img;
        this.weight = weight;
        this.hits = hits;
        this.sex = sex;
        this.user_nickname = user_nickname;
    }

    /**
     * All fields start null.
     */
    public User_Show_Update_Bean() {
    }

    public String getId() {
        return id;
    }

    public String getShoe_size() {
        return shoe_size;
    }

    public String getClothes_size() {
        return clothes_size;
    }

    public String getPants_size() {
        return pants_size;
    }

    public String getHeight() {
        return height;
    }

    public String getArea() {
        return area;
    }

    public String getBust() {
        return bust;
    }

    public String getWaist() {
        return waist;
    }

    public String getHip() {
        return hip;
    }

    public String getBecome_time() {
        return become_time;
    }

    public String[] getImg() {
        return img;
    }

    public String getWeight() {
        return weight;
    }

    public String getHits() {
        return hits;
    }

    public String getSex() {
        return sex;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setShoe_size(String shoe_size) {
        this.shoe_size = shoe_size;
    }

    public void setClothes_size(String clothes_size) {
        this.clothes_size = clothes_size;
    }

    public void setPants_size(String pants_size) {
        this.pants_size = pants_size;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setBust(String bust) {
        this.bust = bust;
    }

    public void setWaist(String waist) {
        this.waist = waist;
    }

    public void setHip(String hip) {
        this.hip = hip;
    }

    public void setBecome_time(String become_time) {
        this.become_time = become_time;
    }

    public void setImg(String[] img) {
        this.img = img;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setHits(String hits) {
        this.hits = hits;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }
}
