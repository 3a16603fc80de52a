/*
 * Holds one account entry: platform, account name, creation time and id, all as strings with no
 * checks. The constructor takes id as its last argument, and since all four are String, a
 * misordered call still compiles.
 */
package com.syvavel.buyer_module.bean;

public class WangWang_List_Bean {
     public String platform;
     public String uid_name;// 456789
    public String create_time;// '2018-06-17  20:59:19
    public String id;

    public WangWang_List_Bean(String platform, String uid_name, String create_time, String id) {
        this.platform = platform;
        this.uid_name = uid_name;
        this.create_time = create_time;
        this.id = id;
    }

    /**
     * Leaves all four fields null.
     */
    public WangWang_List_Bean() {
    }

    public String getId() {
        return id;
    }

    public String getPlatform() {
        return platform;
    }

    public String getUid_name() {
        return uid_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setUid_name(String uid_name) {
        this.uid_name = uid_name;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
