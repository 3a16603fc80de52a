/*
 * Base for screens that set the subclass's layout, bind its views with ButterKnife and then call
 * init. This order lets init use the bound views.
 */
package com.syvavel.buyer_module.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentResourseId());
        ButterKnife.bind(this);
        init();
    }

    protected abstract int getContentResourseId();

    protected abstract void init();
}
