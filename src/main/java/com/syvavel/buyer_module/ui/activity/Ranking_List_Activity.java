/*
 * Shows a buyer ranking. On start it reads the login token, sends one signed rank request, and
 * splits the returned entries between three fixed podium slots and a scrolling list. Every entry
 * is kept in recommendBeanList2 in server order, and the three podium click handlers index it by
 * 0, 1 and 2. Entries from the fourth on also go into recommendBeanList, which backs the list and
 * its row clicks. Every click, podium or row, opens Home_Friends2_Activity with the chosen entry's
 * id as a string extra. A non-success code shows the server's message in a dialog, and a transport
 * error shows a toast.
 */
package com.syvavel.buyer_module.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.syvavel.buyer_module.R;
import com.syvavel.buyer_module.bean.Show_Lists_Data_Bean;
import com.syvavel.buyer_module.network.RetrofitManager;
import com.syvavel.buyer_module.ui.adapter.Ranking_List_Adapter;
import com.syvavel.buyer_module.util.Down_Dialog;
import com.syvavel.buyer_module.util.MD5;
import com.syvavel.buyer_module.widget.ListViewForScrollView;
import com.syvavel.buyer_module.widget.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Ranking_List_Activity extends BaseActivity {

    @BindView(R.id.List_Ranking)
    ListViewForScrollView List_Ranking;
    @BindView(R.id.Image_picture1)
    RoundedImageView Image_picture1;
    @BindView(R.id.Image_picture2)
    RoundedImageView Image_picture2;
    @BindView(R.id.Image_picture3)
    RoundedImageView Image_picture3;
    @BindView(R.id.Text_Nickname1)
    TextView Text_Nickname1;
    @BindView(R.id.Text_Nickname2)
    TextView Text_Nickname2;
    @BindView(R.id.Text_Nickname3)
    TextView Text_Nickname3;
    @BindView(R.id.Text_Number1)
    TextView Text_Number1;
    @BindView(R.id.Text_Number2)
    TextView Text_Number2;
    @BindView(R.id.Text_Number3)
    TextView Text_Number3;
    @BindView(R.id.AppBarLayout)
    NestedScrollView AppBarLayout;
    Ranking_List_Adapter adapter;
    /**
     * Backs the list adapter and holds only the entries after the first three, so list position p
     * is ranking entry p + 3.
     */
    public List<Show_Lists_Data_Bean> recommendBeanList = new ArrayList<>();
    /**
     * Holds every parsed entry in response order. The podium handlers read indices 0 to 2 and
     * check its size first, so taps before the response arrives do nothing.
     */
    public List<Show_Lists_Data_Bean> recommendBeanList2 = new ArrayList<>();

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_ranking_list;
    }

    @Override
    protected void init() {
        // One Date is formatted twice below, so the sent timestamp and the hashed one are the same
        // 14-digit yyyyMMddHHmmss string.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        SharedPreferences sharedPreferences = getSharedPreferences("login_", Context.MODE_PRIVATE);
        // Falls back to an empty token when no login is stored, and the request is still sent with
        // it.
        String Token = sharedPreferences.getString("login_token", "");
        RetrofitManager retrofitManager = new RetrofitManager();
        retrofitManager.to = Token;
        // The signature is an MD5 of "token=...&timestamp=...&key=..." in that exact order. The
        // timestamp sent must match the one inside the hash.
        retrofitManager.kangrooService.Index_Show_Rank(format.format(date), MD5.getMD5("token=" + Token + "&timestamp=" + format.format(date) + "&key=SIGN_KEY_PLACEHOLDER"))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    String con = null;
                    try {
                        con = responseBody.string();
                        JSONObject jsonObject = new JSONObject(con);
                        String msg = jsonObject.getString("msg");
                        String code = jsonObject.getString("code");
                        // Only a code of "1" is treated as success; any other code shows msg in
                        // the dialog below.
                        if (code.equals("1")) {
                            JSONObject Object = jsonObject.getJSONObject("data");
                            // The entries sit one level down, under data.data.
                            JSONArray data = Object.getJSONArray("data");
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject object = data.getJSONObject(i);
                                String dataObject = object.toString();
                                Gson gson = new Gson();
                                Show_Lists_Data_Bean bean = gson.fromJson(dataObject, Show_Lists_Data_Bean.class);
                                recommendBeanList2.add(bean);
                                // The first three entries fill the fixed slots 1 to 3 and never
                                // appear in the list. Glide shows tu2 when an avatar fails to
                                // load.
                                if (i == 0) {
                                    Glide.with(Ranking_List_Activity.this).load(bean.getAvatar()).error(R.drawable.tu2).into(Image_picture1);
                                    Text_Nickname1.setText(bean.getUser_nickname());
                                    Text_Number1.setText("累计订单：" + bean.getOk_buy_take());
                                } else if (i == 1) {
                                    Glide.with(Ranking_List_Activity.this).load(bean.getAvatar()).error(R.drawable.tu2).into(Image_picture2);
                                    Text_Nickname2.setText(bean.getUser_nickname());
                                    Text_Number2.setText("累计订单：" + bean.getOk_buy_take());
                                } else if (i == 2) {
                                    Glide.with(Ranking_List_Activity.this).load(bean.getAvatar()).error(R.drawable.tu2).into(Image_picture3);
                                    Text_Nickname3.setText(bean.getUser_nickname());
                                    Text_Number3.setText("累计订单：" + bean.getOk_buy_take());
                                } else if (i > 2) {
                                    // Each later entry is appended and the adapter is set again on
                                    // the list so far. With five entries, for example, the list
                                    // ends up showing indices 3 and 4.
                                    recommendBeanList.add(bean);
                                    adapter = new Ranking_List_Adapter(Ranking_List_Activity.this, recommendBeanList);
                                    List_Ranking.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                            // Set once, after the loop. postion indexes recommendBeanList, so
                            // tapping row 0 opens the entry at index 3 of recommendBeanList2.
                            List_Ranking.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int postion, long l) {
                                    Intent intent = new Intent(Ranking_List_Activity.this, Home_Friends2_Activity.class);
                                    intent.putExtra("id",String.valueOf(recommendBeanList.get(postion).getId()));
                                    startActivity(intent);
                                }
                            });
                        } else {
                            /* 错误弹出框 */
                            Down_Dialog dialogs = new Down_Dialog(Ranking_List_Activity.this);
                            dialogs.show();
                            dialogs.Text_down_Name(msg);
                            dialogs.getWindow().findViewById(R.id.on_).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialogs.dismiss();
                                }
                            });
                            dialogs.getWindow().findViewById(R.id.ok_).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialogs.dismiss();
                                }
                            });
                        }
                    } catch (Exception e) {
                    }
                }, throwable -> {
                    // Runs only on a transport failure. A reply whose code is not "1" goes to the
                    // dialog instead.
                    Toast.makeText(Ranking_List_Activity.this, "请连接网络", Toast.LENGTH_SHORT).show();
                });
    }

    @OnClick(R.id.Image_Sign_Out)
    public void Image_Sign_Out() {
        // Closes this screen.
        finish();
    }

    /**
     * Does nothing until at least one ranking entry has loaded.
     */
    @OnClick(R.id.Recycle_First)
    public void Recycle_First(){
        if (recommendBeanList2.size() < 1) return;
        Intent intent = new Intent(Ranking_List_Activity.this, Home_Friends2_Activity.class);
        intent.putExtra("id",String.valueOf(recommendBeanList2.get(0).getId()));
        startActivity(intent);
    }

    @OnClick(R.id.Relative_Second)
    public void Relative_Second(){
        Intent intent = new Intent(Ranking_List_Activity.this, Home_Friends2_Activity.class);
        // Does nothing with fewer than two loaded entries.
        if (recommendBeanList2.size() < 2) return;
        intent.putExtra("id",String.valueOf(recommendBeanList2.get(1).getId()));
        startActivity(intent);
    }

    @OnClick(R.id.Recycle_Third)
    public void Recycle_Third(){
        Intent intent = new Intent(Ranking_List_Activity.this, Home_Friends2_Activity.class);
        // Does nothing with fewer than three loaded entries.
        if (recommendBeanList2.size() < 3) return;
        intent.putExtra("id",String.valueOf(recommendBeanList2.get(2).getId()));
        startActivity(intent);
    }
}
