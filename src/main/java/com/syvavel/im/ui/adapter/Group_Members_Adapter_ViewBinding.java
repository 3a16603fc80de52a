/*
 * Binds the Recycler_Group_Chat field of a Group_Members_Adapter to the RecyclerView found in the
 * given source view, and clears that field on unbind.
 */
package com.syvavel.im.ui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvavel.im.R;

public class Group_Members_Adapter_ViewBinding implements Unbinder {
  private Group_Members_Adapter target;

  @UiThread
  public Group_Members_Adapter_ViewBinding(Group_Members_Adapter target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RecyclerView.
    target.Recycler_Group_Chat = Utils.findRequiredViewAsType(source, R.id.Recycler_Group_Chat, "field 'Recycler_Group_Chat'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Group_Members_Adapter target = this.target;
    // A second unbind throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Recycler_Group_Chat = null;
  }
}
