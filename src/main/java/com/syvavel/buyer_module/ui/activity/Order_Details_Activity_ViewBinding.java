/*
 * Wires the view with id Image_Sign_Out in the given source view to Order_Details_Activity's
 * Image_Sign_Out() through a debouncing click listener, keeping the view so that unbind() can
 * detach the listener and release both the view and the activity.
 */
package com.syvavel.buyer_module.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.buyer_module.R;

public class Order_Details_Activity_ViewBinding implements Unbinder {
  private Order_Details_Activity target;

  private View viewImageSignOut;

  @UiThread
  public Order_Details_Activity_ViewBinding(Order_Details_Activity target) {
    // Uses the activity's decor view as the root, so the id is looked up in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Order_Details_Activity_ViewBinding(final Order_Details_Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.Image_Sign_Out, "method 'Image_Sign_Out'");
    viewImageSignOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Image_Sign_Out();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Order_Details_Activity target = this.target;
    // A second unbind() call fails here because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewImageSignOut.setOnClickListener(null);
    viewImageSignOut = null;
  }
}
