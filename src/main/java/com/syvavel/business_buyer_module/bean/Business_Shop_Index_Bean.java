/*
 * Describes one shop for the shop home screen as thirteen public string fields, filled in one step
 * by the constructor and then readable or replaceable through a getter and setter for each field.
 * Nothing is parsed: the day count, status values and expiry time stay as the text supplied, so
 * comparing or counting with them requires the caller to convert first.
 */
package com.syvavel.business_buyer_module.bean;

/**
 * 店铺首页的bean
 */
public class Business_Shop_Index_Bean {
    public String shop_id ;//	店铺ID
    public String user_id ;//	用户ID
    public String platform ;//	店铺平台
    public String shop_name ;//	店铺名字
    public String platform_nickname ;//	平台昵称
    public String flag ;//	店铺认证
    /**
     * Kept as text; using it as a number of days needs a parse, which throws NumberFormatException
     * on text that is not a number.
     */
    public String repeat_day; //	店铺铺货周期
    public String memo; //	店铺操作说明
    public String url ;//	店铺平台登录地址
    public String status ;//	店铺状态
    /**
     * Stored as the given text; checking whether the shop has expired means parsing it in whatever
     * format the source used.
     */
    public String expire_time ;//	过期时间
    public String is_ok ;//	店铺铺货状态
    /**
     * Set independently of flag and status; the class does not clear it when those change.
     */
    public String return_info ;//	店铺认证未通过理由

    /**
     * Arguments arrive in the same order as the fields are declared; since all thirteen are
     * Strings, the compiler cannot catch two swapped values.
     */
    public Business_Shop_Index_Bean(String shop_id, String user_id, String platform, String shop_name, String platform_nickname, String flag, String repeat_day, String memo, String url, String status, String expire_time, String is_ok, String return_info) {
        this.shop_id = shop_id;
        this.user_id = user_id;
        this.platform = platform;
        this.shop_name = shop_name;
        this.platform_nickname = platform_nickname;
        this.flag = flag;
        this.repeat_day = repeat_day;
        this.memo = memo;
        this.url = url;
        this.status = status;
        this.expire_time = expire_time;
        this.is_ok = is_ok;
        this.return_info = return_info;
    }

    public String getShop_id() {
        return shop_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getPlatform() {
        return platform;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getPlatform_nickname() {
        return platform_nickname;
    }

    public String getFlag() {
        return flag;
    }

    public String getRepeat_day() {
        return repeat_day;
    }

    public String getMemo() {
        return memo;
    }

    public String getUrl() {
        return url;
    }

    public String getStatus() {
        return status;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public String getIs_ok() {
        return is_ok;
    }

    public String getReturn_info() {
        return return_info;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public void setPlatform_nickname(String platform_nickname) {
        this.platform_nickname = platform_nickname;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setRepeat_day(String repeat_day) {
        this.repeat_day = repeat_day;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public void setIs_ok(String is_ok) {
        this.is_ok = is_ok;
    }

    public void setReturn_info(String return_info) {
        this.return_info = return_info;
    }
}
