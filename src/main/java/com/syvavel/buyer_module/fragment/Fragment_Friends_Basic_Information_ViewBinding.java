/*
 * Wires the three TextView fields of Fragment_Friends_Basic_Information to views found by id under
 * a root view, and clears them again on unbind. findRequiredViewAsType looks up each id and checks
 * its type, and the field-name string is used only in its error message.
 */
package com.syvavel.buyer_module.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvavel.buyer_module.R;

public class Fragment_Friends_Basic_Information_ViewBinding implements Unbinder {
  private Fragment_Friends_Basic_Information target;

  public Fragment_Friends_Basic_Information_ViewBinding(Fragment_Friends_Basic_Information target,
      View source) {
    this.target = target;

    target.Text_id = Utils.findRequiredViewAsType(source, R.id.Text_id, "field 'Text_id'", TextView.class);
    target.Text_Area = Utils.findRequiredViewAsType(source, R.id.Text_Area, "field 'Text_Area'", TextView.class);
    target.Text_Height_Weight = Utils.findRequiredViewAsType(source, R.id.Text_Height_Weight, "field 'Text_Height_Weight'", TextView.class);
  }

  @Override
  public void unbind() {
    Fragment_Friends_Basic_Information target = this.target;
    // unbind works only once, because the first call sets target to null and a second call then
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Text_id = null;
    target.Text_Area = null;
    target.Text_Height_Weight = null;
  }
}
