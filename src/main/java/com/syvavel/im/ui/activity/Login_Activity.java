/*
 * Signs the user in with username and password and stores the returned session data that later
 * requests read. button_ok runs Login on a new thread, and Login posts the form and hands a 2xx
 * body to Login_Json. On code "1", Login_Json saves token and user_type in the "login_"
 * preferences, finishes this screen and opens MainActivity; otherwise it shows the server's msg.
 * Three other buttons only open the short-message login, retrieve and password-retrieval screens.
 */
package com.syvavel.im.ui.activity;

import com.syvavel.im.contants.HttpContants;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvavel.im.R;
import com.syvavel.im.bean.dao.DaoSession;
import com.syvavel.im.util.MD5;
import com.igexin.sdk.PushManager;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class Login_Activity  extends BaseActivity {
    @BindView(R.id.Edit_User)
    EditText Edit_User;
    @BindView(R.id.Edit_PassWord)
    EditText Edit_PassWord;
    private DaoSession dao;
    public String s;
    private static final int SUCCESS = 1;
    private static final int FALL = 2;

    @Override
    protected int getContentResourseId() {
        return  R.layout.activity_login;
    }

    @Override
    protected void init() {

    }
    @OnClick(R.id.Button_Ok)
    public void button_ok() {

        // The network call is blocking, so it runs on a plain Thread rather than on the UI thread.
        new Thread() {
            @Override
            public void run() {
               Login();
           }
       }.start();

    }

    @OnClick(R.id.Text_retrieve_password)
    public void Text_retrieve_password() {
        startActivity(new Intent(Login_Activity.this, Login_Short_Message_Activity.class));
    }

    @OnClick(R.id.Text_Retrieve)
    public void Text_Retrieve() {
        startActivity(new Intent(Login_Activity.this, Retrieve_Activity.class));
    }

    public void Login() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());
        // timestamp and the signed string use the same formatted Date; cid carries the client id
        // that PushManager reports for the application context.
        RequestBody requestBody = new FormBody.Builder()
                .add("username", String.valueOf( Edit_User.getText()))

                .add("password", String.valueOf( Edit_PassWord.getText()))
                .add("timestamp", sdf.format(date))
                .add("cid", PushManager.getInstance().getClientid(getApplicationContext()))
                // not logged in yet, so the token part of the signature is empty
                .add("sign", MD5.getMD5("token=&timestamp="+sdf.format(date)+"&key=YOUR_SIGN_KEY"))
                .build();


        OkHttpClient okhttpClient = new OkHttpClient();
        // XX-Token is sent empty because no session exists yet.
        Request request = new Request.Builder()

                .header("XX-Device-Type", "android")
                .header("XX-Token", "")
                .header("Connection","keep-alive " )
                .header("XX-Api-Version", "1.0.1")
                .url(HttpContants.LOGIN_CHECK)

                .post(requestBody)
                .build();

        try {
            Response response = okhttpClient.newCall(request).execute();
            //如果响应是成功的话
            if (response.isSuccessful()) {

                String string = response.body().string();
                Login_Json(string);

            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void Login_Json(String json) {

        try {
            JSONObject jsonObject1 = new JSONObject(json);
            // msg is read before code, so a body without msg throws and is only printed, even when
            // code would be 1.
            String msg = jsonObject1.getString("msg");
            String code = jsonObject1.getString("code");
            if (code.equals("1")) {

                JSONObject jsonObjecttwo = new JSONObject(json).getJSONObject("data");

                String token = jsonObjecttwo.getString("token");
                String user_type =jsonObjecttwo.getString("user_type");
                // Group_Chat_reduce_Activity and Group_Notes_Activity read the token back under
                // login_token; commit writes synchronously and returns once stored, before
                // MainActivity starts.
                SharedPreferences sp = getSharedPreferences("login_",
                        Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sp.edit();
                edit.putString("login_token", token);
                edit.putString("user_type", user_type);
                edit.commit();

                finish();
                new Intent().putExtra("name", "诸葛亮");
                startActivity(new Intent(this, MainActivity.class));


            } else {
                // runs on a worker thread: the Toast is shown from the UI thread, and this thread ends
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(Login_Activity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.Button_Ok2)
    public void Button_Ok2() {
        startActivity(new Intent(Login_Activity.this, retrieve_password_Activity.class));

    }
}
