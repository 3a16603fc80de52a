/*
 * Connects a Privacy_Activity to its layout. The constructor stores the WebView in the activity's
 * Web_Privacy field and sends clicks on Image_Sign_Out to the activity method of the same name;
 * unbind undoes both.
 */
package com.syvavel.im.ui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.im.R;

public class Privacy_Activity_ViewBinding implements Unbinder {
  private Privacy_Activity target;

  private View imageSignOutView;

  public Privacy_Activity_ViewBinding(Privacy_Activity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public Privacy_Activity_ViewBinding(final Privacy_Activity target, View source) {
    this.target = target;

    target.Web_Privacy = Utils.findRequiredViewAsType(source, R.id.Web_Privacy, "field 'Web_Privacy'", WebView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.Image_Sign_Out, "method 'Image_Sign_Out'");
    imageSignOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Image_Sign_Out();
      }
    });
  }

  @Override
  public void unbind() {
    Privacy_Activity target = this.target;
    // target works as the bound flag, so a second unbind fails fast instead of detaching listeners
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Web_Privacy = null;

    imageSignOutView.setOnClickListener(null);
    imageSignOutView = null;
  }
}
