/*
 * Binds Fragment_Mission_invitation_in's List_Whole field to the ListViewForScrollView in the
 * given layout, and unbind clears that field exactly once.
 */
package com.syvavel.buyer_module.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvavel.buyer_module.R;
import com.syvavel.buyer_module.widget.ListViewForScrollView;

public class Fragment_Mission_invitation_in_ViewBinding implements Unbinder {
  private Fragment_Mission_invitation_in target;

  public Fragment_Mission_invitation_in_ViewBinding(Fragment_Mission_invitation_in target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view there is not a
    // ListViewForScrollView.
    target.List_Whole = Utils.findRequiredViewAsType(source, R.id.List_Whole, "field 'List_Whole'", ListViewForScrollView.class);
  }

  @Override
  public void unbind() {
    Fragment_Mission_invitation_in target = this.target;
    // target is nulled on the first unbind, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.List_Whole = null;
  }
}
