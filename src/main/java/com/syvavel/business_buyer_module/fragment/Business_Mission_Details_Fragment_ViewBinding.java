/*
 * Butter Knife binding for Business_Mission_Details_Fragment. The constructor assigns List_Whole
 * and Notice_Square_SmartRefresh from source by id, failing if either is missing or mistyped.
 * unbind resets both fields to null.
 */
package com.syvavel.business_buyer_module.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cxh.smart_refreshview.SmartRefreshView;
import com.syvavel.buyer_module.R;

public class Business_Mission_Details_Fragment_ViewBinding implements Unbinder {
  private Business_Mission_Details_Fragment target;

  public Business_Mission_Details_Fragment_ViewBinding(Business_Mission_Details_Fragment target,
      View source) {
    this.target = target;

    target.List_Whole = Utils.findRequiredViewAsType(source, R.id.List_Whole, "field 'List_Whole'", ListView.class);
    target.Notice_Square_SmartRefresh = Utils.findRequiredViewAsType(source, R.id.Notice_Square_SmartRefresh, "field 'Notice_Square_SmartRefresh'", SmartRefreshView.class);
  }

  @Override
  public void unbind() {
    Business_Mission_Details_Fragment target = this.target;
    // The first unbind nulls target, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.List_Whole = null;
    target.Notice_Square_SmartRefresh = null;
  }
}
