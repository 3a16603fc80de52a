package com.syvavel.im.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Generated;

@Entity
public class Applylist_Bean {
    @Id
    private Long id;
    private String nid;
    private String nickname;
    private String avatar;
    private String operation;
    @Generated(hash = 1187721585)
    public Applylist_Bean(Long id, String nid, String nickname, String avatar,
            String operation) {
        this.id = id;
        this.nid = nid;
        this.nickname = nickname;
        this.avatar = avatar;
        this.operation = operation;
    }
    @Generated(hash = 238506717)
    public Applylist_Bean() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getNid() {
        return this.nid;
    }
    public void setNid(String nid) {
        this.nid = nid;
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
    public String getOperation() {
        return this.operation;
    }
    public void setOperation(String operation) {
        this.operation = operation;
    }
}
