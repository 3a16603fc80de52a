/*
 * An ImageView whose setImageURL may be called from any thread. The Glide load is posted to the
 * main thread, and a failed load shows tu2.
 */
package com.syvavel.buyer_module.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.syvavel.buyer_module.R;

/** An ImageView that loads a picture from an address; callable from any thread. */
public class MyImageView extends AppCompatImageView {

    public MyImageView(Context context) {
        super(context);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageURL(final String url) {
        // Glide's into must run on the main thread, so the load is posted there whatever thread
        // the caller is on.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The application context keeps the load from being tied to one activity's
                // lifecycle.
                Glide.with(getContext().getApplicationContext()).load(url).error(R.drawable.tu2).into(MyImageView.this);
            }
        });
    }
}
