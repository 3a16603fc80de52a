/*
 * Connects ChangePassword_Activity to its layout. It fills the three password fields from the
 * window's decor view, or from a given root, and sends debounced Button_Ok clicks to the
 * activity's handler. unbind clears the fields, removes the listener and throws if called a second
 * time.
 */
package com.syvavel.im.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.im.R;

public class ChangePassword_Activity_ViewBinding implements Unbinder {
  private ChangePassword_Activity target;

  private View buttonOkView;

  public ChangePassword_Activity_ViewBinding(ChangePassword_Activity target) {
    // Uses the decor view as the root, so any id in the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePassword_Activity_ViewBinding(ChangePassword_Activity target, View source) {
    this.target = target;

    target.Eidt_Password_Old = Utils.findRequiredViewAsType(source, R.id.Eidt_Password_Old, "field 'Eidt_Password_Old'", EditText.class);
    target.Eidt_Password1 = Utils.findRequiredViewAsType(source, R.id.Eidt_Password1, "field 'Eidt_Password1'", EditText.class);
    target.Eidt_Password2 = Utils.findRequiredViewAsType(source, R.id.Eidt_Password2, "field 'Eidt_Password2'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.Button_Ok, "method 'Button_Ok'");
    buttonOkView = view;
    // The click is debounced, so a quick double tap does not start two password requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Button_Ok();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePassword_Activity target = this.target;
    // Fails when bindings are already cleared, so unbind runs at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Eidt_Password_Old = null;
    target.Eidt_Password1 = null;
    target.Eidt_Password2 = null;

    // Removes the listener so the button no longer calls back into an unbound activity.
    buttonOkView.setOnClickListener(null);
    buttonOkView = null;
  }
}
