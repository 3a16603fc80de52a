/*
 * Binds the tab bar and pager of Business_Orader_Status_Fragment from the inflated layout, failing
 * at once if either id is absent. unbind clears both fields; no click listeners are set, so there
 * is nothing else to undo.
 */
package com.syvavel.business_buyer_module.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.syvavel.buyer_module.R;

public class Business_Orader_Status_Fragment_ViewBinding implements Unbinder {
  private Business_Orader_Status_Fragment target;

  public Business_Orader_Status_Fragment_ViewBinding(Business_Orader_Status_Fragment target,
      View source) {
    this.target = target;

    target.Table_Announcement2 = Utils.findRequiredViewAsType(source, R.id.Table_Announcement, "field 'Table_Announcement2'", TabLayout.class);
    target.ViewPager_Announcement2 = Utils.findRequiredViewAsType(source, R.id.ViewPager_Announcement, "field 'ViewPager_Announcement2'", ViewPager.class);
  }

  @Override
  public void unbind() {
    Business_Orader_Status_Fragment target = this.target;
    // Guards against a second unbind, which would otherwise clear fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Table_Announcement2 = null;
    target.ViewPager_Announcement2 = null;
  }
}
