/*
 * Lists business orders filtered by status "5", a page at a time, with pulls on the refresh view
 * reloading or extending the list. init resets beanList and requests page 1, then installs the
 * click and refresh listeners, which call request again. Each request is signed with an MD5 of the
 * stored login token and a timestamp, and successful rows are appended to beanList on the main
 * thread. The adapter is built over beanList and the click handler reads it by position. paging
 * tracks the last page that loaded with code "1".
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

public class Business_Order_List_Stay_Send_Back_Fragment extends BaseFragment {
    @BindView(R2.id.List_Whole)
    ListViewForScrollView List_Whole;
    @BindView(R2.id.Notice_Square_SmartRefresh)
    SmartRefreshView Notice_Square_SmartRefresh;
    Business_Mission_Details_Adapter adapter;
    /**
     * Rows from all pages loaded so far, kept in arrival order; cleared by init and by a top pull.
     */
    List<Business_Order_Lists_Bean> beanList = new ArrayList<>();
    /**
     * Last page loaded with code "1"; it begins at 1, so the first bottom pull asks for page 2.
     */
    public int paging = 1;

    @Override
    protected void init() {
        // Cleared before page 1 is requested, so only rows from this load end up in the list.
        beanList.clear();
        request("5",1);
        List_Whole.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void  onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i reads beanList directly, and that row's take id and status travel as
                // the "id" and "status" extras.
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
                        // Subscriptions and rows are cleared, and the adapter told, before page 1
                        // is requested; paging changes only when that reply succeeds.
                        subscriptions.clear();
                        beanList.clear();
                        if (adapter != null) adapter.notifyDataSetChanged();
                        request("5",1);
                        break;
                    case BOTTOM:
                        Log.e("页数", String.valueOf(paging));
                        // The next page follows the last one loaded, so with paging at 2 page 3 is
                        // asked for; two pulls before a reply both ask for the same page.
                        request("5",paging + 1);
                        break;
                    default:
                        break;
                }
                // The spinner is stopped after a fixed 1000 ms in every direction, whether or not
                // the reply has arrived.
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
        // The signing token comes from "login_token", and an empty string is used when none is
        // saved.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("login_", getActivity().MODE_PRIVATE);
        final String token = sharedPreferences.getString("login_token", "");
        RetrofitManager manager = new RetrofitManager();
        manager.to = token;
        // The same Date feeds both the signed text and the timestamp argument, so the two agree;
        // each is a 14-digit value from year down to second.
        String md5 = MD5.getMD5("token=" + token + "&timestamp=" + simpleDateFormat.format(date) + "&key=YOUR_SIGN_KEY");
        // Arguments are the page, an empty string, the status, the timestamp and the signature;
        // work runs on a new thread and the reply is handled on the main thread, where beanList
        // and the views change.
        subscriptions.add(manager.kangrooService.Business_Order_Lists(page,"",status,simpleDateFormat.format(date),md5)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseBody>() {
                    @Override
                    public void call(ResponseBody responseBody) {
                        try {
                            JSONObject jsonObject = new JSONObject(responseBody.string());
                            // Only a code of "1", read as text, adds rows or moves paging.
                            if (jsonObject.getString("code").equals("1")) {
                                // Set only once the page has loaded, so a failed page is asked for again.
                                paging = page;
                                // Rows come from data.data; each one is re-serialised and mapped
                                // onto Business_Order_Lists_Bean by Gson.
                                JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("data");
                                // With an empty array no rows are added and the adapter stays as
                                // it was, while paging has already advanced.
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
                            // Bad JSON or a missing key is printed and ignored; any rows added
                            // before it remain.
                            e.printStackTrace();
                        }
                    }
                }, throwable -> {
                    // A failed request only shows a toast; beanList and paging keep their values.
                    Toast.makeText(getActivity(), "请连接网络", Toast.LENGTH_SHORT).show();
                }));
    }
}
