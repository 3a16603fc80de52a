/*
 * Looks up the fragment's RecyclerView by id under source and assigns it to Recycler_Rate_Img. It
 * fails with the quoted field name if the view is absent or is not a RecyclerView; unbind clears
 * the field.
 */
package com.syvavel.business_buyer_module.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvavel.business_buyer_module.R;

public class Business_Evaluate_Screenshot_Fragment_ViewBinding implements Unbinder {
    private Business_Evaluate_Screenshot_Fragment target;

    public Business_Evaluate_Screenshot_Fragment_ViewBinding(Business_Evaluate_Screenshot_Fragment target,
            View source) {
        this.target = target;

        target.Recycler_Rate_Img = Utils.findRequiredViewAsType(source, R.id.Recycler_Rate_Img, "field 'Recycler_Rate_Img'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        Business_Evaluate_Screenshot_Fragment target = this.target;
        // A second unbind throws, since the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.Recycler_Rate_Img = null;
    }
}
