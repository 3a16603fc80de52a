/*
 * Shows a paged list of business orders, always asked for with status "2", which the user reloads
 * or extends by pulling the refresh view. init empties the list, loads page 1 and wires the
 * listeners, and both pull directions go back through request. request signs each call with an MD5
 * of the login token and a timestamp, then appends the parsed rows to beanList on the main thread.
 * beanList is the list the adapter is built over and the list the click handler indexes. paging
 * holds the last page that came back with code "1".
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

public class Business_Order_List_Stay_Receiving_Goods_Fragment extends BaseFragment {
    @BindView(R2.id.List_Whole)
    ListViewForScrollView List_Whole;
    @BindView(R2.id.Notice_Square_SmartRefresh)
    SmartRefreshView Notice_Square_SmartRefresh;
    Business_Mission_Details_Adapter adapter;
    /**
     * Rows from every page loaded so far, in arrival order; emptied by init and by a top pull.
     */
    List<Business_Order_Lists_Bean> beanList = new ArrayList<>();
    /**
     * Starts at 1, so a bottom pull asks for page 2 even before page 1 has replied.
     */
    public int paging = 1;

    @Override
    protected void init() {
        // Emptied before page 1 is asked for, so the list holds only rows from this load.
        beanList.clear();
        request("2",1);
        List_Whole.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void  onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The clicked position i indexes beanList directly; that row's take id and status
                // go out as the "id" and "status" extras.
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
                        // Pending subscriptions are cleared and the rows emptied before page 1 is
                        // asked for again; paging keeps its old value until that reply succeeds.
                        subscriptions.clear();
                        beanList.clear();
                        if (adapter != null) adapter.notifyDataSetChanged();
                        request("2",1);
                        break;
                    case BOTTOM:
                        Log.e("页数", String.valueOf(paging));
                        // The next page comes from the last page loaded. For example, paging 3
                        // asks for page 4.
                        request("2",paging + 1);
                        break;
                    default:
                        break;
                }
                // The spinner is hidden after a fixed 1000 ms for either direction, whether or not
                // the reply has come back.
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

    public void request(String status, int page){
        Date date=new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyyMMddHHmmss");
        // The token stored under "login_token" signs the call; with none stored it is an empty
        // string and the request is still sent.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("login_", getActivity().MODE_PRIVATE);
        final String token = sharedPreferences.getString("login_token", "");
        RetrofitManager manager = new RetrofitManager();
        manager.to = token;
        // A single Date is formatted for both the signed text and the timestamp argument, so the
        // two always match; the pattern gives 14 digits, year through second.
        String md5 = MD5.getMD5("token=" + token + "&timestamp=" + simpleDateFormat.format(date) + "&key=YOUR_SIGN_KEY");
        // Arguments are the page, an empty string, the status, the timestamp and the signature.
        // The call runs on a new thread and is observed on the main thread, where beanList and the
        // views are changed.
        subscriptions.add(manager.kangrooService.Business_Order_Lists(page,"",status,simpleDateFormat.format(date),md5)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseBody>() {
                    @Override
                    public void call(ResponseBody responseBody) {
                        try {
                            JSONObject jsonObject = new JSONObject(responseBody.string());
                            // The code is compared as text; any value other than "1" leaves both
                            // the rows and paging as they were.
                            if (jsonObject.getString("code").equals("1")) {
                                // Set only once the page has loaded, so a failed page is asked for again.
                                paging = page;
                                // Rows sit under data.data; each is turned back into JSON text and
                                // mapped onto Business_Order_Lists_Bean by Gson.
                                JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("data");
                                // An empty array adds no rows and leaves the adapter unchanged,
                                // though paging has already moved to this page.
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
                            // A malformed body or a missing key is printed and dropped; rows added
                            // before the failure stay in beanList.
                            e.printStackTrace();
                        }
                    }
                }, throwable -> {
                    // Request failures only show a short toast; beanList and paging are left
                    // untouched.
                    Toast.makeText(getActivity(), "请连接网络", Toast.LENGTH_SHORT).show();
                }));
    }
}
