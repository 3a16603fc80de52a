/*
 * Wires the fragment's two annotated view fields. The constructor finds each view by id under
 * source and casts it, and Utils.findRequiredViewAsType fails with the quoted field name if a view
 * is absent or has another type. unbind sets both fields back to null.
 */
package com.syvavel.business_buyer_module.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.syvavel.buyer_module.R;

public class Business_Activity_Application_Fragment_ViewBinding implements Unbinder {
    private Business_Activity_Application_Fragment target;

    public Business_Activity_Application_Fragment_ViewBinding(Business_Activity_Application_Fragment target,
            View source) {
        this.target = target;

        target.Table_Announcement2 = Utils.findRequiredViewAsType(source, R.id.Table_Announcement, "field 'Table_Announcement2'", TabLayout.class);
        target.ViewPager_Announcement2 = Utils.findRequiredViewAsType(source, R.id.ViewPager_Announcement, "field 'ViewPager_Announcement2'", ViewPager.class);
    }

    @Override
    public void unbind() {
        Business_Activity_Application_Fragment target = this.target;
        // Unbinding twice throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.Table_Announcement2 = null;
        target.ViewPager_Announcement2 = null;
    }
}
