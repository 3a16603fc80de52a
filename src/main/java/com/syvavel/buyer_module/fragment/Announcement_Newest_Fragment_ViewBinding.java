/*
 * Sets Announcement_Newest_Fragment's RecyclerView field from the inflated view and clears it on
 * unbind. The lookup is required: a missing view or one that is not a RecyclerView raises an
 * exception naming the field.
 */
package com.syvavel.buyer_module.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvavel.buyer_module.R;

public class Announcement_Newest_Fragment_ViewBinding implements Unbinder {
  private Announcement_Newest_Fragment target;

  public Announcement_Newest_Fragment_ViewBinding(Announcement_Newest_Fragment target,
      View source) {
    this.target = target;

    target.Recycler_Square = Utils.findRequiredViewAsType(source, R.id.Recycler_Square, "field 'Recycler_Square'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Announcement_Newest_Fragment target = this.target;
    // Only the first unbind succeeds; target is nulled, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Recycler_Square = null;
  }
}
