/*
 * Sends a password change to the server and shows the reply in a dialog. The button starts a
 * thread that runs Ok, which posts the three password fields with a timestamp and signature. On a
 * successful response, json stores the server's code and msg in the "PassWord" preferences, and
 * the UI runnable then reads them back to build the dialog. The preferences are the only channel
 * between the network step and the dialog, so json's synchronous commit has to finish before the
 * UI reads.
 */
package com.syvavel.im.ui.activity;

import com.syvavel.im.contants.HttpContants;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvavel.im.R;
import com.syvavel.im.contants.Http_Json;
import com.syvavel.im.util.MD5;
import com.syvavel.im.widget.Down_Dialog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class ChangePassword_Activity extends BaseActivity {

    @BindView(R.id.Eidt_Password_Old)
    EditText Eidt_Password_Old;//原密码
    @BindView(R.id.Eidt_Password1)
    EditText Eidt_Password1;//新密码
    @BindView(R.id.Eidt_Password2)
    EditText Eidt_Password2;//确定新密码

    @Override
    protected void init() {
    }

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_change_password;
    }

    @OnClick(R.id.Button_Ok)
    public void Button_Ok() {

        //访问网络，等它存下这次的结果
        Thread thread = new Thread() {
            @Override
            public void run() {
                // Ok blocks on the request, and json commits the result, before the UI runnable is
                // posted. So the values read below are this attempt's, or empty if nothing was
                // stored.
                Ok();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SharedPreferences sp = getSharedPreferences("PassWord", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        String code = sp.getString("code", "");
                        String msg = sp.getString("msg", "");
                        // If the activity is closing, the stored result is cleared so it cannot
                        // appear on a later attempt, and no dialog is shown.
                        if (isFinishing()) { editor.clear().apply(); return; }//已离开本页，不再弹框


                        Down_Dialog down_dialog = new Down_Dialog(ChangePassword_Activity.this);
                        down_dialog.show();

                        // An empty msg means nothing was stored for this attempt, because the
                        // response failed, threw, or could not be parsed. The fixed prompt is
                        // shown instead.
                        if (msg.equals("")) {
                            down_dialog.Text_down_Name("請輸入密碼");
                        } else {
                            down_dialog.Text_down_Name(msg);
                            // The stored values are cleared once shown. code was already read into
                            // a local, so the ok_ handler still sees it.
                            editor.clear().apply();

                        }

                        // on_
                        down_dialog.getWindow().findViewById(R.id.on_).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                down_dialog.hide();
                            }
                        });

                        // ok_
                        down_dialog.getWindow().findViewById(R.id.ok_).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only a stored code of "1" closes the screen. Any other code just
                                // dismisses the dialog and leaves the fields to be edited.
                                if (code.equals("1")) {
                                    finish();
                                }
                                down_dialog.dismiss();
                            }
                        });
                    }
                });
            }
        };
        thread.start();
    }


    //访问网络使用OKhttp
    public void Ok() {
        //获取登录token
        SharedPreferences sp = getSharedPreferences("login_", Context.MODE_PRIVATE);
        // An empty default means a missing token is sent as an empty string in the header and in
        // the signature.
        String login_token = sp.getString("login_token", "");
        //设置时间轴格式
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        //获取当前时间
        Date data = new Date(System.currentTimeMillis());


        //post添加数据
        FormBody formBody = new FormBody.Builder()
                .add("password_old", String.valueOf(Eidt_Password_Old.getText()))
                .add("password1", String.valueOf(Eidt_Password1.getText()))
                .add("password2", String.valueOf(Eidt_Password2.getText()))
                .add("timestamp", simpleDateFormat.format(data))
                .add("sign", MD5.getMD5("token=" + login_token + "&timestamp=" + simpleDateFormat.format(data) + "&key=SIGN_KEY_PLACEHOLDER"))
                .build();



        // The same signature goes both in the form body and in the URL query, both built from one
        // formatted timestamp.
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .header("XX-Device-Type", "android")
                .header("XX-Token", login_token)//登录token
                .header("Connection", "keep-alive ")
                .header("XX-Api-Version", "1.0.1")
                .url(HttpContants.USER_UPDATEPASSWORDS + "?timestamp=" + simpleDateFormat.format(data) + "&sign=" + MD5.getMD5("token=" + login_token + "&timestamp=" + simpleDateFormat.format(data) + "&key=SIGN_KEY_PLACEHOLDER"))
                .post(formBody)
                .build();


        //同步请求
        try {
            Response response = okHttpClient.newCall(request).execute();
            // Only a successful HTTP status reaches json. Any other status stores nothing, and the
            // dialog falls back to the fixed prompt.
            if (response.isSuccessful()) {
                String getString = response.body().string();
                Log.e("ChangePassword_Activity", getString);
                Http_Json http_json = new Http_Json();
                json(getString);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    //保存修改密码返回的code和msg
    public void json(String json) {

        try {

            JSONObject jsonObject = new JSONObject(json);
            // getString throws if either key is missing. The catch below then skips the write, so
            // the preferences stay empty.
            String code = jsonObject.getString("code");
            String msg = jsonObject.getString("msg");

            SharedPreferences sp = getSharedPreferences("PassWord", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("code", code);
            editor.putString("msg", msg);
            // commit writes synchronously, unlike apply, so the values are on disk before
            // Button_Ok's UI runnable reads them.
            editor.commit();


            new Thread(new Runnable() {
                @Override
                public void run() {

                }
            }).start();

        } catch (Exception e) {
            e.printStackTrace();
        }


    }



}
