/*
 * Supplies the activity_bond layout to BaseActivity; init performs no setup.
 */
package com.syvavel.buyer_module.ui.activity;

import com.syvavel.buyer_module.R;

public class Bond_Activity extends BaseActivity {
    @Override
    protected void init() {

    }

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_bond;
    }
}
