/*
 * Screen that only inflates the feedback layout; init adds no behavior.
 */
package com.syvavel.buyer_module.ui.activity;

import com.syvavel.buyer_module.R;

public class Feedback_Activity extends BaseActivity {

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void init() {

    }
}
