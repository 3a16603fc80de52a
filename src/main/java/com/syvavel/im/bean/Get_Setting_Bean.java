package com.syvavel.im.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Generated;

@Entity
public class Get_Setting_Bean {
    @Id
    private Long id;

    @Generated(hash = 1605317604)
    public Get_Setting_Bean(Long id) {
        this.id = id;
    }

    @Generated(hash = 1692226770)
    public Get_Setting_Bean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
