/*
 * Hosts the app's bottom-tab screen after login and keeps the local chat tables in step with the
 * server. init builds the tabs from the stored user type, starts and binds the websocket service,
 * starts a second service, registers a broadcast receiver and syncs on a worker thread. Each
 * onResume repeats that sync and adds the friend list and a version check, with both threads
 * locking MainActivity.class. Once the websocket service binds, Add_web waits a fixed delay and
 * then subscribes to channels built from the user and group rows that PhpGet stores. Every request
 * carries the login token plus an MD5 sign over token, timestamp and key.
 */
package com.syvavel.im.ui.activity;

import com.syvavel.im.contants.HttpContants;
import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.google.gson.Gson;
import com.syvavel.business_buyer_module.fragment.Business_Notice_Management_Fragment;
import com.syvavel.buyer_module.fragment.Announcement_Hall_Fragment;
import com.syvavel.buyer_module.fragment.Home_fragment;
import com.syvavel.buyer_module.fragment.Notice_Management_Fragment;
import com.syvavel.buyer_module.util.HbLogUtil;
import com.syvavel.im.MyApplication;
import com.syvavel.im.R;
import com.syvavel.im.bean.Friend_Information_Bean;
import com.syvavel.im.bean.Group_Bean;
import com.syvavel.im.bean.Mine_Bean;
import com.syvavel.im.bean.Tab;
import com.syvavel.im.bean.dao.Friend_Information_BeanDao;
import com.syvavel.im.bean.dao.Friend_getList_BeanDao;
import com.syvavel.im.bean.dao.Group_BeanDao;
import com.syvavel.im.bean.dao.Mine_BeanDao;
import com.syvavel.im.bean.dao.friend_chatting_BeanDao;
import com.syvavel.im.bean.friend_chatting_Bean;
import com.syvavel.im.bean.public_version_bean;
import com.syvavel.im.contants.Http_Json;
import com.syvavel.im.fragment.InformationFragment;
import com.syvavel.im.fragment.MineFragment;
import com.syvavel.im.util.MD5;
import com.syvavel.im.util.Version_Number_Util;
import com.syvavel.im.websocket.IntentService;
import com.syvavel.im.websocket.JWebSocketClient;
import com.syvavel.im.websocket.JWebSocketClientService;
import com.syvavel.im.widget.FragmentTabHost;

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

public class MainActivity extends BaseActivity {
    /**
     * Set in onServiceConnected, so it is null until the bind completes.
     */
    private JWebSocketClientService.JWebSocketClientBinder binder;
    private JWebSocketClientService jWebSClientService;
   /**
    * Assigned only inside Friends, on the worker thread started by onResume.
    */
   public Friend_getList_BeanDao friendGetListBeanDao;
    IntentServer intentService = null;
    /**
     * Set in init to this activity so other classes can reach the running instance statically.
     */
    public  static MainActivity instance =null;
    // 好友聊天 数据库

   public friend_chatting_BeanDao _friend_chatting_beanDao;
   public friend_chatting_Bean _friend_chatting_bean;
    public  List<friend_chatting_Bean> friend_chatting_bean_List = new ArrayList<>();

        //好友信息 数据库

    public Friend_Information_BeanDao friend_information_beanDao;
    public  List<Friend_Information_Bean> friend_information_List = new ArrayList<>();

