/*
 * Makes the buyer module's dialog available under this package, unchanged.
 */
package com.syvavel.im.widget;

import android.content.Context;

public class Down_Dialog extends com.syvavel.buyer_module.util.Down_Dialog {

    public Down_Dialog(Context context) {
        super(context);
    }
}
