/*
 * Shows Square_Bean items in a two-column grid through Square_Adapter. init sets the grid layout,
 * takes its list from genData and hands that list to a new adapter; genData returns a new empty
 * list, so the grid starts with no items.
 */
package com.syvavel.buyer_module.fragment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.syvavel.buyer_module.R;
import com.syvavel.buyer_module.bean.Square_Bean;
import com.syvavel.buyer_module.ui.adapter.Square_Adapter;

import java.util.ArrayList;
import java.util.List;

public class Announcement_Newest_Fragment extends BaseFragment {

    @BindView(R.id.Recycler_Square)
    RecyclerView Recycler_Square;
    public List<Square_Bean> squareBeanList = new ArrayList<>();
Square_Adapter adapter;

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_notice_square_list;
    }

    @Override
    protected void init() {
        // The second argument is the span count, giving two items per row.
        GridLayoutManager layoutManager= new GridLayoutManager(getActivity(), 2);
        Recycler_Square.setLayoutManager(layoutManager);
        // Replaces the field's initial list, so the adapter receives the one returned by genData
        // rather than the original.
        squareBeanList = genData();
        adapter = new Square_Adapter(getActivity(), squareBeanList);
        Recycler_Square.setAdapter(adapter);
    }

    private List<Square_Bean> genData(){
        List<Square_Bean> mList = new ArrayList<>();
        return mList;
    }
}
