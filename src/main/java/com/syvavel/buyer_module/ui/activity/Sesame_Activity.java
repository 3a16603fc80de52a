/*
 * Shows the activity_sesame layout and does nothing more, since init is empty.
 */
package com.syvavel.buyer_module.ui.activity;

import com.syvavel.buyer_module.R;

public class Sesame_Activity extends BaseActivity {
    @Override
    protected int getContentResourseId() {
        return R.layout.activity_sesame;
    }

    @Override
    protected void init() {

    }
}
