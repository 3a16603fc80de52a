/*
 * Fills the fragment's List_Whole and Notice_Square_SmartRefresh fields with the views found by id
 * in source, cast to the field types, and unbind sets both back to null. The constructor must run
 * before the fragment touches those fields, and unbind may run only once per binding.
 */
package com.syvavel.business_buyer_module.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cxh.smart_refreshview.SmartRefreshView;
import com.syvavel.buyer_module.R;
import com.syvavel.buyer_module.widget.ListViewForScrollView;

public class Business_Order_List_Stay_Completed_Fragment_ViewBinding implements Unbinder {
  private Business_Order_List_Stay_Completed_Fragment target;

  public Business_Order_List_Stay_Completed_Fragment_ViewBinding(
      Business_Order_List_Stay_Completed_Fragment target, View source) {
    this.target = target;

    target.List_Whole = Utils.findRequiredViewAsType(source, R.id.List_Whole, "field 'List_Whole'", ListViewForScrollView.class);
    target.Notice_Square_SmartRefresh = Utils.findRequiredViewAsType(source, R.id.Notice_Square_SmartRefresh, "field 'Notice_Square_SmartRefresh'", SmartRefreshView.class);
  }

  @Override
  public void unbind() {
    Business_Order_List_Stay_Completed_Fragment target = this.target;
    // A second unbind ends here with an exception because target was already set to null by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.List_Whole = null;
    target.Notice_Square_SmartRefresh = null;
  }
}
