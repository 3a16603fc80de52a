/*
 * Shows one task's details and lets the user apply for it, both keyed by the task id passed as the
 * "id" intent extra. init sends a signed detail request and, on the main thread, parses the data
 * object into bean and copies its fields into the views. bean is the only state shared with the
 * two image handlers, which open a full-screen viewer only once it is set. Text_Ok sends a
 * separate signed apply request for the same id and shows the reply's msg in a dialog.
 */
package com.syvavel.buyer_module.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.syvavel.buyer_module.R;
import com.syvavel.buyer_module.bean.Business_Task_Detail_Bean;
import com.syvavel.buyer_module.network.RetrofitManager;
import com.syvavel.buyer_module.util.Down_Dialog;
import com.syvavel.buyer_module.util.MD5;
import com.syvavel.buyer_module.widget.MyImageView;
import com.king.image.imageviewer.ImageViewer;
import com.king.image.imageviewer.loader.GlideImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Task_Details_Activity extends BaseActivity {

    @BindView(R.id.MyImage_Goods_Img)
    MyImageView MyImage_Goods_Img;
    @BindView(R.id.Text_Send_Type)
    TextView Text_Send_Type;
    @BindView(R.id.Text_Keyword)
    TextView Text_Keyword;
    @BindView(R.id.Text_User_Reward)
    TextView Text_User_Reward;
    @BindView(R.id.Text_Count)
    TextView Text_Count;
    @BindView(R.id.Text_Goods_Price)
    TextView Text_Goods_Price;
    @BindView(R.id.Text_Remarks)
    TextView Text_Remarks;
    @BindView(R.id.Text_Applicant)
    TextView Text_Applicant;
    @BindView(R.id.MyImage_Show_Img)
    MyImageView MyImage_Show_Img;
    @BindView(R.id.Text_Pic_Demand)
    TextView Text_Pic_Demand;
    /**
     * Stays null until the detail response parses. Both image click handlers do nothing until
     * then.
     */
    Business_Task_Detail_Bean bean = null;

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_task_details;
    }

    @Override
    protected void init() {
        Intent intent = getIntent();
        // getStringExtra gives null when the caller passed no id, and the value is sent unchanged.
        String idE = intent.getStringExtra("id");
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        SharedPreferences sharedPreferences = getSharedPreferences("login_", Context.MODE_PRIVATE);
        String Token = sharedPreferences.getString("login_token", "");
        RetrofitManager retrofitManager = new RetrofitManager();
        retrofitManager.to = Token;
        // The hash covers only the token and the timestamp. The task id is sent alongside it but
        // is not part of the signature.
        retrofitManager.kangrooService.Task_Detail(idE, format.format(date), MD5.getMD5("token=" + Token + "&timestamp=" + format.format(date) + "&key=SIGN_KEY_PLACEHOLDER"))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    try {
                        JSONObject object = new JSONObject(responseBody.string());
                        // data is read as a JSON string and handed to Gson, which maps it onto
                        // Business_Task_Detail_Bean.
                        String data = object.getString("data");
                        Gson gson = new Gson();
                        // bean is set before any view is filled, so if a view update throws, the
                        // image handlers still have the parsed data.
                        bean = gson.fromJson(data, Business_Task_Detail_Bean.class);
                        MyImage_Goods_Img.setImageURL(bean.getGoods_img());
                        Text_Send_Type.setText(bean.getSend_type_text());
                        Text_Keyword.setText(bean.getKeyword());
                        Text_User_Reward.setText(bean.getUser_reward());
                        Text_Count.setText(bean.getCount());
                        Text_Goods_Price.setText(bean.getGoods_price());
                        Text_Remarks.setText(bean.getSearch_desc());
                        Text_Applicant.setText(bean.getJoin_count());
                        MyImage_Show_Img.setImageURL(bean.getShow_img());
                        Text_Pic_Demand.setText(bean.getPic_demand());
                    } catch (Exception e) {
                        // A missing data key or bad JSON only logs a stack trace, and the views
                        // keep their layout defaults.
                        e.printStackTrace();
                    }
                }, throwable -> {
                    // A transport failure only shows a toast, and bean stays null.
                    Toast.makeText(this, "请连接网络", Toast.LENGTH_SHORT).show();
                });
    }

    @OnClick(R.id.Text_Ok)
    public void Text_Ok() {
        // The id is read again from the intent, so the apply request targets the same task that
        // init loaded.
        Intent intent = getIntent();
        String idE = intent.getStringExtra("id");
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        SharedPreferences sharedPreferences = getSharedPreferences("login_", Context.MODE_PRIVATE);
        String Token = sharedPreferences.getString("login_token", "");
        RetrofitManager retrofitManager = new RetrofitManager();
        retrofitManager.to = Token;
        retrofitManager.kangrooService.Task_Apply(idE, format.format(date), MD5.getMD5("token=" + Token + "&timestamp=" + format.format(date) + "&key=SIGN_KEY_PLACEHOLDER"))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    try {
                        JSONObject object = new JSONObject(responseBody.string());
                        // msg is shown whatever the reply's code, so an accepted and a refused
                        // application both end in this dialog.
                        String msg = object.getString("msg");
                        Down_Dialog dialogs = new Down_Dialog(Task_Details_Activity.this);
                        dialogs.show();
                        dialogs.Text_down_Name(msg);
                        // Both dialog buttons only dismiss it.
                        dialogs.getWindow().findViewById(R.id.on_).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialogs.dismiss();
                            }
                        });
                        dialogs.getWindow().findViewById(R.id.ok_).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialogs.dismiss();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, throwable -> {
                    Toast.makeText(this, "请连接网络", Toast.LENGTH_SHORT).show();
                });
    }

    @OnClick(R.id.Image_Sign_Out)
    public void Image_Sign_Out() {
        finish();
    }

    @OnClick(R.id.MyImage_Goods_Img)
    public void MyImage_Goods_Img(){
        // Does nothing until the detail response has set bean.
        if (bean == null) return;
        // Opens the single goods image URL from bean in the full-screen viewer.
        ImageViewer
                .load(bean.getGoods_img())
                .selection(1)
                .indicator(true) //显示底部indicator点集合
                .imageLoader(new GlideImageLoader()) //图片加载方式
                .theme(R.style.ImageViewerTheme) //主题
                .orientation(1) //设置图片滚动方向
                .start(this, MyImage_Goods_Img);
    }

    @OnClick(R.id.MyImage_Show_Img)
    public void MyImage_Show_Img(){
        // Uses the same guard as MyImage_Goods_Img, then opens the show image URL in the viewer.
        if (bean == null) return;
        ImageViewer
                .load(bean.getShow_img())
                .selection(1)
                .indicator(true) //显示底部indicator点集合
                .imageLoader(new GlideImageLoader()) //图片加载方式
                .theme(R.style.ImageViewerTheme) //主题
                .orientation(1) //设置图片滚动方向
                .start(this, MyImage_Goods_Img);
    }
}
