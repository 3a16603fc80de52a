/*
 * Binds the views of Home_Friends_Activity by id and connects the Data tab, Photo tab and back
 * button clicks to Text_Data(), Text_Photo() and Image_Sign_Out() through debounced listeners.
 * unbind() clears every bound field and listener and throws if called again.
 */
package com.syvavel.buyer_module.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.buyer_module.R;
import com.syvavel.buyer_module.widget.MyImageView;

public class Home_Friends_Activity_ViewBinding implements Unbinder {
  private Home_Friends_Activity target;

  /**
   * These three views are held only so unbind() can remove their listeners.
   */
  private View textDataView;

  private View textPhotoView;

  private View imageSignOutView;

  public Home_Friends_Activity_ViewBinding(Home_Friends_Activity target) {
    // Looks views up from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public Home_Friends_Activity_ViewBinding(final Home_Friends_Activity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws with the quoted field name, so a layout
    // mismatch surfaces at bind time.
    target.Frame_Data_Picture = Utils.findRequiredViewAsType(source, R.id.Frame_Data_Picture, "field 'Frame_Data_Picture'", FrameLayout.class);
    // Both tab labels are fields and click targets, so each is found once, cast, then given its
    // listener; the debouncing listener drops a repeat click that comes before the first is
    // handled.
    view = Utils.findRequiredView(source, R.id.Text_Data, "field 'Text_Data' and method 'Text_Data'");
    target.Text_Data = Utils.castView(view, R.id.Text_Data, "field 'Text_Data'", TextView.class);
    textDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Text_Data();
      }
    });
    view = Utils.findRequiredView(source, R.id.Text_Photo, "field 'Text_Photo' and method 'Text_Photo'");
    target.Text_Photo = Utils.castView(view, R.id.Text_Photo, "field 'Text_Photo'", TextView.class);
    textPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Text_Photo();
      }
    });
    target.Text_User_Nickname = Utils.findRequiredViewAsType(source, R.id.Text_User_Nickname, "field 'Text_User_Nickname'", TextView.class);
    target.Image_Sex = Utils.findRequiredViewAsType(source, R.id.Image_Sex, "field 'Image_Sex'", ImageView.class);
    target.MyImage_Head = Utils.findRequiredViewAsType(source, R.id.MyImage_Head, "field 'MyImage_Head'", MyImageView.class);
    target.Text_id = Utils.findRequiredViewAsType(source, R.id.Text_id, "field 'Text_id'", TextView.class);
    // The back button is bound only as a click target; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.Image_Sign_Out, "method 'Image_Sign_Out'");
    imageSignOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Image_Sign_Out();
      }
    });
  }

  @Override
  public void unbind() {
    Home_Friends_Activity target = this.target;
    // A second unbind() throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Frame_Data_Picture = null;
    target.Text_Data = null;
    target.Text_Photo = null;
    target.Text_User_Nickname = null;
    target.Image_Sex = null;
    target.MyImage_Head = null;
    target.Text_id = null;

    // Removing the listeners stops the views from holding the activity through them.
    textDataView.setOnClickListener(null);
    textDataView = null;
    textPhotoView.setOnClickListener(null);
    textPhotoView = null;
    imageSignOutView.setOnClickListener(null);
    imageSignOutView = null;
  }
}
