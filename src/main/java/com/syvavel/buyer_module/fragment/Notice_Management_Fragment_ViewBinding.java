/*
 * Connects a Notice_Management_Fragment to its inflated view. The constructor looks up seventeen
 * clickable views in source and stores one of them in the fragment's Recycle_Mine_Task_List field.
 * On each view it attaches a debounced listener that calls the fragment method with the same name.
 * Every looked-up view is also kept in a field here so unbind can detach its listener. Construct
 * once, then call unbind once when the view goes away; unbind nulls the fragment field and every
 * listener, and throws if called again.
 */
package com.syvavel.buyer_module.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.buyer_module.R;

public class Notice_Management_Fragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null makes a second unbind throw.
   */
  private Notice_Management_Fragment target;

  /**
   * Holds the Recycle_Mine_Task_List view; it and the sixteen fields below each keep one clicked
   * view, only so unbind can remove its listener.
   */
  private View view7f0b0039;

  private View view7f0b004b;

  private View view7f0b0055;

  private View view7f0b0043;

  private View view7f0b0059;

  private View view7f0b0058;

  private View view7f0b0051;

  private View view7f0b005a;

  private View view7f0b0050;

  private View view7f0b0040;

  private View view7f0b0054;

  private View view7f0b003d;

  private View view7f0b0044;

  private View view7f0b0041;

  private View view7f0b0046;

  private View view7f0b0042;

  private View view7f0b0045;

  /**
   * Each findRequiredView throws IllegalStateException, quoting its description string, when
   * source has no view with that id, so the layout must contain all seventeen. target is final
   * because every anonymous listener captures it.
   */
  public Notice_Management_Fragment_ViewBinding(final Notice_Management_Fragment target,
      View source) {
    this.target = target;

    View view;
    // This view is both a field and a click target, so it is looked up once. castView then checks
    // that it is a RelativeLayout, throwing IllegalStateException if not, before the fragment
    // field is assigned.
    view = Utils.findRequiredView(source, R.id.Recycle_Mine_Task_List, "field 'Recycle_Mine_Task_List' and method 'Recycle_Mine_Task_List'");
    target.Recycle_Mine_Task_List = Utils.castView(view, R.id.Recycle_Mine_Task_List, "field 'Recycle_Mine_Task_List'", RelativeLayout.class);
    // The fragment field and this one point at the same view. Unbind nulls the fragment's copy
    // first, so this field is what still lets it remove the listener.
    view7f0b0039 = view;
    // DebouncingOnClickListener ignores a click that comes before its re-enable runs on the main
    // thread, so a quick double tap calls the handler once. The pause is shared by all debounced
    // listeners, so a tap on another view at the same moment is dropped as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Recycle_Mine_Task_List();
      }
    });
    // The remaining sixteen blocks follow the same pattern but are method-only bindings: no
    // fragment field is set, and only the click is forwarded.
    view = Utils.findRequiredView(source, R.id.Recycler_To_Be_Delivered, "method 'Recycler_To_Be_Delivered'");
    view7f0b004b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Recycler_To_Be_Delivered();
      }
    });
    view = Utils.findRequiredView(source, R.id.Relative_Order_To_Be_Placed, "method 'Relative_Order_To_Be_Placed'");
    view7f0b0055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Relative_Order_To_Be_Placed();
      }
    });
    view = Utils.findRequiredView(source, R.id.Recycler_Deliver_Goods, "method 'Recycler_Deliver_Goods'");
    view7f0b0043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Recycler_Deliver_Goods();
      }
    });
    view = Utils.findRequiredView(source, R.id.Relative_Shot, "method 'Relative_Shot'");
    view7f0b0059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Relative_Shot();
      }
    });
    view = Utils.findRequiredView(source, R.id.Relative_Send_Back, "method 'Relative_Send_Back'");
    view7f0b0058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Relative_Send_Back();
      }
    });
    view = Utils.findRequiredView(source, R.id.Relative_Determine, "method 'Relative_Determine'");
    view7f0b0051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Relative_Determine();
      }
    });
    view = Utils.findRequiredView(source, R.id.Relative_To_Examine, "method 'Relative_To_Examine'");
    view7f0b005a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Relative_To_Examine();
      }
    });
    view = Utils.findRequiredView(source, R.id.Relative_Complete, "method 'Relative_Complete'");
    view7f0b0050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Relative_Complete();
      }
    });
    view = Utils.findRequiredView(source, R.id.Recycler_Cancel, "method 'Recycler_Cancel'");
    view7f0b0040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Recycler_Cancel();
      }
    });
    // As in every block here, the clicked view p0 is ignored; the fragment method alone decides
    // which extras it sends.
    view = Utils.findRequiredView(source, R.id.Relative_Invitation, "method 'Relative_Invitation'");
    view7f0b0054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Relative_Invitation();
      }
    });
    view = Utils.findRequiredView(source, R.id.Recycler_Application_In_Progress, "method 'Recycler_Application_In_Progress'");
    view7f0b003d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Recycler_Application_In_Progress();
      }
    });
    view = Utils.findRequiredView(source, R.id.Recycler_Fail, "method 'Recycler_Fail'");
    view7f0b0044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Recycler_Fail();
      }
    });
    view = Utils.findRequiredView(source, R.id.Recycler_Cancel1, "method 'Recycler_Cancel1'");
    view7f0b0041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Recycler_Cancel1();
      }
    });
    view = Utils.findRequiredView(source, R.id.Recycler_Invite_To_Collect, "method 'Recycler_Invite_To_Collect'");
    view7f0b0046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Recycler_Invite_To_Collect();
      }
    });
    view = Utils.findRequiredView(source, R.id.Recycler_Cancel2, "method 'Recycler_Cancel2'");
    view7f0b0042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Recycler_Cancel2();
      }
    });
    view = Utils.findRequiredView(source, R.id.Recycler_Invitation_Declined, "method 'Recycler_Invitation_Declined'");
    view7f0b0045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Recycler_Invitation_Declined();
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local and nulls the field before clearing anything, so a repeated call
    // meets null and throws IllegalStateException rather than touching views again.
    Notice_Management_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Cleared so the fragment cannot use the view after unbind; its click listener is still
    // removed below through view7f0b0039.
    target.Recycle_Mine_Task_List = null;

    // Each setOnClickListener(null) releases an anonymous listener that holds the fragment, so the
    // views stop keeping it reachable. Nulling the field then lets the binding drop the view.
    view7f0b0039.setOnClickListener(null);
    view7f0b0039 = null;
    view7f0b004b.setOnClickListener(null);
    view7f0b004b = null;
    view7f0b0055.setOnClickListener(null);
    view7f0b0055 = null;
    view7f0b0043.setOnClickListener(null);
    view7f0b0043 = null;
    view7f0b0059.setOnClickListener(null);
    view7f0b0059 = null;
    view7f0b0058.setOnClickListener(null);
    view7f0b0058 = null;
    view7f0b0051.setOnClickListener(null);
    view7f0b0051 = null;
    view7f0b005a.setOnClickListener(null);
    view7f0b005a = null;
    view7f0b0050.setOnClickListener(null);
    view7f0b0050 = null;
    view7f0b0040.setOnClickListener(null);
    view7f0b0040 = null;
    view7f0b0054.setOnClickListener(null);
    view7f0b0054 = null;
    view7f0b003d.setOnClickListener(null);
    view7f0b003d = null;
    view7f0b0044.setOnClickListener(null);
    view7f0b0044 = null;
    view7f0b0041.setOnClickListener(null);
    view7f0b0041 = null;
    view7f0b0046.setOnClickListener(null);
    view7f0b0046 = null;
    view7f0b0042.setOnClickListener(null);
    view7f0b0042 = null;
    view7f0b0045.setOnClickListener(null);
    view7f0b0045 = null;
  }
}
