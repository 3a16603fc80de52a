/*
 * Lists the stored friend requests and opens the detail screen for the tapped one. init reads the
 * whole Applylist table once and hands it to Friend_Add_Adapter. Nothing reloads the list
 * afterwards.
 */
package com.syvavel.im.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.syvavel.im.MyApplication;
import com.syvavel.im.R;
import com.syvavel.im.bean.Applylist_Bean;
import com.syvavel.im.bean.dao.Applylist_BeanDao;
import com.syvavel.im.ui.activity.Friend_Information_Activity;
import com.syvavel.im.ui.adapter.Friend_Add_Adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 新的朋友: the friend requests that Add_User_Activity stored in the Applylist table. A row opens
 * Friend_Information_Activity with that row's id.
 */
public class Friend_Add_Fragment extends BaseFragment {

    @BindView(R.id.List_Friend_Add)
    ListView List_Friend_Add;

    public List<Applylist_Bean> App_Ly_List_List = new ArrayList<>();
    public Applylist_BeanDao applylist_beanDao;

    @Override
    protected int getContentResourseId() {
        return R.layout.fragment_friend_add;
    }

    @Override
    protected void init() {
        applylist_beanDao = MyApplication.getInstances().getDaoSession().getApplylist_BeanDao();
        // Loaded only in init, so requests stored while this fragment is shown appear only when
        // init runs again.
        App_Ly_List_List = applylist_beanDao.loadAll();
        List_Friend_Add.setAdapter(new Friend_Add_Adapter(getActivity(), App_Ly_List_List));

        List_Friend_Add.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), Friend_Information_Activity.class);
                // The row id is passed as a String under "id". position indexes the same list the
                // adapter was given, so the tapped row and the entry match.
                intent.putExtra("id", String.valueOf(App_Ly_List_List.get(position).getId()));
                startActivity(intent);
            }
        });
    }
}
