/*
 * Shows the members of one group, leaving out the signed-in user, and asks the server to remove
 * members after a confirmation dialog. init fetches the member list on a worker thread and stores
 * it through Http_Json into the local member table. Back on the UI thread, it reloads that table
 * and fills the list adapter. But_Ok opens the dialog; its confirm button starts another thread
 * that builds the members payload from local tables, posts it, and closes the screen when the
 * server answers code 1. Both requests read the group id from the intent extra "id" and the token
 * from the "login_" preferences.
 */
package com.syvavel.im.ui.activity;

import com.syvavel.im.contants.HttpContants;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.syvavel.im.MyApplication;
import com.syvavel.im.R;
import com.syvavel.im.bean.Group_Members_Bean;
import com.syvavel.im.bean.Lnitiate_Group_Chat_Bean;
import com.syvavel.im.bean.Mine_Bean;
import com.syvavel.im.bean.dao.Group_Members_BeanDao;
import com.syvavel.im.bean.dao.Lnitiate_Group_Chat_BeanDao;
import com.syvavel.im.bean.dao.Mine_BeanDao;
import com.syvavel.im.bean.friend_Bean;
import com.syvavel.im.contants.Http_Json;
import com.syvavel.im.ui.adapter.Establish_GroupChat_Adapter;
import com.syvavel.im.util.MD5;
import com.syvavel.im.widget.Down_Dialog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class Group_Chat_reduce_Activity extends BaseActivity {
    /**
     * Snapshots of local tables, replaced wholesale by each loadAll or query rather than updated
     * in place.
     */
    List<Mine_Bean> mineBeanList = new ArrayList<>();
    List<Group_Members_Bean> group_members_beanList = new ArrayList<>();
    Group_Members_BeanDao group_Members_BeanDao;
    Mine_BeanDao mine_beanDao;
    Lnitiate_Group_Chat_BeanDao lnitiate_group_chat_beanDao;
    Establish_GroupChat_Adapter adapter;
    @BindView(R.id.List_Establish)
    ListView List_Establish;
    /**
     * Rows shown by the adapter; only the UI-thread runnable in init appends to this list.
     */
    private List<friend_Bean> EstablishList = new ArrayList<>();
    List<Lnitiate_Group_Chat_Bean> lnitiateGroupChatBeanList = new ArrayList<>();

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_establish_groupchat;
    }

    @Override
    protected void init() {
        // The network call must stay off the UI thread; runOnUiThread then moves the table reads
        // and adapter work back to the UI thread once the call has returned or failed.
        final Thread t1=  new Thread(new Runnable() {
            @Override
            public void run() {
                //线程开启后运行的方法
                Group_Chat_reduce();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mine_beanDao = MyApplication.getInstances().getDaoSession().getMine_BeanDao();
                        group_Members_BeanDao  = MyApplication.getInstances().getDaoSession().getGroup_Members_BeanDao();
                        group_members_beanList = group_Members_BeanDao.loadAll();
                        mineBeanList = mine_beanDao.loadAll();
                        // mine_uid ends up as the uid of the last Mine_Bean row, and it stays null
                        // when that table is empty.
                        String mine_uid = null;

                        for (int i = 0; i < mineBeanList.size(); i++) {

                            mine_uid = mineBeanList.get(i).getUid();

                        }
                        Log.e("我的uid",mine_uid);

                        for (int i = 0; i < group_members_beanList.size(); i++) {


                                // Uids are compared as integers, so "007" and "7" count as the
                                // same user, and that member is left out of the list.
                                if(Integer.parseInt(mine_uid) !=Integer.parseInt(group_members_beanList.get(i).getUid())){

                                    adapter = new Establish_GroupChat_Adapter(Group_Chat_reduce_Activity.this, EstablishList );

                                    List_Establish.setAdapter(adapter);
                                    // Each other member becomes a friend_Bean of avatar, nickname
                                    // and uid in EstablishList, which the adapter displays.
                                    friend_Bean friend = new friend_Bean(group_members_beanList.get(i).getAvatar(), group_members_beanList.get(i).getNickname(), group_members_beanList.get(i).getUid());

                                    EstablishList.add(friend);

                                    adapter.notifyDataSetChanged();

                        }
                        }
                    }
                });
            }
        });
        t1.start();
    }

    @OnClick(R.id.But_Ok)
    public void But_Ok(){
        // Down_Dialog supplies the layout; its on_ and ok_ views are looked up only after show(),
        // once the dialog window holds its content.
        final Down_Dialog dialog = new Down_Dialog(Group_Chat_reduce_Activity.this);

        dialog.show();
        dialog.Text_down_Name("确定将用户移除该群吗？");
        Window window = dialog.getWindow();
        View   View_on=  window.findViewById(R.id.on_);
        View   View_ok=window.findViewById(R.id.ok_);
        View_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        View_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The removal request is blocking I/O, so it runs on a new thread after the dialog
                // has closed.
                final Thread t1=  new Thread(new Runnable() {
                    @Override
                    public void run() {
                        //线程开启后运行的方法
                        Group_Memberdel();

                    }
                });
                t1.start();
            }
        });
    }

    /**
     * Blocking GET of the group's members; it is called only from the worker thread started in
     * init.
     */
    public void Group_Chat_reduce() {
        String idE = getIntent().getStringExtra("id");
        Log.e("群数据库id", idE);
        SharedPreferences sharedPreferences = getSharedPreferences("login_", MODE_PRIVATE);

        String token = sharedPreferences.getString("login_token", "");

        // The same Date is formatted for both the timestamp parameter and the signed string, so
        // the two values always match.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());

        OkHttpClient okhttpClient = new OkHttpClient();
        // sign is the MD5 of token, timestamp and key joined as query pairs; limit=100 with
        // index=0 asks only for the first page of up to 100 members.
        Request request = new Request.Builder()
                .header("XX-Device-Type", "android")
                .header("XX-Token", token)
                .header("Connection","keep-alive " )
                .header("XX-Api-Version", "1.0.1")
                .url(HttpContants.GROUP_MEMBERS + "?timestamp="+sdf.format(date)+"&sign="+ MD5.getMD5("token="+token+"&timestamp="+sdf.format(date)+"&key=YOUR_SIGN_KEY")+"&gid="+idE+"&limit=100&index=0")
                .get()

                .build();

        try {

            group_Members_BeanDao = MyApplication.getInstances().getDaoSession().getGroup_Members_BeanDao();

            Response response = okhttpClient.newCall(request).execute();
            String string = response.body().string();

            Log.e("Group_Chat_Information", string);
            // The member table is cleared only after a response body has been read, so a failed
            // request leaves the old rows for the UI step to show. Http_Json.group_members then
            // receives the raw body.
            group_Members_BeanDao.deleteAll();
            Http_Json group_members = new Http_Json();

            group_members .group_members(string);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Builds the uid list to send from local tables, not from the on-screen list. For each
     * Lnitiate_Group_Chat_Bean row it looks up group members with the same uid and keeps those
     * that are not the signed-in user.
     */
    public void Group_Memberdel() {



         Gson g = new Gson();

        mine_beanDao = MyApplication.getInstances().getDaoSession().getMine_BeanDao();

        lnitiate_group_chat_beanDao  = MyApplication.getInstances().getDaoSession().getLnitiate_Group_Chat_BeanDao();
        group_Members_BeanDao  = MyApplication.getInstances().getDaoSession().getGroup_Members_BeanDao();

        group_members_beanList = group_Members_BeanDao.loadAll();
        mineBeanList = mine_beanDao.loadAll();
        lnitiateGroupChatBeanList = lnitiate_group_chat_beanDao.loadAll();

         List<Integer> members = new ArrayList<>();
         String mine_uid = null;
        for (int i = 0; i < mineBeanList.size(); i++) {
            mine_uid = mineBeanList.get(i).getUid();
        }
        for (int i = 0; i < lnitiateGroupChatBeanList.size(); i++) {
            group_members_beanList = group_Members_BeanDao.queryBuilder().
                    where(Group_Members_BeanDao.Properties.Uid.eq(lnitiateGroupChatBeanList.get(i).getUid())).list();
            for (int j = 0; j < group_members_beanList.size(); j++) {
                // A uid present in two Lnitiate rows is added twice; Gson below turns the list
                // into a JSON array such as [12,34].
                if(Integer.parseInt(mine_uid) !=Integer.parseInt(group_members_beanList.get(j).getUid())){

                    members.add(Integer.parseInt(group_members_beanList.get(j).getUid()));
                }
            }


        }
        String jsonString = g.toJson(members);

        String idE = getIntent().getStringExtra("id");

        SharedPreferences sharedPreferences = getSharedPreferences("login_", MODE_PRIVATE);

        String token = sharedPreferences.getString("login_token", "");

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());


        // members carries that JSON array as a single form field beside gid, timestamp and sign.
        RequestBody requestBody = new FormBody.Builder()
                .add("gid", idE)
                .add("members", jsonString)
                .add("timestamp", sdf.format(date))
                .add("sign", MD5.getMD5("token="+token+"&timestamp="+sdf.format(date)+"&key=YOUR_SIGN_KEY"))


                .build();



        OkHttpClient okhttpClient = new OkHttpClient();


        Request request = new Request.Builder()
                .header("XX-Device-Type", "android")
                .header("XX-Token", token)
                .header("Connection","keep-alive " )
                .header("XX-Api-Version", "1.0.1")
                .url(HttpContants.GROUP_MEMBERDEL)
                .post(requestBody)


                .build();

        try {

            Response response = okhttpClient.newCall(request).execute();
            //如果响应是成功的话
            if (response.isSuccessful()) {
                String string = response.body().string();
                Log.e("Group_Chat_reduce", string);

                try {
                    JSONObject jsonObject = new JSONObject(string);
                    String code = jsonObject.getString("code");

                    // code is compared as the string "1". Any other value, a non-2xx response or
                    // an unparsable body leaves the screen open with no message, since the inner
                    // catch is empty.
                    if(code.equals("1")){

                        finish();
                    }

                }catch (Exception e){

                }

            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
