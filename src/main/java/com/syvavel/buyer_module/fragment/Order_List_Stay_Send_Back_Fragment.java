/*
 * Shows the order rows the server returns for status "5" as a pull-to-refresh list, loaded one
 * page at a time. init loads page 1 and sets up two listeners. Tapping a row opens
 * Order_List_Details_Activity with that row's take id and state. A pull from the top reloads page
 * 1, and a pull from the bottom asks for the page after paging. request signs each call with an
 * MD5 over the saved login token and a timestamp, then appends each returned row to beanList on
 * the main thread.
 */
package com.syvavel.buyer_module.fragment;

import android.content.Context;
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
import com.syvavel.buyer_module.R;
import com.syvavel.buyer_module.bean.Mission_Details_Bean;
import com.syvavel.buyer_module.bean.User_Order_Lists2_Bean;
import com.syvavel.buyer_module.network.RetrofitManager;
import com.syvavel.buyer_module.ui.activity.Order_List_Details_Activity;
import com.syvavel.buyer_module.ui.adapter.Mission_Details_Adapter;
import com.syvavel.buyer_module.util.DateUtil;
import com.syvavel.buyer_module.util.MD5;
import com.syvavel.buyer_module.widget.ListViewForScrollView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Order_List_Stay_Send_Back_Fragment extends BaseFragment {
    @BindView(R.id.List_Whole)
    ListViewForScrollView List_Whole;
    @BindView(R.id.Notice_Square_SmartRefresh)
    SmartRefreshView Notice_Square_SmartRefresh;
    Mission_Details_Adapter adapter;
    /**
     * Rows on screen in arrival order; pages are appended, and only init and a top pull empty it.
     */
    List<Mission_Details_Bean> beanList = new ArrayList<>();
    /**
     * Holds the last page received with code "1", not the last page requested. request sets it
     * when that reply arrives, even if it returns no rows, so a failed page is asked for again.
     */
    public int paging = 1;
    @Override
    protected int getContentResourseId() {
        return R.layout.activity_mission_details;
    }

    @Override
    protected void init() {
        beanList.clear();
        request("5", 1);
        List_Whole.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is used directly as an index into beanList, the list the adapter is
                // built over.
                Log.e("列表id", beanList.get(position).getTake_id());
                Intent intent = new Intent(getActivity(), Order_List_Details_Activity.class);
                intent.putExtra("id", beanList.get(position).getTake_id());
                intent.putExtra("status", beanList.get(position).getState());
                startActivity(intent);
            }
        });
        Notice_Square_SmartRefresh.setOnRefreshListener(new SmartRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                switch (direction) {
                    case TOP:
                        // Drops any pending page and clears first so page 1 replaces the list
                        // instead of being appended to it.
                        subscriptions.clear();
                        beanList.clear();
                        // Notifying right after clearing empties the screen at once; adapter is
                        // still null until a reply has added a row.
                        if (adapter != null) adapter.notifyDataSetChanged();
                        request("5", 1);
                        break;
                    // paging is not reset here; it drops back to 1 only when the page-1 reply
                    // arrives with code "1", so a bottom pull made before then carries on from the
                    // old page.
                    case BOTTOM:
                        Log.e("页数", String.valueOf(paging));
                        // Asks for the page after the last one loaded. An empty page adds
                        // nothing, but paging still moves on.
                        request("5", paging+1);
                        break;
                }
                // Hides the spinner one second after any pull, whether or not the reply has come;
                // the request keeps running.
                Notice_Square_SmartRefresh.postDelayed(new Runnable() {
                    public void run() {
                        Notice_Square_SmartRefresh.setRefreshing(false);
                    }
                }, 1000);
            }
        });
    }

    /**
     * Fetches one page for status and appends its rows. Example: with paging at 3, a bottom pull
     * calls request("5", 4); a code "1" reply sets paging to 4 even with an empty array, while any
     * other code leaves it at 3, so the next pull asks for 4 again.
     */
    public void request(String status, int page){
        Date date = new Date( System.currentTimeMillis() );
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        // Needs the fragment attached to an activity; with no saved token an empty string is
        // signed and sent.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("login_", Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("login_token","");
        RetrofitManager retrofitManager = new RetrofitManager();
        retrofitManager.to = token;
        // request signature: MD5 over token, timestamp and the shared key
        String input = "token="+token+"&timestamp="+simpleDateFormat.format(date)+"&key=YOUR_SIGN_KEY";
        // The sent timestamp and the signed one are both formatted from the same Date, so they
        // match even if the clock passes a second between the two format calls.
        Observable<ResponseBody> observable
                = retrofitManager.kangrooService.User_Order_Lists(page,status,"",simpleDateFormat.format(date),MD5.getMD5(input));
        // The call runs on a new thread and the reply is handled on the main thread, where
        // beanList and the views are touched; keeping it in subscriptions lets a top pull drop it.
        // A transport error only shows a short toast and leaves beanList and paging unchanged.
        subscriptions.add(observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        responseBody -> {
                            try {
                                JSONObject jsonObject = new JSONObject(responseBody.string());
                                String code = jsonObject.getString("code");
                                if (code.equals("1")){
                                    // Set before any row is read, so a page whose rows fail to
                                    // parse still counts as loaded.
                                    paging = page;
                                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                                    JSONArray jsonArray = jsonObject1.getJSONArray("data");
                                    for (int i = 0; i < jsonArray.length(); i++){
                                        JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                                        String Str = jsonObject2.toString();
                                        Gson gson = new Gson();
                                        User_Order_Lists2_Bean bean = gson.fromJson(Str,User_Order_Lists2_Bean.class);
                                        Log.e("时间",bean.getCreate_time());
                                        // create_time must be a digit string for Long.parseLong;
                                        // otherwise the exception ends the loop, keeping this
                                        // page's earlier rows and dropping the rest.
                                        Mission_Details_Bean bean1 = new Mission_Details_Bean(bean.getGoods_img(), DateUtil.getDateToString(Long.parseLong(bean.getCreate_time())),
                                                bean.getUser_reward(), bean.getOrder_no(), bean.getStep_status(), bean.getStatus(), bean.getTake_id());
                                        beanList.add(bean1);
                                        adapter = new Mission_Details_Adapter(getActivity(), beanList);
                                        List_Whole.setAdapter(adapter);
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            } catch (Exception e) {
                                // Failures here are only printed; the user sees no message.
                                e.printStackTrace();
                            }
                        },
                        throwable -> Toast.makeText(getActivity(), "请连接网络", Toast.LENGTH_SHORT).show()
                ));
    }
}
