/*
 * Shows a two-column grid of task entries loaded page by page from the task list service, with "1"
 * as the call's second argument. init loads page 1 and installs the pull listener: a top pull
 * empties the list and reloads page 1, and a bottom pull asks for the page after the one stored in
 * paging. Each response is parsed on the main thread. Its entries are appended to squareBeanList,
 * which holds all pages so far, and copied into squareBeanList2, which holds only this response,
 * and the adapter is rebuilt over squareBeanList. Tapping an entry opens Task_Details_Activity
 * with that entry's task id.
 */
package com.syvavel.buyer_module.fragment;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cxh.smart_refreshview.SmartRefreshView;
import com.cxh.smart_refreshview.SwipyRefreshLayoutDirection;
import com.google.gson.Gson;
import com.syvavel.buyer_module.R;
import com.syvavel.buyer_module.R2;
import com.syvavel.buyer_module.bean.Square_Bean;
import com.syvavel.buyer_module.bean.Task_Lists_Bean;
import com.syvavel.buyer_module.network.Json_http;
import com.syvavel.buyer_module.network.RetrofitManager;
import com.syvavel.buyer_module.ui.activity.Task_Details_Activity;
import com.syvavel.buyer_module.ui.adapter.Square_Adapter;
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
 * 通知广场
 */


public class Announcement_SendShotList_Fragment extends BaseFragment {


    @BindView(R2.id.Notice_Square_SmartRefresh)
    SmartRefreshView Notice_Square_SmartRefresh;          //刷新控件

    @BindView(R2.id.Recycler_Square)
    RecyclerView Recycler_Square;          //广场列表

    Square_Adapter adapter;

    /**
     * Every entry loaded since the last reset, in arrival order; both the adapter and the click
     * listener index into this list.
     */
    public List<Square_Bean> squareBeanList = new ArrayList<>();

    /**
     * Only the entries of the latest response, cleared before each parse; its size sets the scroll
     * offset after a later page.
     */
    public List<Square_Bean> squareBeanList2 = new ArrayList<>();

