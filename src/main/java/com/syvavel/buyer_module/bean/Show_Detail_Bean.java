/*
 * Holds the detail view of one profile: id, sizes and measurements, area, become_time, hits, sex,
 * nickname, an image array, avatar and an is_collect value. Every field except the image array is
 * a public string. The 17-argument constructor sets every field, while the empty constructor
 * leaves them all null. The getters and setters read and write the same public fields.
 */
package com.syvavel.buyer_module.bean;

/**
 * 模特库-详情
 */
public class Show_Detail_Bean {

    /**
     * id : 50
     * shoe_size : 16
     * clothes_size : 38
     * pants_size : 26
     * height : 170
     * area : 北京
     */
    public String id;
    /**
     * Sizes and measurements are strings, so a caller converting them to numbers must handle null
     * and non-numeric text.
     */
    public String shoe_size;
    public String clothes_size;
    public String pants_size;
    public String height;
    public String area;
    public String bust;
    public String waist;
    public String hip;
    public String become_time;
    public String weight;
    public String hits;
    public String sex;
    public String user_nickname;

    /**
     * Returns the stored array itself, not a copy, so writes into it change this bean.
     */
    public String[] getImg() {
        return img;
    }

    /**
     * Stores the given array reference, so later changes to that array show up through getImg.
     */
    public void setImg(String[] img) {
        this.img = img;
    }

    /**
     * This uses C-style array syntax; the type is the same as String[].
     */
    public String img[];

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String avatar;

    public Show_Detail_Bean() {
    }

    /**
     * The order is the scalar fields first, then img, avatar and is_collect. The array reference
     * is stored as passed, so the caller and this bean share the same array.
     */
    public Show_Detail_Bean(String id, String shoe_size, String clothes_size, String pants_size, String height, String area, String bust, String waist, String hip, String become_time, String weight, String hits, String sex, String user_nickname, String[] img, String avatar, String is_collect) {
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
        this.weight = weight;
        this.hits = hits;
        this.sex = sex;
        this.user_nickname = user_nickname;
        this.img=img;
        this.avatar=avatar;
        this.is_collect=is_collect;
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }

    public String getIs_collect() {
        return is_collect;
    }

    /**
     * is_collect is a string, so checking it means comparing text rather than reading a boolean.
     */
    public String is_collect;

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
}
