/*
 * Activity that shows the activity_modify_information layout through BaseActivity and adds no
 * setup in init.
 */
package com.syvavel.im.ui.activity;

import com.syvavel.im.R;

public class Login_Mode_Activity extends BaseActivity {
    @Override
    protected void init() {

    }

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_modify_information;
    }
}
