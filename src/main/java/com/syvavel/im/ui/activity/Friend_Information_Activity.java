/*
 * Shows one pending friend application and lets the user accept or refuse it. Friend_Information
 * finds the application rows whose Id matches the "id" extra and fetches each one's detail from
 * the server by its nid. It clears the local Applydetail table, hands the reply to Http_Json, then
 * reloads that table on the UI thread to fill the nickname, username, avatar and postscript views.
 * init runs this on a worker thread and then shows the two buttons if any stored detail is still
 * "not_operated". Ok and on post the same nids to the agree or refuse endpoint, so they depend on
 * Friend_Information having filled App_Ly_List_List first.
 */
package com.syvavel.im.ui.activity;

import com.syvavel.im.contants.HttpContants;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvavel.im.MyApplication;
import com.syvavel.im.R;
import com.syvavel.im.bean.Applydetail_Bean;
import com.syvavel.im.bean.Applylist_Bean;
import com.syvavel.im.bean.dao.Applydetail_BeanDao;
import com.syvavel.im.bean.dao.Applylist_BeanDao;
import com.syvavel.im.contants.Http_Json;
import com.syvavel.im.util.MD5;
import com.syvavel.im.widget.Down_Dialog;
import com.syvavel.im.widget.MyImageView;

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

public class Friend_Information_Activity extends BaseActivity {

    @BindView(R.id.Text_postscript)
    TextView Text_postscript;

    @BindView(R.id.My_Avatar)
    MyImageView My_Avatar;
    @BindView(R.id.Text_Nickname)
    TextView Text_Nickname;
    @BindView(R.id.Text_username)
    TextView Text_username;

    @BindView(R.id.Text_Ok)
    TextView text_Ok;

    @BindView(R.id.Text_Refuse)
    TextView Text_Refuse;

