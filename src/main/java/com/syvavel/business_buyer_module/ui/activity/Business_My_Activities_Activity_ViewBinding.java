/*
 * Connects the tab layout, view pager and id text view of the activities screen to their layout
 * views, and sets them back to null on unbind. Every lookup is required, so a layout without one
 * of these ids fails as soon as binding runs.
 */
package com.syvavel.business_buyer_module.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.syvavel.buyer_module.R;

public class Business_My_Activities_Activity_ViewBinding implements Unbinder {
  private Business_My_Activities_Activity target;

  public Business_My_Activities_Activity_ViewBinding(Business_My_Activities_Activity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public Business_My_Activities_Activity_ViewBinding(Business_My_Activities_Activity target, View source) {
    this.target = target;

    // All three ids are read from the buyer_module R class.
    target.Table_Announcement2 = Utils.findRequiredViewAsType(source, R.id.Table_Announcement2, "field 'Table_Announcement2'", TabLayout.class);
    target.ViewPager_Announcement2 = Utils.findRequiredViewAsType(source, R.id.ViewPager_Announcement2, "field 'ViewPager_Announcement2'", ViewPager.class);
    target.Text_Id = Utils.findRequiredViewAsType(source, R.id.Text_Id, "field 'Text_Id'", TextView.class);
  }

  @Override
  public void unbind() {
    Business_My_Activities_Activity target = this.target;
    // Unbinding twice is an error, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Table_Announcement2 = null;
    target.ViewPager_Announcement2 = null;
    target.Text_Id = null;
  }
}
