/*
 * Shows one friend's profile. On init it reads the login token and the id or user_id extra, then
 * requests the detail with a timestamp and an MD5 signature. When the code is "1" it fills the
 * text fields, avatar, sex icon and a two-column photo wall whose items open an image viewer; any
 * other code shows a dialog with the server message, whose confirm button closes the screen. The
 * parsed bean is kept in a field and read by the follow button, which flips its own label and
 * sends a collect or cancel-collect request for the bean's id. A failure of any of these requests
 * only shows a toast.
 */
package com.syvavel.buyer_module.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.syvavel.buyer_module.R;
import com.syvavel.buyer_module.bean.Show_Detail_Bean;
import com.syvavel.buyer_module.network.RetrofitManager;
import com.syvavel.buyer_module.ui.adapter.activity_friends_picture_Adapter;
import com.syvavel.buyer_module.util.Down_Dialog;
import com.syvavel.buyer_module.util.MD5;
import com.king.image.imageviewer.ImageViewer;
import com.king.image.imageviewer.loader.GlideImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Home_Friends2_Activity extends BaseActivity {
    @BindView(R.id.Image_Sex)
    ImageView Image_Sex;
    @BindView(R.id.Text_User_Nickname)
    TextView Text_User_Nickname;//昵称
    @BindView(R.id.Text_id)
    TextView Text_id;//ID
    @BindView(R.id.Text_Height)
    TextView Text_Height;//身高
    @BindView(R.id.Text_Weight)
    TextView Text_Weight;//体重
    @BindView(R.id.Text_Shoe_Size)
    TextView Text_Shoe_Size;//鞋码
    @BindView(R.id.Text_Hip)
    TextView Text_Hip;//臀围
    @BindView(R.id.Text_Bust)
    TextView Text_Bust;//胸围
    @BindView(R.id.Text_Waist)
    TextView Text_Waist;//腰围
    @BindView(R.id.Recycler_Photo_Wall)
    RecyclerView Recycler_Photo_Wall;
    @BindView(R.id.Image_Avatar)
    ImageView Image_Avatar;//头像
    @BindView(R.id.Text_Follow)
    TextView Text_Follow;

    /**
     * Image URLs from the detail response, in server order; the adapter and the viewer in the
     * click listener both read this same list, and it is only ever appended to.
     */
    List<String> Imge_List = new ArrayList<>();
    /**
     * Stays null when the response has no images, because it is only created inside the image
     * loop.
     */
    activity_friends_picture_Adapter adapter;
    /**
     * Set only when the detail response has code "1"; stays null until then, and Text_Follow()
     * does nothing while it is.
     */
    Show_Detail_Bean bean = null;

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_home_friends2;
    }

    @Override
    protected void init() {
        // Only user_type "3" makes the follow button visible here; any other value, or no saved
        // value (read as an empty string), leaves the layout's own visibility.
        SharedPreferences perferences = getSharedPreferences("login_", Context.MODE_PRIVATE);
        if (perferences.getString("user_type", "").equals("3")){
            Text_Follow.setVisibility(View.VISIBLE);
        }
        //从上一个Activity中获取数据
        Intent intent = getIntent();
        final String id = intent.getStringExtra("id");
        final String user_id = intent.getStringExtra("user_id");//用户id
        Bundle bundle = new Bundle();
        if (id != null) {
            bundle.putString("id", id);
        } else if (user_id != null) {
            bundle.putString("user_id", user_id);
        }
        //设置时间格式
        Date date = new Date(System.currentTimeMillis());
        // Formats the current local time as 14 digits from year to seconds; it is applied twice to
        // the same Date below, so the timestamp argument and the signed text get the same string.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
        //从SP中获取LOGIN_TOKEN生成请求Token
        SharedPreferences sp = getSharedPreferences("login_", Context.MODE_PRIVATE);
        // An empty token is used when none is saved; the request is still sent and signed with it.
        String token = sp.getString("login_token", "");
        //发送好友数据详情
        RetrofitManager mRetrofitmanager = new RetrofitManager();
        mRetrofitmanager.to = token;
        // The signature is the MD5 of "token=...&timestamp=...&key=...", with the fields in that
        // order. The request runs on a new thread and the result is observed on the main thread so
        // views can be updated.
        mRetrofitmanager.kangrooService.Show_Detail(user_id, id, df.format(date), MD5.getMD5("token=" + token + "&timestamp=" + df.format(date) + "&key=YOUR_SIGN_KEY")).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(responseBody -> {
            try {
                // string() reads the whole body; a body that is not JSON, or lacks msg or code,
                // throws into the catch below and the profile stays unfilled.
                JSONObject jsonObject = new JSONObject(responseBody.string());
                String msg = jsonObject.getString("msg");
                String code = jsonObject.getString("code");
                //接收用户好友数据详情
                if (code.equals("1")){
                    // data holds the profile object as JSON text, which Gson maps onto the bean's
                    // fields.
                    String data = jsonObject.getString("data");
                    Gson gson = new Gson();
                     // Assigning the field here is what lets Text_Follow() act from now on.
                     bean = gson.fromJson(data, Show_Detail_Bean.class);
                    Text_User_Nickname.setText(bean.getUser_nickname()); //昵称
                    Text_id.setText(bean.getId());//ID
                    Text_Height.setText(bean.getHeight());//身高
                    Text_Weight.setText(bean.getWeight());//体重
                    Text_Shoe_Size.setText(bean.getShoe_size());//鞋码
                    Text_Hip.setText(bean.getHip());//臀围
                    Text_Bust.setText(bean.getBust());//胸围
                    Text_Waist.setText(bean.getWaist());//腰围
                    // If the avatar URL fails to load, the tu2 drawable is shown instead.
                    Glide.with(this).load(bean.getAvatar()).error(R.drawable.tu2).into(Image_Avatar);//头像展示
                    //图片墙展示
                    for (int i = 0;i < bean.getImg().length;i++){
                        Imge_List.add(bean.getImg()[i]);
                        //加载图片墙
                        GridLayoutManager layoutManager = new GridLayoutManager(Home_Friends2_Activity.this,2);
                        Recycler_Photo_Wall.setLayoutManager(layoutManager);
                        adapter = new activity_friends_picture_Adapter(this,Imge_List);
                        Recycler_Photo_Wall.setAdapter(adapter);

                    }
                    //判断是否已经关注了该好友
                    if (bean.getIs_collect().equals("0")){
                        Text_Follow.setTextColor(getResources().getColor(R.color.white));
                        Text_Follow.setBackground(getResources().getDrawable(R.drawable.home_button));
                        Text_Follow.setText(R.string.follow);
                    }else if (bean.getIs_collect().equals("1")){
                        Text_Follow.setText(R.string.attention_paid);
                        Text_Follow.setTextColor(getResources().getColor(R.color.black));
                        Text_Follow.setBackground(getResources().getDrawable(R.drawable.home_button5));
                    }
                    Log.e("list长度", String.valueOf(Imge_List.size()));
                    //点击图片放大图; an empty image array makes no adapter
                    if (adapter != null) adapter.setOnItemClickListener((view, position) -> {
                        ImageViewer.load(Imge_List)
                                .selection(position)
                                .indicator(true)
                                .imageLoader(new GlideImageLoader())
                                .theme(R.style.ImageViewerTheme)
                                .orientation(Configuration
                                        .ORIENTATION_PORTRAIT)
                                .start(Home_Friends2_Activity.this,view);
                    });
                    //用户性别判断
                    if (bean.getSex().equals("1")) {
                        Image_Sex.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.male));

                    } else if (bean.getSex().equals("2")) {
                        Image_Sex.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.female));

                    }
                }else {
                    // Any code other than "1" shows the server's msg in a dialog instead of the
                    // profile.
                    Down_Dialog dialog = new Down_Dialog(this);
                    dialog.show();
                    dialog.Text_down_Name(msg);
                    //取消
                    dialog.getWindow().findViewById(R.id.on_).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Cancel only closes the dialog, leaving the unfilled profile screen
                            // open.
                            dialog.dismiss();
                        }
                    });
                    //确定
                    dialog.getWindow().findViewById(R.id.ok_).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // finish() only schedules the activity's end, so the dismiss after it
                            // still runs before the activity is destroyed.
                            finish();
                            dialog.dismiss();
                        }
                    });
                }
            } catch (Exception e) {
                // Parse and view errors are only printed; nothing is shown to the user.
                e.printStackTrace();
            }
        }, throwable -> {
            // Reached on a network or stream error before any parsing; only a short toast is
            // shown.
            Toast.makeText(this,"请连接网络",Toast.LENGTH_SHORT).show();
        });
    }

    //返回
    @OnClick(R.id.Image_Sign_Out)
    public void Image_Sign_Out(){
        finish();
    }

    //关注好友
    @OnClick(R.id.Text_Follow)
    public void Text_Follow(){
        if (bean == null) return;
        // The action is chosen from the label text, so the label must be exactly one of these two
        // strings; any other text makes the click do nothing.
        if (Text_Follow.getText().equals("+关注")){
            // The button switches to the followed look before the request is sent, not after it
            // succeeds.
            Text_Follow.setText(R.string.attention_paid);
            Text_Follow.setTextColor(getResources().getColor(R.color.black));
            Text_Follow.setBackground(getResources().getDrawable(R.drawable.home_button5));
            //设置时间格式
            Date date = new Date(System.currentTimeMillis());
            SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
            //从SP中获取LOGIN_TOKEN生成请求Token
            SharedPreferences sp = getSharedPreferences("login_", Context.MODE_PRIVATE);
            String token = sp.getString("login_token", "");
            //关注好友
            RetrofitManager mRetrofitmanager = new RetrofitManager();
            mRetrofitmanager.to = token;
            // Arguments here are timestamp, signature, then the friend's id; the response body is
            // never read, and on error only a toast appears while the label keeps its new state.
            mRetrofitmanager.kangrooService.business_Show_Collect(df.format(date), MD5.getMD5("token=" + token + "&timestamp=" + df.format(date) + "&key=YOUR_SIGN_KEY"), bean.getId()).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(responseBody -> {

            }, throwable -> {
                Toast.makeText(this,"请连接网络",Toast.LENGTH_SHORT).show();
            });
        }else if (Text_Follow.getText().equals("已关注")){
            Text_Follow.setTextColor(getResources().getColor(R.color.white));
            Text_Follow.setBackground(getResources().getDrawable(R.drawable.home_button));
            Text_Follow.setText(R.string.follow);
            //设置时间格式
            Date date = new Date(System.currentTimeMillis());
            SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
            //从SP中获取LOGIN_TOKEN生成请求Token
            SharedPreferences sp = getSharedPreferences("login_", Context.MODE_PRIVATE);
            String token = sp.getString("login_token", "");
            //取消关注好友
            RetrofitManager mRetrofitmanager = new RetrofitManager();
            mRetrofitmanager.to = token;
            // Signed the same way as the follow request, with the same argument order and the
            // response likewise ignored.
            mRetrofitmanager.kangrooService.Business_Show_Del_Collect(df.format(date), MD5.getMD5("token=" + token + "&timestamp=" + df.format(date) + "&key=YOUR_SIGN_KEY"), bean.getId()).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(responseBody -> {

            }, throwable -> {
                Toast.makeText(this,"请连接网络",Toast.LENGTH_SHORT).show();
            });
        }
    }
}
