/*
 * Loads one business order's details from the server, using the "id" intent extra, and fills
 * labels, web views, an operation-history list, a tabbed fragment pager and an image grid from the
 * reply. It also lets the user send a review of the order with review status "1", or with "2" plus
 * a typed remark. init sends a signed request and, on the main thread, parses the reply's "data"
 * object twice: into the order bean and, from its nested "task_detail", into bean_task. It then
 * chooses which views to fill by the numeric status. The review buttons call no, which reads the
 * stored bean's status, so a review sends nothing until the detail reply has been parsed. Both
 * requests sign the login token and a timestamp the same way.
 */
package com.syvavel.business_buyer_module.ui.activity;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.syvavel.business_buyer_module.R;
import com.syvavel.business_buyer_module.R2;
import com.syvavel.business_buyer_module.bean.Business_Order_Detail_Bean;
import com.syvavel.business_buyer_module.fragment.Business_Evaluate_Screenshot_Fragment;
import com.syvavel.business_buyer_module.fragment.Business_Preselection_Image_Fragment;
import com.syvavel.business_buyer_module.fragment.Buyer_Show_Video_Fragment;
import com.syvavel.business_buyer_module.util.Down_Dialog_Edit;
import com.syvavel.buyer_module.bean.Order_List_Details_List_Bean;
import com.syvavel.buyer_module.bean.user_order_detail_bean;
import com.syvavel.buyer_module.network.RetrofitManager;
import com.syvavel.buyer_module.ui.activity.BaseActivity;
import com.syvavel.buyer_module.ui.adapter.Order_List_Details_Adapter;
import com.syvavel.buyer_module.ui.adapter.activity_friends_picture_Adapter;
import com.syvavel.buyer_module.util.DateUtil;
import com.syvavel.buyer_module.util.Down_Dialog;
import com.syvavel.buyer_module.util.MD5;
import com.syvavel.buyer_module.widget.ListViewForScrollView;
import com.syvavel.buyer_module.widget.MyImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Business_Order_Details_Activity extends BaseActivity {

    @BindView(R2.id.Table_Announcement2)
    TabLayout Table_Announcement2;

    @BindView(R2.id.ViewPager_Announcement2)
    ViewPager ViewPager_Announcement2;
    @BindView(R2.id.List_Task_Detail)
    ListViewForScrollView List_Task_Detail;

    /**
     * Order detail parsed from the reply's "data" object; it stays null until the first successful
     * detail reply, and no() checks this before sending a review.
     */
    Business_Order_Detail_Bean bean = null;
    @BindView(R2.id.MyImage_Goods_Img)
    MyImageView MyImage_Goods_Img;
    @BindView(R2.id.Text_Status)
    TextView Text_Status;
    @BindView(R2.id.Text_Step_Status)
    TextView Text_Step_Status;
    @BindView(R2.id.Text_Single)
    TextView Text_Single;
    @BindView(R2.id.Text_Shop)
    TextView Text_Shop;
    @BindView(R2.id.Text_Express)
    TextView Text_Express;
    @BindView(R2.id.Text_User_Address)
    TextView Text_User_Address;

    @BindView(R2.id.Text_Merchant_Address)
    TextView Text_Merchant_Address;

    @BindView(R2.id.Text_Keyword)
    TextView Text_Keyword;

    @BindView(R2.id.Text_Order_Number)
    TextView Text_Order_Number;

    @BindView(R2.id.Text_Commodity_Id)
    TextView Text_Commodity_Id;

    @BindView(R2.id.Text_Comment)
    TextView Text_Comment;

    @BindView(R2.id.Text_Goods_Url)
    TextView Text_Goods_Url;

    @BindView(R2.id.Text_Json)
    TextView Text_Json;

    @BindView(R2.id.Text_User_Express)
    TextView Text_User_Express;

    @BindView(R2.id.Recycler_Mine_Buyer_Show)
    RecyclerView Recycler_Mine_Buyer_Show;

    @BindView(R2.id.Recycler_Rate_Img)
    RecyclerView Recycler_Rate_Img;

    @BindView(R2.id.Text_Goods_Price)
    TextView Text_Goods_Price;

    @BindView(R2.id.Web_Video)
    WebView Web_Video;

    @BindView(R2.id.Text_Applicant)
    TextView Text_Applicant;
    @BindView(R2.id.Text_No)
    TextView Text_No;
    @BindView(R2.id.Text_Ok)
    TextView Text_Ok;

    @BindView(R2.id.Text_Count)
    TextView Text_Count;

    @BindView(R2.id.Text_Content)
    WebView Text_Content;

    activity_friends_picture_Adapter adapter;

    Order_List_Details_Adapter adapter2;

    /**
     * Parsed from data.task_detail; it supplies the task-level labels (reward, count, price,
     * keyword, shop, content), while bean supplies status, addresses and order fields.
     */
    user_order_detail_bean.task_detail bean_task = null;

    /**
     * Operation-history rows in the order the server lists them, appended in init and handed to
     * adapter2.
     */
    List<Order_List_Details_List_Bean> beanList = new ArrayList<>();
    @BindView(R2.id.Text_User_Reward)
    TextView Text_User_Reward;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Page titles by index, matching the order the three fragments are added in init; getPageTitle
     * indexes this array directly, so a fourth fragment without a fourth title would throw
     * ArrayIndexOutOfBoundsException.
     */
    private String[] titles = {"买家秀预选图片", "买家秀视频", "评价截图"};

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_business_order_details;
    }

    @OnClick(R2.id.Image_Sign_Out)
    public void Image_Sign_Out() {
        finish();
    }

    @OnClick(R2.id.Text_Ok)
    public void Text_Ok() {
        // Sends review status "1" with an empty remark; the Text_No path sends "2" with the typed
        // remark.
        no("", "1");
    }

    @OnClick(R2.id.Text_No)
    public void Text_No() {
        final Down_Dialog_Edit dialog = new Down_Dialog_Edit(this);
        dialog.show();
        dialog.getWindow().findViewById(R.id.on_).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        // The confirm button reads the remark and sends it; the cancel button above only closes
        // the dialog.
        dialog.getWindow().findViewById(R.id.ok_).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The remark is read when confirm is pressed, so the text typed up to that moment
                // is what gets sent.
                TextView remark = (EditText) dialog.findViewById(R.id.Edit_Remark);
                Log.e("返回值", String.valueOf(remark.getText()));
                no(String.valueOf(remark.getText()), "2");
                dialog.dismiss();

            }
        });

    }

    @Override
    protected void init() {

        // Keeps the history list from taking focus when its adapter is set after the reply
        // arrives.
        List_Task_Detail.setFocusable(false);

        // The order id must arrive as the "id" extra; no() reads it again the same way instead of
        // keeping it in a field.
        String idE = getIntent().getStringExtra("id");


        // One Date feeds both the timestamp parameter and the signed string, so both carry the
        // same 14-character yyyyMMddHHmmss value even if the clock passes a second boundary
        // between the two format calls.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");

        // An empty token is used when no login token has been saved; the request is still sent.
        SharedPreferences sp1 = getSharedPreferences("login_", MODE_PRIVATE);
        String token = sp1.getString("login_token", "");

        RetrofitManager retrofitManager = new RetrofitManager();
        retrofitManager.to = token;

        // The signature is the MD5 of "token=<token>&timestamp=<timestamp>&key=" followed by a
        // fixed key string. For example, with token "abc" the hashed text starts
        // "token=abc&timestamp=". The call runs on a new thread and delivers its result on the
        // main thread, so the lambda may touch views.
        retrofitManager.kangrooService.Business_Order_Detail(idE, simpleDateFormat.format(date), MD5.getMD5("token=" + token+"&timestamp="+simpleDateFormat.format(date)+"&key=SIGN_KEY_PLACEHOLDER"))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody ->
                {
                    try {

                        // Only the "data" object is used; if the "data" key is missing, a
                        // JSONException is thrown and caught below, so nothing on screen changes.
                        JSONObject jsonObject = new JSONObject(responseBody.string()).getJSONObject("data");

                        String data = jsonObject.toString();

                        Gson gson = new Gson();
                        Text_Json.setText(data);

                        // The pager is rebuilt with fresh fragments on every successful reply,
                        // replacing the field list; the fragments are created without arguments.
                        fragments = new ArrayList<>();

                        fragments.add(new Business_Preselection_Image_Fragment());
                        fragments.add(new Buyer_Show_Video_Fragment());
                        fragments.add(new Business_Evaluate_Screenshot_Fragment());

                        ViewPager_Announcement2.setAdapter(new Announcement_Hall_Adapter(getSupportFragmentManager(), fragments));

                        // The tab labels come from getPageTitle, that is, from titles.
                        Table_Announcement2.setupWithViewPager(ViewPager_Announcement2);


                        // The same data string becomes the order bean; task_detail is then
                        // re-serialized and parsed separately into its own type.
                        bean = gson.fromJson(data, Business_Order_Detail_Bean.class);

                        Log.d("创建时间", bean.getCreate_time());

                        String task_detail1 = jsonObject.getJSONObject("task_detail").toString();

                        bean_task = gson.fromJson(task_detail1, user_order_detail_bean.task_detail.class);

                        Text_User_Reward.setText(bean_task.getUser_reward());

                        Text_Count.setText(bean_task.getCount());

                        Text_Goods_Price.setText(bean_task.getGoods_price());

                        Text_Applicant.setText(bean_task.getJoin_count());

                        Text_Keyword.setText(bean_task.getKeyword());

                        Text_Shop.setText(bean_task.getShop_name());

                        Text_Goods_Url.setText(bean_task.getGoods_url());

                        Text_Commodity_Id.setText(bean_task.getShop_id());
                        // Renders the task content as HTML from a string instead of loading a URL.
                        Text_Content.loadData(bean_task.getContent(), "text/html", "UTF-8");


                        Text_Status.setText(bean.getStatus_text());

                        MyImage_Goods_Img.setImageURL(bean_task.getGoods_img());

                        Text_Step_Status.setText(bean.getStep_status_text());
                        Text_Single.setText(bean_task.getSend_type_text());

                        Text_User_Address.setText(bean.getUser_addr_str());

                        Text_Merchant_Address.setText(bean.getBs_addr_str());
                        Log.e("进行状态", bean.getStatus());

                        // A non-numeric status throws NumberFormatException, which skips the
                        // history list and the status switch; the labels already set stay filled.
                        int Status = Integer.parseInt(bean.getStatus());


                        // If operate_history is missing, an exception is thrown here, before any
                        // history rows or status-specific views are set.
                        JSONArray jsonArray = jsonObject.getJSONArray("operate_history");


                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj = jsonArray.getJSONObject(i);
                            String operate_history1 = obj.toString();
                            user_order_detail_bean.operate_history bean3 = gson.fromJson(operate_history1, user_order_detail_bean.operate_history.class);

                            // This local bean shadows the field only inside the loop. The row's
                            // create_time is parsed as a long and formatted by DateUtil, so a
                            // non-numeric time ends the loop through the catch.
                            Order_List_Details_List_Bean bean = new Order_List_Details_List_Bean(bean3.getH_id(), DateUtil.getDateToString(Long.parseLong(bean3.getCreate_time())), bean3.getCode(), bean3.getStatus(), bean3.getRemark(), "312312");


                            beanList.add(bean);

                        }


                        // The adapter is built only after every history row has been added.
                        adapter2 = new Order_List_Details_Adapter(this, beanList);

                        List_Task_Detail.setAdapter(adapter2);
                        adapter2.notifyDataSetChanged();


                        // Status picks which fields are filled; a value outside 1 to 5 sets none
                        // and leaves the review buttons visible. In cases 1 to 4, the fields for
                        // that stage are filled when step_status is "2". When step_status is not
                        // "2" and the status string equals the case number exactly, both review
                        // buttons are hidden instead.
                        switch (Status) {

                            case 1://1待下单
                                // At this stage only the order number is added.
                                if (bean.getStep_status().equals("2") || !bean.getStatus().equals("1")) {
                                    Text_Order_Number.setText(bean.getOrder_no());

                                    break;
                                } else {
                                    Log.e("待下单", "待下单");
                                    Text_Ok.setVisibility(View.GONE);
                                    Text_No.setVisibility(View.GONE);

                                    break;
                                }
                            case 2://2待评价

                                if (bean.getStep_status().equals("2") || !bean.getStatus().equals("2")) {

                                    break;

                                } else {

                                    Log.e("待评价", "待评价");
                                    Text_Ok.setVisibility(View.GONE);
                                    Text_No.setVisibility(View.GONE);

                                    break;
                                }

                            case 3://3待收货
                                // Fills the order number, comment, the select_video URL in
                                // Web_Video and a 4-column grid of select_img; six images, for
                                // example, lay out as a row of 4 and a row of 2.
                                if (bean.getStep_status().equals("2") || !bean.getStatus().equals("3")) {
                                    Text_Order_Number.setText(bean.getOrder_no());
                                    Text_Comment.setText(bean.getComment());

                                    Web_Video.loadUrl(bean.getSelect_video());

                                    List<String> ImageList = new ArrayList<>();
                                    for (String i : bean.getSelect_img()) {
                                        ImageList.add(i);
                                    }

                                    GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
                                    Recycler_Mine_Buyer_Show.setLayoutManager(layoutManager);
                                    adapter = new activity_friends_picture_Adapter(this, ImageList);
                                    Recycler_Mine_Buyer_Show.setAdapter(adapter);
                                    break;
                                } else {
                                    Log.e("待收货", "待收货");
                                    Text_Ok.setVisibility(View.GONE);
                                    Text_No.setVisibility(View.GONE);
                                    break;
                                }
                            case 4: {//4待传图

                                // Fills the same views as case 3 in every branch, then in the
                                // step_status "2" branch swaps the grid's adapter for one over
                                // waybill_img, reusing the same layout manager.
                                Text_Order_Number.setText(bean.getOrder_no());
                                Text_Comment.setText(bean.getComment());

                                Web_Video.loadUrl(bean.getSelect_video());

                                List<String> ImageList = new ArrayList<>();
                                for (String i : bean.getSelect_img()) {
                                    ImageList.add(i);
                                }

                                GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
                                Recycler_Mine_Buyer_Show.setLayoutManager(layoutManager);
                                adapter = new activity_friends_picture_Adapter(this, ImageList);
                                Recycler_Mine_Buyer_Show.setAdapter(adapter);

                                if (bean.getStep_status().equals("2") || !bean.getStatus().equals("4")) {
                                    // show the waybill images instead of the selected ones
                                    List<String> ImageList2 = new ArrayList<>();
                                    for (String i : bean.getWaybill_img()) {
                                        ImageList2.add(i);
                                    }

                                    Recycler_Mine_Buyer_Show.setLayoutManager(layoutManager);
                                    adapter = new activity_friends_picture_Adapter(this, ImageList2);
                                    Recycler_Mine_Buyer_Show.setAdapter(adapter);
                                } else {
                                    Log.e("待传图", "待传图");
                                    Text_Ok.setVisibility(View.GONE);
                                    Text_No.setVisibility(View.GONE);
                                }
                                break;
                            }
                            // Shows sent_no in Text_User_Express together with the comment, the
                            // video and the select_img grid; no branch here hides the review
                            // buttons.
                            case 5:
                                Text_User_Express.setText(bean.getSent_no());

                                Web_Video.loadUrl(bean.getSelect_video());

                                Text_Comment.setText(bean.getComment());

                                List<String> ImageList = new ArrayList<>();
                                for (String i : bean.getSelect_img()) {
                                    ImageList.add(i);
                                }

                                GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
                                Recycler_Mine_Buyer_Show.setLayoutManager(layoutManager);
                                adapter = new activity_friends_picture_Adapter(this, ImageList);
                                Recycler_Mine_Buyer_Show.setAdapter(adapter);


                                break;


                        }

                    } catch (Exception e) {
                        // Any parsing or view error ends up here and is only printed, so whatever
                        // was set before the failure stays on screen.
                        e.printStackTrace();
                    }

                }, throwable ->
                {
                    // Shown only when the request itself fails; a reply that cannot be parsed goes
                    // through the catch above instead.
                    Toast.makeText(this, "请连接网络", Toast.LENGTH_SHORT).show();

                });

    }

    /**
     * Serves the fragment list passed in, with titles taken from the outer titles array by the
     * same index.
     */
    private class Announcement_Hall_Adapter extends FragmentPagerAdapter {

        List<Fragment> fragments;

        public Announcement_Hall_Adapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            fragments = list;
        }

        @Override
        public Fragment getItem(int i) {


            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {


            return titles[position];
        }


    }


    /**
     * Sends a review of this order: the current text of Text_Express, the order id, the status
     * from the detail reply, the given review status and remark, and the signed timestamp. The
     * reply's msg is shown in a Down_Dialog, and confirming that dialog closes the activity only
     * when the reply code is "1".
     */
    public void no(String remark, String review_status) {

        // Clicks before the detail reply has been parsed do nothing, because the status to send
        // comes from bean.
        if (bean == null) return;

        String idE = getIntent().getStringExtra("id");

        Log.e("sun", idE);

        Log.e("状态", bean.getStatus());

        // Signed exactly as in init, with a single Date shared by the timestamp and the signature.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");

        SharedPreferences sp1 = getSharedPreferences("login_", MODE_PRIVATE);
        String token = sp1.getString("login_token", "");

        RetrofitManager retrofitManager = new RetrofitManager();
        retrofitManager.to = token;


        // The status sent is the one from load time, so a screen opened earlier still reports the
        // status it was loaded with.
        retrofitManager.kangrooService.Business_Order_Review(String.valueOf(Text_Express.getText()), idE, bean.getStatus(), review_status, remark, simpleDateFormat.format(date), MD5.getMD5("token=" + token + "&timestamp="+simpleDateFormat.format(date)+"&key=SIGN_KEY_PLACEHOLDER"))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody ->
                {
                    try {
                        // Unlike init, the whole body is read here; if msg or code is missing, the
                        // reply is dropped silently by the empty catch and no dialog appears.
                        JSONObject jsonObject = new JSONObject(responseBody.string());

                        String msg = jsonObject.getString("msg");
                        final String code = jsonObject.getString("code");
                        final Down_Dialog dialog = new Down_Dialog(this);
                        dialog.show();
                        dialog.Text_down_Name(msg);
                        dialog.getWindow().findViewById(com.syvavel.buyer_module.R.id.on_).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();

                            }
                        });
                        dialog.getWindow().findViewById(com.syvavel.buyer_module.R.id.ok_).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Any code other than "1" leaves the activity open once the dialog
                                // is dismissed.
                                if (code.equals("1")) {
                                    finish();
                                }

                                dialog.dismiss();

                            }
                        });
                    } catch (Exception e) {

                    }


                }, throwable ->
                {
                    // Shown only when the request itself fails.
                    Toast.makeText(this, "请连接网络", Toast.LENGTH_SHORT).show();

                });

    }


}
