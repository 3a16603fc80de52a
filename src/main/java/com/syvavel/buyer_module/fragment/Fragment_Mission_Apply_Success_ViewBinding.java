/*
 * Wires the List_Whole field of Fragment_Mission_Apply_Success to the ListViewForScrollView with
 * that id under the root, checking its type, and sets the field back to null when unbind is
 * called.
 */
package com.syvavel.buyer_module.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvavel.buyer_module.R;
import com.syvavel.buyer_module.widget.ListViewForScrollView;

public class Fragment_Mission_Apply_Success_ViewBinding implements Unbinder {
  private Fragment_Mission_Apply_Success target;

  public Fragment_Mission_Apply_Success_ViewBinding(Fragment_Mission_Apply_Success target,
      View source) {
    this.target = target;

    target.List_Whole = Utils.findRequiredViewAsType(source, R.id.List_Whole, "field 'List_Whole'", ListViewForScrollView.class);
  }

  @Override
  public void unbind() {
    Fragment_Mission_Apply_Success target = this.target;
    // unbind is allowed only once, since the first call sets target to null and a second call then
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.List_Whole = null;
  }
}
