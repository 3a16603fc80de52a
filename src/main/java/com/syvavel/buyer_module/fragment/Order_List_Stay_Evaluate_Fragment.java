/*
 * Shows a paged list of the user's orders fetched with status "4". Pulling down reloads page 1,
 * pulling up appends the next page, and tapping a row opens its details. init clears old rows,
 * loads page 1 and attaches both listeners. request signs each call with the saved login token and
 * a timestamp, runs it on a background thread, and on code "1" maps every JSON row into beanList.
 * The click handler, the adapters and request all work on that one list, and paging changes only
 * after a successful page.
 */
package com.syvavel.buyer_module.fragment;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import butterknife.BindView;

import com.cxh.smart_refreshview.SmartRefreshView;
import com.cxh.smart_refreshview.SwipyRefreshLayoutDirection;
import com.google.gson.Gson;
import com.syvavel.buyer_module.R;
import com.syvavel.buyer_module.R2;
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

import org.json.JSONArray;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//待评价
public class Order_List_Stay_Evaluate_Fragment extends BaseFragment {


    /**
     * Set by the matching _ViewBinding class after inflation; null before that and again after
     * unbind.
     */
    @BindView(R2.id.Notice_Square_SmartRefresh)         SmartRefreshView Notice_Square_SmartRefresh;//下拉刷新
    @BindView(R2.id.List_Whole)                              ListViewForScrollView List_Whole;//订单列表

    /**
     * Rows from every page loaded so far; each new adapter is given this list, and taps read rows
     * from it by position.
     */
    List<Mission_Details_Bean> beanList=new ArrayList<>();
    public int paging=1;

    /**
     * Stays null until a row is added, so the pull-down path checks it before calling
     * notifyDataSetChanged.
     */
    Mission_Details_Adapter adapter;


    @Override
    protected void init() {
        // Clears rows from an earlier run of init so page 1 does not appear twice.
        beanList.clear();
        // Every request from this fragment passes status "4".
        request("4",1);
        List_Whole .setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.e("列表id",beanList.get(position).getTake_id());
                Intent intent=new Intent(getActivity(), Order_List_Details_Activity.class);
                // The take id goes out as "id" and the row state as "status"; position is used
                // directly as the index into beanList.
                intent.putExtra("id",beanList.get(position).getTake_id());
                intent.putExtra("status",beanList.get(position).getState());
                startActivity(intent);
            }
        });

        Notice_Square_SmartRefresh     .setOnRefreshListener(new SmartRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                switch (direction){
                    case TOP:
                        // Pull-down drops any pending page and empties the list so page 1
                        // replaces everything. Pull-up appends the page after the last one loaded.
                        subscriptions.clear();
                        beanList.clear();
                        if (adapter != null) adapter.notifyDataSetChanged();
                        request("4",1);//下拉刷新

                        break;
                    case BOTTOM:
                        Log.e("页数",String .valueOf(paging));
                        // Example: with pages 1 to 3 loaded, paging is 3 and this asks for 4; a
                        // failed page 4 leaves paging at 3, so the next pull-up retries 4.
                        request("4",paging+1);//加载更多

                        break;
                }
                // The refresh spinner is stopped after 1000 ms for both directions, regardless of
                // whether the response has arrived.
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
     * Requests one 1-based page for the given status and appends the returned rows to beanList;
     * the third service argument is always an empty string.
     */
    public void request(String status,int page){
        Date date=new Date(System.currentTimeMillis());
        // Both uses of the formatter take the same Date, so the sent timestamp and the signed one
        // match as a 14-digit year-to-second string.
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyyMMddHHmmss");

        // Without a saved token the empty string is used, and the request is still signed and
        // sent.
        String token = getActivity().getSharedPreferences("login_", Context.MODE_PRIVATE).getString("login_token","");
        RetrofitManager retrofitManager=new RetrofitManager();
        retrofitManager.to = token;
        // The MD5 signature covers token, timestamp and a fixed key, joined in that order as
        // query-style pairs. The call runs on a new thread, and its result is delivered on the
        // main thread so views can be updated.
        subscriptions.add(retrofitManager.kangrooService.User_Order_Lists(page, status, "",simpleDateFormat.format(date),MD5.getMD5("token="+token+"&timestamp="+simpleDateFormat.format(date)+"&key=SIGN_KEY_PLACEHOLDER"))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    try {
                        JSONObject jsonObject = new JSONObject(responseBody.string());
                        // A different code, or no code field at all, changes neither beanList nor
                        // paging.
                        if (jsonObject.getString("code").equals("1")) {
                            // paging holds the last page loaded, so a failed page is asked for again.
                            paging=page;
                            // Rows are read from data.data; an empty array still advances paging
                            // and adds nothing.
                            JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("data");
                            for (int i=0;i<jsonArray.length();i++){
                                JSONObject object = jsonArray.getJSONObject(i);
                                String string = object.toString();
                                Gson gson = new Gson();
                                // Gson parses each row, and its create_time is read as a long and
                                // formatted by DateUtil for the list bean.
                                User_Order_Lists2_Bean userOrderListsBean = gson.fromJson(string, User_Order_Lists2_Bean.class);
                                Log.e("时间",userOrderListsBean.getCreate_time());
                                Mission_Details_Bean missionDetailsBean=new Mission_Details_Bean(userOrderListsBean.getGoods_img(),
                                        DateUtil.getDateToString(Long.parseLong(userOrderListsBean.getCreate_time())),
                                        userOrderListsBean.getUser_reward(),userOrderListsBean.getOrder_no(),userOrderListsBean.getStep_status(),
                                        userOrderListsBean.getStatus(),userOrderListsBean.getTake_id()
                                );
                                beanList.add(missionDetailsBean);
                                // A fresh adapter is built and set for each row added, so the
                                // final one covers all of beanList.
                                adapter=new Mission_Details_Adapter(getActivity(),beanList);
                                List_Whole.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            }

                        }
                    } catch (Exception e) {
                        // JSON or number-format errors end here; earlier rows of the page stay
                        // added, and paging is already updated.
                        e.printStackTrace();
                    }
                }, throwable ->{
                    // On a transport error only a short toast is shown; beanList and paging stay
                    // as they were.
                    Toast.makeText(getActivity(), "请连接网络", Toast.LENGTH_SHORT).show();
                }));
    }
    @Override
    protected int getContentResourseId() {
        // This is the same layout id that the other two order-list fragments return.
        return R.layout.activity_mission_details;
    }


}
