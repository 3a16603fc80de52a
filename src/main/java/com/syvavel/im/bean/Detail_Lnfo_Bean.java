package com.syvavel.im.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Generated;

@Entity
public class Detail_Lnfo_Bean {
    @Id
    private Long id;
    private String groupname;
    @Generated(hash = 1939489687)
    public Detail_Lnfo_Bean(Long id, String groupname) {
        this.id = id;
        this.groupname = groupname;
    }
    @Generated(hash = 990610089)
    public Detail_Lnfo_Bean() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getGroupname() {
        return this.groupname;
    }
    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }
}
