/*
 * Attaches Bankcard_Activity's fields and its Text_Ok click to views found by id, and undoes both
 * on unbind.
 */
package com.syvavel.buyer_module.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.buyer_module.R;

public class Bankcard_Activity_ViewBinding implements Unbinder {
  private Bankcard_Activity target;

  private View textOkView;

  public Bankcard_Activity_ViewBinding(Bankcard_Activity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public Bankcard_Activity_ViewBinding(final Bankcard_Activity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, naming the field in the
    // message.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.Edit_Name = Utils.findRequiredViewAsType(source, R.id.Edit_Name, "field 'Edit_Name'", EditText.class);
    target.Edit_Card_Number = Utils.findRequiredViewAsType(source, R.id.Edit_Card_Number, "field 'Edit_Card_Number'", EditText.class);
    view = Utils.findRequiredView(source, R.id.Text_Ok, "method 'Text_Ok'");
    textOkView = view;
    // Rapid repeat clicks after the first are dropped, so one tap triggers one save request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Text_Ok();
      }
    });
  }

  @Override
  public void unbind() {
    Bankcard_Activity target = this.target;
    // A second unbind throws. target is cleared first, so the activity's views are no longer held.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner = null;
    target.Edit_Name = null;
    target.Edit_Card_Number = null;

    textOkView.setOnClickListener(null);
    textOkView = null;
  }
}
