/*
 * Binds Chat_Group_Add_Activity's views for ButterKnife. It finds the list and the But_Ok button
 * in a root view, assigns the list to the activity's field and sends button clicks to But_Ok.
 * unbind clears both and may be called only once.
 */
package com.syvavel.im.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.im.R;

public class Chat_Group_Add_Activity_ViewBinding implements Unbinder {
  private Chat_Group_Add_Activity target;

  private View butOkView;

  public Chat_Group_Add_Activity_ViewBinding(Chat_Group_Add_Activity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public Chat_Group_Add_Activity_ViewBinding(final Chat_Group_Add_Activity target, View source) {
    this.target = target;

    View view;
    target.List_Establish = Utils.findRequiredViewAsType(source, R.id.List_Establish, "field 'List_Establish'", ListView.class);
    view = Utils.findRequiredView(source, R.id.But_Ok, "method 'But_Ok'");
    butOkView = view;
    // DebouncingOnClickListener passes clicks through to But_Ok, which posts on a fresh thread
    // each time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.But_Ok();
      }
    });
  }

  @Override
  public void unbind() {
    Chat_Group_Add_Activity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.List_Establish = null;

    butOkView.setOnClickListener(null);
    butOkView = null;
  }
}
