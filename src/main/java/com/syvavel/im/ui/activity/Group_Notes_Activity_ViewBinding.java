/*
 * Connects the group-remark layout to Group_Notes_Activity. Text_Nickname is stored in the
 * activity's field, and debounced clicks on Image_back and Button_oOk call the methods of the same
 * names. unbind clears the field, detaches both listeners and throws on a second call.
 */
package com.syvavel.im.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.im.R;

public class Group_Notes_Activity_ViewBinding implements Unbinder {
  private Group_Notes_Activity target;

  private View imageBackView;

  private View buttonOkView;

  public Group_Notes_Activity_ViewBinding(Group_Notes_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so a layout missing any of these ids makes the constructor throw.
   */
  public Group_Notes_Activity_ViewBinding(final Group_Notes_Activity target, View source) {
    this.target = target;

    View view;
    target.Text_Nickname = Utils.findRequiredViewAsType(source, R.id.Text_Nickname, "field 'Text_Nickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.Image_back, "method 'Image_back'");
    imageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Image_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.Button_oOk, "method 'Button_oOk'");
    buttonOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Button_oOk();
      }
    });
  }

  @Override
  public void unbind() {
    Group_Notes_Activity target = this.target;
    // target is nulled before the cleanup, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Text_Nickname = null;

    imageBackView.setOnClickListener(null);
    imageBackView = null;
    buttonOkView.setOnClickListener(null);
    buttonOkView = null;
  }
}
