/*
 * Screen for friend requests and user search. init starts a background thread that fetches the
 * friend-request list, replaces the local Applylist table with it, and then shows the "new
 * friends" fragment on the UI thread. Tapping the search row swaps the label for an input box and
 * shows the add-friend fragment; cancel swaps back. setTabSelection hides both fragments, reloads
 * the stored requests and shows the one for the index, and Text_Cancel's visibility tells whether
 * search is open.
 */
package com.syvavel.im.ui.activity;

import com.syvavel.im.contants.HttpContants;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvavel.im.MyApplication;
import com.syvavel.im.R;
import com.syvavel.im.bean.Applydetail_Bean;
import com.syvavel.im.bean.Applylist_Bean;
import com.syvavel.im.bean.dao.Applydetail_BeanDao;
import com.syvavel.im.bean.dao.Applylist_BeanDao;
import com.syvavel.im.contants.Http_Json;
import com.syvavel.im.fragment.Add_Friend_Fragment;
import com.syvavel.im.fragment.Friend_Add_Fragment;
import com.syvavel.im.util.MD5;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class Add_User_Activity extends BaseActivity {


    FragmentManager fm;
    @BindView(R.id.Frame_Add)
    FrameLayout Frame_Add;
    @BindView(R.id.Edit_User)
    EditText Edit_User;
    @BindView(R.id.Text_Cancel)
    TextView Text_Cancel;
    @BindView(R.id.Text_User)
    TextView Text_User;

    public Applylist_BeanDao applylist_beanDao;//好友申请列表数据表
    /**
     * Reloaded from the database on each setTabSelection call. Case 0 uses it only to test for
     * emptiness.
     */
    public List<Applylist_Bean> App_Ly_List_List = new ArrayList<>();
    public List<Applydetail_Bean> Applydetail_List = new ArrayList<>();
    public Applydetail_BeanDao applydetail_beanDao;





    private Add_Friend_Fragment add_friend_fragment;//添加好友
    private Friend_Add_Fragment friend_Add_Fragment;//新的朋友

    @Override
    protected void init() {

        // Friend_Add blocks on network I/O, so it runs off the main thread. The fragment switch is
        // posted back with runOnUiThread because fragment transactions must run on the UI thread.
        Thread m_thread = new Thread(new Runnable() {
            @Override
            public void run() {
                Friend_Add();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // When the search box is already open, switching to the list would cover
                        // the search results, so the switch is skipped.
                        if (Text_Cancel.getVisibility() != View.VISIBLE) setTabSelection(0);//搜索打开时不切回
                    }
                });
            }
        });

        m_thread.start();

        // Assigned after the thread starts. setTabSelection reads it only from the posted UI
        // runnable or from click handlers.
        fm = getSupportFragmentManager();
    }

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_add_user;
    }


    //搜索用户
    @OnClick(R.id.Linear_User)
    public void Linear_User() {
        Edit_User.setVisibility(View.VISIBLE);
        Text_User.setVisibility(View.GONE);
        Text_Cancel.setVisibility(View.VISIBLE);
        // The box is cleared each time search opens, so an earlier query is not shown again.
        Edit_User.setText("");
        setTabSelection(1);

    }

    //返回查到的用户
    @OnClick(R.id.Text_Cancel)
    public void Text_Cancel() {
        Text_Cancel.setVisibility(View.GONE);
        setTabSelection(0);
        Edit_User.setVisibility(View.GONE);
        Text_User.setVisibility(View.VISIBLE);

    }



    private void setTabSelection(int index) {

        // Both fragments are hidden before the chosen one is shown, so only one is ever visible in
        // Frame_Add.
        FragmentTransaction transaction = fm.beginTransaction();
        //这里先隐藏所有fragment
        hideFragment(transaction);
        applylist_beanDao = MyApplication.getInstances().getDaoSession().getApplylist_BeanDao();
        //数据库添加数据到List
        App_Ly_List_List = applylist_beanDao.loadAll();
        switch (index) {

            //新的朋友
            case 0:

                // With no stored requests, the "new friends" fragment is neither created nor
                // shown, and this transaction is never committed.
                if (!App_Ly_List_List.isEmpty()) {
                    if (friend_Add_Fragment == null) {
                        friend_Add_Fragment = new Friend_Add_Fragment();

                        transaction.add(R.id.Frame_Add, friend_Add_Fragment);
                    }
                    transaction.show(friend_Add_Fragment).commitAllowingStateLoss();

                }
                break;
            case 1:
                if (add_friend_fragment == null) {
                    add_friend_fragment = new Add_Friend_Fragment();
                    transaction.add(R.id.Frame_Add, add_friend_fragment);
                }
                transaction.show(add_friend_fragment).commitAllowingStateLoss();
                break;
        }
    }

    /**
     * Only fragments that have been created are hidden. A null field means that fragment was never
     * added.
     */
    private void hideFragment(FragmentTransaction transaction) {

        if (friend_Add_Fragment != null) {
            transaction.hide(friend_Add_Fragment);
        }
        if (add_friend_fragment != null) {
            transaction.hide(add_friend_fragment);
        }

    }





    //新的朋友查询
    public void Friend_Add () {



        //获取登录token
        SharedPreferences sp = getSharedPreferences("login_", Context.MODE_PRIVATE);
        // The missing-key default is an empty string, so a user who is not logged in still sends a
        // request, with an empty token.
        String login_token = sp.getString("login_token", "");
        //设置时间轴格式
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        //获取当前时间
        Date data = new Date(System.currentTimeMillis());
        // execute() is synchronous, so this method must run off the main thread, as init does.
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .header("XX-Device-Type", "android")
                .header("XX-Token", login_token)
                .header("Connection", "keep-alive ")
                .header("XX-Api-Version", "1.0.1")
                .url(HttpContants.FRIEND_APPLYLIST + "?timestamp=" + simpleDateFormat.format(data) + "&sign=" + MD5.getMD5("token=" + login_token + "&timestamp=" + simpleDateFormat.format(data) + "&key=SIGN_KEY_PLACEHOLDER"))
                .get()
                .build();

        // The same Date is formatted for the timestamp and for the signature, so both carry the
        // same 14-digit year-to-second value. The signature is the MD5 of the token, the timestamp
        // and the key joined in that order.
        try {
            Response response = okHttpClient.newCall(request).execute();
            String json_Friend_Add = response.body().string();
            Log.e("json_Friend_Add", json_Friend_Add);

            Http_Json http_json = new Http_Json();


            // Stored rows are deleted only after a response body has been read. If the request
            // throws, the old requests stay; if parsing fails after deleteAll, the table is left
            // empty.
            applylist_beanDao = MyApplication.getInstances().getDaoSession().getApplylist_BeanDao();

            //删除所有数据
            applylist_beanDao.deleteAll();

            //解析json添加到数据库
            http_json.Friend_Add_Json(json_Friend_Add);


            Log.e("加密", MD5.getMD5("token=" + login_token + "&timestamp=" + simpleDateFormat.format(data) + "&key=SIGN_KEY_PLACEHOLDER"));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
