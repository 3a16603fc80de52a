/*
 * Sets Common_Problem_Activity's List_Problem from a root view and clears it on unbind; the
 * one-argument constructor searches the window's decor view, so the layout must already be set.
 */
package com.syvavel.buyer_module.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvavel.buyer_module.R;

public class Common_Problem_Activity_ViewBinding implements Unbinder {
    private Common_Problem_Activity target;

    public Common_Problem_Activity_ViewBinding(Common_Problem_Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public Common_Problem_Activity_ViewBinding(Common_Problem_Activity target, View source) {
        this.target = target;

        // Throws if the layout lacks List_Problem or it is not a ListView.
        target.List_Problem = Utils.findRequiredViewAsType(source, R.id.List_Problem, "field 'List_Problem'", ListView.class);
    }

    @Override
    public void unbind() {
        Common_Problem_Activity target = this.target;
        // A second unbind throws, since the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.List_Problem = null;
    }
}
