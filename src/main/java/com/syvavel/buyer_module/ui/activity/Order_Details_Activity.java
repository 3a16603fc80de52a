/*
 * Shows the order details layout, does no setup in init, and closes the screen when the sign-out
 * image is tapped.
 */
package com.syvavel.buyer_module.ui.activity;

import butterknife.OnClick;

import com.syvavel.buyer_module.R;
import com.syvavel.buyer_module.R2;

public class Order_Details_Activity extends BaseActivity {
    @Override
    protected int getContentResourseId() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void init() {

    }

    @OnClick(R2.id.Image_Sign_Out)
    public void Image_Sign_Out() {
        finish();
    }
}
