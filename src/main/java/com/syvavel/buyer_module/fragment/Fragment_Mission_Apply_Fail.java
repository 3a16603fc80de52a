/*
 * Lists the user's order applications for join state "1" in a ListViewForScrollView. init clears
 * beanList and calls Activity_Application, which sends a signed Order_Apply_Lists request and
 * keeps the subscription in the subscriptions collection from BaseFragment. When the reply has
 * code "1", each element of the nested data array becomes a Mission_Details_Bean and the list is
 * shown through a new Mission_Details_Adapter. Any other code leaves the list unchanged, a parse
 * error only prints a stack trace, and a failed request shows a toast.
 */
package com.syvavel.buyer_module.fragment;

import android.content.SharedPreferences;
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

public class Fragment_Mission_Apply_Fail extends BaseFragment{
    //任务列表
    @BindView(R.id.List_Whole)
    ListViewForScrollView List_Whole;
    //适配器
    Mission_Details_Adapter adapter;
    /**
     * beanList lives as long as the fragment; only init clears it, so calling Activity_Application
     * on its own appends to whatever is already there.
     */
    List<Mission_Details_Bean> beanList=new ArrayList<>();
    @Override
    protected int getContentResourseId() {
        return R.layout.activity_mission_details;
    }
    @Override
    protected void init() {
        // The list is cleared before the request so that a repeated init starts from an empty list
        // instead of appending a second copy.
        beanList.clear();
        Activity_Application("1");
        List_Whole.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            }
        });
    }
    public void Activity_Application(String Join_State){
        Date date= new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        //得到token
        SharedPreferences sp=getActivity().getSharedPreferences("login_",getActivity().MODE_PRIVATE);
        String token=sp.getString("login_token","");
        RetrofitManager retrofitManager=new RetrofitManager();
        retrofitManager.to=token;
        // The signature is the MD5 of "token=…&timestamp=…&key=…", with the same formatted
        // timestamp that is passed as a parameter.
        subscriptions.add(retrofitManager.kangrooService.Order_Apply_Lists(Join_State,simpleDateFormat.format(date), MD5.getMD5("token="+token+"&timestamp="+simpleDateFormat.format(date)+"&key="+"SIGN_KEY_PLACEHOLDER"))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    try {
                        JSONObject jsonObject=new JSONObject(res.string());
                        // getString turns a numeric code into text too, so both "1" and 1 in the
                        // reply pass this check.
                        if(jsonObject.getString("code").equals("1")){
                            JSONObject jsonObjectData = jsonObject.getJSONObject("data");
                            // The array sits one level down, as in
                            // {"code":"1","data":{"data":[…]}}; if either level is missing, a
                            // JSONException is thrown and caught below.
                            JSONArray data = jsonObjectData.getJSONArray("data");
                            for(int i = 0; i<data.length(); i++) {
                                JSONObject jsonObjectData_OBJ = data.getJSONObject(i);
                                String data_OBJ = jsonObjectData_OBJ.toString();
                                Gson gson = new Gson();
                                // Each element is turned back into text and parsed by Gson into
                                // User_Order_Lists_Bean.
                                User_Order_Lists_Bean user_order_lists_bean = gson.fromJson(data_OBJ, User_Order_Lists_Bean.class);
                                //构造实体类
                                Mission_Details_Bean mission_details_bean = new Mission_Details_Bean(user_order_lists_bean.getGoods_img(),DateUtil.getDateToString(Long.parseLong(user_order_lists_bean.getCreate_time())),user_order_lists_bean.getGoods_price(),"",user_order_lists_bean.getIs_join(),user_order_lists_bean.getIs_join(),"0");
                                beanList.add(mission_details_bean);
                            }
                            // An empty array only logs; the adapter is still set below, so the
                            // list shows empty.
                            if(data.length()==0){
                                Log.e("beanList长度",String.valueOf(beanList.size()));
                            }
                            Log.e("beanListF长度",String.valueOf(beanList.size()));
                            // Each reply creates a new adapter around the same beanList instance.
                            adapter=new Mission_Details_Adapter(getActivity(),beanList);
                            List_Whole.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                },ex->Toast.makeText(getActivity(),"请连接网络",Toast.LENGTH_SHORT).show()));
    }
}
