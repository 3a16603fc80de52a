/*
 * Connects Business_Preselection_Image_Fragment to its inflated view. The constructor looks up
 * Recycler_Mine_Buyer_Show2 in source as a RecyclerView and stores it in the fragment's field, and
 * unbind clears that field.
 */
package com.syvavel.business_buyer_module.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvavel.business_buyer_module.R;

public class Business_Preselection_Image_Fragment_ViewBinding implements Unbinder {
  private Business_Preselection_Image_Fragment target;

  public Business_Preselection_Image_Fragment_ViewBinding(
      Business_Preselection_Image_Fragment target, View source) {
    this.target = target;

    target.Recycler_Mine_Buyer_Show2 = Utils.findRequiredViewAsType(source, R.id.Recycler_Mine_Buyer_Show2, "field 'Recycler_Mine_Buyer_Show2'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Business_Preselection_Image_Fragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Recycler_Mine_Buyer_Show2 = null;
  }
}