    /**
     * 底部导航栏 选项卡
     */
    private List<Tab> mTabs = new ArrayList<>();
    private FragmentTabHost mTabhost;
    private LayoutInflater mInflater;
    private long id = 0;
    public Mine_BeanDao mine_beanDao;
    /**
     * Reloaded from the Mine_Bean table by Add_web; each row yields one user channel subscription.
     */
    public  List<Mine_Bean> mine_bean_list = new ArrayList<>();
    public Group_BeanDao group_beanDao;
    /**
     * Reassigned from the Group_Bean table by Add_web; each row yields one group channel
     * subscription.
     */
    public  List<Group_Bean> groupBeanList = new ArrayList<>();
    /**
     * Delay in milliseconds between the service binding and Add_web: 2000 means subscriptions go
     * out two seconds after the bind.
     */
    private static int SPLASH_DISPLAY_LENGHT = 2000;
    private Context mContext;
    @Override
    protected int getContentResourseId() {
        // This layout must contain android.R.id.tabhost and R.id.realtabcontent, because init
        // looks both up.
        return R.layout.activity_main;
    }
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private  static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE };
    private Intent mIntent;
    private JWebSocketClient client;
    @Override
    protected void init() {
        instance=this;
        verifyStoragePermissions(this);
        mContext  =this;
        // Starting the service keeps it alive on its own terms, while the bind below only supplies
        // the binder and is undone in onDestroy.
        startJWebSClientService();
        bindService();
        // Calls the method of this name that starts IntentService, not the receiver class; the
        // next line builds the receiver.
        IntentServer();
        intentService = new IntentServer();
        IntentFilter filter = new IntentFilter(); //过滤器
        // The receiver gets only broadcasts sent with exactly this action string.
        filter.addAction("com.syvavel.im");
        registerReceiver(intentService, filter);     //注册监听
        // execute() blocks, and Android does not allow network calls on the main thread, so the
        // sync runs on its own thread.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // one sync at a time: the start's and the resume's both rewrite the same tables
                synchronized (MainActivity.class) {
                    PhpGet();
                }
            }
        });
        thread.start();


        //获取本地登录保存的用户类型
        SharedPreferences sp = getSharedPreferences("login_", MODE_PRIVATE);
        // Defaults to "" when nothing is stored, which matches neither branch below and leaves
        // four tabs.
        String user_type =  sp.getString("user_type","");
        Log.e("登录者",user_type);
        Tab Tab_Home_Page = new Tab(Home_fragment.class, R.string.home_page, R.drawable.home_page);
        Tab Tab_Announcement_Hall = new Tab(Announcement_Hall_Fragment.class, R.string.announcement_hall, R.drawable.task2_icon);
        Tab Tab_Inform = new Tab(InformationFragment.class, R.string.information, R.drawable.news2_icon);
        Tab Tab_Mine = new Tab(MineFragment.class, R.string.mine, R.drawable.mine2_icon);
        mTabs.add(Tab_Home_Page);
        mTabs.add(Tab_Announcement_Hall);


        // Tab order is Home, Hall, optional notice management, Information, Mine. Type "3" gets
        // the business fragment and "2" the buyer one. For user_type "2" there are five tabs and
        // Information sits at index 3.
        if(user_type.equals("3")){
            Tab Tab_notice_management = new Tab(Business_Notice_Management_Fragment.class, R.string.notice_management, R.drawable.announcement_icon);
            mTabs.add(Tab_notice_management);
        }else if (user_type.equals("2")){
            Tab Tab_notice_management = new Tab(Notice_Management_Fragment.class, R.string.notice_management, R.drawable.announcement_icon);
            mTabs.add(Tab_notice_management);
        }

        mTabs.add(Tab_Inform);
        mTabs.add(Tab_Mine);
        mInflater = LayoutInflater.from(this);
        mTabhost = (FragmentTabHost) this.findViewById(android.R.id.tabhost);
        mTabhost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        for (Tab tab : mTabs) {
            // The tab tag is the localized title text, so two tabs sharing a title would share a
            // tag.
            TabHost.TabSpec tabSpec = mTabhost.newTabSpec(getString(tab.getTitle()));
            tabSpec.setIndicator(buildIndicator(tab));
            mTabhost.addTab(tabSpec, tab.getFragment(), null);
        }
        mTabhost.getTabWidget().setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);

        mTabhost.setCurrentTab(0);


        // shouldShowRequestPermissionRationale is false on the first ask, after a permanent denial
        // and once granted, so the request is made in those cases.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this, Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(MainActivity.this,
                    new String[]{Manifest.permission.CAMERA}, 0x00);
        }



    }

    @Override
    public void onDestroy() {
        // Must mirror the registerReceiver and bindService calls in init; unregistering a receiver
        // that was never registered throws IllegalArgumentException.
        unregisterReceiver(intentService);//取消注册
        unbindService(serviceConnection);
        super.onDestroy();
    }

    /**
     * Static so any activity can call it. It asks for both read and write storage only when write
     * is not yet granted, using request code REQUEST_EXTERNAL_STORAGE.
     */
    public static void verifyStoragePermissions(Activity activity) {

        try {
            //检测是否有写的权限
            int permission = ActivityCompat.checkSelfPermission(activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                // 没有写的权限，去申请写的权限，会弹出对话框
                ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE,REQUEST_EXTERNAL_STORAGE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    @Override
    protected void onResume() {
        super.onResume();


        // Runs every time the activity comes back to the foreground, serialized with the init sync
        // through the same class lock.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (MainActivity.class) {
                    PhpGet();
                    Friends();
                    // Runs last because it may start the update screen and finish this activity.
                    force_update();
                }
            }
        });
        thread.start();





    }

    /**
     * Listens for the "com.syvavel.im" action registered in init and only logs the payload.
     */
    public class IntentServer extends BroadcastReceiver {
        public IntentServer() {
        }
        @Override
        public void onReceive(Context context, Intent intent) {
            // Expects every such broadcast to carry extras with a "data" string.
            String st = intent.getExtras().getString("data");
            Log.e("我是透明传送",st);

        }
    }


    /**
     * 返回选项卡视图、
     * inflater/xml
     *
     * @param mTab 选项卡
     * @return 选项卡视图
     */
    private View buildIndicator(Tab mTab) {
        View view = mInflater.inflate(R.layout.tab_indicator, null);
        ImageView img = (ImageView) view.findViewById(R.id.icon_tab);
        TextView text = (TextView) view.findViewById(R.id.txt_indicator);
        // getTitle returns a string resource id, and setText(int) resolves it to text.
        img.setImageResource(mTab.getIcon());
        text.setText(mTab.getTitle());
        return view;
    }
    /**
     * Fetches the aggregate data, passes the raw JSON to Http_Json.Main_Json, then clears and
     * refills the chat, friend-information and group tables from the same response.
     */
    public void PhpGet() {
        _friend_chatting_beanDao =MyApplication.getInstances().getDaoSession().getFriend_chatting_BeanDao();
        friend_information_beanDao=MyApplication.getInstances().getDaoSession().getFriend_Information_BeanDao();
        group_beanDao=MyApplication.getInstances().getDaoSession().getGroup_BeanDao();
        //接收登录接口保存的token
        SharedPreferences sp = getSharedPreferences("login_", MODE_PRIVATE);
        String token = "";
        // An absent token becomes "", which is still signed and sent.
        token = sp.getString("login_token","");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());
        // The timestamp has 14 digits, so 14:05:09 ends in "140509". Both copies come from the
        // same Date, so the query value always equals the signed one even if the clock ticks
        // between them.
        String url = HttpContants.POP_GET + "?timestamp="+simpleDateFormat.format(date)+"&sign="+ MD5.getMD5("token="+token+"&timestamp="+simpleDateFormat.format(date)+"&key="+"YOUR_SIGN_KEY");
        OkHttpClient okhttpClient = new OkHttpClient();
        Request request = new Request.Builder().header("XX-Device-Type","android").header("XX-Token",token).header("Connection","keep-alive ").header("XX-Api-Version","1.0.1").url(url).get().build();
        Response response;
        try {
            response = okhttpClient.newCall(request).execute();
            String json = response.body().string();
            HbLogUtil xs = new HbLogUtil();

            Http_Json mine = new Http_Json();
            // Main_Json is handed this activity and runs before the tables are cleared.
            mine.Main_Json(json,MainActivity.this);
            //聊天界面_列表
            _friend_chatting_beanDao.deleteAll();
            //昵称_头像
            friend_information_beanDao.deleteAll();
            // The three tables are emptied before the Chatting_Json and Group_Chat_Json calls, so
            // afterwards they hold only this response's rows.
            group_beanDao.deleteAll();
            mine.Chatting_Json(json);
            mine.Group_Chat_Json(json);
            mine.Get_Setting(json);
        } catch (Exception e) {
            // Network and parse failures are printed and swallowed. If the failure comes before
            // the deleteAll calls, the tables keep their earlier rows.
            e.printStackTrace();
        }
    }
    //强制更新
    public void force_update() {

        SharedPreferences sp = getSharedPreferences("login_", MODE_PRIVATE);
        String token = "";
        token = sp.getString("login_token","");
        String json="";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());
        // Unlike the GET calls, timestamp and sign travel in a form body, while the token stays in
        // the XX-Token header.
        RequestBody formBody = new FormBody.Builder().add("timestamp",simpleDateFormat.format(date)).add("sign",MD5.getMD5("token="+token+"&timestamp="+simpleDateFormat.format(date)+"&key="+"YOUR_SIGN_KEY")).build();
        OkHttpClient okhttpClient = new OkHttpClient();
        Request request;
        request = new Request.Builder().header("XX-Device-Type","android").header("XX-Token",token).header("Connection","keep-alive ").header("XX-Api-Version","1.0.1").url(HttpContants.PUBLIC_REGISTER).post(formBody).build();
        //新建一个Call
        try
        {
            //获取返回数据
            Response response = okhttpClient.newCall(request).execute();
            // A non-2xx response is skipped without logging.
            if (response.isSuccessful()) {
                json = response.body().string();
                HbLogUtil xs = new HbLogUtil();
                xs.json("聚合接口"+json);
                try
                {
                  //获取第一个JSONObject

                    JSONObject jsonObject1 = new JSONObject(json);
                   String code = jsonObject1.getString("code");
                   // Only code "1" is treated as success; any other code leaves the screen alone.
                   if(code.equals("1")){
                       //再获取其内部的JSONObject
                       JSONObject   jsonObject2 = new JSONObject(json).getJSONObject("data");

                       Gson gson = new Gson();
                       String jsonString = jsonObject2.toString();
                       public_version_bean bean = gson.fromJson(jsonString,public_version_bean.class);
                       // Versions compare as decimals, so "1.2" against a local 1.1 triggers an
                       // update, and "1.10" parses to 1.1.
                       Double Version = Double.parseDouble(bean.getVersion_no());

                       if( Version > Version_Number_Util.Version_Number_Util) {
                           Intent  mIntent = new Intent(this, Force_Update_Activity.class);
                           // The update screen receives the download address, the force flag and
                           // the display version as extras.
                           mIntent.putExtra("download", bean.getDownload());//下载地址
                           mIntent.putExtra("is_force", bean.getIs_force());//是否强制更新
                           mIntent.putExtra("Version", bean.getVersion()); //版本
                           startActivity(mIntent);
                           // When is_force is "1" this activity finishes, so backing out of the
                           // update screen does not return here.
                           if (bean.getIs_force().equals("1")) {
                               finish();
                           }
                       }
                   }

                }
                catch ( Exception e )
                {
                }
            }
        }
        catch (IOException e)
        {
            e.printStackTrace(); }
    }

    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.e("MainActivity", "服务与活动成功断开");
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            ActivityManager manager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(100);
            Log.e("MainActivity", "服务与活动成功绑定");
            // Requires the service's onBind to return a JWebSocketClientBinder; any other binder
            // makes this cast throw.
            binder = (JWebSocketClientService.JWebSocketClientBinder) service;
            jWebSClientService = binder.getService();
            // Holds the client the service has at bind time; Add_web checks this reference, not a
            // later one.
            client = jWebSClientService.client;
            // onServiceConnected runs on the main thread, so this Handler posts Add_web back to
            // the main thread after SPLASH_DISPLAY_LENGHT.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Add_web();
                }
            }, SPLASH_DISPLAY_LENGHT);
        }
    };
    /**
     * 绑定服务
     */
    public void bindService() {
        Intent bindIntent = new Intent(mContext, JWebSocketClientService.class);
        // BIND_AUTO_CREATE creates the service if the start above has not yet done so.
        bindService(bindIntent, serviceConnection, BIND_AUTO_CREATE);
    }
    /**
     * 开启服务
     */
    public void startJWebSClientService() {
        Intent intent = new Intent(mContext, JWebSocketClientService.class);
        startService(intent);
    }
    //透明传送服务
    public void IntentServer() {
        // Starts the IntentService class from the websocket package.
        Intent intent = new Intent(mContext, IntentService.class);
        startService(intent);
    }

