/*
 * Connects FriendsActivity's Sp_Plus, List_Friends and Text_Circular fields to their views, and
 * sends clicks on Sp_Plus, Layout_Friends and Layout_Group_Chat to the methods of the same names.
 * unbind reverses both.
 */
package com.syvavel.im.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.im.R;

public class FriendsActivity_ViewBinding implements Unbinder {
  private FriendsActivity target;

  private View view2131296413;

  private View view2131296318;

  private View view2131296319;

  public FriendsActivity_ViewBinding(FriendsActivity target) {
    // With no root given, the search starts at the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FriendsActivity_ViewBinding(final FriendsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.Sp_Plus, "field 'Sp_Plus' and method 'Sp_Plus'");
    target.Sp_Plus = Utils.castView(view, R.id.Sp_Plus, "field 'Sp_Plus'", ImageView.class);
    view2131296413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Sp_Plus();
      }
    });
    target.List_Friends = Utils.findRequiredViewAsType(source, R.id.List_Friends, "field 'List_Friends'", ListView.class);
    target.Text_Circular = Utils.findRequiredViewAsType(source, R.id.Text_Circular, "field 'Text_Circular'", TextView.class);
    // Layout_Friends and Layout_Group_Chat get only a click listener. The activity has no field
    // for them, so only the View needed to remove the listener is kept.
    view = Utils.findRequiredView(source, R.id.Layout_Friends, "method 'Layout_Friends'");
    view2131296318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Layout_Friends();
      }
    });
    view = Utils.findRequiredView(source, R.id.Layout_Group_Chat, "method 'Layout_Group_Chat'");
    view2131296319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Layout_Group_Chat();
      }
    });
  }

  @Override
  public void unbind() {
    FriendsActivity target = this.target;
    // A second unbind throws because target is already null; otherwise the fields are cleared and
    // all three listeners removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Sp_Plus = null;
    target.List_Friends = null;
    target.Text_Circular = null;

    view2131296413.setOnClickListener(null);
    view2131296413 = null;
    view2131296318.setOnClickListener(null);
    view2131296318 = null;
    view2131296319.setOnClickListener(null);
    view2131296319 = null;
  }
}
