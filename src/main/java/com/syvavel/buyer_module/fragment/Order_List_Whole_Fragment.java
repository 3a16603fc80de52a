/*
 * Shows the user's orders as a paged list loaded from the server with status "-1", and opens a
 * details screen when a row is tapped. init empties the list, loads page 1 and wires the tap and
 * pull-to-refresh listeners. Pulling down empties the list and reloads page 1, and pulling up asks
 * for the page after the last one that loaded. request signs each call with an MD5 of the token
 * and a timestamp and runs it off the main thread. It then parses the reply on the main thread and
 * appends rows to the shared beanList, which the adapter displays.
 */
package com.syvavel.buyer_module.fragment;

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

public class Order_List_Whole_Fragment extends BaseFragment {
    @BindView(R2.id.List_Whole)
    ListViewForScrollView List_Whole;
    @BindView(R2.id.Notice_Square_SmartRefresh)
    SmartRefreshView Notice_Square_SmartRefresh;
    Mission_Details_Adapter adapter;
    /**
     * Both the tap listener and request use this list, and the adapter is built on it, so a tapped
     * position indexes straight into it.
     */
    List<Mission_Details_Bean> beanList = new ArrayList<>();
    /**
     * Number of the last page that loaded. It starts at 1, so the first pull-up asks for page 2,
     * and after pages 1 to 3 have loaded the next one asks for page 4.
     */
    public int paging = 1;


    @Override
    protected void init() {
        beanList.clear();
        // The reply arrives asynchronously, so the list stays empty until page 1 has been parsed.
        request("-1", 1);//全部
        List_Whole.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Log.e("列表id", beanList.get(i).getTake_id());
                Intent intent = new Intent(getActivity(), Order_List_Details_Activity.class);
                // The tapped row's take_id goes out as extra "id" and its state as extra "status".
                intent.putExtra("id", beanList.get(i).getTake_id());
                intent.putExtra("status", beanList.get(i).getState());
                startActivity(intent);
            }
        });
        Notice_Square_SmartRefresh.setOnRefreshListener(new SmartRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                switch (direction){
                    case TOP:
                        // drops any pending page, so its rows don't land in the fresh list
                        subscriptions.clear();
                        beanList.clear();
                        // The adapter is null until a first reply with rows has been parsed, since
                        // only the response handler creates it.
                        if (adapter != null) adapter.notifyDataSetChanged();
                        request("-1",1);
                        break;
                    case BOTTOM:
                        Log.e("页数",String.valueOf(paging) );
                        // paging is not raised here, only when the reply succeeds.
                        request("-1",paging+1);
                        break;
                }

                // 一秒后结束刷新动画
                Notice_Square_SmartRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Notice_Square_SmartRefresh.setRefreshing(false);
                    }
                }, 1000);
            }
        });

    }

    public void request(String status, final int mpaging) {
        Date date = new Date(System.currentTimeMillis());
        // Fourteen digits from year to second, with no separators.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        SharedPreferences preferences = getActivity().getSharedPreferences("login_", getActivity().MODE_PRIVATE);
        // An empty token is used when none has been saved.
        String token = preferences.getString("login_token", "");
        RetrofitManager retrofitManager = new RetrofitManager();
        retrofitManager.to = token;
        // The arguments are page, status, an empty string, the timestamp and the signature. The
        // signature is the MD5 of "token=…&timestamp=…&key=…", built from the same Date as the
        // timestamp argument, so the two timestamps match. Adding the subscription lets a
        // pull-down clear cancel it.
        subscriptions.add(retrofitManager.kangrooService.User_Order_Lists(mpaging, status, "", sdf.format(date), MD5.getMD5("token=" + token + "&timestamp=" + sdf.format(date) + "&key=YOUR_SIGN_KEY"))
                .subscribeOn(Schedulers.newThread())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程中执行
                .subscribe(responseBody -> {
                    try {
                        JSONObject jsonObject = new JSONObject(responseBody.string());
                        // Any code other than the string "1" drops the reply without a message.
                        if (jsonObject.getString("code").equals("1")) {
                            // Set only when a page has loaded, so the next BOTTOM refresh asks
                            // for a failed page again.
                            paging=mpaging;
                            // The rows sit in the "data" array nested inside the "data" object.
                            JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("data");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                String s = jsonObject1.toString();
                                User_Order_Lists2_Bean bean = new Gson().fromJson(s, User_Order_Lists2_Bean.class);
                                Log.e("时间", bean.getCreate_time());
                                // create_time must hold a numeric string. A non-numeric one throws
                                // in Long.parseLong, which skips the rest of this page but keeps
                                // the rows already added.
                                Mission_Details_Bean beancj = new Mission_Details_Bean(bean.getGoods_img(), DateUtil.getDateToString(Long.parseLong(bean.getCreate_time())), bean.getUser_reward(), bean.getOrder_no(), bean.getStep_status(), bean.getStatus(), bean.getTake_id());
                                beanList.add(beancj);
                                // Rebuilding and reattaching the adapter after each row makes the
                                // list show every row gathered so far.
                                adapter = new Mission_Details_Adapter(getActivity(), beanList);
                                List_Whole.setAdapter(adapter);
                                adapter.notifyDataSetChanged();

                            }
                        }
                    } catch (Exception e) {
                        // Parse failures are only logged, and paging may already hold the new page
                        // number.
                        e.printStackTrace();
                    }
                }, throwable -> {
                    // On a network failure the list and paging stay unchanged, and the toast asks
                    // the user to connect to the network.
                    Toast.makeText(getActivity(), "请连接网络", Toast.LENGTH_SHORT).show();
                }));
    }


    @Override
    protected int getContentResourseId() {
        return R.layout.activity_mission_details;
    }

}
