/*
 * Routes clicks on the Text_Ok view of To_Be_Received_Fragment to its Text_Ok method; no fields on
 * the fragment are filled. unbind detaches that listener once and throws if it is called again.
 */
package com.syvavel.buyer_module.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.buyer_module.R;

public class To_Be_Received_Fragment_ViewBinding implements Unbinder {
    private To_Be_Received_Fragment target;

    private View textOkView;

    public To_Be_Received_Fragment_ViewBinding(final To_Be_Received_Fragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView
                (source, R.id.Text_Ok, "method 'Text_Ok'");

        // The view is kept only so unbind can remove the listener, because the fragment holds no
        // field for it.
        textOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Text_Ok();
            }
        });

    }

    @Override
    public void unbind() {
        To_Be_Received_Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing target first makes any later unbind call fail at the check above.
        this.target = null;


        textOkView.setOnClickListener(null);
        textOkView = null;
    }
}
