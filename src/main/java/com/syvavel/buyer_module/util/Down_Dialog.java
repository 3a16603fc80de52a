/*
 * A dialog built on down_dialog. Because the layout is set in the constructor, Text_down_Name can
 * fill in the message right after construction.
 */
package com.syvavel.buyer_module.util;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.syvavel.buyer_module.R;

/** A message with cancel (on_) and confirm (ok_); the callers set what each does. */
public class Down_Dialog extends Dialog {

    public Down_Dialog(Context context) {
        super(context);
        setContentView(R.layout.down_dialog);
    }

    public void Text_down_Name(String msg) {
        ((TextView) findViewById(R.id.Text_down_Name)).setText(msg);
    }
}
