/*
 * Loads one task's details from the server, using the id passed in the launching intent, and shows
 * them in text views, a web view and an image. init signs the stored login token with a timestamp,
 * sends the detail request on a new thread, and handles the answer on the main thread. There, the
 * response's data object is parsed into two bean types, and fields of the task_detail bean are
 * written into the bound views. The back view simply finishes the screen.
 */
package com.syvavel.business_buyer_module.ui.activity;

import android.content.SharedPreferences;
import android.util.Log;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.syvavel.business_buyer_module.R;
import com.syvavel.business_buyer_module.bean.Business_Activity_Detail_Bean;
import com.syvavel.buyer_module.bean.user_order_detail_bean;
import com.syvavel.buyer_module.network.RetrofitManager;
import com.syvavel.buyer_module.ui.activity.BaseActivity;
import com.syvavel.buyer_module.util.MD5;
import com.syvavel.buyer_module.widget.MyImageView;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Mine_Task_List_details_Activity extends BaseActivity {

    @BindView(R.id.Text_User_Reward)
    TextView Text_User_Reward;
    @BindView(R.id.Text_Keyword)
    TextView Text_Keyword;
    @BindView(R.id.Text_Count)
    TextView Text_Count;
    @BindView(R.id.Text_Goods_Price)
    TextView Text_Goods_Price;
    @BindView(R.id.Text_Applicant)
    TextView Text_Applicant;
    @BindView(R.id.Text_Shop)
    TextView Text_Shop;
    @BindView(R.id.Text_Goods_Url)
    TextView Text_Goods_Url;
    @BindView(R.id.Text_Commodity_Id)
    TextView Text_Commodity_Id;
    @BindView(R.id.Text_Content)
    WebView Text_Content;
    @BindView(R.id.MyImage_Goods_Img)
    MyImageView MyImage_Goods_Img;
    @BindView(R.id.Text_Send_Type)
    TextView Text_Send_Type;

    /**
     * Remains null until a response is parsed; it is the bean whose getters fill the views.
     */
    user_order_detail_bean.task_detail bean_task = null;
    Business_Activity_Detail_Bean bean = null;

    /**
     * Wired to the Image_Sign_Out view; finish() closes this screen.
     */
    @OnClick({R.id.Image_Sign_Out})
    public void Text_Return(){
        finish();
    }

    @Override
    protected void init() {
        // Set by the list screen under the key "id". If the screen is opened without that extra,
        // this is null and the request is still sent with it.
        String idE = getIntent().getStringExtra("id");
        Log.e("申请id", "" +idE);

        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        SharedPreferences sharedPreferences = getSharedPreferences("login_", MODE_PRIVATE);
        String token = sharedPreferences.getString("login_token", "");
        RetrofitManager retrofitManager = new RetrofitManager();
        retrofitManager.to = token;

        // Same signing scheme as the list screen. Both format calls use the same Date, so the
        // signed timestamp equals the one sent.
        String check = "token=" + token + "&timestamp=" + simpleDateFormat.format(date) + "&key=API_SIGN_KEY";
        retrofitManager.kangrooService.Business_Task_Detail(idE ,simpleDateFormat.format(date), MD5.getMD5(check))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (ResponseBody responseBody) -> {
                            try {
                                // Only the "data" object is used. If that key is missing, a
                                // JSONException is thrown and caught below, and every view stays
                                // empty.
                                JSONObject jsonObject = new JSONObject(responseBody.string()).getJSONObject("data");
                                String data = jsonObject.toString();
                                Gson gson = new Gson();
                                // Gson maps the same JSON string independently onto each class,
                                // filling whichever keys match that class's fields.
                                bean = gson.fromJson(data, Business_Activity_Detail_Bean.class);

                                String task_detail1 = jsonObject.toString();
                                bean_task = gson.fromJson(task_detail1, user_order_detail_bean.task_detail.class);

                                Text_User_Reward.setText(bean_task.getUser_reward());
                                Text_Count.setText(bean_task.getCount());
                                Text_Goods_Price.setText(bean_task.getGoods_price());
                                Text_Applicant.setText(bean_task.getJoin_count());
                                Text_Keyword.setText(bean_task.getKeyword());
                                Text_Shop.setText(bean_task.getShop_name());
                                Text_Goods_Url.setText(bean_task.getGoods_url());
                                Text_Commodity_Id.setText(bean_task.getShop_id());
                                // The content is HTML and is rendered in the WebView as text/html
                                // with UTF-8 encoding.
                                Text_Content.loadData(bean_task.getContent(), "text/html", "UTF-8");
                                MyImage_Goods_Img.setImageURL(bean_task.getGoods_img());
                                Text_Send_Type.setText(bean_task.getSend_type());

                            }catch (Exception e){
                                // An exception here stops filling at the view that failed. Views
                                // set before it keep their new values, and the error is only
                                // logged.
                                e.printStackTrace();
                            }
                        },
                        (Throwable throwable) -> {
                            //请连接网络
                            Toast.makeText(this, "请连接网络", Toast.LENGTH_SHORT).show();
                        }
                );

    }

    /**
     * Supplies the layout resource id to BaseActivity. The matching ViewBinding looks up all
     * eleven views and the back view in this layout.
     */
    @Override
    protected int getContentResourseId() {
        return R.layout.activity_business_task_list_details;
    }

}
