/*
 * Binds the views of a Business_Order_Details_Activity to its fields and click handlers, and later
 * releases them. The constructor looks up each view by id under a root view, casts it to the
 * field's type and stores it on the activity. Three views also get debounced click listeners that
 * call the activity's Text_Ok, Text_No and Image_Sign_Out methods. The activity reference and
 * those three views are kept here so that unbind can null every field and detach the listeners.
 * Construct once after the layout exists, then unbind at most once.
 */
package com.syvavel.business_buyer_module.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.syvavel.business_buyer_module.R;
import com.syvavel.buyer_module.widget.ListViewForScrollView;
import com.syvavel.buyer_module.widget.MyImageView;

public class Business_Order_Details_Activity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null and uses that to reject a second
   * call.
   */
  private Business_Order_Details_Activity target;

  /**
   * Held only so unbind can remove the click listener; the matching activity field is cleared
   * separately.
   */
  private View textOkView;
  private View textNoView;
  private View imageSignOutView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups throw.
   */
  public Business_Order_Details_Activity_ViewBinding(Business_Order_Details_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Business_Order_Details_Activity_ViewBinding(final Business_Order_Details_Activity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view with this id exists under source or if it is not of
    // the given class; the quoted string names the field in that error.
    target.Text_Keyword = Utils.findRequiredViewAsType(source, R.id.Text_Keyword, "field 'Text_Keyword'", TextView.class);
    target.Text_User_Reward = Utils.findRequiredViewAsType(source, R.id.Text_User_Reward, "field 'Text_User_Reward'", TextView.class);
    target.Text_Count = Utils.findRequiredViewAsType(source, R.id.Text_Count, "field 'Text_Count'", TextView.class);
    target.Text_Goods_Price = Utils.findRequiredViewAsType(source, R.id.Text_Goods_Price, "field 'Text_Goods_Price'", TextView.class);
    target.Text_Applicant = Utils.findRequiredViewAsType(source, R.id.Text_Applicant, "field 'Text_Applicant'", TextView.class);
    target.Text_Shop = Utils.findRequiredViewAsType(source, R.id.Text_Shop, "field 'Text_Shop'", TextView.class);
    target.Text_Goods_Url = Utils.findRequiredViewAsType(source, R.id.Text_Goods_Url, "field 'Text_Goods_Url'", TextView.class);
    target.Text_Commodity_Id = Utils.findRequiredViewAsType(source, R.id.Text_Commodity_Id, "field 'Text_Commodity_Id'", TextView.class);
    target.Text_Content = Utils.findRequiredViewAsType(source, R.id.Text_Content, "field 'Text_Content'", WebView.class);
    target.Text_Status = Utils.findRequiredViewAsType(source, R.id.Text_Status, "field 'Text_Status'", TextView.class);
    target.MyImage_Goods_Img = Utils.findRequiredViewAsType(source, R.id.MyImage_Goods_Img, "field 'MyImage_Goods_Img'", MyImageView.class);
    target.Text_Step_Status = Utils.findRequiredViewAsType(source, R.id.Text_Step_Status, "field 'Text_Step_Status'", TextView.class);
    // Text_Ok is both a field and a click target, so the view is found once without a type, then
    // cast for the field, and the uncast view is kept for the listener.
    View view = Utils.findRequiredView(source, R.id.Text_Ok, "field 'Text_Ok' and method 'Text_Ok'");
    target.Text_Ok = Utils.castView(view, R.id.Text_Ok, "field 'Text_Ok'", TextView.class);
    textOkView = view;
    // The listener captures the final target parameter, so the activity stays reachable from this
    // view until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // ButterKnife's debouncing listener drops rapid repeat taps before this handler runs, so
        // Text_Ok is not invoked several times for one quick burst of clicks.
        target.Text_Ok();
      }
    });
    view = Utils.findRequiredView(source, R.id.Text_No, "field 'Text_No' and method 'Text_No'");
    target.Text_No = Utils.castView(view, R.id.Text_No, "field 'Text_No'", TextView.class);
    textNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Text_No();
      }
    });
    target.Text_Order_Number = Utils.findRequiredViewAsType(source, R.id.Text_Order_Number, "field 'Text_Order_Number'", TextView.class);
    target.Text_Comment = Utils.findRequiredViewAsType(source, R.id.Text_Comment, "field 'Text_Comment'", TextView.class);
    target.Recycler_Mine_Buyer_Show = Utils.findRequiredViewAsType(source, R.id.Recycler_Mine_Buyer_Show, "field 'Recycler_Mine_Buyer_Show'", RecyclerView.class);
    target.Recycler_Rate_Img = Utils.findRequiredViewAsType(source, R.id.Recycler_Rate_Img, "field 'Recycler_Rate_Img'", RecyclerView.class);
    target.Web_Video = Utils.findRequiredViewAsType(source, R.id.Web_Video, "field 'Web_Video'", WebView.class);
    target.List_Task_Detail = Utils.findRequiredViewAsType(source, R.id.List_Task_Detail, "field 'List_Task_Detail'", ListViewForScrollView.class);
    target.Text_Express = Utils.findRequiredViewAsType(source, R.id.Text_Express, "field 'Text_Express'", TextView.class);
    target.Text_User_Address = Utils.findRequiredViewAsType(source, R.id.Text_User_Address, "field 'Text_User_Address'", TextView.class);
    target.Text_Merchant_Address = Utils.findRequiredViewAsType(source, R.id.Text_Merchant_Address, "field 'Text_Merchant_Address'", TextView.class);
    target.Text_User_Express = Utils.findRequiredViewAsType(source, R.id.Text_User_Express, "field 'Text_User_Express'", TextView.class);
    target.Table_Announcement2 = Utils.findRequiredViewAsType(source, R.id.Table_Announcement2, "field 'Table_Announcement2'", TabLayout.class);
    target.ViewPager_Announcement2 = Utils.findRequiredViewAsType(source, R.id.ViewPager_Announcement2, "field 'ViewPager_Announcement2'", ViewPager.class);
    target.Text_Json = Utils.findRequiredViewAsType(source, R.id.Text_Json, "field 'Text_Json'", TextView.class);
    target.Text_Single = Utils.findRequiredViewAsType(source, R.id.Text_Single, "field 'Text_Single'", TextView.class);
    // Image_Sign_Out has a click method but no field, so the view is never cast or assigned to the
    // activity; only the listener is attached.
    view = Utils.findRequiredView(source, R.id.Image_Sign_Out, "method 'Image_Sign_Out'");
    imageSignOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Image_Sign_Out();
      }
    });
  }

  @Override
  public void unbind() {
    // Reading into a local first lets a second unbind fail fast with IllegalStateException instead
    // of writing through a null reference.
    Business_Order_Details_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity no longer holds the view tree after unbinding.
    target.Text_Keyword = null;
    target.Text_User_Reward = null;
    target.Text_Count = null;
    target.Text_Goods_Price = null;
    target.Text_Applicant = null;
    target.Text_Shop = null;
    target.Text_Goods_Url = null;
    target.Text_Commodity_Id = null;
    target.Text_Content = null;
    target.Text_Status = null;
    target.MyImage_Goods_Img = null;
    target.Text_Step_Status = null;
    target.Text_Ok = null;
    target.Text_No = null;
    target.Text_Order_Number = null;
    target.Text_Comment = null;
    target.Recycler_Mine_Buyer_Show = null;
    target.Recycler_Rate_Img = null;
    target.Web_Video = null;
    target.List_Task_Detail = null;
    target.Text_Express = null;
    target.Text_User_Address = null;
    target.Text_Merchant_Address = null;
    target.Text_User_Express = null;
    target.Table_Announcement2 = null;
    target.ViewPager_Announcement2 = null;
    target.Text_Json = null;
    target.Text_Single = null;

    // Removing the listeners drops the reference to target that each one captured; without this,
    // the views could keep calling into the activity.
    textOkView.setOnClickListener(null);
    textOkView = null;
    textNoView.setOnClickListener(null);
    textNoView = null;
    imageSignOutView.setOnClickListener(null);
    imageSignOutView = null;
  }
}
