/*
 * Shows the user's friend list and a badge with the number of pending friend applications. Each
 * onResume makes a new adapter and starts a thread that calls Friends and then Applycount. Friends
 * fetches the list and refills the local Friend_getList table through Http_Json, and Applycount
 * sets the badge. After both return, the table is reloaded on the UI thread and each row becomes a
 * friend_Bean in the list. Tapping an item opens Friend_Information2_Activity with that row's uid,
 * and Sp_Plus opens a drop-down menu for group chat, adding a friend and scanning.
 */
package com.syvavel.im.ui.activity;

import com.syvavel.im.contants.HttpContants;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvavel.buyer_module.util.HbLogUtil;
import com.syvavel.im.MyApplication;
import com.syvavel.im.R;
import com.syvavel.im.bean.Friend_getList_Bean;
import com.syvavel.im.bean.dao.Friend_getList_BeanDao;
import com.syvavel.im.bean.friend_Bean;
import com.syvavel.im.contants.Http_Json;
import com.syvavel.im.ui.adapter.FriendsAdapter;
import com.syvavel.im.util.MD5;
import com.syvavel.im.widget.Drop_Down_Dialog;
import com.zxing.activity.CaptureActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class FriendsActivity extends BaseActivity {


    @BindView(R.id.List_Friends)
    ListView List_Friends;

    @BindView(R.id.Text_Circular)
    TextView Text_Circular;


    @BindView(R.id.Sp_Plus)
    ImageView Sp_Plus;

    /**
     * Backing list given to every FriendsAdapter created in onResume; the UI runnable appends one
     * friend_Bean per stored row.
     */
    private List<friend_Bean> FriendsList = new ArrayList<>();


    /**
     * Rows last loaded from the Friend_getList table. Item clicks index this list by position,
     * relying on it being in the same order as the rows appended to FriendsList.
     */
    public List<Friend_getList_Bean> friend_getList_beanList = new ArrayList<>();
    public Friend_getList_BeanDao friendGetListBeanDao;

    FriendsAdapter adapter;
    @Override
    protected int getContentResourseId() {
        return R.layout.activity_friends;
    }

    @Override
    protected void init() {

    }
    /**
     * Runs each time the screen comes back, so the list and the badge are fetched again on every
     * return.
     */
    @Override
    public void onResume() {
        super.onResume();
        Sp_Plus.setVisibility(View.VISIBLE);
        adapter = new FriendsAdapter(FriendsActivity.this,FriendsList);
        List_Friends.setAdapter(adapter);
        adapter.clear();

        // Friends and Applycount make their blocking requests one after the other, and the table
        // is read only after both have returned.
        Thread thread  = new Thread(new Runnable() {
            @Override
            public void run() {
                Friends();
                Applycount();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        friendGetListBeanDao = MyApplication.getInstances().getDaoSession().getFriend_getList_BeanDao();
                        friend_getList_beanList = friendGetListBeanDao.loadAll();
                        adapter.clear();//上一次onResume的结果晚到时不重复


                        // Each stored friend becomes a friend_Bean built from avatar, nickname and
                        // uid, in table order.
                        for (int link = 0; link < friend_getList_beanList.size(); link++) {
                            friend_Bean  friendBean = new friend_Bean(friend_getList_beanList.get(link).getAvatar(),
                                    friend_getList_beanList.get(link).getNickname()
                            ,friend_getList_beanList.get(link).getUid());

                            FriendsList.add(friendBean);
                            adapter.notifyDataSetChanged();

                        }
                    }
                });
            }
        });
        thread.start();


        // One Intent is shared by every click; putExtra replaces the "id" extra each time, so only
        // the tapped row's uid is sent.
        final Intent intent = new Intent(FriendsActivity.this, Friend_Information2_Activity.class);// 点击列表 项 并跳转页面
        List_Friends.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Log.e("id_id_id",String.valueOf(position));
                intent.putExtra("id",friend_getList_beanList.get(position).getUid());

                startActivity(intent);// 页面跳转
            }
        });
    }


    @OnClick(R.id.Sp_Plus)
    public void Sp_Plus(){

        // Builds a drop-down menu anchored at the top of the window, with the dim behind it turned
        // off.
        Drop_Down_Dialog dialog = new Drop_Down_Dialog(FriendsActivity.this);
        dialog.getWindow().setDimAmount(0);//黑色阴影的度数
//这里是xy坐标的点位
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // x is set far larger than a usual screen width and y is set 100 pixels down from the top
        // gravity applied below.
        lp.x = 10000;
        lp.y = 100;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setGravity(Gravity.TOP);

//各个按钮跳转的页面
            final Intent intent = new Intent(FriendsActivity.this, Establish_Groupchat_Activity.class);
            final Intent intent1 = new Intent(FriendsActivity.this, Add_User_Activity.class);
            final Intent intent2 = new Intent(FriendsActivity.this, CaptureActivity.class);

            dialog.show();
            //创建群聊
            dialog.getWindow().findViewById(R.id.Text_Group_Chat).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
//跳转页面
                    dialog.hide();


                    startActivity(intent);

                }
            });
            //添加好友跳转
            dialog.getWindow().findViewById(R.id.Text_Add_Friends).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
