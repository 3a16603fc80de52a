/*
 * Assigns the fragment's ListView and SmartRefreshView fields by looking them up by id under
 * source. It fails with the quoted field name if a view is absent or has another type; unbind sets
 * both fields to null so the fragment releases the views.
 */
package com.syvavel.business_buyer_module.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cxh.smart_refreshview.SmartRefreshView;
import com.syvavel.buyer_module.R;

public class Business_Mission_Apply_In_Fragment_ViewBinding implements Unbinder {
    private Business_Mission_Apply_In_Fragment target;

    public Business_Mission_Apply_In_Fragment_ViewBinding(Business_Mission_Apply_In_Fragment target, View source) {
        this.target = target;

        target.List_Whole = Utils.findRequiredViewAsType(source, R.id.List_Whole, "field 'List_Whole'", ListView.class);
        target.Notice_Square_SmartRefresh = Utils.findRequiredViewAsType(source, R.id.Notice_Square_SmartRefresh, "field 'Notice_Square_SmartRefresh'", SmartRefreshView.class);
    }

    @Override
    public void unbind() {
        Business_Mission_Apply_In_Fragment target = this.target;
        // A repeated unbind throws, since the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.List_Whole = null;
        target.Notice_Square_SmartRefresh = null;
    }
}
