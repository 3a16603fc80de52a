/*
 * Shows one user's profile and offers avatar preview, setting a note, starting a chat and deleting
 * the friend, all keyed by the "id" extra of the launching Intent. init, run again on every
 * onResume, fetches the profile on a worker thread in Friend_Information2, stores it through
 * User_Get_BeanDao and fills the bound views on the UI thread. My_Avatar later reads the avatar
 * back from that table, so it needs a fetch to have stored a row. Delete runs on its own thread
 * after the confirmation dialog and, when the server answers with code "1", leaves for
 * MainActivity.
 */
package com.syvavel.im.ui.activity;

import com.syvavel.im.contants.HttpContants;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.syvavel.im.MyApplication;
import com.syvavel.im.R;
import com.syvavel.im.bean.Friend_getList_Bean;
import com.syvavel.im.bean.User_Get_Bean;
import com.syvavel.im.bean.dao.Friend_getList_BeanDao;
import com.syvavel.im.bean.dao.User_Get_BeanDao;
import com.syvavel.im.util.MD5;
import com.syvavel.im.widget.Down_Dialog;
import com.syvavel.im.widget.MyImageView;
import com.king.image.imageviewer.ImageViewer;
import com.king.image.imageviewer.loader.GlideImageLoader;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class Friend_Information2_Activity extends BaseActivity {

    @BindView(R.id.My_Avatar)
    MyImageView My_Avatar;
    @BindView(R.id.Text_Nickname_remark)
    TextView Text_Nickname_remark;
    @BindView(R.id.Text_Nickname)
    TextView Text_Nickname;
    @BindView(R.id.Text_username)
    TextView Text_username;
    @BindView(R.id.Text_postscript)
    TextView Text_postscript;
    /*
     * 获取好友的信息
     * */
    public List<Friend_getList_Bean> friend_getList_beanList=new ArrayList<>();
    /**
     * Used by Text_News to find stored friends whose Uid equals the extra id.
     */
    public Friend_getList_BeanDao friendGetListBeanDao;

    /**
     * Filled in My_Avatar with every stored User_Get_Bean row; Friend_Information2 adds one row
     * per successful fetch.
     */
    public List<User_Get_Bean> Applydetail_List=new ArrayList<>();
    public User_Get_BeanDao user_get_beanDao;

    @Override
    protected void init() {
        // The profile request blocks in execute(), so each init call starts a new thread for it.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                Friend_Information2();
            }
        });
        thread.start();
    }

    @Override
    public void onResume() {
        //刷新数据
        super.onResume();
        // Re-running init fetches the profile again whenever the screen returns, for instance
        // after Set_Notes_Activity, so the shown remark and details follow the server; each
        // successful fetch inserts another row.
        init();
    }

    @OnClick(R.id.My_Avatar)
    public void My_Avatar(){
        user_get_beanDao= MyApplication.getInstances().getDaoSession().getUser_Get_BeanDao();
        Applydetail_List=user_get_beanDao.loadAll();
        String Image="";
        // Only the last row in loadAll order is kept, so with several stored rows that one's
        // avatar is shown; with no rows Image stays empty.
        for (int i=0;i<Applydetail_List.size();i++) {
            Image=Applydetail_List.get(i).getAvatar();
        }
        ImageViewer.load(Image)
                .selection(1)
                .indicator(true)
                .imageLoader(new GlideImageLoader())
                .theme(R.style.ImageViewerTheme)
                .orientation(LinearLayout.VERTICAL)
                .start(this,My_Avatar);
    }

    @OnClick(R.id.Text_Set_Notes)
    public void Text_Set_Notes(){
        Intent paintent=getIntent();
        // Forwards the same extra id to Set_Notes_Activity under the key "uid".
        String uid=paintent.getStringExtra("id");
        Intent intent2 = new Intent(this, Set_Notes_Activity.class);
        intent2.putExtra("uid",uid);
        startActivity(intent2);
    }
    @OnClick(R.id.Text_News)
    public void Text_News(){
        //发消息
        Intent paintent=getIntent();
        String idE=paintent.getStringExtra("id");
        Log.e("好友滴uid",idE);

        friendGetListBeanDao= MyApplication.getInstances().getDaoSession().getFriend_getList_BeanDao();
        // Each matching stored friend starts one MessageDetailActivity with that row's uid as a
        // string, so a duplicated row would open the chat twice.
        friend_getList_beanList=friendGetListBeanDao.queryBuilder().where(Friend_getList_BeanDao.Properties.Uid.eq(idE)).list();
        for (int i=0;i<friend_getList_beanList.size();i++) {
            Intent intent2 = new Intent(this, MessageDetailActivity.class);
            intent2.putExtra("id", String.valueOf(friend_getList_beanList.get(i).getUid()));
            startActivity(intent2);
        }

        // When no stored friend matches, a non-empty, non-null id still opens the chat directly;
        // "".equals(idE) is null-safe, so these checks cannot throw. With one matching row,
        // exactly one chat starts from the loop and this branch is skipped. In every case the
        // screen then finishes, even when nothing was started.
        if (friend_getList_beanList.isEmpty() && !"".equals(idE) && (idE!=null)){
        Intent intent2 = new Intent(this, MessageDetailActivity.class);
        intent2.putExtra("id", idE);
        startActivity(intent2);

        }finish();
    }
    @OnClick({R.id.Text_Delete})
    public void Text_Delete(){
        // The on_ view only dismisses the dialog; ok_ dismisses it and runs Delete on a new thread
        // because Delete blocks on the network.
        Down_Dialog down_dialog = new Down_Dialog(this);
        down_dialog.show();
        down_dialog.Text_down_Name("你确定删除该用户吗");//设置弹出框标题
        down_dialog.getWindow().findViewById(R.id.on_).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //取消
                down_dialog.dismiss();
            }
        });
        down_dialog.getWindow().findViewById(R.id.ok_).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                down_dialog.dismiss();
                Thread thread=new Thread(){
                    @Override
                    public void run() {
                        Delete();
                    }
                };
                thread.start();
            }
        });

    }
    @Override
    protected int getContentResourseId() {
        return R.layout.activity_friend_lnformation2;
    }

    public void Friend_Information2(){
        Intent intent=getIntent();
        String idE=intent.getStringExtra("id");
        Log.e("好友申请列表id",idE);
        //获取SharePreferences
        SharedPreferences sharedPreferences=getSharedPreferences("login_", Context.MODE_PRIVATE);
        // An absent token is sent as an empty string in both the header and the signature.
        String token=sharedPreferences.getString("login_token","");
        //获取时间戳
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        // One Date feeds both formatter calls, so the query timestamp and the signed timestamp are
        // the same 14-digit string.
        Date  curDate = new Date(System.currentTimeMillis());//获取当前时间
        OkHttpClient okhttpClient = new OkHttpClient();

        // The uid is appended unencoded; sign is the MD5 of token, timestamp and key joined as
        // query-style pairs in that fixed order, and does not cover uid.
        Request request = new Request.Builder()
                .header("XX-Device-Type", "android")
                .header("XX-Token", token)
                .header("Connection", "keep-alive ")
                .header("XX-Api-Version", "1.0.1")
                .url(HttpContants.USER_GET + "?timestamp="+formatter.format(curDate)+"&sign="+ MD5.getMD5("token="+token+"&timestamp="+formatter.format(curDate)+"&key=SIGN_KEY_PLACEHOLDER")+"&uid="+idE)
                .get()
                .build();
        try {
            Response response = okhttpClient.newCall(request).execute();
            String responseMessage = response.body().string();
            Log.e("Friend_Information2", responseMessage);
            // Only the "data" object of the response is mapped to User_Get_Bean; a reply without
            // it throws JSONException, and nothing is stored or shown.
            JSONObject jsonObject=new JSONObject(responseMessage).getJSONObject("data");
            String data= String.valueOf(jsonObject);
            Gson gsn=new Gson();
            User_Get_Bean user_get_bean=gsn.fromJson(data,User_Get_Bean.class);
            // insert adds a new row on every successful fetch; My_Avatar later reads the avatar
            // from these rows.
            MyApplication.getInstances().getDaoSession().getUser_Get_BeanDao().insert(user_get_bean);
            // View updates are posted to the UI thread because this method runs on init's worker
            // thread.
            runOnUiThread(new Runnable() { @Override public void run() {
            // An empty remark puts the nickname in the remark field and leaves Text_Nickname
            // untouched; otherwise the remark goes in the remark field and the nickname in
            // Text_Nickname below it.
            if (user_get_bean.getRemark().equals("")){
                Text_Nickname_remark.setText(user_get_bean.getNickname());
            }else {
                Text_Nickname_remark.setText(user_get_bean.getRemark());
                Text_Nickname.setText(user_get_bean.getNickname());
            }

            My_Avatar.setImageURL(user_get_bean.getAvatar());
            Text_username.setText(user_get_bean.getUsername());
            Text_postscript.setText("个性签名："+user_get_bean.getSign());
            }});
        } catch (Exception e) {
            // Any failure in the request, parsing or insert is only printed; the views keep their
            // previous contents.
            e.printStackTrace();
        }
    }

    public void Delete(){
        Intent intent=getIntent();
        String friend_uid=intent.getStringExtra("id");
        Log.e("好友申请列表id",friend_uid);
        //获取SharePreferences
        SharedPreferences sharedPreferences=getSharedPreferences("login_", Context.MODE_PRIVATE);
        String token=sharedPreferences.getString("login_token","");
        //获取时间戳
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        Date  curDate = new Date(System.currentTimeMillis());//获取当前时间

        // Unlike the GET calls, friend_uid, timestamp and sign travel in a form-encoded POST body;
        // sign is built the same way and does not include friend_uid.
        FormBody formBody = new FormBody.Builder()
                .add("friend_uid",friend_uid)
                .add("timestamp", formatter.format(curDate))
                .add("sign",MD5.getMD5("token="+token+"&timestamp="+formatter.format(curDate)+"&key=SIGN_KEY_PLACEHOLDER"))
                .build();
        //创建一个OkHttpClient对象
        OkHttpClient okHttpClient = new OkHttpClient();
        //创建一个请求对象
        Request request = new Request.Builder()
                .header("XX-Device-Type", "android")
                .header("XX-Token", token)
                .header("Connection", "keep-alive ")
                .header("XX-Api-Version", "1.0.1")
                .url(HttpContants.FRIEND_DELETE)
                .post(formBody)
                .build();
        //发送请求获取响应
        try {
            // A non-2xx response is dropped without a message; only a successful one is parsed.
            Response response=okHttpClient.newCall(request).execute();

            //判断请求是否成功
            if(response.isSuccessful()){
                //打印服务端返回结果
                String responseMessage=response.body().string();
                Log.e("DeleteFriendInformation", responseMessage);
                try {
                    JSONObject jsonObject= new JSONObject(responseMessage);
                    // getString also turns a numeric JSON value into text, so a code of 1 sent as
                    // a number also matches "1"; any other code leaves the screen open.
                    String code=jsonObject.getString("code");
                    if (code.equals("1")){
                        // Closes this profile and opens MainActivity, so the deleted friend's page
                        // is not left behind.
                        finish();
                        startActivity(new Intent(this, MainActivity.class));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
