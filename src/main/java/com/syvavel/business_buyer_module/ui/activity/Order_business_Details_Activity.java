/*
 * Loads one record's detail for the id passed in the launching intent, shows it in the bound
 * views, and lets the user send one of two status updates for that id. init signs a request with
 * the stored login token and a fresh timestamp. It parses the response's "data" object into bean
 * and the nested "task_detail" object into bean_task, then fills the views. Text_Ok and Text_No
 * send the same update call with status "2" and "1" and show the server's "msg" in a Down_Dialog.
 * Each request runs on a new thread, its result is handled on the main thread, and any request
 * error shows a toast. Text_Buyer_Show needs init's response to have parsed first.
 */
package com.syvavel.business_buyer_module.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.syvavel.business_buyer_module.R2;
import com.syvavel.business_buyer_module.bean.Business_Activity_Detail_Bean;
import com.syvavel.buyer_module.R;
import com.syvavel.buyer_module.bean.user_order_detail_bean;
import com.syvavel.buyer_module.network.RetrofitManager;
import com.syvavel.buyer_module.ui.activity.BaseActivity;
import com.syvavel.buyer_module.ui.activity.Home_Friends2_Activity;
import com.syvavel.buyer_module.util.Down_Dialog;
import com.syvavel.buyer_module.util.MD5;
import com.syvavel.buyer_module.widget.MyImageView;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Order_business_Details_Activity extends BaseActivity {

    @BindView(R2.id.MyImage_Avatar)
    MyImageView MyImage_Avatar;
    @BindView(R2.id.Text_J_Id)
    TextView Text_J_Id;
    @BindView(R2.id.Text_User_Reward)
    TextView Text_User_Reward;
    @BindView(R2.id.Text_Keyword)
    TextView Text_Keyword;
    @BindView(R2.id.Text_Count)
    TextView Text_Count;
    @BindView(R2.id.Text_Goods_Price)
    TextView Text_Goods_Price;
    @BindView(R2.id.Text_Applicant)
    TextView Text_Applicant;
    @BindView(R2.id.Text_Shop)
    TextView Text_Shop;
    @BindView(R2.id.Text_Goods_Url)
    TextView Text_Goods_Url;
    @BindView(R2.id.Text_Commodity_Id)
    TextView Text_Commodity_Id;
    @BindView(R2.id.Text_Content)
    WebView Text_Content;
    @BindView(R2.id.MyImage_Goods_Img)
    MyImageView MyImage_Goods_Img;
    @BindView(R2.id.Text_Apply_Time)
    TextView Text_Apply_Time;
    @BindView(R2.id.Text_User_Nickname)
    TextView Text_User_Nickname;
    @BindView(R2.id.Text_Ok)
    TextView Text_Ok;
    @BindView(R2.id.Text_No)
    TextView Text_No;
    @BindView(R2.id.Text_Single)
    TextView Text_Single;
    /**
     * Null until init's response parses the "task_detail" object; only init reads it.
     */
    user_order_detail_bean.task_detail bean_task=null;

    /**
     * Null until the detail response in init parses. Text_Buyer_Show reads it and does nothing
     * while it is null.
     */
    Business_Activity_Detail_Bean bean=null;



    /**
     * Sends the intent's id with status "2". Text_No repeats these steps with "1", so a change to
     * the signing or the dialog must be made in both.
     */
    @OnClick(R2.id.Text_Ok)
    public void Text_Ok(){
        String timestamp="";
        String sign="";

        // Null when the intent carries no "id" extra. It is sent with the request but is not part
        // of the signed string.
        String id=this.getIntent().getStringExtra("id");
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        // Gives 14 digits (year, month, day, then hour on a 24-hour clock, minute, second) in the
        // device's default time zone. The value is rebuilt on every click, so each request gets
        // its own signature.
        timestamp = format.format(date);

        SharedPreferences sp1=getSharedPreferences("login_", MODE_PRIVATE);
        // Empty when no token has been stored under "login_token".
        String token=sp1.getString("login_token","");

        RetrofitManager rm=new RetrofitManager();
        rm.to = token;
        // Only the token and the timestamp go into the MD5 input, in this order and joined as
        // shown. The id and the status value are not covered by it.
        sign= MD5.getMD5("token="+token+"&timestamp="+timestamp+"&key=SIGN_KEY_PLACEHOLDER");
        // The request runs on a fresh thread, and both callbacks run on the main thread, so they
        // can touch views and show dialogs.
        rm.kangrooService.Business_Activity_Update(id,"2",timestamp,sign).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((ResponseBody responseBody1) -> {
                    try {
                        JSONObject jsonObject1 = null;
                        // Reads the whole body as text. An IOException, or a JSONException from a
                        // body that is not a JSON object, goes to the catch, which only logs it,
                        // so no dialog appears.
                        jsonObject1 = new JSONObject(responseBody1.string());
                        // Throws when "msg" is missing, which also ends in the catch.
                        String msg = jsonObject1.getString("msg");

                        // A new dialog is created for every response, so repeated clicks can stack
                        // dialogs.
                        Down_Dialog down_dialog = new Down_Dialog(Order_business_Details_Activity.this);
                        down_dialog.show();
                        down_dialog.Text_down_Name(msg);
                        // Both dialog buttons only dismiss it. These ids come from buyer_module's
                        // R, not the R2 used for this screen's bindings.
                        down_dialog.getWindow().findViewById(R.id.on_).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                down_dialog.dismiss();
                            }
                        });
                        down_dialog.getWindow().findViewById(R.id.ok_).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                down_dialog.dismiss();
                            }
                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, (Throwable throwable) -> {
                    // Runs for any error the request emits, not only a lost connection, and always
                    // shows the same fixed text.
                    Toast.makeText(Order_business_Details_Activity.this,"请连接网络",Toast.LENGTH_SHORT).show();
                });
    }


    /**
     * Same flow as Text_Ok, but it sends status "1".
     */
    @OnClick(R2.id.Text_No)
    public void Text_No(){
        String timestamp="";
        String sign="";

        String id=this.getIntent().getStringExtra("id");
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        timestamp = format.format(date);

        SharedPreferences sp1=getSharedPreferences("login_", MODE_PRIVATE);
        String token=sp1.getString("login_token","");

        RetrofitManager rm=new RetrofitManager();
        rm.to = token;
        sign= MD5.getMD5("token="+token+"&timestamp="+timestamp+"&key=SIGN_KEY_PLACEHOLDER");
        rm.kangrooService.Business_Activity_Update(id,"1",timestamp,sign).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((ResponseBody responseBody1) -> {
                    try {
                        JSONObject jsonObject1 = null;
                        jsonObject1 = new JSONObject(responseBody1.string());
                        String msg = jsonObject1.getString("msg");

                        Down_Dialog down_dialog = new Down_Dialog(Order_business_Details_Activity.this);
                        down_dialog.show();
                        down_dialog.Text_down_Name(msg);
                        down_dialog.getWindow().findViewById(R.id.on_).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                down_dialog.dismiss();
                            }
                        });
                        down_dialog.getWindow().findViewById(R.id.ok_).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                down_dialog.dismiss();
                            }
                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, (Throwable throwable) -> {
                    Toast.makeText(Order_business_Details_Activity.this,"请连接网络",Toast.LENGTH_SHORT).show();
                });
    }

    @OnClick(R2.id.Image_Sign_Out)
    public void Text_Return(){
        this.finish();
    }


    /**
     * Reads the user id from bean, which is set only after init's detail response has parsed;
     * does nothing before that.
     */
    @OnClick(R2.id.Text_Buyer_Show)
    public void Text_Buyer_Show(){
        if (bean == null) return;
        Intent intent=new Intent(Order_business_Details_Activity.this, Home_Friends2_Activity.class);
        intent.putExtra("user_id",bean.getUser_id());
        startActivity(intent);
    }


    @Override
    protected int getContentResourseId() {
        // This layout comes from business_buyer_module's R, while the imported R is buyer_module's
        // and is used only for the dialog ids.
        return com.syvavel.business_buyer_module.R.layout.activity_business_publish_task;
    }

    @Override
    protected void init() {
        String id=this.getIntent().getStringExtra("id");
        Log.e("申请id",""+id);
        String timestamp="";
        String sign="";
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        timestamp = format.format(date);

        SharedPreferences sp1=getSharedPreferences("login_", MODE_PRIVATE);
        String token=sp1.getString("login_token","");

        RetrofitManager rm=new RetrofitManager();
        rm.to = token;
        sign= MD5.getMD5("token="+token+"&timestamp="+timestamp+"&key=SIGN_KEY_PLACEHOLDER");
        // Signed the same way as the update calls: token plus timestamp, with the id passed
        // separately.
        rm.kangrooService.Business_Activity_Detail(id,timestamp,sign).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((ResponseBody responseBody1) -> {
                    try {
                        JSONObject jsonObject1 = null;
                        jsonObject1 = new JSONObject(responseBody1.string());

                        // Throws when "data" is missing or is not an object. The catch then leaves
                        // every view below empty.
                        JSONObject jsonObject = jsonObject1.getJSONObject("data");

                        String use_task_detail=jsonObject.toString();
                        Gson gson = new Gson();
                        //三层嵌套，根据后台返回的数据而定
                        bean=gson.fromJson(use_task_detail, Business_Activity_Detail_Bean.class);
                        // Any is_join other than "0" hides both action buttons. For example, "1"
                        // hides them and "0" keeps them. A null is_join throws here, and the views
                        // below stay unfilled.
                        if(!bean.getIs_join().equals("0")){
                            Text_Ok.setVisibility(View.GONE);
                            Text_No.setVisibility(View.GONE);
                        }

                        Log.e("申请id",bean.getJ_id());
                        MyImage_Avatar.setImageURL(bean.getAvatar());
                        Text_J_Id.setText(bean.getJ_id());
                        Text_Apply_Time.setText(bean.getCreate_time());
                        Text_User_Nickname.setText(bean.getUser_nickname());

                        // The task fields sit one level deeper, inside "data", and are parsed into
                        // the nested task_detail class.
                        String user_order_detail1 = jsonObject.getJSONObject("task_detail").toString();
                        //三层嵌套，根据后台返回的数据而定
                        bean_task = gson.fromJson(user_order_detail1, user_order_detail_bean.task_detail.class);

                        Text_User_Reward.setText(bean_task.getUser_reward());
                        Text_Count.setText(bean_task.getCount());
                        Text_Goods_Price.setText(bean_task.getGoods_price());
                        Text_Applicant.setText(bean_task.getJoin_count());
                        Text_Keyword.setText(bean_task.getKeyword());
                        Text_Shop.setText(bean_task.getShop_name());
                        Text_Goods_Url.setText(bean_task.getGoods_url());
                        Text_Commodity_Id.setText(bean_task.getShop_id());
                        // The content string is rendered as HTML markup in the WebView rather than
                        // shown as plain text.
                        Text_Content.loadData(bean_task.getContent(),"text/html","UTF-8");
                        MyImage_Goods_Img.setImageURL(bean_task.getGoods_img());
                        Text_Single.setText(bean_task.getSend_type_text());


                    } catch (Exception e) {
                        // A failure at any step stops filling at that point. Views set before it
                        // keep their new values, and the rest keep their layout defaults.
                        e.printStackTrace();
                    }
                }, (Throwable throwable) -> {
                    Toast.makeText(Order_business_Details_Activity.this,"请连接网络",Toast.LENGTH_SHORT).show();
                });
    }
}
