/*
 * Immutable: the constructor fixes the fragment class and the int title and icon, and the class
 * offers getters only, no setters.
 */
package com.syvavel.im.bean;

import androidx.fragment.app.Fragment;

//底部导航栏的一个选项卡：页面、标题、图标
public class Tab {
    private Class<? extends Fragment> fragment;
    private int title;
    private int icon;

    public Tab(Class<? extends Fragment> fragment, int title, int icon) {
        this.fragment = fragment;
        this.title = title;
        this.icon = icon;
    }

    public Class<? extends Fragment> getFragment() {
        return fragment;
    }

    public int getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
