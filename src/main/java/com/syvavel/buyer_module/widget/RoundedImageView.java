/*
 * Inherits RoundImageView2's circular clipping unchanged; both constructors only forward, for
 * creation from code and from XML.
 */
package com.syvavel.buyer_module.widget;

import android.content.Context;
import android.util.AttributeSet;

/** An ImageView drawn inside a circle (the ranking's podium). */
public class RoundedImageView extends RoundImageView2 {

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
