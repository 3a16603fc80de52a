/*
 * Binds the single List_Friend_Add view into the fragment and clears it on unbind. The lookup is
 * required, so a layout without this id fails at binding.
 */
package com.syvavel.im.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvavel.im.R;

public class Friend_Add_Fragment_ViewBinding implements Unbinder {
  private Friend_Add_Fragment target;

  public Friend_Add_Fragment_ViewBinding(Friend_Add_Fragment target, View source) {
    this.target = target;

    target.List_Friend_Add = Utils.findRequiredViewAsType(source, R.id.List_Friend_Add, "field 'List_Friend_Add'", ListView.class);
  }

  @Override
  public void unbind() {
    Friend_Add_Fragment target = this.target;
    // target is nulled before the field, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.List_Friend_Add = null;
  }
}
