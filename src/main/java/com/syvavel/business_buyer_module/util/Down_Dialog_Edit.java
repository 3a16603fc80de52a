/*
 * Exposes the buyer module's Down_Dialog_Edit under this package with the same constructor and no
 * behaviour of its own.
 */
package com.syvavel.business_buyer_module.util;

import android.content.Context;

public class Down_Dialog_Edit extends com.syvavel.buyer_module.util.Down_Dialog_Edit {

    public Down_Dialog_Edit(Context context) {
        super(context);
    }
}
