/*
 * Shows two paged lists of Show_Lists_Data_Bean2 records, each filled from its own kangrooService
 * call: paging fills List_Ranking from Business_Show_Collect_Lists, and paging2 fills
 * List_Ranking2 from ShowLists. The page field records which list is visible. The two tab click
 * handlers set it, and a bottom pull on Home_SmartRefresh reads it to request the next page of
 * that list. Each request signs the stored token and a timestamp with MD5. A response whose code
 * is not "1" shows its msg in a Down_Dialog; otherwise the items are appended to that list's
 * backing list. The first list loads in init, and the second loads the first time its tab is
 * opened.
 */
package com.syvavel.buyer_module.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cxh.smart_refreshview.SmartRefreshView;
import com.cxh.smart_refreshview.SwipyRefreshLayoutDirection;
import com.google.gson.Gson;
import com.syvavel.buyer_module.R;
import com.syvavel.buyer_module.R2;
import com.syvavel.buyer_module.bean.Show_Lists_Data_Bean2;
import com.syvavel.buyer_module.network.Json_http;
import com.syvavel.buyer_module.network.RetrofitManager;
import com.syvavel.buyer_module.ui.adapter.Choice_Mode_Adapter;
import com.syvavel.buyer_module.ui.adapter.Choice_Mode_Adapter2;
import com.syvavel.buyer_module.util.Down_Dialog;
import com.syvavel.buyer_module.util.MD5;
import com.syvavel.buyer_module.widget.ListViewForScrollView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Choice_Model_Activity extends BaseActivity {
    @BindView(R2.id.List_Ranking)
    ListViewForScrollView List_Ranking;
    @BindView(R2.id.Home_SmartRefresh)
    SmartRefreshView Home_SmartRefresh;
    @BindView(R2.id.List_Ranking2)
    ListViewForScrollView List_Ranking2;


    /**
     * Backing rows for List_Ranking; only ever appended to, so pages pile up in the order their
     * responses arrive.
     */
    public List<Show_Lists_Data_Bean2> recommendBeanList = new ArrayList<>();
    /**
     * Backing rows for List_Ranking2, grown the same way by paging2.
     */
    public List<Show_Lists_Data_Bean2> recommendBeanList2 = new ArrayList<>();
    Choice_Mode_Adapter adapter;
    Choice_Mode_Adapter2 adapter2;

    List<String> StateList = new ArrayList<>();
    List<String> UserNiceList = new ArrayList<>();
    List<String> ImageList = new ArrayList<>();
    /**
     * Last page number that returned items into recommendBeanList; a bottom pull asks for
     * currentPage + 1.
     */
    int currentPage = 1;
    /**
     * Last page number that returned items into recommendBeanList2; a bottom pull asks for
     * currentPage2 + 1.
     */
    int currentPage2 = 1;
    /**
     * 1 when List_Ranking is shown, 2 when List_Ranking2 is shown; any other value makes a bottom
     * pull load nothing.
     */
    int page = 1;

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_choice_model;
    }

    @Override
    protected void init() {
        // Only the first list loads at start; the second waits for Text_Model_Hall.
        paging(currentPage);

        Home_SmartRefresh.setOnRefreshListener(new SmartRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {

                // Only a bottom pull loads more; a top pull skips straight to the spinner reset
                // below without reloading.
                switch (direction) {
                    case TOP:


                        break;
                    case BOTTOM:

                        // Example: with page 2 and currentPage2 at 3, the pull requests
                        // paging2(4).
                        if (page == 2) {
                            Log.e("页数", String.valueOf(currentPage2));
                            paging2(currentPage2 + 1);
                        } else if (page == 1) {
                            Log.e("页数", String.valueOf(currentPage));
                            paging(currentPage + 1);
                        }
                        break;
                }

                // The spinner is hidden after a fixed second whether or not the request has
                // finished, because the response handlers never touch the refresh view.
                Home_SmartRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Home_SmartRefresh.setRefreshing(false);
                    }
                }, 1000);


            }
        });


    }

    /**
     * Requests page pager of the first list and, on code "1", appends every item of data.data to
     * recommendBeanList tagged with state "1"; the request runs on a new thread while both
     * callbacks run on the main thread, so list and adapter changes happen on the UI thread.
     */
    public void paging(int pager) {
        List<String> Repertory_Image = new ArrayList<>();
        // One Date feeds both sdf.format calls, so the timestamp sent and the one signed match
        // even across a second boundary.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        SharedPreferences preferences = getSharedPreferences("login_", Context.MODE_PRIVATE);
        // An empty token is used when no login token is stored; the request is still sent.
        String token = preferences.getString("login_token", "");//token验证
        RetrofitManager cd = new RetrofitManager();
        cd.to = token;
        // The signature is the MD5 of token, timestamp and key joined in exactly this order and
        // format.
        cd.kangrooService.Business_Show_Collect_Lists(sdf.format(date), MD5.getMD5("token=" + token + "&timestamp=" + sdf.format(date) + "&key=YOUR_SIGN_KEY"), pager).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(responseBody -> {
                    try {
                        String con = responseBody.string();
                        JSONObject jsonObject = new JSONObject(con);
                        String msg = jsonObject.getString("msg");
                        String code = jsonObject.getString("code");
                        // code is compared as a string; any value other than "1" shows msg in a
                        // dialog whose two buttons both only dismiss it.
                        if (!code.equals("1")) {

                            Down_Dialog dialog = new Down_Dialog(this);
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
                        } else {
                            // Items sit in the nested data.data array; a missing key throws before
                            // the loop, so nothing is appended.
                            JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("data");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                                String data = jsonObject2.toString();
                                Gson gson = new Gson();
                                Show_Lists_Data_Bean2 bean = gson.fromJson(data, Show_Lists_Data_Bean2.class);
                                Log.d("图片", Arrays.toString(bean.getImg()));
                                bean.setState("1");
                                // Rows are appended, not replaced, so a page fetched twice shows
                                // its items twice.
                                recommendBeanList.add(bean);
                                adapter = new Choice_Mode_Adapter(this, recommendBeanList);
                                List_Ranking.setAdapter(adapter);
                                adapter.notifyDataSetChanged();

                                // currentPage changes only inside the loop, so a page with no
                                // items leaves it as it was and the next pull asks for the same
                                // page number again.
                                currentPage = pager;
                            }
                            Json_http.Http_json(con);


                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, throwable -> {
                    // Any failure of the request itself, not only a lack of connectivity, shows
                    // this network toast.
                    Toast.makeText(this, "请连接网络", Toast.LENGTH_SHORT).show();
                });
    }

    /**
     * Same flow as paging, but it calls ShowLists with an empty first argument, fills
     * recommendBeanList2 with items tagged state "2", and tracks currentPage2.
     */
    public void paging2(int pager) {
        List<String> Repertory_Image = new ArrayList<>();
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        SharedPreferences preferences = getSharedPreferences("login_", Context.MODE_PRIVATE);
        String token = preferences.getString("login_token", "");//token验证
        RetrofitManager cd = new RetrofitManager();
        cd.to = token;
        cd.kangrooService.ShowLists("", sdf.format(date), MD5.getMD5("token=" + token + "&timestamp=" + sdf.format(date) + "&key=YOUR_SIGN_KEY"), pager).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(responseBody -> {
                    try {
                        String con = responseBody.string();
                        JSONObject jsonObject = new JSONObject(con);
                        String msg = jsonObject.getString("msg");
                        String code = jsonObject.getString("code");
                        if (!code.equals("1")) {

                            Down_Dialog dialog = new Down_Dialog(this);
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
                        } else {
                            JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("data");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                                String data = jsonObject2.toString();
                                Gson gson = new Gson();
                                Show_Lists_Data_Bean2 bean = gson.fromJson(data, Show_Lists_Data_Bean2.class);
                                bean.setState("2");
                                recommendBeanList2.add(bean);
                                adapter2 = new Choice_Mode_Adapter2(this, recommendBeanList2);
                                List_Ranking2.setAdapter(adapter2);
                                adapter2.notifyDataSetChanged();

                                // Like currentPage, this advances only when the page returned at
                                // least one item.
                                currentPage2 = pager;

                            }
                            Json_http.Http_json(con);


                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, throwable -> {
                    Toast.makeText(this, "请连接网络", Toast.LENGTH_SHORT).show();
                });
    }

    /**
     * Shows the first list and points the bottom pull at it; no request is made, since init
     * already loaded it.
     */
    @OnClick(R2.id.Text_Mine_Model)
    public void Text_Mine_Model() {
        List_Ranking2.setVisibility(View.GONE);
        List_Ranking.setVisibility(View.VISIBLE);

        page = 1;
    }

    @OnClick(R2.id.Text_Model_Hall)
    public void Text_Model_Hall() {
        List_Ranking.setVisibility(View.GONE);
        List_Ranking2.setVisibility(View.VISIBLE);
        page = 2;
        // Page 1 loads only while the second list has no rows, so switching tabs keeps pages
        // already fetched; if page 1 came back empty, each opening retries it.
        if (recommendBeanList2.isEmpty()) {
            paging2(1);
        }
    }


}
