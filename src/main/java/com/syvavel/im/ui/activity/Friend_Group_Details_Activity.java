/*
 * Shows the members of one group in a four-column grid. init starts a worker thread that calls
 * Friend_Group_Details, which fetches the member list for the group id in the launching Intent,
 * empties the local Group_Members_BeanDao table and hands the response text to
 * Http_Json.group_members. The thread then switches to the UI thread, where genData copies every
 * row now in that table into Detail_Members_Bean items for a new Group_Members_Adapter. The grid
 * relies on this order: the table is read only after the request has finished or failed.
 */
package com.syvavel.im.ui.activity;

import com.syvavel.im.contants.HttpContants;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.syvavel.im.MyApplication;
import com.syvavel.im.R;
import com.syvavel.im.bean.Detail_Members_Bean;
import com.syvavel.im.bean.Group_Members_Bean;
import com.syvavel.im.bean.dao.Group_Members_BeanDao;
import com.syvavel.im.contants.Http_Json;
import com.syvavel.im.ui.adapter.Group_Members_Adapter;
import com.syvavel.im.util.MD5;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class Friend_Group_Details_Activity extends BaseActivity {
    /**
     * Assigned from the DaoSession in both Friend_Group_Details and genData, so neither method
     * depends on the other having set it first.
     */
    Group_Members_BeanDao Group_Members_BeanDao;
    List<Group_Members_Bean> group_members_beanList=new ArrayList<>();
    @BindView(R.id.Recycler_Group_Chat)
    RecyclerView Recycler_Group_Chat;


    Group_Members_Adapter adapter;
    /**
     * Replaced by genData's result each time init's worker completes; the adapter is built on that
     * new list, not on this initial empty one.
     */
    private List<Detail_Members_Bean> Detail_MembersList =new ArrayList<>();
    @Override
    protected void init() {
        // OkHttp's execute() blocks until the response arrives, so the request runs off the main
        // thread.
        Thread thread=new Thread(new Runnable() {
            @Override
            public void run() {
                Friend_Group_Details();
                // Only the UI thread may touch the RecyclerView, so the database read and adapter
                // setup are posted back here after the fetch returns.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Detail_MembersList = genData();
                        adapter=new Group_Members_Adapter(Friend_Group_Details_Activity.this, Detail_MembersList);
                        Recycler_Group_Chat.setAdapter(adapter);
                    }
                });
            }
        });
        thread.start();

        // This runs on the UI thread while the worker may still be fetching; with 4 spans, 10
        // members lay out as rows of 4, 4 and 2.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        Recycler_Group_Chat.setLayoutManager(layoutManager);
    }

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_friend_group_details;
    }


    private List<Detail_Members_Bean> genData() {
        List<Detail_Members_Bean> mList = new ArrayList<>();
        new SimpleDateFormat("MM-dd HH:mm").format(new Date());

        //以下为群成员头像
        Group_Members_BeanDao= MyApplication.getInstances().getDaoSession().getGroup_Members_BeanDao();
        group_members_beanList=Group_Members_BeanDao.loadAll();
        // Copies every stored member in loadAll order, with an empty string as the last
        // constructor argument; an empty table yields an empty list and a blank grid.
        for (int i=0;i<group_members_beanList.size();i++) {
            mList.add(new Detail_Members_Bean(group_members_beanList.get(i).getId(),group_members_beanList.get(i).getUid(), group_members_beanList.get(i).getAvatar(), group_members_beanList.get(i).getNickname(), ""));
        }
        return mList;
    }

    public void Friend_Group_Details(){
        Intent paintent=getIntent();
        // The group id comes from the extra "id" and is appended as-is to the gid query parameter.
        String idE=paintent.getStringExtra("id");
        Log.e("群数据库id",idE);
        SharedPreferences sharedPreferences=getSharedPreferences("login_", Context.MODE_PRIVATE);
        // A missing token becomes an empty string, which still goes into both the XX-Token header
        // and the signed string.
        String token=sharedPreferences.getString("login_token","");
        //获取时间戳
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        // curDate is formatted twice below, but the same Date gives the same 14-digit
        // yyyyMMddHHmmss string both times, so the query timestamp matches the one inside the
        // signature.
        Date  curDate = new Date(System.currentTimeMillis());//获取当前时间
        OkHttpClient okhttpClient = new OkHttpClient();

        // sign is the MD5 of the token, timestamp and key joined as query-style pairs in that
        // fixed order; limit=100 and index=0 ask for only the first page of up to 100 members.
        Request request = new Request.Builder()
                .header("XX-Device-Type", "android")
                .header("XX-Token", token)
                .header("Connection", "keep-alive ")
                .header("XX-Api-Version", "1.0.1")
                .url(HttpContants.GROUP_MEMBERS + "?timestamp="+formatter.format(curDate)+"&sign="+ MD5.getMD5("token="+token+"&timestamp="+formatter.format(curDate)+"&key=SIGN_KEY_PLACEHOLDER")+"&gid="+idE+"&limit=100&index=0")
                .get()
                .build();
        try {
            Group_Members_BeanDao= MyApplication.getInstances().getDaoSession().getGroup_Members_BeanDao();
            Response response = okhttpClient.newCall(request).execute();
            String responseMessage = response.body().string();
            Log.e("Group_Chat_Information", responseMessage);
            // The table is emptied only after a response body has been read; if execute or
            // string() throws, deleteAll is skipped and genData shows the rows left from before.
            Group_Members_BeanDao.deleteAll();
            Http_Json group_members=new Http_Json();
            group_members.group_members(responseMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
