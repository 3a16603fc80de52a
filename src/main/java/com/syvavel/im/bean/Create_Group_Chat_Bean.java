package com.syvavel.im.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Generated;

@Entity
public class Create_Group_Chat_Bean {
    @Id
    private Long id;
    private String gid;
    private String groupname;
    @Generated(hash = 1168899581)
    public Create_Group_Chat_Bean(Long id, String gid, String groupname) {
        this.id = id;
        this.gid = gid;
        this.groupname = groupname;
    }
    @Generated(hash = 261569692)
    public Create_Group_Chat_Bean() {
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
    public String getGroupname() {
        return this.groupname;
    }
    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }
}
