/*
 * Registration screen: the user enters phone, password, nickname, verification code and repeated
 * password, picks one of two account-type tabs, and submits. There are two network paths.
 * Button_register posts through RetrofitManager with RxJava and shows the server's msg in a
 * Down_Dialog on the main thread. Text_Count_Down runs Get_Captcha on a plain thread with OkHttp
 * and, on success, starts countDownRunnable on the UI thread. Both requests carry a yyyyMMddHHmmss
 * timestamp and an MD5 sign built from the token, timestamp and key. user_type is shared state set
 * by the tab handlers and read at submit.
 */
package com.syvavel.im.ui.activity;

import com.syvavel.im.contants.HttpContants;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvavel.buyer_module.network.RetrofitManager;
import com.syvavel.buyer_module.util.MD5;
import com.syvavel.im.R;
import com.syvavel.im.widget.Down_Dialog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Retrieve_Activity extends BaseActivity {

    @BindView(R.id.Edit_User)
    EditText Edit_User;
    @BindView(R.id.Edit_PassWord)
    EditText Edit_PassWord;
    @BindView(R.id.Edit_Net_Name)
    EditText Edit_Net_Name;
    @BindView(R.id.Text_Business_register)
    TextView Text_Business_register;
    @BindView(R.id.Text_User_register)
    TextView Text_User_register;
    public String s;
    /**
     * Starts as "3", the same value Text_Business_register sets, so submitting without tapping a
     * tab sends that type.
     */
    public String user_type = "3";
    @BindView(R.id.Edit_Verify_Code)
    EditText Edit_Verify_Code;
    @BindView(R.id.Text_Count_Down)
    TextView Text_Count_Down;
    @BindView(R.id.Edit_Repeat_Pass)
    EditText Edit_Repeat_Pass;
    @BindView(R.id.Text_Privacy)
    TextView Text_Privacy;

    @Override
    protected void init() {

    }

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_register;
    }

    @OnClick(R.id.Button_register)
    public void Button_register() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        SharedPreferences preferences = getSharedPreferences("login_", MODE_PRIVATE);
        preferences.getString("login_token", "");
        //拼接sign
        String toke = MD5.getMD5("token=" + "&timestamp=" + simpleDateFormat.format(date) + "&key=" + "YOUR_SIGN_KEY");
        RetrofitManager retrofitManager = new RetrofitManager();
        // Arguments are positional: timestamp and sign, then user, password, nickname,
        // verification code, user_type and repeated password. The call runs on a new thread while
        // the callbacks run on the main thread, so the dialog and toast may touch views.
        retrofitManager.kangrooService.im_login_register(simpleDateFormat.format(date),
                toke, String.valueOf(Edit_User.getText()), String.valueOf(Edit_PassWord.getText()),
                String.valueOf(Edit_Net_Name.getText()), String.valueOf(Edit_Verify_Code.getText()), user_type, String.valueOf(Edit_Repeat_Pass.getText())).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(responseBody -> {
            try {
                // string() reads the whole body. A non-JSON body or a missing msg key lands in the
                // catch, and then no dialog is shown.
                JSONObject jsonObject = new JSONObject(responseBody.string());
                //获取json中的值
                String msg = jsonObject.getString("msg");
                Down_Dialog chang_name = new Down_Dialog(this);
                chang_name.show();
                chang_name.Text_down_Name(msg);
                // Both dialog buttons only hide the dialog. Neither leaves the screen or acts on
                // the server's result.
                chang_name.getWindow().findViewById(R.id.on_).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        chang_name.hide();
                    }
                });
                chang_name.getWindow().findViewById(R.id.ok_).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        chang_name.hide();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

        }, throwable -> {
            // Any error in the request stream shows this same toast.
            Toast.makeText(this, "请连接网络", Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * Ticks once a second and uses the view's tag as the remaining-seconds counter: with no tag it
     * starts at 60, otherwise it takes the tag minus one. Example: the first run shows 60s, the
     * next 59s. The run that finds tag 1 computes 0, re-enables the view, clears the tag and
     * restores the prompt text, which ends the chain.
     */
    Runnable countDownRunnable = new Runnable() {
        @Override
        public void run() {
            // While the view is disabled it delivers no clicks, so a second Get_Captcha cannot
            // start another countdown chain mid-count.
            Text_Count_Down.setEnabled(false);
            int count;
            if(Text_Count_Down.getTag()!=null){
                count = (int)Text_Count_Down.getTag()-1;
            }else {
                count = 60;
            }
            if(count > 0){
                //当前还有剩余时间
                Text_Count_Down.setTag(count);
                Text_Count_Down.setText(count +"s");
                //Handler 延时一秒后执行自己
                Text_Count_Down.postDelayed(this , 1000);
            }else {
                Text_Count_Down.setEnabled(true);
                // Clearing the tag makes the next countdown start again from 60.
                Text_Count_Down.setTag(null);
                Text_Count_Down.setText("获取验证码");
            }
        }
    };

    @OnClick(R.id.Text_Count_Down)
    public void Text_Count_Down() {
        // Get_Captcha blocks on OkHttp's execute, so it runs on a worker thread instead of the
        // main thread that handles the click.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                Get_Captcha();
            }
        });
        thread.start();
    }

    public void Get_Captcha() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());
        String toke = com.syvavel.im.util.MD5.getMD5("token=" + "" + "&timestamp=" + simpleDateFormat.format(date) + "&key=" + "YOUR_SIGN_KEY");
        // Edit_User's text is sent as the mobile number. The sign and the XX-Token header both use
        // an empty token here.
        FormBody formBody = new FormBody.Builder().add("mobile", String.valueOf(Edit_User.getText())).add("timestamp", simpleDateFormat.format(date)).add("sign", toke).build();
        OkHttpClient okhttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .header("XX-Device-Type", "android")
                .header("XX-Token", "")
                .header("Connection", "keep-alive ")
                .header("XX-Api-Version", "1.0.1")
                //网址
                .url(HttpContants.PUBLIC_SEND_SMS)
                //表单
                .post(formBody)
                .build();
        try {
            // Non-success HTTP responses are dropped with no feedback; only a body whose code
            // parses to 1 starts the countdown.
            Response response = okhttpClient.newCall(request).execute();
            if (response.isSuccessful()) {
                String string1 = response.body().string();
                Log.e("Login_Short_Message", string1);
                try {
                    JSONObject jsonObject1 = new JSONObject(string1);
                    //获取json中的值
                    String code = jsonObject1.getString("code");
                    // A non-numeric code makes parseInt throw, which the catch below absorbs, so
                    // no countdown starts.
                    int i = Integer.parseInt(code);
                    if (i == 1) {
                        // Posting puts the runnable on the view's message queue, so the countdown
                        // runs on the UI thread even though this method does not.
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

    @OnClick(R.id.Text_Login)
    public void Text_Login() {
        startActivity(new Intent(this,Login_Short_Message_Activity.class));
    }

    @OnClick(R.id.Text_Privacy)
    public void Text_Privacy() {
        startActivity(new Intent(this,Privacy_Activity.class));
    }

    @OnClick(R.id.Text_Business_register)
    public void Text_Business_register() {
        // The two tab handlers mirror each other. The chosen tab gets a pink background with white
        // text, the other gets white with black, and user_type records the choice: "3" here, "2"
        // in Text_User_register.
        Text_Business_register.setBackgroundColor(getResources().getColor(R.color.pink));
        Text_Business_register.setTextColor(getResources().getColor(R.color.white));
        Text_User_register.setBackgroundColor(getResources().getColor(R.color.white));
        Text_User_register.setTextColor(getResources().getColor(R.color.black));
        user_type = "3";
    }

    @OnClick(R.id.Text_User_register)
    public void Text_User_register() {
        Text_Business_register.setBackgroundColor(getResources().getColor(R.color.white));
        Text_Business_register.setTextColor(getResources().getColor(R.color.black));
        Text_User_register.setBackgroundColor(getResources().getColor(R.color.pink));
        Text_User_register.setTextColor(getResources().getColor(R.color.white));
        user_type = "2";
    }
}
