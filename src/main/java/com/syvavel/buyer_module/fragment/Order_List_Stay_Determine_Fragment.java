/*
 * Shows the user's orders that the server returns for the status code "6", one page at a time, and
 * opens an order's details when its row is tapped. init sends the first request and sets up the
 * row click and pull-to-refresh listeners. request signs and sends the call, then on the main
 * thread turns each returned JSON row into a Mission_Details_Bean appended to beanList. The
 * listeners and the reply handler share beanList, adapter and paging, and the click handler needs
 * beanList to keep the same order as the list rows. Both bound views must be set before init runs,
 * because it uses them directly.
 */
package com.syvavel.buyer_module.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import butterknife.BindView;

import com.cxh.smart_refreshview.SmartRefreshView;
import com.cxh.smart_refreshview.SwipyRefreshLayoutDirection;
import com.google.gson.Gson;
import com.syvavel.buyer_module.R;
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

public class Order_List_Stay_Determine_Fragment extends BaseFragment {
    @BindView(R.id.List_Whole)
    ListViewForScrollView List_Whole;//订单列表
    /**
     * Backing list for the adapter. Rows are only appended, in reply order, and only init and a
     * top pull clear it.
     */
    List<Mission_Details_Bean> beanList = new ArrayList<>(); //新建一个beanlist
    /**
     * Stays null until the first row of a successful reply arrives; after that it always wraps
     * beanList.
     */
    Mission_Details_Adapter adapter;
    /**
     * Page number last loaded. It is set when its reply arrives with code "1", not when the
     * request is issued.
     */
    public int paging = 1;
    @BindView(R.id.Notice_Square_SmartRefresh)
    SmartRefreshView Notice_Square_SmartRefresh;
    @Override
    protected int getContentResourseId() {
        // The same layout as the other order-list fragments; it must contain both ids bound below.
        return R.layout.activity_mission_details;
    }
    @Override
    protected void init() {
        beanList.clear();
        // Clearing first means running init again does not keep rows from an earlier load.
        request("6",1);
        List_Whole.setOnItemClickListener((adapterView, view, i, l) -> {
            // i is the row position, which equals the index in beanList because rows reach both in
            // the same order.
            Log.e("列表id",beanList.get(i).getTake_id());
            Intent intent = new Intent(this.getActivity(), Order_List_Details_Activity.class);//附加id
            intent.putExtra("id",beanList.get(i).getTake_id());
            intent.putExtra("status",beanList.get(i).getState());
            startActivity(intent);
        });
        Notice_Square_SmartRefresh.setOnRefreshListener(new SmartRefreshView.OnRefreshListener() {

            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                switch (direction) {
                    case TOP:
                        // A pull from the top drops any pending page, discards loaded rows and
                        // reloads page 1. A pull from the bottom keeps them and appends the next
                        // page.
                        subscriptions.clear();
                        beanList.clear();
                        // The null check covers a top pull made before any reply has created the
                        // adapter.
                        if (adapter != null) adapter.notifyDataSetChanged();
                        request("6",1);
                        break;
                    case BOTTOM:
                        Log.e("页数",String.valueOf(paging));
                        // Example: after pages 1 and 2 load, paging is 2 and this asks for page 3;
                        // if that reply's code is not "1", paging stays 2 and the next bottom pull
                        // asks for page 3 again.
                        request("6",paging+1);
                        break;
                }
                // The spinner is hidden one second after every pull, whether or not the reply has
                // arrived.
                Notice_Square_SmartRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Notice_Square_SmartRefresh.setRefreshing(false);
                    }
                }, 1000);
            }
        });
    }
    public void request(String states, int pages){
        // This one Date is formatted twice below, once as the timestamp argument and once inside
        // the signature, so the two strings always match even if the clock ticks in between.
        Date date = new Date(System.currentTimeMillis());//获取当前时间
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");         //使用SimpleDateFormat格式化日期时间
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("login_", getActivity().MODE_PRIVATE);
        // With no stored token the empty string is sent and the request still goes out.
        String token = sharedPreferences.getString("login_token","");
        // Each call gets a new manager that carries this call's token in its to field.
        RetrofitManager retrofitManager = new RetrofitManager();
        retrofitManager.to=token;
        // The signature is the MD5 of "token=<token>&timestamp=<timestamp>&key=<key>", built in
        // exactly that order.
        subscriptions.add(retrofitManager.kangrooService.User_Order_Lists(pages,states,"",dateFormat.format(date),MD5.getMD5("token="+token+"&timestamp="+dateFormat.format(date)+"&key=YOUR_SIGN_KEY"))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    // This runs on the main thread because of observeOn, so the parsing and list
                    // updates share that thread with the click and refresh listeners set in init.
                    try {
                          // Any failure from here on jumps to the catch and leaves beanList with
                          // whatever rows were already added.
                          JSONObject jsonObject=new JSONObject(responseBody.string());
                          // Any other code leaves paging and beanList unchanged.
                          if(jsonObject.getString("code").equals("1")) {
                              // paging is set before any row is read, so an empty or partly broken
                              // page still counts as loaded; e.g. an empty page 4 sets paging to 4
                              // and the next bottom pull asks for page 5.
                              paging = pages;
                              JSONObject data = jsonObject.getJSONObject("data");
                              // The rows sit in the array nested under data.data.
                              JSONArray jsonArray = data.getJSONArray("data");
                              for (int i = 0; i < jsonArray.length(); i++) {
                                  JSONObject json = jsonArray.getJSONObject(i);
                                  String string = json.toString();
                                  Gson gson = new Gson();
                                  // Gson maps each row's JSON text onto the bean's fields.
                                  User_Order_Lists2_Bean user_order_lists2_bean = gson.fromJson(string, User_Order_Lists2_Bean.class);
                                  Log.e("时间", user_order_lists2_bean.getCreate_time());
                                  // create_time must be a decimal number string, or Long.parseLong
                                  // throws and the catch stops this page at that row; earlier rows
                                  // of the page stay in the list.
                                  Mission_Details_Bean bean = new Mission_Details_Bean(user_order_lists2_bean.getGoods_img(),
                                          DateUtil.getDateToString(Long.parseLong(user_order_lists2_bean.getCreate_time())),
                                          user_order_lists2_bean.getUser_reward(),
                                          user_order_lists2_bean.getOrder_no(),
                                          user_order_lists2_bean.getStep_status(),
                                          user_order_lists2_bean.getStatus(),
                                          user_order_lists2_bean.getTake_id());
                                  beanList.add(bean);
                                  // The adapter is rebuilt over the same beanList and attached
                                  // again after every row, so the list shows every row added so
                                  // far.
                                  adapter = new Mission_Details_Adapter(getActivity(), beanList);
                                  List_Whole.setAdapter(adapter);
                                  adapter.notifyDataSetChanged();
                              }
                          }
                    } catch (Exception e) {
                        // Parse errors are only logged; the user sees no message.
                        e.printStackTrace();
                    }
                }, throwable -> {
                    // Reached for errors raised before the reply handler, such as a failed
                    // connection; paging and beanList stay as they were.
                    Toast.makeText(getActivity(),"请连接网络",Toast.LENGTH_SHORT).show();
                }));
    }
}
