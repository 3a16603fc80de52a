/*
 * Assigns Announcement_Hall_Fragment's TabLayout and ViewPager fields from the inflated view and
 * nulls them on unbind. Each lookup is required: a missing view or a view of another type raises
 * an exception that names the field.
 */
package com.syvavel.buyer_module.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.syvavel.buyer_module.R;

public class Announcement_Hall_Fragment_ViewBinding implements Unbinder {
  private Announcement_Hall_Fragment target;

  public Announcement_Hall_Fragment_ViewBinding(Announcement_Hall_Fragment target, View source) {
    this.target = target;

    target.Table_Announcement = Utils.findRequiredViewAsType(source, R.id.Table_Announcement, "field 'Table_Announcement'", TabLayout.class);
    target.ViewPager_Announcement = Utils.findRequiredViewAsType(source, R.id.ViewPager_Announcement, "field 'ViewPager_Announcement'", ViewPager.class);
  }

  @Override
  public void unbind() {
    Announcement_Hall_Fragment target = this.target;
    // Guards against a second unbind: target is cleared on the first call, so a repeated call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Table_Announcement = null;
    target.ViewPager_Announcement = null;
  }
}
