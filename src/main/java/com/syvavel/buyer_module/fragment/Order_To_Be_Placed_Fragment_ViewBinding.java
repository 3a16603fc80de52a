/*
 * Binds the order-placement fragment's views and clicks: the constructor looks up each required
 * view by id and assigns it to the fragment, throwing when a view is missing or of the wrong type.
 * Taps on Text_Ok and Text_Inspection_Of_Goods are forwarded to the fragment's methods of the same
 * names. unbind must be called once, after the constructor; it clears the fragment's view fields
 * and detaches both listeners.
 */
package com.syvavel.buyer_module.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.buyer_module.R;

public class Order_To_Be_Placed_Fragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private Order_To_Be_Placed_Fragment target;

  /**
   * Kept only so unbind can detach the click listeners from these views.
   */
  private View textOkView;
  private View inspectionOfGoodsView;

  public Order_To_Be_Placed_Fragment_ViewBinding(final Order_To_Be_Placed_Fragment target,
      View source) {
    this.target = target;

    View view;
    target.Edit_Order_Number = Utils.findRequiredViewAsType(source, R.id.Edit_Order_Number, "field 'Edit_Order_Number'", EditText.class);
    target.Edit_Check_Goods_Url = Utils.findRequiredViewAsType(source, R.id.Edit_Check_Goods_Url, "field 'Edit_Check_Goods_Url'", EditText.class);
    // One lookup serves both the field and the click binding, so the id must exist in the layout.
    view = Utils.findRequiredView(source, R.id.Text_Ok, "field 'Text_Ok' and method 'Text_Ok'");
    target.Text_Ok = Utils.castView(view, R.id.Text_Ok, "field 'Text_Ok'", TextView.class);
    textOkView = view;
    // The debouncing listener collapses rapid repeated taps, so Text_Ok runs once per burst
    // instead of once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Text_Ok();
      }
    });
    target.Linear_Check_Goods_Url = Utils.findRequiredViewAsType(source, R.id.Linear_Check_Goods_Url, "field 'Linear_Check_Goods_Url'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.Text_Inspection_Of_Goods, "field 'Text_Inspection_Of_Goods' and method 'Text_Inspection_Of_Goods'");
    target.Text_Inspection_Of_Goods = Utils.castView(view, R.id.Text_Inspection_Of_Goods, "field 'Text_Inspection_Of_Goods'", TextView.class);
    inspectionOfGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Text_Inspection_Of_Goods();
      }
    });
    target.Linear_Order_Number = Utils.findRequiredViewAsType(source, R.id.Linear_Order_Number, "field 'Linear_Order_Number'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Order_To_Be_Placed_Fragment target = this.target;
    // Calling unbind twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Edit_Order_Number = null;
    target.Edit_Check_Goods_Url = null;
    target.Text_Ok = null;
    target.Linear_Check_Goods_Url = null;
    target.Text_Inspection_Of_Goods = null;
    target.Linear_Order_Number = null;

    // Removing the listeners drops the views' references back to the fragment.
    textOkView.setOnClickListener(null);
    textOkView = null;
    inspectionOfGoodsView.setOnClickListener(null);
    inspectionOfGoodsView = null;
  }
}
