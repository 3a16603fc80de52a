/*
 * Retrieves the order entries for the filter value "3" and lists them in List_Whole. init clears
 * beanList and then calls Activity_Application. That method signs the stored login token and a
 * timestamp with MD5 and sends the request on a new thread. On the main thread, a reply with code
 * "1" has each of its items mapped through Gson to a Mission_Details_Bean and added to beanList,
 * and a fresh adapter is then attached.
 */
package com.syvavel.buyer_module.fragment;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.syvavel.buyer_module.R;
import com.syvavel.buyer_module.bean.Mission_Details_Bean;
import com.syvavel.buyer_module.bean.User_Order_Lists_Bean;
import com.syvavel.buyer_module.network.RetrofitManager;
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

public class Fragment_Mission_invitation_in extends BaseFragment {

    public Fragment_Mission_invitation_in() {
        // Required empty public constructor
    }
    @BindView(R.id.List_Whole)
    ListViewForScrollView List_Whole;

    Mission_Details_Adapter adapter;
    /**
     * Backing list for the adapter. Activity_Application only adds to it, so init clears it first
     * to prevent duplicate rows on a reload.
     */
    List<Mission_Details_Bean> beanList = new ArrayList<>();


    @Override
    protected int getContentResourseId() {
        return R.layout.activity_mission_details;
    }

    @Override
    protected void init() {
        beanList.clear();
        Activity_Application("3");
        List_Whole.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            }
        });
    }

    public void Activity_Application(String is_join){
        Date now = new Date(System.currentTimeMillis());
        // Gives fourteen digits of local time, from year to second. The same Date is formatted
        // twice, so the signed and the sent timestamps match.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        // An unset token reads as an empty string and is signed and sent regardless.
        String login_token = getActivity().getSharedPreferences("login_", Context.MODE_PRIVATE).getString("login_token", "");     //创建RetrofitManager对象，并将需要传达的参数传入
        RetrofitManager retrofitManager = new RetrofitManager();
        retrofitManager.to = login_token;        //注意使用Observable
        // The signed text is "token=<token>&timestamp=<yyyyMMddHHmmss>&key=<key>", and its MD5 is
        // the third call argument.
        String sign_text = "token="+login_token+"&timestamp=" + format.format(now) + "&key=" + "YOUR_SIGN_KEY";
        String sign = MD5.getMD5(sign_text);
        // The request runs on a new thread and its results are handled on the main thread, where
        // the view may be changed. The Subscription joins the inherited subscriptions collection.
        subscriptions.add(retrofitManager.kangrooService.Order_Apply_Lists(is_join, format.format(now),sign)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody->{
                    try {
                        JSONObject jsonObject = new JSONObject(responseBody.string());
                        String code = jsonObject.getString("code");
                        // Other codes are dropped with no change and no message.
                        if (code.equals("1")){
                            // The list is the "data" array inside the "data" object. A missing key
                            // throws JSONException, which the catch below handles.
                            JSONArray jsonData = jsonObject.getJSONObject("data").getJSONArray("data");
                            for (int i = 0; i < jsonData.length(); i++) {
                                JSONObject jsonObject1 = jsonData.getJSONObject(i);
                                String s1 = jsonObject1.toString();
                                Gson gson = new Gson();
                                User_Order_Lists_Bean bean = gson.fromJson(s1,User_Order_Lists_Bean.class);
                                // Long.parseLong fails on a non-numeric create_time. The loop then
                                // stops, rows already added stay and the adapter is not set.
                                // is_join is used twice.
                                Mission_Details_Bean b = new Mission_Details_Bean(bean.getGoods_img(), DateUtil.getDateToString(Long.parseLong(bean.getCreate_time())),
                                        bean.getGoods_price(), "",bean.getIs_join(), bean.getIs_join(), "0");
                                beanList.add(b);
                            }
                            if (jsonData.length() == 0){
                                Log.e("beanList长度",String.valueOf(beanList.size()));
                            }
                            Log.e("beanListF长度",String.valueOf(beanList.size()));
                            // Each successful reply attaches a new adapter over the same beanList.
                            adapter = new Mission_Details_Adapter(getActivity(), beanList);
                            List_Whole.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                    }

                },throwable -> Toast.makeText(getActivity(),"请连接网络",Toast.LENGTH_SHORT).show()));

    }
}
