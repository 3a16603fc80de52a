/*
 * Shows and manages one group, identified by the "id" extra, which every request sends as gid.
 * onResume fetches the group detail on a worker thread and waits for it. Http_Json refills the
 * Detail_Lnfo and Detail_Members tables and the owner's uid is noted. onResume then reads those
 * tables and compares the owner with the stored Mine_Bean uid to choose owner or member controls.
 * The dissolve-or-leave button and the muted-members row likewise block on a worker request
 * through join, then parse the reply on the main thread. Other buttons open sibling screens
 * through open, which forwards the same id.
 */
package com.syvavel.im.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvavel.im.MyApplication;
import com.syvavel.im.R;
import com.syvavel.im.bean.Detail_Lnfo_Bean;
import com.syvavel.im.bean.Detail_Members_Bean;
import com.syvavel.im.bean.Mine_Bean;
import com.syvavel.im.contants.HttpContants;
import com.syvavel.im.contants.Http_Json;
import com.syvavel.im.ui.adapter.Group_Members_Adapter;
import com.syvavel.im.util.MD5;
import com.syvavel.im.widget.Down_Dialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/** A group's details (extra id = gid): name, members, my name in the group, invite, remove, muted members, dissolve or leave. */
public class Group_Chat_Information_Activity extends BaseActivity {
    @BindView(R.id.Text_Dissolve_Group_Chat)
    TextView Text_Dissolve_Group_Chat;
    @BindView(R.id.Text_Name)
    TextView Text_Name;
    @BindView(R.id.Recycler_Group_Chat)
    RecyclerView Recycler_Group_Chat;
    @BindView(R.id.Relative_Forbidden_words)
    RelativeLayout Relative_Forbidden_words;
    @BindView(R.id.Relative_Notice)
    RelativeLayout Relative_Notice;
    @BindView(R.id.Image_Reduce)
    ImageView Image_Reduce;

