/*
 * Shows eight child fragments as swipeable pages under a tab strip labelled from titles, then
 * opens the page whose index the host activity provides. init builds the fragment list, sets the
 * adapter, links the tabs to the pager, and only then selects the start page, once the pager has
 * pages to choose from.
 */
package com.syvavel.buyer_module.fragment;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.syvavel.buyer_module.R;

import java.util.ArrayList;
import java.util.List;

public class Activity_Application_Fragment extends BaseFragment {

    @BindView(R.id.Table_Announcement)
    TabLayout Table_Announcement2;
    @BindView(R.id.ViewPager_Announcement)
    ViewPager ViewPager_Announcement2;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Matched to the fragments list by position: getPageTitle reads titles[position] directly, so
     * each added fragment needs a title at the same index or that lookup throws
     * ArrayIndexOutOfBoundsException.
     */
    private String[] titles = {"全部","邀请中","申请中","申请失败","申请成功","邀请领取","取消","邀请拒绝"};

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_order_status;
    }

    @Override
    protected void init() {


        // Add order fixes the page indices 0 to 7; for example, index 2 is
        // Fragment_Mission_Apply_In, labelled by titles[2].
        fragments.add(new Fragment_Mission_Details());
        fragments.add(new Fragment_Mission_invitation_in());

        fragments.add(new Fragment_Mission_Apply_In());
        fragments.add(new Fragment_Mission_Apply_Fail());
        fragments.add(new Fragment_Mission_Apply_Success());
        fragments.add(new Fragment_Mission_Invitation_Receive());
        fragments.add(new Fragment_Mission_Cancel());
        fragments.add(new Fragment_Mission_Invitation_Fail());
        ViewPager_Announcement2.setAdapter(new Announcement_Hall_Adapter(getChildFragmentManager(), fragments));
        Table_Announcement2.setupWithViewPager(ViewPager_Announcement2);

        // the host activity's Text_Id view holds the index of the tab to open
        TextView Text_id = (TextView)getActivity().findViewById(R.id.Text_Id);
        String id1 = String.valueOf(Text_id.getText());
        // parseInt throws NumberFormatException on empty or non-numeric text; a numeric value
        // outside 0 to 7 is clamped by ViewPager to the nearest valid page.
        ViewPager_Announcement2.setCurrentItem(Integer.parseInt(id1));
    }

    /**
     * Page titles come from the enclosing fragment's titles array, so this adapter and the list
     * passed in must stay the same length as titles.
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
