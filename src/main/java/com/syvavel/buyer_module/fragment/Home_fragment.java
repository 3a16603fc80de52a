/*
 * Builds the home screen from three lists: a fixed single-column image strip, a three-column grid
 * of task announcements and a two-column staggered feed fetched page by page. init fills the
 * strip, starts both network loads and installs a pull handler that reloads everything on a top
 * pull and asks for the next feed page on a bottom pull. genData and paging each sign a request
 * with the stored login token and a timestamp, run it on a new thread, then parse the JSON on the
 * main thread into the bean lists behind the adapters. currentPage and both lists change only in
 * those main-thread callbacks and the pull handler.
 */
package com.syvavel.buyer_module.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cxh.smart_refreshview.SmartRefreshView;
import com.cxh.smart_refreshview.SwipyRefreshLayoutDirection;
import com.google.gson.Gson;
import com.syvavel.buyer_module.R;
import com.syvavel.buyer_module.bean.Recommend_Bean;
import com.syvavel.buyer_module.bean.Show_Lists_Data_Bean;
import com.syvavel.buyer_module.bean.Task_Lists_Bean;
import com.syvavel.buyer_module.network.Json_http;
import com.syvavel.buyer_module.network.RetrofitManager;
import com.syvavel.buyer_module.ui.activity.Home_Friends2_Activity;
import com.syvavel.buyer_module.ui.activity.Ranking_List_Activity;
import com.syvavel.buyer_module.ui.activity.Task_Details_Activity;
import com.syvavel.buyer_module.ui.adapter.Announcement_Adapter;
import com.syvavel.buyer_module.ui.adapter.activity_friends_picture_Adapter3;
import com.syvavel.buyer_module.ui.adapter.recommend_Adapter;
import com.syvavel.buyer_module.util.Down_Dialog;
import com.syvavel.buyer_module.util.MD5;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * subscriptions is inherited from BaseFragment; every request is added to it, and a top pull
 * clears it.
 */
public class Home_fragment extends BaseFragment{
    @BindView(R.id.Recycler_Announcement)
    RecyclerView Recycler_Announcement;
    @BindView(R.id.Recycler_Recommend)
    RecyclerView Recycler_Recommend;
    @BindView(R.id.Home_SmartRefresh)
    SmartRefreshView Home_SmartRefresh;
    @BindView(R.id.Recycler_Mine_Buyer_Show)
    RecyclerView Recycler_Mine_Buyer_Show;

    /**
     * adapter and adapter2 stay null until the first response with at least one row creates them,
     * which is why the refresh handler checks them for null; adapter3 is set in init.
     */
    Announcement_Adapter adapter;//通知公场
    recommend_Adapter adapter2;//今日推荐
    activity_friends_picture_Adapter3 adapter3;

    /**
     * Last feed page whose response held at least one item; it starts at 1 because init loads page
     * 1, and a bottom pull requests currentPage + 1.
     */
    int currentPage = 1;//当前页数

