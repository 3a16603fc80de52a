/*
 * Connects setup_activity's two click handlers to their views. The constructor looks up each view
 * in the source hierarchy and attaches a listener that forwards the click to the matching method.
 * unbind detaches those listeners and drops every reference.
 */
package com.syvavel.im.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.im.R;

public class setup_activity_ViewBinding implements Unbinder {
  private setup_activity target;

  private View viewLayoutChangePassword;

  private View viewTextBack;

  @UiThread
  public setup_activity_ViewBinding(setup_activity target) {
    // Uses the activity's decor view as the root, so the content view must already be set for the
    // lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public setup_activity_ViewBinding(final setup_activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the string only names the method in that error.
    view = Utils.findRequiredView(source, R.id.Layout_Change_Password, "method 'Layout_Change_Password'");
    viewLayoutChangePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Layout_Change_Password();
      }
    });
    view = Utils.findRequiredView(source, R.id.Text_Back, "method 'Text_Back'");
    viewTextBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Text_Back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewLayoutChangePassword.setOnClickListener(null);
    viewLayoutChangePassword = null;
    viewTextBack.setOnClickListener(null);
    viewTextBack = null;
  }
}
