/*
 * Assigns the fragment's list view and refresh view from its inflated layout, and clears them
 * again through ButterKnife's Unbinder contract. The constructor looks up each view by id, and the
 * lookup throws if a view is missing or has another type. unbind clears the same two fields.
 */
package com.syvavel.business_buyer_module.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cxh.smart_refreshview.SmartRefreshView;
import com.syvavel.buyer_module.R;
import com.syvavel.buyer_module.widget.ListViewForScrollView;

public class Business_Order_List_Stay_Distribute_Leaflets_Fragment_ViewBinding implements Unbinder {
  private Business_Order_List_Stay_Distribute_Leaflets_Fragment target;

  public Business_Order_List_Stay_Distribute_Leaflets_Fragment_ViewBinding(
      Business_Order_List_Stay_Distribute_Leaflets_Fragment target, View source) {
    this.target = target;

    target.List_Whole = Utils.findRequiredViewAsType(source, R.id.List_Whole, "field 'List_Whole'", ListViewForScrollView.class);
    target.Notice_Square_SmartRefresh = Utils.findRequiredViewAsType(source, R.id.Notice_Square_SmartRefresh, "field 'Notice_Square_SmartRefresh'", SmartRefreshView.class);
  }

  @Override
  public void unbind() {
    Business_Order_List_Stay_Distribute_Leaflets_Fragment target = this.target;
    // A second unbind finds target already null and throws, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.List_Whole = null;
    target.Notice_Square_SmartRefresh = null;
  }
}
