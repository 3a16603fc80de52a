/*
 * Binds My_Activities_Activity's tab layout, pager and id label to views of its layout, failing at
 * once if an id is missing or has another type. unbind clears them again and throws if it is
 * called a second time.
 */
package com.syvavel.buyer_module.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.syvavel.buyer_module.R;

public class My_Activities_Activity_ViewBinding implements Unbinder {
  private My_Activities_Activity target;

  public My_Activities_Activity_ViewBinding(My_Activities_Activity target) {
    // Uses the window's decor view as the root, so the ids are found anywhere in the activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public My_Activities_Activity_ViewBinding(My_Activities_Activity target, View source) {
    this.target = target;

    target.Table_Announcement2 = Utils.findRequiredViewAsType(source, R.id.Table_Announcement2, "field 'Table_Announcement2'", TabLayout.class);
    target.ViewPager_Announcement2 = Utils.findRequiredViewAsType(source, R.id.ViewPager_Announcement2, "field 'ViewPager_Announcement2'", ViewPager.class);
    target.Text_Id = Utils.findRequiredViewAsType(source, R.id.Text_Id, "field 'Text_Id'", TextView.class);
  }

  @Override
  public void unbind() {
    My_Activities_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Table_Announcement2 = null;
    target.ViewPager_Announcement2 = null;
    target.Text_Id = null;
  }
}
