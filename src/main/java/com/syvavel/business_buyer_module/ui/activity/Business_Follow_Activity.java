/*
 * Shows the signed-in user's followed items as a pull-to-refresh list that pages through a server
 * endpoint. init loads the first page and wires the refresh view: pulling from the top clears the
 * list and reloads page 1, and pulling from the bottom asks for the page after pageIndex. paging
 * signs each request with the saved login token and a timestamp, then parses the reply on the main
 * thread. Each parsed item is appended to recommendBeanList, which the adapter displays, and
 * pageIndex moves forward only when a page returns at least one item.
 */
package com.syvavel.business_buyer_module.ui.activity;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;

import com.cxh.smart_refreshview.SmartRefreshView;
import com.cxh.smart_refreshview.SwipyRefreshLayoutDirection;
import com.google.gson.Gson;
import com.syvavel.business_buyer_module.R2;
import com.syvavel.business_buyer_module.ui.adapter.Business_Follow_Adapter;
import com.syvavel.buyer_module.R;
import com.syvavel.buyer_module.bean.Show_Lists_Data_Bean;
import com.syvavel.buyer_module.network.Json_http;
import com.syvavel.buyer_module.network.RetrofitManager;
import com.syvavel.buyer_module.ui.activity.BaseActivity;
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

public class Business_Follow_Activity extends BaseActivity{

    @BindView(R2.id.List_Follow)
    ListView List_Follow ;

    @BindView(R2.id.Home_SmartRefresh)
    SmartRefreshView Home_SmartRefresh;
    /**
     * Rebuilt in paging on every parsed item, so it stays null until the first non-empty page
     * arrives; the top-refresh branch checks for null for that reason.
     */
    Business_Follow_Adapter adapter;
    @Override
    protected int getContentResourseId() {
        return com.syvavel.business_buyer_module.R.layout.activity_follow;
    }

    /**
     * Holds the rows of every page loaded so far, in arrival order; only a top refresh empties it.
     */
    public List<Show_Lists_Data_Bean> recommendBeanList = new ArrayList<>();
    /**
     * Last page that returned data; a bottom pull requests pageIndex + 1.
     */
    int pageIndex =1;

    @Override
    protected void init() {
        // Loads page 1, because the field starts at 1.
        paging(pageIndex);

        Home_SmartRefresh.setOnRefreshListener(new SmartRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                switch (direction) {
                    case TOP:
                        // The list is cleared and the adapter told before page 1 is requested, so
                        // old rows are gone even if the reload fails or returns nothing.
                        recommendBeanList.clear();
                        if (adapter != null) adapter.notifyDataSetChanged();
                        paging(1);
                        break;
                    case BOTTOM:
                        Log.e("页数", String.valueOf(pageIndex));
                        // If that page comes back empty, pageIndex stays as it was, so the next
                        // bottom pull asks for the same page again.
                        paging(pageIndex + 1);
                        break;
                }
                // The spinner is stopped after a fixed 1000 ms, whether or not the request has
                // finished.
                Home_SmartRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Home_SmartRefresh.setRefreshing(false);
                    }
                }, 1000);

            }
        });
    }

    /**
     * The pageIndex parameter shadows the field; the field is only updated inside the response
     * loop.
     */
    public void paging(int pageIndex) {
        final List<String> images = new ArrayList<String>();
        Date date = new Date(System.currentTimeMillis());
        // date is formatted twice from the same Date, so the timestamp argument and the timestamp
        // inside the sign always match.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");

        SharedPreferences login1 = getSharedPreferences("login_", MODE_PRIVATE);
        // Falls back to an empty string when nothing is saved under login_token, and the request
        // is still sent with it.
        String login_token = login1.getString("login_token", "");

        RetrofitManager retrofitManager = new RetrofitManager();
        retrofitManager.to = login_token;
        // the sign parameter is the MD5 of token, timestamp and key
        retrofitManager.kangrooService.Business_Show_Collect_Lists(simpleDateFormat.format(date), MD5.getMD5("token=" + login_token + "&timestamp=" + simpleDateFormat.format(date) + "&key=YOUR_SIGN_KEY"), pageIndex)

                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                responseBody -> {
                    // Any parse failure, such as a missing msg, code or data key, is caught below
                    // and only printed, so the list is left as it was.
                    try {
                        String con = responseBody.string();
                        JSONObject jsonObject = new JSONObject(con);
                        String msg = jsonObject.getString("msg");
                        String code = jsonObject.getString("code");
                        // Any code other than "1" is treated as a failure, and msg is shown in a
                        // dialog whose two buttons both just dismiss it.
                        if (!code.equals("1")) {
                            Down_Dialog dialog = new Down_Dialog(Business_Follow_Activity.this);
                            dialog.show();
                            dialog.Text_down_Name(msg);
                            dialog.getWindow().findViewById(R.id.on_).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.getWindow().findViewById(R.id.ok_).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                        } else {
                            // Items sit two levels deep, in data.data, inside the reply.
                            JSONObject data1 = jsonObject.getJSONObject("data");
                            JSONArray data = data1.getJSONArray("data");
                            JSONObject jsonob;

                            // For example, a reply with 3 items to paging(2) appends 3 beans and
                            // sets the field pageIndex to 2; a reply with 0 items changes neither.
                            for (int tem = 0; tem < data.length(); tem++) {
                                jsonob = data.getJSONObject(tem);
                                String data_data = jsonob.toString();
                                Gson gson = new Gson();
                                // Each item is converted back to a string so that Gson can map it
                                // onto the bean.
                                Show_Lists_Data_Bean show_list = gson.fromJson(data_data, Show_Lists_Data_Bean.class);
                                if (show_list.getImg() != null && show_list.getImg().length > 0) Log.d("图片",show_list.getImg()[0]);
                                recommendBeanList.add(show_list);
                                // A new adapter is created and set on the list after each added
                                // item, all over the same shared list.
                                adapter = new Business_Follow_Adapter(Business_Follow_Activity.this, recommendBeanList);
                                List_Follow.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                                this.pageIndex = pageIndex;
                            }
                            // The full raw reply is passed on only after every item has been
                            // added.
                            Json_http.Http_json(con);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                , throwable -> Toast.makeText(Business_Follow_Activity.this, "请连接网络", Toast.LENGTH_SHORT).show()
        );
    }
}
