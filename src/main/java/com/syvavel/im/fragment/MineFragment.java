/*
 * Shows the user's profile header and hosts one child fragment below it. init fills the header
 * from the local profile table, shows the plus button and picks the child fragment from the
 * "user_type" value in the "login_" preferences. onResume reloads the profile, so edits made in
 * other screens appear when the user comes back. The header row, the settings row and the plus
 * button open other activities; the plus button goes through a drop-down dialog with three
 * entries. MineFragment_ViewBinding fills the bound view fields and routes the clicks to the
 * handler methods.
 */
package com.syvavel.im.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvavel.business_buyer_module.fragment.Mine_3_fragment;
import com.syvavel.buyer_module.fragment.Home_fragment;
import com.syvavel.buyer_module.fragment.Mine_2_fragment;
import com.syvavel.im.MyApplication;
import com.syvavel.im.R;
import com.syvavel.im.bean.Mine_Bean;
import com.syvavel.im.bean.dao.Mine_BeanDao;
import com.syvavel.im.ui.activity.Add_User_Activity;
import com.syvavel.im.ui.activity.Establish_Groupchat_Activity;
import com.syvavel.im.ui.activity.MainActivity;
import com.syvavel.im.ui.activity.Personal_Information_Activity;
import com.syvavel.im.ui.activity.setup_activity;
import com.syvavel.im.widget.Drop_Down_Dialog;
import com.syvavel.im.widget.MyImageView;
import com.zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

public class MineFragment extends BaseFragment {

    @BindView(R.id.Text_Name)
    TextView Text_Name;
    @BindView(R.id.Sp_Plus)
    ImageView Sp_Plus;
    @BindView(R.id.MyImage_Head_Portrait)
    MyImageView MyImage_Head_Portrait;//头像
    @BindView(R.id.Text_User)
    TextView Text_User;//用户号
    /**
     * Set in init and used only by setTabSelection, so setTabSelection must not run before init
     * assigns it.
     */
    FragmentManager fm;
    Home_fragment home_fragment;//首页
    Mine_2_fragment mine_fragment;//个人

    /**
     * Created together with mine_fragment on the first setTabSelection call, whichever of the two
     * is actually added.
     */
    Mine_3_fragment mine_3_fragment;//供货商
    /**
     * Replaced with a new list on every mine() call, so it only holds the rows from the latest
     * load.
     */
    List<Mine_Bean> mine_beanList = new ArrayList<>();
    public Mine_BeanDao mine_beanDao;//个人信息

    @Override
    protected void init() {

        mine();//查询个人信息
        Sp_Plus.setVisibility(View.VISIBLE);//加号显示

        // This is the host activity's manager, not a child manager, so the added fragment belongs
        // to the activity even though it is placed in R.id.Frame_mine.
        fm = getActivity().getSupportFragmentManager();
        // Index 0 is the only case setTabSelection handles; any other index builds a transaction
        // and never commits it.
        setTabSelection(0);
    }

    //改变fragment
    private void setTabSelection(int index) {
        FragmentTransaction transaction = fm.beginTransaction();
        switch (index) {
            case 0:

                // Both fragments are created only on the first call, and later calls go straight
                // to show. Only one is added, chosen by the stored type: "2" adds mine_fragment,
                // "3" adds mine_3_fragment. Any other value adds neither, including the empty
                // default used when the key is missing.
                if (mine_fragment == null) {
                    mine_fragment = new Mine_2_fragment();
                    mine_3_fragment = new Mine_3_fragment();
                    SharedPreferences sp = getActivity().getSharedPreferences("login_", Context.MODE_PRIVATE);
                    String user_Type = sp.getString("user_type", "");

                    if (user_Type.equals("2")) {
                        transaction.add(R.id.Frame_mine, mine_fragment);
                    } else if (user_Type.equals("3")) {
                        transaction.add(R.id.Frame_mine, mine_3_fragment);
                    }

                }
                // commitAllowingStateLoss lets the commit go through even after the activity has
                // saved its state, at the cost that the change may not survive a restore.
                transaction.show(mine_fragment).commitAllowingStateLoss();

                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloading here, and not only in init, refreshes name, user number and avatar each time
        // the fragment comes back to the front.
        mine();//查询个人信息

    }

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_mine;
    }



    //个人信息页面
    @OnClick(R.id.Layout_Personal_information)
    public void Layout_Personal_information() {
        Intent intent = new Intent(getContext(), Personal_Information_Activity.class);
        startActivity(intent);
    }

    //设置界面
    @OnClick(R.id.Layout_Setup)
    public void Layout_Setup() {
        MainActivity mainActivity = new MainActivity();
        Intent intent = new Intent(getContext(), setup_activity.class);
        startActivity(intent);
    }

    //个人页面的加号
    @OnClick(R.id.Sp_Plus)
    public void Sp_Plus() {

        Drop_Down_Dialog drop_down_dialog = new Drop_Down_Dialog(getActivity());
        //取消遮罩
        drop_down_dialog.getWindow().setDimAmount(0.0F);
        Window dialogWindow = drop_down_dialog.getWindow();
        WindowManager.LayoutParams m = dialogWindow.getAttributes();
        //设置弹窗右上角的距离
        m.x = 10000;
        m.y = 100;
        dialogWindow.setAttributes(m);
        //设置顶部为基本
        dialogWindow.setGravity(Gravity.TOP);
        drop_down_dialog.show();

        //处理点击事件
        //发起群聊
        drop_down_dialog.getWindow().findViewById(R.id.Text_Group_Chat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drop_down_dialog.hide();
                Intent intent = new Intent(getContext(), Establish_Groupchat_Activity.class);
                startActivity(intent);
            }
        });
        //添加好友
        drop_down_dialog.getWindow().findViewById(R.id.Text_Add_Friends).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drop_down_dialog.hide();
                Intent intent = new Intent(getContext(), Add_User_Activity.class);
                startActivity(intent);
            }
        });
        //扫一扫
        drop_down_dialog.getWindow().findViewById(R.id.Text_Scan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drop_down_dialog.hide();
                Intent intent = new Intent(getContext(), CaptureActivity.class);
                startActivity(intent);
            }
        });

    }


    //查询本地数据库中的个人信息
    public void mine() {
        // The DAO comes from the application-wide session on every call, and the loaded rows
        // replace mine_beanList.
        mine_beanDao = MyApplication.getInstances().getDaoSession().getMine_BeanDao();
        //查询所有个人信息
        mine_beanList = mine_beanDao.loadAll();
        // Every row writes to the same three views, so with several rows the last one loaded is
        // what stays on screen. With no rows, the views keep whatever they showed before.
        for (int i = 0; i < mine_beanList.size(); i++) {
            Text_Name.setText(mine_beanList.get(i).getNickname());
            Text_User.setText(mine_beanList.get(i).getUsername());
            MyImage_Head_Portrait.setImageURL(mine_beanList.get(i).getAvatar());
        }
    }
}
