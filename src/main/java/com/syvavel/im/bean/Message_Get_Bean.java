package com.syvavel.im.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Generated;

@Entity
public class Message_Get_Bean {
    @Id
    private Long id;
    private String mid;
    private String from;
    private String content;
    private String sub_type;
    private String timestamp;
    private String avatar;
    @Generated(hash = 1768782656)
    public Message_Get_Bean(Long id, String mid, String from, String content,
            String sub_type, String timestamp, String avatar) {
        this.id = id;
        this.mid = mid;
        this.from = from;
        this.content = content;
        this.sub_type = sub_type;
        this.timestamp = timestamp;
        this.avatar = avatar;
    }
    @Generated(hash = 175869539)
    public Message_Get_Bean() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getMid() {
        return this.mid;
    }
    public void setMid(String mid) {
        this.mid = mid;
    }
    public String getFrom() {
        return this.from;
    }
    public void setFrom(String from) {
        this.from = from;
    }
    public String getContent() {
        return this.content;
    }
    public void setContent(String content) {
        this.content = content;
    }
    public String getSub_type() {
        return this.sub_type;
    }
    public void setSub_type(String sub_type) {
        this.sub_type = sub_type;
    }
    public String getTimestamp() {
        return this.timestamp;
    }
    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
    public String getAvatar() {
        return this.avatar;
    }
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
