/*
 * Shows order lists as ten swipeable pages under a tab bar. init fills a list with ten page
 * fragments and hands it to a pager adapter, which takes each tab title from titles at the same
 * position. It then links the tab bar to the pager and opens the page whose index is written in
 * the host activity's Text_Id view.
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

public class Orader_Status_Fragment extends BaseFragment {
    @BindView(R.id.Table_Announcement)
    TabLayout Table_Announcement2;
    @BindView(R.id.ViewPager_Announcement)
    ViewPager ViewPager_Announcement2;
    /**
     * init replaces this list, so the adapter never sees the initial one.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * getPageTitle indexes this with the same position as fragments, so it needs at least as many
     * entries, or a title lookup throws ArrayIndexOutOfBoundsException.
     */
    private String[] titles={"全部","待处理","待下单","待收货","待传图","待评价","待寄回","待确定","已完成","已取消"};
    @Override
    protected void init() {
        fragments=new ArrayList<>();
        fragments.add(new Order_List_Whole_Fragment());
        fragments.add(new Order_List_Stay_Distribute_Leaflets());
        fragments.add(new Order_List_Stay_Place_An_Order_Fragment());
        fragments.add(new Order_List_Stay_Receiving_Goods_Fragment());
        fragments.add(new Order_List_Stay_Picture_Transmission_Fragment());
        fragments.add(new Order_List_Stay_Evaluate_Fragment());
        fragments.add(new Order_List_Stay_Send_Back_Fragment());
        fragments.add(new Order_List_Stay_Determine_Fragment());
        fragments.add(new Order_List_Stay_Cancelled_Fragment());
        fragments.add(new Order_List_Stay_Completed_Fragment());
        // The child fragment manager scopes the pages to this fragment. The adapter is set before
        // setupWithViewPager so the tabs are built from its titles.
        ViewPager_Announcement2.setAdapter(new Announcement_Hall_Adapter(getChildFragmentManager(),fragments));
        Table_Announcement2.setupWithViewPager(ViewPager_Announcement2);
        // The host activity must hold a TextView with id Text_Id whose text is a whole number. A
        // missing view throws NullPointerException, and non-numeric text makes parseInt throw. For
        // example, "3" opens the fourth page.
        TextView Text_id=getActivity().findViewById(R.id.Text_Id);
        String id1=String.valueOf(Text_id.getText());
        ViewPager_Announcement2.setCurrentItem(Integer.parseInt(id1));
    }

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_order_status;
    }

    private class Announcement_Hall_Adapter extends FragmentPagerAdapter {
        List<Fragment> fragments;
        public Announcement_Hall_Adapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            fragments=list;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when its manager has no fragment for that
            // position yet.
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
