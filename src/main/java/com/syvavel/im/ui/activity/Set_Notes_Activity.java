/*
 * Lets the user set a remark for a friend. Tapping Button_oOk starts a worker thread that runs
 * Set_Notes. Set_Notes posts the friend's uid from the launching Intent and the text of
 * Text_Nickname to the remark endpoint, signed with the stored login token and a timestamp. A
 * reply whose code is "1" closes the screen; any other outcome leaves it open with no feedback.
 * Image_back closes the screen directly.
 */
package com.syvavel.im.ui.activity;

import com.syvavel.im.contants.HttpContants;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvavel.im.R;
import com.syvavel.im.contants.Http_Json;
import com.syvavel.im.util.MD5;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class Set_Notes_Activity extends BaseActivity {

    @BindView(R.id.Button_oOk)
    Button Button_oOk;
    @BindView(R.id.Text_Nickname)
    TextView Text_Nickname;

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_setnotes;
    }

    @Override
    protected void init() {
    }

    @OnClick(R.id.Button_oOk)
    public void Button_oOk() {
        // A separate thread is used because Set_Notes blocks on OkHttp's execute.
        Thread thread=new Thread(){
            @Override
            public void run() {
                Set_Notes();
            }
        };
        thread.start();
    }

    @OnClick(R.id.Image_back)
    public void Image_back() {
        finish();
    }

    public void Set_Notes() {
        Intent intent = getIntent();
        // This is null when the caller put no "uid" extra, and it goes into the form as is.
        String uid = intent.getStringExtra("uid");
        SharedPreferences preferences = getSharedPreferences("login_", MODE_PRIVATE);
        // Returns an empty string when no token has been stored, and that value then feeds both
        // the sign and the XX-Token header.
        String token = preferences.getString("login_token", "");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());
        // The sign is the MD5 of token, timestamp and key joined in this fixed order. The same
        // formatted timestamp is also sent as its own form field.
        String toke = MD5.getMD5("token=" + token + "&timestamp=" + simpleDateFormat.format(date) + "&key=" + "YOUR_SIGN_KEY");
        FormBody formBody = new FormBody.Builder().add("friend_uid", uid).add("remark", String.valueOf(Text_Nickname.getText())).add("timestamp", simpleDateFormat.format(date)).add("sign", toke).build();
        OkHttpClient okhttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .header("XX-Device-Type", "android")
                .header("XX-Token", token)
                .header("Connection", "keep-alive ")
                .header("XX-Api-Version", "1.0.1")
                //网址
                .url(HttpContants.FRIEND_REMARK)
                //表单
                .post(formBody)
                .build();
        try {
            Response response = okhttpClient.newCall(request).execute();
            if (response.isSuccessful()) {
                String string1 = response.body().string();
                Log.e("Set_Notes", string1);
                Http_Json http_json = new Http_Json();

                try {
                    JSONObject jsonObject1 = new JSONObject(string1);
                    //获取json中的值
                    String code = jsonObject1.getString("code");
                    // Only code "1" closes the screen. Other codes, unparseable JSON and I/O
                    // errors all leave it open.
                    if (code.equals("1")) {
                        finish();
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
