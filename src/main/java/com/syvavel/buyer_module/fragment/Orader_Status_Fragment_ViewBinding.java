/*
 * Binds Orader_Status_Fragment's tab bar and pager from source, throwing IllegalStateException if
 * either id is missing or has the wrong type; unbind nulls both fields.
 */
package com.syvavel.buyer_module.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.syvavel.buyer_module.R;

public class Orader_Status_Fragment_ViewBinding implements Unbinder {
  private Orader_Status_Fragment target;

  public Orader_Status_Fragment_ViewBinding(Orader_Status_Fragment target, View source) {
    this.target = target;

    target.Table_Announcement2 = Utils.findRequiredViewAsType(source, R.id.Table_Announcement, "field 'Table_Announcement2'", TabLayout.class);
    target.ViewPager_Announcement2 = Utils.findRequiredViewAsType(source, R.id.ViewPager_Announcement, "field 'ViewPager_Announcement2'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // Nulling target before clearing the fields is what makes a second unbind fail with
    // IllegalStateException.
    Orader_Status_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Table_Announcement2 = null;
    target.ViewPager_Announcement2 = null;
  }
}
