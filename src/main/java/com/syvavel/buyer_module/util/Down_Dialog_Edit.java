/*
 * A dialog built on down_dialog_edit; the layout is set in the constructor, so callers can look up
 * its views straight away.
 */
package com.syvavel.buyer_module.util;

import android.app.Dialog;
import android.content.Context;

import com.syvavel.buyer_module.R;

/** Asks for a line of text (Edit_Remark), with cancel (on_) and confirm (ok_). */
public class Down_Dialog_Edit extends Dialog {

    public Down_Dialog_Edit(Context context) {
        super(context);
        setContentView(R.layout.down_dialog_edit);
    }
}
