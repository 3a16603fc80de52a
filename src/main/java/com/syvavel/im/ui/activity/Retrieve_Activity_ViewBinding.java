/*
 * Wires Retrieve_Activity to its layout. Each bound field is looked up by id and cast, and six
 * clickable views get debounced listeners that call the activity's handlers of the same name.
 * Every clickable view is also kept in a private field so unbind can detach its listener after
 * nulling the activity's fields. The constructor must run before unbind, and unbind may run only
 * once.
 */
package com.syvavel.im.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.im.R;

public class Retrieve_Activity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind checks it to reject a second call.
   */
  private Retrieve_Activity target;

  /**
   * These view references exist only so unbind can clear the listeners. For Button_register and
   * Text_Login, which have no activity field, they are the only handle on those views.
   */
  private View textBusinessRegisterView;

  private View textUserRegisterView;

  private View textCountDownView;

  private View textPrivacyView;

  private View buttonRegisterView;

  private View textLoginView;

  public Retrieve_Activity_ViewBinding(Retrieve_Activity target) {
    // Searches the window's decor view, so the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public Retrieve_Activity_ViewBinding(final Retrieve_Activity target, View source) {
    this.target = target;

    target.Edit_User = Utils.findRequiredViewAsType(source, R.id.Edit_User, "field 'Edit_User'", EditText.class);
    target.Edit_PassWord = Utils.findRequiredViewAsType(source, R.id.Edit_PassWord, "field 'Edit_PassWord'", EditText.class);
    target.Edit_Net_Name = Utils.findRequiredViewAsType(source, R.id.Edit_Net_Name, "field 'Edit_Net_Name'", EditText.class);
    View view;
    // The description names both the field and the method, so a missing view reports which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.Text_Business_register, "field 'Text_Business_register' and method 'Text_Business_register'");
    // castView reuses the view already found instead of searching again, and fails if that view is
    // not a TextView.
    target.Text_Business_register = Utils.castView(view, R.id.Text_Business_register, "field 'Text_Business_register'", TextView.class);
    textBusinessRegisterView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // previous one, which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Text_Business_register();
      }
    });
    view = Utils.findRequiredView(source, R.id.Text_User_register, "field 'Text_User_register' and method 'Text_User_register'");
    target.Text_User_register = Utils.castView(view, R.id.Text_User_register, "field 'Text_User_register'", TextView.class);
    textUserRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Text_User_register();
      }
    });
    target.Edit_Verify_Code = Utils.findRequiredViewAsType(source, R.id.Edit_Verify_Code, "field 'Edit_Verify_Code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.Text_Count_Down, "field 'Text_Count_Down' and method 'Text_Count_Down'");
    target.Text_Count_Down = Utils.castView(view, R.id.Text_Count_Down, "field 'Text_Count_Down'", TextView.class);
    textCountDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Text_Count_Down();
      }
    });
    target.Edit_Repeat_Pass = Utils.findRequiredViewAsType(source, R.id.Edit_Repeat_Pass, "field 'Edit_Repeat_Pass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.Text_Privacy, "field 'Text_Privacy' and method 'Text_Privacy'");
    target.Text_Privacy = Utils.castView(view, R.id.Text_Privacy, "field 'Text_Privacy'", TextView.class);
    textPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Text_Privacy();
      }
    });
    // Only a listener is bound here; the activity keeps no field for the register button.
    view = Utils.findRequiredView(source, R.id.Button_register, "method 'Button_register'");
    buttonRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Button_register();
      }
    });
    view = Utils.findRequiredView(source, R.id.Text_Login, "method 'Text_Login'");
    textLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Text_Login();
      }
    });
  }

  @Override
  public void unbind() {
    Retrieve_Activity target = this.target;
    // A second unbind throws here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Edit_User = null;
    target.Edit_PassWord = null;
    target.Edit_Net_Name = null;
    target.Text_Business_register = null;
    target.Text_User_register = null;
    target.Edit_Verify_Code = null;
    target.Text_Count_Down = null;
    target.Edit_Repeat_Pass = null;
    target.Text_Privacy = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    textBusinessRegisterView.setOnClickListener(null);
    textBusinessRegisterView = null;
    textUserRegisterView.setOnClickListener(null);
    textUserRegisterView = null;
    textCountDownView.setOnClickListener(null);
    textCountDownView = null;
    textPrivacyView.setOnClickListener(null);
    textPrivacyView = null;
    buttonRegisterView.setOnClickListener(null);
    buttonRegisterView = null;
    textLoginView.setOnClickListener(null);
    textLoginView = null;
  }
}
