// Stand-in for the zxing camera scanner screen: there is no camera here, so it only shows that it is the scanner.
package com.zxing.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setText("扫一扫：没有可用的相机");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.BLACK);
        // Closes with no result (RESULT_CANCELED); the real scanner returns the scanned text.
        view.setOnClickListener(v -> finish());
        setContentView(view);
    }
}
