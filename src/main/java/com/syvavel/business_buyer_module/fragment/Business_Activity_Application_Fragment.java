/*
 * Builds an eight-page tab view: init creates eight list fragments, hands them to the inner
 * FragmentPagerAdapter, links the TabLayout to the ViewPager, and then opens the page whose index
 * the host activity holds as text. Each tab label is taken from titles at the same position as its
 * fragment, so only their order keeps the two lists matched.
 */
package com.syvavel.business_buyer_module.fragment;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.syvavel.buyer_module.R;
import com.syvavel.buyer_module.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class Business_Activity_Application_Fragment extends BaseFragment {
    @BindView(R.id.Table_Announcement)
    TabLayout Table_Announcement2;
    @BindView(R.id.ViewPager_Announcement)
    ViewPager ViewPager_Announcement2;
    /**
     * Labels are looked up by page position. getPageTitle indexes this array with every position
     * below fragments.size(), so it needs at least as many entries as there are fragments.
     */
    private String[] titles = {"全部","邀请中","申请中","申请失败","申请成功","邀请领取","取消","邀请拒绝"};
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();

    @Override
    protected void init() {
        fragments.add(new Business_Mission_Details_Fragment());
        fragments.add(new Business_Mission_invitation_in_Fragment());
        fragments.add(new Business_Mission_Apply_In_Fragment());
        fragments.add(new Business_Mission_Apply_Fail_Fragment());
        fragments.add(new Business_Mission_Apply_Success_Fragment());
        fragments.add(new Business_Mission_Invitation_Receive_Fragment());
        fragments.add(new Business_Mission_Cancel_Fragment());
        fragments.add(new Business_Mission_Invitation_Fail_Fragment());
        // The child fragment manager is used, so the pages belong to this fragment and not to the
        // activity.
        ViewPager_Announcement2.setAdapter(new Announcement_Hall_Adapter(getChildFragmentManager(),fragments));
        // Creates one tab for each adapter page, labelled with getPageTitle, and keeps the
        // selected tab and the selected page in step.
        Table_Announcement2.setupWithViewPager(ViewPager_Announcement2);
        // The start page is the text of the activity's Text_Id view parsed as an int. Text that is
        // not a decimal integer throws NumberFormatException; "2", for example, opens the third
        // page.
        TextView text_id = getActivity().findViewById(R.id.Text_Id);
        String id = String.valueOf(text_id.getText());
        int ID = Integer.parseInt(id);
        ViewPager_Announcement2.setCurrentItem(ID);
    }

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_order_status;
    }

    private class Announcement_Hall_Adapter extends FragmentPagerAdapter{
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
            return titles[position];
        }
    }
}
