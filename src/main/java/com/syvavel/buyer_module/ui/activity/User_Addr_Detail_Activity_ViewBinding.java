/*
 * Binds the address-edit activity's three region spinners and three text fields from its layout,
 * and routes debounced clicks on the OK view to its Text_Ok method. unbind, allowed only once,
 * clears those fields and detaches the listener kept in view6.
 */
package com.syvavel.buyer_module.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.buyer_module.R;

public class User_Addr_Detail_Activity_ViewBinding implements Unbinder {
  private User_Addr_Detail_Activity target;

  private View view6;

  /**
   * Roots the lookups at the window's decor view, so the activity's content view must already be
   * set.
   */
  public User_Addr_Detail_Activity_ViewBinding(User_Addr_Detail_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public User_Addr_Detail_Activity_ViewBinding(final User_Addr_Detail_Activity target,
      View source) {
    this.target = target;

    View view;
    target.Spinner_Province = Utils.findRequiredViewAsType(source, R.id.Spinner_Province, "field 'Spinner_Province'", Spinner.class);
    target.Spinner_City = Utils.findRequiredViewAsType(source, R.id.Spinner_City, "field 'Spinner_City'", Spinner.class);
    target.Spinner_County = Utils.findRequiredViewAsType(source, R.id.Spinner_County, "field 'Spinner_County'", Spinner.class);
    target.Edit_Card_Number = Utils.findRequiredViewAsType(source, R.id.Edit_Card_Number, "field 'Edit_Card_Number'", EditText.class);
    target.Edit_Name = Utils.findRequiredViewAsType(source, R.id.Edit_Name, "field 'Edit_Name'", EditText.class);
    target.Edit_Phone = Utils.findRequiredViewAsType(source, R.id.Edit_Phone, "field 'Edit_Phone'", EditText.class);
    // The OK view has a click method but no field, so it is held only in view6, for unbind.
    view = Utils.findRequiredView(source, R.id.Text_Ok, "method 'Text_Ok'");
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Text_Ok();
      }
    });
  }

  @Override
  public void unbind() {
    User_Addr_Detail_Activity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Spinner_Province = null;
    target.Spinner_City = null;
    target.Spinner_County = null;
    target.Edit_Card_Number = null;
    target.Edit_Name = null;
    target.Edit_Phone = null;

    // Detaching the listener releases the activity that the anonymous listener captured.
    view6.setOnClickListener(null);
    view6 = null;
  }
}
