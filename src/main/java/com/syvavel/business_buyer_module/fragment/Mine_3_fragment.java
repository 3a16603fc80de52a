/*
 * Shows a menu screen from layout activity_mine2 in which tapping a row opens an activity. init
 * reads user_type from the login_ shared preferences and hides the Recycle_mine_Task row for type
 * "2". Mine_3_fragment_ViewBinding wires each tapped view to one of the public methods below. Each
 * of those methods only builds an explicit Intent for one activity and starts it. The ids and the
 * layout come from the buyer_module R class.
 */
package com.syvavel.business_buyer_module.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvavel.business_buyer_module.ui.activity.Business_Follow_Activity;
import com.syvavel.business_buyer_module.ui.activity.Business_Release_Task_Activity;
import com.syvavel.buyer_module.R;
import com.syvavel.buyer_module.fragment.BaseFragment;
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

public class Mine_3_fragment extends BaseFragment {

    /**
     * Kept as a field so init can hide the row. Its id is Recycle_mine_Task, but the field and the
     * click method are both named Recycler_mine_Task.
     */
    @BindView(R.id.Recycle_mine_Task)
    RelativeLayout Recycler_mine_Task;

    @Override
    protected void init() {
        // A missing user_type gives the empty default, which matches neither branch, so the row
        // stays visible.
        String type = getActivity().getSharedPreferences("login_", Context.MODE_PRIVATE).getString("user_type", "");

        if (type.equals("2")) {
            // INVISIBLE hides the row but keeps its space in the layout, so the rows below do not
            // move up.
            Recycler_mine_Task.setVisibility(View.INVISIBLE);
        } else if (type.equals("3")) {

        }
    }

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_mine2;
    }

    /**
     * Each handler passes getActivity() as the Intent's context, so a click only works while the
     * fragment is attached to an activity.
     */
    @OnClick(R.id.Relative_Wallet)
    public void Relative_Wallet() {
        Intent intent = new Intent(getActivity(), Wallet_Activity.class);
        startActivity(intent);
    }

    @OnClick(R.id.Relative_Agent)
    public void Relative_Agent() {
        Intent intent = new Intent(getActivity(), Agent_Activity.class);
        startActivity(intent);
    }

    @OnClick(R.id.Relative_Feedback)
    public void Relative_Feedback() {
        Intent intent = new Intent(getActivity(), Feedback_Activity.class);
        startActivity(intent);
    }

    @OnClick(R.id.Relative_Authentication)
    public void Relative_Authentication() {
        Intent intent = new Intent(getActivity(), Personal_Certification_Activity.class);
        startActivity(intent);
    }

    /**
     * The binding looks up Recycler_Bond, Recycler_WangWang and Recycler_BuyerShow only as plain
     * View to attach click listeners, so their widget type does not matter here.
     */
    @OnClick(R.id.Recycler_Bond)
    public void Recycler_Bond() {
        Intent intent = new Intent(getActivity(), Bond_Activity.class);
        startActivity(intent);
    }

    @OnClick(R.id.Relative_Help_Center)
    public void Relative_Help_Center() {
        Intent intent = new Intent(getActivity(), Help_Center_Activity.class);
        startActivity(intent);
    }

    @OnClick(R.id.Recycler_WangWang)
    public void Recycler_WangWang() {
        Intent intent = new Intent(getActivity(), WangWang_Activity.class);
        startActivity(intent);
    }

    @OnClick(R.id.Relative_Bankcard)
    public void Relative_Bankcard() {
        Intent intent = new Intent(getActivity(), Bankcard_Activity.class);
        startActivity(intent);
    }

    @OnClick(R.id.Recycler_BuyerShow)
    public void Recycler_BuyerShow() {
        Intent intent = new Intent(getActivity(), Mine_Buyershow_Activity.class);
        startActivity(intent);
    }

    @OnClick(R.id.Relative_Receiving_Goods)
    public void Relative_Receiving_Goods() {
        // The Relative_Receiving_Goods row opens User_Addr_Detail_Activity; the row and the
        // activity have different names, so trace it by id.
        Intent intent = new Intent(getActivity(), User_Addr_Detail_Activity.class);
        startActivity(intent);
    }

    /**
     * This is the same view that init hides for type "2", and an invisible view gets no taps, so
     * those users cannot reach this handler.
     */
    @OnClick(R.id.Recycle_mine_Task)
    public void Recycler_mine_Task() {
        Intent intent = new Intent(getActivity(), Business_Release_Task_Activity.class);
        startActivity(intent);
    }

    /**
     * This handler and Recycler_mine_Task are the two whose target activities are in
     * business_buyer_module; all the others open activities in buyer_module.
     */
    @OnClick(R.id.Recycle_Follow)
    public void Recycle_Follow() {
        Intent intent = new Intent(getActivity(), Business_Follow_Activity.class);
        startActivity(intent);
    }
}
