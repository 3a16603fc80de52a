/*
 * Inflates the help-center layout and opens Common_Problem_Activity when the Linear_Common_Problem
 * view is clicked; init does nothing else.
 */
package com.syvavel.buyer_module.ui.activity;

import android.content.Intent;

import butterknife.OnClick;

import com.syvavel.buyer_module.R;
import com.syvavel.buyer_module.R2;

public class Help_Center_Activity extends BaseActivity {
    @Override
    protected int getContentResourseId() {
        return R.layout.activity_help_center;
    }

    @Override
    protected void init() {

    }

    /**
     * Called through the debounced listener set in Help_Center_Activity_ViewBinding, so rapid
     * double taps start the screen once.
     */
    @OnClick(R2.id.Linear_Common_Problem)
    public void Linear_Common_Problem(){
        startActivity(new Intent(this,Common_Problem_Activity.class));
    }
}
