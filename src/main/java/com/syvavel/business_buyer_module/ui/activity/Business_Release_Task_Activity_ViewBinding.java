/*
 * Binds the release-task screen's views to fields on the activity and forwards clicks on six of
 * those views to same-named handler methods on it. The constructor looks up each view by id under
 * the source view and casts it where a field receives it. It also keeps its own reference to every
 * clickable view. unbind uses those references to remove the listeners and nulls the activity's
 * fields, so it depends on the constructor having stored all six. A binding can be unbound only
 * once, because the first call clears target and a second call throws.
 */
package com.syvavel.business_buyer_module.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.business_buyer_module.R;
import com.syvavel.buyer_module.widget.MyImageView;

public class Business_Release_Task_Activity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, and that null is how a repeated unbind
   * is detected.
   */
  private Business_Release_Task_Activity target;

  /**
   * Clickable views are also kept here rather than only in the activity, because Text_Ok and
   * Text_Add have no activity field but their listeners still have to be removed in unbind.
   */
  private View viewBirthday;

  private View viewBirthday2;

  private View viewTextImge;

  private View viewTextImge2;

  private View viewTextOk;

  private View viewTextAdd;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set; otherwise the required lookups below fail.
   */
  public Business_Release_Task_Activity_ViewBinding(Business_Release_Task_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Business_Release_Task_Activity_ViewBinding(Business_Release_Task_Activity target,
      View source) {
    this.target = target;

    View view;
    // The description string is used only to build the exception message that findRequiredView
    // throws when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.Birthday, "field 'Birthday' and method 'Birthday'");
    target.Birthday = Utils.castView(view, R.id.Birthday, "field 'Birthday'", EditText.class);
    viewBirthday = view;
    // The anonymous listener captures target, so the activity stays reachable from this view until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Birthday();
      }
    });
    view = Utils.findRequiredView(source, R.id.Birthday2, "field 'Birthday2' and method 'Birthday2'");
    target.Birthday2 = Utils.castView(view, R.id.Birthday2, "field 'Birthday2'", EditText.class);
    viewBirthday2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Birthday2();
      }
    });
    // Spinners, text fields and the weight container are bound without click handlers, so no
    // separate view reference is kept for them.
    target.Spinner_Shop = Utils.findRequiredViewAsType(source, R.id.Spinner_Shop, "field 'Spinner_Shop'", Spinner.class);
    target.Spinner_Type = Utils.findRequiredViewAsType(source, R.id.Spinner_Type, "field 'Spinner_Type'", Spinner.class);
    target.Spinner_Send = Utils.findRequiredViewAsType(source, R.id.Spinner_Send, "field 'Spinner_Send'", Spinner.class);
    target.Edit_Goods_Url = Utils.findRequiredViewAsType(source, R.id.Edit_Goods_Url, "field 'Edit_Goods_Url'", EditText.class);
    target.Text_keyword = Utils.findRequiredViewAsType(source, R.id.Text_keyword, "field 'Text_keyword'", EditText.class);
    target.Edit_Price = Utils.findRequiredViewAsType(source, R.id.Edit_Price, "field 'Edit_Price'", EditText.class);
    target.Edit_Count = Utils.findRequiredViewAsType(source, R.id.Edit_Count, "field 'Edit_Count'", EditText.class);
    target.Edit_Search_Desc = Utils.findRequiredViewAsType(source, R.id.Edit_Search_Desc, "field 'Edit_Search_Desc'", EditText.class);
    target.Text_commission = Utils.findRequiredViewAsType(source, R.id.Text_commission, "field 'Text_commission'", EditText.class);
    target.Text_Pic_Memo = Utils.findRequiredViewAsType(source, R.id.Text_Pic_Memo, "field 'Text_Pic_Memo'", EditText.class);
    target.Edit_Weight = Utils.findRequiredViewAsType(source, R.id.Edit_Weight, "field 'Edit_Weight'", EditText.class);
    target.Linear_Weight = Utils.findRequiredViewAsType(source, R.id.Linear_Weight, "field 'Linear_Weight'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.Text_Imge, "field 'Text_Imge' and method 'Text_Imge'");
    target.Text_Imge = Utils.castView(view, R.id.Text_Imge, "field 'Text_Imge'", MyImageView.class);
    viewTextImge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Text_Imge();
      }
    });
    view = Utils.findRequiredView(source, R.id.Text_Imge2, "field 'Text_Imge2' and method 'Text_Imge2'");
    target.Text_Imge2 = Utils.castView(view, R.id.Text_Imge2, "field 'Text_Imge2'", MyImageView.class);
    viewTextImge2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Text_Imge2();
      }
    });
    // Text_Ok only needs its click wired, so no field on the activity is assigned and the view is
    // kept only in viewTextOk.
    view = Utils.findRequiredView(source, R.id.Text_Ok, "method 'Text_Ok'");
    viewTextOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Text_Ok();
      }
    });
    view = Utils.findRequiredView(source, R.id.Text_Add, "method 'Text_Add'");
    viewTextAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Text_Add();
      }
    });
  }

  /**
   * Clears the activity's fields first and then removes the listeners from the saved views. The
   * order matters only in that both steps need the local copy of target taken before this.target
   * is nulled.
   */
  @Override
  public void unbind() {
    Business_Release_Task_Activity target = this.target;
    // A second call fails here instead of going on. Without this check the second call would hit
    // the saved views, which are already null, and throw a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Birthday = null;
    target.Birthday2 = null;
    target.Spinner_Shop = null;
    target.Spinner_Type = null;
    target.Spinner_Send = null;
    target.Edit_Goods_Url = null;
    target.Text_keyword = null;
    target.Edit_Price = null;
    target.Edit_Count = null;
    target.Edit_Search_Desc = null;
    target.Text_commission = null;
    target.Text_Pic_Memo = null;
    target.Edit_Weight = null;
    target.Linear_Weight = null;
    target.Text_Imge = null;
    target.Text_Imge2 = null;

    // Removing each listener drops the listener's captured reference to the activity. Nulling the
    // saved view afterwards lets the view itself be released.
    viewBirthday.setOnClickListener(null);
    viewBirthday = null;
    viewBirthday2.setOnClickListener(null);
    viewBirthday2 = null;
    viewTextImge.setOnClickListener(null);
    viewTextImge = null;
    viewTextImge2.setOnClickListener(null);
    viewTextImge2 = null;
    viewTextOk.setOnClickListener(null);
    viewTextOk = null;
    viewTextAdd.setOnClickListener(null);
    viewTextAdd = null;
  }
}