    /**
     * Filled only by genData's response and emptied only by a top pull.
     */
    List<Task_Lists_Bean> announcementBeanList = new ArrayList<>();//公场数据集合
    /**
     * Each paging response appends to this list, so it grows across bottom pulls until a top pull
     * empties it.
     */
    public List<Recommend_Bean> recommendBeanList = new ArrayList<>();//推荐集合
    List<String> Imge_List = new ArrayList<>();//图片的集合
    @Override
    protected void init() {
        // Four copies of one image URL fill the strip; nothing in this class changes this list
        // afterwards.
        Imge_List.add("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fa1.att.hudong.com%2F23%2F53%2F01300542749023141439532348370.jpg&refer=http%3A%2F%2Fa1.att.hudong.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1618631232&t=10049b4d104872e227471ebff5af4da1");
        Imge_List.add("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fa1.att.hudong.com%2F23%2F53%2F01300542749023141439532348370.jpg&refer=http%3A%2F%2Fa1.att.hudong.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1618631232&t=10049b4d104872e227471ebff5af4da1");
        Imge_List.add("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fa1.att.hudong.com%2F23%2F53%2F01300542749023141439532348370.jpg&refer=http%3A%2F%2Fa1.att.hudong.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1618631232&t=10049b4d104872e227471ebff5af4da1");
        Imge_List.add("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fa1.att.hudong.com%2F23%2F53%2F01300542749023141439532348370.jpg&refer=http%3A%2F%2Fa1.att.hudong.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1618631232&t=10049b4d104872e227471ebff5af4da1");

        // Span count 1 lays the strip out one item per row, like a vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(),1);
        Recycler_Mine_Buyer_Show.setLayoutManager(layoutManager);
        adapter3 = new activity_friends_picture_Adapter3(getActivity(), Imge_List);
        Recycler_Mine_Buyer_Show.setAdapter(adapter3);
        // The two loads run at once and may finish in either order; each writes only its own list
        // and adapter.
        genData();//任务相关的数据（通告广场）
        paging(currentPage);
        Home_SmartRefresh.setOnRefreshListener(new SmartRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                switch (direction) {
                    case TOP:
                        // The lists are cleared before reloading so a pull-down replaces rows
                        // instead of appending duplicates. Requests still pending would land in
                        // the emptied lists, so they are dropped.
                        subscriptions.clear();
                        recommendBeanList.clear();//清空数据
                        if (adapter2 != null) adapter2.notifyDataSetChanged();
                        // paging(1) does not set currentPage itself; the field becomes 1 only when
                        // page 1 returns items. Example: after pages 1 to 3 are loaded, a top pull
                        // that gets items resets it to 1 and the next bottom pull asks for page 2,
                        // but if page 1 comes back empty it stays 3.
                        paging(1);//默认一页
                        announcementBeanList.clear();//清空数据
                        if (adapter != null) adapter.notifyDataSetChanged();
                        genData();//任务相关的数据
                        break;
                    case BOTTOM:
                        Log.e("页数", String.valueOf(currentPage));
                        // Example: with currentPage 3 this requests page 4; if page 4 has no
                        // items, currentPage stays 3 and the next bottom pull asks for page 4
                        // again.
                        paging(currentPage + 1);
                        break;
                }
                // The spinner hides after a fixed second whether or not the requests have
                // answered; late responses still fill the lists.
                Home_SmartRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Home_SmartRefresh.setRefreshing(false);
                    }
                }, 1000); // 延时1秒
            }
        });
    }
    //通知广告的数据接口
    private void genData(){
        //````````````````````````通告广场
        Date date = new Date(System.currentTimeMillis());
        // The pattern gives a 14-digit timestamp, year down to second, in the device's default
        // time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        // With no stored login the token is the empty string, and it is still signed and sent.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("login_", Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("login_token","");
        RetrofitManager retrofitManager = new RetrofitManager();
        retrofitManager.to = token;
        // The signature is the MD5 of "token=<token>&timestamp=<timestamp>&key=...". Both format
        // calls use the same Date, so the timestamp sent always matches the one signed.
        subscriptions.add(retrofitManager.kangrooService.Index_Task_Recommend_List(sdf.format(date),MD5.getMD5("token=" + token + "&timestamp="+sdf.format(date)+"&key=YOUR_SIGN_KEY"))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        responseBody -> {
                            // observeOn places this callback on the main thread, so it may change
                            // the list and views directly. The body must be an object whose "data"
                            // object holds a "data" array; the "code" field is not checked here,
                            // unlike in paging.
                            try {
                                // Any read or parse error jumps to the catch, leaving rows added
                                // before it in the list.
                                String con = responseBody.string();
                                JSONObject jsonObject = new JSONObject(con).getJSONObject("data");
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                for (int i = 0 ;i < jsonArray.length() ; i++){
                                    JSONObject obj = jsonArray.getJSONObject(i); //根据实体类的名字进行获取数据
                                    String data = obj.toString();
                                    Gson gson = new Gson();
                                    // Gson fills the bean by matching JSON keys to field names;
                                    // its values are then copied into a fresh Task_Lists_Bean.
                                    Task_Lists_Bean bean = gson.fromJson(data,Task_Lists_Bean.class);
                                    Log.d("图片",bean.getGoods_img());
                                    announcementBeanList.add(new Task_Lists_Bean(bean.getTask_id(),bean.getTask_no(),bean.getGoods_price(),bean.getGoods_img(),bean.getKeyword(),bean.getUser_reward(),bean.getCount(),bean.getSend_type(),bean.getPlatform(),bean.getSend_type_text()));

                                    // The layout manager and adapter are created again for each
                                    // row, so after the loop the grid shows the whole list in
                                    // three columns; an empty array skips this and leaves the
                                    // grid's previous adapter in place.
                                    GridLayoutManager layoutManager = new GridLayoutManager(getActivity(),3);
                                    Recycler_Announcement.setLayoutManager(layoutManager);
                                    adapter = new Announcement_Adapter(getActivity(), announcementBeanList);
                                    Recycler_Announcement.setAdapter(adapter);
                                    adapter.setOnItemClickListener(new Announcement_Adapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, int postion) {
                                            Log.e("通告广场", String.valueOf(announcementBeanList.get(postion).getTask_id()));
                                            Intent intent = new Intent(getActivity(), Task_Details_Activity.class);
                                            // The clicked position is looked up in the current
                                            // list and its task id is sent as the String extra
                                            // "id".
                                            intent.putExtra("id",String.valueOf(announcementBeanList.get(postion).getTask_id()));
                                            startActivity(intent);
                                        }
                                    });
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        },
                        throwable -> {
                            // Any request error, including no network, shows this toast; nothing
                            // is retried.
                            Toast.makeText(getActivity(),"请打开网络",Toast.LENGTH_SHORT).show();
                        }
                ));

    }
    //瀑布数据接口，分页
    public void paging(int currentPage){
        List<Show_Lists_Data_Bean> names = new ArrayList<>();
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("login_", Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("login_token","");
        RetrofitManager retrofitManager = new RetrofitManager();
        retrofitManager.to = token;
        // Same signing as genData; the page number goes last, after an empty first argument and
        // the timestamp.
        subscriptions.add(retrofitManager.kangrooService.ShowLists("",sdf.format(date),MD5.getMD5("token=" + token + "&timestamp="+sdf.format(date)+"&key=YOUR_SIGN_KEY"),currentPage)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        responseBody -> {
                            try {
                                String con = responseBody.string();
                                // Expected shape: "code", "msg" and a "data" object holding a
                                // "data" array; msg is read first so the error dialog can show it.
                                JSONObject jsonObject = new JSONObject(con);
                                String msg = jsonObject.getString("msg");
                                // code is compared as text, so only "1" counts as success; any
                                // other value opens the dialog and leaves the feed unchanged.
                                if (jsonObject.getString("code").equals("1")) {
                                    JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("data");
                                    for (int i = 0 ;i < jsonArray.length() ; i++){
                                        JSONObject obj = jsonArray.getJSONObject(i); //根据实体类的名字进行获取数据

                                        String data = obj.toString();
                                        Gson gson = new Gson();
                                        Show_Lists_Data_Bean bean = gson.fromJson(data,Show_Lists_Data_Bean.class);
                                        // Only the first image is used; an item with an empty img
                                        // array throws here, and the catch then drops that item
                                        // and every later one on the page.
                                        Log.d("图片",bean.getImg()[0]);
                                        recommendBeanList.add(new Recommend_Bean(bean.getImg()[0],bean.getAvatar(),bean.getUser_nickname(),bean.getSex(),bean.getId()));

                                        // Two vertical columns let cards of different heights pack
                                        // unevenly; as in genData, the manager and adapter are
                                        // recreated per item.
                                        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                                        Recycler_Recommend.setLayoutManager(layoutManager);
                                        adapter2 = new recommend_Adapter(getActivity(), recommendBeanList);
                                        Recycler_Recommend.setAdapter(adapter2);
                                        adapter2.setOnItemClickListener(new recommend_Adapter.OnItemClickListener2() {
                                            @Override
                                            public void onItemClick(View view, int postion) {
                                                Intent intent = new Intent(getActivity(), Home_Friends2_Activity.class);
                                                // The clicked item's id goes to
                                                // Home_Friends2_Activity as the String extra "id".
                                                intent.putExtra("id",String.valueOf(recommendBeanList.get(postion).getId()));
                                                startActivity(intent);
                                            }
                                        });
                                        // The field, not the parameter, is set here, and only
                                        // inside the loop, so the page counter advances only when
                                        // the requested page held at least one item.
                                        this.currentPage = currentPage;
                                    }
                                    Json_http.Http_json(con);
                                }else {
                                    // A rejected request shows the server's msg in a dialog whose
                                    // two buttons both just dismiss it.
                                    Down_Dialog dialog = new Down_Dialog(getActivity());
                                    dialog.show();
                                    dialog.Text_down_Name(msg);
                                    dialog.getWindow().findViewById(R.id.on_).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });
                                    dialog.getWindow().findViewById(R.id.ok_).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });
                                }

                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        },
                        throwable -> {
                            Toast.makeText(getActivity(),"请打开网络",Toast.LENGTH_SHORT).show();
                        }
                ));
    }
    //热门榜单的点击事件
    @OnClick(R.id.Linear_Ranking)
    public void Linear_Ranking(){
        startActivity(new Intent(getActivity(), Ranking_List_Activity.class));
    }
    @Override
    protected int getContentResourseId() {
        // This layout must contain every id bound above plus Linear_Ranking, since the binder
        // requires each one.
        return R.layout.activity_home_page;
    }
}
