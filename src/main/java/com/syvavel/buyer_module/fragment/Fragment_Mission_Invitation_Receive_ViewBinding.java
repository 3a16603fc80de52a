/*
 * Connects Fragment_Mission_Invitation_Receive to its layout. The constructor finds the required
 * R.id.List_Whole view, failing if it is missing or of another type, and stores it in the
 * fragment's field. unbind nulls that field and the target, and a repeat call throws.
 */
package com.syvavel.buyer_module.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvavel.buyer_module.R;
import com.syvavel.buyer_module.widget.ListViewForScrollView;

public class Fragment_Mission_Invitation_Receive_ViewBinding implements Unbinder {
  private Fragment_Mission_Invitation_Receive target;

  public Fragment_Mission_Invitation_Receive_ViewBinding(
      Fragment_Mission_Invitation_Receive target, View source) {
    this.target = target;

    target.List_Whole = Utils.findRequiredViewAsType(source, R.id.List_Whole, "field 'List_Whole'", ListViewForScrollView.class);
  }

  @Override
  public void unbind() {
    Fragment_Mission_Invitation_Receive target = this.target;
    // The target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.List_Whole = null;
  }
}
