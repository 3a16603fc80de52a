/*
 * Binds the fragment's list and refresh views. The constructor finds both views in the inflated
 * layout and stores them in the fragment's fields, and unbind releases them.
 */
package com.syvavel.buyer_module.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cxh.smart_refreshview.SmartRefreshView;
import com.syvavel.buyer_module.R;

public class Announcement_SendShotList_Fragment_ViewBinding implements Unbinder {
  private Announcement_SendShotList_Fragment target;

  public Announcement_SendShotList_Fragment_ViewBinding(Announcement_SendShotList_Fragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type.
    target.Recycler_Square = Utils.findRequiredViewAsType(source, R.id.Recycler_Square, "field 'Recycler_Square'", RecyclerView.class);
    target.Notice_Square_SmartRefresh = Utils.findRequiredViewAsType(source, R.id.Notice_Square_SmartRefresh, "field 'Notice_Square_SmartRefresh'", SmartRefreshView.class);
  }

  @Override
  public void unbind() {
    Announcement_SendShotList_Fragment target = this.target;
    // unbind works once: target is nulled here, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Recycler_Square = null;
    target.Notice_Square_SmartRefresh = null;
  }
}
