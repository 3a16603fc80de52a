/*
 * Lets the user view and save the account's bank card. On start, init fetches the saved card and
 * the list of banks, fills the name and number fields, and loads the bank names into the spinner.
 * The confirm button posts the fields and the chosen bank, then shows the server's msg in a
 * dialog. Both requests read the login token from shared preferences, put it in the XX-Token
 * header, and sign a 14-digit timestamp with MD5 over token, timestamp and a fixed key.
 */
package com.syvavel.buyer_module.ui.activity;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.syvavel.buyer_module.R;
import com.syvavel.buyer_module.bean.Bank_List_Bean;
import com.syvavel.buyer_module.bean.Bankcard_Bean;
import com.syvavel.buyer_module.network.RetrofitManager;
import com.syvavel.buyer_module.util.Down_Dialog;
import com.syvavel.buyer_module.util.MD5;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class Bankcard_Activity extends BaseActivity {
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.Edit_Name)
    EditText Edit_Name;
    @BindView(R.id.Edit_Card_Number)
    EditText Edit_Card_Number;
    @Override
    protected void init() {
        Date dat = new Date(System.currentTimeMillis());
        // One Date object feeds both the timestamp parameter and the signed string, so both format
        // calls produce identical text and the sign matches. Reading the clock twice could cross a
        // second boundary.
        SimpleDateFormat Create_Time = new SimpleDateFormat("yyyyMMddHHmmss");
        // An empty string stands in when no token is stored. The request still goes out, with an
        // empty header and a sign over "token=&timestamp=…".
        String token=getSharedPreferences("login_",Context.MODE_PRIVATE).getString("login_token","");
        //展示银行卡信息
        RetrofitManager retrofitManager=new RetrofitManager();
        retrofitManager.to=token;
        // Network work runs on a new thread and the callback runs on the main thread, which the
        // EditText and Spinner updates need.
        retrofitManager.kangrooService
                .Bank_Detail(Create_Time.format(dat),MD5.getMD5("token="+token+"&timestamp="+
                        Create_Time.format(dat)+"&key=SIGN_KEY_PLACEHOLDER"))

                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseBody>() {
                    @Override
                    public void call(ResponseBody responseBody) {
                        try {
                            // The saved bank, if any, goes first so the spinner preselects it,
                            // followed by every name from bank_list.
                            List<String> yh = new ArrayList<>();
                            JSONObject jsonObject = new JSONObject(responseBody.string()).getJSONObject("data");
                            // getString returns the text "null" when bank_info is JSON null, which
                            // marks an account with no card. A missing key would throw instead and
                            // skip the rest.
                            if(jsonObject.getString("bank_info").equals("null")){
                                Log.e("未输入银行卡","未输入银行卡");
                            }else {

                                String info=jsonObject.getString("bank_info").toString();
                                Gson gson=new Gson();
                                Bankcard_Bean bankcard_Bean=gson.fromJson(info,Bankcard_Bean.class);
                                Log.e("用户名",bankcard_Bean.getBank_name());

                                Edit_Name.setText(bankcard_Bean.getName());
                                Edit_Card_Number.setText(bankcard_Bean.getBank_no());
                                yh.add(bankcard_Bean.getBank_name());
                            }

                            // Runs whether or not a card is saved, so the saved bank's name can
                            // appear twice in the list.
                            JSONArray jsonArray=jsonObject.getJSONArray("bank_list");

                            for (int i = 0; i <jsonArray.length(); i++) {
                                JSONObject jsonObject1=jsonArray.getJSONObject(i);
                                String data=jsonObject1.toString();
                                Gson gsongson=new Gson();
                                Bank_List_Bean bank_list_bean=gsongson.fromJson(data,Bank_List_Bean.class);
                                yh.add(bank_list_bean.getName());
                            }

                            //添加银行card地址集合
                            final ArrayAdapter<String> arr_adapter = new ArrayAdapter<String>(Bankcard_Activity.this, R.layout.activity_item, R.id.text, yh);
                            // 将适配器加载到控件中
                            spinner.setAdapter(arr_adapter);

                            // With an empty yh list the spinner has no selection, getSelectedItem
                            // returns null, and the exception lands in the catch after the adapter
                            // is already set.
                            Log.e("ww",String.valueOf(spinner.getSelectedItem().toString()));

                        } catch (Exception e) {
                           e.printStackTrace();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override

                    public void call(Throwable throwable) {
                        // Shown for every error passed here, including HTTP error statuses, not
                        // only lost connectivity.
                        Toast.makeText(Bankcard_Activity.this, "请连接网络", Toast.LENGTH_SHORT).show();
                    }
                });


    }

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_bankcard;
    }

    @OnClick(R.id.Text_Ok)
    public void Text_Ok() {
        // There is no selection before the bank list has loaded, or when it came back empty.
        // Returning early avoids dereferencing null below.
        if (spinner.getSelectedItem() == null) return;
        Log.e("ww",String.valueOf(spinner.getSelectedItem().toString()));
        Date dat = new Date(System.currentTimeMillis());
        SimpleDateFormat Create_Time = new SimpleDateFormat("yyyyMMddHHmmss");
        // 提交银行卡信息

        String token=getSharedPreferences("login_",Context.MODE_PRIVATE).getString("login_token","");
        // Each click builds a fresh RetrofitManager and OkHttpClient. to must be set before
        // subscribing because the header interceptor reads it on each request.
        RetrofitManager retrofitManager=new RetrofitManager();
        retrofitManager.to=token;
        // Sends the holder name, the selected spinner text as bank_name, and the card number; the
        // timestamp and sign are built exactly as in init.
        retrofitManager.kangrooService
                .User_Bank_Update(String.valueOf(Edit_Name.getText()),String.valueOf( spinner.getSelectedItem().toString()),
                        String.valueOf(Edit_Card_Number.getText()),Create_Time.format(dat),MD5.getMD5("token="+token+"&timestamp="+
                                Create_Time.format(dat)+"&key=SIGN_KEY_PLACEHOLDER"))

                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseBody>() {
                    @Override
                    public void call(ResponseBody responseBody) {
                        try {
                            JSONObject jsonObject=new JSONObject(responseBody.string());
                            String msg=jsonObject.getString("msg");

                            // The dialog shows the server's msg whether or not the save succeeded;
                            // both of its buttons only dismiss it.
                            final Down_Dialog dialog=new Down_Dialog(Bankcard_Activity.this);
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
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Toast.makeText(Bankcard_Activity.this, "请连接网络", Toast.LENGTH_SHORT).show();

                    }
                });




    }
}
