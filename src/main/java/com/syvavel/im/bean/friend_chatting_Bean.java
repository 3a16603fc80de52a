package com.syvavel.im.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Generated;

@Entity
public class friend_chatting_Bean {
    @Id
    private Long id;
    private String type;
    private String uid;
    private String avatar;
    private String name;
    private String unread_count;
    @Generated(hash = 1156011275)
    public friend_chatting_Bean(Long id, String type, String uid, String avatar,
            String name, String unread_count) {
        this.id = id;
        this.type = type;
        this.uid = uid;
        this.avatar = avatar;
        this.name = name;
        this.unread_count = unread_count;
    }
    @Generated(hash = 1285574912)
    public friend_chatting_Bean() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getType() {
        return this.type;
    }
    public void setType(String type) {
        this.type = type;
    }
    public String getUid() {
        return this.uid;
    }
    public void setUid(String uid) {
        this.uid = uid;
    }
    public String getAvatar() {
        return this.avatar;
    }
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
    public String getName() {
        return this.name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getUnread_count() {
        return this.unread_count;
    }
    public void setUnread_count(String unread_count) {
        this.unread_count = unread_count;
    }
}
