/*
 * Shows one return step of an order: the rate picture from the fragment arguments and, depending
 * on the step status, either the stored waybill number and picture or inputs to pick a picture and
 * confirm. A picked image is decoded, turned into a file and uploaded on a separate thread, and
 * the path the server returns is kept in Imge. Confirming sends that path and the typed waybill
 * number to the order-progress call, then shows the reply's msg in a dialog.
 */
package com.syvavel.buyer_module.fragment;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.syvavel.buyer_module.R;
import com.syvavel.buyer_module.bean.user_bank_detail_Bean;
import com.syvavel.buyer_module.network.RetrofitManager;
import com.syvavel.buyer_module.util.BitmapUtil;
import com.syvavel.buyer_module.util.Down_Dialog;
import com.syvavel.buyer_module.util.MD5;
import com.syvavel.buyer_module.widget.MyImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 待寄回: the buyer sends the goods back and submits the return waybill number with a picture of the waybill.
 */
public class To_Be_Sent_Back_Fragment extends BaseFragment {
    @BindView(R.id.MyImage_Rate_Img)
    ImageView MyImage_Rate_Img;
    @BindView(R.id.MyImage_Waybill)
    MyImageView MyImage_Waybill;
    @BindView(R.id.Edit_Back_No)
    EditText Edit_Back_No;
    @BindView(R.id.Text_Choice_Picture)
    TextView Text_Choice_Picture;
    @BindView(R.id.Text_Ok)
    TextView Text_Ok;
    /**
     * Server path of the uploaded waybill picture. It stays null until an upload reply is parsed,
     * and Text_Ok sends it as it is.
     */
    public String Imge;

