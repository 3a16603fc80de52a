/*
 * Holds one show-record entry as plain strings plus an image array, filled either by the
 * 19-argument constructor or through setters, and read back through getters. No method parses,
 * validates or converts anything: each getter returns exactly what was last stored, and a field
 * that was never set stays null. Most fields are private, but state and user_id are public, so
 * code can change those two without going through their setters.
 */
package com.syvavel.buyer_module.bean;

public class Show_Lists_Data_Bean2 {
    private String   id;//'秀场id',
    private String   shoe_size;//'鞋子尺寸（欧）',
    private String   clothes_size;//'衣服尺寸',
    private String   pants_size;//'裤子尺寸',
    private String   height;//'身高（cm）',
    private String   area;//'地区',
    private String   bust;//'胸围',
    private String   waist;//'腰围',
    private String   hip;//'臀围',
    private String   become_time;//成为买手时间,
    /**
     * The array reference is stored as given, and getImg hands back that same reference, so
     * changing an element through either side changes what this bean holds.
     */
    private String[]     img;//秀场图片,
    private  String   weight;//'体重（kg）',
    private  String   hits;//'查看次数',
    /**
     * Kept as text, so a reader checking for a code such as "1" must compare strings; no numeric
     * conversion happens here.
     */
    private  String   sex;//'性别：0：保密，1：男，2：女',
    private  String   user_nickname;//'会员昵称',
    private String   avatar;//'会员头像',
    private String   ok_buy_take;//'是否买手接手该任务：0：否，1：是',
    /**
     * Public even though the neighbouring fields are private, so direct writes skip setState; the
     * same holds for user_id below.
     */
    public String state;//'状态：0：审核失败，1：审核通过，2：审核中
    public String user_id;//'会员id',

    /**
     * Leaves all nineteen fields null until setters fill them.
     */
    public Show_Lists_Data_Bean2() {
    }

    /**
     * Arguments are assigned strictly by position, and all but img are String, so swapping two of
     * them, for example bust and waist, still compiles and silently stores each value in the
     * other's field.
     */
    public Show_Lists_Data_Bean2(String id, String shoe_size, String clothes_size, String pants_size, String height, String area, String bust, String waist, String hip, String become_time, String[] img, String weight, String hits, String sex, String user_nickname, String avatar, String ok_buy_take, String state,String user_id) {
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
        this.avatar = avatar;
        this.ok_buy_take = ok_buy_take;
        this.state = state;
        this.user_id = user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getState() {
              return state;
           }

    public void setOk_buy_take(String ok_buy_take) {
        this.ok_buy_take = ok_buy_take;
    }

    public String getOk_buy_take() {
        return ok_buy_take;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setImg(String[] img) {
        this.img = img;
    }

    public String[] getImg() {
        return img;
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
}