    /**
     * Built over Detail_MembersList, which onResume refills in place, so the adapter must keep
     * this same list object.
     */
    Group_Members_Adapter adapter;
    private List<Detail_Members_Bean> Detail_MembersList = new ArrayList<>();
    //群主uid
    private String owner = "";
    /**
     * Set in onResume after the detail request. It decides the dialog text, which endpoint
     * Text_Dissolve_Group_Chat posts to, and whether Image_Reduce shows.
     */
    private boolean is_owner;
    /**
     * Last reply text, written by the worker threads and read on the main thread after join
     * returns.
     */
    private String json = "";

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_group_chat_information;
    }

    @Override
    protected void init() {
        // Four members per row.
        Recycler_Group_Chat.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new Group_Members_Adapter(this, Detail_MembersList);
        Recycler_Group_Chat.setAdapter(adapter);
        Relative_Forbidden_words.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Forbidden_words();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The detail request must finish before the tables and owner are read below; join blocks
        // until it has.
        join(new Runnable() {
            @Override
            public void run() {
                Group_Chat_Details();
            }
        });
        // If several info rows exist, the last name wins; with none, the name is left unchanged.
        for (Detail_Lnfo_Bean info : MyApplication.getInstances().getDaoSession().getDetail_Lnfo_BeanDao().loadAll()) {
            Text_Name.setText(info.getGroupname());
        }
        Detail_MembersList.clear();
        Detail_MembersList.addAll(MyApplication.getInstances().getDaoSession().getDetail_Members_BeanDao().loadAll());
        adapter.notifyDataSetChanged();
        // With no Mine_Bean row, mine_uid stays null, equals returns false and the member view is
        // shown.
        String mine_uid = null;
        for (Mine_Bean mine : MyApplication.getInstances().getDaoSession().getMine_BeanDao().loadAll()) {
            mine_uid = mine.getUid();
        }
        // 群主解散群聊并可移除成员，其他成员只能退出
        is_owner = owner.equals(mine_uid);
        Text_Dissolve_Group_Chat.setText(is_owner ? "解散群聊" : "退出群聊");
        Image_Reduce.setVisibility(is_owner ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.Text_Dissolve_Group_Chat)
    public void Text_Dissolve_Group_Chat() {
        final Down_Dialog dialog = new Down_Dialog(this);
        dialog.show();
        dialog.Text_down_Name(is_owner ? "确定解散该群聊吗？" : "确定退出该群聊吗？");
        dialog.getWindow().findViewById(R.id.on_).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.getWindow().findViewById(R.id.ok_).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The request runs and is waited for before the reply is parsed. post returns ""
                // on failure, which new JSONObject rejects, so the catch below logs it and nothing
                // is shown.
                join(new Runnable() {
                    @Override
                    public void run() {
                        json = post(is_owner ? HttpContants.GROUP_DELETE : HttpContants.GROUP_LEAVE);
                    }
                });
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // On code "1" the app returns to MainActivity and closes this screen; any
                    // other code toasts the server's msg.
                    if (jsonObject.getString("code").equals("1")) {
                        startActivity(new Intent(Group_Chat_Information_Activity.this, MainActivity.class));
                        finish();
                    } else {
                        Toast.makeText(Group_Chat_Information_Activity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick(R.id.Image_Reduce)
    public void Image_Reduce() {
        open(Group_Chat_reduce_Activity.class);
    }

    @OnClick(R.id.Image_Add)
    public void Image_Add() {
        open(Chat_Group_Add_Activity.class);
    }

    @OnClick(R.id.Linear_More_Member)
    public void Linear_More_Member() {
        open(Friend_Group_Details_Activity.class);
    }

    @OnClick(R.id.Relative_Group_Chat)
    public void Relative_Group_Chat() {
        open(Group_Notes_Activity.class);
    }

    /**
     * Fetches the muted members of this group and lists their nicknames in a dialog.
     */
    public void Forbidden_words() {
        join(new Runnable() {
            @Override
            public void run() {
                json = get(HttpContants.GROUP_FORBIDDENUSER);
            }
        });
        List<String> names = new ArrayList<>();
        // A failed request or malformed reply leaves names empty, which falls through to the
        // empty-list message.
        try {
            JSONArray data = new JSONObject(json).getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                names.add(data.getJSONObject(i).getString("nickname"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("禁言成员");
        if (names.isEmpty()) {
            builder.setMessage("暂无禁言成员");
        } else {
            // No click listener: the names are only displayed.
            builder.setItems(names.toArray(new String[0]), null);
        }
        builder.show();
    }

    /**
     * Runs on a worker thread. It clears both detail tables before Http_Json stores the new reply,
     * so they hold only this group. owner keeps its previous value if the reply lacks
     * data.info.owner.
     */
    public void Group_Chat_Details() {
        String data = get(HttpContants.GROUP_DETAIL);
        MyApplication.getInstances().getDaoSession().getDetail_Lnfo_BeanDao().deleteAll();
        MyApplication.getInstances().getDaoSession().getDetail_Members_BeanDao().deleteAll();
        new Http_Json().Group_Chat_Details(data);
        try {
            owner = new JSONObject(data).getJSONObject("data").getJSONObject("info").getString("owner");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every sub-screen receives the same gid under "id", so they all act on this group.
     */
    private void open(Class<?> activity) {
        Intent intent = new Intent(this, activity);
        intent.putExtra("id", getIntent().getStringExtra("id"));
        startActivity(intent);
    }

    /**
     * Starts the runnable on a new thread and blocks the caller until it ends, so whatever the
     * runnable writes to fields is visible afterwards. An interrupt is caught and logged, and the
     * caller then continues before the thread has finished.
     */
    private void join(Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.start();
        try {
            thread.join();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Signed GET with timestamp, sign and gid as query parameters. It returns the body text, or ""
     * when the call or the body read throws. It must not run on the main thread.
     */
    private String get(String url) {
        SharedPreferences sharedPreferences = getSharedPreferences("login_", MODE_PRIVATE);
        String token = sharedPreferences.getString("login_token", "");
        // One Date is formatted twice, so the timestamp parameter and the one inside sign are
        // identical.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());
        Request request = new Request.Builder()
                .header("XX-Device-Type", "android")
                .header("XX-Token", token)
                .header("Connection", "keep-alive ")
                .header("XX-Api-Version", "1.0.1")
                .url(url + "?timestamp=" + sdf.format(date) + "&sign=" + MD5.getMD5("token=" + token + "&timestamp=" + sdf.format(date) + "&key=YOUR_SIGN_KEY") + "&gid=" + getIntent().getStringExtra("id"))
                .get()
                .build();
        try {
            Response response = new OkHttpClient().newCall(request).execute();
            return response.body().string();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Uses the same signing as get, but sends gid, timestamp and sign as a form body to the given
     * URL. It returns "" on failure.
     */
    private String post(String url) {
        SharedPreferences sharedPreferences = getSharedPreferences("login_", MODE_PRIVATE);
        String token = sharedPreferences.getString("login_token", "");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());
        FormBody formBody = new FormBody.Builder()
                .add("gid", getIntent().getStringExtra("id"))
                .add("timestamp", sdf.format(date))
                .add("sign", MD5.getMD5("token=" + token + "&timestamp=" + sdf.format(date) + "&key=YOUR_SIGN_KEY"))
                .build();
        Request request = new Request.Builder()
                .header("XX-Device-Type", "android")
                .header("XX-Token", token)
                .header("Connection", "keep-alive ")
                .header("XX-Api-Version", "1.0.1")
                .url(url)
                .post(formBody)
                .build();
        try {
            Response response = new OkHttpClient().newCall(request).execute();
            return response.body().string();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
