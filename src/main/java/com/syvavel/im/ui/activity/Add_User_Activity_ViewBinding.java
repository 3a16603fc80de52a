/*
 * Connects Add_User_Activity to its layout. The one-argument constructor uses the window's decor
 * view as the root, and the two-argument one looks up the required views, fills the activity's
 * fields and attaches debounced click listeners for cancel and the search row. unbind clears those
 * fields, removes the listeners and throws if it is called twice.
 */
package com.syvavel.im.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.im.R;

public class Add_User_Activity_ViewBinding implements Unbinder {
  private Add_User_Activity target;

  private View textCancelView;

  private View linearUserView;

  public Add_User_Activity_ViewBinding(Add_User_Activity target) {
    // The decor view covers the whole window, so every id in the content layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public Add_User_Activity_ViewBinding(Add_User_Activity target, View source) {
    this.target = target;

    target.Edit_User = Utils.findRequiredViewAsType(source, R.id.Edit_User, "field 'Edit_User'", EditText.class);
    View view;
    // One lookup serves both the Text_Cancel field and the Text_Cancel click handler.
    view = Utils.findRequiredView(source, R.id.Text_Cancel, "field 'Text_Cancel' and method 'Text_Cancel'");
    target.Text_Cancel = Utils.castView(view, R.id.Text_Cancel, "field 'Text_Cancel'", TextView.class);
    textCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Text_Cancel();
      }
    });
    target.Frame_Add = Utils.findRequiredViewAsType(source, R.id.Frame_Add, "field 'Frame_Add'", FrameLayout.class);
    target.Text_User = Utils.findRequiredViewAsType(source, R.id.Text_User, "field 'Text_User'", TextView.class);
    // Linear_User gets only a listener, not a field, so its view is kept just for unbind.
    view = Utils.findRequiredView(source, R.id.Linear_User, "method 'Linear_User'");
    linearUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Linear_User();
      }
    });
  }

  @Override
  public void unbind() {
    Add_User_Activity target = this.target;
    // Fails when unbind has already cleared the target, instead of touching null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Edit_User = null;
    target.Text_Cancel = null;
    target.Frame_Add = null;
    target.Text_User = null;

    // Detaching the listeners stops late clicks from calling handlers on an unbound activity.
    textCancelView.setOnClickListener(null);
    textCancelView = null;
    linearUserView.setOnClickListener(null);
    linearUserView = null;
  }
}
