package com.syvavel.buyer_module.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.syvavel.buyer_module.R;
import com.syvavel.buyer_module.bean.Show_Detail_Bean;
import com.syvavel.buyer_module.fragment.Fragment_Friends_Basic_Information;
import com.syvavel.buyer_module.fragment.Fragment_Friends_Picture;
import com.syvavel.buyer_module.network.RetrofitManager;
import com.syvavel.buyer_module.util.MD5;
import com.syvavel.buyer_module.widget.MyImageView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//好友详情界面
public class Home_Friends_Activity extends BaseActivity {
    @BindView(R.id.Frame_Data_Picture)
    FrameLayout Frame_Data_Picture;
    @BindView(R.id.Text_Data)
    TextView Text_Data;//资料
    @BindView(R.id.Text_Photo)
    TextView Text_Photo;//相册
    @BindView(R.id.Text_User_Nickname)
    TextView Text_User_Nickname;//用户昵称
    @BindView(R.id.Image_Sex)
    ImageView Image_Sex;//用户性别
    @BindView(R.id.MyImage_Head)
    MyImageView MyImage_Head;//用户头像
    @BindView(R.id.Text_id)
    TextView Text_id;//ID号
    /**
     * Assigned in init before the first setTabSelection call, which uses it.
     */
    FragmentManager fm;
    private Fragment_Friends_Picture fragment_friends_picture;//相册
    private Fragment_Friends_Basic_Information fragment_friends_basic_information;//好友资料
    @Override
    protected int getContentResourseId() {
        return R.layout.activity_home_friends;
    }

    @Override
    protected void init() {
        //从上一个Activity中获取数据
        Intent intent = getIntent();
        final String id = intent.getStringExtra("id");
        final String user_id = intent.getStringExtra("user_id");//用户id
        //得到FragmentManager
        fm = getSupportFragmentManager();
        // After a recreation the manager has restored the tabs' fragments: those are used again.
        fragment_friends_basic_information = (Fragment_Friends_Basic_Information) fm.findFragmentByTag("0");
        fragment_friends_picture = (Fragment_Friends_Picture) fm.findFragmentByTag("1");
        //首次进入默认选中资料页面
        setTabSelection(0);
        Bundle bundle = new Bundle();
        if (id != null) {
            bundle.putString("id",id);
        }else if (user_id != null){
            bundle.putString("user_id",user_id);
        }
        // fragment_friends_basic_information exists here only because setTabSelection(0) created
        // it above or it was restored; moving this line before that call could dereference null.
        // The add transaction is only queued by commit, so these arguments are set before the
        // fragment attaches.
        fragment_friends_basic_information.setArguments(bundle);
        //设置时间格式
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
        //从SP中获取LOGIN_TOKEN生成请求Token
        SharedPreferences sp = getSharedPreferences("login_", Context.MODE_PRIVATE);
        String token = sp.getString("login_token", "");
        //发送好友数据详情
        RetrofitManager mRetrofitmanager = new RetrofitManager();
        mRetrofitmanager.to = token;
        // Same signing scheme as the other detail screen. Unlike that screen, the response code is
        // not checked; "data" is parsed directly.
        mRetrofitmanager.kangrooService.Show_Detail(user_id,id, df.format(date), MD5.getMD5("token=" + token+ "&timestamp=" + df.format(date) + "&key=YOUR_SIGN_KEY")).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(responseBody -> {
            try {
                JSONObject jsonObject = new JSONObject(responseBody.string());
                String data = jsonObject.getString("data");
                Gson gson = new Gson();
                Show_Detail_Bean bean = gson.fromJson(data, Show_Detail_Bean.class);
                Text_User_Nickname.setText(bean.getUser_nickname()); //昵称
                if (bean.getSex().equals("1")) {
                    Image_Sex.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.male));

                } else if (bean.getSex().equals("2")) {
                    Image_Sex.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.female));

                }
                // The first image of the array, if any, is used as the head picture.
                if (bean.getImg() != null && bean.getImg().length > 0) MyImage_Head.setImageURL(bean.getImg()[0]);//图片展示
                Text_id.setText(bean.getId());//ID
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, throwable -> {
            Toast.makeText(this,"请连接网络",Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * 0 selects basic information and 1 selects the photo album; any other value only hides both.
     * Each fragment is created and added under its tab number as tag on first selection, then only
     * shown or hidden, so it keeps its state across tab switches.
     */
    private void setTabSelection(int index) {
        //开启一个Fragment事务
        FragmentTransaction transaction = fm.beginTransaction();
        //隐藏所有的fragment
        hideFragment(transaction);
        if(index == 0){
            //选中fragment
            if(null == fragment_friends_basic_information){
                //如果为空，则创建一个实例
                fragment_friends_basic_information = new Fragment_Friends_Basic_Information();
                transaction.add(R.id.Frame_Data_Picture,fragment_friends_basic_information,"0");
            }
            // Allows the commit even after the state has been saved, at the cost of the change
            // possibly being lost on restore.
            transaction.show(fragment_friends_basic_information).commitAllowingStateLoss();
        }
        if (index == 1){
            if (null == fragment_friends_picture){
                fragment_friends_picture = new Fragment_Friends_Picture();
                transaction.add(R.id.Frame_Data_Picture,fragment_friends_picture,"1");
            }
            transaction.show(fragment_friends_picture).commitAllowingStateLoss();
        }

    }
    /**
     * A null fragment has never been created, so there is nothing to hide.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (null != fragment_friends_basic_information){
            transaction.hide(fragment_friends_basic_information);
        }
        if (null != fragment_friends_picture){
            transaction.hide(fragment_friends_picture);
        }
    }
//选中资料
    @OnClick(R.id.Text_Data)
    public void Text_Data(){
        // The selected tab label turns black and the other grey.
        Text_Data.setTextColor(getResources().getColor(R.color.black));
        Text_Photo.setTextColor(getResources().getColor(R.color.grey));
        setTabSelection(0);
    }
    //返回
    @OnClick(R.id.Image_Sign_Out)
    public void Image_Sign_Out(){
        finish();
    }
//选中相册
    @OnClick(R.id.Text_Photo)
    public void Text_Photo(){
        Text_Data.setTextColor(getResources().getColor(R.color.grey));
        Text_Photo.setTextColor(getResources().getColor(R.color.black));
        setTabSelection(1);
    }
}
