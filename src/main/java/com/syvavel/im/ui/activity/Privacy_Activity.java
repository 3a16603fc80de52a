/*
 * Shows the privacy policy page bundled in the app's assets in a WebView; tapping the close image
 * finishes the screen.
 */
package com.syvavel.im.ui.activity;

import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvavel.im.R;

//隐私政策：显示随应用一起发布的页面
public class Privacy_Activity extends BaseActivity {

    @BindView(R.id.Web_Privacy)
    WebView Web_Privacy;

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void init() {
        Web_Privacy.loadUrl("file:///android_asset/privacy.html");
    }

    @OnClick(R.id.Image_Sign_Out)
    public void Image_Sign_Out() {
        finish();
    }
}
