/*
 * Connects the fragment's list view and refresh view fields to views found by id under a given
 * root, and sets both fields back to null on unbind.
 */
package com.syvavel.business_buyer_module.fragment;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cxh.smart_refreshview.SmartRefreshView;
import com.syvavel.buyer_module.R;

public class Business_Mission_Invitation_Fail_Fragment_ViewBinding implements Unbinder {
  private Business_Mission_Invitation_Fail_Fragment target;

  @UiThread
  public Business_Mission_Invitation_Fail_Fragment_ViewBinding(
      Business_Mission_Invitation_Fail_Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, so the
    // layout must contain both ids.
    target.List_Whole = Utils.findRequiredViewAsType(source, R.id.List_Whole, "field 'List_Whole'", ListView.class);
    target.Notice_Square_SmartRefresh = Utils.findRequiredViewAsType(source, R.id.Notice_Square_SmartRefresh, "field 'Notice_Square_SmartRefresh'", SmartRefreshView.class);
  }

  @Override
  public void unbind() {
    Business_Mission_Invitation_Fail_Fragment target = this.target;
    // target is set to null on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.List_Whole = null;
    target.Notice_Square_SmartRefresh = null;
  }
}