//跳转页面
                    dialog.hide();
                    startActivity(intent1);

                }
            });
            //扫一扫
            dialog.getWindow().findViewById(R.id.Text_Scan).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
//跳转页面
                    dialog.hide();
                    startActivity(intent2);

                }
            });
    }






    @OnClick(R.id.Layout_Friends)
    public void Layout_Friends() {
        // The Friends row opens the same add-user screen as the menu's add-friend item.
        startActivity(new Intent(FriendsActivity.this, Add_User_Activity.class));

    }

    @OnClick(R.id.Layout_Group_Chat)
    public void Layout_Group_Chat() {
        startActivity(new Intent(FriendsActivity.this, Group_Chat_Activity.class));

    }



    //好友列表
        public void Friends() {
    /*
     * 取出本地登录的token
     */
        SharedPreferences sp = getSharedPreferences("login_", MODE_PRIVATE);
        // The same formatted timestamp appears in the query and inside the MD5-signed string of
        // token, timestamp and key.
        String token = sp.getString("login_token", "");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());
        String url = HttpContants.FRIEND_GETLIST + "?timestamp=" + sdf.format(date) + "&sign=" + MD5.getMD5("token=" + token + "&timestamp=" + sdf.format(date) + "&key=YOUR_SIGN_KEY");

        OkHttpClient okhttpClient = new OkHttpClient();

        Request request = new Request.Builder()
                .header("XX-Device-Type", "android")
                .header("XX-Token", token)
                .header("Connection", "keep-alive ")
                .header("XX-Api-Version", "1.0.1")
                .url(url)
                .get()
                .build();

        try {
            Response response = okhttpClient.newCall(request).execute();
            String jsonData = response.body().string();
            HbLogUtil log = new HbLogUtil();
            log.json("Json_Friends" + jsonData);


            Http_Json friend = new Http_Json();

            friendGetListBeanDao = MyApplication.getInstances().getDaoSession().getFriend_getList_BeanDao();
            // The table is cleared only after a reply has been read. A failed request therefore
            // skips the clear, and the UI runnable shows the previous friend list.
            friendGetListBeanDao.deleteAll();
            friend.Friend_Json(jsonData);
        } catch (Exception e) {
        }

    }



    //获取好友申请列表数量
    public void Applycount(){

    /*
     * 取出本地登录的token
     */
            SharedPreferences sp = getSharedPreferences("login_", MODE_PRIVATE);
            // The request is signed the same way as in Friends, but this endpoint returns the
            // number of pending applications.
            String token = sp.getString("login_token", "");
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            Date date = new Date(System.currentTimeMillis());
            String url = HttpContants.FRIEND_APPLYCOUNT + "?timestamp=" + sdf.format(date) + "&sign=" + MD5.getMD5("token=" + token + "&timestamp=" + sdf.format(date) + "&key=YOUR_SIGN_KEY");

            OkHttpClient okhttpClient = new OkHttpClient();

            Request request = new Request.Builder()
                    .header("XX-Device-Type", "android")
                    .header("XX-Token", token)
                    .header("Connection", "keep-alive ")
                    .header("XX-Api-Version", "1.0.1")
                    .url(url)
                    .get()
                    .build();

            try {
                Response response = okhttpClient.newCall(request).execute();
                String jsonData = response.body().string();
                Log.e("Json_Friends_applycount", jsonData);
                try{
                    JSONObject website=new JSONObject(jsonData);
                    //想获取哪一个参数就对应上
                    final String data = website.getString("data");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            if (data.equals("0")){
                                Text_Circular.setVisibility(View.INVISIBLE);
                            }else {
                                Text_Circular.setVisibility(View.VISIBLE);
                                Text_Circular.setText(data);
                            }


                        }
                    });

                }catch (Exception e){
                    // A reply without a "data" key, or one that is not valid JSON, leaves the
                    // badge unchanged.
                    e.printStackTrace();
                }

            } catch (Exception e) {
            }

    }

}
