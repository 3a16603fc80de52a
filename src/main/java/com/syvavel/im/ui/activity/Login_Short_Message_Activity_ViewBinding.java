/*
 * Connects Login_Short_Message_Activity to its layout. The constructor looks up the countdown
 * label, two EditTexts and three other clickable views, assigns the fields and sends each view's
 * clicks to the activity method of the same name. unbind clears the fields and listeners, and it
 * must not run twice.
 */
package com.syvavel.im.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.im.R;

public class Login_Short_Message_Activity_ViewBinding implements Unbinder {
  private Login_Short_Message_Activity target;

  private View view7f080132;

  private View view7f080135;

  private View view7f080136;

  private View view7f080258;

  public Login_Short_Message_Activity_ViewBinding(Login_Short_Message_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Login_Short_Message_Activity_ViewBinding(final Login_Short_Message_Activity target,
      View source) {
    this.target = target;

    View view;
    // Text_Count_Down is looked up once and then cast to TextView, so one lookup serves both the
    // field and its click handler. A view with this id that is not a TextView fails the cast.
    view = Utils.findRequiredView(source, R.id.Text_Count_Down, "field 'Text_Count_Down' and method 'Text_Count_Down'");
    target.Text_Count_Down = Utils.castView(view, R.id.Text_Count_Down, "field 'Text_Count_Down'", TextView.class);
    view7f080132 = view;
    // Clicks on the countdown label start the SMS request, and the countdown itself disables the
    // label while it runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Text_Count_Down();
      }
    });
    target.Edit_User = Utils.findRequiredViewAsType(source, R.id.Edit_User, "field 'Edit_User'", EditText.class);
    target.Edit_PassWord = Utils.findRequiredViewAsType(source, R.id.Edit_PassWord, "field 'Edit_PassWord'", EditText.class);
    view = Utils.findRequiredView(source, R.id.Text_Password_Login, "method 'Text_Password_Login'");
    view7f080135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Text_Password_Login();
      }
    });
    view = Utils.findRequiredView(source, R.id.Button_Ok, "method 'Button_Ok'");
    view7f080136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Button_Ok();
      }
    });
    view = Utils.findRequiredView(source, R.id.Text_Registration, "method 'Text_Registration'");
    view7f080258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Text_Registration();
      }
    });
  }

  @Override
  public void unbind() {
    Login_Short_Message_Activity target = this.target;
    // Because target is nulled right after this check, a second unbind throws instead of touching
    // the released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Text_Count_Down = null;
    target.Edit_User = null;
    target.Edit_PassWord = null;

    // Detaching the listeners drops the anonymous listeners' references to the activity.
    view7f080132.setOnClickListener(null);
    view7f080132 = null;
    view7f080135.setOnClickListener(null);
    view7f080135 = null;
    view7f080136.setOnClickListener(null);
    view7f080136 = null;
    view7f080258.setOnClickListener(null);
    view7f080258 = null;
  }
}
