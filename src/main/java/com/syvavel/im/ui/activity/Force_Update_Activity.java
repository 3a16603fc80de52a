/*
 * Shows the version and download address passed as extras, and opens that address in a viewer on
 * Download. The is_force flag is read once in init. It both hides Cancel and makes back do
 * nothing, so a forced update offers no way out of this screen.
 */
package com.syvavel.im.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.syvavel.im.R;

//版本更新：新版本号和下载地址；强制更新（is_force 为 "1"）不能回到应用
public class Force_Update_Activity extends BaseActivity {

    private boolean is_force;

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_force_update;
    }

    @Override
    protected void init() {
        String download = getIntent().getStringExtra("download");
        // Only the exact string "1" forces; a missing extra or any other value leaves it false.
        is_force = "1".equals(getIntent().getStringExtra("is_force"));
        ((TextView) findViewById(R.id.Text_Version)).setText("发现新版本 " + getIntent().getStringExtra("Version"));
        ((TextView) findViewById(R.id.Text_Download)).setText(download);
        findViewById(R.id.Button_Download).setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(download))));
        View Button_Cancel = findViewById(R.id.Button_Cancel);
        Button_Cancel.setVisibility(is_force ? View.GONE : View.VISIBLE);
        Button_Cancel.setOnClickListener(v -> finish());
    }

    @Override
    public void onBackPressed() {
        if (!is_force) {
            super.onBackPressed();
        }
    }
}
