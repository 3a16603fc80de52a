/*
 * Wires InformationFragment's views. The constructor finds the two toolbar images and the list by
 * id under the given root view and stores them in the fragment's fields. It routes each image's
 * click through a debouncing listener to the fragment method of the same name. The two clicked
 * views are kept so that unbind can detach their listeners; unbind also nulls the fragment fields.
 */
package com.syvavel.im.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.im.R;

public class InformationFragment_ViewBinding implements Unbinder {
  private InformationFragment target;

  private View toolbarTextFriendsView;

  private View spPlusView;

  public InformationFragment_ViewBinding(final InformationFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method when the id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.Toolbar_Text_Friends, "field 'Toolbar_Text_Friends' and method 'Toolbar_Text_Friends'");
    target.Toolbar_Text_Friends = Utils.castView(view, R.id.Toolbar_Text_Friends, "field 'Toolbar_Text_Friends'", ImageView.class);
    toolbarTextFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Toolbar_Text_Friends();
      }
    });
    view = Utils.findRequiredView(source, R.id.Sp_Plus, "field 'Sp_Plus' and method 'Sp_Plus'");
    target.Sp_Plus = Utils.castView(view, R.id.Sp_Plus, "field 'Sp_Plus'", ImageView.class);
    spPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Sp_Plus();
      }
    });
    target.List_Innformation = Utils.findRequiredViewAsType(source, R.id.List_Innformation, "field 'List_Innformation'", ListView.class);
  }

  @Override
  public void unbind() {
    InformationFragment target = this.target;
    // Unbinding is allowed once; the cleared target makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Toolbar_Text_Friends = null;
    target.Sp_Plus = null;
    target.List_Innformation = null;

    toolbarTextFriendsView.setOnClickListener(null);
    toolbarTextFriendsView = null;
    spPlusView.setOnClickListener(null);
    spPlusView = null;
  }
}
