/*
 * A TabHost whose tabs switch fragments in one container instead of views. setup must run before
 * addTab, because addTab's placeholder content needs mContext and the first added tab already
 * triggers onTabChanged, which needs the manager and container id. Each tab's fragment class and
 * arguments are kept by tag in two maps. On each change every other existing tab fragment is
 * hidden in one transaction, and the chosen one is shown or created.
 */
package com.syvavel.im.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TabHost;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.HashMap;
import java.util.Map;

//底部导航栏: a tab's fragment is added on its first visit, then only hidden and shown, so that it keeps its view
public class FragmentTabHost extends TabHost implements TabHost.OnTabChangeListener {

    private final Map<String, Class<?>> mClasses = new HashMap<>();
    private final Map<String, Bundle> mArgs = new HashMap<>();
    private Context mContext;
    private FragmentManager mFragmentManager;
    private int mContainerId;

    public FragmentTabHost(Context context) {
        super(context);
    }

    public FragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(Context context, FragmentManager manager, int containerId) {
        // The plain TabHost setup binds the tab widget and content children; without it addTab
        // fails.
        setup();
        mContext = context;
        mFragmentManager = manager;
        mContainerId = containerId;
        setOnTabChangedListener(this);
    }

    public void addTab(TabSpec tabSpec, Class<?> clss, Bundle args) {
        // Each tab's content is an empty view; what the user sees lives in the fragment container.
        tabSpec.setContent(tag -> new View(mContext));
        mClasses.put(tabSpec.getTag(), clss);
        mArgs.put(tabSpec.getTag(), args);
        // TabHost makes the first tab added current and fires onTabChanged at that moment.
        addTab(tabSpec);
    }

    @Override
    public void onTabChanged(String tabId) {
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        for (String tag : mClasses.keySet()) {
            Fragment f = mFragmentManager.findFragmentByTag(tag);
            // Tags with no fragment yet are skipped; hiding rather than removing keeps each
            // fragment's views and state.
            if (f != null && !tag.equals(tabId)) ft.hide(f);
        }
        Fragment current = mFragmentManager.findFragmentByTag(tabId);
        if (current == null) {
            // Created by class name through the manager's fragment factory, then tagged with tabId
            // so the next visit finds it instead of making another.
            current = mFragmentManager.getFragmentFactory().instantiate(mContext.getClassLoader(), mClasses.get(tabId).getName());
            current.setArguments(mArgs.get(tabId));
            ft.add(mContainerId, current, tabId);
        } else {
            ft.show(current);
        }
        // commit is asynchronous; the change applies on a later pass of the main looper.
        ft.commit();
    }
}
