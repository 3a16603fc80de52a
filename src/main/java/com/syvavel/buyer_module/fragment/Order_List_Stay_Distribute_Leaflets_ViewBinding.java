/*
 * Looks up the fragment's order list and refresh view in an inflated layout, stores them in the
 * fragment's fields, and clears those fields again on unbind.
 */
package com.syvavel.buyer_module.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cxh.smart_refreshview.SmartRefreshView;
import com.syvavel.buyer_module.R;
import com.syvavel.buyer_module.widget.ListViewForScrollView;

public class Order_List_Stay_Distribute_Leaflets_ViewBinding implements Unbinder {
  private Order_List_Stay_Distribute_Leaflets target;

  /**
   * Each lookup finds the view by id and casts it; ButterKnife's helper throws if the view is
   * missing or of another type, naming the field in the message.
   */
  public Order_List_Stay_Distribute_Leaflets_ViewBinding(Order_List_Stay_Distribute_Leaflets target,
      View source) {
    this.target = target;

    target.List_Whole = Utils.findRequiredViewAsType(source, R.id.List_Whole, "field 'List_Whole'", ListViewForScrollView.class);
    target.Notice_Square_SmartRefresh = Utils.findRequiredViewAsType(source, R.id.Notice_Square_SmartRefresh, "field 'Notice_Square_SmartRefresh'", SmartRefreshView.class);
  }

  @Override
  public void unbind() {
    Order_List_Stay_Distribute_Leaflets target = this.target;
    // A second unbind throws here because the first one nulls target before clearing the view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.List_Whole = null;
    target.Notice_Square_SmartRefresh = null;
  }
}