    /**
     * Application rows matching the "id" extra. Friend_Information fills this on the worker
     * thread, and Ok and on read their nids from it, so it stays empty until that query has run.
     */
    public List<Applylist_Bean> App_Ly_List_List=new ArrayList();
    /**
     * Snapshot of the whole Applydetail table, reloaded with loadAll before each use rather than
     * kept up to date.
     */
    public List<Applydetail_Bean> Applydetail_List=new ArrayList<>();
    public Applydetail_BeanDao applydetail_beanDao;
    public Applylist_BeanDao applylist_beanDao;

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_friend_lnformation;
    }

    @Override
    protected void init() {

        // Network and database work runs off the UI thread. The visibility check is posted only
        // after Friend_Information returns, so it reads the detail table as that method left it.
        Thread thread =new Thread(new Runnable() {
            @Override
            public void run() {
                Friend_Information();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        applydetail_beanDao= MyApplication.getInstances().getDaoSession().getApplydetail_BeanDao();
                        Applydetail_List=applydetail_beanDao.loadAll();

                        // One row still marked "not_operated" is enough to show both buttons; if
                        // there is none, this code leaves their visibility as it was.
                        for (int links=0;links<Applydetail_List.size();links++){
                            if(Applydetail_List.get(links).getOperation().equals("not_operated")){

                                text_Ok.setVisibility(View.VISIBLE);

                                Text_Refuse.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
            }
        });
        thread.start();



    }

    @OnClick(R.id.Text_Ok)
    public void Text_Ok(){


        // In the confirm dialog, "ok_" dismisses the dialog and starts the agree request, while
        // "on_" only hides it and sends nothing.
        final Down_Dialog dialog=new Down_Dialog(Friend_Information_Activity.this);
        dialog.show();
        dialog.Text_down_Name("确定同意添加好友吗");
//其中findviewById()一定写在dialog中
        dialog.getWindow().findViewById(R.id.on_).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.hide();
            }
        });
        dialog.getWindow().findViewById(R.id.ok_).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // Ok makes blocking HTTP calls, so it runs on its own thread and not on the UI
                // thread that delivered the click.
                new Thread(){
                    @Override
                    public void run() {
                        Ok();

                    }
                }.start();



            }
        });


    }


    @OnClick(R.id.Text_Refuse)
    public void Text_Refuse(){

        // Same confirm flow as Text_Ok, except that the confirmed path calls on to refuse the
        // application.
        final Down_Dialog dialog=new Down_Dialog(Friend_Information_Activity.this);
        dialog.show();
        dialog.Text_down_Name("确定拒绝添加好友吗");
//其中findviewById()一定写在dialog中
        dialog.getWindow().findViewById(R.id.on_).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.hide();
            }
        });
        dialog.getWindow().findViewById(R.id.ok_).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                new Thread(){
                    @Override
                    public void run() {
                        on();

                    }
                }.start();




            }
        });

    }


    /**
     * Must run off the UI thread because every request uses OkHttp's blocking execute.
     */
    public void Friend_Information(){
        applylist_beanDao= MyApplication.getInstances().getDaoSession().getApplylist_BeanDao();

       // The caller passes the application row's Id as the "id" extra; the query below uses it to
       // select rows from the local Applylist table.
       String id = getIntent().getStringExtra("id");
        Log.e("好友申请列表id",id);

        App_Ly_List_List=applylist_beanDao.queryBuilder().where(Applylist_BeanDao.Properties.Id.eq(id)).list();
        Log.d("mingGt","queryGt() called"+ App_Ly_List_List);


        // One request is sent per matching row. If there are several rows, each reply replaces the
        // detail table in turn.
        for (int lds=0;lds<App_Ly_List_List.size();lds++) {

            Log.e(App_Ly_List_List.get(lds).getNid(), "Friend_Id");

            /**
             * 取出本地登录的token
             */
            SharedPreferences sp = getSharedPreferences("login_", MODE_PRIVATE);
            String token = sp.getString("login_token", "");
            // Both format calls take the same Date, so the timestamp in the query and the one
            // inside the signed string always match. The sign is the MD5 of
            // "token=…&timestamp=…&key=…", and the stamp has 14 digits, year down to second.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            Date date = new Date(System.currentTimeMillis());

            String url = HttpContants.FRIEND_APPLYDETAIL + "?timestamp=" + sdf.format(date) + "&sign=" + MD5.getMD5("token=" + token + "&timestamp=" + sdf.format(date) + "&key=YOUR_SIGN_KEY") + "&nid=" + App_Ly_List_List.get(lds).getNid();

            OkHttpClient okhttpClient = new OkHttpClient();

            // These headers are the same on every request in these screens: device type, the
            // stored token and the API version.
            Request request = new Request.Builder()
                    .header("XX-Device-Type", "android")
                    .header("XX-Token", token)
                    .header("Connection", "keep-alive ")
                    .header("XX-Api-Version", "1.0.1")
                    .url(url)
                    .get()
                    .build();
            try{
                Response response =okhttpClient.newCall(request).execute();
                String jsonData =response.body().string();
                Log.e("Friend_Information",jsonData);

                Http_Json friend=new Http_Json();
                // The detail table is emptied before the reply is parsed, so only this reply's
                // rows are there when the UI code below reloads it.
                MyApplication.getInstances().getDaoSession().getApplydetail_BeanDao().deleteAll();
                friend.Friend_Information_Json(jsonData);
                // Views may only be touched on the UI thread. The runnable reads the stored table
                // again instead of using the parsed reply directly.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        applydetail_beanDao= MyApplication.getInstances().getDaoSession().getApplydetail_BeanDao();

                        Applydetail_List=applydetail_beanDao.loadAll();

                        // Every row writes to the same views, so when there are several rows the
                        // last one loaded is the one shown.
                        for ( int links=0;links<Applydetail_List.size();links++){
                            Log.e("用户_数据",Applydetail_List.get(links).getNickname());
                            Text_Nickname.setText(Applydetail_List.get(links).getNickname());
                            Text_username.setText(Applydetail_List.get(links).getUsername());
                            My_Avatar.setImageURL(Applydetail_List.get(links).getAvatar());
                            try{
                                // The row's data field holds a JSON string. If it has no
                                // "postscript" key or is not valid JSON, the exception is
                                // swallowed and Text_postscript keeps its previous text.
                                JSONObject txet=new JSONObject(Applydetail_List.get(links).getData());
                                String postscript =txet.getString("postscript");
                                Text_postscript.setText("附言："+postscript);

                            } catch (Exception e) {

                            }


                        }
                    }
                });
            }catch (Exception e){
                // A failed request or unreadable body is only logged, and the loop goes on to the
                // next application row.
                e.printStackTrace();
            }

        }



    }



    /**
     * Posts the nid of each application found by Friend_Information to the agree endpoint. It runs
     * on the worker thread started from the dialog, and when App_Ly_List_List is empty no request
     * is sent.
     */
    public void Ok(){

        applydetail_beanDao= MyApplication.getInstances().getDaoSession().getApplydetail_BeanDao();

        Applydetail_List=applydetail_beanDao.loadAll();

        for (int links=0;links<App_Ly_List_List.size();links++) {


            /**
             * 取出本地登录的token
             */
            SharedPreferences sp = getSharedPreferences("login_", MODE_PRIVATE);
            String token = sp.getString("login_token", "");
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            Date date = new Date(System.currentTimeMillis());

            String url = HttpContants.FRIEND_AGREE;

            // The form carries nid, timestamp and sign. The sign covers only the token and
            // timestamp, not the nid.
            RequestBody requestBody = new FormBody.Builder()
                    //  发送post请求的时候需要用到的一个 body 这个body会随着请求 发送给服务器 根据服务器的需求
                    .add("nid", App_Ly_List_List.get(links).getNid())
                    .add("timestamp", sdf.format(date))
                    .add("sign", MD5.getMD5("token=" + token + "&timestamp=" + sdf.format(date) + "&key=YOUR_SIGN_KEY"))
                    .build();
            OkHttpClient okhttpClient = new OkHttpClient();
            Request request = new Request.Builder()
                    .header("XX-Device-Type", "android")
                    .header("XX-Token", token)
                    .header("Connection", "keep-alive ")
                    .header("XX-Api-Version", "1.0.1")
                    .url(url)
                    .post(requestBody)
                    .build();
            String jsonData;
            try {
                Response response = okhttpClient.newCall(request).execute();
                jsonData = response.body().string();
                Log.e("json_Friend_Add_Ok", jsonData);

                Http_Json http_json =new Http_Json();

            } catch (Exception e) {
                e.printStackTrace();
                // When the request fails there is no reply to parse, so the loop moves to the next
                // row. The continue also keeps jsonData definitely assigned for the parse below.
                continue;
            }
            try{
                JSONObject website=new JSONObject(jsonData);
                //想获取哪一个参数就对应上
                String code = website.getString("code");


                // Only code "1" starts MainActivity, and it is started from this worker thread.
                // Any other code, a missing "code" key or invalid JSON leaves the user on this
                // screen with no message.
                if(code.equals("1")){
                    startActivity(new Intent(Friend_Information_Activity.this,MainActivity.class));

                }
            }catch (Exception e){

            }
        }
    }

    /**
     * Same as Ok but posts to the refuse endpoint; the signing, error handling and code "1" check
     * are identical.
     */
    public void on(){
        applydetail_beanDao= MyApplication.getInstances().getDaoSession().getApplydetail_BeanDao();

        Applydetail_List = applydetail_beanDao.loadAll();

        for (int links = 0; links < App_Ly_List_List.size(); links++) {

            /**
             * 取出本地登录的token
             */
            SharedPreferences sp = getSharedPreferences("login_", MODE_PRIVATE);
            String token = sp.getString("login_token", "");
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            Date date = new Date(System.currentTimeMillis());

            String url = HttpContants.FRIEND_REFUSE;

            RequestBody requestBody = new FormBody.Builder()
                    //  发送post请求的时候需要用到的一个 body 这个body会随着请求 发送给服务器 根据服务器的需求
                    .add("nid", App_Ly_List_List.get(links).getNid())
                    .add("timestamp", sdf.format(date))
                    .add("sign", MD5.getMD5("token=" + token + "&timestamp=" + sdf.format(date) + "&key=YOUR_SIGN_KEY"))
                    .build();
            OkHttpClient okhttpClient = new OkHttpClient();
            Request request = new Request.Builder()
                    .header("XX-Device-Type", "android")
                    .header("XX-Token", token)
                    .header("Connection", "keep-alive ")
                    .header("XX-Api-Version", "1.0.1")
                    .url(url)
                    .post(requestBody)
                    .build();
            String jsonData;
            try {
                Response response = okhttpClient.newCall(request).execute();
                jsonData = response.body().string();
                Log.e("json_Friend_Add_Ok", jsonData);

                Http_Json http_json =new Http_Json();

            } catch (Exception e) {
                e.printStackTrace();
                continue;
            }
            try{
                JSONObject website=new JSONObject(jsonData);
                //想获取哪一个参数就对应上
                String code = website.getString("code");


                if(code.equals("1")){
                    startActivity(new Intent(Friend_Information_Activity.this,MainActivity.class));

                }
            }catch (Exception e){

            }
        }

    }


}
