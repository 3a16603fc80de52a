/*
 * Turns taps on a notice screen into launches of My_Activities_Activity, each carrying two String
 * extras, "id1" and "id". Sixteen handlers differ only in those two values: nine pass id1 "1" with
 * id "1" through "9", and seven pass id1 "0" with id "1" through "7". The last handler only hides
 * a view. The @BindView and @OnClick annotations are wired by the companion binding class, which
 * needs every annotated id to exist in the layout returned below.
 */
package com.syvavel.buyer_module.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvavel.buyer_module.R;
import com.syvavel.buyer_module.ui.activity.My_Activities_Activity;

public class Notice_Management_Fragment extends BaseFragment {

    /**
     * Assigned by the binding class and set back to null on unbind, so it may only be used while
     * the view is bound.
     */
    @BindView(R.id.Recycle_Mine_Task_List)
    RelativeLayout Recycle_Mine_Task_List;
    /**
     * No setup is done here; the screen only reacts to the bound clicks.
     */
    @Override
    protected void init() {

    }

    /**
     * This layout must hold all seventeen ids bound in this class, because the binding looks each
     * one up as required and throws IllegalStateException if one is missing.
     */
    @Override
    protected int getContentResourseId() {
        return R.layout.activity_notice_management;
    }

    /**
     * Both extras are Strings, not ints, so the receiving side has to read them as strings; this
     * tap sends id1 "1" and id "1".
     */
    @OnClick(R.id.Recycler_To_Be_Delivered)
    public void Recycler_To_Be_Delivered(){
        Intent intent = new Intent(getActivity(), My_Activities_Activity.class);
        intent.putExtra("id1", "1");
        intent.putExtra("id", "1");
        startActivity(intent);
    }

    @OnClick(R.id.Relative_Order_To_Be_Placed)
    public void Relative_Order_To_Be_Placed(){
        Intent intent = new Intent(getActivity(), My_Activities_Activity.class);
        intent.putExtra("id1", "1");
        intent.putExtra("id", "2");
        startActivity(intent);
    }

    @OnClick(R.id.Recycler_Deliver_Goods)
    public void Recycler_Deliver_Goods(){
        Intent intent = new Intent(getActivity(), My_Activities_Activity.class);
        intent.putExtra("id1", "1");
        intent.putExtra("id", "3");
        startActivity(intent);
    }

    @OnClick(R.id.Relative_Shot)
    public void Relative_Shot(){
        Intent intent = new Intent(getActivity(), My_Activities_Activity.class);
        intent.putExtra("id1", "1");
        intent.putExtra("id", "4");
        startActivity(intent);
    }

    @OnClick(R.id.Relative_Send_Back)
    public void Relative_Send_Back(){
        Intent intent = new Intent(getActivity(), My_Activities_Activity.class);
        intent.putExtra("id1", "1");
        intent.putExtra("id", "5");
        startActivity(intent);
    }

    @OnClick(R.id.Relative_Determine)
    public void Relative_Determine(){
        Intent intent = new Intent(getActivity(), My_Activities_Activity.class);
        intent.putExtra("id1", "1");
        intent.putExtra("id", "6");
        startActivity(intent);
    }

    @OnClick(R.id.Relative_To_Examine)
    public void Relative_To_Examine(){
        Intent intent = new Intent(getActivity(), My_Activities_Activity.class);
        intent.putExtra("id1", "1");
        intent.putExtra("id", "7");
        startActivity(intent);
    }

    @OnClick(R.id.Relative_Complete)
    public void Relative_Complete(){
        Intent intent = new Intent(getActivity(), My_Activities_Activity.class);
        intent.putExtra("id1", "1");
        intent.putExtra("id", "8");
        startActivity(intent);
    }

    @OnClick(R.id.Recycler_Cancel)
    public void Recycler_Cancel(){
        Intent intent = new Intent(getActivity(), My_Activities_Activity.class);
        intent.putExtra("id1", "1");
        intent.putExtra("id", "9");
        startActivity(intent);
    }

    /**
     * From here on id1 is "0" and id restarts at "1", so only the pair tells this handler apart
     * from Recycler_To_Be_Delivered, which also sends id "1".
     */
    @OnClick(R.id.Relative_Invitation)
    public void Relative_Invitation(){
        Intent intent = new Intent(getActivity(), My_Activities_Activity.class);
        intent.putExtra("id1", "0");
        intent.putExtra("id", "1");
        startActivity(intent);
    }

    @OnClick(R.id.Recycler_Application_In_Progress)
    public void Recycler_Application_In_Progress(){
        Intent intent = new Intent(getActivity(), My_Activities_Activity.class);
        intent.putExtra("id1", "0");
        intent.putExtra("id", "2");
        startActivity(intent);
    }

    @OnClick(R.id.Recycler_Fail)
    public void Recycler_Fail(){
        Intent intent = new Intent(getActivity(), My_Activities_Activity.class);
        intent.putExtra("id1", "0");
        intent.putExtra("id", "3");
        startActivity(intent);
    }

    @OnClick(R.id.Recycler_Cancel1)
    public void Recycler_Cancel1(){
        Intent intent = new Intent(getActivity(), My_Activities_Activity.class);
        intent.putExtra("id1", "0");
        intent.putExtra("id", "4");
        startActivity(intent);
    }

    @OnClick(R.id.Recycler_Invite_To_Collect)
    public void Recycler_Invite_To_Collect(){
        Intent intent = new Intent(getActivity(), My_Activities_Activity.class);
        intent.putExtra("id1", "0");
        intent.putExtra("id", "5");
        startActivity(intent);
    }

    @OnClick(R.id.Recycler_Cancel2)
    public void Recycler_Cancel2(){
        Intent intent = new Intent(getActivity(), My_Activities_Activity.class);
        intent.putExtra("id1", "0");
        intent.putExtra("id", "6");
        startActivity(intent);
    }

    @OnClick(R.id.Recycler_Invitation_Declined)
    public void Recycler_Invitation_Declined(){
        Intent intent = new Intent(getActivity(), My_Activities_Activity.class);
        intent.putExtra("id1", "0");
        intent.putExtra("id", "7");
        startActivity(intent);
    }

    /**
     * INVISIBLE hides the panel but keeps its space in the layout, and nothing in this class makes
     * it visible again.
     */
    @OnClick(R.id.Recycle_Mine_Task_List)
    public void Recycle_Mine_Task_List(){
        Recycle_Mine_Task_List.setVisibility(View.INVISIBLE);
    }

}
