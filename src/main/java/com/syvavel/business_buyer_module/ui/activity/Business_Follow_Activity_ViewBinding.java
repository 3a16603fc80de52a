/*
 * Connects the activity's two annotated view fields to views found by id in its layout, and clears
 * them again on unbind. Each view is required, so a missing id fails at bind time instead of
 * leaving a field null.
 */
package com.syvavel.business_buyer_module.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cxh.smart_refreshview.SmartRefreshView;
import com.syvavel.business_buyer_module.R;

public class Business_Follow_Activity_ViewBinding implements Unbinder {
  private Business_Follow_Activity target;

  /**
   * Searches the activity's whole window by using its decor view as the root.
   */
  public Business_Follow_Activity_ViewBinding(Business_Follow_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Business_Follow_Activity_ViewBinding(Business_Follow_Activity target, View source) {
    this.target = target;

    target.List_Follow = Utils.findRequiredViewAsType(source, R.id.List_Follow, "field 'List_Follow'", ListView.class);
    // The refresh view's id comes from the buyer_module resources, not this module's R.
    target.Home_SmartRefresh = Utils.findRequiredViewAsType(source, com.syvavel.buyer_module.R.id.Home_SmartRefresh, "field 'Home_SmartRefresh'", SmartRefreshView.class);
  }

  @Override
  public void unbind() {
    Business_Follow_Activity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.List_Follow = null;
    target.Home_SmartRefresh = null;
  }
}
