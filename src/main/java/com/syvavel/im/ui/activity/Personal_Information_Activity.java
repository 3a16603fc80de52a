/*
 * Shows the signed-in user's profile from the local database and lets them change the nickname,
 * signature and avatar. init() wires the views and fills them with mine(). Editing a text field
 * opens a dialog; its OK button posts the new value to the user-update endpoint on a worker
 * thread. Picking a gallery image uploads it as the avatar. In both cases the calling thread waits
 * on join() for the request and then calls mine() again to re-read the database. Each request is
 * signed with an MD5 of the stored login token, a timestamp and a key.
 */
package com.syvavel.im.ui.activity;

import com.syvavel.im.contants.HttpContants;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import com.syvavel.buyer_module.util.Down_Dialog_Edit;
import com.syvavel.im.MyApplication;
import com.syvavel.im.R;
import com.syvavel.im.bean.Mine_Bean;
import com.syvavel.im.bean.dao.Mine_BeanDao;
import com.syvavel.im.contants.Http_Json;
import com.syvavel.im.util.BitmapUtil;
import com.syvavel.im.util.MD5;
import com.syvavel.im.widget.MyImageView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

//个人信息：修改头像、昵称、个性签名，进入我的二维码
public class Personal_Information_Activity extends BaseActivity {

