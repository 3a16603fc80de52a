/*
 * Connects Login_Activity to its layout. The constructor looks up two EditText fields and four
 * clickable views under a root view, writes the fields into the activity and routes each view's
 * clicks to the activity method of the same name. The clickable views are kept in fields so that
 * unbind can detach their listeners. unbind must be called at most once, and only after the
 * constructor.
 */
package com.syvavel.im.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.im.R;

public class Login_Activity_ViewBinding implements Unbinder {
  private Login_Activity target;

  private View view7f080136;

  private View view7f080308;

  private View view7f080124;

  private View view7f080125;

  /**
   * Uses the window's decor view as the lookup root, so the activity must have set its content
   * view before this runs.
   */
  public Login_Activity_ViewBinding(Login_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Login_Activity_ViewBinding(final Login_Activity target, View source) {
    this.target = target;

    View view;
    target.Edit_User = Utils.findRequiredViewAsType(source, R.id.Edit_User, "field 'Edit_User'", EditText.class);
    target.Edit_PassWord = Utils.findRequiredViewAsType(source, R.id.Edit_PassWord, "field 'Edit_PassWord'", EditText.class);
    // findRequiredView fails with this description string if the id is absent, so every id bound
    // here must exist in the activity's layout.
    view = Utils.findRequiredView(source, R.id.Button_Ok, "method 'button_ok'");
    view7f080136 = view;
    // The debouncing listener filters out rapid repeat clicks before it calls into the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button_ok();
      }
    });
    view = Utils.findRequiredView(source, R.id.Text_retrieve_password, "method 'Text_retrieve_password'");
    view7f080308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Text_retrieve_password();
      }
    });
    view = Utils.findRequiredView(source, R.id.Text_Retrieve, "method 'Text_Retrieve'");
    view7f080124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Text_Retrieve();
      }
    });
    view = Utils.findRequiredView(source, R.id.Button_Ok2, "method 'Button_Ok2'");
    view7f080125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Button_Ok2();
      }
    });
  }

  @Override
  public void unbind() {
    Login_Activity target = this.target;
    // Because target is nulled first, a second unbind hits this check instead of clearing the
    // views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Edit_User = null;
    target.Edit_PassWord = null;

    view7f080136.setOnClickListener(null);
    view7f080136 = null;
    view7f080308.setOnClickListener(null);
    view7f080308 = null;
    view7f080124.setOnClickListener(null);
    view7f080124 = null;
    view7f080125.setOnClickListener(null);
    view7f080125 = null;
  }
}
