/*
 * Lets the user set a remark for a group. The confirm button posts the text of Text_Nickname for
 * the group id taken from the intent extra "id". On server code 1, it writes that remark into
 * every local Group_Bean row with the same gid and opens MainActivity. The request runs on a
 * worker thread started by Button_oOk; Image_back simply finishes.
 */
package com.syvavel.im.ui.activity;

import com.syvavel.im.contants.HttpContants;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvavel.im.MyApplication;
import com.syvavel.im.R;
import com.syvavel.im.bean.Group_Bean;
import com.syvavel.im.bean.dao.Group_BeanDao;
import com.syvavel.im.util.MD5;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class Group_Notes_Activity extends BaseActivity {
    @BindView(R.id.Text_Nickname)
    EditText Text_Nickname;
    public Group_BeanDao group_beanDao;
    @Override
    protected int getContentResourseId() {
        return R.layout.activity_group_notes;
    }

    @Override
    protected void init() {

    }
    /**
     * Rows matching the group id, filled by the query only after a successful request.
     */
    public List< Group_Bean > Group_List = new ArrayList<>();


    @OnClick(R.id.Image_back)
    public void Image_back(){
        finish();
    }

    @OnClick(R.id.Button_oOk)
    public void Button_oOk(){
        // The POST is blocking I/O, so it runs on its own thread; the binding debounces a quick
        // second tap, but taps far apart start separate requests.
        final Thread t1=  new Thread(new Runnable() {
            @Override
            public void run() {
                //线程开启后运行的方法
                Group_Notes();

            }
        });
        t1.start();
    }
    public void Group_Notes() {



        String idE = getIntent().getStringExtra("id");


        SharedPreferences sharedPreferences = getSharedPreferences("login_", MODE_PRIVATE);

        String token = sharedPreferences.getString("login_token", "");

        // One Date feeds both the timestamp field and the signed string, so the two always match.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());


        RequestBody requestBody = new FormBody.Builder()
                .add("gid", idE)
                .add("remark", String.valueOf( Text_Nickname.getText()))
                .add("timestamp", sdf.format(date))
                .add("sign", MD5.getMD5("token="+token+"&timestamp="+sdf.format(date)+"&key=YOUR_SIGN_KEY"))


                .build();



        OkHttpClient okhttpClient = new OkHttpClient();


        Request request = new Request.Builder()
                .header("XX-Device-Type", "android")
                .header("XX-Token", token)
                .header("Connection","keep-alive " )
                .header("XX-Api-Version", "1.0.1")
                .url(HttpContants.GROUP_REMARK)
                .post(requestBody)


                .build();

        try {

            Response response = okhttpClient.newCall(request).execute();
            //如果响应是成功的话
            if (response.isSuccessful()) {
                String string = response.body().string();
                Log.e("Group_Notes", string);

                try {
                    JSONObject jsonObject = new JSONObject(string);
                    String code = jsonObject.getString("code");
                    // code must parse as an integer equal to 1. A non-numeric code throws and is
                    // swallowed by the empty catch below, as are JSON errors, so nothing visible
                    // happens.
                    if(Integer.parseInt(code)==1){
                        //更新群备注

                        group_beanDao = MyApplication.getInstances().getDaoSession().getGroup_BeanDao();

                        Group_List = group_beanDao.queryBuilder().
                                where(Group_BeanDao.Properties.Gid.eq(idE)).list();


                        for (int i=0;i<Group_List.size();i++){




                            // Each replacement bean keeps the row's id, gid and avatar and carries
                            // the new remark, so update, which matches on the id key, overwrites
                            // only that row.
                            Group_Bean friend = new Group_Bean(Group_List.get(i).getId(),Group_List.get(i).getGid(),Group_List.get(i).getAvatar(),String.valueOf( Text_Nickname.getText()));
                            group_beanDao.update(friend);

                        }
                        // MainActivity is started whether or not any local row matched the gid.
                        startActivity(new Intent(Group_Notes_Activity.this, MainActivity.class));
                    }

                }catch (Exception e){

                }

            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
