/*
 * Connects Friend_Information_Activity's annotated fields to the views found under a root view,
 * and sends clicks on Text_Ok and Text_Refuse to the methods of the same names. unbind undoes all
 * of this.
 */
package com.syvavel.im.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.im.R;
import com.syvavel.im.widget.MyImageView;

public class Friend_Information_Activity_ViewBinding implements Unbinder {
  private Friend_Information_Activity target;

  /**
   * Holds the Text_Ok view so unbind can still remove its click listener after the activity's
   * field has been cleared.
   */
  private View view2131296497;

  private View view2131296508;

  public Friend_Information_Activity_ViewBinding(Friend_Information_Activity target) {
    // With no root given, the search starts at the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public Friend_Information_Activity_ViewBinding(final Friend_Information_Activity target,
      View source) {
    this.target = target;

    View view;
    // If the id is missing or the view has the wrong type, an exception is thrown whose message
    // names the field.
    target.Text_postscript = Utils.findRequiredViewAsType(source, R.id.Text_postscript, "field 'Text_postscript'", TextView.class);
    target.My_Avatar = Utils.findRequiredViewAsType(source, R.id.My_Avatar, "field 'My_Avatar'", MyImageView.class);
    target.Text_Nickname = Utils.findRequiredViewAsType(source, R.id.Text_Nickname, "field 'Text_Nickname'", TextView.class);
    target.Text_username = Utils.findRequiredViewAsType(source, R.id.Text_username, "field 'Text_username'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Text_Ok, "field 'text_Ok' and method 'Text_Ok'");
    target.text_Ok = Utils.castView(view, R.id.Text_Ok, "field 'text_Ok'", TextView.class);
    view2131296497 = view;
    // A debouncing listener forwards the click to the activity's Text_Ok method and ignores rapid
    // repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Text_Ok();
      }
    });
    view = Utils.findRequiredView(source, R.id.Text_Refuse, "field 'Text_Refuse' and method 'Text_Refuse'");
    target.Text_Refuse = Utils.castView(view, R.id.Text_Refuse, "field 'Text_Refuse'", TextView.class);
    view2131296508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Text_Refuse();
      }
    });
  }

  @Override
  public void unbind() {
    Friend_Information_Activity target = this.target;
    // A second call throws because the first call already set target to null. Clearing the fields
    // and listeners stops the views from holding on to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Text_postscript = null;
    target.My_Avatar = null;
    target.Text_Nickname = null;
    target.Text_username = null;
    target.text_Ok = null;
    target.Text_Refuse = null;

    view2131296497.setOnClickListener(null);
    view2131296497 = null;
    view2131296508.setOnClickListener(null);
    view2131296508 = null;
  }
}
