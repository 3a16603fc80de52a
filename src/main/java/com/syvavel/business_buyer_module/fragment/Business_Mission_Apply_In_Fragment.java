package com.syvavel.business_buyer_module.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;

import com.cxh.smart_refreshview.SmartRefreshView;
import com.cxh.smart_refreshview.SwipyRefreshLayoutDirection;
import com.google.gson.Gson;
import com.syvavel.business_buyer_module.bean.Business_Activity_Lists_Bean;
import com.syvavel.business_buyer_module.ui.activity.Order_business_Details_Activity;
import com.syvavel.business_buyer_module.ui.adapter.Business_Activity_Application_List_Adapter;
import com.syvavel.buyer_module.R;
import com.syvavel.buyer_module.fragment.BaseFragment;
import com.syvavel.buyer_module.network.RetrofitManager;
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
 * Shows a paged server list requested with is_join "0". init loads page 1, a pull-down empties the
 * list and loads page 1 again, and a pull-up appends the page after paging. Activity_Application
 * signs each request, runs it off the main thread and, on code "1", appends one bean per entry to
 * beanList. The refresh listener and the response callback share paging and beanList, and both the
 * adapter and item taps read beanList by position.
 */
public class Business_Mission_Apply_In_Fragment extends BaseFragment {
    @BindView(R.id.List_Whole)
    ListView List_Whole;
    @BindView(R.id.Notice_Square_SmartRefresh)
    SmartRefreshView Notice_Square_SmartRefresh;
    Business_Activity_Application_List_Adapter adapter;
    /**
     * The single list the adapter shows. It only grows in the response callback and is only
     * emptied by init and pull-down, so a row position is also its index here.
     */
    List<Business_Activity_Lists_Bean> beanList = new ArrayList<>();
    /**
     * Last page loaded. It resets to 1 on pull-down and is set when a page loads; pull-up asks for
     * the next one.
     */
    public int paging = 1;
    @Override
    protected void init() {
        // Empties rows this instance may still hold from an earlier init before asking for page 1.
        beanList.clear();
        Activity_Application("0",1);

        List_Whole.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), Order_business_Details_Activity.class);
                // Reads the tapped row from beanList by position, because the adapter was built
                // over beanList itself.
                intent.putExtra("id",beanList.get(position).getJ_id());
                startActivity(intent);
            }
        });

        //下拉刷新
        Notice_Square_SmartRefresh.setOnRefreshListener(new SmartRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                switch (direction) {
                    //向下拉刷新数据
                    case TOP:
                        // Order matters here. The list is emptied and the adapter notified so the
                        // view clears at once. subscriptions is cleared before
                        // Activity_Application, which adds the new request to it.
                        paging = 1;
                        beanList.clear();
                        if (adapter != null) adapter.notifyDataSetChanged();
                        subscriptions.clear();
                        Activity_Application("0",1);
                        break;
                    //加载更多
                    case BOTTOM:
                        Log.e("页数", String.valueOf(paging));
                        // Asks for the page after the last one loaded; a failed page is asked for
                        // again.
                        Activity_Application("0", paging + 1);
                        break;
                }
                // The spinner stops after a fixed 1000 ms, whether or not the answer has arrived.
                Notice_Square_SmartRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Notice_Square_SmartRefresh.setRefreshing(false);
                    }
                }, 1000);
            }
        });

    }
    public void Activity_Application(String is_join,int pageNum) {
        // A single Date supplies both the timestamp parameter and the signed string, so the two
        // always agree.
        final Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        // The token from the "login_" preferences goes to RetrofitManager.to and into the signed
        // string.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("login_", getActivity().MODE_PRIVATE);
        String token = sharedPreferences.getString("login_token", "");
        RetrofitManager retrofitManager = new RetrofitManager();
        retrofitManager.to = token;
        // Signature is the MD5 of "token=…&timestamp=…&key=…" in exactly that order. The request
        // runs on a new thread.
        subscriptions.add(retrofitManager.kangrooService
                .Business_Activity_Lists( pageNum,is_join, simpleDateFormat.format(date), MD5.getMD5("token=" + token + "&timestamp=" + simpleDateFormat.format(date) + "&key=YOUR_SIGN_KEY"))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    try {
                        JSONObject jsonObject = new JSONObject(responseBody.string());
                        String code = jsonObject.getString("code");
                        if (code.equals("1")) {
                            // paging changes only on code "1". With paging at 4, a pull-up
                            // requests page 5 and sets paging to 5 on success, but keeps 4
                            // otherwise.
                            paging = pageNum;
                            // Entries are read from data.data; an empty array appends nothing and
                            // keeps the current adapter.
                            JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("data");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                String jsonString = jsonObject1.toString();
                                Gson gson = new Gson();
                                Business_Activity_Lists_Bean beans = gson.fromJson(jsonString, Business_Activity_Lists_Bean.class);
                                beanList.add(beans);
                                // A fresh adapter over all of beanList is set for each entry, so
                                // when the loop ends every row loaded so far is shown.
                                adapter = new Business_Activity_Application_List_Adapter(getActivity(),beanList);
                                List_Whole.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    } catch (Exception e) {
                        // An unparsable body or a missing key lands here. paging is already
                        // updated, and any entries appended before the failure remain.
                        e.printStackTrace();
                    }
                }, throwable -> {
                    // A failed request shows a toast and changes neither paging nor beanList.
                    Toast.makeText(getActivity(), "请连接网络", Toast.LENGTH_SHORT).show();
                }));

    }
    @Override
    protected int getContentResourseId() {
        return R.layout.activity_mission_details;
    }
}
