/*
 * Resets a forgotten password in two steps. Tapping the countdown label asks the server to text a
 * verification code to the entered mobile number. The OK button then submits the number, the code
 * and the new password. The SMS request uses blocking OkHttp on a background thread, and on code
 * "1" starts a 60-second countdown on the label through the UI thread. The reset goes through a
 * Retrofit service observed on the main thread and shows the server's message in a dialog. No
 * login token exists yet, so both signatures hash an empty token with the timestamp and key.
 */
package com.syvavel.im.ui.activity;

import com.syvavel.im.contants.HttpContants;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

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

//忘记密码：短信验证码 + 新密码
public class retrieve_password_Activity extends BaseActivity {

    EditText Edit_User;
    EditText Edit_Verify_Code;
    EditText Edit_PassWord;
    TextView Text_Count_Down;

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_retrieve_password;
    }

    @Override
    protected void init() {
        Edit_User = findViewById(R.id.Edit_User);
        Edit_Verify_Code = findViewById(R.id.Edit_Verify_Code);
        Edit_PassWord = findViewById(R.id.Edit_PassWord);
        Text_Count_Down = findViewById(R.id.Text_Count_Down);
        // Each tap starts a new thread. The label is disabled only once the countdown begins, so
        // every tap before the SMS reply arrives sends another request.
        Text_Count_Down.setOnClickListener(v -> new Thread(this::Get_Captcha).start());
        findViewById(R.id.Button_Ok).setOnClickListener(v -> Button_Ok());
    }

    public void Button_Ok() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        // Same signing format as Get_Captcha with an empty token. The same Date is formatted again
        // for the timestamp parameter, so both strings match.
        String toke = MD5.getMD5("token=" + "&timestamp=" + simpleDateFormat.format(date) + "&key=" + "YOUR_SIGN_KEY");
        // The call is subscribed on a new thread and observed on the main thread, so the result
        // handler can build and show the dialog.
        new RetrofitManager().kangrooService.Index_Public_Forget_Password(String.valueOf(Edit_User.getText()),
                String.valueOf(Edit_Verify_Code.getText()), String.valueOf(Edit_PassWord.getText()),
                simpleDateFormat.format(date), toke).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(responseBody -> {
            try {
                JSONObject jsonObject = new JSONObject(responseBody.string());
                String code = jsonObject.getString("code");
                // A dialog opens for every parsed reply, success or not, and shows the server's
                // "msg" text.
                Down_Dialog down_dialog = new Down_Dialog(this);
                down_dialog.show();
                down_dialog.Text_down_Name(jsonObject.getString("msg"));
                down_dialog.getWindow().findViewById(R.id.on_).setOnClickListener(v -> down_dialog.hide());
                //重置成功后回到登录
                down_dialog.getWindow().findViewById(R.id.ok_).setOnClickListener(v -> {
                    down_dialog.dismiss();
                    // Only code "1" closes the screen; otherwise the user stays on the form to try
                    // again.
                    if (code.equals("1")) {
                        finish();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, throwable -> {
            // Any error from the call, such as no connection, shows the network toast instead of a
            // dialog.
            Toast.makeText(this, "请连接网络", Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * Keeps the remaining seconds in the label's tag between runs, and a null tag starts a new
     * count. Trace: the first run sees a null tag, so count is 60 and it shows "60s". Each later
     * run subtracts one and reposts itself a second later. When the tag is 1, count becomes 0, so
     * the label is re-enabled, the tag cleared and the prompt text restored.
     */
    Runnable countDownRunnable = new Runnable() {
        @Override
        public void run() {
            // A disabled label takes no clicks, so no new SMS request can start while the
            // countdown runs.
            Text_Count_Down.setEnabled(false);
            int count;
            if (Text_Count_Down.getTag() != null) {
                count = (int) Text_Count_Down.getTag() - 1;
            } else {
                count = 60;
            }
            if (count > 0) {
                Text_Count_Down.setTag(count);
                Text_Count_Down.setText(count + "s");
                Text_Count_Down.postDelayed(this, 1000);
            } else {
                Text_Count_Down.setEnabled(true);
                Text_Count_Down.setTag(null);
                Text_Count_Down.setText("获取验证码");
            }
        }
    };

    public void Get_Captcha() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());
        String toke = com.syvavel.im.util.MD5.getMD5("token=" + "" + "&timestamp=" + simpleDateFormat.format(date) + "&key=" + "YOUR_SIGN_KEY");
        // The mobile number is sent as typed, with no format check.
        FormBody formBody = new FormBody.Builder().add("mobile", String.valueOf(Edit_User.getText())).add("timestamp", simpleDateFormat.format(date)).add("sign", toke).build();
        Request request = new Request.Builder()
                .header("XX-Device-Type", "android")
                .header("XX-Token", "")
                .header("Connection", "keep-alive ")
                .header("XX-Api-Version", "1.0.1")
                .url(HttpContants.PUBLIC_SEND_SMS)
                .post(formBody)
                .build();
        try {
            Response response = new OkHttpClient().newCall(request).execute();
            // Non-2xx HTTP replies are ignored; the countdown starts only when HTTP succeeds and
            // the JSON code is "1".
            if (response.isSuccessful()) {
                String string1 = response.body().string();
                Log.e("retrieve_password", string1);
                try {
                    if (new JSONObject(string1).getString("code").equals("1")) {
                        // Posted to the label because this method runs on a worker thread, and
                        // views may only be changed on the UI thread.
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
}
