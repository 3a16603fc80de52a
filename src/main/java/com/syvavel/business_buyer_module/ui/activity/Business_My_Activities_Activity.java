/*
 * Shows a tabbed pager of two business fragments, opened on the tab named in the launching intent.
 * init reads two string extras: id1 selects the starting page and id is shown in a text view. The
 * inner adapter serves the fragments by position and takes tab titles from the titles array by the
 * same position.
 */
package com.syvavel.business_buyer_module.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.syvavel.business_buyer_module.R2;
import com.syvavel.business_buyer_module.fragment.Business_Activity_Application_Fragment;
import com.syvavel.business_buyer_module.fragment.Business_Orader_Status_Fragment;
import com.syvavel.buyer_module.R;
import com.syvavel.buyer_module.fragment.Activity_Application_Fragment;
import com.syvavel.buyer_module.fragment.Orader_Status_Fragment;
import com.syvavel.buyer_module.ui.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class Business_My_Activities_Activity extends BaseActivity {

    @BindView(R2.id.Table_Announcement2)
    TabLayout Table_Announcement2;

    @BindView(R2.id.ViewPager_Announcement2)
    ViewPager ViewPager_Announcement2;

    private ArrayList<Fragment> fragments = new ArrayList<>();

    @BindView(R2.id.Text_Id)
    TextView Text_Id;


    @Override
    protected int getContentResourseId() {
        return R.layout.activity_my_activities;
    }

    /**
     * Four titles are defined, but getPageTitle is only asked for positions below getCount, which
     * is 2, so only the first two are shown as tabs.
     */
    private String[] titles = {"活动申请", "订单列表", "我发布的任务", "发布买家秀"};


    @Override
    protected void init() {
        // A height of zero hides the selected-tab underline.
        Table_Announcement2.setSelectedTabIndicatorHeight(0);
        Intent intent = getIntent();
        String id1 = intent.getStringExtra("id1");
        String id = intent.getStringExtra("id");
        Orader_Status_Fragment orader_status_fragment = new Orader_Status_Fragment();
        Activity_Application_Fragment activity_application_Fragment = new Activity_Application_Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        orader_status_fragment.setArguments(bundle);
        activity_application_Fragment.setArguments(bundle);
        // Replaces the list made at construction; its order fixes the tab order, with position 0
        // the application fragment and position 1 the order-status fragment.
        fragments = new ArrayList<>();
        fragments.add(new Business_Activity_Application_Fragment());
        fragments.add(new Business_Orader_Status_Fragment());

        ViewPager_Announcement2.setAdapter(new Announcement_Hall_Adapter(getSupportFragmentManager(), fragments));

        // This is called after the adapter is set, so the tabs are created from its page titles.
        Table_Announcement2.setupWithViewPager(ViewPager_Announcement2);
        // id1 must be a numeric string; a missing or non-numeric extra makes parseInt throw, and
        // with two pages only 0 or 1 name a tab.
        ViewPager_Announcement2.setCurrentItem(Integer.parseInt(id1));

        // setText accepts the null that getStringExtra returns when the id extra is absent.
        Text_Id.setText(id);
    }

    private class Announcement_Hall_Adapter extends FragmentPagerAdapter {

        List<Fragment> fragments;

        public Announcement_Hall_Adapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The index is bounded by getCount, the fragment count, so it stays within the titles
            // array.
            return titles[position];
        }
    }
}
