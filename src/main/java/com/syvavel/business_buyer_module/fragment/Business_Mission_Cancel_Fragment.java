/*
 * Lists business activity records requested with is_join "5", page by page, in a ListView inside a
 * refresh view. init empties beanList, asks for page 1, opens Order_business_Details_Activity with
 * a row's j_id when that row is tapped, and handles refresh gestures. A pull-down starts again at
 * page 1, and a pull-up requests paging + 1. Activity_Application signs and sends the request off
 * the main thread, then appends the parsed rows on the main thread and rebinds the adapter.
 * paging, beanList and adapter are the state these steps share.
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

public class Business_Mission_Cancel_Fragment extends BaseFragment {
    @Override
    protected int getContentResourseId() {
        return R.layout.activity_mission_details;
    }


    @BindView(R.id.List_Whole)
    ListView List_Whole;

    Business_Activity_Application_List_Adapter adapter;

    /**
     * Last page number that returned code "1". It is reset to 1 on pull-down and otherwise set
     * only on success. Example: with pages 1 to 3 loaded, paging is 3 and a pull-up asks for page
     * 4; if page 4 fails, the next pull-up asks for page 4 again.
     */
    public int paging =1 ;

    @BindView(R.id.Notice_Square_SmartRefresh)
    SmartRefreshView Notice_Square_SmartRefresh;

    /**
     * Holds every loaded row in display order; the adapter shows this list and the click listener
     * reads it by position.
     */
    List<Business_Activity_Lists_Bean> beanList=new ArrayList<>();

    @Override
    protected void init() {
        // The list is a field, so without this rows from an earlier init would reappear before
        // page 1.
        beanList.clear();
        Activity_Application("5",1);

        List_Whole.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(getActivity(), Order_business_Details_Activity.class);
                // The position maps straight to beanList because the adapter wraps the same list.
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
                        // Clears the shown rows before page 1 reloads; adapter is null until a
                        // page with rows has loaded.
                        beanList.clear();
                        if (adapter != null) adapter.notifyDataSetChanged();
                        subscriptions.clear();
                        Activity_Application("5",1);
                        break;
                    case BOTTOM:
                        Log.e("页数", String.valueOf(paging));
                        // Asks for the page after the last one loaded.
                        Activity_Application("5",paging + 1);
                        break;
                }
                // The spinner is stopped after 1000 ms either way, not when the response arrives.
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
     * Loads one page for the given is_join and appends the rows. The paging parameter hides the
     * field with the same name, which is set once the page loads.
     */
    public void Activity_Application(String is_join,int paging){
        // Both format calls use this one Date, so the sent timestamp matches the signed one.
        Date date=new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyyMMddHHmmss");
        // An absent token falls back to the empty string, which is then sent and signed.
        String token=getActivity().getSharedPreferences("login_", getActivity().MODE_PRIVATE).getString("login_token","");
        RetrofitManager retrofitManager=new RetrofitManager();
        retrofitManager.to=token;
        Observable<ResponseBody> activity_application=retrofitManager.kangrooService.Business_Activity_Lists(paging,is_join,simpleDateFormat.format(date),MD5.getMD5("token="+token+"&timestamp="+simpleDateFormat.format(date)+"&key=YOUR_SIGN_KEY"));
        // Work is done on a new thread and the result handled on the main thread, where the list
        // and views are updated.
        subscriptions.add(activity_application.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    try {
                        JSONObject jsonObject=new JSONObject(responseBody.string());
                        // Responses with any other code are ignored without notice, and paging
                        // stays put.
                        if ((jsonObject.getString("code").equals("1"))){
                            // Recorded even if the page has no rows, so a pull-up past the end
                            // still moves paging forward by one.
                            this.paging = paging;
                            // The rows live under data.data; a missing key is caught and printed
                            // below.
                            JSONArray jsV=jsonObject.getJSONObject("data").getJSONArray("data");
                            for (int i=0;i<jsV.length();i++){
                                JSONObject jsonObject1=jsV.getJSONObject(i);
                                String mes=jsonObject1.toString();
                                Gson gson=new Gson();
                                // Gson maps each element, passed back through its JSON string,
                                // onto the bean.
                                Business_Activity_Lists_Bean bean=gson.fromJson(mes,Business_Activity_Lists_Bean.class);
                                beanList.add(bean);
                                // The adapter is rebuilt and set per row, so a page with no rows
                                // leaves the ListView binding as it was.
                                adapter=new Business_Activity_Application_List_Adapter(getActivity(), beanList);
                                List_Whole.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            }
                        }

                    } catch (Exception e) {
                        // Only printed; any rows added before the exception remain in beanList.
                        e.printStackTrace();
                    }
                }, throwable -> {
                    // Request failures only show a toast; paging and beanList do not change.
                    Toast.makeText(getActivity(), "请连接网络", Toast.LENGTH_SHORT).show();
                }));
    }

}
