/*
 * Loads one order's details from the network and shows them on the screen. init() signs a request
 * with the saved login token and a timestamp. The main-thread callback parses the JSON "data"
 * object into two beans, fills the text views, the web content and the history list, then passes
 * the order to state(). state() picks one of five fragments by order status through
 * setTabSelection(), which creates the fragment the first time and adds it to Frame_Single, and
 * gives it a Bundle built from the step status. bean1 and the fragment fields are null until the
 * response has been handled.
 */
package com.syvavel.buyer_module.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.syvavel.buyer_module.R;
import com.syvavel.buyer_module.bean.Order_List_Details_List_Bean;
import com.syvavel.buyer_module.bean.Select_Imge_Bean;
import com.syvavel.buyer_module.bean.user_order_detail_bean;
import com.syvavel.buyer_module.fragment.Order_To_Be_Placed_Fragment;
import com.syvavel.buyer_module.fragment.Picture_To_Be_Transmitted_Fragment;
import com.syvavel.buyer_module.fragment.To_Be_Evaluated_Fragment;
import com.syvavel.buyer_module.fragment.To_Be_Received_Fragment;
import com.syvavel.buyer_module.fragment.To_Be_Sent_Back_Fragment;
import com.syvavel.buyer_module.network.RetrofitManager;
import com.syvavel.buyer_module.ui.adapter.Order_List_Details_Adapter;
import com.syvavel.buyer_module.util.DateUtil;
import com.syvavel.buyer_module.util.MD5;
import com.syvavel.buyer_module.widget.MyImageView;
import com.king.image.imageviewer.ImageViewer;
import com.king.image.imageviewer.loader.GlideImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Order_List_Details_Activity extends BaseActivity {
    /**
     * The five fragment fields stay null until setTabSelection() first creates them, so every
     * setArguments call in state() needs its setTabSelection() call to come first.
     */
    Order_To_Be_Placed_Fragment order_to_be_placed_fragment;
    To_Be_Sent_Back_Fragment to_Be_Sent_Back_Fragment;
    To_Be_Received_Fragment to_be_received_fragment;
    To_Be_Evaluated_Fragment to_be_evaluated_fragment;
    Picture_To_Be_Transmitted_Fragment picture_to_be_transmitted_fragment;
    Order_List_Details_Adapter adapter;
    /**
     * Holds the parsed task_detail object. It is read again by the image click handler after the
     * response has been handled.
     */
    user_order_detail_bean.task_detail bean1;
    /**
     * History rows added by the response callback. This class never clears the list.
     */
    List<Order_List_Details_List_Bean> beanList = new ArrayList<>();
    @BindView(R.id.List_Task_Detail)
    ListView List_Task_Detail;
    /**
     * Assigned at the end of init(), so it is set before the response callback can call
     * setTabSelection().
     */
    FragmentManager fm;

    @BindView(R.id.MyImage_Goods_Img)
    MyImageView MyImage_Goods_Img;
    @BindView(R.id.Text_Goods_Price)
    TextView Text_Goods_Price;
    @BindView(R.id.Text_Keyword)
    TextView Text_Keyword;
    @BindView(R.id.Text_User_Reward)
    TextView Text_User_Reward;
    @BindView(R.id.Text_Count)
    TextView Text_Count;
    @BindView(R.id.Text_Content)
    WebView Text_Content;
    @BindView(R.id.Text_Status)
    TextView Text_Status;
    @BindView(R.id.Text_Step_Status)
    TextView Text_Step_Status;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.Frame_Single)
    FrameLayout Frame_Single;
    @BindView(R.id.Text_To_Be_Reviewed)
    TextView Text_To_Be_Reviewed;
    @BindView(R.id.Text_Applicant)
    TextView Text_Applicant;
    @BindView(R.id.Text_User_Address)
    TextView Text_User_Address;
    @BindView(R.id.Text_Merchant_Address)
    TextView Text_Merchant_Address;
    @BindView(R.id.Text_Single)
    TextView Text_Single;
    @BindView(R.id.Text_Sent_No)
    TextView Text_Sent_No;
    @BindView(R.id.Linear_Sent_No)
    LinearLayout Linear_Sent_No;

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_order_list_details;
    }

    @Override
    protected void init() {
        List_Task_Detail.setFocusable(false);
        Intent intent = getIntent();
        // The order id taken from the launching intent. It is null if the extra is absent and is
        // sent as it is.
        String idE = intent.getStringExtra("id");
        Date date = new Date(System.currentTimeMillis());
        // The pattern gives a 14-digit local timestamp. Both format calls below use the same Date,
        // so the signed timestamp and the sent timestamp are identical.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        SharedPreferences shared = getSharedPreferences("login_", Context.MODE_PRIVATE);
        // Falls back to an empty token when nothing is saved, and the request is still sent.
        String token = shared.getString("login_token", "");
        RetrofitManager manager = new RetrofitManager();
        manager.to = token;
        // The signature is the MD5 of "token=…&timestamp=…&key=…". The token and timestamp in it
        // must be the same values that are sent, in this order.
        manager.kangrooService.User_Order_Detail(idE, format.format(date), MD5.getMD5("token=" + token + "&timestamp=" + format.format(date) + "&key=SIGN_KEY_PLACEHOLDER"))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    try {
                        // The body is read once with string(). A missing "data" key throws
                        // JSONException, which the catch below handles.
                        JSONObject jsonObject = new JSONObject(responseBody.string()).getJSONObject("data");
                        String data = jsonObject.toString();
                        Gson gson = new Gson();
                        // The whole "data" object supplies the order-level fields, such as the
                        // status texts and the addresses.
                        user_order_detail_bean bean2 = gson.fromJson(data, user_order_detail_bean.class);
                        String task_detail = jsonObject.getJSONObject("task_detail").toString();
                        // task_detail is parsed again into its own nested bean, which supplies the
                        // goods, reward and content fields.
                        bean1 = gson.fromJson(task_detail, user_order_detail_bean.task_detail.class);
                        Log.d("图片", bean1.getGoods_img());
                        MyImage_Goods_Img.setImageURL(bean1.getGoods_img());
                        Text_Keyword.setText(bean1.getKeyword());
                        Text_User_Reward.setText(bean1.getUser_reward());
                        Text_Count.setText(bean1.getCount());
                        // The price string is shown after a yuan sign.
                        Text_Goods_Price.setText("￥" + bean1.getGoods_price());
                        // The content field is HTML, so it is rendered in the WebView instead of
                        // being set as text.
                        Text_Content.loadData(bean1.getContent(), "text/html", "UTF-8");
                        // The status and step texts are shown inside 【】 brackets.
                        Text_Status.setText("【" + bean2.getStatus_text() + "】");
                        Text_Step_Status.setText("【" + bean2.getStep_status_text() + "】");
                        Text_Applicant.setText(bean1.getJoin_count());
                        Text_User_Address.setText(bean2.getUser_addr_str());
                        Text_Merchant_Address.setText(bean2.getBs_addr_str());
                        Text_Single.setText(bean1.getSend_type_text());
                        JSONArray jsonArray = jsonObject.getJSONArray("operate_history");
                        // Each operate_history entry becomes one list row. create_time must parse
                        // as a long, or else NumberFormatException ends the loop and skips
                        // everything after it.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj = jsonArray.getJSONObject(i);
                            String operate_history = obj.toString();
                            user_order_detail_bean.operate_history bean3 = gson.fromJson(operate_history, user_order_detail_bean.operate_history.class);
                            Order_List_Details_List_Bean bean = new Order_List_Details_List_Bean(bean3.getH_id(), DateUtil.getDateToString(Long.parseLong(bean3.getCreate_time())), bean3.getCode(), bean3.getStatus(), bean3.getRemark(), "312312");
                            beanList.add(bean);
                        }
                        // state() runs before the adapter is set. If it throws, for example on a
                        // non-numeric status, the history list is never shown.
                        state(bean2, bean1.getGoods_price(), bean1.getSend_type());

                        adapter = new Order_List_Details_Adapter(Order_List_Details_Activity.this, beanList);
                        List_Task_Detail.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, throwable -> {
                    // Errors from the request itself only show a short toast. The screen keeps its
                    // layout defaults.
                    Toast.makeText(Order_List_Details_Activity.this, "请连接网络", Toast.LENGTH_SHORT).show();
                });
        // The callback is delivered on the main thread, so it cannot run until init() returns, and
        // fm is assigned by then.
        fm = getSupportFragmentManager();
    }

    /**
     * Does nothing until bean1 is set, which happens only after the detail response has been parsed.
     */
    @OnClick({R.id.MyImage_Goods_Img})
    public void MyImage_Goods_Img() {
        if (bean1 == null) return;
        // Opens a full-screen viewer for the single goods image URL, animated from
        // MyImage_Goods_Img.
        ImageViewer.load(bean1.getGoods_img())
                .selection(1)
                .indicator(true)
                .imageLoader(new GlideImageLoader())
                .theme(R.style.ImageViewerTheme)
                .orientation(1)
                .start(Order_List_Details_Activity.this, MyImage_Goods_Img);
    }

    @OnClick({R.id.Image_Sign_Out})
    public void Image_Sign_Out() {
        // Closes the screen and returns to the previous activity.
        finish();
    }

    /**
     * Shows the fragment that matches the order status and passes it a Bundle. Step status "1" or
     * "4" hides Text_To_Be_Reviewed and sends fewer fields. Example: status "1" with step "2"
     * keeps Text_To_Be_Reviewed visible and also sends Order_no.
     */
    public void state(user_order_detail_bean beans, String goods_price, String Send_type) {
        // Integer.parseInt throws on a non-numeric status. With no default branch, any status
        // outside 1 to 5 leaves Frame_Single empty.
        switch (Integer.parseInt(beans.getStatus())) {
            case 1:
                Bundle bundle = new Bundle();
                if (beans.getStep_status().equals("1") || beans.getStep_status().equals("4")) {
                    Text_To_Be_Reviewed.setVisibility(View.GONE);
                    bundle.putInt("Step_status", Integer.parseInt(beans.getStep_status()));
                    bundle.putString("Send_type", Send_type);
                    bundle.putString("goods_price", goods_price);
                    // Both branches of this case show the fragment. They differ only in whether
                    // Order_no is passed.
                    setTabSelection(1);
                } else {
                    setTabSelection(1);
                    bundle.putString("Order_no", beans.getOrder_no());
                    bundle.putString("Send_type", Send_type);
                    bundle.putString("goods_price", goods_price);
                    bundle.putInt("Step_status", Integer.parseInt(beans.getStep_status()));
                }
                // The fragment exists here because setTabSelection(1) created it. The transaction
                // was committed, not yet executed, when the arguments are set.
                order_to_be_placed_fragment.setArguments(bundle);
                break;
            // Status 2 passes no arguments. Its fragment is shown only when the step status is
            // "1" or "4".
            case 2:
                // The sent-number row is made visible and filled for every step status in this
                // case.
                Linear_Sent_No.setVisibility(View.VISIBLE);
                Text_Sent_No.setText(beans.getSent_no());
                if (beans.getStep_status().equals("1") || beans.getStep_status().equals("4")) {
                    Text_To_Be_Reviewed.setVisibility(View.GONE);
                    setTabSelection(2);
                }
                break;
            case 3:
                Bundle bundle3 = new Bundle();
                if (beans.getStep_status().equals("1") || beans.getStep_status().equals("4")) {
                    Text_To_Be_Reviewed.setVisibility(View.GONE);
                    bundle3.putInt("Step_status", Integer.parseInt(beans.getStep_status()));
                    setTabSelection(3);
                } else {
                    // Wraps each image URL in a Select_Imge_Bean and serialises the list to JSON
                    // for the "Select_img2" argument.
                    List<Select_Imge_Bean> Select_Imjage = new ArrayList<>();
                    for (String Image_Select : beans.getSelect_img()) {
                        Select_Imge_Bean Bean = new Select_Imge_Bean(Image_Select);
                        Select_Imjage.add(Bean);
                    }
                    Gson gson = new Gson();
                    String jsonList = gson.toJson(Select_Imjage);
                    setTabSelection(3);
                    bundle3.putString("Comment", beans.getComment());
                    // This branch needs a non-null, non-empty select_img array. Its first URL is
                    // also passed on its own.
                    bundle3.putString("Select_img", beans.getSelect_img()[0]);
                    bundle3.putString("Select_video", beans.getSelect_video());
                    bundle3.putInt("Step_status", Integer.parseInt(beans.getStep_status()));
                    bundle3.putString("Select_img2", jsonList);
                }
                picture_to_be_transmitted_fragment.setArguments(bundle3);
                break;
            case 4:
                Bundle bundle4 = new Bundle();
                if (beans.getStep_status().equals("1") || beans.getStep_status().equals("4")) {
                    Text_To_Be_Reviewed.setVisibility(View.GONE);
                    // In this branch a missing select_img array just omits the argument.
                    if (beans.getSelect_img() != null) {
                        bundle4.putString("Select_img", beans.getSelect_img()[0]);
                    }
                    bundle4.putInt("Step_status", Integer.parseInt(beans.getStep_status()));
                    setTabSelection(4);
                } else {
                    setTabSelection(4);
                    // This branch needs both select_img and rate_img to have at least one element.
                    bundle4.putString("Select_img", beans.getSelect_img()[0]);
                    bundle4.putString("rate_img", beans.getRate_img()[0]);
                    bundle4.putInt("Step_status", Integer.parseInt(beans.getStep_status()));
                }
                to_be_evaluated_fragment.setArguments(bundle4);
                break;
            case 5:
                Bundle bundle5 = new Bundle();
                if (beans.getStep_status().equals("1") || beans.getStep_status().equals("4")) {
                    Text_To_Be_Reviewed.setVisibility(View.GONE);
                    // rate_img is optional here, unlike waybill_img in the other branch.
                    if (beans.getRate_img() != null) {
                        bundle5.putString("rate_img", beans.getRate_img()[0]);
                    }
                    Log.d("状态", beans.getStep_status());
                    bundle5.putInt("Step_status", Integer.parseInt(beans.getStep_status()));
                    setTabSelection(5);
                } else {
                    setTabSelection(5);
                    bundle5.putInt("Step_status", Integer.parseInt(beans.getStep_status()));
                    // This branch needs a non-empty waybill_img array.
                    bundle5.putString("waybill_img", beans.getWaybill_img()[0]);
                    bundle5.putString("back_no", beans.getBack_no());
                }
                to_Be_Sent_Back_Fragment.setArguments(bundle5);
                break;
        }
    }

    /**
     * Hides the existing fragment, creates the requested fragment the first time, adds it into
     * Frame_Single, shows it and commits. Later calls reuse the stored instance. An index outside
     * 1 to 5 begins a transaction that is never committed.
     */
    private void setTabSelection(int index) {
        FragmentTransaction transaction = fm.beginTransaction();
        hideFragment(transaction);
        switch (index) {
            case 1:
                if (order_to_be_placed_fragment == null) {
                    // 为空时创建一个并添加到界面上
                            order_to_be_placed_fragment = new Order_To_Be_Placed_Fragment();
                    transaction.add(R.id.Frame_Single, order_to_be_placed_fragment);
                }
                // commitAllowingStateLoss does not throw if the activity state was already saved,
                // but then the change may be lost.
                transaction.show(order_to_be_placed_fragment).commitAllowingStateLoss();
                break;
            case 2:
                if (to_be_received_fragment == null) {
                    // 为空时创建一个并添加到界面上
                            to_be_received_fragment = new To_Be_Received_Fragment();
                    transaction.add(R.id.Frame_Single, to_be_received_fragment);
                }
                transaction.show(to_be_received_fragment).commitAllowingStateLoss();

                break;
            case 3:
                if (picture_to_be_transmitted_fragment == null) {
                    // 为空时创建一个并添加到界面上
                            picture_to_be_transmitted_fragment = new Picture_To_Be_Transmitted_Fragment();
                    transaction.add(R.id.Frame_Single, picture_to_be_transmitted_fragment);
                }
                transaction.show(picture_to_be_transmitted_fragment).commitAllowingStateLoss();
                break;

            case 4:
                if (to_be_evaluated_fragment == null) {
                    // 为空时创建一个并添加到界面上
                            to_be_evaluated_fragment = new To_Be_Evaluated_Fragment();
                    transaction.add(R.id.Frame_Single, to_be_evaluated_fragment);
                }
                transaction.show(to_be_evaluated_fragment).commitAllowingStateLoss();
                break;
            case 5:
                if (to_Be_Sent_Back_Fragment == null) {
                    // 为空时创建一个并添加到界面上
                            to_Be_Sent_Back_Fragment = new To_Be_Sent_Back_Fragment();
                    transaction.add(R.id.Frame_Single, to_Be_Sent_Back_Fragment);
                }
                transaction.show(to_Be_Sent_Back_Fragment).commitAllowingStateLoss();
                break;
        }
    }

    /**
     * Hides only the status-1 fragment, if it has been created. The other fragments are left as
     * they are.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (order_to_be_placed_fragment != null) {
            transaction.hide(order_to_be_placed_fragment);
        }
    }
}
