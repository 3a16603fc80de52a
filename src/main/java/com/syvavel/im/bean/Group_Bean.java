package com.syvavel.im.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Generated;

@Entity
public class Group_Bean {
    @Id
    private Long id;
    private String gid;
    private String avatar;
    private String name;
    @Generated(hash = 957979058)
    public Group_Bean(Long id, String gid, String avatar, String name) {
        this.id = id;
        this.gid = gid;
        this.avatar = avatar;
        this.name = name;
    }
    @Generated(hash = 1841368071)
    public Group_Bean() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getGid() {
        return this.gid;
    }
    public void setGid(String gid) {
        this.gid = gid;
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
}
