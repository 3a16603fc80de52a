/*
 * Connects Friend_Group_Details_Activity's Recycler_Group_Chat field to the RecyclerView with that
 * id under a root view, and clears the field again on unbind.
 */
package com.syvavel.im.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvavel.im.R;

public class Friend_Group_Details_Activity_ViewBinding implements Unbinder {
  private Friend_Group_Details_Activity target;

  @UiThread
  public Friend_Group_Details_Activity_ViewBinding(Friend_Group_Details_Activity target) {
    // Uses the window's decor view as the search root, so the whole activity hierarchy is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Friend_Group_Details_Activity_ViewBinding(Friend_Group_Details_Activity target,
      View source) {
    this.target = target;

    // Throws if the id is absent or is not a RecyclerView, instead of leaving the field null.
    target.Recycler_Group_Chat = Utils.findRequiredViewAsType(source, R.id.Recycler_Group_Chat, "field 'Recycler_Group_Chat'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Friend_Group_Details_Activity target = this.target;
    // target doubles as the bound flag, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Recycler_Group_Chat = null;
  }
}
