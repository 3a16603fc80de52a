/*
 * Connects the activity's annotated view fields and click methods to the views under a root view,
 * and undoes that in unbind. The constructor looks up each required id, checks the view's type,
 * and stores it in the matching field of the target. Four views also get a
 * DebouncingOnClickListener that calls the matching activity method. Those four views are kept
 * here so unbind can detach their listeners. unbind works once: it clears target, nulls every
 * bound field and removes the listeners, and a second call throws IllegalStateException.
 */
package com.syvavel.business_buyer_module.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.business_buyer_module.R;
import com.syvavel.buyer_module.widget.MyImageView;

public class Order_business_Details_Activity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null, which marks them cleared.
   */
  private Order_business_Details_Activity target;

  /**
   * Holds the Text_Ok view so unbind can remove its listener. The three fields below do the same
   * for Text_No, Image_Sign_Out and Text_Buyer_Show.
   */
  private View view7f0b00a8;

  private View view7f0b00a3;

  private View view7f0b0020;

  private View view7f0b007a;

  public Order_business_Details_Activity_ViewBinding(Order_business_Details_Activity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public Order_business_Details_Activity_ViewBinding(final Order_business_Details_Activity target,
      View source) {
    this.target = target;

    View view;
    // Throws when no view has this id or when the view is not of the given class. The quoted
    // string names the field in that error.
    target.MyImage_Avatar = Utils.findRequiredViewAsType(source, R.id.MyImage_Avatar, "field 'MyImage_Avatar'", MyImageView.class);
    target.Text_J_Id = Utils.findRequiredViewAsType(source, R.id.Text_J_Id, "field 'Text_J_Id'", TextView.class);
    target.Text_User_Reward = Utils.findRequiredViewAsType(source, R.id.Text_User_Reward, "field 'Text_User_Reward'", TextView.class);
    target.Text_Keyword = Utils.findRequiredViewAsType(source, R.id.Text_Keyword, "field 'Text_Keyword'", TextView.class);
    target.Text_Count = Utils.findRequiredViewAsType(source, R.id.Text_Count, "field 'Text_Count'", TextView.class);
    target.Text_Goods_Price = Utils.findRequiredViewAsType(source, R.id.Text_Goods_Price, "field 'Text_Goods_Price'", TextView.class);
    target.Text_Applicant = Utils.findRequiredViewAsType(source, R.id.Text_Applicant, "field 'Text_Applicant'", TextView.class);
    target.Text_Shop = Utils.findRequiredViewAsType(source, R.id.Text_Shop, "field 'Text_Shop'", TextView.class);
    target.Text_Goods_Url = Utils.findRequiredViewAsType(source, R.id.Text_Goods_Url, "field 'Text_Goods_Url'", TextView.class);
    target.Text_Commodity_Id = Utils.findRequiredViewAsType(source, R.id.Text_Commodity_Id, "field 'Text_Commodity_Id'", TextView.class);
    target.Text_Content = Utils.findRequiredViewAsType(source, R.id.Text_Content, "field 'Text_Content'", WebView.class);
    target.MyImage_Goods_Img = Utils.findRequiredViewAsType(source, R.id.MyImage_Goods_Img, "field 'MyImage_Goods_Img'", MyImageView.class);
    target.Text_Apply_Time = Utils.findRequiredViewAsType(source, R.id.Text_Apply_Time, "field 'Text_Apply_Time'", TextView.class);
    target.Text_User_Nickname = Utils.findRequiredViewAsType(source, R.id.Text_User_Nickname, "field 'Text_User_Nickname'", TextView.class);
    // Found once without a type because this view fills both a field and a click binding. castView
    // then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.Text_Ok, "field 'Text_Ok' and method 'Text_Ok'");
    target.Text_Ok = Utils.castView(view, R.id.Text_Ok, "field 'Text_Ok'", TextView.class);
    view7f0b00a8 = view;
    // Filters out rapid repeat clicks before calling Text_Ok, which sends a network request on
    // every call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Text_Ok();
      }
    });
    view = Utils.findRequiredView(source, R.id.Text_No, "field 'Text_No' and method 'Text_No'");
    target.Text_No = Utils.castView(view, R.id.Text_No, "field 'Text_No'", TextView.class);
    view7f0b00a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Text_No();
      }
    });
    target.Text_Single = Utils.findRequiredViewAsType(source, R.id.Text_Single, "field 'Text_Single'", TextView.class);
    // Image_Sign_Out and Text_Buyer_Show have no field in the activity. Only their listeners are
    // set, and the views are kept here for unbind.
    view = Utils.findRequiredView(source, R.id.Image_Sign_Out, "method 'Text_Return'");
    view7f0b0020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Text_Return();
      }
    });
    view = Utils.findRequiredView(source, R.id.Text_Buyer_Show, "method 'Text_Buyer_Show'");
    view7f0b007a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Text_Buyer_Show();
      }
    });
  }

  @Override
  public void unbind() {
    Order_business_Details_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind hits the guard above.
    this.target = null;

    // After this, all seventeen view fields of the activity are null.
    target.MyImage_Avatar = null;
    target.Text_J_Id = null;
    target.Text_User_Reward = null;
    target.Text_Keyword = null;
    target.Text_Count = null;
    target.Text_Goods_Price = null;
    target.Text_Applicant = null;
    target.Text_Shop = null;
    target.Text_Goods_Url = null;
    target.Text_Commodity_Id = null;
    target.Text_Content = null;
    target.MyImage_Goods_Img = null;
    target.Text_Apply_Time = null;
    target.Text_User_Nickname = null;
    target.Text_Ok = null;
    target.Text_No = null;
    target.Text_Single = null;

    // Removing the listeners stops these views from calling back into the activity after unbind.
    view7f0b00a8.setOnClickListener(null);
    view7f0b00a8 = null;
    view7f0b00a3.setOnClickListener(null);
    view7f0b00a3 = null;
    view7f0b0020.setOnClickListener(null);
    view7f0b0020 = null;
    view7f0b007a.setOnClickListener(null);
    view7f0b007a = null;
  }
}
