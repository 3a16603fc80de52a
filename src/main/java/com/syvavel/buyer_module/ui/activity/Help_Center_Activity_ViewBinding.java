/*
 * Connects clicks on the Linear_Common_Problem view to Help_Center_Activity.Linear_Common_Problem
 * through a debounced listener, and unbind detaches it. The one-argument constructor searches the
 * window's decor view, so the layout must already be set. No field of the activity is assigned, so
 * unbind only clears its own target and the listener.
 */
package com.syvavel.buyer_module.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.buyer_module.R;

public class Help_Center_Activity_ViewBinding implements Unbinder {
    private Help_Center_Activity target;

    private View linearCommonProblemView;

    public Help_Center_Activity_ViewBinding(Help_Center_Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public Help_Center_Activity_ViewBinding(final Help_Center_Activity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no view with this id, naming the handler method in the message.
        view = Utils.findRequiredView(source, R.id.Linear_Common_Problem, "method 'Linear_Common_Problem'");
        linearCommonProblemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Linear_Common_Problem();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listener stops the view from holding the activity through the anonymous
        // listener.
        linearCommonProblemView.setOnClickListener(null);
        linearCommonProblemView = null;
    }
}
