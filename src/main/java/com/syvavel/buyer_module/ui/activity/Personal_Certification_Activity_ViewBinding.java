/*
 * Connects Personal_Certification_Activity's Linear_Sesame() to clicks on the view with that id,
 * using a debouncing listener that also guards against repeated taps. unbind() clears the activity
 * reference, removes the listener and releases the view, and it may be called only once.
 */
package com.syvavel.buyer_module.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.buyer_module.R;

public class Personal_Certification_Activity_ViewBinding implements Unbinder {
  private Personal_Certification_Activity target;

  private View viewLinearSesame;

  @UiThread
  public Personal_Certification_Activity_ViewBinding(Personal_Certification_Activity target) {
    // Looks up ids in the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Personal_Certification_Activity_ViewBinding(final Personal_Certification_Activity target,
      View source) {
    this.target = target;

    View view;
    // Fails with a message naming Linear_Sesame if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.Linear_Sesame, "method 'Linear_Sesame'");
    viewLinearSesame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Linear_Sesame();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Personal_Certification_Activity target = this.target;
    // A second unbind() throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewLinearSesame.setOnClickListener(null);
    viewLinearSesame = null;
  }
}
