/*
 * When the app starts, it stores itself in a static field and opens the greenDAO database im.db,
 * creating one DaoSession for the whole app. Both getters return null until onCreate has run.
 */
package com.syvavel.im;

import android.app.Application;

import com.syvavel.im.bean.dao.DaoMaster;
import com.syvavel.im.bean.dao.DaoSession;

public class MyApplication extends Application {

    private static MyApplication instances;
    private DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        instances = this;
        // greenDAO's DevOpenHelper drops and recreates all tables when the schema version rises.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "im.db", null);
        daoSession = new DaoMaster(helper.getWritableDatabase()).newSession();
    }

    public static MyApplication getInstances() {
        return instances;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
