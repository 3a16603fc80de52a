/*
 * Searches for a user and sends them a friend request. Text_Search runs User_Get on a worker
 * thread and waits for it. It then shows the last stored User_Get_Bean or, when the table is
 * empty, hides the result panel and toasts the reply's msg. Button_Apply sends the username shown
 * in that panel, with the note, through Apply without waiting. Both requests are signed from the
 * stored login token and the current time.
 */
package com.syvavel.im.fragment;

import com.syvavel.im.contants.HttpContants;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvavel.im.MyApplication;
import com.syvavel.im.R;
import com.syvavel.im.bean.User_Get_Bean;
import com.syvavel.im.bean.dao.User_Get_BeanDao;
import com.syvavel.im.contants.Http_Json;
import com.syvavel.im.util.MD5;
import com.syvavel.im.widget.MyImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 添加好友: looks up the account typed in Add_User_Activity's Edit_User (im/user/get by username,
 * stored by Http_Json.Add_Friend_Json) and sends that user a friend request with a note.
 */
public class Add_Friend_Fragment extends BaseFragment {

    @BindView(R.id.Linear_Found)
    LinearLayout Linear_Found;
    @BindView(R.id.MyImageAvatar)
    MyImageView MyImageAvatar;
    @BindView(R.id.Text_Name)
    TextView Text_Name;
    @BindView(R.id.Text_username)
    TextView Text_username;
    @BindView(R.id.Edit_Postscript)
    EditText Edit_Postscript;

    public List<User_Get_Bean> User_Get_List = new ArrayList<>();
    public User_Get_BeanDao user_get_beanDao;
    /**
     * Written by User_Get on the worker thread and read by Text_Search after the join, to explain
     * an empty result.
     */
    String msg = "";

    @Override
    protected int getContentResourseId() {
        return R.layout.fragment_add_friend;
    }

    @Override
    protected void init() {
    }

    //搜索用户
    @OnClick(R.id.Text_Search)
    public void Text_Search() {
        // The search box lives in the host activity's layout, so it is found through
        // getActivity().
        final String username = ((EditText) getActivity().findViewById(R.id.Edit_User)).getText().toString();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                User_Get(username);
            }
        });
        thread.start();
        // Joining blocks until User_Get has stored the reply, so the loadAll below sees this
        // search's rows.
        try {
            thread.join();
        } catch (Exception e) {
            e.printStackTrace();
        }

        user_get_beanDao = MyApplication.getInstances().getDaoSession().getUser_Get_BeanDao();
        User_Get_List = user_get_beanDao.loadAll();
        // Empty means the reply stored no user; msg, taken from the same reply, says why.
        if (User_Get_List.isEmpty()) {
            Linear_Found.setVisibility(View.GONE);
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            return;
        }
        // When several rows are stored, only the last is shown.
        User_Get_Bean user_get_bean = User_Get_List.get(User_Get_List.size() - 1);
        MyImageAvatar.setImageURL(user_get_bean.getAvatar());
        Text_Name.setText(user_get_bean.getNickname());
        Text_username.setText(user_get_bean.getUsername());
        Linear_Found.setVisibility(View.VISIBLE);
    }

    //发送好友申请
    @OnClick(R.id.Button_Apply)
    public void Button_Apply() {
        // Takes the username displayed for the found user, not the typed search text.
        final String username = Text_username.getText().toString();
        final String postscript = Edit_Postscript.getText().toString();
        // OkHttp's execute() blocks, so Apply runs on its own thread; nothing waits for it.
        new Thread() {
            @Override
            public void run() {
                Apply(username, postscript);
            }
        }.start();
    }

    public void User_Get(String username) {
        SharedPreferences sp = getActivity().getSharedPreferences("login_", Context.MODE_PRIVATE);
        String token = sp.getString("login_token", "");
        // One Date is formatted twice, so the timestamp parameter and the timestamp inside sign
        // are the same 14-digit year-to-second string.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());
        OkHttpClient okhttpClient = new OkHttpClient();
        // sign is the MD5 of token, timestamp and a fixed key, joined like a query string.
        Request request = new Request.Builder()
                .header("XX-Device-Type", "android")
                .header("XX-Token", token)
                .header("Connection", "keep-alive ")
                .header("XX-Api-Version", "1.0.1")
                .url(HttpContants.USER_GET + "?timestamp=" + sdf.format(date) + "&sign=" + MD5.getMD5("token=" + token + "&timestamp=" + sdf.format(date) + "&key=YOUR_SIGN_KEY") + "&username=" + username)
                .get()
                .build();
        try {
            Response response = okhttpClient.newCall(request).execute();
            String json = response.body().string();
            Log.e("Add_Friend", json);
            user_get_beanDao = MyApplication.getInstances().getDaoSession().getUser_Get_BeanDao();
            // Clearing first leaves only what this reply stores, so an unknown user leaves the
            // table empty for Text_Search to detect.
            user_get_beanDao.deleteAll();
            new Http_Json().Add_Friend_Json(json);
            // Read after storing, so msg is set for both outcomes; if parsing throws, msg keeps
            // its earlier value.
            msg = new JSONObject(json).getString("msg");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void Apply(String username, String postscript) {
        SharedPreferences sp = getActivity().getSharedPreferences("login_", Context.MODE_PRIVATE);
        String token = sp.getString("login_token", "");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());
        // Uses the same signing as User_Get, with the username and note sent as a form body.
        FormBody formBody = new FormBody.Builder()
                .add("username", username)
                .add("postscript", postscript)
                .add("timestamp", sdf.format(date))
                .add("sign", MD5.getMD5("token=" + token + "&timestamp=" + sdf.format(date) + "&key=YOUR_SIGN_KEY"))
                .build();
        OkHttpClient okhttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .header("XX-Device-Type", "android")
                .header("XX-Token", token)
                .header("Connection", "keep-alive ")
                .header("XX-Api-Version", "1.0.1")
                .url(HttpContants.FRIEND_APPLY)
                .post(formBody)
                .build();
        try {
            Response response = okhttpClient.newCall(request).execute();
            String json = response.body().string();
            Log.e("Friend_Apply", json);
            final String msg = new JSONObject(json).getString("msg");
            // Toast needs the main thread, and this code runs on the thread started by
            // Button_Apply.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
