/*
 * Lets the user pick friends and create a group chat with them. init fills the list from the local
 * friend table on the main thread. But_Ok runs ok() on a worker thread: ok() maps the selected
 * rows to friend uids, clears the Create_Group_Chat table and posts a signed create request. Once
 * ok() returns, the UI thread reads that table and opens GroupChat_Activity for each row.
 */
package com.syvavel.im.ui.activity;

import com.syvavel.im.contants.HttpContants;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.syvavel.im.MyApplication;
import com.syvavel.im.R;
import com.syvavel.im.bean.Create_Group_Chat_Bean;
import com.syvavel.im.bean.Friend_getList_Bean;
import com.syvavel.im.bean.Lnitiate_Group_Chat_Bean;
import com.syvavel.im.bean.dao.Create_Group_Chat_BeanDao;
import com.syvavel.im.bean.dao.Friend_getList_BeanDao;
import com.syvavel.im.bean.dao.Lnitiate_Group_Chat_BeanDao;
import com.syvavel.im.bean.friend_Bean;
import com.syvavel.im.contants.Http_Json;
import com.syvavel.im.ui.adapter.Establish_GroupChat_Adapter;
import com.syvavel.im.util.MD5;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class Establish_Groupchat_Activity extends BaseActivity {

    //群聊
    @BindView(R.id.List_Establish)
    ListView List_Establish;
    //适配器

    Establish_GroupChat_Adapter adapter;

    /**
     * Backing list for the adapter, filled once in init with every stored friend.
     */
    private List<friend_Bean> EstablishList  = new ArrayList<>();



    //群聊返回数据库
    public Create_Group_Chat_BeanDao create_group_chat_beanDao;

    //好友数据库
    public Friend_getList_BeanDao friend_getList_beanDao;
    //聊天成员数据库
    Lnitiate_Group_Chat_BeanDao lnitiate_group_chat_beanDao;
    //好友列表
    public List<Friend_getList_Bean> friend_getList_beanList = new ArrayList<>();
    /**
     * Selected rows read from the Lnitiate_Group_Chat table in ok(); their ids, not uids, are used
     * to find the matching friends.
     */
    List<Lnitiate_Group_Chat_Bean> lnitiateGroupChatBeanList = new ArrayList<>();

    public List<Create_Group_Chat_Bean> createGroupChatBeanList = new ArrayList<>();

    @Override
    protected void init(){
        //适配
        adapter = new Establish_GroupChat_Adapter(this,EstablishList);
        List_Establish.setAdapter(adapter);
        //得到数据库中的好友列表
        friend_getList_beanDao = MyApplication.getInstances().getDaoSession().getFriend_getList_BeanDao();
        // Friends come only from the local table; no server request is made to show this list.
        friend_getList_beanList = friend_getList_beanDao.loadAll();
        for(int i=0;i<friend_getList_beanList.size();i++){
            friend_Bean friend = new friend_Bean(friend_getList_beanList.get(i).getAvatar(),friend_getList_beanList.get(i).getNickname(),friend_getList_beanList.get(i).getUid());
            EstablishList.add(friend);
            adapter.notifyDataSetChanged();
        }



        //点击事件
        List_Establish.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {





            }
        });


    }
    @OnClick(R.id.But_Ok)
    public void But_Ok(){
        // ok() blocks on the network, so it runs on a new thread, and the navigation is posted to
        // the UI thread after it returns.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                ok();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        create_group_chat_beanDao = MyApplication.getInstances().getDaoSession().getCreate_Group_Chat_BeanDao();
                        createGroupChatBeanList = create_group_chat_beanDao.loadAll();
                        // One GroupChat_Activity is started per stored row, with its gid passed
                        // under the "idE" extra. If ok() left the table empty, nothing opens and
                        // this screen stays.
                        for(int i=0;i<createGroupChatBeanList.size();i++) {
                            Intent it = new Intent(Establish_Groupchat_Activity.this,GroupChat_Activity.class);
                            String idE = String.valueOf(createGroupChatBeanList.get(i).getGid());//群数据库id
                            it.putExtra("idE",idE);
                            startActivity(it);
                        }
                    }
                });
            }
        });
        thread.start();
    }
    @Override
    protected int getContentResourseId() {
        return R.layout.activity_establish_groupchat;
    }
    public void ok(){//创建群
        lnitiate_group_chat_beanDao = MyApplication.getInstances().getDaoSession().getLnitiate_Group_Chat_BeanDao();
        friend_getList_beanDao = MyApplication.getInstances().getDaoSession().getFriend_getList_BeanDao();
        lnitiateGroupChatBeanList = lnitiate_group_chat_beanDao.loadAll();
        Gson g = new Gson();
        List<Integer> list = new ArrayList<>();
        // Each selected row's id is matched against the friend table's Id column, and every
        // matching friend's uid is collected. Rows with ids 3 and 5 whose friends have uids "101"
        // and "205" give [101,205].
        for(int i=0;i<lnitiateGroupChatBeanList.size();i++){
            Log.e("群聊选择id",String.valueOf(lnitiateGroupChatBeanList.get(i).getId()));
            friend_getList_beanList = friend_getList_beanDao.queryBuilder()
                    .where(Friend_getList_BeanDao.Properties.Id.eq(lnitiateGroupChatBeanList.get(i).getId()))
                    .list();
            for(int il=0;il<friend_getList_beanList.size();il++){
                Log.e("好友uid",friend_getList_beanList.get(il).getUid());
                // Integer.valueOf needs numeric uids; a non-numeric one throws on the worker
                // thread before any request is sent.
                list.add(Integer.valueOf(friend_getList_beanList.get(il).getUid()));
            }
        }
        String jsonString = g.toJson(list);
        Log.e(jsonString,"传输json");
        //得到token
        SharedPreferences sharedPreferences = this.getSharedPreferences("login_", Context.MODE_PRIVATE); //私有数据
        String token = sharedPreferences.getString("login_token","");
        SimpleDateFormat sdf=new SimpleDateFormat("yyyyMMddHHmmss");
        Date d=new Date(System.currentTimeMillis());
        //okhttp post请求
        FormBody formBody = new FormBody.Builder()
                .add("members" ,jsonString)
                .add("timestamp" ,sdf.format(d))
                .add("sign" ,MD5.getMD5("token=" + token + "&timestamp=" + sdf.format(d) + "&key=YOUR_SIGN_KEY"))
                .build();
        OkHttpClient okhttpClient = new OkHttpClient();
        // timestamp and sign go in both the query string and the form body, built from the same
        // Date, so they match.
        Request request = new Request.Builder()
                .header("XX-Device-Type", "android")
                .header("XX-Token", token)
                .header("Connection", "keep-alive ")
                .header("XX-Api-Version", "1.0.1")
                .url(HttpContants.GROUP_CREATE + "?" + "timestamp=" + sdf.format(d)
                        + "&"
                        + "sign=" + MD5.getMD5("token=" + token + "&timestamp=" + sdf.format(d) + "&key=YOUR_SIGN_KEY"))
                .post(formBody)
                .build();
        // Cleared before the request, so a failed one leaves no earlier group to open.
        create_group_chat_beanDao = MyApplication.getInstances().getDaoSession().getCreate_Group_Chat_BeanDao();
        create_group_chat_beanDao.deleteAll();
        try {
            //okhttp同步
            Response response = okhttpClient.newCall(request).execute();
            //判断网址是否回到信息
            if (response.isSuccessful()) {
                String json = response.body().string();
                Log.e("Establish_Activity",json);
                //得到服务器返回的具体内容
                Http_Json Establish = new Http_Json();
                Establish.Create_Group_Chat_Json(json);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
