/*
 * Uses activity_friends_picture_Adapter's default cell layout, binding and tap forwarding
 * unchanged; it adds no behaviour of its own.
 */
package com.syvavel.buyer_module.ui.adapter;

import android.content.Context;

import java.util.List;

/**
 * Picture grid of a buyer show being edited, or of preselected pictures: one picture per cell.
 */
public class activity_friends_picture_Adapter2 extends activity_friends_picture_Adapter {

    public activity_friends_picture_Adapter2(Context context, List<String> list) {
        super(context, list);
    }
}
