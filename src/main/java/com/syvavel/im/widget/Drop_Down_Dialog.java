/*
 * Shows the plus-menu layout as a dialog pinned to the window's top end corner; callers reach its
 * items by id.
 */
package com.syvavel.im.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;

import com.syvavel.im.R;

/** The plus menu: start a group chat, add friends, scan. */
public class Drop_Down_Dialog extends Dialog {

    public Drop_Down_Dialog(Context context) {
        super(context);
        setContentView(R.layout.drop_down_dialog);
        // END follows the layout direction, so this is the top right in left-to-right locales.
        getWindow().setGravity(Gravity.TOP | Gravity.END);
    }
}
