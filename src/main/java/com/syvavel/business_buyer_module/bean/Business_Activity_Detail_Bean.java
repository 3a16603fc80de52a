/*
 * Holds one entry of an activity's detail as plain string fields, filled by the constructor or the
 * setters and read back by the getters or by direct access, since every field is public. No value
 * is parsed or checked, so a null or odd value passes through as is.
 */
package com.syvavel.business_buyer_module.bean;

/**
 * 活动详情bean
 */
public class Business_Activity_Detail_Bean {
    public String j_id;
    public String create_time;
    public String user_nickname;
    public String avatar;
    public String user_id;
    public String is_join;
    public String is_join_text;

    public String getJ_id() {
        return j_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setJ_id(String j_id) {
        this.j_id = j_id;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * Sets only five of the seven fields, in the order given; is_join and is_join_text stay null
     * until their setters run or the fields are assigned directly, so a reader must allow for null
     * there.
     */
    public Business_Activity_Detail_Bean(String j_id, String create_time, String user_nickname, String avatar, String user_id) {
        this.j_id = j_id;
        this.create_time = create_time;
        this.user_nickname = user_nickname;
        this.avatar = avatar;
        this.user_id = user_id;
    }


    public String getIs_join() {
        return is_join;
    }

    public String getIs_join_text() {
        return is_join_text;
    }

    public void setIs_join(String is_join) {
        this.is_join = is_join;
    }

    public void setIs_join_text(String is_join_text) {
        this.is_join_text = is_join_text;
    }
}
