/*
 * Fills the fragment's list and refresh view fields by looking up their ids in the given root
 * view, and sets them back to null on unbind. Because target is cleared, a second unbind throws
 * IllegalStateException.
 */
package com.syvavel.buyer_module.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cxh.smart_refreshview.SmartRefreshView;
import com.syvavel.buyer_module.R;
import com.syvavel.buyer_module.widget.ListViewForScrollView;

public class Order_List_Stay_Completed_Fragment_ViewBinding implements Unbinder {
  private Order_List_Stay_Completed_Fragment target;

  public Order_List_Stay_Completed_Fragment_ViewBinding(Order_List_Stay_Completed_Fragment target,
      View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view is not a ListViewForScrollView.
    target.List_Whole = Utils.findRequiredViewAsType(source, R.id.List_Whole, "field 'List_Whole'", ListViewForScrollView.class);
    target.Notice_Square_SmartRefresh = Utils.findRequiredViewAsType(source, R.id.Notice_Square_SmartRefresh, "field 'Notice_Square_SmartRefresh'", SmartRefreshView.class);
  }

  @Override
  public void unbind() {
    Order_List_Stay_Completed_Fragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.List_Whole = null;
    target.Notice_Square_SmartRefresh = null;
  }
}
