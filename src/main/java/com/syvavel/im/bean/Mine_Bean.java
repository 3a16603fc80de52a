package com.syvavel.im.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Generated;

@Entity
public class Mine_Bean {
    @Id
    private Long id;
    private String uid;
    private String username;
    private String sign;
    public String nickname;
    private String avatar;
    private String unread_friend_apply_count;
    @Generated(hash = 813577850)
    public Mine_Bean(Long id, String uid, String username, String sign,
            String nickname, String avatar, String unread_friend_apply_count) {
        this.id = id;
        this.uid = uid;
        this.username = username;
        this.sign = sign;
        this.nickname = nickname;
        this.avatar = avatar;
        this.unread_friend_apply_count = unread_friend_apply_count;
    }
    @Generated(hash = 1693671037)
    public Mine_Bean() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getUid() {
        return this.uid;
    }
    public void setUid(String uid) {
        this.uid = uid;
    }
    public String getUsername() {
        return this.username;
    }
    public void setUsername(String username) {
        this.username = username;
    }
    public String getSign() {
        return this.sign;
    }
    public void setSign(String sign) {
        this.sign = sign;
    }
    public String getNickname() {
        return this.nickname;
    }
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
    public String getAvatar() {
        return this.avatar;
    }
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
    public String getUnread_friend_apply_count() {
        return this.unread_friend_apply_count;
    }
    public void setUnread_friend_apply_count(String unread_friend_apply_count) {
        this.unread_friend_apply_count = unread_friend_apply_count;
    }
}
