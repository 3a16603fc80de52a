/*
 * Shows one friend's basic profile: on init it reads "id" and "user_id" from the fragment
 * arguments, sends a signed Show_Detail request built from the stored login token and a timestamp,
 * and fills the three bound text views from the "data" object of the reply. The request runs on a
 * new thread and the reply is handled on the main thread. A parse failure only prints a stack
 * trace, while a failed request shows a "connect to network" toast.
 */
package com.syvavel.buyer_module.fragment;

import android.content.SharedPreferences;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.syvavel.buyer_module.R;
import com.syvavel.buyer_module.bean.Show_Detail_Bean;
import com.syvavel.buyer_module.network.RetrofitManager;
import com.syvavel.buyer_module.util.MD5;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Fragment_Friends_Basic_Information extends BaseFragment{
    @BindView(R.id.Text_id)//ID
    TextView Text_id;
    @BindView(R.id.Text_Area)//城市
    TextView Text_Area;
    @BindView(R.id.Text_Height_Weight)//身高体重
    TextView Text_Height_Weight;

    @Override
    protected int getContentResourseId() {
        return R.layout.friends_basic_information;
    }

    @Override
    protected void init() {
        // Both arguments are cast to String, so the caller must store them as strings; if no
        // arguments bundle was set, getArguments() is null and init throws before any request is
        // made.
        String id = (String) getArguments().get("id");
        String user_id = (String) getArguments().get("user_id");

        // The one Date is formatted twice with the same 14-digit pattern, once as the timestamp
        // parameter and once inside the signature, so both hold the same second.
        Date date= new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        //得到token
        SharedPreferences sp=getActivity().getSharedPreferences("login_",getActivity().MODE_PRIVATE);
        // The token comes from the private "login_" preferences and falls back to an empty string
        // when none was saved; it is both set on the manager and mixed into the signature.
        String token=sp.getString("login_token","");
        RetrofitManager retrofitManager=new RetrofitManager();
        retrofitManager.to=token;
        // The signature is the MD5 of "token=<token>&timestamp=<timestamp>&key=<key>" in exactly
        // that order, so changing the order or the separators changes the hash.
        retrofitManager.kangrooService.Show_Detail(user_id,id,simpleDateFormat.format(date), MD5.getMD5("token="+token+"&timestamp="+simpleDateFormat.format(date)+"&key="+"SIGN_KEY_PLACEHOLDER"))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    try {
                        JSONObject jsonObject=new JSONObject(res.string());
                        // "data" is read back as JSON text and parsed again by Gson into
                        // Show_Detail_Bean.
                        String  data=jsonObject.getString("data");
                        Gson gson = new Gson();
                        Show_Detail_Bean show_detail_bean=gson.fromJson(data,Show_Detail_Bean.class);
                        Log.e("昵称",show_detail_bean.getUser_nickname());
                        Text_id.setText(show_detail_bean.getId());
                        Text_Area.setText(show_detail_bean.getArea());
                        // Height and weight are joined with fixed units, so 170 and 60 become
                        // "170CM/60kG".
                        Text_Height_Weight.setText(show_detail_bean.getHeight()+"CM/"+show_detail_bean.getWeight()+"kG");
                        Log.e("data",data);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                },ex->Toast.makeText(getActivity(),"请连接网络",Toast.LENGTH_SHORT).show());
    }
}
