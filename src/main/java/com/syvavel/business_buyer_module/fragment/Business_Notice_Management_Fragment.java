/*
 * Screen of tappable rows, each opening another activity. All rows but one open
 * Business_My_Activities_Activity with two string extras, "id1" and "id", and those handlers
 * differ only in these two values. Business_Notice_Management_Fragment_ViewBinding wires the
 * clicks: it looks up each row by id in the inflated view and calls the method of the same name
 * here. The rows fall into two runs: "id1" = "1" with "id" from "1" to "9", and "id1" = "0" with
 * "id" from "1" to "7". The remaining row opens Mine_Task_List_Activity with no extras.
 */
package com.syvavel.business_buyer_module.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvavel.business_buyer_module.R;
import com.syvavel.business_buyer_module.ui.activity.Business_My_Activities_Activity;
import com.syvavel.business_buyer_module.ui.activity.Mine_Task_List_Activity;
import com.syvavel.buyer_module.fragment.BaseFragment;

public class Business_Notice_Management_Fragment extends BaseFragment {
    /**
     * Set by the binding class, which also sends clicks on this same view to
     * Recycle_Mine_Task_List(). It is the only row kept as a field, because that handler is the
     * only one that touches its own view.
     */
    @BindView(R.id.Recycle_Mine_Task_List) RelativeLayout Recycle_Mine_Task_List;
    /**
     * Nothing needs setting up here, because every action on this screen starts from a click
     * handler that the binding class registers.
     */
    @Override
    protected void init() {

    }

    /**
     * Every id the binding class looks up must exist in this layout, because findRequiredView
     * throws when a view is missing. Adding or renaming a row therefore means changing both
     * places.
     */
    @Override
    protected int getContentResourseId() {
        return R.layout.activity_business_notice;
    }
    /**
     * First handler of the run that sends "id1" = "1". The next eight handlers send the same "id1"
     * with "id" counting up to "9", so a new row in this run needs the next unused "id".
     */
    @OnClick(R.id.Recycler_To_Be_Delivered)
    public void Recycler_To_Be_Delivered(){
        Intent intent = new Intent(getActivity(), Business_My_Activities_Activity.class);
        intent.putExtra("id1","1");
        intent.putExtra("id","1");
        startActivity(intent);

    }
    @OnClick(R.id.Relative_Order_To_Be_Placed)
    public void Relative_Order_To_Be_Placed(){
        Intent intent = new Intent(getActivity(), Business_My_Activities_Activity.class);
        intent.putExtra("id1","1");
        intent.putExtra("id","2");
        startActivity(intent);
    }
    @OnClick(R.id.Recycler_Deliver_Goods)
    public void Recycler_Deliver_Goods(){
        Intent intent = new Intent(getActivity(), Business_My_Activities_Activity.class);
        intent.putExtra("id1","1");
        intent.putExtra("id","3");
        startActivity(intent);
    }

    @OnClick(R.id.Relative_Shot)
    public void Relative_Shot(){
        Intent intent = new Intent(getActivity(), Business_My_Activities_Activity.class);
        intent.putExtra("id1","1");
        intent.putExtra("id","4");
        startActivity(intent);
    }

    @OnClick(R.id.Relative_Send_Back)
    public void Relative_Send_Back(){
        Intent intent = new Intent(getActivity(), Business_My_Activities_Activity.class);
        intent.putExtra("id1","1");
        intent.putExtra("id","5");
        startActivity(intent);
    }

    @OnClick(R.id.Relative_Determine)
    public void Relative_Determine(){
        Intent intent = new Intent(getActivity(), Business_My_Activities_Activity.class);
        intent.putExtra("id1","1");
        intent.putExtra("id","6");
        startActivity(intent);

    }

    @OnClick(R.id.Relative_To_Examine)
    public void Relative_To_Examine(){
        Intent intent = new Intent(getActivity(), Business_My_Activities_Activity.class);
        intent.putExtra("id1","1");
        intent.putExtra("id","7");
        startActivity(intent);
    }

    @OnClick(R.id.Relative_Complete)
    public void Relative_Complete(){
        Intent intent = new Intent(getActivity(), Business_My_Activities_Activity.class);
        intent.putExtra("id1","1");
        intent.putExtra("id","8");
        startActivity(intent);
    }
    @OnClick(R.id.Recycler_Cancel)
    public void Recycler_Cancel(){
        Intent intent = new Intent(getActivity(), Business_My_Activities_Activity.class);
        intent.putExtra("id1","1");
        intent.putExtra("id","9");
        startActivity(intent);
    }


    /**
     * Starts the second run, with "id1" = "0". Here the "id" values restart at "1" and go to "7",
     * so the same "id" string appears in both runs and only "id1" tells them apart.
     */
    @OnClick(R.id.Relative_Invitation)
    public void Relative_Invitation(){
        Intent intent = new Intent(getActivity(), Business_My_Activities_Activity.class);
        intent.putExtra("id1","0");
        intent.putExtra("id","1");
        startActivity(intent);
    }

    @OnClick(R.id.Recycler_Application_In_Progress)
    public void Recycler_Application_In_Progress(){
        Intent intent = new Intent(getActivity(), Business_My_Activities_Activity.class);
        intent.putExtra("id1","0");
        intent.putExtra("id","2");
        startActivity(intent);
    }

    @OnClick(R.id.Recycler_Fail)
    public void Recycler_Fail(){
        Intent intent = new Intent(getActivity(), Business_My_Activities_Activity.class);
        intent.putExtra("id1","0");
        intent.putExtra("id","3");
        startActivity(intent);
    }

    @OnClick(R.id.Recycler_Cancel1)
    public void Recycler_Cancel1(){
        Intent intent = new Intent(getActivity(), Business_My_Activities_Activity.class);
        intent.putExtra("id1","0");
        intent.putExtra("id","4");
        startActivity(intent);
    }

    @OnClick(R.id.Recycler_Invite_To_Collect)
    public void Recycler_Invite_To_Collect(){
        Intent intent = new Intent(getActivity(), Business_My_Activities_Activity.class);
        intent.putExtra("id1","0");
        intent.putExtra("id","5");
        startActivity(intent);
    }

    @OnClick(R.id.Recycler_Cancel2)
    public void Recycler_Cancel2(){
        Intent intent = new Intent(getActivity(), Business_My_Activities_Activity.class);
        intent.putExtra("id1","0");
        intent.putExtra("id","6");
        startActivity(intent);
    }

    @OnClick(R.id.Recycler_Invitation_Declined)
    public void Recycler_Invitation_Declined(){
        Intent intent = new Intent(getActivity(), Business_My_Activities_Activity.class);
        intent.putExtra("id1","0");
        intent.putExtra("id","7");
        startActivity(intent);
    }
    /**
     * Makes the clicked row visible, then opens the task list. Unlike every other handler here, it
     * sends no extras.
     */
    @OnClick(R.id.Recycle_Mine_Task_List)
    public void Recycle_Mine_Task_List(){
        Recycle_Mine_Task_List.setVisibility(View.VISIBLE);
        Intent intent = new Intent(getActivity(), Mine_Task_List_Activity.class);
        startActivity(intent);
    }

}
