/*
 * Holds one listed profile in private fields that can only be reached through accessors: the list
 * fields plus avatar, ok_buy_take and state. Every field has both a getter and a setter. The
 * 18-argument constructor sets them all, and the empty constructor leaves them null.
 */
package com.syvavel.buyer_module.bean;

public class Show_Lists_Data_Bean {

    /**
     * height : 160
     * weight : 105斤
     * area : 上海
     * shoe_size : 40
     * clothes_size : L
     * pants_size : 17
     */
    private String id;
    /**
     * Values are free text: the sample above gives weight with a unit suffix and the clothes size
     * as a letter, so numeric parsing would fail on them.
     */
    private String shoe_size;
    private String clothes_size;
    private String pants_size;
    private String height;
    private String area;
    private String bust;
    private String waist;
    private String hip;
    private String become_time;
    /**
     * img is stored and returned by reference through setImg, getImg and the constructor, so the
     * array is shared with callers.
     */
    private String[] img;

    public void setState(String state) {
        this.state = state;
    }

    public String getState() {
        return state;
    }

    /**
     * state is declared between img and weight, but the constructor takes it as its last argument.
     */
    private String state;

    private String weight;
    private String hits;
    private String sex;
    private String user_nickname;
    private String avatar;
    /**
     * ok_buy_take, like state, is plain text; nothing here restricts its values.
     */
    private String ok_buy_take;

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

    /**
     * Returns the stored array itself, so element writes by the caller change this bean.
     */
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

    /**
     * The parameters are the list bean's fifteen fields followed by avatar, ok_buy_take and state,
     * which is not the order the fields are declared here. With seventeen string parameters, a
     * swapped pair compiles without error.
     */
    public Show_Lists_Data_Bean(String id, String shoe_size, String clothes_size, String pants_size, String height, String area, String bust, String waist, String hip, String become_time, String[] img, String weight, String hits, String sex, String user_nickname, String avatar, String ok_buy_take, String state) {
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
    }

    /**
     * Leaves every field null, including img, so getImg returns null rather than an empty array.
     */
    public Show_Lists_Data_Bean() {
    }

    /**
     * Each getter and setter only reads or writes its matching field, with no conversion or
     * checks.
     */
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