    /**
     * Last page whose response parsed without throwing; a bottom pull requests paging + 1.
     */
    public int paging = 1;

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_notice_square_list;
    }

    @Override
    protected void init() {
        paging = 1;
        squareBeanList.clear();
        paging(paging);
        Notice_Square_SmartRefresh.setOnRefreshListener(new SmartRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                switch (direction){
                    case TOP:
                        squareBeanList.clear();
                        if (adapter != null) adapter.notifyDataSetChanged();
                        // A page still pending would land in the emptied list, so it is dropped.
                        subscriptions.clear();
                        paging(1);
                        break;
                    // Nothing is cleared, so the next page is appended after the current entries.
                    // paging only moves once a response is parsed, so a second pull before then
                    // requests the same page.
                    case BOTTOM:
                        Log.e("页数", String.valueOf(paging));
                        paging(paging+1);
                        break;

                }//SwipyRefreshLayoutDirection 上方顶部TOP；下方底部BOTTOM
                // The spinner is stopped after a fixed 1000 ms for either direction, whether or
                // not the request has returned.
                Notice_Square_SmartRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Notice_Square_SmartRefresh.setRefreshing(false);//取消刷新
                    }
                },1000);
            }
        });
    }

    public void paging(int page){

        List<Square_Bean>lists = new ArrayList<>();

        // A single Date feeds both the timestamp argument and the signed string, so the two
        // formatted 14-digit values always match.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat formatter2 = new SimpleDateFormat("yyyyMMddHHmmss");
        String token   = getActivity().getSharedPreferences("login_", Context.MODE_PRIVATE).getString("login_token","");

        RetrofitManager retrofitManager=new RetrofitManager();
        retrofitManager.to = token;
        // The sign is the MD5 of "token=<token>&timestamp=<timestamp>&key=<key>", built from the
        // same token and timestamp sent with the call. The call runs on a new thread and its
        // result is observed on the main thread, where the views are changed. It is kept in
        // subscriptions so that a top refresh can drop it.
        subscriptions.add(retrofitManager.kangrooService
                .Task_Lists(
                        "",
                        1+"",
                        formatter2.format(date),
                        MD5.getMD5("token="+token
                                +"&timestamp="+formatter2.format(date)+"&key=SIGN_KEY_PLACEHOLDER"),
                        page
                )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body->{
                    try {
                        String con = body.string();
                        //                              最外层的 json 的 data 键名相对应的值
                        JSONObject objData = new JSONObject(con).getJSONObject("data");
                        //                      获取最外层的 json 的 data 键名相对应的值中的 data 键名的值 注意是个数组
                        JSONArray array = objData.getJSONArray("data");

                        squareBeanList2.clear();
                        for (int i = 0; i < array.length(); i++) {

                            //解析数组
                            JSONObject jsonobject = array.getJSONObject(i);
                            String s = jsonobject.toString();
                            //解析数据
                            Task_Lists_Bean task_lists_bean_list = new Gson().fromJson(s, Task_Lists_Bean.class);
                            Log.d("图片", task_lists_bean_list.getGoods_img());

                            GridLayoutManager manager=new GridLayoutManager(getActivity(), 2);
                            Recycler_Square.setLayoutManager(manager);


                            // Appended to the running list behind the adapter; the fourth argument
                            // is the fixed "00" for every entry.
                            squareBeanList.add(new Square_Bean(
                                    task_lists_bean_list.getSend_type_text(),
                                    task_lists_bean_list.getGoods_img(),
                                    task_lists_bean_list.getCount(),
                                    "00",
                                    task_lists_bean_list.getKeyword(),
                                    task_lists_bean_list.getTask_id()
                            ));


                            squareBeanList2.add(new Square_Bean(
                                    task_lists_bean_list.getSend_type_text(),
                                    task_lists_bean_list.getGoods_img(),
                                    task_lists_bean_list.getCount(),
                                    "00",
                                    task_lists_bean_list.getKeyword(),
                                    task_lists_bean_list.getTask_id()
                            ));

                            //传递到适配器
                            adapter = new Square_Adapter(getActivity(), squareBeanList);
                            Recycler_Square.setAdapter(adapter);
                            adapter.notifyDataSetChanged();

                            if (page !=1){
                            // This keeps the view at the last entry of the earlier pages. Both
                            // lists grow together in the loop, so with 10 entries shown and a
                            // 10-entry page 2, each pass computes (10 + i + 1) - (i + 1) - 1 = 9.
                            // Page 1 skips this step.
                            Recycler_Square.scrollToPosition(squareBeanList.size() - squareBeanList2.size() - 1);
                            }


                            //item点击监听

                            adapter.setOnItemClickListener(new Square_Adapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int postion) {
                                    // The position is resolved against squareBeanList at tap time,
                                    // which is the list the current adapter was built on.
                                    Log.e("通告广场", String.valueOf(squareBeanList.get(postion).getId()));

                                    Intent intent = new Intent(getActivity(),Task_Details_Activity.class);
                                    intent.putExtra("id", String.valueOf(squareBeanList.get(postion).getId()));
                                    startActivity(intent);

                                }
                            });

                        }

                        Json_http.Http_json(con);
                        // This is set only after the whole body has parsed, even when the data
                        // array was empty, so the next bottom pull then moves on to the following
                        // page.
                        paging = page;

                    } catch (Exception e) {
                        // A parse failure leaves paging unchanged, and the entries added before it
                        // stay in both lists.
                        e.printStackTrace();
                    }
                }, throwable -> {
                    // A failed request only shows a toast; the lists and paging stay as they were.
                    Toast.makeText(getActivity(), "请连接网络", Toast.LENGTH_SHORT).show();
                }));//请求任务列表
    }

}
