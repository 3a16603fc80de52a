package com.syvavel.im.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Generated;

@Entity
public class Lnitiate_Group_Chat_Bean {
    @Id
    private Long id;
    private String uid;
    @Generated(hash = 1492834165)
    public Lnitiate_Group_Chat_Bean(Long id, String uid) {
        this.id = id;
        this.uid = uid;
    }
    @Generated(hash = 1245579793)
    public Lnitiate_Group_Chat_Bean() {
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
}
