/*
 * Single public field with no accessors; callers read preview_url directly.
 */
package com.syvavel.im.bean;

/** The reply of im/upload/img: the address at which the uploaded picture is shown. */
public class Upload_Avatar_Bean {
    public String preview_url;
}
