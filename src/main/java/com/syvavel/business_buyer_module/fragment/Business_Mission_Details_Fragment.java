/*
 * Presents business activity records fetched with is_join "-1" as a paged ListView inside a
 * refresh view. init empties beanList, loads page 1 and installs a tap listener that logs the
 * row's j_id and opens Order_business_Details_Activity with it. Refresh gestures either restart at
 * page 1 on pull-down or fetch paging + 1 on pull-up. Activity_Application signs the request, runs
 * it on a new thread, then appends the parsed rows on the main thread and rebinds the adapter,
 * with paging, beanList and adapter carrying state between calls.
 */
package com.syvavel.business_buyer_module.fragment;

import android.content.Intent;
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

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Business_Mission_Details_Fragment extends BaseFragment {

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_mission_details;
    }


    @BindView(R.id.List_Whole)
    ListView List_Whole;

    Business_Activity_Application_List_Adapter adapter;

    /**
     * Page number of the last response with code "1", reset to 1 on pull-down. After pages 1 and 2
     * load it is 2, so pull-up asks for 3; a failed request leaves it alone, so that page is
     * retried.
     */
    public int paging =1 ;

    @BindView(R.id.Notice_Square_SmartRefresh)
    SmartRefreshView Notice_Square_SmartRefresh;
    /**
     * Loaded rows across all pages in display order; the adapter is built on it and tap positions
     * index into it.
     */
    List<Business_Activity_Lists_Bean> beanList=new ArrayList<>();

    @Override
    protected void init() {
        // As a field, the list would otherwise keep rows from an earlier init ahead of the new
        // page 1.
        beanList.clear();
        Activity_Application("-1",1);

        List_Whole.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Logs the tapped row's j_id, the same value passed on as the "id" extra.
                Log.e("全部id",""+ beanList.get(position).getJ_id());
                Intent intent=new Intent(getActivity(), Order_business_Details_Activity.class);
                intent.putExtra("id",beanList.get(position).getJ_id());
                startActivity(intent);
            }
        });

        Notice_Square_SmartRefresh.setOnRefreshListener(new SmartRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                switch (direction){
                    case TOP:
                        paging = 1;
                        // Clears the screen before page 1 returns; adapter can still be null if no
                        // page with rows has loaded yet.
                        beanList.clear();
                        if (adapter != null) adapter.notifyDataSetChanged();
                        subscriptions.clear();
                        Activity_Application("-1",1);
                        break;
                    case BOTTOM:
                        Log.e("页数", String.valueOf(paging));
                        // Asks for the page after the last one loaded.
                        Activity_Application("-1",paging + 1);
                        break;
                }
                // The spinner is hidden after a fixed 1000 ms, independent of the request.
                Notice_Square_SmartRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Notice_Square_SmartRefresh.setRefreshing(false);
                    }
                },1000);
            }
        });

    }

    /**
     * Requests one page for is_join and appends its rows to beanList. The parameter paging shadows
     * the field, which is set once the page loads.
     */
    public void Activity_Application(String is_join, int paging){
        // A single Date is formatted twice below, so the timestamp parameter and the signed string
        // agree.
        Date date=new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyyMMddHHmmss");
        // Without a stored token the empty string is sent and signed.
        String token=getActivity().getSharedPreferences("login_", getActivity().MODE_PRIVATE).getString("login_token","");
        RetrofitManager retrofitManager=new RetrofitManager();
        retrofitManager.to=token;
        Observable<ResponseBody> activity_application= retrofitManager.kangrooService.Business_Activity_Lists(paging,is_join,simpleDateFormat.format(date),MD5.getMD5("token="+token+"&timestamp="+simpleDateFormat.format(date)+"&key=YOUR_SIGN_KEY"));
        // The request runs on a new thread, and the result is handled on the main thread where the
        // list and views change.
        subscriptions.add(activity_application.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    try {
                        JSONObject jsonObject=new JSONObject(responseBody.string());
                        // Other codes are dropped silently, leaving paging unchanged.
                        if ((jsonObject.getString("code").equals("1"))){
                            // Also set for an empty page, so pulling up past the end keeps moving
                            // paging forward.
                            this.paging = paging;
                            // Rows are read from data.data; a missing key ends in the catch below.
                            JSONArray jsV=jsonObject.getJSONObject("data").getJSONArray("data");
                            for (int i=0;i<jsV.length();i++){
                                JSONObject jsonObject1=jsV.getJSONObject(i);
                                String mes=jsonObject1.toString();
                                Gson gson=new Gson();
                                // Each row is re-serialized and mapped by Gson onto the bean.
                                Business_Activity_Lists_Bean bean=gson.fromJson(mes,Business_Activity_Lists_Bean.class);
                                beanList.add(bean);
                                // Adapter creation sits in the loop, so an empty page rebinds
                                // nothing.
                                adapter=new Business_Activity_Application_List_Adapter(getActivity(), beanList);
                                List_Whole.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    } catch (Exception e) {
                        // Printed only; rows appended before the failure are kept.
                        e.printStackTrace();
                    }
                }, throwable -> {
                    // Request errors show a toast and change neither paging nor beanList.
                    Toast.makeText(getActivity(), "请连接网络", Toast.LENGTH_SHORT).show();
                }));
    }

}
