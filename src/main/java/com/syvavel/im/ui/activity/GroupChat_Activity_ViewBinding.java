/*
 * Wires GroupChat_Activity to its views: the constructors look up eight fields and six clickable
 * views, attach debounced listeners that call the activity's methods of the same names, and unbind
 * undoes all of it. Four views serve as both a field and a click target, so each is looked up once
 * and the same View is kept for the listener. All lookups are required, so a missing id fails when
 * binding rather than on first use.
 */
package com.syvavel.im.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.im.R;

public class GroupChat_Activity_ViewBinding implements Unbinder {
  private GroupChat_Activity target;

  /**
   * The clickable views are kept apart from the activity's fields, so unbind can still detach
   * their listeners after those fields are cleared.
   */
  private View btnMessageSendView;

  private View textDetailsView;

  private View textDetails2View;

  private View textDetails3View;

  private View toolbarLeftButtonView;

  private View imagePictureView;

  /**
   * With no source view given, the window's decor view is searched, which covers the whole content
   * the activity set.
   */
  public GroupChat_Activity_ViewBinding(GroupChat_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupChat_Activity_ViewBinding(final GroupChat_Activity target, View source) {
    this.target = target;

    View view;
    // The view is found once, then cast for the field and reused for the click listener. The text
    // names what was wanted, for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_message_send, "field 'mBtnSend' and method 'btn_message_send'");
    target.mBtnSend = Utils.castView(view, R.id.btn_message_send, "field 'mBtnSend'", Button.class);
    btnMessageSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_message_send();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.message_detail_recycle_list, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.Text_Details, "field 'Text_Details' and method 'Text_Details'");
    // Text_Details is bound as an ImageView, while Text_Details_2 and Text_Details_3 are
    // TextViews. castView fails if the layout uses another type.
    target.Text_Details = Utils.castView(view, R.id.Text_Details, "field 'Text_Details'", ImageView.class);
    textDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Text_Details();
      }
    });
    view = Utils.findRequiredView(source, R.id.Text_Details_2, "field 'Text_Details_2' and method 'Text_Details_2'");
    target.Text_Details_2 = Utils.castView(view, R.id.Text_Details_2, "field 'Text_Details_2'", TextView.class);
    textDetails2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Text_Details_2();
      }
    });
    view = Utils.findRequiredView(source, R.id.Text_Details_3, "field 'Text_Details_3' and method 'Text_Details_3'");
    target.Text_Details_3 = Utils.castView(view, R.id.Text_Details_3, "field 'Text_Details_3'", TextView.class);
    textDetails3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Text_Details_3();
      }
    });
    target.Linear_details = Utils.findRequiredViewAsType(source, R.id.Linear_details, "field 'Linear_details'", LinearLayout.class);
    target.mMsgInput = Utils.findRequiredViewAsType(source, R.id.et_message_input, "field 'mMsgInput'", EditText.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    // toolbar_leftButton and Image_Picture only take clicks; the activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.toolbar_leftButton, "method 'toolbar_leftButton'");
    toolbarLeftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toolbar_leftButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.Image_Picture, "method 'Image_Picture'");
    imagePictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Image_Picture();
      }
    });
  }

  @Override
  public void unbind() {
    GroupChat_Activity target = this.target;
    // Unbinding twice is an error: target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnSend = null;
    target.mRecyclerView = null;
    target.Text_Details = null;
    target.Text_Details_2 = null;
    target.Text_Details_3 = null;
    target.Linear_details = null;
    target.mMsgInput = null;
    target.toolbar_title = null;

    // Listeners are removed from the kept views so they no longer reference the activity.
    btnMessageSendView.setOnClickListener(null);
    btnMessageSendView = null;
    textDetailsView.setOnClickListener(null);
    textDetailsView = null;
    textDetails2View.setOnClickListener(null);
    textDetails2View = null;
    textDetails3View.setOnClickListener(null);
    textDetails3View = null;
    toolbarLeftButtonView.setOnClickListener(null);
    toolbarLeftButtonView = null;
    imagePictureView.setOnClickListener(null);
    imagePictureView = null;
  }
}
