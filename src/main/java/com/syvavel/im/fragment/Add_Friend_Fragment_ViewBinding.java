/*
 * Connects Add_Friend_Fragment to its inflated layout: the constructor looks up the five fields
 * and the two click views, and unbind reverses it. Each lookup is required, so a layout lacking
 * one of these ids fails at binding time rather than on first use. Clicks on Text_Search and
 * Button_Apply call the fragment methods of the same names.
 */
package com.syvavel.im.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.im.R;
import com.syvavel.im.widget.MyImageView;

public class Add_Friend_Fragment_ViewBinding implements Unbinder {
  private Add_Friend_Fragment target;

  private View textSearchView;

  private View buttonApplyView;

  public Add_Friend_Fragment_ViewBinding(final Add_Friend_Fragment target, View source) {
    this.target = target;

    View view;
    target.Linear_Found = Utils.findRequiredViewAsType(source, R.id.Linear_Found, "field 'Linear_Found'", LinearLayout.class);
    target.MyImageAvatar = Utils.findRequiredViewAsType(source, R.id.MyImageAvatar, "field 'MyImageAvatar'", MyImageView.class);
    target.Text_Name = Utils.findRequiredViewAsType(source, R.id.Text_Name, "field 'Text_Name'", TextView.class);
    target.Text_username = Utils.findRequiredViewAsType(source, R.id.Text_username, "field 'Text_username'", TextView.class);
    target.Edit_Postscript = Utils.findRequiredViewAsType(source, R.id.Edit_Postscript, "field 'Edit_Postscript'", EditText.class);
    view = Utils.findRequiredView(source, R.id.Text_Search, "method 'Text_Search'");
    textSearchView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap does not start two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Text_Search();
      }
    });
    view = Utils.findRequiredView(source, R.id.Button_Apply, "method 'Button_Apply'");
    buttonApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Button_Apply();
      }
    });
  }

  @Override
  public void unbind() {
    Add_Friend_Fragment target = this.target;
    // A second unbind is an error; target is cleared first so this check catches it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Linear_Found = null;
    target.MyImageAvatar = null;
    target.Text_Name = null;
    target.Text_username = null;
    target.Edit_Postscript = null;

    // Listeners are removed too, so the views no longer reach the fragment.
    textSearchView.setOnClickListener(null);
    textSearchView = null;
    buttonApplyView.setOnClickListener(null);
    buttonApplyView = null;
  }
}
