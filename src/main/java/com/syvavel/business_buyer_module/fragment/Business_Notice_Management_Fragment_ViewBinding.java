/*
 * Connects Business_Notice_Management_Fragment to its inflated layout. The constructor finds
 * seventeen views by id, stores in the fragment the one row it keeps as a field, and gives each
 * view a click listener that calls the fragment method of the same name. Each view is also kept in
 * a field here, so that unbind can take each listener off again. The constructor must run after
 * the layout exists and before any click, and unbind may run only once; a second call throws.
 */
package com.syvavel.business_buyer_module.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.buyer_module.R;

public class Business_Notice_Management_Fragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It becomes null once unbind has run, which is how a repeated unbind
   * is detected.
   */
  private Business_Notice_Management_Fragment target;

  /**
   * This and the views below are kept only so that unbind can clear their listeners. There is one
   * field per click handler on the fragment, seventeen in all.
   */
  private View recycleMineTaskListView;

  private View recyclerToBeDeliveredView;

  private View relativeOrderToBePlacedView;

  private View recyclerDeliverGoodsView;

  private View relativeShotView;

  private View relativeSendBackView;

  private View relativeDetermineView;

  private View relativeToExamineView;

  private View relativeCompleteView;

  private View recyclerCancelView;

  private View relativeInvitationView;

  private View recyclerApplicationInProgressView;

  private View recyclerFailView;

  private View recyclerCancel1View;

  private View recyclerInviteToCollectView;

  private View recyclerCancel2View;

  private View recyclerInvitationDeclinedView;

  /**
   * source is the root of the inflated layout. Each lookup below is required, so a missing id
   * stops binding with an exception whose message names the field or method given in the
   * description string.
   */
  public Business_Notice_Management_Fragment_ViewBinding(Business_Notice_Management_Fragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.Recycle_Mine_Task_List, "field 'Recycle_Mine_Task_List' and method 'Recycle_Mine_Task_List'");
    // This is the only view that is both a fragment field and a click target. castView checks that
    // it really is a RelativeLayout before storing it in the fragment.
    target.Recycle_Mine_Task_List = Utils.castView(view, R.id.Recycle_Mine_Task_List, "field 'Recycle_Mine_Task_List'", RelativeLayout.class);
    recycleMineTaskListView = view;
    // DebouncingOnClickListener drops further clicks that arrive while an earlier one is still
    // being handled, so a quick double tap opens the activity once. Each listener calls the
    // fragment through the captured target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Recycle_Mine_Task_List();
      }
    });
    // From here on, each block follows one pattern with no fragment field: look the view up, keep
    // it for unbind, and forward its clicks to the method of the same name.
    view = Utils.findRequiredView(source, R.id.Recycler_To_Be_Delivered, "method 'Recycler_To_Be_Delivered'");
    recyclerToBeDeliveredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Recycler_To_Be_Delivered();
      }
    });
    view = Utils.findRequiredView(source, R.id.Relative_Order_To_Be_Placed, "method 'Relative_Order_To_Be_Placed'");
    relativeOrderToBePlacedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Relative_Order_To_Be_Placed();
      }
    });
    view = Utils.findRequiredView(source, R.id.Recycler_Deliver_Goods, "method 'Recycler_Deliver_Goods'");
    recyclerDeliverGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Recycler_Deliver_Goods();
      }
    });
    view = Utils.findRequiredView(source, R.id.Relative_Shot, "method 'Relative_Shot'");
    relativeShotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Relative_Shot();
      }
    });
    view = Utils.findRequiredView(source, R.id.Relative_Send_Back, "method 'Relative_Send_Back'");
    relativeSendBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Relative_Send_Back();
      }
    });
    view = Utils.findRequiredView(source, R.id.Relative_Determine, "method 'Relative_Determine'");
    relativeDetermineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Relative_Determine();
      }
    });
    view = Utils.findRequiredView(source, R.id.Relative_To_Examine, "method 'Relative_To_Examine'");
    relativeToExamineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Relative_To_Examine();
      }
    });
    view = Utils.findRequiredView(source, R.id.Relative_Complete, "method 'Relative_Complete'");
    relativeCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Relative_Complete();
      }
    });
    view = Utils.findRequiredView(source, R.id.Recycler_Cancel, "method 'Recycler_Cancel'");
    recyclerCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Recycler_Cancel();
      }
    });
    // Bindings for the rows whose handlers send "id1" = "0" start here. They differ from the
    // blocks above only in which fragment method they call.
    view = Utils.findRequiredView(source, R.id.Relative_Invitation, "method 'Relative_Invitation'");
    relativeInvitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Relative_Invitation();
      }
    });
    view = Utils.findRequiredView(source, R.id.Recycler_Application_In_Progress, "method 'Recycler_Application_In_Progress'");
    recyclerApplicationInProgressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Recycler_Application_In_Progress();
      }
    });
    view = Utils.findRequiredView(source, R.id.Recycler_Fail, "method 'Recycler_Fail'");
    recyclerFailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Recycler_Fail();
      }
    });
    view = Utils.findRequiredView(source, R.id.Recycler_Cancel1, "method 'Recycler_Cancel1'");
    recyclerCancel1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Recycler_Cancel1();
      }
    });
    view = Utils.findRequiredView(source, R.id.Recycler_Invite_To_Collect, "method 'Recycler_Invite_To_Collect'");
    recyclerInviteToCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Recycler_Invite_To_Collect();
      }
    });
    view = Utils.findRequiredView(source, R.id.Recycler_Cancel2, "method 'Recycler_Cancel2'");
    recyclerCancel2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Recycler_Cancel2();
      }
    });
    // This is the last binding. A row added to the fragment needs a field above, a block like this
    // one, and a matching pair of lines in unbind.
    view = Utils.findRequiredView(source, R.id.Recycler_Invitation_Declined, "method 'Recycler_Invitation_Declined'");
    recyclerInvitationDeclinedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Recycler_Invitation_Declined();
      }
    });
  }

  /**
   * Undoes the constructor, so that the views stop referring to the fragment and the fragment
   * stops referring to its bound view.
   */
  @Override
  public void unbind() {
    Business_Notice_Management_Fragment target = this.target;
    // A second call finds target already null and fails here, instead of calling into views whose
    // fields were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are touched, so a repeat call is refused even if a later line
    // throws.
    this.target = null;

    target.Recycle_Mine_Task_List = null;

    // Each listener has to be removed, because the anonymous listeners hold the fragment. Nulling
    // the field alone would leave the view still pointing at it.
    recycleMineTaskListView.setOnClickListener(null);
    recycleMineTaskListView = null;
    recyclerToBeDeliveredView.setOnClickListener(null);
    recyclerToBeDeliveredView = null;
    relativeOrderToBePlacedView.setOnClickListener(null);
    relativeOrderToBePlacedView = null;
    recyclerDeliverGoodsView.setOnClickListener(null);
    recyclerDeliverGoodsView = null;
    relativeShotView.setOnClickListener(null);
    relativeShotView = null;
    relativeSendBackView.setOnClickListener(null);
    relativeSendBackView = null;
    relativeDetermineView.setOnClickListener(null);
    relativeDetermineView = null;
    relativeToExamineView.setOnClickListener(null);
    relativeToExamineView = null;
    relativeCompleteView.setOnClickListener(null);
    relativeCompleteView = null;
    recyclerCancelView.setOnClickListener(null);
    recyclerCancelView = null;
    relativeInvitationView.setOnClickListener(null);
    relativeInvitationView = null;
    recyclerApplicationInProgressView.setOnClickListener(null);
    recyclerApplicationInProgressView = null;
    recyclerFailView.setOnClickListener(null);
    recyclerFailView = null;
    recyclerCancel1View.setOnClickListener(null);
    recyclerCancel1View = null;
    recyclerInviteToCollectView.setOnClickListener(null);
    recyclerInviteToCollectView = null;
    recyclerCancel2View.setOnClickListener(null);
    recyclerCancel2View = null;
    recyclerInvitationDeclinedView.setOnClickListener(null);
    recyclerInvitationDeclinedView = null;
  }
}
