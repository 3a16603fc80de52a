/*
 * Logs a user in with a phone number and an SMS code. Tapping Text_Count_Down starts a worker
 * thread that asks the server to send a code. On a code 1 reply, countDownRunnable is posted to
 * the UI thread and ticks the label down once a second. Button_Ok likewise runs Login on a worker
 * thread, which hands the reply to Login_Json. On success, Login_Json saves the token and user
 * type and opens MainActivity.
 */
package com.syvavel.im.ui.activity;

import com.syvavel.im.contants.HttpContants;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvavel.im.R;
import com.syvavel.im.util.MD5;
import com.igexin.sdk.PushManager;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class Login_Short_Message_Activity extends BaseActivity {

    @BindView(R.id.Text_Count_Down)
    TextView Text_Count_Down;
    @BindView(R.id.Edit_User)
    EditText Edit_User;
    @BindView(R.id.Edit_PassWord)
    EditText Edit_PassWord;
    @Override
    protected int getContentResourseId() {
        return R.layout.login_short_message_activity;
    }

    @Override
    protected void init() {

    }
    //计时器
    Runnable countDownRunnable = new Runnable() {

        @Override
        public void run() {

            Text_Count_Down.setEnabled(false); //计时期间将按钮设置为不可点击
            // The remaining seconds live in the label's tag. A null tag means a fresh start at 60,
            // each pass stores one less and reposts itself, and the pass that would reach 0 resets
            // the label. Example: the first pass shows 60s and the 60th pass shows 1s. The 61st
            // pass, about 60 seconds after the first, re-enables the label and restores the prompt
            // text.
            Integer counttag = 60;
            if (Text_Count_Down.getTag() != null) {
                counttag = (Integer) Text_Count_Down.getTag() - 1;
            }
            if (counttag > 0) {
                Text_Count_Down.setTag(counttag);
                Text_Count_Down.setText(counttag + "s");
                Text_Count_Down.postDelayed(this, 1000); //循环调用，1000ms循环一次

            } else {
                Text_Count_Down.setEnabled(true);//按钮设置为可点击
                // Clearing the tag lets the next countdown start again from 60.
                Text_Count_Down.setTag(null);
                Text_Count_Down.setText("获取验证码");
            }
        }
    };
    @OnClick(R.id.Text_Count_Down)
    public void Text_Count_Down() {
        // The network call blocks, so it runs off the main thread. The countdown starts only after
        // the server accepts the request, so the label stays tappable until then.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                Get_Captcha();
            }
        });
        thread.start();
    }

    @OnClick(R.id.Text_Password_Login)
    public void Text_Password_Login() {
        startActivity(new Intent(this, Login_Activity.class));
    }

    public void Get_Captcha() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        // One Date object is formatted for both the timestamp field and the signed string, so the
        // two values always match even if the clock ticks between the two calls.
        Date date = new Date(System.currentTimeMillis());
        // sign is the MD5 of a string that embeds the same timestamp, and cid is this device's
        // client id from PushManager.
        FormBody.Builder bodys = new FormBody.Builder()
                .add("mobile", String.valueOf(Edit_User.getText()))

                .add("timestamp", simpleDateFormat.format(date))
                .add("cid", PushManager.getInstance().getClientid(getApplicationContext()))
                .add("sign", MD5.getMD5("token=" + "" + "&timestamp=" + simpleDateFormat.format(date) + "&key=" + "YOUR_API_KEY" + ""));
        OkHttpClient okhttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .header("XX-Device-Type", "android")
                .header("XX-Token", "")
                .header("Connection", "keep-alive ")
                .header("XX-Api-Version", "1.0.1")
                .url(HttpContants.PUBLIC_SEND_SMS)
                .post(bodys.build())
                .build();
        try {
            Response response = okhttpClient.newCall(request).execute();
            // A non-success HTTP status or an IOException leaves the label enabled, and no
            // countdown starts.
            if (response.isSuccessful()) {
                String result = response.body().string();
                Log.e("Login_Short_Message", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    // A code that is missing or not numeric throws and is caught below, so only a
                    // numeric 1 starts the countdown. post hands the runnable to the UI thread,
                    // because this method runs on a worker thread.
                    if (Integer.parseInt(code) == 1) {
                        Text_Count_Down.post(countDownRunnable);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.Button_Ok)
    public void Button_Ok() {
        new Thread() {
            @Override
            public void run() {
                Login();
            }
        }.start();
    }

    @OnClick(R.id.Text_Registration)
    public void Text_Registration() {
        startActivity(new Intent(this, Retrieve_Activity.class));
    }

    /**
     * Sends the same headers and signed timestamp as Get_Captcha, with verify_code taken from
     * Edit_PassWord. The reply is parsed on the calling worker thread.
     */
    public void Login() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());
        FormBody.Builder bodys = new FormBody.Builder()
                .add("mobile", String.valueOf(Edit_User.getText()))
                .add("verify_code", String.valueOf(Edit_PassWord.getText()))
                .add("timestamp", simpleDateFormat.format(date))
                .add("sign", MD5.getMD5("token=" + "" + "&timestamp=" + simpleDateFormat.format(date) + "&key=" + "YOUR_API_KEY" + ""));
        OkHttpClient okhttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .header("XX-Device-Type", "android")
                .header("XX-Token", "")
                .header("Connection", "keep-alive ")
                .header("XX-Api-Version", "1.0.1")
                .url(HttpContants.im_login_mobile_login)
                .post(bodys.build())
                .build();
        try {
            Response response = okhttpClient.newCall(request).execute();
            if (response.isSuccessful()) {
                String result = response.body().string();
                Login_Json(result);


            }
        } catch (
                IOException e) {
            e.printStackTrace();
        }
    }

    public void Login_Json(String result) {
        try {
            JSONObject jsonObject1 = new JSONObject(result);
            String msg = jsonObject1.getString("msg");
            String code = jsonObject1.getString("code");
            if (code.equals("1")) {

                JSONObject jsonObject = new JSONObject(result);
                JSONObject jsonObject2 = jsonObject.getJSONObject("data");
                String token = jsonObject2.getString("token");
                String user_type = jsonObject2.getString("user_type");
                // The token and user type go to the private login_ preferences. commit writes
                // synchronously, so both are saved before MainActivity starts.
                SharedPreferences login_ = getSharedPreferences("login_", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = login_.edit();
                edit.putString("login_token", token);
                edit.putString("user_type", user_type);
                edit.commit();
                // finish closes this screen, so pressing Back from MainActivity does not return to
                // it.
                finish();
                new Intent().putExtra("name", "诸葛亮");
                startActivity(new Intent(this, MainActivity.class));


            } else {
                // Login_Json runs on the worker thread started by Button_Ok, so the Toast with the
                // server's msg is posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(Login_Short_Message_Activity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                });

            }
        } catch (Exception e) {
            // Malformed JSON, or a missing msg, code or data key, ends here with no message shown
            // to the user.
            e.printStackTrace();
        }


    }
}
