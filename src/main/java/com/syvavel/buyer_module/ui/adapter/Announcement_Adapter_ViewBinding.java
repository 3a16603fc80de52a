/*
 * Binds the Recycler_Announcement field of an Announcement_Adapter to the RecyclerView with that
 * id under the given root view. unbind() clears the field. Only a two-argument constructor exists,
 * so the caller must supply the root.
 */
package com.syvavel.buyer_module.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvavel.buyer_module.R;

public class Announcement_Adapter_ViewBinding implements Unbinder {
  private Announcement_Adapter target;

  public Announcement_Adapter_ViewBinding(Announcement_Adapter target, View source) {
    this.target = target;

    // Throws if the id is absent under source or is not a RecyclerView.
    target.Recycler_Announcement = Utils.findRequiredViewAsType(source, R.id.Recycler_Announcement, "field 'Recycler_Announcement'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Announcement_Adapter target = this.target;
    // After the first unbind() target is null, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Recycler_Announcement = null;
  }
}
