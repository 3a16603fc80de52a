/*
 * Fills Activity_Application_Fragment's tab strip and pager fields from its inflated view and
 * clears them on unbind. The constructor looks each id up under source and casts it, failing with
 * an exception that names the field if the view is missing or has another type.
 */
package com.syvavel.buyer_module.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.syvavel.buyer_module.R;

public class Activity_Application_Fragment_ViewBinding implements Unbinder {
  private Activity_Application_Fragment target;

  public Activity_Application_Fragment_ViewBinding(Activity_Application_Fragment target, View source) {
    this.target = target;

    target.Table_Announcement2 = Utils.findRequiredViewAsType(source, R.id.Table_Announcement, "field 'Table_Announcement2'", TabLayout.class);
    target.ViewPager_Announcement2 = Utils.findRequiredViewAsType(source, R.id.ViewPager_Announcement, "field 'ViewPager_Announcement2'", ViewPager.class);
  }

  @Override
  public void unbind() {
    Activity_Application_Fragment target = this.target;
    // Works only once: the first call drops the target, so a second call throws instead of
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Table_Announcement2 = null;
    target.ViewPager_Announcement2 = null;
  }
}
