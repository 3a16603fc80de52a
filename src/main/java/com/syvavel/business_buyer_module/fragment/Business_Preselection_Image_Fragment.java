/*
 * Reads order-detail JSON from the Text_Json view of the host activity, parses it with Gson into
 * Business_Order_Detail_Bean, and shows the strings from getSelect_img in a four-column grid.
 * Business_Preselection_Image_Fragment_ViewBinding fills the RecyclerView field, and init sets up
 * the grid's layout manager and adapter.
 */
package com.syvavel.business_buyer_module.fragment;

import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.syvavel.business_buyer_module.R;
import com.syvavel.business_buyer_module.bean.Business_Order_Detail_Bean;
import com.syvavel.buyer_module.fragment.BaseFragment;
import com.syvavel.buyer_module.ui.adapter.activity_friends_picture_Adapter2;
import com.syvavel.buyer_module.util.HbLogUtil;

import java.util.ArrayList;
import java.util.List;

public class Business_Preselection_Image_Fragment extends BaseFragment {

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_business_preselection_image;
    }

    Business_Order_Detail_Bean bean = null;

    @BindView(R.id.Recycler_Mine_Buyer_Show2)
    RecyclerView Recycler_Mine_Buyer_Show2;

    activity_friends_picture_Adapter2 adapter;

    @Override
    protected void init() {

        List<String> ImageList = new ArrayList<>();

        Gson gson = new Gson();

        // The JSON comes from a view in the activity, not from this fragment's layout, so the
        // activity's layout must contain Text_Json with the order JSON in it.
        TextView mes = getActivity().findViewById(R.id.Text_Json);

        HbLogUtil log = new HbLogUtil();

        log.json(String.valueOf(mes.getText()));

        // The text is converted again with String.valueOf, which gives the same string that was
        // just logged.
        String data = String.valueOf(mes.getText());

        bean = gson.fromJson(data, Business_Order_Detail_Bean.class);

        // When getSelect_img is null, the grid gets neither a layout manager nor an adapter and
        // stays empty. Otherwise each string is copied in order, so three entries fill three of
        // the four cells in the first row.
        if (bean.getSelect_img() != null) {
            for (String i : bean.getSelect_img()) {
                ImageList.add(i);
            }
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
            Recycler_Mine_Buyer_Show2.setLayoutManager(layoutManager);
            adapter = new activity_friends_picture_Adapter2(getActivity(), ImageList);
            Recycler_Mine_Buyer_Show2.setAdapter(adapter);
        }

    }
}
