/*
 * Loads the user's social account list on start. For the entry whose platform matches PLATFORM, it
 * keeps the entry's id and shows its name in Edit_WangWang. Binding sends that id, PLATFORM and
 * the typed name to the update call; when no entry matched, the id is still "". The reply's msg
 * appears in a dialog, and code "1" finishes the screen when ok_ is pressed.
 */
package com.syvavel.buyer_module.ui.activity;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.syvavel.buyer_module.R;
import com.syvavel.buyer_module.bean.WangWang_List_Bean;
import com.syvavel.buyer_module.network.RetrofitManager;
import com.syvavel.buyer_module.util.Down_Dialog;
import com.syvavel.buyer_module.util.MD5;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 旺旺设置: shows the WangWang account bound to the user and binds or changes it.
 */
public class WangWang_Activity extends BaseActivity {
    /** The platform code of the WangWang account (天猫). */
    static final String PLATFORM = "1";
    @BindView(R.id.Edit_WangWang)
    EditText Edit_WangWang;
    /** The bound account's id, "" while none is bound. */
    String id = "";

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_wangwang;
    }

    @Override
    protected void init() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        String token = getSharedPreferences("login_", Context.MODE_PRIVATE).getString("login_token", "");
        RetrofitManager retrofitManager = new RetrofitManager();
        // The token is stored on this new manager before its service is called.
        retrofitManager.to = token;
        //用户社交账号明细
        retrofitManager.kangrooService.Uid_Lists(format.format(date), MD5.getMD5("token=" + token + "&timestamp=" + format.format(date) + "&key=YOUR_SIGN_KEY"))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    try {
                        JSONObject jsonObject = new JSONObject(responseBody.string());
                        if (jsonObject.getString("code").equals("1")) {
                            // The accounts are in data.data. A missing level throws, leaving the
                            // field and id unchanged.
                            JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("data");
                            // Every entry is checked; if several match PLATFORM, the last one
                            // supplies the id and name.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                WangWang_List_Bean bean = new Gson().fromJson(jsonArray.getJSONObject(i).toString(), WangWang_List_Bean.class);
                                // Calling equals on PLATFORM also handles a null platform from
                                // Gson without throwing.
                                if (PLATFORM.equals(bean.getPlatform())) {
                                    id = bean.getId();
                                    Edit_WangWang.setText(bean.getUid_name());
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, throwable -> Toast.makeText(WangWang_Activity.this, "请连接网络", Toast.LENGTH_SHORT).show());
    }

    //绑定
    @OnClick(R.id.Text_Binding)
    public void Text_Binding() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        String token = getSharedPreferences("login_", Context.MODE_PRIVATE).getString("login_token", "");
        RetrofitManager retrofitManager = new RetrofitManager();
        retrofitManager.to = token;
        // Arguments are the bound id (or ""), the platform, the typed name, the timestamp and the
        // sign.
        retrofitManager.kangrooService.Uid_Update(id, PLATFORM, String.valueOf(Edit_WangWang.getText()), format.format(date),
                MD5.getMD5("token=" + token + "&timestamp=" + format.format(date) + "&key=YOUR_SIGN_KEY"))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    try {
                        JSONObject jsonObject = new JSONObject(responseBody.string());
                        String msg = jsonObject.getString("msg");
                        String code = jsonObject.getString("code");
                        Down_Dialog dialog = new Down_Dialog(WangWang_Activity.this);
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
                                // Only code "1" finishes the screen; any other code just closes
                                // the dialog.
                                if (code.equals("1")) {
                                    finish();
                                }
                                dialog.dismiss();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, throwable -> Toast.makeText(WangWang_Activity.this, "请连接网络", Toast.LENGTH_SHORT).show());
    }
}
