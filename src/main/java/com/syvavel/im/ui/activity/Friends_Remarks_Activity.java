/*
 * Screen with no setup of its own that only shows the friend chat layout.
 */
package com.syvavel.im.ui.activity;

import com.syvavel.im.R;

public class Friends_Remarks_Activity extends BaseActivity {
    @Override
    protected int getContentResourseId() {
        return R.layout.activity_friend_chat;
    }

    @Override
    protected void init() {

    }
}
