/*
 * Attaches Mine_3_fragment to its inflated layout. The constructor finds twelve views by id in
 * source, casts only Recycle_mine_Task to RelativeLayout for the fragment's field, and gives each
 * view a DebouncingOnClickListener that calls the matching fragment method. Each view is kept in a
 * private field so unbind can remove its listener later. unbind may run once; it clears the
 * fragment's field, removes every listener and drops all view references.
 */
package com.syvavel.business_buyer_module.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.buyer_module.R;

public class Mine_3_fragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which also makes it the flag that shows whether unbind has already run.
   */
  private Mine_3_fragment target;

  /**
   * These view fields exist only so that unbind can reach the same views again to remove their
   * listeners.
   */
  private View recycleMineTaskView;

  private View relativeWalletView;

  private View relativeAgentView;

  private View relativeFeedbackView;

  private View relativeAuthenticationView;

  private View recyclerBondView;

  private View relativeHelpCenterView;

  private View recyclerWangWangView;

  private View relativeBankcardView;

  private View recyclerBuyerShowView;

  private View relativeReceivingGoodsView;

  private View recycleFollowView;

  /**
   * target is final because the anonymous listeners capture it and call it directly rather than
   * through this.target. Clicks therefore keep reaching the fragment until unbind removes the
   * listeners.
   */
  public Mine_3_fragment_ViewBinding(final Mine_3_fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found in source, and the description string names
    // both the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.Recycle_mine_Task, "field 'Recycler_mine_Task' and method 'Recycler_mine_Task'");
    // The same view is both the bound field and the click source, so hiding it in init also stops
    // its clicks.
    target.Recycler_mine_Task = Utils.castView(view, R.id.Recycle_mine_Task, "field 'Recycler_mine_Task'", RelativeLayout.class);
    recycleMineTaskView = view;
    // DebouncingOnClickListener drops extra taps that arrive before a re-enable posted to the main
    // thread has run, so a quick double tap starts the activity once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Recycler_mine_Task();
      }
    });
    // From here on, views are bound only for clicks; no fragment field receives them, so they are
    // looked up as plain View without a cast.
    view = Utils.findRequiredView(source, R.id.Relative_Wallet, "method 'Relative_Wallet'");
    relativeWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Relative_Wallet();
      }
    });
    view = Utils.findRequiredView(source, R.id.Relative_Agent, "method 'Relative_Agent'");
    relativeAgentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Relative_Agent();
      }
    });
    view = Utils.findRequiredView(source, R.id.Relative_Feedback, "method 'Relative_Feedback'");
    relativeFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Relative_Feedback();
      }
    });
    view = Utils.findRequiredView(source, R.id.Relative_Authentication, "method 'Relative_Authentication'");
    relativeAuthenticationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Relative_Authentication();
      }
    });
    view = Utils.findRequiredView(source, R.id.Recycler_Bond, "method 'Recycler_Bond'");
    recyclerBondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Recycler_Bond();
      }
    });
    view = Utils.findRequiredView(source, R.id.Relative_Help_Center, "method 'Relative_Help_Center'");
    relativeHelpCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Relative_Help_Center();
      }
    });
    view = Utils.findRequiredView(source, R.id.Recycler_WangWang, "method 'Recycler_WangWang'");
    recyclerWangWangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Recycler_WangWang();
      }
    });
    view = Utils.findRequiredView(source, R.id.Relative_Bankcard, "method 'Relative_Bankcard'");
    relativeBankcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Relative_Bankcard();
      }
    });
    view = Utils.findRequiredView(source, R.id.Recycler_BuyerShow, "method 'Recycler_BuyerShow'");
    recyclerBuyerShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Recycler_BuyerShow();
      }
    });
    view = Utils.findRequiredView(source, R.id.Relative_Receiving_Goods, "method 'Relative_Receiving_Goods'");
    relativeReceivingGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Relative_Receiving_Goods();
      }
    });
    view = Utils.findRequiredView(source, R.id.Recycle_Follow, "method 'Recycle_Follow'");
    recycleFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Recycle_Follow();
      }
    });
  }

  @Override
  public void unbind() {
    Mine_3_fragment target = this.target;
    // After the first unbind target is null, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Recycler_mine_Task = null;

    // Listeners are removed before the references are dropped, because afterwards this object
    // could no longer reach the views and the listeners would still call into the fragment.
    recycleMineTaskView.setOnClickListener(null);
    recycleMineTaskView = null;
    relativeWalletView.setOnClickListener(null);
    relativeWalletView = null;
    relativeAgentView.setOnClickListener(null);
    relativeAgentView = null;
    relativeFeedbackView.setOnClickListener(null);
    relativeFeedbackView = null;
    relativeAuthenticationView.setOnClickListener(null);
    relativeAuthenticationView = null;
    recyclerBondView.setOnClickListener(null);
    recyclerBondView = null;
    relativeHelpCenterView.setOnClickListener(null);
    relativeHelpCenterView = null;
    recyclerWangWangView.setOnClickListener(null);
    recyclerWangWangView = null;
    relativeBankcardView.setOnClickListener(null);
    relativeBankcardView = null;
    recyclerBuyerShowView.setOnClickListener(null);
    recyclerBuyerShowView = null;
    relativeReceivingGoodsView.setOnClickListener(null);
    relativeReceivingGoodsView = null;
    recycleFollowView.setOnClickListener(null);
    recycleFollowView = null;
  }
}
