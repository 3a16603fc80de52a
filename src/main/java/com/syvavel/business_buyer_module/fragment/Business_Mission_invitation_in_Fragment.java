/*
 * Shows a pull-to-refresh list of business activity entries requested with is_join "3", one page
 * at a time, and opens a detail screen for a tapped entry. init loads page 1, then wires the item
 * click and the refresh listener. A TOP pull resets paging, empties beanList, refreshes the view,
 * clears subscriptions and loads page 1 again. A BOTTOM pull asks for the page after paging. Each
 * request made by Activity_Application is signed and added to subscriptions; a code "1" response
 * sets paging to the requested page and appends its entries to beanList.
 */
package com.syvavel.business_buyer_module.fragment;

import android.content.Context;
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

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class Business_Mission_invitation_in_Fragment extends BaseFragment {

    @BindView(R.id.List_Whole)
            ListView List_Whole;
    @BindView(R.id.Notice_Square_SmartRefresh)
    SmartRefreshView Notice_Square_SmartRefresh;
    /**
     * Rebuilt for every parsed entry in the response handler; it is null until the first entry has
     * been parsed.
     */
    Business_Activity_Application_List_Adapter adapter;
    /**
     * Holds the page last loaded. TOP resets it to 1, a page that loads sets it, and BOTTOM asks
     * for the one after it.
     */
    public int paging = 1;

    /**
     * Holds entries from every loaded page in order; a list view position is used directly as an
     * index into it.
     */
    List<Business_Activity_Lists_Bean> beanList =new ArrayList<>();

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_mission_details;
    }


    @Override
    protected void init() {
        // Cleared first so the first page starts from an empty list.
        beanList.clear();
        Activity_Application("3",1);
        List_Whole.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getActivity(),Order_business_Details_Activity.class);
                // beanList.get(i) matches the tapped row because the adapter was created over this
                // same list.
                intent.putExtra("id",beanList.get(i).getJ_id());
                startActivity(intent);
            }

        });


        Notice_Square_SmartRefresh.setOnRefreshListener(new SmartRefreshView.OnRefreshListener() {

            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                switch (direction) {
                    case TOP:
                        paging = 1;
                        beanList.clear();
                        // Makes the view drop rows that beanList no longer holds. The null check
                        // covers a pull made before any entry has loaded.
                        if (adapter != null) adapter.notifyDataSetChanged();
                        // The inherited subscriptions collection is cleared before the new page-1
                        // request is added to it.
                        subscriptions.clear();
                        Activity_Application("3",1);
                        break;
                    case BOTTOM:
                        Log.e("页数",String.valueOf(paging));
                        // Asks for paging + 1 without changing paging. For example, paging 4
                        // requests page 5, and paging becomes 5 only on a code "1" reply.
                        Activity_Application("3",paging + 1);
                        break;
                }
                // The refresh indicator is turned off one second after any pull, independent of
                // the request.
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
     * Fetches one page for the given is_join value and appends its entries to beanList without
     * replacing earlier ones. Callers clear beanList first when they want to start over.
     */
    public void Activity_Application(String is_join,int page)
    {
        // The single Date feeds both the timestamp argument and the signed string, so they always
        // carry the same value.
        Date timestamp = new Date(System.currentTimeMillis());
        SimpleDateFormat sf = new SimpleDateFormat("yyyyMMddHHmmss");
        //SharedPreferences的使用，读取。
        SharedPreferences pref = getActivity().getSharedPreferences("login_", Context.MODE_PRIVATE);
        String token=(pref.getString("login_token", ""));
        // Each call builds its own manager and passes the current token through the to field.
        RetrofitManager mRetrofitManager=new RetrofitManager();
        mRetrofitManager.to=token;
        // The sign is MD5 of "token=…&timestamp=…&key=…" in this order. Changing the order,
        // separators or key changes the hash.
        subscriptions.add(mRetrofitManager.kangrooService.Business_Activity_Lists(
                page,is_join,sf.format(timestamp), MD5.getMD5("token="+token+"&timestamp="+sf.format(timestamp)+"&"+"key="+"YOUR_SIGN_KEY")
        )
                //订阅在新的线程
                .subscribeOn(Schedulers.newThread())
                //订阅完成后的处理在主线程进行
                .observeOn(AndroidSchedulers.mainThread())
                //结果处理
                .subscribe(new Action1<ResponseBody>() {
                               @Override
                               public void call(ResponseBody result) {
                                   try
                                   {
                                       // The whole body is read as text. Malformed JSON or a
                                       // missing code or data.data key throws into the catch
                                       // below.
                                       JSONObject jsonObject = new JSONObject(result.string());
                                       String code= jsonObject.getString("code");
                                       // Any code other than "1" is ignored, so paging, beanList
                                       // and the view stay as they were.
                                       if (code.equals("1"))
                                       {
                                           // Recorded before parsing, so an empty page still
                                           // counts as loaded and a parsing exception afterwards
                                           // leaves the new value in place.
                                           paging = page;
                                           JSONArray array= jsonObject.getJSONObject("data").getJSONArray("data");
                                           // Each array element is converted back to a string and
                                           // mapped by Gson into a bean; an empty array appends
                                           // nothing.
                                           for (int i = 0; i < array.length(); i++) {
                                               JSONObject obj= array.getJSONObject(i);
                                               //解析数据
                                               String data = obj.toString();
                                               Gson gson = new Gson();
                                               Business_Activity_Lists_Bean bean=gson.fromJson(data, Business_Activity_Lists_Bean.class);
                                               beanList.add(bean);
                                               // Creating and attaching a fresh adapter after each
                                               // entry means the view shows all of beanList when
                                               // the loop ends.
                                               adapter = new Business_Activity_Application_List_Adapter(getActivity(), beanList);
                                               List_Whole.setAdapter(adapter);
                                               adapter.notifyDataSetChanged();
                                           }
                                       }
                                   }catch (Exception e)
                                   {
                                       // A failure partway through keeps the entries that were
                                       // appended before it.
                                       e.printStackTrace();
                                   }
                               }
                           },
                        new Action1<Throwable>()  {
                            // Errors only produce a toast; because paging is unchanged, the next
                            // BOTTOM pull asks for the same page again.
                            @Override
                            public void call(Throwable throwable) {
                                // 请求报错
                                Toast.makeText(getActivity(),"请连接网络",Toast.LENGTH_SHORT).show();
                            }
                        }));


    }
}
