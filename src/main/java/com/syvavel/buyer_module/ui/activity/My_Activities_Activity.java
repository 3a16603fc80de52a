/*
 * Shows two tabs in a ViewPager, activity applications and an order list, and gives both fragments
 * the "id" extra as their argument. The "id1" extra picks the starting tab and must be the text
 * "0" or "1"; a missing or non-numeric value makes parseInt throw in init. The inner adapter
 * serves the fragments in list order and reads each tab title from titles at the same position.
 */
package com.syvavel.buyer_module.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.syvavel.buyer_module.R;
import com.syvavel.buyer_module.R2;
import com.syvavel.buyer_module.fragment.Activity_Application_Fragment;
import com.syvavel.buyer_module.fragment.Orader_Status_Fragment;

import java.util.ArrayList;
import java.util.List;

public class My_Activities_Activity extends BaseActivity {

    @BindView(R2.id.ViewPager_Announcement2)
    ViewPager ViewPager_Announcement2;
    @BindView(R2.id.Table_Announcement2)
    TabLayout Table_Announcement2;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Must stay in the same order as the fragments list, since getPageTitle indexes it by page
     * position.
     */
    private String[] titles = new String[]{"活动申请", "订单列表"};
    @BindView(R2.id.Text_Id)
    TextView Text_Id;

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_my_activities;
    }

    @Override
    protected void init() {
        Intent intent = getIntent();
        String idE = intent.getStringExtra("id1");
        String id = intent.getStringExtra("id");

        Orader_Status_Fragment fragment = new Orader_Status_Fragment();
        Activity_Application_Fragment fragment3 = new Activity_Application_Fragment();

        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        // Both fragments share the same Bundle instance.
        fragment3.setArguments(bundle);


        fragments = new ArrayList<>();
        fragments.add(fragment3);
        fragments.add(fragment);

        ViewPager_Announcement2.setAdapter(new Announcement_Hall_Adapter(getSupportFragmentManager(), fragments));
        Table_Announcement2.setupWithViewPager(ViewPager_Announcement2);
        // Called after setupWithViewPager, so the selected tab follows the chosen page; "1" opens
        // the order list.
        ViewPager_Announcement2.setCurrentItem(Integer.parseInt(idE));

        Text_Id.setText(id);

    }

    private class Announcement_Hall_Adapter extends FragmentPagerAdapter {
        List<Fragment> fragments;

        public Announcement_Hall_Adapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            fragments = list;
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
            return titles[position];
        }
    }
}
