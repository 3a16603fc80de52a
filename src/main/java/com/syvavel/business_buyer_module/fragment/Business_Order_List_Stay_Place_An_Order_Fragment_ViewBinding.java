/*
 * Binds the fragment's list view and refresh view from an inflated layout, then lets them go. The
 * constructor looks up both ids in source and writes them into the target's fields. unbind must
 * follow it exactly once, because it nulls those fields and a second call throws
 * IllegalStateException.
 */
package com.syvavel.business_buyer_module.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cxh.smart_refreshview.SmartRefreshView;
import com.syvavel.buyer_module.R;
import com.syvavel.buyer_module.widget.ListViewForScrollView;

public class Business_Order_List_Stay_Place_An_Order_Fragment_ViewBinding implements Unbinder {
  private Business_Order_List_Stay_Place_An_Order_Fragment target;

  public Business_Order_List_Stay_Place_An_Order_Fragment_ViewBinding(
      Business_Order_List_Stay_Place_An_Order_Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, when the id is missing from
    // source or holds a view of another type.
    target.List_Whole = Utils.findRequiredViewAsType(source, R.id.List_Whole, "field 'List_Whole'", ListViewForScrollView.class);
    target.Notice_Square_SmartRefresh = Utils.findRequiredViewAsType(source, R.id.Notice_Square_SmartRefresh, "field 'Notice_Square_SmartRefresh'", SmartRefreshView.class);
  }

  @Override
  public void unbind() {
    Business_Order_List_Stay_Place_An_Order_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.List_Whole = null;
    target.Notice_Square_SmartRefresh = null;
  }
}
