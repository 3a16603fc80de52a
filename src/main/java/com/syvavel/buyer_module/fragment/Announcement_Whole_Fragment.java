/*
 * Fills a two-column grid with task entries fetched page by page from the task list service,
 * passing an empty second argument. init reloads page 1 and then installs the pull listener: a top
 * pull empties the list before reloading page 1, and a bottom pull requests the page after paging.
 * Each response is parsed on the main thread and appended to squareBeanList, which holds every
 * page so far, while squareBeanList2 keeps just that response. The adapter is rebuilt over
 * squareBeanList, and tapping an entry opens Task_Details_Activity with its task id.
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

public class Announcement_Whole_Fragment extends BaseFragment {

    @BindView(R2.id.Notice_Square_SmartRefresh)
    SmartRefreshView Notice_Square_SmartRefresh;          //刷新控件

    @BindView(R2.id.Recycler_Square)
    RecyclerView Recycler_Square;          //广场列表

    /**
     * Built only once a response has at least one entry, so it can be null when a top pull
     * notifies it.
     */
    Square_Adapter adapter;

    /**
     * All entries since the last reset; the grid and the tap handler both read positions from
     * here.
     */
    public List<Square_Bean> squareBeanList = new ArrayList<>();

    /**
     * Entries of the most recent response alone; its size drives the scroll offset.
     */
    public List<Square_Bean> squareBeanList2 = new ArrayList<>();

    /**
     * Page number of the last response that parsed without throwing.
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
                    case BOTTOM:
                        Log.e("页数", String.valueOf(paging));
                        // Appends the next page. paging advances only after parsing, so repeated
                        // pulls before a reply ask for the same page.
                        paging(paging+1);
                        break;

                }//SwipyRefreshLayoutDirection 上方顶部TOP；下方底部BOTTOM
                // The spinner stops after a fixed 1000 ms regardless of whether the request has
                // finished.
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
        // One Date gives matching timestamp strings for the argument and the signed text.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat formatter2 = new SimpleDateFormat("yyyyMMddHHmmss");
        String token   = getActivity().getSharedPreferences("login_", Context.MODE_PRIVATE).getString("login_token","");

        RetrofitManager retrofitManager=new RetrofitManager();
        retrofitManager.to = token;
        // The sign is the MD5 of "token=<token>&timestamp=<timestamp>&key=<key>" over the values
        // sent. Work runs on a new thread with results on the main thread, and the subscription is
        // kept in subscriptions for a top pull to drop.
        subscriptions.add(retrofitManager.kangrooService
                .Task_Lists(
                        "",
                        "",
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

                        // This makes squareBeanList2 hold exactly this response's entries.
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


                            // Joins the running list behind the adapter, with the constant "00" as
                            // the fourth value.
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

                            if (page !=1){
                                // With 10 entries shown and a 10-entry page 2, each pass yields
                                // (10 + i + 1) - (i + 1) - 1 = 9, the last entry of the earlier
                                // pages. Page 1 skips this step.
                                Recycler_Square.scrollToPosition(squareBeanList.size() - squareBeanList2.size() - 1);
                            }

                            //item点击监听
                            adapter.setOnItemClickListener(new Square_Adapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int postion) {
                                    // Looked up in squareBeanList at tap time, matching the
                                    // adapter's data.
                                    Log.e("通告广场", String.valueOf(squareBeanList.get(postion).getId()));

                                    Intent intent = new Intent(getActivity(),Task_Details_Activity.class);
                                    intent.putExtra("id", String.valueOf(squareBeanList.get(postion).getId()));
                                    startActivity(intent);

                                }
                            });
                        }

                        Json_http.Http_json(con);
                        // Recorded after a full parse, even of an empty array, so the next bottom
                        // pull goes one page further.
                        paging = page;

                    } catch (Exception e) {
                        // A parse failure keeps paging and any entries already appended.
                        e.printStackTrace();
                    }
                }, throwable -> {
                    // A request error only raises a toast.
                    Toast.makeText(getActivity(), "请连接网络", Toast.LENGTH_SHORT).show();
                }));//请求任务列表
    }


}
