/*
 * Binds Order_List_Details_Activity's annotated fields to views found in a root view, and routes
 * clicks on MyImage_Goods_Img and Image_Sign_Out to the activity's methods through debouncing
 * listeners. unbind() reverses this once: it nulls every bound field and detaches both listeners,
 * and a second call throws.
 */
package com.syvavel.buyer_module.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.buyer_module.R;
import com.syvavel.buyer_module.widget.MyImageView;

public class Order_List_Details_Activity_ViewBinding implements Unbinder {
  private Order_List_Details_Activity target;

  private View viewMyImageGoodsImg;

  private View viewImageSignOut;

  @UiThread
  public Order_List_Details_Activity_ViewBinding(Order_List_Details_Activity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Order_List_Details_Activity_ViewBinding(final Order_List_Details_Activity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has the wrong type. The quoted
    // text names the field in that error.
    target.List_Task_Detail = Utils.findRequiredViewAsType(source, R.id.List_Task_Detail, "field 'List_Task_Detail'", ListView.class);
    // This view is both a bound field and a click source, so it is looked up once, then cast for
    // the field and kept for unbind().
    view = Utils.findRequiredView(source, R.id.MyImage_Goods_Img, "field 'MyImage_Goods_Img' and method 'MyImage_Goods_Img'");
    target.MyImage_Goods_Img = Utils.castView(view, R.id.MyImage_Goods_Img, "field 'MyImage_Goods_Img'", MyImageView.class);
    // The view is kept separately because the field is nulled in unbind() before the listener is
    // removed.
    viewMyImageGoodsImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.MyImage_Goods_Img();
      }
    });
    target.Text_Goods_Price = Utils.findRequiredViewAsType(source, R.id.Text_Goods_Price, "field 'Text_Goods_Price'", TextView.class);
    target.Text_Keyword = Utils.findRequiredViewAsType(source, R.id.Text_Keyword, "field 'Text_Keyword'", TextView.class);
    target.Text_User_Reward = Utils.findRequiredViewAsType(source, R.id.Text_User_Reward, "field 'Text_User_Reward'", TextView.class);
    target.Text_Count = Utils.findRequiredViewAsType(source, R.id.Text_Count, "field 'Text_Count'", TextView.class);
    target.Text_Content = Utils.findRequiredViewAsType(source, R.id.Text_Content, "field 'Text_Content'", WebView.class);
    target.Text_Status = Utils.findRequiredViewAsType(source, R.id.Text_Status, "field 'Text_Status'", TextView.class);
    target.Text_Step_Status = Utils.findRequiredViewAsType(source, R.id.Text_Step_Status, "field 'Text_Step_Status'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.Frame_Single = Utils.findRequiredViewAsType(source, R.id.Frame_Single, "field 'Frame_Single'", FrameLayout.class);
    target.Text_To_Be_Reviewed = Utils.findRequiredViewAsType(source, R.id.Text_To_Be_Reviewed, "field 'Text_To_Be_Reviewed'", TextView.class);
    target.Text_Applicant = Utils.findRequiredViewAsType(source, R.id.Text_Applicant, "field 'Text_Applicant'", TextView.class);
    target.Text_User_Address = Utils.findRequiredViewAsType(source, R.id.Text_User_Address, "field 'Text_User_Address'", TextView.class);
    target.Text_Merchant_Address = Utils.findRequiredViewAsType(source, R.id.Text_Merchant_Address, "field 'Text_Merchant_Address'", TextView.class);
    target.Text_Single = Utils.findRequiredViewAsType(source, R.id.Text_Single, "field 'Text_Single'", TextView.class);
    target.Text_Sent_No = Utils.findRequiredViewAsType(source, R.id.Text_Sent_No, "field 'Text_Sent_No'", TextView.class);
    target.Linear_Sent_No = Utils.findRequiredViewAsType(source, R.id.Linear_Sent_No, "field 'Linear_Sent_No'", LinearLayout.class);
    // Image_Sign_Out is bound only for its click, so the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.Image_Sign_Out, "method 'Image_Sign_Out'");
    viewImageSignOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Image_Sign_Out();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Order_List_Details_Activity target = this.target;
    // target doubles as the "still bound" flag. A repeated unbind() fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.List_Task_Detail = null;
    target.MyImage_Goods_Img = null;
    target.Text_Goods_Price = null;
    target.Text_Keyword = null;
    target.Text_User_Reward = null;
    target.Text_Count = null;
    target.Text_Content = null;
    target.Text_Status = null;
    target.Text_Step_Status = null;
    target.scrollView = null;
    target.Frame_Single = null;
    target.Text_To_Be_Reviewed = null;
    target.Text_Applicant = null;
    target.Text_User_Address = null;
    target.Text_Merchant_Address = null;
    target.Text_Single = null;
    target.Text_Sent_No = null;
    target.Linear_Sent_No = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    viewMyImageGoodsImg.setOnClickListener(null);
    viewMyImageGoodsImg = null;
    viewImageSignOut.setOnClickListener(null);
    viewImageSignOut = null;
  }
}
