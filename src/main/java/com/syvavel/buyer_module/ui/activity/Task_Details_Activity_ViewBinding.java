/*
 * Connects a task-details activity to its layout. The constructor finds each required view under
 * the given root and stores it in the activity's field. It also attaches debounced click listeners
 * that call the activity's matching methods for two image views, an OK text and a sign-out image.
 * Those four clicked views are kept here so that unbind, which may run only once, can detach their
 * listeners and clear every field it set.
 */
package com.syvavel.buyer_module.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.buyer_module.R;
import com.syvavel.buyer_module.widget.MyImageView;

public class Task_Details_Activity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which throws if it is already null.
   */
  private Task_Details_Activity target;

  private View view21;

  private View view22;

  private View view23;

  private View view24;

  /**
   * Roots the lookups at the window's decor view, so the activity's content view must already be
   * set.
   */
  public Task_Details_Activity_ViewBinding(Task_Details_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Task_Details_Activity_ViewBinding(final Task_Details_Activity target, View source) {
    this.target = target;

    View view;
    // Butter Knife throws with this description when the id is absent, so a layout missing any of
    // these views fails here rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.MyImage_Goods_Img, "field 'MyImage_Goods_Img' and method 'MyImage_Goods_Img'");
    target.MyImage_Goods_Img = Utils.castView(view, R.id.MyImage_Goods_Img, "field 'MyImage_Goods_Img'", MyImageView.class);
    view21 = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // fast double tap calls the activity method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.MyImage_Goods_Img();
      }
    });
    target.Text_Send_Type = Utils.findRequiredViewAsType(source, R.id.Text_Send_Type, "field 'Text_Send_Type'", TextView.class);
    target.Text_Keyword = Utils.findRequiredViewAsType(source, R.id.Text_Keyword, "field 'Text_Keyword'", TextView.class);
    target.Text_User_Reward = Utils.findRequiredViewAsType(source, R.id.Text_User_Reward, "field 'Text_User_Reward'", TextView.class);
    target.Text_Count = Utils.findRequiredViewAsType(source, R.id.Text_Count, "field 'Text_Count'", TextView.class);
    target.Text_Goods_Price = Utils.findRequiredViewAsType(source, R.id.Text_Goods_Price, "field 'Text_Goods_Price'", TextView.class);
    target.Text_Remarks = Utils.findRequiredViewAsType(source, R.id.Text_Remarks, "field 'Text_Remarks'", TextView.class);
    target.Text_Applicant = Utils.findRequiredViewAsType(source, R.id.Text_Applicant, "field 'Text_Applicant'", TextView.class);
    view = Utils.findRequiredView(source, R.id.MyImage_Show_Img, "field 'MyImage_Show_Img' and method 'MyImage_Show_Img'");
    target.MyImage_Show_Img = Utils.castView(view, R.id.MyImage_Show_Img, "field 'MyImage_Show_Img'", MyImageView.class);
    view22 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.MyImage_Show_Img();
      }
    });
    target.Text_Pic_Demand = Utils.findRequiredViewAsType(source, R.id.Text_Pic_Demand, "field 'Text_Pic_Demand'", TextView.class);
    // Text_Ok and Image_Sign_Out have click methods but no fields, so they are held only in view23
    // and view24, for unbind.
    view = Utils.findRequiredView(source, R.id.Text_Ok, "method 'Text_Ok'");
    view23 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Text_Ok();
      }
    });
    view = Utils.findRequiredView(source, R.id.Image_Sign_Out, "method 'Image_Sign_Out'");
    view24 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Image_Sign_Out();
      }
    });
  }

  @Override
  public void unbind() {
    Task_Details_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before touching the views means a repeat call fails at the check above.
    this.target = null;

    target.MyImage_Goods_Img = null;
    target.Text_Send_Type = null;
    target.Text_Keyword = null;
    target.Text_User_Reward = null;
    target.Text_Count = null;
    target.Text_Goods_Price = null;
    target.Text_Remarks = null;
    target.Text_Applicant = null;
    target.MyImage_Show_Img = null;
    target.Text_Pic_Demand = null;

    // Removing the listeners drops the captured activity from views that may outlive the binding.
    view21.setOnClickListener(null);
    view21 = null;
    view22.setOnClickListener(null);
    view22 = null;
    view23.setOnClickListener(null);
    view23 = null;
    view24.setOnClickListener(null);
    view24 = null;
  }
}
