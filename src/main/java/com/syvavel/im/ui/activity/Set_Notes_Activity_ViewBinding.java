/*
 * Binds Set_Notes_Activity's confirm button and nickname field by id, and routes debounced clicks
 * on the confirm button and the back image to Button_oOk and Image_back. unbind nulls the two
 * fields, detaches both listeners, and throws if called a second time.
 */
package com.syvavel.im.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.im.R;

public class Set_Notes_Activity_ViewBinding implements Unbinder {
  private Set_Notes_Activity target;

  private View buttonOkView;

  private View imageBackView;

  /**
   * The one-argument form searches the window's decor view, so the layout must already be set.
   */
  public Set_Notes_Activity_ViewBinding(Set_Notes_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Set_Notes_Activity_ViewBinding(final Set_Notes_Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.Button_oOk, "field 'Button_oOk' and method 'Button_oOk'");
    target.Button_oOk = Utils.castView(view, R.id.Button_oOk, "field 'Button_oOk'", Button.class);
    buttonOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Button_oOk();
      }
    });
    target.Text_Nickname = Utils.findRequiredViewAsType(source, R.id.Text_Nickname, "field 'Text_Nickname'", TextView.class);
    // The back image has no activity field; imageBackView is kept only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.Image_back, "method 'Image_back'");
    imageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Image_back();
      }
    });
  }

  @Override
  public void unbind() {
    Set_Notes_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Button_oOk = null;
    target.Text_Nickname = null;

    buttonOkView.setOnClickListener(null);
    buttonOkView = null;
    imageBackView.setOnClickListener(null);
    imageBackView = null;
  }
}
