/*
 * Shows the activity_personal_certification layout and opens Sesame_Activity when Linear_Sesame is
 * tapped. init() does no setup.
 */
package com.syvavel.buyer_module.ui.activity;

import android.content.Intent;

import butterknife.OnClick;

import com.syvavel.buyer_module.R;

public class Personal_Certification_Activity extends BaseActivity {

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_personal_certification;
    }

    @Override
    protected void init() {

    }

    @OnClick({R.id.Linear_Sesame})
    public void Linear_Sesame() {
        startActivity(new Intent(this, Sesame_Activity.class));
    }
}
