/*
 * Fills Choice_Model_Activity's three view fields and connects its two tab click handlers, using
 * views found under a root view; unbind undoes both. The one-argument constructor searches the
 * window's decor view, so it needs the layout already set. Clicks go through
 * DebouncingOnClickListener, which drops rapid repeat clicks.
 */
package com.syvavel.buyer_module.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cxh.smart_refreshview.SmartRefreshView;
import com.syvavel.buyer_module.R;
import com.syvavel.buyer_module.widget.ListViewForScrollView;

public class Choice_Model_Activity_ViewBinding implements Unbinder {
    private Choice_Model_Activity target;

    /**
     * The click-source views are kept so unbind can detach their listeners.
     */
    private View textMineModelView;
    private View textModelHallView;

    public Choice_Model_Activity_ViewBinding(Choice_Model_Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public Choice_Model_Activity_ViewBinding(final Choice_Model_Activity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from the layout or is not of the given type, naming the
        // field in the message.
        target.List_Ranking = Utils.findRequiredViewAsType(source, R.id.List_Ranking, "field 'List_Ranking'", ListViewForScrollView.class);
        target.Home_SmartRefresh = Utils.findRequiredViewAsType(source, R.id.Home_SmartRefresh, "field 'Home_SmartRefresh'", SmartRefreshView.class);
        target.List_Ranking2 = Utils.findRequiredViewAsType(source, R.id.List_Ranking2, "field 'List_Ranking2'", ListViewForScrollView.class);
        // Method-bound views only need to exist; their type is not checked.
        view = Utils.findRequiredView(source, R.id.Text_Mine_Model, "method 'Text_Mine_Model'");
        textMineModelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Text_Mine_Model();
            }
        });
        view = Utils.findRequiredView(source, R.id.Text_Model_Hall, "method 'Text_Model_Hall'");
        textModelHallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Text_Model_Hall();
            }
        });
    }

    @Override
    public void unbind() {
        Choice_Model_Activity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.List_Ranking = null;
        target.Home_SmartRefresh = null;
        target.List_Ranking2 = null;

        // Removing the listener drops the view's reference to the activity held through the
        // anonymous listener.
        textMineModelView.setOnClickListener(null);
        textMineModelView = null;
        textModelHallView.setOnClickListener(null);
        textModelHallView = null;
    }
}
