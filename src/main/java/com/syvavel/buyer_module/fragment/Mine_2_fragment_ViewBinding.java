/*
 * Binds a Mine_2_fragment to its inflated view. The constructor looks up two RelativeLayout fields
 * and ten clickable views in source. On each clickable view it attaches a debounced listener that
 * calls the same-named no-argument method on the target. Each clicked view is also kept in a field
 * here, so unbind can later detach its listener. Call the constructor once, then unbind once;
 * unbind clears the fragment's fields and every listener, and a second unbind throws.
 */
package com.syvavel.buyer_module.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.buyer_module.R;

public class Mine_2_fragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private Mine_2_fragment target;

  /**
   * This field and the nine View fields below each hold one clicked view, kept only so unbind can
   * remove its listener.
   */
  private View view7f0b005b;

  private View view7f0b004d;

  private View view7f0b0052;

  private View view7f0b004e;

  private View view7f0b003e;

  private View view7f0b0053;

  private View view7f0b004c;

  private View view7f0b004f;

  private View view7f0b003f;

  private View view7f0b0056;

  /**
   * Every lookup is required: if source has no view with one of these twelve ids, or a field view
   * is not a RelativeLayout, Utils throws IllegalStateException quoting the description string, so
   * the layout must contain all of them. target is final because each anonymous listener captures
   * it.
   */
  public Mine_2_fragment_ViewBinding(final Mine_2_fragment target, View source) {
    this.target = target;

    View view;
    target.Recycler_mine_Task = Utils.findRequiredViewAsType(source, R.id.Recycle_mine_Task, "field 'Recycler_mine_Task'", RelativeLayout.class);
    target.Recycle_Follow = Utils.findRequiredViewAsType(source, R.id.Recycle_Follow, "field 'Recycle_Follow'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.Relative_Wallet, "method 'Relative_Wallet'");
    view7f0b005b = view;
    // DebouncingOnClickListener ignores a click that arrives before its re-enable has run on the
    // main thread, so a quick double tap calls Relative_Wallet once; every listener below behaves
    // the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Relative_Wallet();
      }
    });
    view = Utils.findRequiredView(source, R.id.Relative_Agent, "method 'Relative_Agent'");
    view7f0b004d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Relative_Agent();
      }
    });
    view = Utils.findRequiredView(source, R.id.Relative_Feedback, "method 'Relative_Feedback'");
    view7f0b0052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Relative_Feedback();
      }
    });
    view = Utils.findRequiredView(source, R.id.Relative_Authentication, "method 'Relative_Authentication'");
    view7f0b004e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Relative_Authentication();
      }
    });
    view = Utils.findRequiredView(source, R.id.Recycler_Bond, "method 'Recycler_Bond'");
    view7f0b003e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Recycler_Bond();
      }
    });
    view = Utils.findRequiredView(source, R.id.Relative_Help_Center, "method 'Relative_Help_Center'");
    view7f0b0053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Relative_Help_Center();
      }
    });
    view = Utils.findRequiredView(source, R.id.Recycler_WangWang, "method 'Recycler_WangWang'");
    view7f0b004c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Recycler_WangWang();
      }
    });
    view = Utils.findRequiredView(source, R.id.Relative_Bankcard, "method 'Relative_Bankcard'");
    view7f0b004f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Relative_Bankcard();
      }
    });
    view = Utils.findRequiredView(source, R.id.Recycler_BuyerShow, "method 'Recycler_BuyerShow'");
    view7f0b003f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Recycler_BuyerShow();
      }
    });
    view = Utils.findRequiredView(source, R.id.Relative_Receiving_Goods, "method 'Relative_Receiving_Goods'");
    view7f0b0056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Relative_Receiving_Goods();
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled before anything is cleared, so a later call finds
    // null and throws instead of clearing twice.
    Mine_2_fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Recycler_mine_Task = null;
    target.Recycle_Follow = null;

    // Passing null drops the anonymous listener that holds the fragment, so the views no longer
    // keep it reachable; nulling the field then lets this binding release the view too.
    view7f0b005b.setOnClickListener(null);
    view7f0b005b = null;
    view7f0b004d.setOnClickListener(null);
    view7f0b004d = null;
    view7f0b0052.setOnClickListener(null);
    view7f0b0052 = null;
    view7f0b004e.setOnClickListener(null);
    view7f0b004e = null;
    view7f0b003e.setOnClickListener(null);
    view7f0b003e = null;
    view7f0b0053.setOnClickListener(null);
    view7f0b0053 = null;
    view7f0b004c.setOnClickListener(null);
    view7f0b004c = null;
    view7f0b004f.setOnClickListener(null);
    view7f0b004f = null;
    view7f0b003f.setOnClickListener(null);
    view7f0b003f = null;
    view7f0b0056.setOnClickListener(null);
    view7f0b0056 = null;
  }
}
