/*
 * Gives the buyer module's image view a class in this package, with the constructors used from
 * code and from XML inflation.
 */
package com.syvavel.im.widget;

import android.content.Context;
import android.util.AttributeSet;

public class MyImageView extends com.syvavel.buyer_module.widget.MyImageView {

    public MyImageView(Context context) {
        super(context);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
