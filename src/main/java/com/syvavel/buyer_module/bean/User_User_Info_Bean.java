/*
 * Holds a user's account profile as fourteen public string fields with getters and setters:
 * identity, money, login history, display data and two switch flags. Nothing is parsed or checked,
 * and each getter returns the value as last stored, or null if it was never set.
 */
package com.syvavel.buyer_module.bean;

public class User_User_Info_Bean {
    public String user_id;
    public String sex;//'0，0保密，1男，2女',
    public String last_login_time;//'上次登录时间',
    public String reward;//'佣金',
    /**
     * Kept as text, like reward, so arithmetic needs parsing first, for example new
     * BigDecimal(balance), which fails on null or non-numeric text.
     */
    public String balance;//'余额',
    public String create_time;//'创建时间
    public String nickname;//'昵称
    public String avatar;//'头像
    public String signature;//'个性签名',
    public String last_login_ip;//'上次登录IP',
    public String first_char;//'名称首字母',
    /**
     * In this field and prompt_tone, "0" is the enabled or on value according to their comments,
     * so a check written as equals("1") tests the disabled or off case.
     */
    public String state;//'0，0启用，1禁用',
    public String logout_timestamp;//'注销时间',
    public String prompt_tone;//'0，0开，1关'

    /**
     * Fourteen String parameters assigned by position; user_id comes first here, though its
     * accessors sit at the end of the class.
     */
    public User_User_Info_Bean(String user_id, String sex, String last_login_time, String reward, String balance, String create_time, String nickname, String avatar, String signature, String last_login_ip, String first_char, String state, String logout_timestamp, String prompt_tone) {
        this.user_id = user_id;
        this.sex = sex;
        this.last_login_time = last_login_time;
        this.reward = reward;
        this.balance = balance;
        this.create_time = create_time;
        this.nickname = nickname;
        this.avatar = avatar;
        this.signature = signature;
        this.last_login_ip = last_login_ip;
        this.first_char = first_char;
        this.state = state;
        this.logout_timestamp = logout_timestamp;
        this.prompt_tone = prompt_tone;
    }

    /**
     * All fields start null.
     */
    public User_User_Info_Bean() {
    }

    public String getSex() {
        return sex;
    }

    public String getLast_login_time() {
        return last_login_time;
    }

    public String getReward() {
        return reward;
    }

    public String getBalance() {
        return balance;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSignature() {
        return signature;
    }

    public String getLast_login_ip() {
        return last_login_ip;
    }

    public String getFirst_char() {
        return first_char;
    }

    public String getState() {
        return state;
    }

    public String getLogout_timestamp() {
        return logout_timestamp;
    }

    public String getPrompt_tone() {
        return prompt_tone;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setLast_login_time(String last_login_time) {
        this.last_login_time = last_login_time;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setLast_login_ip(String last_login_ip) {
        this.last_login_ip = last_login_ip;
    }

    public void setFirst_char(String first_char) {
        this.first_char = first_char;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setLogout_timestamp(String logout_timestamp) {
        this.logout_timestamp = logout_timestamp;
    }

    public void setPrompt_tone(String prompt_tone) {
        this.prompt_tone = prompt_tone;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_id() {
        return user_id;
    }
}
