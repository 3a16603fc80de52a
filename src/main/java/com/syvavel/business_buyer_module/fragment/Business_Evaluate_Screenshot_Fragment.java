/*
 * Reads the order's JSON from the host activity's Text_Json view and parses it with Gson into a
 * Business_Order_Detail_Bean. When the bean holds a rate_img list, those image strings are shown
 * in a four-column grid.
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
import com.syvavel.buyer_module.ui.adapter.activity_friends_picture_Adapter;
import com.syvavel.buyer_module.util.HbLogUtil;

import java.util.ArrayList;
import java.util.List;

public class Business_Evaluate_Screenshot_Fragment extends BaseFragment {
    @BindView(R.id.Recycler_Rate_Img)
    RecyclerView Recycler_Rate_Img;
    activity_friends_picture_Adapter adapter;
    Business_Order_Detail_Bean bean = null;

    @Override
    protected void init() {
        Gson gson = new Gson();
        TextView text_json = (TextView) getActivity().findViewById(R.id.Text_Json);
        HbLogUtil hbLogUtil = new HbLogUtil();
        // The raw text is logged before parsing, so the input can be seen even if parsing fails.
        hbLogUtil.json(String.valueOf(text_json.getText()));
        String json = String.valueOf(text_json.getText());
        bean = gson.fromJson(json,Business_Order_Detail_Bean.class);

        // Without a rate_img list, the RecyclerView gets no layout manager or adapter and stays
        // empty.
        if (bean.getRate_img() != null){
            List<String> ImageList = new ArrayList<>();
            // The strings are copied into a new list, and the adapter gets that list instead of
            // the bean's own.
            for (String i : bean.getRate_img()) {
                ImageList.add(i);
            }
            // There are four cells per row: six images fill one row of four and a second row of
            // two.
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(),4);
            Recycler_Rate_Img.setLayoutManager(layoutManager);
            adapter = new activity_friends_picture_Adapter(getActivity(),ImageList);
            Recycler_Rate_Img.setAdapter(adapter);
        }
    }

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_business_evaluate_screenshot;
    }
}