    @Override
    protected void init() {
        Bundle bundle = this.getArguments();
        // getInt returns 0 for a missing key, and 0 is neither 1 nor 4, so a missing Step_status
        // takes the read-only branch.
        int Step_status = bundle.getInt("Step_status");
        //寄回状态
        if (Step_status != 1 && Step_status != 4) {
            // Any status other than 1 or 4 hides the pick and confirm buttons and fills in the
            // stored waybill number and picture. For 1 and 4 the inputs stay empty and editable.
            Text_Ok.setVisibility(View.GONE);
            Text_Choice_Picture.setVisibility(View.GONE);
            Edit_Back_No.setText(bundle.getString("back_no"));
            MyImage_Waybill.setImageURL(bundle.getString("waybill_img"));
        }
        // The rate picture loads for every status, and tu2 appears when loading fails.
        Glide.with(getActivity()).load(bundle.getString("rate_img")).error(R.drawable.tu2).into(MyImage_Rate_Img);
    }

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_to_be_sent_back;
    }

    // 选择运单图片
    @OnClick(R.id.Text_Choice_Picture)
    public void Text_Choice_Picture() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // onActivityResult does not check request code 1; it handles every OK result.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful pick is handled; a cancelled pick goes straight to the superclass.
        if (resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            ContentResolver cr = getActivity().getContentResolver();
            try {
                // The whole image is decoded into memory. A uri that cannot be opened throws
                // FileNotFoundException, which is logged below and skips the upload.
                Bitmap bitmap = BitmapFactory.decodeStream(cr.openInputStream(uri));
                // The upload gets its own thread because sendStudentInfoToServer blocks on an
                // OkHttp call until the reply arrives.
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        BitmapUtil bi = new BitmapUtil();
                        sendStudentInfoToServer(bi.getFile(bitmap));
                    }
                });
                thread.start();
                try {
                    // join makes onActivityResult wait until the upload and its reply handling
                    // have finished.
                    thread.join();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (FileNotFoundException e) {
                Log.e("Exception", e.getMessage(), e);
            }
        }
        // Every result is passed on, handled or not, so the superclass also receives it.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Posts file as multipart form data together with the timestamp and sign, and blocks until the
     * reply arrives. It then shows preview_url and keeps filepath in Imge; any failure, including
     * a reply without a data object, is only printed.
     */
    public void sendStudentInfoToServer(File file) {
        // The token comes from the login_ preferences. Without a login it is the empty string, and
        // it is still signed and sent.
        String token = getActivity().getSharedPreferences("login_", getActivity().MODE_PRIVATE).getString("login_token", "");
        // The timestamp is fourteen digits: year, month, day, hour, minute and second.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        // One Date feeds both the timestamp field and the sign, so both format to the same string.
        Date date = new Date(System.currentTimeMillis());
        // sign is the MD5 of token=<token>&timestamp=<timestamp>&key=<fixed key>, built from the
        // same token and timestamp that this request sends.
        RequestBody mRequestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("timestamp", format.format(date))
                .addFormDataPart("sign", MD5.getMD5("token=" + token + "&timestamp=" + format.format(date) + "&key=YOUR_SIGN_KEY"))
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file))
                .build();
        // The token also goes in the XX-Token header, alongside the device-type and API-version
        // headers.
        Request request = new Request.Builder()
                .header("XX-Device-Type", "android")
                .header("XX-Token", token)
                .header("Connection", "keep-alive ")
                .header("XX-Api-Version", "1.0.1")
                .url(RetrofitManager.baseUrl + "user/show/upload")
                .post(mRequestBody).build();
        try {
            Response response = new OkHttpClient().newCall(request).execute();
            String jsonstring = response.body().string();
            Log.e("head_portrait_json", jsonstring);
            // Only the data object is handed to Gson. getJSONObject throws when data is missing,
            // which skips both updates below.
            String data = new JSONObject(jsonstring).getJSONObject("data").toString();
            user_bank_detail_Bean bean = new Gson().fromJson(data, user_bank_detail_Bean.class);
            MyImage_Waybill.setImageURL(bean.getPreview_url());
            // Imge is set only here, so confirming before a successful upload passes null.
            Imge = bean.getFilepath();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 确认寄回
    @OnClick(R.id.Text_Ok)
    public void Text_Ok() {
        // id and status come from the hosting activity's intent, not from the fragment arguments.
        Intent intent = getActivity().getIntent();
        String idE = intent.getStringExtra("id");
        String status = intent.getStringExtra("status");
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        String token = getActivity().getSharedPreferences("login_", getActivity().MODE_PRIVATE).getString("login_token", "");
        RetrofitManager api = new RetrofitManager();
        api.to = token;
        // Arguments in order are id, status, Imge, the typed waybill number, the timestamp and the
        // sign, with empty strings in the other positions. The call runs on a new thread and the
        // reply is handled on the main thread.
        api.kangrooService.User_Order_Update_Progress(idE, status, "", Imge, "", "", String.valueOf(Edit_Back_No.getText()),
                format.format(date),
                MD5.getMD5("token=" + token + "&timestamp=" + format.format(date) + "&key=YOUR_SIGN_KEY"))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((responseBody) -> {
                    try {
                        JSONObject jsonObject = new JSONObject(responseBody.string());
                        // msg and code are both read before the dialog is built, so a reply
                        // missing either one throws and no dialog appears.
                        String msg = jsonObject.getString("msg");
                        String code = jsonObject.getString("code");
                        Down_Dialog dialog = new Down_Dialog(getActivity());
                        dialog.show();
                        dialog.Text_down_Name(msg);
                        // The on_ button only closes the dialog.
                        dialog.getWindow().findViewById(R.id.on_).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.getWindow().findViewById(R.id.ok_).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only code "1" finishes the hosting activity when ok_ is pressed;
                                // any other code just closes the dialog.
                                if (code.equals("1")) {
                                    getActivity().finish();
                                }
                                dialog.dismiss();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, (throwable) -> {
                    // Every request error, not only a missing connection, ends in this same toast.
                    Toast.makeText(getActivity(), "请连接网络", Toast.LENGTH_SHORT).show();
                });
    }
}
