/*
 * Reuses activity_friends_picture_Adapter's binding and tap forwarding, but inflates
 * R.layout.activity_friends_picture_list3 for every cell instead of the default layout.
 */
package com.syvavel.buyer_module.ui.adapter;

import android.content.Context;

import com.syvavel.buyer_module.R;

import java.util.List;

/**
 * The home picture strip: one wide picture per row.
 */
public class activity_friends_picture_Adapter3 extends activity_friends_picture_Adapter {

    public activity_friends_picture_Adapter3(Context context, List<String> list) {
        super(context, list, R.layout.activity_friends_picture_list3);
    }
}
