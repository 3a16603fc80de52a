/*
 * Wires Friend_Information2_Activity's five view fields to their layout ids and attaches click
 * listeners that call My_Avatar, Text_Set_Notes, Text_Delete and Text_News. The constructor
 * resolves each required view once from the source root. unbind undoes every step, clearing the
 * fields and the listeners, and may run only once.
 */
package com.syvavel.im.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.im.R;
import com.syvavel.im.widget.MyImageView;

public class Friend_Information2_Activity_ViewBinding implements Unbinder {
  private Friend_Information2_Activity target;

  /**
   * These four fields keep the clickable views so unbind can detach their listeners; three of
   * those views have no field in the activity, so this class is the only place that references
   * them.
   */
  private View view7f090069;

  private View view7f090105;

  private View view7f0900c6;

  private View view7f0900e6;

  @UiThread
  public Friend_Information2_Activity_ViewBinding(Friend_Information2_Activity target) {
    // Searches from the window's decor view, that is, the whole activity hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Friend_Information2_Activity_ViewBinding(final Friend_Information2_Activity target,
      View source) {
    this.target = target;

    View view;
    // My_Avatar is both a field and a click target, so the view is found once, cast to MyImageView
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.My_Avatar, "field 'My_Avatar' and method 'My_Avatar'");
    target.My_Avatar = Utils.castView(view, R.id.My_Avatar, "field 'My_Avatar'", MyImageView.class);
    view7f090069 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled and
    // the main thread has moved on, so a quick double tap runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.My_Avatar();
      }
    });
    // These four TextViews are only displayed, so they are looked up with a type check and get no
    // listener.
    target.Text_Nickname_remark = Utils.findRequiredViewAsType(source, R.id.Text_Nickname_remark, "field 'Text_Nickname_remark'", TextView.class);
    target.Text_Nickname = Utils.findRequiredViewAsType(source, R.id.Text_Nickname, "field 'Text_Nickname'", TextView.class);
    target.Text_username = Utils.findRequiredViewAsType(source, R.id.Text_username, "field 'Text_username'", TextView.class);
    target.Text_postscript = Utils.findRequiredViewAsType(source, R.id.Text_postscript, "field 'Text_postscript'", TextView.class);
    // Text_Set_Notes, Text_Delete and Text_News have no activity field, but findRequiredView still
    // throws if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.Text_Set_Notes, "method 'Text_Set_Notes'");
    view7f090105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Text_Set_Notes();
      }
    });
    view = Utils.findRequiredView(source, R.id.Text_Delete, "method 'Text_Delete'");
    view7f0900c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Text_Delete();
      }
    });
    view = Utils.findRequiredView(source, R.id.Text_News, "method 'Text_News'");
    view7f0900e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Text_News();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Friend_Information2_Activity target = this.target;
    // target doubles as the bound flag, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.My_Avatar = null;
    target.Text_Nickname_remark = null;
    target.Text_Nickname = null;
    target.Text_username = null;
    target.Text_postscript = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners that keep the activity reachable.
    view7f090069.setOnClickListener(null);
    view7f090069 = null;
    view7f090105.setOnClickListener(null);
    view7f090105 = null;
    view7f0900c6.setOnClickListener(null);
    view7f0900c6 = null;
    view7f0900e6.setOnClickListener(null);
    view7f0900e6 = null;
  }
}