//订阅个人、群组和全局频道
    public void Add_web(){

        mine_beanDao= MyApplication.getInstances().getDaoSession().getMine_BeanDao();

        // Reads rows written by the Http_Json calls; if PhpGet has not finished, this list may be
        // empty or stale.
        mine_bean_list = mine_beanDao.loadAll();

        group_beanDao = MyApplication.getInstances().getDaoSession().getGroup_BeanDao();

        groupBeanList =group_beanDao.loadAll();
        List<String> linked2=new ArrayList<>();
        // If the socket is not open, nothing is sent, and the shown code calls Add_web only from
        // the bind callback.
        if (client != null&& client.isOpen()) {
            for (int i = 0; i < mine_bean_list.size(); i++) {
                // One message per stored user. For uid 7 and groups 3 and 5, four messages go out
                // in order: user-7, group-3, group-5, global.
                linked2.add("{\"event\":\"woker:subscribe\",\"data\":{\"channel\":\"user-"+mine_bean_list.get(i).getUid()+"\"}}");
            }
            for (int i = 0; i < groupBeanList.size(); i++) {
                linked2.add("{\"event\":\"woker:subscribe\",\"data\":{\"channel\":\"group-"+groupBeanList.get(i).getGid()+"\"}}");
            }
            // The global channel is always subscribed last, after every user and group channel.
            linked2.add("{\"event\":\"woker:subscribe\",\"data\":{\"channel\":\"global\"}}");

            for (int i = 0; i < linked2.size(); i++) {
                jWebSClientService.sendMsg(linked2.get(i));
            }
        }

    }
    /**
     * Fetches the friend list with the same signed GET scheme and replaces the Friend_getList_Bean
     * table with the result.
     */
    public void Friends() {

        SharedPreferences sp = getSharedPreferences("login_", MODE_PRIVATE);
        String token = "";
        token = sp.getString("login_token","");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());
        String url = HttpContants.FRIEND_GETLIST + "?timestamp="+simpleDateFormat.format(date)+"&sign="+ MD5.getMD5("token="+token+"&timestamp="+simpleDateFormat.format(date)+"&key="+"YOUR_SIGN_KEY");
        OkHttpClient okhttpClient = new OkHttpClient();
        Request request = new Request.Builder().header("XX-Device-Type","android").header("XX-Token",token).header("Connection","keep-alive ").header("XX-Api-Version","1.0.1").url(url).get().build();
        Response response;
        try {
            response = okhttpClient.newCall(request).execute();
            String json = response.body().string();
            HbLogUtil xs = new HbLogUtil();
            xs.json("Json_Friends"+json);
            Http_Json mine = new Http_Json();
            friendGetListBeanDao = MyApplication.getInstances().getDaoSession().getFriend_getList_BeanDao();
            // The table is cleared only after the body arrives, so a network failure keeps the old
            // list, but a Friend_Json failure leaves it empty.
            friendGetListBeanDao.deleteAll();
            mine.Friend_Json(json);
        } catch (Exception e) {

        }
    }

}
