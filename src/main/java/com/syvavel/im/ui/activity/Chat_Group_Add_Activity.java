/*
 * Shows the user's friends who are not yet in a group, then posts the chosen ones to the server as
 * new members. init binds the adapter and starts a worker thread. That thread fetches the group's
 * member list in Chat_Group_Add, then posts back to the UI thread, which reads the member and
 * friend tables, removes current members and fills EstablishList. Clicking But_Ok runs
 * Group_MemberAdd on another thread: it reads the selected rows from the Lnitiate_Group_Chat
 * table, posts their uids with the group id, and finishes the screen when the server answers with
 * code "1". Both requests take the group from the "id" intent extra and sign with the stored login
 * token.
 */
package com.syvavel.im.ui.activity;

import com.syvavel.im.contants.HttpContants;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.syvavel.buyer_module.util.HbLogUtil;
import com.syvavel.im.MyApplication;
import com.syvavel.im.R;
import com.syvavel.im.bean.Friend_getList_Bean;
import com.syvavel.im.bean.Group_Members_Bean;
import com.syvavel.im.bean.Lnitiate_Group_Chat_Bean;
import com.syvavel.im.bean.dao.Friend_getList_BeanDao;
import com.syvavel.im.bean.dao.Group_Members_BeanDao;
import com.syvavel.im.bean.dao.Lnitiate_Group_Chat_BeanDao;
import com.syvavel.im.bean.friend_Bean;
import com.syvavel.im.contants.Http_Json;
import com.syvavel.im.ui.adapter.Establish_GroupChat_Adapter;
import com.syvavel.im.util.CollectionUtils;
import com.syvavel.im.util.MD5;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class Chat_Group_Add_Activity extends BaseActivity {

    //群聊
    @BindView(R.id.List_Establish)
    ListView List_Establish;
     /**
      * Bound to EstablishList in init; the list is shared by reference, so rows appended later
      * appear after notifyDataSetChanged.
      */
     Establish_GroupChat_Adapter adapter;
    //好友数据库
    public Friend_getList_BeanDao friendGetListBeanDao;
    /**
     * First holds every stored friend, then is overwritten by each per-uid query below, so after
     * init it keeps only the last query's result.
     */
    public List<Friend_getList_Bean> friend_getList_beanList = new ArrayList<>();
    //群成员
    Group_Members_BeanDao group_Members_BeanDao;
    /**
     * Loaded from the local Group_Members table after the server fetch; only its uids are used, to
     * keep current members out of the list.
     */
    List<Group_Members_Bean> group_members_beanList = new ArrayList<>();
    //聊天成员数据库
    Lnitiate_Group_Chat_BeanDao lnitiate_group_chat_beanDao;

    private List<friend_Bean> EstablishList = new ArrayList<>();

    //选中的聊天成员
    List<Lnitiate_Group_Chat_Bean> lnitiateGroupChatBeanList = new ArrayList<>();

    @Override
    protected void init(){
        //适配
        adapter = new Establish_GroupChat_Adapter(this,EstablishList);
        List_Establish.setAdapter(adapter);
        //得到群成员列表
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                Chat_Group_Add();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //得到数据库中的好友列表
                        group_Members_BeanDao = MyApplication.getInstances().getDaoSession().getGroup_Members_BeanDao();
                        group_members_beanList = group_Members_BeanDao.loadAll();
                        friendGetListBeanDao = MyApplication.getInstances().getDaoSession().getFriend_getList_BeanDao();
                        friend_getList_beanList = friendGetListBeanDao.loadAll();
                        //将uid存储数组
                        List<String> uid_q = new ArrayList<>();
                        List<String> uid_l = new ArrayList<>();

                        for(int i=0;i<friend_getList_beanList.size();i++){
                            uid_l.add(friend_getList_beanList.get(i).getUid());
                        }
                        for(int i=0;i<group_members_beanList.size();i++){
                            uid_q.add(group_members_beanList.get(i).getUid());
                        }

                        // The friend uid list is passed first and the member uid list second; each
                        // element of the result is then looked up below as a friend uid.
                        Collection uid =  CollectionUtils.diff(uid_l,uid_q);
                        Log.e("uid我靠",uid.toString());
                        for (Object obj : uid) {
                            // Every element comes from the two String lists, so this cast from the
                            // raw Collection holds.
                            String obdj1 = (String) obj;
                            //根据不在群内的uid查询好友列表
                            friend_getList_beanList = friendGetListBeanDao.queryBuilder()
                                    .where(Friend_getList_BeanDao.Properties.Uid.eq(obdj1))
                                    .list();
                            for(int i=0;i<friend_getList_beanList.size();i++) {
                                // Only avatar, nickname and uid are copied into the row the
                                // adapter shows.
                                friend_Bean friend = new friend_Bean(friend_getList_beanList.get(i).getAvatar(), friend_getList_beanList.get(i).getNickname(), friend_getList_beanList.get(i).getUid());
                                EstablishList.add(friend);
                                adapter.notifyDataSetChanged();
                            }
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
    /**
     * Invoked through the generated binding. The post is synchronous, so it runs on a new thread,
     * one per click.
     */
    @OnClick(R.id.But_Ok)
    public void But_Ok(){
        //添加群成员
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                Group_MemberAdd();
            }
        });
        thread.start();
    }
    public void Chat_Group_Add(){//得到原本群聊成员数据
        String idE = this.getIntent().getStringExtra("id");
        Log.e("群数据库id",idE);
        // The token is read from login_token in the private login_ preferences. A missing token
        // becomes an empty string, which is still sent in the header and signed.
        SharedPreferences sharedPreferences=this.getSharedPreferences("login_", Context.MODE_PRIVATE); //私有数据
        String token = sharedPreferences.getString("login_token","");
        // The Date is taken once and formatted twice, so the timestamp in the URL matches the one
        // inside the signature; the pattern yields a 14-digit local-time string.
        SimpleDateFormat sdf=new SimpleDateFormat("yyyyMMddHHmmss");
        Date d=new Date(System.currentTimeMillis());
        OkHttpClient okhttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .header("XX-Device-Type", "android")
                .header("XX-Token", token)
                .header("Connection", "keep-alive ")
                .header("XX-Api-Version", "1.0.1")
                .url(HttpContants.GROUP_MEMBERS + "?" + "timestamp=" + sdf.format(d)
                        + "&"
                        + "sign=" + MD5.getMD5("token=" + token + "&timestamp=" + sdf.format(d) + "&key=YOUR_SIGN_KEY")
                        + "&gid=" + idE
                        + "&limit=100" + "&index=0")
                .get()
                .build();
        try{
            group_Members_BeanDao = MyApplication.getInstances().getDaoSession().getGroup_Members_BeanDao();
            Response response = okhttpClient.newCall(request).execute();
            String s = response.body().string();
            HbLogUtil log = new HbLogUtil();
            log.json(s);
            // The local member table is cleared only after a response arrives, and the body then
            // goes to Http_Json.group_members. If execute throws, the old rows stay and the UI
            // step filters against them.
            group_Members_BeanDao.deleteAll();
            Http_Json group_members = new Http_Json();
            group_members.group_members(s);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public void Group_MemberAdd(){//添加群成员
        lnitiate_group_chat_beanDao = MyApplication.getInstances().getDaoSession().getLnitiate_Group_Chat_BeanDao();
        lnitiateGroupChatBeanList = lnitiate_group_chat_beanDao.loadAll();
        // Selected uids must be numeric strings. Rows with uids "12" and "34" give the list [12,
        // 34], which Gson writes as the text [12,34] and sends as members.
        List<Integer> list_uid = new ArrayList<>();
        Gson g = new Gson();
        for(int i=0;i<lnitiateGroupChatBeanList.size();i++){
            Log.e("你邀请的好友有",lnitiateGroupChatBeanList.get(i).getUid());
            list_uid.add(Integer.parseInt(lnitiateGroupChatBeanList.get(i).getUid()));
        }
        String members = g.toJson(list_uid);
        Log.e("members",members);
        // The same "id" extra that Chat_Group_Add used names the group, sent here as gid.
        String idE = this.getIntent().getStringExtra("id");
        SharedPreferences sharedPreferences = this.getSharedPreferences("login_", Context.MODE_PRIVATE); //私有数据
        String token = sharedPreferences.getString("login_token","");
        SimpleDateFormat sdf=new SimpleDateFormat("yyyyMMddHHmmss");
        Date d=new Date(System.currentTimeMillis());
        FormBody formBody = new FormBody.Builder()
                .add("gid",idE)
                .add("members" ,members)
                .add("timestamp" ,sdf.format(d))
                .add("sign" ,MD5.getMD5("token=" + token + "&timestamp=" + sdf.format(d) + "&key=YOUR_SIGN_KEY"))
                .build();
        OkHttpClient okhttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .header("XX-Device-Type", "android")
                .header("XX-Token", token)
                .header("Connection", "keep-alive ")
                .header("XX-Api-Version", "1.0.1")
                .url(HttpContants.GROUP_MEMBERADD)
                .post(formBody)
                .build();
        try{
            //okhttp同步
            Response response = okhttpClient.newCall(request).execute();
            //判断网址是否回到信息
            if (response.isSuccessful()) {
                String json = response.body().string();
                Log.e("User_Add",json);
                //得到服务器返回的具体内容
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String code = jsonObject.getString("code");
                    // code is compared as a string, so only "1" closes the screen. Any other code
                    // leaves it open, and a body without a code field throws into the empty catch,
                    // which also leaves it open.
                    if(code.equals("1")){
                        finish();
                    }
                }catch (Exception e){
                }
            }
        }catch (IOException e){
            e.printStackTrace();
        }
    }
}
