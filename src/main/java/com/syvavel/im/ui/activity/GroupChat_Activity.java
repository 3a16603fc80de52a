/*
 * Shows one group conversation. On start, a background thread fetches up to 100 messages for the
 * group from the server, stores them through Http_Json in the Message_Get_Bean table, and reads
 * that table back into MessageChatBean rows for MessageDetailAdapter. Outgoing text is added to
 * the list at once and posted to MESSAGE_SEND on a new thread; a picked gallery image is uploaded
 * first and then sent as a "![图片](url)" text. Incoming messages arrive as broadcasts carrying
 * websocket JSON, which the inner receiver filters by group id. The group id comes from the "idE"
 * extra, the Create_Group_Chat_Bean table, or a Group_Bean lookup by the "id" extra, and is kept
 * in the shared gid field.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.syvavel.buyer_module.util.HbLogUtil;
import com.syvavel.im.MyApplication;
import com.syvavel.im.R;
import com.syvavel.im.bean.Create_Group_Chat_Bean;
import com.syvavel.im.bean.Group_Bean;
import com.syvavel.im.bean.MessageChatBean;
import com.syvavel.im.bean.Message_Get_Bean;
import com.syvavel.im.bean.Mine_Bean;
import com.syvavel.im.bean.Upload_Avatar_Bean;
import com.syvavel.im.bean.dao.Create_Group_Chat_BeanDao;
import com.syvavel.im.bean.dao.Group_BeanDao;
import com.syvavel.im.bean.dao.Message_Get_BeanDao;
import com.syvavel.im.bean.dao.Mine_BeanDao;
import com.syvavel.im.bean.web_socket_bean.Web_Socket_Bean;
import com.syvavel.im.bean.web_socket_bean.Web_Socket_Message_Bean;
import com.syvavel.im.contants.Http_Json;
import com.syvavel.im.ui.adapter.MessageDetailAdapter;
import com.syvavel.im.util.BitmapUtil;
import com.syvavel.im.util.DateUtil;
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

public class GroupChat_Activity extends BaseActivity {
    @BindView(R.id.btn_message_send)
    Button mBtnSend;
    @BindView(R.id.message_detail_recycle_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.Text_Details)
    ImageView Text_Details;
    @BindView(R.id.Text_Details_2)
    TextView Text_Details_2;
    @BindView(R.id.Text_Details_3)
    TextView Text_Details_3;
    @BindView(R.id.Linear_details)
    LinearLayout Linear_details;
    @BindView(R.id.et_message_input)
    EditText mMsgInput;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    /**
     * Replaced on every onResume and unregistered in onDestroy, so at most one instance of this
     * receiver is registered at a time.
     */
    private ChatMessageReceiver chatMessageReceiver;

    private MessageDetailAdapter mAdapter;

    /**
     * Backs the adapter and is written by the history thread (through runOnUiThread), the send
     * button and the receiver; history goes in at index 0 and everything else is appended.
     */
    private List<MessageChatBean> mList;

    private Context mContext;
    public Group_BeanDao group_beanDao;
    public Create_Group_Chat_BeanDao create_group_chat_beanDao;
    public Mine_BeanDao mine_beanDao;
    public List<Create_Group_Chat_Bean> createGroupChatBeanList = new ArrayList<>();
    /**
     * Server-side group id, null until GroupChat, Text_Details or Message assigns it; every loop
     * that fills it keeps the value from the last matching row.
     */
    String gid = null;
    Message_Get_BeanDao message_get_beanDao;
    /**
     * Snapshot of the Message_Get_Bean table, reloaded by GroupChat, genData and genData2 from
     * whichever thread calls them.
     */
    public List<Message_Get_Bean> message_get_beanList = new ArrayList<>();
    public List<Group_Bean> Group_List = new ArrayList<>();
    public List<Group_Bean> Group_List2 = new ArrayList<>();
    /**
     * Rows of the logged-in user; every loop over this list keeps the last row's values, so with
     * several rows only the last one counts.
     */
    public List<Mine_Bean> mine_beanList = new ArrayList<>();

    @Override
    protected void init() {
        mContext = this;
        group_beanDao = MyApplication.getInstances().getDaoSession().getGroup_BeanDao();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        Text_Details.setVisibility(View.VISIBLE);

        // The "id" extra is a local Group_Bean id; it decides which history builder runs below and
        // how the group id is found later.
        final String idE = getIntent().getStringExtra("id");
        // The history loads off the UI thread and goes in front of what is sent or received meanwhile.
        mList = new ArrayList<>();
        mAdapter = new MessageDetailAdapter(this, mList);
        mRecyclerView.setAdapter(mAdapter);
        // With "id" present the Create_Group_Chat_Bean table is emptied before GroupChat runs, so
        // gid is taken from the Group_Bean lookup rather than from a stored created-group row.
        if (idE != null) {
            create_group_chat_beanDao = MyApplication.getInstances().getDaoSession().getCreate_Group_Chat_BeanDao();
            create_group_chat_beanDao.deleteAll();
        }
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // GroupChat runs here and once more inside genData2; the second call sends the
                // first stored row's mid, taken from what the first call stored, as its message
                // parameter.
                if (idE != null) {
                    GroupChat();
                }
                // genData renders every stored message as a type-3 row, while genData2 sorts rows
                // by notice, sender and image marker.
                final List<MessageChatBean> history = idE == null ? genData() : genData2();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mList.addAll(0, history);
                        mAdapter.notifyDataSetChanged();
                        // Runs after notifyDataSetChanged so the freshly counted last item is the
                        // scroll target.
                        mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                    }
                });
            }
        });
        thread.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        doRegisterReceiver();
    }

    private void doRegisterReceiver() {
        // 避免每次onResume都重复注册
        if (chatMessageReceiver != null) {
            unregisterReceiver(chatMessageReceiver);
        }
        chatMessageReceiver = new ChatMessageReceiver();
        // Only broadcasts using exactly this action string reach the receiver, so the sender side
        // must use the same string.
        IntentFilter filter = new IntentFilter("com.xch.servicecallback.content");
        registerReceiver(chatMessageReceiver, filter);
    }

    @Override
    public void onDestroy() {
        // Unregisters the instance created by the last onResume; there is no onPause counterpart,
        // so broadcasts are handled until the activity is destroyed.
        unregisterReceiver(chatMessageReceiver);
        super.onDestroy();
    }

    @OnClick(R.id.Text_Details)
    public void Text_Details() {
        create_group_chat_beanDao = MyApplication.getInstances().getDaoSession().getCreate_Group_Chat_BeanDao();
        group_beanDao = MyApplication.getInstances().getDaoSession().getGroup_BeanDao();
        String idE = getIntent().getStringExtra("id");
        createGroupChatBeanList = create_group_chat_beanDao.loadAll();
        for (int i = 0; i < createGroupChatBeanList.size(); i++) {
            gid = createGroupChatBeanList.get(i).getGid();
            Log.e("提交消息历史记录", gid);
        }
        // The Group_Bean fallback only runs while gid is still null, so a value set earlier by
        // GroupChat or Message is kept.
        if (gid == null) {
            Group_List = group_beanDao.queryBuilder().where(Group_BeanDao.Properties.Id.eq(idE)).list();
            for (int i = 0; i < Group_List.size(); i++) {
                gid = Group_List.get(i).getGid();
            }
        }
        Intent intent2 = new Intent(GroupChat_Activity.this, Group_Chat_Information_Activity.class);
        intent2.putExtra("id", gid);
        startActivity(intent2);
    }

    @OnClick(R.id.Text_Details_2)
    public void Text_Details_2() {
        // Text_Details_2 and Text_Details_3 act as a show/hide pair for Linear_details; exactly
        // one of the two is visible after either click.
        Text_Details_2.setVisibility(View.GONE);
        Text_Details_3.setVisibility(View.VISIBLE);
        Linear_details.setVisibility(View.VISIBLE);
        // Showing the panel shrinks the list area, so scrolling again keeps the newest message in
        // view.
        mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
    }


    @OnClick(R.id.Text_Details_3)
    public void Text_Details_3() {
        Text_Details_2.setVisibility(View.VISIBLE);
        Text_Details_3.setVisibility(View.GONE);
        Linear_details.setVisibility(View.GONE);
    }

    /**
     * Runs GroupChat on its own thread and blocks on join until it ends, so the table read below
     * sees what that call stored. Every row becomes type 3 with state 1 and the content passed
     * twice; for stored rows "hi" and "ok" the result is two type-3 rows, both labelled with the
     * current time.
     */
    private List<MessageChatBean> genData() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                GroupChat();
            }
        });
        {
            thread.start();
        }
        try {
            // Called from the init worker thread, so the wait does not block the UI; if the join
            // is interrupted the exception is only printed and the table is read anyway.
            thread.join();
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<MessageChatBean> mList = new ArrayList<>();
        create_group_chat_beanDao = MyApplication.getInstances().getDaoSession().getCreate_Group_Chat_BeanDao();
        message_get_beanDao = MyApplication.getInstances().getDaoSession().getMessage_Get_BeanDao();
        message_get_beanList = message_get_beanDao.loadAll();
        // The label is computed once from the current time, not from each message's timestamp, so
        // all rows share it.
        SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm");
        Date curDate = new Date(System.currentTimeMillis());
        String date = formatter.format(curDate);
        for (int i = 0; i < message_get_beanList.size(); i++) {
            mList.add(new MessageChatBean(message_get_beanList.get(i).getContent(), 3, date, 1, message_get_beanList.get(i).getContent()));
        }
        return mList;
    }

    /**
     * Uses the same fetch-then-read sequence as genData but maps each row to a view type. A
     * "notice" row becomes 3, your own image 5, your own text 2, someone else's image 4 and
     * someone else's text 1. Ownership compares the row's from field with the uid of the last
     * Mine_Bean row.
     */
    private List<MessageChatBean> genData2() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                GroupChat();
            }
        });
        {
            thread.start();
        }
        try {
            thread.join();
        } catch (Exception e) {
            e.printStackTrace();
        }
        message_get_beanDao = MyApplication.getInstances().getDaoSession().getMessage_Get_BeanDao();
        message_get_beanList = message_get_beanDao.loadAll();
        mine_beanDao = MyApplication.getInstances().getDaoSession().getMine_BeanDao();
        mine_beanList = mine_beanDao.loadAll();
        List<MessageChatBean> mList = new ArrayList<>();
        SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm");
        Date curDate = new Date(System.currentTimeMillis());
        String date = formatter.format(curDate);
        for (int i = 0; i < message_get_beanList.size(); i++) {
            // equals is called on the stored sub_type, so every row must carry one.
            if (message_get_beanList.get(i).getSub_type().equals("notice")) {
                // Notice timestamps are parsed with Long.parseLong before DateUtil formats them,
                // so they must be numeric strings; other rows pass the raw timestamp through.
                mList.add(new MessageChatBean(message_get_beanList.get(i).getContent(), 3, DateUtil.getDateToString(Long.parseLong(message_get_beanList.get(i).getTimestamp())), 1, message_get_beanList.get(i).getFrom()));
            } else {
                String uid = null, avatar;
                for (int j = 0; j < mine_beanList.size(); j++) {
                    uid = mine_beanList.get(j).getUid();
                    avatar = mine_beanList.get(j).getAvatar();
                }
                if (uid.equals(message_get_beanList.get(i).getFrom())) {
                    // An image is detected by a plain substring test for the marker that
                    // sendStudentInfoToServer wraps around an uploaded URL. For example,
                    // "![图片](u)" from yourself becomes type 5, and FormatUtil.imge receives the
                    // whole content for the picture field.
                    if (message_get_beanList.get(i).getContent().contains("![图片]")) {
                        mList.add(new MessageChatBean(message_get_beanList.get(i).getContent(), "", message_get_beanList.get(i).getAvatar(), 5, message_get_beanList.get(i).getTimestamp(), 1, FormatUtil.imge(message_get_beanList.get(i).getContent()), message_get_beanList.get(i).getFrom()));
                    } else {
                        mList.add(new MessageChatBean(message_get_beanList.get(i).getContent(), "", message_get_beanList.get(i).getAvatar(), 2, message_get_beanList.get(i).getTimestamp(), 1, "", message_get_beanList.get(i).getFrom()));
                    }
                } else {
                    if (message_get_beanList.get(i).getContent().contains("![图片]")) {
                        mList.add(new MessageChatBean(message_get_beanList.get(i).getContent(), "", message_get_beanList.get(i).getAvatar(), 4, message_get_beanList.get(i).getTimestamp(), 1, FormatUtil.imge(message_get_beanList.get(i).getContent()), message_get_beanList.get(i).getFrom()));
                    } else {
                        mList.add(new MessageChatBean(message_get_beanList.get(i).getContent(), "", message_get_beanList.get(i).getAvatar(), 1, message_get_beanList.get(i).getTimestamp(), 1, "", message_get_beanList.get(i).getFrom()));
                    }
                }
            }
        }
        return mList;
    }


    @OnClick(R.id.btn_message_send)
    public void btn_message_send() {
        // Name and avatar for the local bubble come from the last Mine_Bean row and stay null if
        // the table is empty.
        mine_beanDao = MyApplication.getInstances().getDaoSession().getMine_BeanDao();
        mine_beanList = mine_beanDao.loadAll();
        String name = null, picture = null;
        for (int i = 0; i < mine_beanList.size(); i++) {
            name = mine_beanList.get(i).nickname;
            picture = mine_beanList.get(i).getAvatar();
        }
        final String inputContent = mMsgInput.getText().toString();
        // Empty input does nothing; any other text is shown as type 2 with state 1 before the
        // network call, and Message gives no result back to change that row.
        if (!TextUtils.isEmpty(inputContent)) {
            MessageChatBean messageBean = new MessageChatBean();
            SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm");
            Date curDate = new Date(System.currentTimeMillis());//获取当前时间
            String date = formatter.format(curDate);
            messageBean.setDate(date);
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
            // Focus is cleared and the keyboard hidden so the list can scroll to the new bubble
            // without the keyboard covering it.
            UiUtil.hideSoftKeyboard(this, mMsgInput);
            mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
            // OkHttp's execute blocks and Android rejects network calls on the main thread, so the
            // post runs on a fresh thread with the captured final text.
            new Thread() {
                @Override
                public void run() {
                    Message(inputContent);
                }
            }.start();
        }
    }


    @OnClick(R.id.toolbar_leftButton)
    public void toolbar_leftButton() {
        // Starts MainActivity with a plain intent and does not finish this screen.
        startActivity(new Intent(GroupChat_Activity.this, MainActivity.class));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick(R.id.Image_Picture)
    public void Image_Picture() {
        /**
         * 打开本地相册选择照片
         * */
        Intent intent = new Intent();
        // Request code 1 marks the gallery pick, but onActivityResult only checks resultCode, so
        // any successful result from this activity is treated as a picked image.
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, 1);
    }

    /**
     * 在语句startActivityForResult(intent, 1);中，若设置requestCode为1,
     * 在选择照片颜行完成后，会回调本方法,然后就可以得到所选照片在系统的哪个文件里面
     * */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {//如果返回码正确，说明照片找到了
            // The content URI is opened through ContentResolver because a gallery URI path is not
            // a readable file path.
            Uri uri = data.getData();//从返回数据data里面提取出地址
            String fileUrl = uri.getPath();//从uri里面提取出地址
            ContentResolver cr = this.getContentResolver();
            try {
                // Decoding happens on the UI thread; only the file conversion and upload move to
                // the worker thread.
                final Bitmap bitmap = BitmapFactory.decodeStream(cr.openInputStream(uri));//转化成bitmap
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        BitmapUtil bi = new BitmapUtil();
                        // BitmapUtil.getFile turns the bitmap into a File; sendStudentInfoToServer
                        // uploads it and then sends the image message itself.
                        sendStudentInfoToServer(bi.getFile(bitmap));
                    }
                });
                {
                    thread.start();
                }
            } catch (FileNotFoundException e) {
                Log.e("Exception", e.getMessage(), e);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);//最后把最初的参数传进去，让系统父类处理没有提到的其它情况
    }

    /**
     * Dynamically registered receivers run onReceive on the main thread, which is why views and
     * the adapter are touched directly here. The "message" extra is parsed as Web_Socket_Bean, and
     * only the "message" event is handled. Its data is parsed again as Web_Socket_Message_Bean and
     * kept only when its "to" field matches this screen's group.
     */
    private class ChatMessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            mine_beanDao = MyApplication.getInstances().getDaoSession().getMine_BeanDao();
            mine_beanList = mine_beanDao.loadAll();
            String mine_uid = null;
            for (int i = 0; i < mine_beanList.size(); i++) {
                mine_uid = mine_beanList.get(i).getUid();
            }
            String message = intent.getStringExtra("message");
            Gson gson_message = new Gson();
            Gson gson = new Gson();
            Web_Socket_Bean bean = gson.fromJson(message, Web_Socket_Bean.class);
            if (bean.getEvent().equals("message")) {
                String idE = getIntent().getStringExtra("id");
                String idE2 = getIntent().getStringExtra("idE");
                // Local gid shadows the field and is resolved from the extras on every broadcast.
                // If no Group_Bean matches, it stays "" and messages addressed to a real group are
                // dropped.
                String gid = "";
                if (idE == null) {
                    gid = idE2;
                } else {
                    group_beanDao = MyApplication.getInstances().getDaoSession().getGroup_BeanDao();
                    Group_List = group_beanDao.queryBuilder().where(Group_BeanDao.Properties.Id.eq(idE)).list();
                    for (int i = 0; i < Group_List.size(); i++) {
                        gid = Group_List.get(i).getGid();
                    }
                }
                Web_Socket_Message_Bean bean_2 = gson_message.fromJson(bean.getData(), Web_Socket_Message_Bean.class);
                if (bean_2.getTo().equals(gid)) {
                    boolean imge = bean_2.getContent().contains("![图片]");
                    // mine_uid is the uid of the last Mine_Bean row and decides between the own
                    // (5) and other (4, 1) view types.
                    if (mine_uid.equals(bean_2.getFrom())) {
                        if (imge) {
                            mList.add(new MessageChatBean(bean_2.getContent(), "", bean_2.getFrom_avatar(), 5, bean_2.timestamp, 1, FormatUtil.imge(bean_2.getContent()), bean_2.getFrom()));
                            // Each accepted message builds a new adapter over the same mList and
                            // replaces mAdapter, so later notifyDataSetChanged calls in
                            // btn_message_send reach this new adapter.
                            mAdapter = new MessageDetailAdapter(context, mList);
                            mRecyclerView.setAdapter(mAdapter);
                            mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                        }
                    } else {
                        if (imge) {
                            mList.add(new MessageChatBean(bean_2.getContent(), "", bean_2.getFrom_avatar(), 4, bean_2.timestamp, 1, FormatUtil.imge(bean_2.getContent()), bean_2.getFrom()));
                            mAdapter = new MessageDetailAdapter(context, mList);
                            mRecyclerView.setAdapter(mAdapter);
                            mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                        } else {
                            mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                            mList.add(new MessageChatBean(bean_2.getContent(), "", bean_2.getFrom_avatar(), 1, bean_2.timestamp, 1, FormatUtil.imge(bean_2.getContent()), bean_2.getFrom()));
                            mAdapter = new MessageDetailAdapter(context, mList);
                            mRecyclerView.setAdapter(mAdapter);
                            mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                        }
                    }
                }
            }
        }
    }

    @Override
    protected int getContentResourseId() {
        // Every @BindView and @OnClick id above must exist in this layout.
        return R.layout.activity_friend_chat;
    }

    /**
     * Blocks on network and database, so it must run off the main thread. It takes the first
     * stored row's mid as the message parameter, resolves gid and the toolbar title, and then
     * replaces the stored messages with the server's response.
     */
    public void GroupChat() {
        String idE = getIntent().getStringExtra("id");
        create_group_chat_beanDao = MyApplication.getInstances().getDaoSession().getCreate_Group_Chat_BeanDao();
        message_get_beanDao = MyApplication.getInstances().getDaoSession().getMessage_Get_BeanDao();
        String mid = null;
        message_get_beanList = message_get_beanDao.loadAll();
        if (message_get_beanList.size() > 0) {
            // With an empty table mid stays null, and string concatenation puts the literal text
            // "null" into the query.
            mid = message_get_beanList.get(0).getMid();
        }
        createGroupChatBeanList = create_group_chat_beanDao.loadAll();
        for (int i = 0; i < createGroupChatBeanList.size(); i++) {
            gid = createGroupChatBeanList.get(i).getGid();
            Log.e("提交消息历史记录", gid);
            final String groupname = createGroupChatBeanList.get(i).getGroupname();
            // The title change is posted to the UI thread because this method runs on a worker;
            // with several rows the last posted name wins.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    toolbar_title.setText(groupname);
                }
            });
        }
        if (gid == null) {
            Log.e("群聊id", "" + idE);
            group_beanDao = MyApplication.getInstances().getDaoSession().getGroup_BeanDao();
            Group_List = group_beanDao.queryBuilder().where(Group_BeanDao.Properties.Id.eq(idE)).list();
            for (int i = 0; i < Group_List.size(); i++) {
                gid = Group_List.get(i).getGid();
            }
            // The posted runnable reads the Group_List field when it runs on the UI thread, and
            // sets both gid and the title from it again.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < Group_List.size(); i++) {
                        gid = Group_List.get(i).getGid();
                        toolbar_title.setText(Group_List.get(i).getName());
                    }
                }
            });
        }
        //获取用户信息
        SharedPreferences sp = getSharedPreferences("login_", Context.MODE_PRIVATE);
        String token = sp.getString("login_token", "");
        // 获取系统时间
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());
        //请求网络
        OkHttpClient okhttpClient = new OkHttpClient();
        // The same four headers are sent by Message and sendStudentInfoToServer, with the token in
        // both the XX-Token header and the sign.
        Request request = new Request.Builder()
                .header("XX-Device-Type", "android")
                .header("XX-Token", token)
                .header("Connection", "keep-alive ")
                .header("XX-Api-Version", "1.0.1")
                .url(HttpContants.MESSAGE_GET + "?timestamp=" + sDateFormat.format(date) + "&sign=" + MD5.getMD5("token=" + token + "&timestamp=" + sDateFormat.format(date) + "&key=YOUR_SIGN_KEY") + "&id=" + gid + "&type=group&limit=100&message=" + mid)
                .get()//默认就是GET请求，可以不写
                .build();
        try {
            Response response = okhttpClient.newCall(request).execute();
            // response.body().string() reads the whole body into memory and is called whatever the
            // HTTP status.
            final String responseData = response.body().string();
            HbLogUtil log = new HbLogUtil();
            log.json("Group_Chat" + responseData);
            Http_Json Grounp_Chat = new Http_Json();
            // The table is wiped just before parsing, so it holds only the latest response. If
            // execute or string() throws, the old rows stay; if Message_Get throws, the table is
            // left empty.
            message_get_beanDao.deleteAll();
            Grounp_Chat.Message_Get(responseData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Posts one text to MESSAGE_SEND as form fields to, type=group, content, timestamp and sign.
     * Without the "id" extra the target gid is taken from the "idE" extra. The response is only
     * logged, and callers get nothing back.
     */
    public void Message(String message) {
        String idE = getIntent().getStringExtra("id");
        String idE2 = getIntent().getStringExtra("idE");
        if (idE == null) {
            gid = idE2;
        } else {
            group_beanDao = MyApplication.getInstances().getDaoSession().getGroup_BeanDao();
            Group_List = group_beanDao.queryBuilder().where(Group_BeanDao.Properties.Id.eq(idE)).list();
            for (int i = 0; i < Group_List.size(); i++) {
                Group_List.get(i).getGid();
            }
        }
        SharedPreferences sp = getSharedPreferences("login_", Context.MODE_PRIVATE);
        String token = sp.getString("login_token", "");
        // 获取系统时间
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());
        // The timestamp field and the signed timestamp come from one Date, so they are always
        // equal.
        RequestBody requestBody = new FormBody.Builder()
                .add("to", gid)
                .add("type", "group")
                .add("content", message)
                .add("timestamp", sDateFormat.format(date))
                .add("sign", MD5.getMD5("token=" + token + "&timestamp=" + sDateFormat.format(date) + "&key=YOUR_SIGN_KEY"))
                .build();
        // 构造包含请求Header信息和请求body的Request对象
        OkHttpClient okhttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .header("XX-Device-Type", "android")
                .header("XX-Token", token)
                .header("Connection", "keep-alive ")
                .header("XX-Api-Version", "1.0.1")
                .url(HttpContants.MESSAGE_SEND)
                .post(requestBody)
                .build();
        try {
            Response response = okhttpClient.newCall(request).execute();
            // Non-2xx responses are silently ignored; JSON parse errors on a 2xx body are
            // swallowed by the empty catch.
            if (response.isSuccessful()) {
                final String responseData = response.body().string();
                Log.e("Message_Message", responseData);
                try {
                    JSONObject jsonObject = new JSONObject(responseData);
                    String code = jsonObject.getString("code");
                    if (code.equals("1")) {
                    }
                } catch (Exception e) {
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the file as the multipart part "file", with timestamp and sign, to UPLOAD_AVATAR_IMGE.
     * When the response code is "1", it reads data into Upload_Avatar_Bean and sends its
     * preview_url as an image message. Any failure is printed or swallowed and sends nothing.
     */
    public void sendStudentInfoToServer(File file) {
        //获取用户信息
        SharedPreferences sp = getSharedPreferences("login_", Context.MODE_PRIVATE);
        String token = sp.getString("login_token", "");
        // 获取系统时间
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());
        //上传图片，要转换成文件流上传
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("timestamp", sDateFormat.format(date))
                .addFormDataPart("sign", MD5.getMD5("token=" + token + "&timestamp=" + sDateFormat.format(date) + "&key=" + "YOUR_SIGN_KEY"))
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file))
                .build();
        // 构造包含请求Header信息和请求body的Request对象
        OkHttpClient okhttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .header("XX-Device-Type", "android")
                .header("XX-Token", token)
                .header("Connection", "keep-alive ")
                .header("XX-Api-Version", "1.0.1")
                .url(HttpContants.UPLOAD_AVATAR_IMGE)
                .post(requestBody)
                .build();
        try {
            Response response = okhttpClient.newCall(request).execute();
            final String responseData = response.body().string();
            Log.e("head_portrait_json", responseData);
            Http_Json Group_Table = new Http_Json();
            try {
                JSONObject jsonObject = new JSONObject(responseData);
                String code = jsonObject.getString("code");
                if (code.equals("1")) {
                    JSONObject jsonObject2 = new JSONObject(responseData);
                    // Only the "data" object is mapped by Gson, so Upload_Avatar_Bean fields must
                    // match its keys, such as preview_url.
                    JSONObject jsonObject3 = jsonObject2.getJSONObject("data");
                    String jo = jsonObject3.toString();
                    Gson gson = new Gson();
                    Upload_Avatar_Bean bean1 = gson.fromJson(jo, Upload_Avatar_Bean.class);
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Wraps the URL in the "![图片](...)" form that genData2 and the
                            // receiver detect; for preview_url "u" the sent text is "![图片](u)".
                            Message("![图片](" + bean1.preview_url + ")");
                        }
                    });
                    thread.start();
                }
            } catch (Exception e) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
