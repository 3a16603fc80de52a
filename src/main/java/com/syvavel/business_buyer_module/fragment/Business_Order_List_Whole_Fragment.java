/*
 * Lists business orders requested with status "-1", one page at a time, and reloads or extends the
 * list when the refresh view is pulled. init clears beanList, requests page 1 and wires the
 * listeners, and both pull directions go through request. Every call carries an MD5 of the login
 * token and a timestamp, and its rows are appended to beanList on the main thread. beanList backs
 * the adapter and is indexed by the click handler. paging keeps the last page that returned code
 * "1".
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
import com.syvavel.buyer_module.R2;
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

public class Business_Order_List_Whole_Fragment extends BaseFragment {
    @BindView(R2.id.List_Whole)
    ListViewForScrollView List_Whole;
    @BindView(R2.id.Notice_Square_SmartRefresh)
    SmartRefreshView Notice_Square_SmartRefresh;
    Business_Mission_Details_Adapter adapter;
    /**
     * Rows from every loaded page in arrival order; emptied by init and by a top pull.
     */
    List<Business_Order_Lists_Bean> beanList = new ArrayList<>();
    /**
     * Starts at 1, so the first bottom pull requests page 2.
     */
    public int paging = 1;

    @Override
    protected void init() {
        // Emptied before page 1 is requested, so the list holds just this load's rows.
        beanList.clear();
        request("-1",1);
        List_Whole.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void  onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The clicked position indexes beanList, and that row's take id and status are
                // sent as the "id" and "status" extras.
                Log.e("列表id",beanList.get(i).getTake_id());
                Intent intent = new Intent(getActivity(), Business_Order_Details_Activity.class);
                intent.putExtra("id",beanList.get(i).getTake_id());
                intent.putExtra("status",beanList.get(i).getStatus());
                startActivity(intent);
            }
        });
        Notice_Square_SmartRefresh.setOnRefreshListener(new SmartRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                switch (direction) {
                    case TOP:
                        // Subscriptions are cleared and rows removed before page 1 is requested;
                        // paging is only reset once that reply succeeds.
                        subscriptions.clear();
                        beanList.clear();
                        if (adapter != null) adapter.notifyDataSetChanged();
                        request("-1",1);
                        break;
                    case BOTTOM:
                        Log.e("页数", String.valueOf(paging));
                        // The page asked for is one past the last one loaded, so paging 1 gives
                        // page 2; repeated pulls before a reply repeat the same page.
                        request("-1",paging + 1);
                        break;
                    default:
                        break;
                }
                // The spinner is hidden after a fixed 1000 ms in every case, whatever the reply's
                // state.
                Notice_Square_SmartRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Notice_Square_SmartRefresh.setRefreshing(false);
                    }
                }, 1000);
            }
        });
    }

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_mission_details;
    }

    public void request(String status,int page){
        Date date=new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyyMMddHHmmss");
        // The token read from "login_token" signs the call; if it is missing, an empty string is
        // sent and signed.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("login_", getActivity().MODE_PRIVATE);
        final String token = sharedPreferences.getString("login_token", "");
        RetrofitManager manager = new RetrofitManager();
        manager.to = token;
        // One Date is formatted twice, so the signed timestamp and the sent one are identical
        // 14-digit values, year to second.
        String md5 = MD5.getMD5("token=" + token + "&timestamp=" + simpleDateFormat.format(date) + "&key=YOUR_SIGN_KEY");
        // Arguments are the page, an empty string, the status, the timestamp and the signature;
        // the call runs on a new thread and the reply is handled on the main thread, where
        // beanList and the views are updated.
        subscriptions.add(manager.kangrooService.Business_Order_Lists(page,"",status,simpleDateFormat.format(date),md5)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseBody>() {
                    @Override
                    public void call(ResponseBody responseBody) {
                        try {
                            JSONObject jsonObject = new JSONObject(responseBody.string());
                            // The code is read as text; only "1" adds rows or moves paging.
                            if (jsonObject.getString("code").equals("1")) {
                                // Set only once the page has loaded, so a failed page is asked for again.
                                paging = page;
                                // Rows live under data.data; each is turned back into text and
                                // mapped onto Business_Order_Lists_Bean with Gson.
                                JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("data");
                                // An empty array adds nothing and keeps the adapter unchanged,
                                // though paging already holds this page.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                                    String data = jsonObject2.toString();
                                    Gson gson = new Gson();
                                    Business_Order_Lists_Bean bean = gson.fromJson(data, Business_Order_Lists_Bean.class);
                                    beanList.add(bean);
                                    adapter = new Business_Mission_Details_Adapter(getActivity(),beanList);
                                    List_Whole.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        } catch (Exception e) {
                            // A parse failure or a missing key is printed and dropped; rows
                            // appended before it stay.
                            e.printStackTrace();
                        }
                    }
                }, throwable -> {
                    // A failed request only shows a toast; beanList and paging keep their values.
                    Toast.makeText(getActivity(), "请连接网络", Toast.LENGTH_SHORT).show();
                }));
    }
}
