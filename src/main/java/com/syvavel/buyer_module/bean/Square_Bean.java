/*
 * Carries one list item of six text fields with no logic: values go in through the constructor or
 * setters and come out unchanged through getters. All fields are public, so direct assignment also
 * works and bypasses the setters.
 */
package com.syvavel.buyer_module.bean;

public class Square_Bean {
    public String label;
    public String picture_url;
    public String commission;
    public String surplus;
    public String content;
    public String id;

    /**
     * Leaves every field null for setters to fill.
     */
    public Square_Bean() {
    }

    /**
     * Parameter order is label, picture_url, commission, surplus, content, id, with id last; all
     * are String, so a swapped argument is not caught by the compiler.
     */
    public Square_Bean(String label, String picture_url, String commission, String surplus, String content, String id) {
        this.label = label;
        this.picture_url = picture_url;
        this.commission = commission;
        this.surplus = surplus;
        this.content = content;
        this.id = id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public String getLabel() {
        return label;
    }

    public String getPicture_url() {
        return picture_url;
    }

    public String getCommission() {
        return commission;
    }

    public String getSurplus() {
        return surplus;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPicture_url(String picture_url) {
        this.picture_url = picture_url;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public void setSurplus(String surplus) {
        this.surplus = surplus;
    }
}
