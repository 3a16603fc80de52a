/*
 * Holds the version check reply as strings with getters only. Force_Update_Activity treats
 * is_force as forced only when it is exactly "1".
 */
package com.syvavel.im.bean;

//版本检测 im/public/version 的 data
public class public_version_bean {
    private String version_no;
    private String download;
    private String is_force;
    private String version;

    public String getVersion_no() {
        return version_no;
    }

    public String getDownload() {
        return download;
    }

    public String getIs_force() {
        return is_force;
    }

    public String getVersion() {
        return version;
    }
}
