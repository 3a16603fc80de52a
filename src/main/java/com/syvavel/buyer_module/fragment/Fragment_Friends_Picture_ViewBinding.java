/*
 * Wires the RecyclerView field of Fragment_Friends_Picture to the view with id Recycler_Photo_Wall
 * under the given root, checking its type, and sets the field back to null on unbind.
 */
package com.syvavel.buyer_module.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvavel.buyer_module.R;

public class Fragment_Friends_Picture_ViewBinding implements Unbinder {
  private Fragment_Friends_Picture target;

  public Fragment_Friends_Picture_ViewBinding(Fragment_Friends_Picture target, View source) {
    this.target = target;

    target.Recycler_Photo_Wall = Utils.findRequiredViewAsType(source, R.id.Recycler_Photo_Wall, "field 'Recycler_Photo_Wall'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Fragment_Friends_Picture target = this.target;
    // A second unbind throws because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Recycler_Photo_Wall = null;
  }
}
