/*
 * Loads the user's balance and reward on start and shows them. Two buttons withdraw the amount
 * typed in Edit_Money, one from the balance and one from the reward. Each request reads the login
 * token, signs it with a fresh timestamp and runs on a new thread, with the reply handled on the
 * main thread. Both withdrawals go through reflect, which shows the reply's msg and then reloads
 * the figures.
 */
package com.syvavel.buyer_module.ui.activity;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.syvavel.buyer_module.R;
import com.syvavel.buyer_module.bean.User_User_Info_Bean;
import com.syvavel.buyer_module.network.RetrofitManager;
import com.syvavel.buyer_module.util.Down_Dialog;
import com.syvavel.buyer_module.util.MD5;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的钱包: the balance and the reward, and withdrawals from either.
 */
public class Wallet_Activity extends BaseActivity {
    @BindView(R.id.Text_Balance)
    TextView Text_Balance;
    @BindView(R.id.Text_Reward)
    TextView Text_Reward;
    @BindView(R.id.Edit_Money)
    EditText Edit_Money;

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void init() {
        info();
    }

    //用户详情：余额和奖励金
    public void info() {
        // The timestamp and the sign are both derived from this one Date, so they agree.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        // Without a stored login the token is the empty string, and it is still sent and signed.
        String token = getSharedPreferences("login_", Context.MODE_PRIVATE).getString("login_token", "");
        RetrofitManager retrofitManager = new RetrofitManager();
        // The token is stored on this new manager before any call is made through it.
        retrofitManager.to = token;
        retrofitManager.kangrooService.User_User_Info(format.format(date), MD5.getMD5("token=" + token + "&timestamp=" + format.format(date) + "&key=YOUR_SIGN_KEY"))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    try {
                        JSONObject jsonObject = new JSONObject(responseBody.string());
                        // The figures change only on code "1"; any other code leaves the previous
                        // text.
                        if (jsonObject.getString("code").equals("1")) {
                            User_User_Info_Bean bean = new Gson().fromJson(jsonObject.getJSONObject("data").toString(), User_User_Info_Bean.class);
                            // Each value gets a label prefix; for example, a balance of 12.5 shows
                            // as 余额：12.5.
                            Text_Balance.setText("余额：" + bean.getBalance());
                            Text_Reward.setText("奖励金：" + bean.getReward());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, throwable -> Toast.makeText(Wallet_Activity.this, "请连接网络", Toast.LENGTH_SHORT).show());
    }

    //余额提现
    @OnClick(R.id.Text_Reflect_Balance)
    public void Text_Reflect_Balance() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        String token = getSharedPreferences("login_", Context.MODE_PRIVATE).getString("login_token", "");
        RetrofitManager retrofitManager = new RetrofitManager();
        retrofitManager.to = token;
        // The amount is the field's text as typed, so an empty field sends an empty string.
        reflect(retrofitManager.kangrooService.User_Reflect_Balance(String.valueOf(Edit_Money.getText()), format.format(date),
                MD5.getMD5("token=" + token + "&timestamp=" + format.format(date) + "&key=YOUR_SIGN_KEY")));
    }

    //奖励金提现
    @OnClick(R.id.Text_Reflect_Reward)
    public void Text_Reflect_Reward() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        String token = getSharedPreferences("login_", Context.MODE_PRIVATE).getString("login_token", "");
        RetrofitManager retrofitManager = new RetrofitManager();
        retrofitManager.to = token;
        reflect(retrofitManager.kangrooService.User_Reflect_Reward(String.valueOf(Edit_Money.getText()), format.format(date),
                MD5.getMD5("token=" + token + "&timestamp=" + format.format(date) + "&key=YOUR_SIGN_KEY")));
    }

    /** Shows the withdrawal's msg, then the figures as they are now. */
    private void reflect(Observable<ResponseBody> call) {
        // Shows the dialog for every code; both of its buttons only close it and never close the
        // screen.
        call.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    try {
                        String msg = new JSONObject(responseBody.string()).getString("msg");
                        Down_Dialog dialog = new Down_Dialog(Wallet_Activity.this);
                        dialog.show();
                        dialog.Text_down_Name(msg);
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
                            }
                        });
                        // info runs as soon as the dialog opens, not when it closes, so the new
                        // figures can arrive while the dialog is still showing.
                        info();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, throwable -> Toast.makeText(Wallet_Activity.this, "请连接网络", Toast.LENGTH_SHORT).show());
    }
}
