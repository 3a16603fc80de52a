package com.syvavel.im.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Generated;

@Entity
public class Group_Members_Bean {
    @Id
    private Long id;
    private String uid;
    private String avatar;
    private String nickname;
    @Generated(hash = 32414269)
    public Group_Members_Bean(Long id, String uid, String avatar, String nickname) {
        this.id = id;
        this.uid = uid;
        this.avatar = avatar;
        this.nickname = nickname;
    }
    @Generated(hash = 1760529323)
    public Group_Members_Bean() {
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
    public String getAvatar() {
        return this.avatar;
    }
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
    public String getNickname() {
        return this.nickname;
    }
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
