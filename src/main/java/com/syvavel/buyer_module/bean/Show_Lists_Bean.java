/*
 * Holds one profile row of a list: the same scalar fields as the detail bean plus an image array,
 * without avatar or is_collect. All fifteen fields are public, and each one has a getter and a
 * setter. The full constructor sets every field and the empty constructor sets none.
 */
package com.syvavel.buyer_module.bean;

public class Show_Lists_Bean {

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
     * Sizes and measurements are strings; the sample above shows bare numbers, but nothing here
     * enforces that format.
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
     * img is declared last among the fields but is passed eleventh to the constructor.
     */
    public String[] img;

    public Show_Lists_Bean() {
    }

    /**
     * Argument order differs from field order: img comes right after become_time. A misplaced
     * String[] fails to compile, but a swap between two of the string parameters compiles without
     * error.
     */
    public Show_Lists_Bean(String id, String shoe_size, String clothes_size, String pants_size, String height, String area, String bust, String waist, String hip, String become_time, String[] img, String weight, String hits, String sex, String user_nickname) {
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

    /**
     * Hands out the stored array reference, so a caller that modifies its elements changes this
     * row.
     */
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

    /**
     * Keeps the caller's array; no copy is made.
     */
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
