/*
 * Shows a one-to-one chat with the friend whose id arrives in the launching intent's "id" extra,
 * and sends text and pictures to that friend. History is fetched over HTTP into the local
 * Message_Get_Bean table, then read back and mapped into MessageChatBean rows for
 * MessageDetailAdapter. Live messages arrive through a broadcast receiver that is registered on
 * each resume. Every request carries an MD5 sign built from the stored login token and a fresh
 * timestamp, and mList, the adapter's list, is only changed on the UI thread. A picked image is
 * decoded and uploaded, and its preview address is then sent as an ordinary message carrying the
 * picture marker.
 */
package com.syvavel.im.ui.activity;

import com.syvavel.im.contants.HttpContants;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.syvavel.buyer_module.util.HbLogUtil;
import com.syvavel.im.MyApplication;
import com.syvavel.im.R;
import com.syvavel.im.bean.MessageChatBean;
import com.syvavel.im.bean.Message_Get_Bean;
import com.syvavel.im.bean.Mine_Bean;
import com.syvavel.im.bean.Upload_Avatar_Bean;
import com.syvavel.im.bean.User_Get_Bean;
import com.syvavel.im.bean.dao.Message_Get_BeanDao;
import com.syvavel.im.bean.dao.Mine_BeanDao;
import com.syvavel.im.bean.dao.User_Get_BeanDao;
import com.syvavel.im.bean.web_socket_bean.Web_Socket_Bean;
import com.syvavel.im.bean.web_socket_bean.Web_Socket_Message_Bean;
import com.syvavel.im.contants.Http_Json;
import com.syvavel.im.ui.adapter.MessageDetailAdapter;
import com.syvavel.im.util.BitmapUtil;
import com.syvavel.im.util.FormatUtil;
import com.syvavel.im.util.MD5;
import com.syvavel.im.util.UiUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * The friend id is not kept in a field; each method that needs it reads it again from getIntent().
 */
