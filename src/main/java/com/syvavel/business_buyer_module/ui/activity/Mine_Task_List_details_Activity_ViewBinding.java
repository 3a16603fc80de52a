/*
 * Binds the task detail activity's eleven display views by id and sends clicks on the
 * Image_Sign_Out view to Text_Return, which finishes the activity. The clickable view is kept in
 * viewImageSignOut so that unbind can remove its listener. unbind also nulls every bound field and
 * clears target, so the binding can be released only once and a second call throws.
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

public class Mine_Task_List_details_Activity_ViewBinding implements Unbinder {
  private Mine_Task_List_details_Activity target;

  /**
   * Kept here because Image_Sign_Out has no field on the activity, yet unbind still needs the view
   * to remove its listener.
   */
  private View viewImageSignOut;

  public Mine_Task_List_details_Activity_ViewBinding(Mine_Task_List_details_Activity target) {
    // Uses the window's decor view as the root, so the content view must already be set; otherwise
    // the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public Mine_Task_List_details_Activity_ViewBinding(Mine_Task_List_details_Activity target,
      View source) {
    this.target = target;

    View view;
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
    target.Text_Send_Type = Utils.findRequiredViewAsType(source, R.id.Text_Send_Type, "field 'Text_Send_Type'", TextView.class);
    // The description names only the method because this view is not assigned to any field.
    view = Utils.findRequiredView(source, R.id.Image_Sign_Out, "method 'Text_Return'");
    viewImageSignOut = view;
    // The listener captures target, so the activity stays reachable from this view until unbind
    // removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Text_Return();
      }
    });
  }

  @Override
  public void unbind() {
    Mine_Task_List_details_Activity target = this.target;
    // A second call throws here. Without this check it would go on to use viewImageSignOut, which
    // is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.Text_Send_Type = null;

    // Removing the listener releases its captured reference to the activity.
    viewImageSignOut.setOnClickListener(null);
    viewImageSignOut = null;
  }
}
