/*
 * Binds the views of Home_Friends2_Activity by id and wires its two click handlers, then undoes
 * both on unbind. The constructor finds each required view in the source tree, assigns it to the
 * activity field of the same name and registers debounced listeners that call Text_Follow() and
 * Image_Sign_Out(); unbind() clears the fields and listeners and may run only once.
 */
package com.syvavel.buyer_module.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.buyer_module.R;

public class Home_Friends2_Activity_ViewBinding implements Unbinder {
  private Home_Friends2_Activity target;

  /**
   * Kept only so unbind() can remove the listener from the same view.
   */
  private View textFollowView;

  private View imageSignOutView;

  public Home_Friends2_Activity_ViewBinding(Home_Friends2_Activity target) {
    // Looks views up from the window's decor view, so the activity's content must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public Home_Friends2_Activity_ViewBinding(final Home_Friends2_Activity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name when the id is missing or the view has another
    // type, so a layout mismatch fails at bind time.
    target.Image_Sex = Utils.findRequiredViewAsType(source, R.id.Image_Sex, "field 'Image_Sex'", ImageView.class);
    target.Text_User_Nickname = Utils.findRequiredViewAsType(source, R.id.Text_User_Nickname, "field 'Text_User_Nickname'", TextView.class);
    target.Text_id = Utils.findRequiredViewAsType(source, R.id.Text_id, "field 'Text_id'", TextView.class);
    target.Text_Height = Utils.findRequiredViewAsType(source, R.id.Text_Height, "field 'Text_Height'", TextView.class);
    target.Text_Weight = Utils.findRequiredViewAsType(source, R.id.Text_Weight, "field 'Text_Weight'", TextView.class);
    target.Text_Shoe_Size = Utils.findRequiredViewAsType(source, R.id.Text_Shoe_Size, "field 'Text_Shoe_Size'", TextView.class);
    target.Text_Hip = Utils.findRequiredViewAsType(source, R.id.Text_Hip, "field 'Text_Hip'", TextView.class);
    target.Text_Bust = Utils.findRequiredViewAsType(source, R.id.Text_Bust, "field 'Text_Bust'", TextView.class);
    target.Text_Waist = Utils.findRequiredViewAsType(source, R.id.Text_Waist, "field 'Text_Waist'", TextView.class);
    target.Recycler_Photo_Wall = Utils.findRequiredViewAsType(source, R.id.Recycler_Photo_Wall, "field 'Recycler_Photo_Wall'", RecyclerView.class);
    target.Image_Avatar = Utils.findRequiredViewAsType(source, R.id.Image_Avatar, "field 'Image_Avatar'", ImageView.class);
    // Text_Follow is both a field and a click target, so the view is found once, then cast for the
    // field and given the listener.
    view = Utils.findRequiredView(source, R.id.Text_Follow, "field 'Text_Follow' and method 'Text_Follow'");
    target.Text_Follow = Utils.castView(view, R.id.Text_Follow, "field 'Text_Follow'", TextView.class);
    textFollowView = view;
    // The debouncing listener drops a click that arrives before an earlier one has been handled,
    // so a quick double tap calls Text_Follow() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Text_Follow();
      }
    });
    // Image_Sign_Out has no field, only the click method, so the view is kept just for unbinding.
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
    Home_Friends2_Activity target = this.target;
    // A second unbind() throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Image_Sex = null;
    target.Text_User_Nickname = null;
    target.Text_id = null;
    target.Text_Height = null;
    target.Text_Weight = null;
    target.Text_Shoe_Size = null;
    target.Text_Hip = null;
    target.Text_Bust = null;
    target.Text_Waist = null;
    target.Recycler_Photo_Wall = null;
    target.Image_Avatar = null;
    target.Text_Follow = null;

    // Removing the listeners stops the views from holding the activity through them.
    textFollowView.setOnClickListener(null);
    textFollowView = null;
    imageSignOutView.setOnClickListener(null);
    imageSignOutView = null;
  }
}
