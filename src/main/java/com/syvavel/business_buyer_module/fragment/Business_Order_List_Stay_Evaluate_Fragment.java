/*
 * Shows a pull-to-refresh list of orders requested with status "4", one page at a time, and opens
 * an order's detail screen on tap. init loads page 1 and wires the tap and refresh listeners, and
 * both refresh directions call request. request signs the call, runs it off the main thread and
 * appends the parsed records to beanList on the main thread. beanList, paging and adapter are
 * shared by the listeners and the reply callback, and the list view shows beanList through the
 * adapter.
 */
package com.syvavel.business_buyer_module.fragment;

import android.content.Intent;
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

public class Business_Order_List_Stay_Evaluate_Fragment extends BaseFragment {

  List<Business_Order_Lists_Bean> beanList = new ArrayList<>();//订单列表
  /**
   * This is the page last loaded. It is set when a reply with code "1" arrives, and BOTTOM loads
   * count on from it.
   */
  public int paging = 1;//当前页数

  @BindView(R.id.List_Whole)
  ListViewForScrollView List_Whole;

  @BindView(R.id.Notice_Square_SmartRefresh)
  SmartRefreshView Notice_Square_SmartRefresh;
  /**
   * Rebuilt inside request's reply loop, always wrapping the same beanList; it stays null until a
   * reply with at least one record arrives.
   */
  Business_Mission_Details_Adapter adapter;

  @Override
  protected int getContentResourseId() {
    return R.layout.activity_mission_details;
  }

  @Override
  protected void init() {
    // Emptying the list first means page 1 starts from no rows.
    beanList.clear();
    request("4",1);
    List_Whole.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes beanList directly, because the adapter is built on that same list.
        Log.e("列表id", beanList.get(position).getTake_id());
        Intent intent = new Intent(getActivity(), Business_Order_Details_Activity.class);
        intent.putExtra("id", beanList.get(position).getTake_id());
        intent.putExtra("status", beanList.get(position).getStatus());
        startActivity(intent);
      }
    });
    Notice_Square_SmartRefresh.setOnRefreshListener(new SmartRefreshView.OnRefreshListener() {
      @Override
      public void onRefresh(SwipyRefreshLayoutDirection direction) {

        switch(direction){

          case TOP:

            //下拉刷新

            subscriptions.clear();
            // The shared subscriptions are cleared and the list emptied before page 1 is asked
            // for, and the adapter is told at once so the old rows disappear before the reply
            // comes in.
            beanList.clear();
            if (adapter != null) adapter.notifyDataSetChanged();
            request("4",1);

            break;

          case BOTTOM:

            //上拉加载更多
            Log.e("页数", String.valueOf(paging));
            // With paging at 2, this asks for page 3. paging only moves to 3 if that reply has
            // code "1"; otherwise the next pull asks for page 3 again.
            request("4",paging+1);

            break;

        }
        // The indicator is hidden after one second whatever the state of the request, because
        // nothing in the reply callback stops it.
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
   * Asks the server for one page of orders with the given status and appends the records to
   * beanList. The same date object is formatted for both the timestamp argument and the signed
   * string, so the two always match.
   */
  public void request(String status,int page){

    Date date = new Date(System.currentTimeMillis());
    // This pattern gives a 14-digit string running from the year down to the second.
    SimpleDateFormat formatter = new SimpleDateFormat ("yyyyMMddHHmmss");
    // An empty token is used if none was saved at login.
    String token =getActivity().getSharedPreferences("login_", getActivity().MODE_PRIVATE).getString("login_token", "");
    RetrofitManager mRetrofitManager = new RetrofitManager();
    mRetrofitManager.to = token;
    // The signature is the MD5 of the token, the timestamp and a fixed key string joined as
    // query-style pairs. The call runs on a new thread, and the result is delivered on the main
    // thread so the callback can touch views.
    subscriptions.add(mRetrofitManager.kangrooService.Business_Order_Lists(page,"",status,formatter.format(date),MD5.getMD5("token="+token+"&timestamp="+formatter.format(date)+"&key=API_SIGN_KEY")).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResponseBody>() {
      @Override
      public void call(ResponseBody responseBody) {
        try {
          JSONObject jsonObject = new JSONObject(responseBody.string());
          // Only code "1" is handled; any other code leaves the list and paging unchanged, with no
          // message.
          if (jsonObject.getString("code").equals("1")){
            // paging is set before the array is read, so a successful reply with an empty data
            // array still advances the page.
            paging = page;
            JSONObject jsonObject1 = jsonObject.getJSONObject("data");
            JSONArray jsonArray = jsonObject1.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
              JSONObject jsonRecords = jsonArray.getJSONObject(i);
              String records = jsonRecords.toString();
              Gson gson = new Gson();
              Business_Order_Lists_Bean bean = gson.fromJson(records, Business_Order_Lists_Bean.class);
              beanList.add(bean);
              // After the loop, the list view shows every record in beanList, old pages included;
              // an empty array leaves the previous adapter in place.
              adapter = new Business_Mission_Details_Adapter(getActivity(), beanList);
              List_Whole.setAdapter(adapter);
              adapter.notifyDataSetChanged();
            }
          }
        } catch (Exception e) {
          // A malformed body or missing "code" or "data" key lands here, and the rows added before
          // the failure stay in the list.
          e.printStackTrace();
        }
      }
    }, throwable -> {
      // Any error from the call itself, such as a network failure, shows a toast asking the user
      // to connect to the network.
      Toast.makeText(getActivity(), "请连接网络", Toast.LENGTH_SHORT).show();}
      ));
  }
}
