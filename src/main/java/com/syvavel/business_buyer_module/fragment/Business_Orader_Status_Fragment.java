/*
 * A tabbed pager of ten order-list pages, with each tab titled from the titles array by position.
 * init builds the page fragments, hands them to a pager adapter backed by the child fragment
 * manager, and links the tab bar to the pager. It then picks the first page to show from the text
 * of a view in the hosting activity. The titles array and the fragment list are matched by index
 * only, so reordering one needs the same change in the other.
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

public class Business_Orader_Status_Fragment extends BaseFragment {
    @BindView(R.id.Table_Announcement) TabLayout Table_Announcement2;
    @BindView(R.id.ViewPager_Announcement) ViewPager ViewPager_Announcement2;
    private ArrayList<Fragment> fragments=new ArrayList<>();
    private String[] titles = {"全部", "待处理", "待下单", "待发货", "待传图", "待评价", "待寄回", "待确定", "已完成", "已取消" };
    @Override
    protected void init() {
        // The list is rebuilt on every init call, replacing the one made at the field, so a
        // repeated init never adds pages twice.
        fragments=new ArrayList<>();
        fragments.add(new Business_Order_List_Whole_Fragment());
        fragments.add(new Business_Order_List_Stay_Distribute_Leaflets_Fragment());
        fragments.add(new Business_Order_List_Stay_Place_An_Order_Fragment());
        fragments.add(new Business_Order_List_Stay_Receiving_Goods_Fragment());
        fragments.add(new Business_Order_List_Stay_Picture_Transmission_Fragment());
        fragments.add(new Business_Order_List_Stay_Evaluate_Fragment());
        fragments.add(new Business_Order_List_Stay_Send_Back_Fragment());
        fragments.add(new Business_Order_List_Stay_Determine_Fragment());
        fragments.add(new Business_Order_List_Stay_Cancelled_Fragment());
        fragments.add(new Business_Order_List_Stay_Completed_Fragment());
        ViewPager_Announcement2.setAdapter(new Announcement_Hall_Adapter(getChildFragmentManager(),fragments));
        // The tabs are built from the adapter, one per page, each titled by getPageTitle.
        Table_Announcement2.setupWithViewPager(ViewPager_Announcement2);
        // The hosting activity needs a TextView with id Text_Id holding a page index, 0 to 9.
        // findViewById returns null if that view is absent, and parseInt throws on text that is
        // not a whole number.
        TextView Text_id=(TextView) getActivity().findViewById(R.id.Text_Id);
        String id1=String.valueOf(Text_id.getText());
        ViewPager_Announcement2.setCurrentItem(Integer.parseInt(id1));
    }

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_order_status;
    }

    /**
     * Serves pages straight from the list it is given. getCount and getPageTitle both index by
     * position, so titles must have at least as many entries as the list.
     */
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
