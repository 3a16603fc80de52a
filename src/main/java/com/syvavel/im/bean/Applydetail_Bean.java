package com.syvavel.im.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Generated;

@Entity
public class Applydetail_Bean {
    @Id
    private Long id;
    private String nickname;
    private String username;
    private String avatar;
    private String data;
    private String operation;
    @Generated(hash = 992973674)
    public Applydetail_Bean(Long id, String nickname, String username,
            String avatar, String data, String operation) {
        this.id = id;
        this.nickname = nickname;
        this.username = username;
        this.avatar = avatar;
        this.data = data;
        this.operation = operation;
    }
    @Generated(hash = 51739063)
    public Applydetail_Bean() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getNickname() {
        return this.nickname;
    }
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
    public String getUsername() {
        return this.username;
    }
    public void setUsername(String username) {
        this.username = username;
    }
    public String getAvatar() {
        return this.avatar;
    }
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
    public String getData() {
        return this.data;
    }
    public void setData(String data) {
        this.data = data;
    }
    public String getOperation() {
        return this.operation;
    }
    public void setOperation(String operation) {
        this.operation = operation;
    }
}
