/*
 * Fills the fragment's two view fields from an inflated layout and nulls them again on unbind;
 * each instance serves one bind and one unbind.
 */
package com.syvavel.buyer_module.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cxh.smart_refreshview.SmartRefreshView;
import com.syvavel.buyer_module.R;
import com.syvavel.buyer_module.widget.ListViewForScrollView;

public class Order_List_Stay_Receiving_Goods_Fragment_ViewBinding implements Unbinder {
  private Order_List_Stay_Receiving_Goods_Fragment target;

  public Order_List_Stay_Receiving_Goods_Fragment_ViewBinding(
      Order_List_Stay_Receiving_Goods_Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view has that id or it is not of the given type, so the
    // layout must hold both.
    target.List_Whole = Utils.findRequiredViewAsType(source, R.id.List_Whole, "field 'List_Whole'", ListViewForScrollView.class);
    target.Notice_Square_SmartRefresh = Utils.findRequiredViewAsType(source, R.id.Notice_Square_SmartRefresh, "field 'Notice_Square_SmartRefresh'", SmartRefreshView.class);
  }

  @Override
  public void unbind() {
    Order_List_Stay_Receiving_Goods_Fragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.List_Whole = null;
    target.Notice_Square_SmartRefresh = null;
  }
}
