/*
 * Supplies the activity_business_publish_task layout to BaseActivity and leaves the init hook
 * empty, so it does no setup of its own.
 */
package com.syvavel.business_buyer_module.ui.activity;

import com.syvavel.business_buyer_module.R;
import com.syvavel.buyer_module.ui.activity.BaseActivity;

public class Business_Publish_Task_Activity extends BaseActivity {
    @Override
    protected void init() {

    }

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_business_publish_task;
    }
}
