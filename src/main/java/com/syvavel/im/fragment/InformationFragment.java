/*
 * Shows the chat screen's list of conversations and keeps it current from local storage and from
 * socket broadcasts. Information() reads the stored conversation rows and latest-message rows from
 * the DAO session. It pairs them by position into Chatting_Bean entries, orders the entries by
 * time and sets the click handler that opens a chat. ChatMessageReceiver handles broadcast socket
 * frames: it rewrites matching rows, adds rows for an unknown group and rebuilds the list by
 * calling Information() again. init binds JWebSocketClientService, whose connection callback
 * supplies the service used to subscribe to group channels; onResume re-registers the receiver and
 * onDestroy releases it and the binding.
 */
package com.syvavel.im.fragment;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.syvavel.im.MyApplication;
import com.syvavel.im.R;
import com.syvavel.im.bean.Chatting_Bean;
import com.syvavel.im.bean.Friend_Information_Bean;
import com.syvavel.im.bean.Group_Bean;
import com.syvavel.im.bean.Mine_Bean;
import com.syvavel.im.bean.dao.Friend_Information_BeanDao;
import com.syvavel.im.bean.dao.Group_BeanDao;
import com.syvavel.im.bean.dao.Mine_BeanDao;
import com.syvavel.im.bean.dao.friend_chatting_BeanDao;
import com.syvavel.im.bean.friend_chatting_Bean;
import com.syvavel.im.bean.web_socket_bean.Web_Socket_Bean;
import com.syvavel.im.bean.web_socket_bean.Web_Socket_Message_Bean;
import com.syvavel.im.ui.activity.Add_User_Activity;
import com.syvavel.im.ui.activity.Establish_Groupchat_Activity;
import com.syvavel.im.ui.activity.FriendsActivity;
import com.syvavel.im.ui.activity.GroupChat_Activity;
import com.syvavel.im.ui.activity.MessageDetailActivity;
import com.syvavel.im.ui.adapter.informationAdapter;
import com.syvavel.im.util.DateUtil;
import com.syvavel.im.websocket.JWebSocketClient;
import com.syvavel.im.websocket.JWebSocketClientService;
import com.syvavel.im.widget.Drop_Down_Dialog;
import com.zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class InformationFragment extends BaseFragment {
    public static InformationFragment instance;
    @BindView(R.id.Toolbar_Text_Friends)
    ImageView Toolbar_Text_Friends;
    @BindView(R.id.Sp_Plus)
    ImageView Sp_Plus;
    @BindView(R.id.List_Innformation)
    ListView List_Innformation;
    private List<Chatting_Bean> InformationList = new ArrayList<>();
    informationAdapter adapter;
    public Friend_Information_BeanDao friend_information_beanDao;
    public List<Friend_Information_Bean> friend_information_List = new ArrayList<>();
    public List<Mine_Bean> mine_bean_list = new ArrayList<>();
    public List<friend_chatting_Bean> friend_chatting_bean_List = new ArrayList<>();
    List<Group_Bean> Group_List = new ArrayList<>();
    Group_BeanDao group_beanDao;
    private Mine_BeanDao mine_beanDao;
    private ChatMessageReceiver chatMessageReceiver;
    private Context mContext;
    friend_chatting_BeanDao _friend_chatting_beanDao;
    private JWebSocketClientService jWebSClientService;
    private JWebSocketClient client;
    private JWebSocketClientService.JWebSocketClientBinder binder;

    /**
     * Caches the binder, the service and its client when binding completes; until then
     * jWebSClientService is null, and the receiver's new-group branch uses it. Disconnection only
     * logs and leaves the cached references unchanged.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.d("MainActivity", "服务与活动成功绑定");
            binder = (JWebSocketClientService.JWebSocketClientBinder) service;
            jWebSClientService = binder.getService();
            client = jWebSClientService.client;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.d("MainActivity", "服务与活动成功断开");
        }
    };

    @Override
    protected int getContentResourseId() {

        return R.layout.activity_information;
    }

    /**
     * Information() runs before mContext is assigned, but mContext must be set before
     * bindService(), which builds its Intent from it.
     */
    @Override
    protected void init() {
        Sp_Plus.setVisibility(View.VISIBLE);
        Toolbar_Text_Friends.setVisibility(View.VISIBLE);
        Information();
        mContext = getActivity();
        bindService();
    }

    /**
     * Unregistering the previous receiver first keeps at most one instance registered, so repeated
     * resumes do not stack receivers. The overload that takes an export flag exists only from API
     * 33, hence the version check.
     */
    private void doRegisterReceiver() {
        if (chatMessageReceiver != null) {
            getActivity().unregisterReceiver(chatMessageReceiver);
        }
        chatMessageReceiver = new ChatMessageReceiver();
        IntentFilter filter = new IntentFilter("com.xch.servicecallback.content");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(chatMessageReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(chatMessageReceiver, filter);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Information() appends to InformationList and never empties it itself, so the adapter is
        // cleared before the rebuild.
        adapter.clear();
        Information();
        // Registered on each resume in place of the previous one. onDestroy unregisters the receiver
        // held in the field.
        doRegisterReceiver();
    }

    @Override
    public void onDestroy() {
        // Unregisters the receiver and unbinds the service before the superclass teardown.
        getActivity().unregisterReceiver(chatMessageReceiver);
        getActivity().unbindService(serviceConnection);
        super.onDestroy();
    }

    /**
     * BIND_AUTO_CREATE starts the service if it is not running; the connection result arrives
     * later in serviceConnection, not during this call.
     */
    public void bindService() {
        Intent bindIntent = new Intent(mContext, JWebSocketClientService.class);
        getActivity().bindService(bindIntent, serviceConnection, Context.BIND_AUTO_CREATE);

    }

    @OnClick(R.id.Sp_Plus)
    public void Sp_Plus() {

        // Each of the three menu entries hides the dialog and then starts its screen: group
        // creation, add user or QR scan.
        final Drop_Down_Dialog dialog = new Drop_Down_Dialog(getActivity());
        // A dim amount of 0 leaves the screen behind the popup undimmed.
        dialog.getWindow().setDimAmount(0);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The offsets and the top gravity are applied before show(), so the first layout already
        // uses them.
        lp.x = 10000;
        lp.y = 100;
        window.setAttributes(lp);
        window.setGravity(Gravity.TOP);
        dialog.show();

        View Text_Group_Chat = dialog.getWindow().findViewById(R.id.Text_Group_Chat);
        Text_Group_Chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.hide();
                startActivity(new Intent(getContext(), Establish_Groupchat_Activity.class));
            }
        });
        View Text_Add_Friends = dialog.getWindow().findViewById(R.id.Text_Add_Friends);
        Text_Add_Friends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.hide();
                startActivity(new Intent(getContext(), Add_User_Activity.class));
            }
        });
        View Text_Scan = dialog.getWindow().findViewById(R.id.Text_Scan);
        Text_Scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.hide();
                startActivity(new Intent(getContext(), CaptureActivity.class));
            }
        });
    }

    @OnClick(R.id.Toolbar_Text_Friends)
    public void Toolbar_Text_Friends() {
        Intent intent = new Intent(getContext(), FriendsActivity.class);
        startActivity(intent);
    }

    /**
     * Builds a new adapter over the same InformationList and attaches it on every call, and it
     * replaces the row click listener each time.
     */
    public void Information() {

        friend_information_beanDao = MyApplication.getInstances().getDaoSession().getFriend_Information_BeanDao();
        _friend_chatting_beanDao = MyApplication.getInstances().getDaoSession().getFriend_chatting_BeanDao();
        adapter = new informationAdapter(getActivity(), InformationList);
        List_Innformation.setAdapter(adapter);
        friend_chatting_bean_List = _friend_chatting_beanDao.loadAll();
        friend_information_List = friend_information_beanDao.loadAll();
        if (friend_information_List.isEmpty()) {
            Log.e("好友消息", "没有");
        } else if (friend_chatting_bean_List.isEmpty()) {
            Log.e("好友资料", "没有");
        }
        String time_time="";
        int i = 0;
        // i and l start at 0 and advance together, so row k of each table forms entry k, and the
        // loop stops at the shorter table. For example, 3 conversation rows and 2 message rows
        // give 2 entries, and the third conversation is left out.
        for (int l=0;l<friend_chatting_bean_List.size()&&i<friend_information_List.size();l++,i++) {
                // Empty content yields an entry with blank text and blank time. Otherwise the
                // stored timestamp string is parsed as a long and formatted by DateUtil, and a
                // non-numeric timestamp makes parseLong throw NumberFormatException.
                if (friend_information_List.get(i).getContent().equals("")) {

                        Chatting_Bean chatting_bean = new Chatting_Bean(friend_chatting_bean_List.get(l).getName(), friend_chatting_bean_List.get(l).getAvatar(), "", "", friend_chatting_bean_List.get(i).getUid());
                        chatting_bean.setUnread_count(friend_chatting_bean_List.get(l).getUnread_count());
                        InformationList.add(chatting_bean);
                        adapter.notifyDataSetChanged();
                    }
                else {
                        Chatting_Bean chatting_bean = new Chatting_Bean(friend_chatting_bean_List.get(l).getName(), friend_chatting_bean_List.get(l).getAvatar(), String.valueOf(friend_information_List.get(i).getContent()), DateUtil.getDateToString(Long.parseLong(friend_information_List.get(i).getTimestamp())), friend_chatting_bean_List.get(i).getUid());
                        chatting_bean.setUnread_count(friend_chatting_bean_List.get(l).getUnread_count());
                        InformationList.add(chatting_bean);
                        adapter.notifyDataSetChanged();
                    }
                    // time_time keeps the last paired timestamp; it stays empty only when no pair
                    // was made, which the comparator checks.
                    time_time= friend_information_List.get(i).getTimestamp();
            }


        final String finalTime_time = time_time;
        // Stored rows run oldest first; reversed, rows of the same minute stay newest first.
        Collections.reverse(InformationList);
        Collections.sort(InformationList, new Comparator<Chatting_Bean>() {

            @Override
            public int compare(Chatting_Bean chatting_bean, Chatting_Bean t1) {
                // Date parsing only runs when at least one row was paired. Newer rows come first;
                // rows of the same minute compare equal.
                if(!finalTime_time.equals("")){
                    Date date1 = DateUtil.stringToDate(chatting_bean.getTimestamp());
                    Date date2 = DateUtil.stringToDate(t1.getTimestamp());
                    return date2.compareTo(date1);  //较新的消息排在前面
                }

                return 0;
            }
        });

        // The uid is read back from the clicked row's Text_Uid view, then every stored
        // conversation with that uid is examined, so several rows with one uid would each start a
        // screen.
        List_Innformation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                TextView Text_Uid = view.findViewById(R.id.Text_Uid);
                String uid = "" + Text_Uid.getText();

                _friend_chatting_beanDao = MyApplication.getInstances().getDaoSession().getFriend_chatting_BeanDao();
                friend_chatting_bean_List = _friend_chatting_beanDao.queryBuilder().where(friend_chatting_BeanDao.Properties.Uid.eq(uid)).list();
                for (int i = 0; i < friend_chatting_bean_List.size(); i++) {
                    if (friend_chatting_bean_List.get(i).getType().equals("friend")) {
                        Log.e("好友消息", friend_chatting_bean_List.get(i).getUid());
                        // The copy keeps the id, type, uid, avatar and name but sets the unread
                        // count to "0"; updating the row with it after starting the chat marks the
                        // conversation read.
                        friend_chatting_Bean friend_chatting_bean = new friend_chatting_Bean(friend_chatting_bean_List.get(i).getId(), friend_chatting_bean_List.get(i).getType(), friend_chatting_bean_List.get(i).getUid(), friend_chatting_bean_List.get(i).getAvatar(), friend_chatting_bean_List.get(i).getName(), "0");
                        Intent intent = new Intent(getActivity(), MessageDetailActivity.class);
                        intent.putExtra("id", String.valueOf(friend_chatting_bean_List.get(i).getUid()));
                        startActivity(intent);
                        _friend_chatting_beanDao.update(friend_chatting_bean);
                    } else if (friend_chatting_bean_List.get(i).getType().equals("group")) {
                        Log.e("群聊消息", friend_chatting_bean_List.get(i).getUid());
                        group_beanDao = MyApplication.getInstances().getDaoSession().getGroup_BeanDao();
                        // Groups are matched by a Gid equal to the conversation uid, but the extra
                        // passed to GroupChat_Activity is the group row's own id, not its Gid.
                        Group_List = group_beanDao.queryBuilder().where(Group_BeanDao.Properties.Gid.eq(friend_chatting_bean_List.get(i).getUid())).list();
                        for (int i1 = 0; i1 < Group_List.size(); i1++) {
                            Log.e("群聊消息2", String.valueOf(Group_List.get(i1).getId()));
                            Intent intent = new Intent(getActivity(), GroupChat_Activity.class);
                            intent.putExtra("id", String.valueOf(Group_List.get(i1).getId()));
                            startActivity(intent);
                        }

                    }
                }
            }
        });

    }

    /**
     * Only frames whose event is "message" change anything; their data field is parsed a second
     * time into the message bean.
     */
    public class ChatMessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            _friend_chatting_beanDao = MyApplication.getInstances().getDaoSession().getFriend_chatting_BeanDao();
            friend_chatting_bean_List = _friend_chatting_beanDao.loadAll();

            friend_information_beanDao = MyApplication.getInstances().getDaoSession().getFriend_Information_BeanDao();
            friend_information_List = friend_information_beanDao.loadAll();
            String message = intent.getStringExtra("message");
            intent.getStringExtra("client");
            Gson gson = new Gson();
            Gson gson_message = new Gson();
            String gid = "0";
            long id = -1;
            // Gson returns null for a null JSON string, and getEvent() then throws
            // NullPointerException.
            Web_Socket_Bean web_socket_bean = gson.fromJson(message, Web_Socket_Bean.class);
            if (web_socket_bean.getEvent().equals("message")) {
                Web_Socket_Message_Bean web_socket_message_bean = gson_message.fromJson(web_socket_bean.getData(), Web_Socket_Message_Bean.class);

                mine_beanDao = MyApplication.getInstances().getDaoSession().getMine_BeanDao();
                mine_bean_list = mine_beanDao.loadAll();
                // mine_id ends as the uid of the last stored Mine_Bean row, or null when that
                // table is empty, in which case the equals call below throws.
                String mine_id = null;
                for (int i = 0; i < mine_bean_list.size(); i++) {
                    mine_id = mine_bean_list.get(i).getUid();
                }
                // i doubles as the storage key in the updates below, so each update writes the row
                // whose id equals the row's position in loadAll(). For example, the third row
                // loaded is rewritten as id 2.
                for (long i = 0; i < friend_chatting_bean_List.size(); i++) {
                    // A match on the recipient covers messages the user sent and group messages;
                    // gid becomes "1", so no new group is created afterwards.
                    if (friend_chatting_bean_List.get((int) i).getUid().equals(web_socket_message_bean.getTo())) {

                        adapter.clear();
                        // Own messages set the unread count to "0"; any other message adds one to
                        // the stored count, which must parse as an integer or parseInt throws.
                        if (mine_id.equals(web_socket_message_bean.getFrom())) {

                            friend_chatting_Bean friend_chatting_bean = new friend_chatting_Bean(i, web_socket_message_bean.getType(), web_socket_message_bean.getTo(), web_socket_message_bean.getTo_avatar(), friend_chatting_bean_List.get((int) i).getName(), "0");
                            _friend_chatting_beanDao.update(friend_chatting_bean);
                        } else {
                            friend_chatting_Bean friend_chatting_bean = new friend_chatting_Bean(i, web_socket_message_bean.getType(), web_socket_message_bean.getTo(), web_socket_message_bean.getTo_avatar(), friend_chatting_bean_List.get((int) i).getName(), String.valueOf(Integer.parseInt(friend_chatting_bean_List.get((int) i).getUnread_count()) + 1));
                            _friend_chatting_beanDao.update(friend_chatting_bean);
                        }
                        Friend_Information_Bean friend_information_bean = new Friend_Information_Bean(i, web_socket_message_bean.getMid(), web_socket_message_bean.getFrom(), web_socket_message_bean.getTo(), web_socket_message_bean.getContent(), web_socket_message_bean.getSub_type(), web_socket_message_bean.getTimestamp(), web_socket_message_bean.getTo_avatar(), friend_chatting_bean_List.get((int) i).getName());
                        friend_information_beanDao.update(friend_information_bean);
                        Information();
                        Log.e("我发送的消息&&群聊", "好友接收&&群聊");
                        gid = "1";
                    }
                    else if (friend_chatting_bean_List.get((int) i).getUid().equals(web_socket_message_bean.getFrom())) {

                            if (web_socket_message_bean.getType().equals("friend")) {

                                adapter.clear();
                                friend_chatting_Bean friend_chatting_bean = new friend_chatting_Bean(i, web_socket_message_bean.getType(), web_socket_message_bean.getFrom(), web_socket_message_bean.getFrom_avatar(), web_socket_message_bean.getFrom_name(), String.valueOf(Integer.parseInt(friend_chatting_bean_List.get((int) i).getUnread_count()) + 1));

                                Friend_Information_Bean friend_information_bean = new Friend_Information_Bean(i, web_socket_message_bean.getMid(), web_socket_message_bean.getFrom(), web_socket_message_bean.getTo(), web_socket_message_bean.getContent(), web_socket_message_bean.getSub_type(), web_socket_message_bean.getTimestamp(), web_socket_message_bean.getFrom_avatar(), friend_chatting_bean_List.get((int) i).getName());
                                _friend_chatting_beanDao.update(friend_chatting_bean);
                                friend_information_beanDao.update(friend_information_bean);
                                Information();
                                Log.d("好友发送的消息", "我接收");

                            } else if (web_socket_message_bean.getType().equals("group")) {


                            }
                        }

                        // After the loop id is the last index (size - 1), or -1 for an empty list.
                        // New rows below take id + 1.
                        id = i;
                    }


                // 未匹配到已有会话的群消息：新建群和会话，并订阅该群频道
                if (gid.equals("0") && web_socket_message_bean.getType().equals("group")) {
                    // Runs only when no row matched the recipient. The new group, conversation and
                    // message rows all take the key id + 1; for example, with 4 stored
                    // conversations id is 3 and the new rows use 4.
                    adapter.clear();
                    group_beanDao = MyApplication.getInstances().getDaoSession().getGroup_BeanDao();
                    Group_Bean group_bean = new Group_Bean(id + 1, web_socket_message_bean.getTo(), web_socket_message_bean.getTo_avatar(), web_socket_message_bean.getTo_name());
                    group_beanDao.insert(group_bean);

                    friend_chatting_Bean friend_chatting_bean = new friend_chatting_Bean(id + 1, web_socket_message_bean.getType(), web_socket_message_bean.getTo(), web_socket_message_bean.getTo_avatar(), web_socket_message_bean.getTo_name(), "0");
                    _friend_chatting_beanDao.insert(friend_chatting_bean);

                    // The message row stores the group id as both sender and recipient.
                    Friend_Information_Bean friend_information_bean = new Friend_Information_Bean(id + 1, web_socket_message_bean.getMid(), web_socket_message_bean.getTo(), web_socket_message_bean.getTo(), web_socket_message_bean.getContent(), web_socket_message_bean.getSub_type(), web_socket_message_bean.getTimestamp(), web_socket_message_bean.getTo_avatar(), web_socket_message_bean.getTo_name());
                    friend_information_beanDao.insert(friend_information_bean);

                    // Subscribes to the channel "group-" plus the group id through the bound
                    // service, so onServiceConnected must already have run.
                    jWebSClientService.sendMsg("{\"event\":\"woker:subscribe\",\"data\":{\"channel\":\"group-" + web_socket_message_bean.getTo() +
                            "\"}}");
                    Information();
                }

            }

        }

    }
    /**
     * Unregisters the receiver held in the field but keeps the reference, so doRegisterReceiver
     * and onDestroy still see it.
     */
    public void doUnregisterReceiver() {
        getActivity().unregisterReceiver(chatMessageReceiver);
    }
}
