package com.syvavel.im.widget;

import android.content.Context;
import android.util.AttributeSet;

//底部导航栏
public class FragmentTabHost extends androidx.fragment.app.FragmentTabHost {

    public FragmentTabHost(Context context) {
        super(context);
    }

    public FragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
