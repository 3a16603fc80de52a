/*
 * Shows a paged list of business activity records requested with is_join "2" in a ListView inside
 * a refresh view. init clears beanList, loads page 1 and wires two listeners. A tap opens
 * Order_business_Details_Activity with the tapped row's j_id; a pull-down reloads from page 1,
 * while a pull-up asks for paging + 1. Activity_Application signs the request, sends it on a new
 * thread, then on the main thread appends the parsed rows to beanList and rebinds the adapter. The
 * fields paging, beanList and adapter carry state between these steps.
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

public class Business_Mission_Apply_Success_Fragment extends BaseFragment {
    @Override
    protected int getContentResourseId() {
        return R.layout.activity_mission_details;
    }


    @BindView(R.id.List_Whole)
    ListView List_Whole;

    Business_Activity_Application_List_Adapter adapter;

    /**
     * Number of the last page that came back with code "1". It starts at 1, is reset to 1 on
     * pull-down, and is otherwise changed only in the success branch, so after a failed request
     * the next pull-up asks for the same page again. Example: once pages 1 and 2 have loaded,
     * paging is 2 and a pull-up requests page 3.
     */
    public int paging = 1;

    @BindView(R.id.Notice_Square_SmartRefresh)
    SmartRefreshView Notice_Square_SmartRefresh;

    /**
     * Rows in display order, kept across pages; the adapter wraps this list and the click listener
     * indexes it by position.
     */
    List<Business_Activity_Lists_Bean> beanList = new ArrayList<>();

    @Override
    protected void init() {
        // beanList is a field, so rows left from an earlier init would otherwise be shown again
        // ahead of page 1.
        beanList.clear();
        Activity_Application("2", 1);

        List_Whole.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), Order_business_Details_Activity.class);
                // The ListView position is a valid index into beanList because the adapter is
                // built on that same list.
                intent.putExtra("id", beanList.get(position).getJ_id());
                startActivity(intent);
            }
        });

        Notice_Square_SmartRefresh.setOnRefreshListener(new SmartRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                switch (direction) {
                    case TOP:
                        paging = 1;
                        // Emptying the list and notifying clears the screen before page 1 returns;
                        // adapter stays null until a page with rows has loaded, hence the check.
                        beanList.clear();
                        if (adapter != null) adapter.notifyDataSetChanged();
                        subscriptions.clear();
                        Activity_Application("2", 1);
                        break;
                    case BOTTOM:
                        Log.e("页数", String.valueOf(paging));
                        // Asks for the page after the last one loaded.
                        Activity_Application("2", paging + 1);
                        break;
                }
                // Stops the spinner after a fixed 1000 ms in both directions, whether or not the
                // response has arrived.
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
     * Fetches one page filtered by is_join and appends any returned rows to beanList. The
     * parameter paging shadows the field of the same name, which is set once the page loads.
     */
    public void Activity_Application(String is_join, int paging) {
        // One Date feeds both format calls below, so the timestamp sent and the timestamp signed
        // are the same string.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        // With no stored token, the empty string is both sent and signed.
        String token = getActivity().getSharedPreferences("login_", getActivity().MODE_PRIVATE).getString("login_token", "");
        RetrofitManager retrofitManager = new RetrofitManager();
        retrofitManager.to = token;
        // The signature is the MD5 of "token=<token>&timestamp=<timestamp>&key=<key>". The order
        // of the three pairs is part of what gets hashed.
        Observable<ResponseBody> activity_application = retrofitManager.kangrooService.Business_Activity_Lists(paging, is_join, simpleDateFormat.format(date), MD5.getMD5("token=" + token + "&timestamp=" + simpleDateFormat.format(date) + "&key=YOUR_SIGN_KEY"));
        // The request runs on a new thread and the handler on the main thread, so beanList, the
        // adapter and the ListView are touched only from the UI thread.
        subscriptions.add(activity_application.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    try {
                        JSONObject jsonObject = new JSONObject(responseBody.string());
                        // Any other code is dropped without a message, and paging keeps its value.
                        if ((jsonObject.getString("code").equals("1"))) {
                            // Set even when the page is empty. If page 4 comes back with code "1"
                            // and no rows, paging still becomes 4, so the next pull-up asks for 5.
                            this.paging = paging;
                            // A missing data key throws JSONException, which the catch below only
                            // prints.
                            JSONArray jsV = jsonObject.getJSONObject("data").getJSONArray("data");
                            for (int i = 0; i < jsV.length(); i++) {
                                JSONObject jsonObject1 = jsV.getJSONObject(i);
                                String mes = jsonObject1.toString();
                                Gson gson = new Gson();
                                // Each element is turned back into a JSON string and mapped onto
                                // Business_Activity_Lists_Bean by Gson.
                                Business_Activity_Lists_Bean bean = gson.fromJson(mes, Business_Activity_Lists_Bean.class);
                                beanList.add(bean);
                                // Because the adapter is created and set inside the loop, an empty
                                // page rebinds nothing.
                                adapter = new Business_Activity_Application_List_Adapter(getActivity(), beanList);
                                List_Whole.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    } catch (Exception e) {
                        // Parse failures are only printed, and rows appended before the failure
                        // stay in beanList.
                        e.printStackTrace();
                    }
                }, throwable -> {
                    // Request errors end here with a toast; paging and beanList are left
                    // unchanged.
                    Toast.makeText(getActivity(), "请连接网络", Toast.LENGTH_SHORT).show();
                }));
    }

}
