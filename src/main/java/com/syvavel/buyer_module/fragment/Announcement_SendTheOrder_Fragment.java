/*
 * Lists task entries in a two-column grid, fetching one page at a time from the task list service
 * with "2" as the second argument. init loads page 1 and then installs the pull listener: a top
 * pull clears the list and reloads page 1, and a bottom pull requests paging + 1. Each parsed
 * response is appended to squareBeanList, the accumulated list the adapter shows, and mirrored
 * into squareBeanList2, which holds only that response. The adapter is re-created over
 * squareBeanList. A tap opens Task_Details_Activity with the tapped entry's task id.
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

public class Announcement_SendTheOrder_Fragment extends BaseFragment {


    @BindView(R2.id.Notice_Square_SmartRefresh)
    SmartRefreshView Notice_Square_SmartRefresh;          //刷新控件

    @BindView(R2.id.Recycler_Square)
    RecyclerView Recycler_Square;          //广场列表

    /**
     * Null until the first non-empty response builds it, hence the check before notifying it on a
     * top pull.
     */
    Square_Adapter adapter;

    /**
     * squareBeanList accumulates all loaded pages, paging is the last page parsed without error,
     * and squareBeanList2 holds the latest response only.
     */
    public List<Square_Bean> squareBeanList = new ArrayList<>();
    public int paging = 1;
    public List<Square_Bean> squareBeanList2 = new ArrayList<>();


    @Override
    protected int getContentResourseId() {
        return R.layout.activity_notice_square_list;
    }

    @Override
    protected void init() {
        // Starts from a clean state so that page 1 fills an empty list.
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
                    case BOTTOM:
                        Log.e("页数", String.valueOf(paging));
                        // No clearing here: the following page is appended to what is shown. If
                        // the previous response has not been parsed yet, paging still holds the
                        // older page and the same page is asked for again.
                        paging(paging+1);
                        break;

                }//SwipyRefreshLayoutDirection 上方顶部TOP；下方底部BOTTOM
                // The spinner is hidden 1000 ms after any pull, independent of the request's
                // progress.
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
        Date date = new Date(System.currentTimeMillis());
        // The same formatted timestamp goes into both the timestamp argument and the MD5 input,
        // because both are formatted from one Date.
        SimpleDateFormat formatter2 = new SimpleDateFormat("yyyyMMddHHmmss");
        String token   = getActivity().getSharedPreferences("login_", Context.MODE_PRIVATE).getString("login_token","");

        RetrofitManager retrofitManager=new RetrofitManager();
        retrofitManager.to = token;
        // The sign hashes "token=<token>&timestamp=<timestamp>&key=<key>" with the token and
        // timestamp sent in the same call. Network work runs on a new thread and parsing on the
        // main thread. Adding the subscription to subscriptions lets a top pull drop it.
        subscriptions.add(retrofitManager.kangrooService
                .Task_Lists(
                        "",
                        2+"",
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

                        // Reset per response so that squareBeanList2's size equals this page's
                        // entry count.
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


                            // The fixed "00" is passed for every entry.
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
                            // Each parsed entry attaches a fresh adapter over the whole
                            // accumulated list.
                            Recycler_Square.setAdapter(adapter);

                            if (page !=1){
                                // For example, with 10 entries shown and page 2 returning 10, each
                                // pass gives (10 + i + 1) - (i + 1) - 1 = 9, the last entry before
                                // the new page. Page 1 stays at the top.
                                Recycler_Square.scrollToPosition(squareBeanList.size() - squareBeanList2.size() - 1);
                            }

                            //item点击监听
                            adapter.setOnItemClickListener(new Square_Adapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int postion) {
                                    // The position indexes squareBeanList, the list backing the
                                    // adapter that reported the tap.
                                    Log.e("通告广场", String.valueOf(squareBeanList.get(postion).getId()));

                                    Intent intent = new Intent(getActivity(),Task_Details_Activity.class);
                                    intent.putExtra("id", String.valueOf(squareBeanList.get(postion).getId()));
                                    startActivity(intent);

                                }
                            });
                        }

                        Json_http.Http_json(con);
                        // The page is recorded after a full parse, including an empty one, so the
                        // next bottom pull asks for the page after it.
                        paging = page;

                    } catch (Exception e) {
                        // Any JSON or parse error lands here; paging keeps its old value, and
                        // entries already added remain.
                        e.printStackTrace();
                    }
                }, throwable -> {
                    // A failed request only shows a toast, leaving the lists and paging as they
                    // were.
                    Toast.makeText(getActivity(), "请连接网络", Toast.LENGTH_SHORT).show();
                }));//请求任务列表
    }
}
