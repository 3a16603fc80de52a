/*
 * Binds the task list activity's ListView and refresh view by id under a root view, and nulls both
 * fields on unbind. findRequiredViewAsType throws if either id is absent. A second unbind throws
 * because target has already been cleared.
 */
package com.syvavel.business_buyer_module.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cxh.smart_refreshview.SmartRefreshView;
import com.syvavel.buyer_module.R;

public class Mine_Task_List_Activity_ViewBinding implements Unbinder {
  private Mine_Task_List_Activity target;

  public Mine_Task_List_Activity_ViewBinding(Mine_Task_List_Activity target) {
    // Uses the decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public Mine_Task_List_Activity_ViewBinding(Mine_Task_List_Activity target, View source) {
    this.target = target;

    target.List_Whole = Utils.findRequiredViewAsType(source, R.id.List_Whole, "field 'List_Whole'", ListView.class);
    target.Notice_Square_SmartRefresh = Utils.findRequiredViewAsType(source, R.id.Notice_Square_SmartRefresh, "field 'Notice_Square_SmartRefresh'", SmartRefreshView.class);
  }

  @Override
  public void unbind() {
    Mine_Task_List_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.List_Whole = null;
    target.Notice_Square_SmartRefresh = null;
  }
}
