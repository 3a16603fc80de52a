/*
 * Shows three child fragments as pages under a tab strip labelled from titles, with the tab
 * indicator hidden. init creates a fresh fragment list, wires it into the pager through an
 * adapter, and links the tabs so that swiping and tapping stay in step.
 */
package com.syvavel.buyer_module.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.syvavel.buyer_module.R;

import java.util.ArrayList;
import java.util.List;

public class Announcement_Hall_Fragment extends BaseFragment {

    @BindView(R.id.Table_Announcement)
    TabLayout Table_Announcement;
    @BindView(R.id.ViewPager_Announcement)
    ViewPager ViewPager_Announcement;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Labels pages by position, matching the three fragments added in init; getPageTitle indexes
     * this array directly.
     */
    private String[] titles = {"全部","寄拍","送拍"};

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_announcement_hall;
    }

    @Override
    protected void init() {
        // A height of zero hides the underline under the selected tab.
        Table_Announcement.setSelectedTabIndicatorHeight(0);

        // A new list replaces the one from the field initializer, so a repeated init starts with
        // exactly three pages instead of appending more.
        fragments = new ArrayList<>();
        fragments.add(new Announcement_Whole_Fragment());
        fragments.add(new Announcement_SendTheOrder_Fragment());
        fragments.add(new Announcement_SendShotList_Fragment());
        ViewPager_Announcement.setAdapter(new Announcement_Hall_Adapter(getChildFragmentManager(), fragments));
        Table_Announcement.setupWithViewPager(ViewPager_Announcement);
    }

    /**
     * FragmentPagerAdapter keeps each created page in the child FragmentManager, so getItem is
     * called only for positions that have no fragment there yet.
     */
    private class Announcement_Hall_Adapter extends FragmentPagerAdapter {

        List<Fragment> fragments;

        public Announcement_Hall_Adapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            this.fragments = list;
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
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
