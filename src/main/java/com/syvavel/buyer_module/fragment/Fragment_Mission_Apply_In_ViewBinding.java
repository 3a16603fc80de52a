/*
 * Wires the List_Whole field of Fragment_Mission_Apply_In to the ListViewForScrollView with that
 * id, failing if the view is missing or has the wrong type, and sets it to null on unbind.
 */
package com.syvavel.buyer_module.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvavel.buyer_module.R;
import com.syvavel.buyer_module.widget.ListViewForScrollView;

public class Fragment_Mission_Apply_In_ViewBinding implements Unbinder {
  private Fragment_Mission_Apply_In target;

  public Fragment_Mission_Apply_In_ViewBinding(Fragment_Mission_Apply_In target, View source) {
    this.target = target;

    target.List_Whole = Utils.findRequiredViewAsType(source, R.id.List_Whole, "field 'List_Whole'", ListViewForScrollView.class);
  }

  @Override
  public void unbind() {
    Fragment_Mission_Apply_In target = this.target;
    // A second unbind throws because the first has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.List_Whole = null;
  }
}
