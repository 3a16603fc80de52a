/*
 * Holds one chat message as strings: the message id, type, sender and receiver with their names
 * and avatars, content, sub-type and timestamp. The class exposes only getters and no setters or
 * constructor arguments. timestamp is also a public field, so callers may read or write it without
 * the getter.
 */
package com.syvavel.im.bean.web_socket_bean;

/** The data of a "message" frame: a friend or group message with both sides' names and avatars. */
public class Web_Socket_Message_Bean {
    private String mid;
    private String type;
    private String from;
    private String from_name;
    private String from_avatar;
    private String to;
    private String to_name;
    private String to_avatar;
    private String content;
    private String sub_type;
    public String timestamp;

    public String getMid() {
        return mid;
    }

    public String getType() {
        return type;
    }

    public String getFrom() {
        return from;
    }

    public String getFrom_name() {
        return from_name;
    }

    public String getFrom_avatar() {
        return from_avatar;
    }

    public String getTo() {
        return to;
    }

    public String getTo_name() {
        return to_name;
    }

    public String getTo_avatar() {
        return to_avatar;
    }

    public String getContent() {
        return content;
    }

    public String getSub_type() {
        return sub_type;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