public class MessageDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.Text_Details)
    ImageView Text_Details;
    @BindView(R.id.Text_Details_2)
    TextView Text_Details_2;
    @BindView(R.id.Text_Details_3)
    TextView Text_Details_3;
    @BindView(R.id.Linear_details)
    LinearLayout Linear_details;
    //消息列表
    @BindView(R.id.message_detail_recycle_list)
    RecyclerView mRecyclerView;

    /**
     * Backing list shared with the adapter. History is inserted at its front, while sends and
     * broadcasts append to its end, and all of these run on the UI thread.
     */
    private List<MessageChatBean> mList;

    /**
     * Reloaded from the DAO session before each use. When several Mine_Bean rows exist, every loop
     * over this list keeps the last row's uid, nickname and avatar.
     */
    Mine_BeanDao mine_beanDao;
    List<Mine_Bean> mine_beanList = new ArrayList<>();
    Message_Get_BeanDao message_get_beanDao;
    /**
     * Filled by loadAll on worker threads in genData and Message(); each load replaces the list
     * rather than changing it in place.
     */
    public List<Message_Get_Bean> message_get_beanList = new ArrayList<>();

    //适配器
    private MessageDetailAdapter mAdapter;

    //输入的消息
    @BindView(R.id.et_message_input)
    EditText mMsgInput;

    //send按钮
    @BindView(R.id.btn_message_send)
    Button mBtnSend;

    private Context mContext;

    /**
     * Created in doRegisterReceiver on every resume, and the earlier instance is unregistered
     * first.
     */
    private ChatMessageReceiver chatMessageReceiver;



    public User_Get_BeanDao user_get_beanDao;
    public List<User_Get_Bean> Applydetail_List = new ArrayList<>();
    /**
     * Friend profile written by Friend_Information2 on a worker thread and read on the UI thread
     * in onResume; it stays null until a request succeeds.
     */
    User_Get_Bean bean = null;
    @Override
    protected void init() {
        mContext = this;


        Intent intent = this.getIntent();
        String id_collection = intent.getStringExtra("id");

        Text_Details.setVisibility(View.VISIBLE);



        //设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // Vertical list whose newest message sits at the last index, which is why every scroll
        // targets getItemCount()-1.
        mRecyclerView.setLayoutManager(layoutManager);

        //设置适配器
        // The history loads off the UI thread and goes in front of what is sent or received meanwhile.
        mList = new ArrayList<>();
        mAdapter = new MessageDetailAdapter(MessageDetailActivity.this,mList);
        mRecyclerView.setAdapter(mAdapter);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // genData blocks this worker until the network refresh and the database read have
                // both finished.
                final List<MessageChatBean> history = genData();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mList.addAll(0, history);
                        mAdapter.notifyDataSetChanged();
                        // The scroll comes after the notify so that the last history row already
                        // exists as a position.
                        mRecyclerView.scrollToPosition(mAdapter.getItemCount()-1);
                    }
                });
            }
        }).start();


    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-registered on every resume; doRegisterReceiver drops the previous receiver before
        // adding a new one.
        doRegisterReceiver();

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Blocking HTTP call. The runOnUiThread below is posted only after it returns, so
                // bean is already set, or left as it was, when the title code reads it.
                Friend_Information2();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 好友信息请求失败时不更新标题
                        if (bean != null) {
                            // A non-empty remark wins as the title; an empty remark falls back to
                            // the nickname.
                            if (bean.getRemark().equals("")){
                                toolbar_title.setText(bean.getNickname());
                            }else {
                                toolbar_title.setText(bean.getRemark());
                            }
                        }
                    }
                });
            }
        });

        thread.start();
    }

    private void doRegisterReceiver() {
        // Dropping the previous receiver keeps repeated resumes from leaving two receivers that
        // would each append every incoming message.
        if (chatMessageReceiver != null) {
            unregisterReceiver(chatMessageReceiver);
        }
        chatMessageReceiver = new ChatMessageReceiver();
        IntentFilter filter = new IntentFilter("com.xch.servicecallback.content");
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app. onReceive then runs
        // on the main thread, so it may touch mList and the views directly.
        ContextCompat.registerReceiver(this, chatMessageReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private List<MessageChatBean> genData() {


        // Message() runs on its own thread and is joined at once, so the table refresh finishes
        // before the table is read below; if the join is interrupted, the trace is printed and the
        // read goes ahead.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                Message();
            }
        });

        thread.start();
        try {
            thread.join();
        } catch (Exception e) {
            e.printStackTrace();
        }



        // This local list shadows the field mList; it is returned to init, which merges it on the
        // UI thread.
        List<MessageChatBean> mList = new ArrayList<>();

        message_get_beanDao = MyApplication.getInstances().getDaoSession().getMessage_Get_BeanDao();
        message_get_beanList = message_get_beanDao.loadAll();

        mine_beanDao = MyApplication.getInstances().getDaoSession().getMine_BeanDao();
        mine_beanList = mine_beanDao.loadAll();

        String mine_id = null;
        String name = null;

        // With no Mine_Bean rows, mine_id stays null, every sender comparison below is false, and
        // all history shows as received.
        for (int i = 0;i < mine_beanList.size();i++){

            mine_id = mine_beanList.get(i).getUid();
            name = mine_beanList.get(i).getNickname();
        }



        // Rows keep the order loadAll returns. Only sub_type "message" becomes a chat row;
        // "notice" and every other sub_type are dropped.
        for (int i = 0;i < message_get_beanList.size();i++){


            if (message_get_beanList.get(i).getSub_type().equals("notice")){

            }else if (message_get_beanList.get(i).getSub_type().equals("message")){



                if (message_get_beanList.get(i).getFrom().equals(mine_id)){

                    // A picture is recognised by the marker text that sendStudentInfoToServer
                    // wraps around the uploaded preview address, as in ![图片](…). The full content
                    // is kept, and the image path is whatever FormatUtil.imge derives from it.
                    boolean content = message_get_beanList.get(i).getContent().contains("![图片]");

                    if (content){



                        MessageChatBean bean;
                        bean = new MessageChatBean(
                                message_get_beanList.get(i).getContent(),
                                name,
                                message_get_beanList.get(i).getAvatar(),
                                5,//信息发送 且信息为图片
                                message_get_beanList.get(i).getTimestamp(),
                                1,
                                //如果是图片的话，就需要在这里加上图片的路径
                                FormatUtil.imge(message_get_beanList.get(i).getContent()),

                                message_get_beanList.get(i).getFrom());



                        mList.add(bean);


                    }else {

                        // Own messages carry the nickname from Mine_Bean, while received messages
                        // below pass an empty name; the avatar always comes from the stored row.
                        mList.add(new MessageChatBean(
                                message_get_beanList.get(i).getContent(),
                                name,
                                message_get_beanList.get(i).getAvatar(),
                                2,//信息发送 且信息为文字
                                message_get_beanList.get(i).getTimestamp(),
                                1,

                                "",
                                message_get_beanList.get(i).getFrom()
                        ));
                    }



                }else {

                    // Received rows use the same marker test, giving type 4 for pictures and type
                    // 1 for text.
                    if ( message_get_beanList.get(i).getContent().contains("![图片]")){

                        mList.add(new MessageChatBean(
                                message_get_beanList.get(i).getContent(),
                                "",
                                message_get_beanList.get(i).getAvatar(),
                                4,//信息接收 且信息为图片
                                message_get_beanList.get(i).getTimestamp(),
                                1,
                                //如果是图片的话，就需要在这里加上图片的路径
                                FormatUtil.imge(message_get_beanList.get(i).getContent()),
                                message_get_beanList.get(i).getFrom()
                        ));



                    }else {



                        mList.add(new MessageChatBean(
                                message_get_beanList.get(i).getContent(),
                                "",
                                message_get_beanList.get(i).getAvatar(),
                                1,//信息接收 且信息为文字
                                message_get_beanList.get(i).getTimestamp(),
                                1,
                                "",
                                message_get_beanList.get(i).getFrom()
                        ));

                    }




                }








            }else {
                continue;
            }

        }

        return mList;
    }
    @Override
    protected int getContentResourseId() {
        // Layout inflated for this screen.
        return R.layout.activity_friend_chat;
    }

    @OnClick(R.id.btn_message_send)
    public void btn_message_send(){

        // The last Mine_Bean row supplies the name and avatar for the local bubble.
        mine_beanDao = MyApplication.getInstances().getDaoSession().getMine_BeanDao();
        mine_beanList = mine_beanDao.loadAll();

        String name = null;
        String picture = null;

        for (int i = 0;i < mine_beanList.size();i++){

            name = mine_beanList.get(i).nickname;
            picture = mine_beanList.get(i).getAvatar();
        }

        // Read once on the UI thread and made final, so the worker thread sends exactly this text.
        final String inputContent = mMsgInput.getText().toString();



        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Message blocks until the server answers, so it must stay off the UI thread.
                Message(inputContent);

            }
        });

        thread.start();



        //输入的消息不为空
        if 
        (!TextUtils.isEmpty(inputContent)){



            // The bubble is added at once as type 2, stamped with the local time in MM-dd HH:mm
            // format, and it does not wait for the server's reply. Only the date, text, type,
            // state, name and avatar are set on it.
            MessageChatBean messageBean = new MessageChatBean();

            messageBean.setDate(new SimpleDateFormat("MM-dd HH:mm").format(new Date()));

            messageBean.setFriends(inputContent);


            messageBean.setType(2);


            messageBean.setState(1);

            messageBean.setName(name);
            messageBean.setPicture(picture);

            mList.add(messageBean);
            mAdapter.notifyDataSetChanged();

            mMsgInput.clearFocus();
            mMsgInput.setSelected(false);
            mMsgInput.setText("");

            // The keyboard is hidden and the list scrolled so that the new last row is visible.
            UiUtil.hideSoftKeyboard(MessageDetailActivity.this,mMsgInput);

            mRecyclerView.scrollToPosition(mAdapter.getItemCount()-1);
        }



    }
    /**
     * Posts one friend message with the fields to, type, content, timestamp and sign, and blocks
     * until the response arrives, so callers run it on worker threads. The reply's code is parsed
     * but never reaches the UI, and an IOException is only printed.
     */
    public void Message(String message){


        Intent intent = this.getIntent();
        String id_e = intent.getStringExtra("id");

        SharedPreferences  sp;
        sp = this.getSharedPreferences("login_", Context.MODE_PRIVATE);
        String token_edit= sp.getString("login_token", "");




        // The timestamp is the 14-digit yyyyMMddHHmmss form used by every request in this class.
        SimpleDateFormat  sdf=new SimpleDateFormat("yyyyMMddHHmmss");
        Date date=new Date(System.currentTimeMillis());

        // sdf.format runs twice on the same Date, so the timestamp field and the timestamp inside
        // the signed string always match, even if the clock moves on between the two calls.
        RequestBody body = new FormBody.Builder()
                .add("to",id_e)
                .add("type", "friend")
                .add("content", message)
                .add("timestamp", sdf.format(date))
                .add("sign", MD5.getMD5("token=" + token_edit + "&timestamp=" + sdf.format(date) + "&key=YOUR_SIGN_KEY"))
                .build();
        OkHttpClient okhttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .header("XX-Device-Type", "android")
                .header("XX-Token", token_edit)
                .header("Connection", "keep-alive ")
                .header("XX-Api-Version", "1.0.1")

                //发送Post请求
                .url(HttpContants.MESSAGE_SEND)
                .post(body)
                .build();
        try {
            Response response = okhttpClient.newCall(request).execute();
            // Responses that are not successful are dropped without their body being read.
            if(response.isSuccessful()){
                String json = response.body().string();
                HbLogUtil log = new HbLogUtil();
                log.json("Message_Message:"+json);



                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String code = jsonObject.getString("code");


                    if (code.equals("1")){



                    }else if (code.equals("0")){


                    }


                }catch (Exception e){

                }



            }
        } catch (IOException e) {
            e.printStackTrace();
        }


    }

    /**
     * Opens the friend profile screen and passes on the same id extra.
     */
    @OnClick(R.id.Text_Details)
    public void Text_Details(){

        Intent intent = this.getIntent();
        String id_e = intent.getStringExtra("id");

        //启动
        Intent intent2 = new Intent(this, Friend_Information2_Activity.class);
        intent2.putExtra("id",id_e);
        startActivity(intent2);

    }

    @OnClick(R.id.Text_Details_2)
    public void Text_Details_2(){

        // Text_Details_2 and Text_Details_3 swap visibility, so exactly one of them shows at a
        // time, and Linear_details follows Text_Details_3.
        Text_Details_2.setVisibility(View.GONE);
        Text_Details_3.setVisibility(View.VISIBLE);
        Linear_details.setVisibility(View.VISIBLE);

        // The scroll keeps the last message as the target after the panel appears.
        mRecyclerView.scrollToPosition(mAdapter.getItemCount()-1);


    }

    @OnClick(R.id.Text_Details_3)
    public void Text_Details_3(){

        Text_Details_2.setVisibility(View.VISIBLE);
        Text_Details_3.setVisibility(View.GONE);
        Linear_details.setVisibility(View.GONE);


    }


    @OnClick(R.id.Image_Picture)
    public void Image_Picture(){



        // Asks any app that can supply an image; the choice comes back through onActivityResult
        // with request code 1.
        Intent intent = new Intent();
// 开启Pictures画面Type设定为image
        intent.setType("image/*");
//使用Intent.ACTION_GET_CONTENT这个Action
        intent.setAction(Intent.ACTION_GET_CONTENT);
//通过startActivityForResult()方法启动Activity并设定第二个参数为：1
        startActivityForResult(intent, 1);

        mRecyclerView.scrollToPosition(mAdapter.getItemCount()-1);


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only resultCode is checked, so any OK result is treated as a picked image, and data must
        // then be non-null and carry a Uri.
        if (resultCode == RESULT_OK) {

// 获得图片的uri
            Uri uri = data.getData();
            String path = uri.getPath();
            ContentResolver cr = this.getContentResolver();

            // 将所选图片解析为Bitmap并在后台上传
            try {

                // Decoding runs on the UI thread. If the Uri cannot be opened, the
                // FileNotFoundException is logged and nothing is uploaded.
                final Bitmap bitmap = BitmapFactory.decodeStream(cr.openInputStream(uri));




                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        BitmapUtil bi = new BitmapUtil();
                        // BitmapUtil turns the bitmap into a File, and the blocking upload runs
                        // here, off the UI thread.
                        sendStudentInfoToServer(bi.getFile(bitmap));
                    }
                });

                thread.start();


            } catch (FileNotFoundException e) {

                Log.e("Exception", e.getMessage(), e);

            }



        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.toolbar_leftButton)
    public void toolbar_leftButton(){

        // Starts MainActivity without finishing this one.
        Intent intent = new Intent(this,MainActivity.class);
        startActivity(intent);

    }


    @Override
    public void onDestroy() {
        //取消注册

        MessageDetailActivity.this.unregisterReceiver(chatMessageReceiver);
        // The receiver registered in onResume is released before the activity is torn down.
        super.onDestroy();
    }

    /**
     * Refreshes the local message table from the server with a signed GET for up to 100 friend
     * messages with this id. It then clears Message_Get_Bean and passes the JSON to
     * Http_Json.Message_Get. genData waits for this to finish and then reads the table as
     * Message_Get left it.
     */
    public void Message() {







        message_get_beanDao = MyApplication.getInstances().getDaoSession().getMessage_Get_BeanDao();

        message_get_beanList = message_get_beanDao.loadAll();





        for (int i = 0;i < message_get_beanList.size();i++){


            String mid = message_get_beanList.get(i).getMid();




        }




        Intent intent = this.getIntent();
        String id_e = intent.getStringExtra("id");

        Log.d("我的id",id_e + "");


        SharedPreferences  sp;
        sp = this.getSharedPreferences("login_", Context.MODE_PRIVATE);
        String token_edit= sp.getString("login_token", "");



        SimpleDateFormat sdf=new SimpleDateFormat("yyyyMMddHHmmss");
        Date date=new Date(System.currentTimeMillis());



        OkHttpClient okhttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .header("XX-Device-Type", "android")

                .header("XX-Token", token_edit)
                .header("Connection", "keep-alive ")
                .header("XX-Api-Version", "1.0.1")


                .url(HttpContants.MESSAGE_GET + "?timestamp="+sdf.format(date)+"&sign="+MD5.getMD5("token="+token_edit+"&timestamp="+sdf.format(date)+"&key=YOUR_SIGN_KEY")+"&id="+id_e+"&type=friend&limit=100&message=")
                .get()
                .build();

        try {
            Response response = okhttpClient.newCall(request).execute();
            String json = response.body().string();

            HbLogUtil log = new HbLogUtil();
            log.json(json);


            Http_Json Grounp_Chat = new Http_Json();

            // The table is emptied only after the body has been read, so a failed request keeps
            // the old rows for genData.
            message_get_beanDao.deleteAll();
            Grounp_Chat.Message_Get(json);



        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Uploads the file as multipart form data with a timestamp and sign. On code "1", the data
     * object is parsed into Upload_Avatar_Bean and its preview_url is sent as a marked picture
     * message on yet another thread. Other codes and parse errors end silently.
     */
    public void sendStudentInfoToServer(File file) {



        SharedPreferences  sp;
        sp = this.getSharedPreferences("login_", Context.MODE_PRIVATE);
        String token_edit= sp.getString("login_token", "");



        SimpleDateFormat  sdf=new SimpleDateFormat("yyyyMMddHHmmss");
        Date date=new Date(System.currentTimeMillis());


        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("timestamp", sdf.format(date))
                .addFormDataPart("sign",""+MD5.getMD5("token="+token_edit+"&timestamp="+sdf.format(date)+"&key=YOUR_SIGN_KEY"))
                .addFormDataPart("file", file.getName(),
                        RequestBody.create(MediaType.parse("multipart/form-data"), file))
                .build();
        OkHttpClient okhttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .header("XX-Device-Type", "android")
                .header("XX-Token", token_edit)
                .header("Connection", "keep-alive ")
                .header("XX-Api-Version", "1.0.1")

                //发送Post请求
                .url(HttpContants.UPLOAD_AVATAR_IMGE)
                .post(body)
                .build();
        try {
            Response response = okhttpClient.newCall(request).execute();
            String json = response.body().string();

            HbLogUtil log = new HbLogUtil();
            log.json("head_portrait_json" +json);


            Http_Json Grounp_Chat = new Http_Json();


            try {
                JSONObject jsonObject = new JSONObject(json);
                String code = jsonObject.getString("code");


                if (code.equals("1")){

                    JSONObject jsonObject_2 = new JSONObject(json).getJSONObject("data");
                    String data_state = jsonObject_2.toString();

                    Gson gson = new Gson();

                    final Upload_Avatar_Bean bean = gson.fromJson(data_state, Upload_Avatar_Bean.class);


                    // 上传成功后以图片消息的格式发送预览地址
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // This marker form is what genData and the receiver test for with
                            // contains, so the sent message is displayed as a picture.
                            Message("![图片](" + bean.preview_url +")");
                        }
                    });
                    thread.start();

                }else if (code.equals("0")){


                }


            }catch (Exception e){

            }


        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Fetches the friend's user record by uid with a signed GET and stores the parsed data object
     * in the field bean. A missing data key or any network error is printed and leaves bean
     * unchanged.
     */
    public void Friend_Information2() {

        Intent intent = this.getIntent();
        String id_e = intent.getStringExtra("id");

        Log.e("好友申请列表id",id_e);


        SharedPreferences  sp;
        sp = this.getSharedPreferences("login_", Context.MODE_PRIVATE);
        String token_edit= sp.getString("login_token", "");



        SimpleDateFormat sdf=new SimpleDateFormat("yyyyMMddHHmmss");
        Date date=new Date(System.currentTimeMillis());



        OkHttpClient okhttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .header("XX-Device-Type", "android")

                .header("XX-Token", token_edit)
                .header("Connection", "keep-alive ")
                .header("XX-Api-Version", "1.0.1")


                .url(HttpContants.USER_GET + "?timestamp="+sdf.format(date)+"&sign="+MD5.getMD5("token="+token_edit+"&timestamp="+sdf.format(date)+"&key=YOUR_SIGN_KEY")+"&uid="+id_e+"")
                .get()
                .build();

        try {
            Response response = okhttpClient.newCall(request).execute();
            String json = response.body().string();

            Log.e("Friend_Information2",json);



            JSONObject jsonObject_2 = new JSONObject(json).getJSONObject("data");
            String data_state = jsonObject_2.toString();

            Gson gsn = new Gson();
            bean = gsn.fromJson(data_state, User_Get_Bean.class);








        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {


        super.onBackPressed();
    }

    /**
     * Parses each broadcast JSON into a Web_Socket_Bean. For event "message", it parses the
     * event's data into a Web_Socket_Message_Bean and may append one chat row.
     */
    private class ChatMessageReceiver extends BroadcastReceiver {


        @Override
        public void onReceive(Context context, Intent intent) {

            String message = intent.getStringExtra("message");
            HbLogUtil log = new HbLogUtil();
            log.json("好友消息_好友消息:"+message);



            Gson gson_message = new Gson();

            Gson gson = new Gson();

            // This local bean shadows the activity's friend-profile field of the same name.
            Web_Socket_Bean bean = gson.fromJson(message, Web_Socket_Bean.class);




            mine_beanDao = MyApplication.getInstances().getDaoSession().getMine_BeanDao();
            mine_beanList = mine_beanDao.loadAll();


            if (bean.getEvent().equals("message")){


                Web_Socket_Message_Bean bean_message = gson_message.fromJson(bean.getData(), Web_Socket_Message_Bean.class);



                String mid = null;

                // The own uid comes from the last Mine_Bean row, as in genData.
                for (int i = 0;i < mine_beanList.size();i++){

                    mid = mine_beanList.get(i).getUid();
                }


                // Own messages add a row only when they carry the picture marker; own text is
                // shown by btn_message_send instead.
                if (bean_message.getFrom().equals(mid)){

                    boolean content = bean_message.getContent().contains("![图片]");

                    if (content){


                        //设置适配器


                        mList.add(new MessageChatBean(
                                bean_message.getContent(),
                                "",
                                bean_message.getFrom_avatar(),
                                5,//信息发送 且信息为图片
                                bean_message.timestamp,
                                1,
                                //如果是图片的话，就需要在这里加上图片的路径
                                FormatUtil.imge(bean_message.getContent()),

                                bean_message.getFrom()
                        ));

                        // A new adapter over the same mList is set each time, so the whole list
                        // rebinds and then scrolls to the new last row.
                        mAdapter = new MessageDetailAdapter(context,mList);
                        mRecyclerView.setAdapter(mAdapter);
                        mRecyclerView.scrollToPosition(mAdapter.getItemCount()-1);


                    }

                }else {

                    Intent intent_stringExtra = MessageDetailActivity.this.getIntent();
                    String id = intent_stringExtra.getStringExtra("id");




                    // Incoming rows are kept only when the type is friend and the sender is the
                    // friend this screen was opened for; other senders and types are ignored here.
                    if (bean_message.getType().equals("friend")){




                        if (bean_message.getFrom().equals(id)){

                            if ( bean_message.getContent().contains("![图片]")){

                                mList.add(new MessageChatBean(
                                        bean_message.getContent(),
                                        "",
                                        bean_message.getFrom_avatar(),
                                        4,//信息接收 且信息为图片
                                        bean_message.timestamp,
                                        1,
                                        //如果是图片的话，就需要在这里加上图片的路径
                                        FormatUtil.imge(bean_message.getContent()),
                                        bean_message.getFrom()
                                ));

                                //设置适配器
                                mAdapter = new MessageDetailAdapter(context,mList);
                                mRecyclerView.setAdapter(mAdapter);
                                mRecyclerView.scrollToPosition(mAdapter.getItemCount()-1);
                                Log.e("我是图片","我是图片");



                            }else {


                                mList.add(new MessageChatBean(
                                        bean_message.getContent(),
                                        "",
                                        bean_message.getFrom_avatar(),
                                        1,//信息接收 且信息为文字
                                        bean_message.timestamp,
                                        1,
                                        "",
                                        bean_message.getFrom()
                                ));


                                mAdapter = new MessageDetailAdapter(context,mList);
                                // Same rebind as for pictures, so text rows also end with the list
                                // scrolled to the newest message.
                                mRecyclerView.setAdapter(mAdapter);
                                mRecyclerView.scrollToPosition(mAdapter.getItemCount()-1);


                            }
                        }




                    }

                }












            }
        }
    }


}
