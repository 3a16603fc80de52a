/*
 * Shows orders fetched with status code "0" in a pull-to-refresh list and opens a details screen
 * for a tapped row. init loads page 1 and wires the tap and refresh listeners. request signs a
 * call with the saved login token and a timestamp. When the response code is "1" it appends each
 * parsed order to beanList under a new adapter. The tap handler indexes that same beanList by row
 * position, and paging records the last page that loaded.
 */
package com.syvavel.business_buyer_module.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import butterknife.BindView;

import com.cxh.smart_refreshview.SmartRefreshView;
import com.cxh.smart_refreshview.SwipyRefreshLayoutDirection;
import com.google.gson.Gson;
import com.syvavel.business_buyer_module.bean.Business_Order_Lists_Bean;
import com.syvavel.business_buyer_module.ui.activity.Business_Order_Details_Activity;
import com.syvavel.business_buyer_module.ui.adapter.Business_Mission_Details_Adapter;
import com.syvavel.buyer_module.R;
import com.syvavel.buyer_module.fragment.BaseFragment;
import com.syvavel.buyer_module.network.RetrofitManager;
import com.syvavel.buyer_module.util.MD5;
import com.syvavel.buyer_module.widget.ListViewForScrollView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class Business_Order_List_Stay_Distribute_Leaflets_Fragment extends BaseFragment {
    /**
     * Must be set before init runs, because init registers its item listener on this view.
     */
    @BindView(R.id.List_Whole)
    ListViewForScrollView List_Whole;
    @BindView(R.id.Notice_Square_SmartRefresh)
    SmartRefreshView Notice_Square_SmartRefresh;
    /**
     * Null until a response brings at least one order.
     */
    Business_Mission_Details_Adapter adapter;
    List<Business_Order_Lists_Bean> beanList = new ArrayList<>();
    public int paging = 1;//页数

    @Override
    protected int getContentResourseId() {
        // The layout must hold views with ids List_Whole and Notice_Square_SmartRefresh, which
        // this fragment's fields expect.
        return R.layout.activity_mission_details;
    }

    @Override
    protected void init() {

        beanList.clear();
        //请求数据
        request("0", 1);

        //点击事件
        List_Whole.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Log.e("列表id", beanList.get(position).getTake_id());

                Intent intent = new Intent(getActivity(), Business_Order_Details_Activity.class);
                intent.putExtra("id", beanList.get(position).getTake_id());
                intent.putExtra("status", beanList.get(position).getStatus());
                startActivity(intent);
            }
        });

        //下拉刷新，上拉加载
        Notice_Square_SmartRefresh.setOnRefreshListener(new SmartRefreshView.OnRefreshListener() {

            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {

                switch (direction) {

                    case TOP:

                        // Cleared before the request because the response only appends to
                        // beanList; paging is back to 1 once page 1 has loaded.
                        subscriptions.clear();
                        beanList.clear();
                        if (adapter != null) adapter.notifyDataSetChanged();
                        request("0", 1);
                        break;

                    case BOTTOM:

                        Log.e("页数", String.valueOf(paging));
                        // Example: after pages 1 and 2 have loaded, paging is 2, so this asks
                        // for page 3.
                        request("0", paging + 1);
                        break;
                }
                // Stops the indicator after a fixed 1000 ms whether or not the request has
                // answered, and does so for any direction.
                Notice_Square_SmartRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Notice_Square_SmartRefresh.setRefreshing(false);
                    }
                }, 1000);
            }
        });
    }

    /**
     * Fetches one page of orders for status and page and appends them to beanList on success. It
     * needs the fragment attached, since getActivity() is dereferenced.
     */
    public void request(String status, int page) {

        //获取当前时间
        Date dateNow = new Date(System.currentTimeMillis());
        // The same dateNow is formatted twice below, so the signed timestamp and the sent one
        // always match: 14 digits, year down to seconds.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");

        //获取token
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("login_", getActivity().MODE_PRIVATE);
        // With no saved token the empty string is signed and sent.
        final String token = sharedPreferences.getString("login_token", "");

        //数据请求
        RetrofitManager manager = new RetrofitManager();
        manager.to = token;

        //MD5加密
        String sign = MD5.getMD5("token=" + token + "&timestamp=" + formatter.format(dateNow) + "&key=YOUR_SIGN_KEY");
        // Sends page, an empty string, status, timestamp and sign. The subscription is kept in
        // subscriptions so a pull-down refresh can clear it.
        subscriptions.add(manager.kangrooService.Business_Order_Lists(page, "", status, formatter.format(dateNow), sign)
                .subscribeOn(Schedulers.newThread())//子线程访问网络
                .observeOn(AndroidSchedulers.mainThread())//回调到主线程
                .subscribe(new Action1<ResponseBody>() {
                    @Override
                    public void call(ResponseBody responseBody) {

                        try {

                            JSONObject jsonObject = new JSONObject(responseBody.string());
                            // The code is compared as a string; any other code leaves beanList and
                            // paging unchanged, with no message.
                            if (jsonObject.getString("code").equals("1")) {
                                // Set only once the page has loaded, so a failed page is asked for again.
                                paging = page;

                                //订单列表
                                JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("data");
                                // An empty array still raises paging, so the next pull-up asks for
                                // the page after it.
                                for (int i = 0; i < jsonArray.length(); i++) {

                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    String text = jsonObject1.toString();
                                    Gson gson = new Gson();
                                    Business_Order_Lists_Bean bean = gson.fromJson(text, Business_Order_Lists_Bean.class);
                                    beanList.add(bean);

                                    // A new adapter over the same beanList is set after each added
                                    // order, so the list shows every row once the loop ends.
                                    adapter = new Business_Mission_Details_Adapter(getActivity(), beanList);
                                    List_Whole.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();
                                }

                            }

                        } catch (Exception e) {
                            // Parse errors, such as a missing "data" key, are only printed; orders
                            // added before the error stay in beanList.
                            e.printStackTrace();
                        }

                    }
                }, throwable -> {
                    // Failures the stream reports, such as no connection, only show a short toast
                    // and leave paging as it was.
                    Toast.makeText(getActivity(), "请连接网络", Toast.LENGTH_SHORT).show();
                }));
    }
}
