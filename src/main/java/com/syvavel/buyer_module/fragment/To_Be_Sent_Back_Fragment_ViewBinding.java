/*
 * Connects the fragment's fields to views found in its inflated layout and routes clicks on the
 * two buttons to its handler methods. unbind undoes all of this. Each lookup throws at once,
 * naming the field, if the id is missing or the view has another type.
 */
package com.syvavel.buyer_module.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.buyer_module.R;
import com.syvavel.buyer_module.widget.MyImageView;

public class To_Be_Sent_Back_Fragment_ViewBinding implements Unbinder {
  private To_Be_Sent_Back_Fragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View view_Text_Choice_Picture;

  private View view_Text_Ok;

  public To_Be_Sent_Back_Fragment_ViewBinding(final To_Be_Sent_Back_Fragment target, View source) {
    this.target = target;

    View view;
    target.MyImage_Rate_Img = Utils.findRequiredViewAsType(source, R.id.MyImage_Rate_Img, "field 'MyImage_Rate_Img'", ImageView.class);
    target.MyImage_Waybill = Utils.findRequiredViewAsType(source, R.id.MyImage_Waybill, "field 'MyImage_Waybill'", MyImageView.class);
    target.Edit_Back_No = Utils.findRequiredViewAsType(source, R.id.Edit_Back_No, "field 'Edit_Back_No'", EditText.class);
    // The same view is both the Text_Choice_Picture field and the click source, so it is looked up
    // once and then cast for the field.
    view = Utils.findRequiredView(source, R.id.Text_Choice_Picture, "field 'Text_Choice_Picture' and method 'Text_Choice_Picture'");
    target.Text_Choice_Picture = Utils.castView(view, R.id.Text_Choice_Picture, "field 'Text_Choice_Picture'", TextView.class);
    view_Text_Choice_Picture = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // released, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Text_Choice_Picture();
      }
    });
    view = Utils.findRequiredView(source, R.id.Text_Ok, "field 'Text_Ok' and method 'Text_Ok'");
    target.Text_Ok = Utils.castView(view, R.id.Text_Ok, "field 'Text_Ok'", TextView.class);
    view_Text_Ok = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Text_Ok();
      }
    });
  }

  @Override
  public void unbind() {
    To_Be_Sent_Back_Fragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views of a layout that is going away.
    target.MyImage_Rate_Img = null;
    target.MyImage_Waybill = null;
    target.Edit_Back_No = null;
    target.Text_Choice_Picture = null;
    target.Text_Ok = null;

    // Removing the listeners stops the views from holding the fragment through them.
    view_Text_Choice_Picture.setOnClickListener(null);
    view_Text_Choice_Picture = null;
    view_Text_Ok.setOnClickListener(null);
    view_Text_Ok = null;
  }
}
