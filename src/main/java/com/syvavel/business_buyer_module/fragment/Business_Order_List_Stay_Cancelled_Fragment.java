/*
 * Shows a paged list of orders fetched with status "7", and opens Business_Order_Details_Activity,
 * passing take_id and status, for a tapped row. request sends a signed call; when the reply's code
 * is "1", it appends the returned entries to beanList, rebuilds the adapter over it, and records
 * the page in paging. Pulling down empties the list and reloads page 1, while pulling up asks for
 * the page after paging. In both cases the spinner is hidden after a fixed delay.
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

public class Business_Order_List_Stay_Cancelled_Fragment extends BaseFragment{

    @BindView(R.id.Notice_Square_SmartRefresh) SmartRefreshView Notice_Square_SmartRefresh;
    @BindView(R.id.List_Whole)  ListViewForScrollView List_Whole;
    /**
     * Rows in display order. The adapter is built over this same list, so a list position is also
     * an index here, and the click handler reads rows by it.
     */
    List<Business_Order_Lists_Bean> beanList=new ArrayList<>();
    Business_Mission_Details_Adapter adapter;
    /**
     * Page number of the last page loaded, starting at 1.
     */
    public int paging=1;

    @Override
    protected void init() {
        // Cleared first, so that a second init call does not keep rows from an earlier load.
        beanList.clear();
        request("7",1);
        List_Whole.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.e("列表id",beanList.get(position).getTake_id());
                Intent intent=new Intent(getActivity(),Business_Order_Details_Activity.class);
                intent.putExtra("id",beanList.get(position).getTake_id());
                intent.putExtra("status",beanList.get(position).getStatus());
                startActivity(intent);
            }
        });
        Notice_Square_SmartRefresh.setOnRefreshListener(new SmartRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                switch (direction) {
                    case TOP:
                        // 下拉刷新
                        subscriptions.clear();
                        beanList.clear();
                        // adapter stays null until a first page has arrived. Refreshing it here
                        // removes the old rows before page 1 comes back.
                        if (adapter != null) adapter.notifyDataSetChanged();
                        request("7",1);
                        break;
                    case BOTTOM:
                        // 上拉加载
                        Log.e("页数", String.valueOf(paging));
                        // Asks for one page past the last one loaded; for example, paging 2
                        // requests page 3.
                        request("7", paging+1);
                        break;
                }
                // Hides the spinner after 1000 ms on a fixed timer, not when the reply arrives, so
                // a slow reply fills the list after the spinner is gone.
                Notice_Square_SmartRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Notice_Square_SmartRefresh.setRefreshing(false);
                    }
                }, 1000);
            }
        });
    }
    public void request(String status,int page){
        // One Date is taken and formatted both for the signature and for the timestamp argument,
        // so the two always agree even if the clock's second ticks over between the two format
        // calls.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        SharedPreferences pref = getActivity().getSharedPreferences("login_", getActivity().MODE_PRIVATE);
        // The token is empty when none was saved, and the request is still sent with that empty
        // token.
        String token = pref.getString("login_token", "");
        RetrofitManager retrofitManager = new RetrofitManager();
        retrofitManager.to = token;
        // Signed text has the form "token=<token>&timestamp=<yyyyMMddHHmmss>&key=<key>". Its MD5
        // is sent alongside the plain timestamp.
        String sign_text=("token=" +token +"&timestamp="+timeStampFormat.format(date)+ "&key=" +"YOUR_SIGN_KEY");
        // The arguments are the page, an empty string, the status, the timestamp and the
        // signature. The call runs on a new thread and the reply is handled on the main thread,
        // where the list and adapter are changed.
        subscriptions.add(retrofitManager.kangrooService.Business_Order_Lists(page,"",status,timeStampFormat.format(date),MD5.getMD5(sign_text)).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseBody>() {
                    @Override
                    public void call(ResponseBody Response) {
                        try {
                            JSONObject jsonObject = new JSONObject(Response.string());
                            // A code other than "1" leaves both the list and paging as they were,
                            // and no message is shown.
                            if (jsonObject.getString("code").equals("1")) {
                                // Set only once the page has loaded, so a failed page is asked for again.
                                paging = page;
                                // Entries sit two levels down, under data and then data again. An
                                // empty array still counts as a loaded page: with paging at 2, a
                                // pull up that returns no entries sets paging to 3 and adds no
                                // rows.
                                JSONArray dataArray=jsonObject.getJSONObject("data").getJSONArray("data");
                                for (int i=0;i<dataArray.length();i++){
                                    JSONObject data=dataArray.getJSONObject(i);
                                    String dataString=data.toString();
                                    Gson gson=new Gson();
                                    Business_Order_Lists_Bean bean=gson.fromJson(dataString, Business_Order_Lists_Bean.class);
                                    beanList.add(bean);
                                    // A new adapter is made over the whole list after each entry,
                                    // so when the loop ends the list shows every row appended so
                                    // far.
                                    adapter=new Business_Mission_Details_Adapter(getActivity(),beanList);
                                    List_Whole.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        } catch (Exception e) {
                            // A reply that is not JSON, or that lacks an expected key, ends up
                            // here and is only printed. Rows added before the failure stay in the
                            // list.
                            e.printStackTrace();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any failure of the call itself shows this toast. paging is left
                        // unchanged, so the next pull up asks for the same page again.
                        Toast.makeText(getActivity(), "请连接网络", Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_mission_details;
    }
}
