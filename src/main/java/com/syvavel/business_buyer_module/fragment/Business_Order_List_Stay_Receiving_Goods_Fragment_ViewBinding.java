/*
 * Binds the fragment's list view and refresh view from an inflated layout and releases them again.
 * The constructor fills the target's two fields from source. unbind nulls them and drops the
 * target, so it works once after construction and throws IllegalStateException on any later call.
 */
package com.syvavel.business_buyer_module.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cxh.smart_refreshview.SmartRefreshView;
import com.syvavel.buyer_module.R;
import com.syvavel.buyer_module.widget.ListViewForScrollView;

public class Business_Order_List_Stay_Receiving_Goods_Fragment_ViewBinding implements Unbinder {
  private Business_Order_List_Stay_Receiving_Goods_Fragment target;

  public Business_Order_List_Stay_Receiving_Goods_Fragment_ViewBinding(
      Business_Order_List_Stay_Receiving_Goods_Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent from source or the view
    // has a different type.
    target.List_Whole = Utils.findRequiredViewAsType(source, R.id.List_Whole, "field 'List_Whole'", ListViewForScrollView.class);
    target.Notice_Square_SmartRefresh = Utils.findRequiredViewAsType(source, R.id.Notice_Square_SmartRefresh, "field 'Notice_Square_SmartRefresh'", SmartRefreshView.class);
  }

  @Override
  public void unbind() {
    Business_Order_List_Stay_Receiving_Goods_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.List_Whole = null;
    target.Notice_Square_SmartRefresh = null;
  }
}
