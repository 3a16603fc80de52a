/*
 * Shows the account menu: init hides two rows for one user type, and each @OnClick handler opens
 * one account screen as a new activity with no extras. The user type is read from the private
 * "login_" preferences; the handlers share no state and keep no result.
 */
package com.syvavel.buyer_module.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvavel.buyer_module.R;
import com.syvavel.buyer_module.ui.activity.Agent_Activity;
import com.syvavel.buyer_module.ui.activity.Bankcard_Activity;
import com.syvavel.buyer_module.ui.activity.Bond_Activity;
import com.syvavel.buyer_module.ui.activity.Feedback_Activity;
import com.syvavel.buyer_module.ui.activity.Help_Center_Activity;
import com.syvavel.buyer_module.ui.activity.Mine_Buyershow_Activity;
import com.syvavel.buyer_module.ui.activity.Personal_Certification_Activity;
import com.syvavel.buyer_module.ui.activity.User_Addr_Detail_Activity;
import com.syvavel.buyer_module.ui.activity.Wallet_Activity;
import com.syvavel.buyer_module.ui.activity.WangWang_Activity;

public class Mine_2_fragment extends BaseFragment {
    /**
     * Row bound to R.id.Recycle_mine_Task; it is hidden together with Recycle_Follow for user type
     * "2".
     */
    @BindView(R.id.Recycle_mine_Task)
    RelativeLayout Recycler_mine_Task;
    @BindView(R.id.Recycle_Follow)
    RelativeLayout Recycle_Follow;
    @Override
    protected void init() {
        // user_type defaults to the empty string when absent, so a missing value leaves both rows
        // visible.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("login_", Context.MODE_PRIVATE);
        String user_type = sharedPreferences.getString("user_type","");
        // Only the exact string "2" hides the rows; every other value, "3" included, leaves them
        // shown.
        if (user_type.equals("2")) {
            // INVISIBLE keeps the rows' space in the layout, so the rows below do not move up;
            // GONE would collapse it.
            Recycler_mine_Task.setVisibility(View.INVISIBLE);
            Recycle_Follow.setVisibility(View.INVISIBLE);
        }else {
            user_type.equals("3");
        }
    }

    @Override
    protected int getContentResourseId() {
        // This layout must hold every id used by @BindView and @OnClick in this class.
        return R.layout.activity_mine2;
    }
    //钱包
    @OnClick(R.id.Relative_Wallet)
    public void Relative_Wallet(){
        // ButterKnife calls each @OnClick method when the view with that id is clicked; each one
        // starts its activity with a bare Intent.
        startActivity(new Intent(getActivity(), Wallet_Activity.class));
    }
    //代理事务
    @OnClick(R.id.Relative_Agent)
    public void Relative_Agent(){
        startActivity(new Intent(getActivity(), Agent_Activity.class));
    }
    //反馈意见
    @OnClick(R.id.Relative_Feedback)
    public void Relative_Feedback(){
        startActivity(new Intent(getActivity(), Feedback_Activity.class));
    }
    //实名认证
    @OnClick(R.id.Relative_Authentication)
    public void Relative_Authentication(){
        startActivity(new Intent(getActivity(), Personal_Certification_Activity.class));
    }
    //保证金
    @OnClick(R.id.Recycler_Bond)
    public void Recycler_Bond(){
        startActivity(new Intent(getActivity(), Bond_Activity.class));
    }
    //帮助中心
    @OnClick(R.id.Relative_Help_Center)
    public void Relative_Help_Center(){
        startActivity(new Intent(getActivity(), Help_Center_Activity.class));
    }
    //旺旺设置
    @OnClick(R.id.Recycler_WangWang)
    public void Recycler_WangWang(){
        startActivity(new Intent(getActivity(), WangWang_Activity.class));
    }
    //银行卡
    @OnClick(R.id.Relative_Bankcard)
    public void Relative_Bankcard(){
        startActivity(new Intent(getActivity(), Bankcard_Activity.class));
    }
    //我的买手秀
    @OnClick(R.id.Recycler_BuyerShow)
    public void Recycler_BuyerShow(){
        startActivity(new Intent(getActivity(), Mine_Buyershow_Activity.class));
    }
    //收货地址
    @OnClick(R.id.Relative_Receiving_Goods)
    public void Relative_Receiving_Goods(){
        startActivity(new Intent(getActivity(), User_Addr_Detail_Activity.class));
    }
}
