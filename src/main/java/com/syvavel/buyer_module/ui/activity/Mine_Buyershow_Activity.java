/*
 * Lets a logged-in user view and edit a buyer-show profile: body measurements, clothing and pants
 * sizes, gender and a grid of pictures. init fetches the current profile with a timestamped MD5
 * signature built from the stored login token, then fills the fields and the two size spinners.
 * Image_Add opens the system picker, and onActivityResult decodes the chosen image and uploads it
 * on a worker thread through sendStudentInfoToServer, which appends the returned preview URL to
 * Imge_List. Text_Ok sends every field plus Imge_List as a JSON array to Show_Update and shows the
 * server message in a dialog. Imge_List is the state shared by load, upload and save.
 */
package com.syvavel.buyer_module.ui.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.syvavel.buyer_module.R;
import com.syvavel.buyer_module.R2;
import com.syvavel.buyer_module.bean.User_Show_Update_Bean;
import com.syvavel.buyer_module.bean.user_bank_detail_Bean;
import com.syvavel.buyer_module.network.RetrofitManager;
import com.syvavel.buyer_module.ui.adapter.activity_friends_picture_Adapter2;
import com.syvavel.buyer_module.util.BitmapUtil;
import com.syvavel.buyer_module.util.Down_Dialog;
import com.syvavel.buyer_module.util.MD5;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class Mine_Buyershow_Activity extends BaseActivity {

    //性别
    @BindView(R2.id.radioGroup_gender)
    RadioGroup radioGroup_gender;
    //mune图片的列表
    @BindView(R2.id.Recycler_Mine_Buyer_Show)
    RecyclerView Recycler_Mine_Buyer_Show;
    //鞋码
    @BindView(R2.id.Edit_Shoe_Size)
    EditText Edit_Shoe_Size;
    //上衣尺码
    @BindView(R2.id.Spinner_Clothing_Size)
    Spinner Spinner_Clothing_Size;
    //裤子尺码
    @BindView(R2.id.Spinner_Pants_Size)
    Spinner Spinner_Pants_Size;
    //身高
    @BindView(R2.id.Edit_Height)
    EditText Edit_Height;
    //地区
    @BindView(R2.id.Edit_Region)
    EditText Edit_Region;
    //胸围
    @BindView(R2.id.Edit_Chest_Dimension)
    EditText Edit_Chest_Dimension;
    //腰围
    @BindView(R2.id.Edit_The_Waist)
    EditText Edit_The_Waist;
    //臀围
    @BindView(R2.id.Edit_Hipline)
    EditText Edit_Hipline;
    //体重
    @BindView(R2.id.Edit_Weight)
    EditText Edit_Weight;
    @BindView(R2.id.radioButton_male)
    RadioButton radioButton_male;
    @BindView(R2.id.radioButton_female)
    RadioButton radioButton_female;
    //成为买手秀的时间
    @BindView(R2.id.Selection_Time)
    TextView Selection_Time;
    //昵称
    @BindView(R2.id.Text_Name)
    TextView Text_Name;
    //点击量
    @BindView(R2.id.Text_Hits)
    TextView Text_Hits;
    //图片的
    List<String> Imge_List = new ArrayList<>();
    /**
     * Replaced by a new instance each time the grid is rebuilt, in init and after each upload; it
     * always wraps Imge_List.
     */
    activity_friends_picture_Adapter2 adapter;
    /**
     * Gender code sent as a string: 1 male, 2 female. When neither radio button is checked it
     * keeps its last value, so the default 1 is sent.
     */
    public int sex = 1;

    /**
     * Saves the profile. Returns before any request if either spinner has no selection, which
     * holds until init's detail callback has installed the spinner adapters.
     */
    @OnClick(R2.id.Text_Ok)
    public void Text_Ok() {
        if (Spinner_Clothing_Size.getSelectedItem() == null || Spinner_Pants_Size.getSelectedItem() == null) return;
        //0：无，1：男，2：女
        if (radioButton_male.isChecked() == true) {
            Log.d("男", "男");
            sex = 1;
        } else if (radioButton_female.isChecked() == true) {
            Log.d("女", "女");
            sex = 2;
        }

        Gson gson2 = new Gson();
        // Turns the picture URLs into one JSON array string, e.g. two URLs give ["a","b"], sent as
        // a single form value.
        String Imge = gson2.toJson(Imge_List);
        Log.e("哈哈哈", Imge);

        // One Date is formatted twice below, so the timestamp parameter and the timestamp inside
        // the signed string are always identical.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        //获取登陆成功的token
        SharedPreferences sharedPreferences = getSharedPreferences("login_", Context.MODE_PRIVATE);
        // Falls back to an empty token when none is stored; nothing here stops the request in that
        // case.
        String token = sharedPreferences.getString("login_token", "");
        RetrofitManager cd = new RetrofitManager();
        cd.to = token;
        // Arguments are positional and must keep the service's order: shoe size, clothes, pants,
        // height, area, bust, waist, hip, image JSON, weight, timestamp, sign, sex. The sign is
        // MD5 over token=<token>&timestamp=<14-digit yyyyMMddHHmmss>&key=<key>. The work runs on a
        // new thread and results come back on the main thread, so the callback can build the
        // dialog.
        cd.kangrooService.Show_Update(String.valueOf(Edit_Shoe_Size.getText()), Spinner_Clothing_Size.getSelectedItem().toString(), Spinner_Pants_Size.getSelectedItem().toString(),
                String.valueOf(Edit_Height.getText()), String.valueOf(Edit_Region.getText()), String.valueOf(Edit_Chest_Dimension.getText()), String.valueOf(Edit_The_Waist.getText())
                , String.valueOf(Edit_Hipline.getText()), Imge, String.valueOf(Edit_Weight.getText()), simpleDateFormat.format(date), MD5.getMD5("token=" + token + "&timestamp=" + simpleDateFormat.format(date) + "&key=YOUR_SIGN_KEY"), String.valueOf(sex))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseBody>() {
                    @Override
                    public void call(ResponseBody responseBody) {
                        try {
                            // getString throws if data, msg or code is absent; the catch below
                            // then only prints the trace and no dialog appears.
                            JSONObject jsonObject = new JSONObject(responseBody.string());
                            String data = jsonObject.getString("data");
                            String msg = jsonObject.getString("msg");
                            String code = jsonObject.getString("code");
                            Down_Dialog dialog = new Down_Dialog(Mine_Buyershow_Activity.this);
                            dialog.show();
                            if (msg.equals("")) {
                                dialog.Text_down_Name(msg);
                            } else {
                                dialog.Text_down_Name(msg);
                            }
                            // The on_ button only hides the dialog and leaves the user on this
                            // screen.
                            dialog.getWindow().findViewById(R.id.on_).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.hide();
                                }
                            });
                            // The ok_ button closes this activity only when the server returned
                            // code "1"; on any other code the user stays to correct the form.
                            dialog.getWindow().findViewById(R.id.ok_).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (code.equals("1")) {
                                        finish();
                                    }
                                    dialog.dismiss();
                                }
                            });
                            Gson gson = new Gson();
                            User_Show_Update_Bean update_bean = gson.fromJson(data, User_Show_Update_Bean.class);
                            if (data.equals("null")) {
                                Log.e("空的", "空的");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Action1<Throwable>() {
                    // Every request failure shows the same "please connect to the network" toast;
                    // the server's own reason is not shown.
                    @Override
                    public void call(Throwable throwable) {
                        Toast.makeText(Mine_Buyershow_Activity.this, "请连接网络", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_mine_buyershow;
    }

    @Override
    protected void init() {
        // Option lists for the two spinners. When a profile exists the saved size goes first, so
        // it is the initial selection, followed by the fixed XS to XXL choices. A saved M
        // therefore gives M, XS, S, M, L, XL, XXL.
        List<String> yh = new ArrayList<>();
        List<String> yh2 = new ArrayList<>();
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        //获取登陆成功的token
        SharedPreferences sharedPreferences = getSharedPreferences("login_", Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("login_token", "");
        RetrofitManager cd = new RetrofitManager();
        cd.to = token;
        cd.kangrooService.User_Show_Detail("0", simpleDateFormat.format(date), MD5.getMD5("token=" + token + "&timestamp=" + simpleDateFormat.format(date) + "&key=YOUR_SIGN_KEY"))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseBody>() {
                    @Override
                    public void call(ResponseBody responseBody) {
                        try {
                            JSONObject jsonObject = new JSONObject(responseBody.string());
                            // getString returns the text "null" when data is JSON null, which the
                            // check below tests. Gson then yields a null update_bean, so it is
                            // only read in the else branch.
                            String data = jsonObject.getString("data");
                            Gson gson = new Gson();
                            User_Show_Update_Bean update_bean = gson.fromJson(data, User_Show_Update_Bean.class);

                            if (data.equals("null")) {
                                Log.d("空的", "空的");

                            } else {
                                Log.d(update_bean.getShoe_size(), "鞋码");
                                Edit_Shoe_Size.setText(update_bean.getShoe_size());
                                Edit_Height.setText(update_bean.getHeight());
                                Edit_Region.setText(update_bean.getArea());
                                Edit_Chest_Dimension.setText(update_bean.getBust());
                                Edit_The_Waist.setText(update_bean.getWaist());
                                Edit_Hipline.setText(update_bean.getHip());
                                Selection_Time.setText(update_bean.getBecome_time());
                                Edit_Weight.setText(update_bean.getWeight());
                                Text_Name.setText(update_bean.getUser_nickname());
                                Text_Hits.setText(update_bean.getHits());
                                yh.add(update_bean.getClothes_size());
                                yh2.add(update_bean.getPants_size());
                                //0：，1：男，2：女
                                if (update_bean.getSex().equals("1")) {
                                    radioGroup_gender.check(radioButton_male.getId());
                                } else if (update_bean.getSex().equals("2")) {
                                    radioGroup_gender.check(radioButton_female.getId());
                                }
                                // Each server image URL is appended to Imge_List, so later uploads
                                // and the save in Text_Ok build on these entries. The grid has 4
                                // columns; with no images no adapter is set here and the grid
                                // stays empty.
                                for (int i = 0; i < update_bean.getImg().length; i++) {
                                    Imge_List.add(update_bean.getImg()[i]);
                                    GridLayoutManager layoutManager = new GridLayoutManager(Mine_Buyershow_Activity.this, 4);
                                    Recycler_Mine_Buyer_Show.setLayoutManager(layoutManager);
                                    adapter = new activity_friends_picture_Adapter2(Mine_Buyershow_Activity.this, Imge_List);
                                    Recycler_Mine_Buyer_Show.setAdapter(adapter);
                                }
                            }

                            // Reached both with and without a saved profile, so once parsing gets
                            // this far the spinners always offer the six standard sizes and
                            // Text_Ok's selection guard passes.
                            yh.add("XS");
                            yh.add("S");
                            yh.add("M");
                            yh.add("L");
                            yh.add("XL");
                            yh.add("XXL");
                            yh2.add("XS");
                            yh2.add("S");
                            yh2.add("M");
                            yh2.add("L");
                            yh2.add("XL");
                            yh2.add("XXL");
                            ArrayAdapter<String> arr_adapter = new ArrayAdapter<String>(Mine_Buyershow_Activity.this, R.layout.activity_item, R.id.text, yh);
                            ArrayAdapter<String> arr_adapter2 = new ArrayAdapter<String>(Mine_Buyershow_Activity.this, R.layout.activity_item, R.id.text, yh2);
                            Spinner_Clothing_Size.setAdapter(arr_adapter);
                            Spinner_Pants_Size.setAdapter(arr_adapter2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Toast.makeText(Mine_Buyershow_Activity.this, "请连接网络", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Opens any app that can return an image. Request code 1 is not checked in onActivityResult,
     * which treats any RESULT_OK result as a picked image.
     */
    @OnClick(R2.id.Image_Add)
    public void Image_Add() {
        Intent intent = new Intent();
        /* 开启Pictures画面Type设定为image */
        intent.setType("image/*");
        /* 使用Intent.ACTION_GET_CONTENT这个Action */
        intent.setAction(Intent.ACTION_GET_CONTENT);
        /* 取得相片後返回本画面 */
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        // Only a successful pick is processed; a cancelled pick goes straight to super.
        if (resultCode == RESULT_OK) {

            Uri uri = data.getData();
            String photo_name = uri.getPath();
            ContentResolver cr = getContentResolver();

            try {
                // The image is decoded on the main thread before the worker starts; if the stream
                // cannot be opened, the FileNotFoundException catch logs it and nothing is
                // uploaded.
                final Bitmap bitmap = BitmapFactory.decodeStream(cr.openInputStream(uri));
                // sendStudentInfoToServer blocks on the network, so it runs on a new thread.
                // Afterwards the grid is rebuilt on the UI thread so the URL it appended shows up;
                // after a failed upload the grid is rebuilt with the unchanged list.
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        BitmapUtil bi = new BitmapUtil();
                        sendStudentInfoToServer(bi.getFile(bitmap));
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                GridLayoutManager layoutManager = new GridLayoutManager(Mine_Buyershow_Activity.this, 4);
                                Recycler_Mine_Buyer_Show.setLayoutManager(layoutManager);
                                adapter = new activity_friends_picture_Adapter2(Mine_Buyershow_Activity.this, Imge_List);
                                Recycler_Mine_Buyer_Show.setAdapter(adapter);
                            }
                        });
                    }
                });
                thread.start();
            } catch (FileNotFoundException e) {
                Log.e("Exception", e.getMessage(), e);
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Blocking upload, so it must not run on the main thread. It posts the file as a multipart
     * form with timestamp and sign fields built like the other requests, and sends the token in
     * the XX-Token header. On success it appends the preview URL from the data object to
     * Imge_List; any failure, including a missing data object, is only printed and the list stays
     * unchanged.
     */
    public void sendStudentInfoToServer(File file) {
        //获取登陆成功的token
        SharedPreferences sharedPreferences = getSharedPreferences("login_", Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("login_token", "");

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");

        Date date = new Date(System.currentTimeMillis());

        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)

                .addFormDataPart("timestamp", simpleDateFormat.format(date))

                .addFormDataPart("sign", MD5.getMD5("token=" + token + "&timestamp=" + simpleDateFormat.format(date) + "&key=YOUR_SIGN_KEY"))

                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file))

                .build();


        OkHttpClient okhttpClient = new OkHttpClient();

        Request request = new Request.Builder()
                .header("XX-Device-Type", "android")
                .header("XX-Token", token)
                .header("Connection", "keep-alive ")
                .header("XX-Api-Version", "1.0.1")
                .url(RetrofitManager.baseUrl + "user/show/upload")
                .post(body)
                .build();
        try {
            // execute blocks the calling thread until the response arrives.
            Response response = okhttpClient.newCall(request).execute();
            String head_portrait_json = response.body().string();
            Log.e("head_portrait_json", head_portrait_json);
            JSONObject order_json = new JSONObject(head_portrait_json);
            JSONObject order_data = order_json.getJSONObject("data");

            String user_bank_detail = order_data.toString();
            Gson gson = new Gson();
            user_bank_detail_Bean bank_detail_bean = gson.fromJson(user_bank_detail, user_bank_detail_Bean.class);
            Log.d(bank_detail_bean.getPreview_url(), "图片");

            Imge_List.add(bank_detail_bean.getPreview_url());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