    MyImageView MyImage_Head_Portrait;//头像
    TextView Text_Name;//昵称
    TextView Text_User;//用户号
    TextView Text_Sign;//个性签名
    /**
     * Fetched again from the application's DAO session by mine() and by a successful upload; it is
     * set once init() has run.
     */
    public Mine_BeanDao mine_beanDao;

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_modify_information;
    }

    @Override
    protected void init() {
        MyImage_Head_Portrait = findViewById(R.id.MyImage_Head_Portrait);
        Text_Name = findViewById(R.id.Text_Name);
        Text_User = findViewById(R.id.Text_User);
        Text_Sign = findViewById(R.id.Text_Sign);
        //从相册选择头像
        MyImage_Head_Portrait.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            // Request code 1 is not checked in onActivityResult, which treats any RESULT_OK result
            // as an image pick.
            startActivityForResult(intent, 1);
        });
        // The string given to Edit becomes the form field name sent to the server. "nickname" also
        // selects which Http_Json handler parses the reply.
        findViewById(R.id.Layout_Nickname).setOnClickListener(v -> Edit("nickname"));
        findViewById(R.id.Layout_Sign).setOnClickListener(v -> Edit("signature"));
        findViewById(R.id.Layout_QR_Code).setOnClickListener(v -> startActivity(new Intent(this, QR_Code_Activity.class)));
        mine();
    }

    //查询本地数据库中的个人信息
    public void mine() {
        mine_beanDao = MyApplication.getInstances().getDaoSession().getMine_BeanDao();
        // Every stored row is written to the same views, so if several rows exist the last one
        // loaded is what shows. With no rows, the views keep their layout text.
        for (Mine_Bean mine_bean : mine_beanDao.loadAll()) {
            Text_Name.setText(mine_bean.getNickname());
            Text_User.setText(mine_bean.getUsername());
            Text_Sign.setText(mine_bean.getSign());
            MyImage_Head_Portrait.setImageURL(mine_bean.getAvatar());
        }
    }

    //输入新的昵称或签名
    public void Edit(String field) {
        Down_Dialog_Edit dialog = new Down_Dialog_Edit(this);
        dialog.show();
        EditText Edit_Remark = dialog.findViewById(R.id.Edit_Remark);
        dialog.findViewById(R.id.on_).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.ok_).setOnClickListener(v -> {
            dialog.dismiss();
            // The text is sent as typed; empty input is not rejected.
            String value = String.valueOf(Edit_Remark.getText());
            // The request runs on a new thread because OkHttp's execute() blocks and Android
            // disallows network calls on the main thread. join() then holds this click handler
            // until the request ends, so the following mine() reads the database afterwards.
            Thread thread = new Thread(() -> Update(field, value));
            thread.start();
            try {
                thread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            mine();
        });
    }

    //修改信息 im/user/update
    public void Update(String field, String value) {
        SharedPreferences sp = getSharedPreferences("login_", Context.MODE_PRIVATE);
        String token = sp.getString("login_token", "");
        // One Date is formatted as a 14-digit yyyyMMddHHmmss string. It is sent as timestamp and
        // also hashed into sign, so both carry the same value.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());
        // The signed string is "token=<token>&timestamp=<timestamp>&key=…"; the edited field and
        // value are not part of it.
        FormBody formBody = new FormBody.Builder()
                .add(field, value)
                .add("timestamp", sdf.format(date))
                .add("sign", MD5.getMD5("token=" + token + "&timestamp=" + sdf.format(date) + "&key=YOUR_SIGN_KEY"))
                .build();
        // Same four headers as every request on this screen; XX-Token is the stored login token,
        // or empty if none is saved.
        Request request = new Request.Builder()
                .header("XX-Device-Type", "android")
                .header("XX-Token", token)
                .header("Connection", "keep-alive ")
                .header("XX-Api-Version", "1.0.1")
                .url(HttpContants.USER_UPDATE)
                .post(formBody)
                .build();
        try {
            Response response = new OkHttpClient().newCall(request).execute();
            String json = response.body().string();
            Log.e("Personal_Information", json);
            Http_Json http_json = new Http_Json();
            // Any field other than "nickname" is handled as the signature.
            if (field.equals("nickname")) {
                http_json.modify_information_name_json(json, value);
            } else {
                http_json.Modify_Information_Autograph_json(json, value);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick changes nothing, and super is still called in every case.
        if (resultCode == RESULT_OK) {
            try {
                // data.getData() is the URI chosen in the picker. The bitmap is decoded here;
                // writing it to a file and uploading it happen on the worker thread.
                final Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()));
                Thread thread = new Thread(() -> Upload_Avatar(new BitmapUtil().getFile(bitmap)));
                thread.start();
                // Waits so the following mine() reads the avatar URL that a successful upload
                // stored.
                thread.join();
            } catch (Exception e) {
                // Any failure here, including a null result intent, is logged, and mine() still
                // runs.
                Log.e("Exception", e.getMessage(), e);
            }
            mine();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    //上传头像 im/upload/avatar，成功后存入个人信息
    public void Upload_Avatar(File file) {
        SharedPreferences sp = getSharedPreferences("login_", Context.MODE_PRIVATE);
        String token = sp.getString("login_token", "");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());
        // A multipart form with timestamp, sign, and the image sent as part "file" under the
        // file's own name.
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("timestamp", sdf.format(date))
                .addFormDataPart("sign", MD5.getMD5("token=" + token + "&timestamp=" + sdf.format(date) + "&key=YOUR_SIGN_KEY"))
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file))
                .build();
        Request request = new Request.Builder()
                .header("XX-Device-Type", "android")
                .header("XX-Token", token)
                .header("Connection", "keep-alive ")
                .header("XX-Api-Version", "1.0.1")
                .url(HttpContants.UPLOAD_AVATAR)
                .post(body)
                .build();
        try {
            Response response = new OkHttpClient().newCall(request).execute();
            JSONObject jsonObject = new JSONObject(response.body().string());
            // Only code "1" counts as success. The URL from data.preview_url is written to every
            // stored profile row; any other code leaves the database unchanged.
            if (jsonObject.getString("code").equals("1")) {
                String avatar = jsonObject.getJSONObject("data").getString("preview_url");
                mine_beanDao = MyApplication.getInstances().getDaoSession().getMine_BeanDao();
                for (Mine_Bean mine_bean : mine_beanDao.loadAll()) {
                    mine_bean.setAvatar(avatar);
                    mine_beanDao.update(mine_bean);
                }
            }
        } catch (Exception e) {
            // Network and JSON errors are only logged, so the avatar stays as it was.
            e.printStackTrace();
        }
    }
}
