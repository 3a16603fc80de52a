/*
 * Connects Mine_Buyershow_Activity's annotated fields and click handlers to the views of its
 * layout, as ButterKnife does. The constructor looks up each required view by id and casts it,
 * throwing if one is missing or of the wrong type, and attaches listeners that call Text_Ok and
 * Image_Add. unbind may be called once: it nulls every field and listener so the activity no
 * longer holds views, and a second call throws IllegalStateException.
 */
package com.syvavel.buyer_module.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.buyer_module.R;

public class Mine_Buyershow_Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private Mine_Buyershow_Activity target;

  /**
   * Kept so unbind can detach the click listener from this view.
   */
  private View viewImageAdd;

  private View viewTextOk;

  /**
   * Uses the window's decor view as the root, so every id is looked up across the whole activity
   * layout.
   */
  public Mine_Buyershow_Activity_ViewBinding(Mine_Buyershow_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Mine_Buyershow_Activity_ViewBinding(final Mine_Buyershow_Activity target, View source) {
    this.target = target;

    View view;
    // The quoted field description only serves the error message thrown when the view is missing
    // or has another type.
    target.radioGroup_gender = Utils.findRequiredViewAsType(source, R.id.radioGroup_gender, "field 'radioGroup_gender'", RadioGroup.class);
    target.Recycler_Mine_Buyer_Show = Utils.findRequiredViewAsType(source, R.id.Recycler_Mine_Buyer_Show, "field 'Recycler_Mine_Buyer_Show'", RecyclerView.class);
    target.Edit_Shoe_Size = Utils.findRequiredViewAsType(source, R.id.Edit_Shoe_Size, "field 'Edit_Shoe_Size'", EditText.class);
    target.Spinner_Clothing_Size = Utils.findRequiredViewAsType(source, R.id.Spinner_Clothing_Size, "field 'Spinner_Clothing_Size'", Spinner.class);
    target.Spinner_Pants_Size = Utils.findRequiredViewAsType(source, R.id.Spinner_Pants_Size, "field 'Spinner_Pants_Size'", Spinner.class);
    target.Edit_Height = Utils.findRequiredViewAsType(source, R.id.Edit_Height, "field 'Edit_Height'", EditText.class);
    target.Edit_Region = Utils.findRequiredViewAsType(source, R.id.Edit_Region, "field 'Edit_Region'", EditText.class);
    target.Edit_Chest_Dimension = Utils.findRequiredViewAsType(source, R.id.Edit_Chest_Dimension, "field 'Edit_Chest_Dimension'", EditText.class);
    target.Edit_The_Waist = Utils.findRequiredViewAsType(source, R.id.Edit_The_Waist, "field 'Edit_The_Waist'", EditText.class);
    target.Edit_Hipline = Utils.findRequiredViewAsType(source, R.id.Edit_Hipline, "field 'Edit_Hipline'", EditText.class);
    target.Edit_Weight = Utils.findRequiredViewAsType(source, R.id.Edit_Weight, "field 'Edit_Weight'", EditText.class);
    target.radioButton_male = Utils.findRequiredViewAsType(source, R.id.radioButton_male, "field 'radioButton_male'", RadioButton.class);
    target.radioButton_female = Utils.findRequiredViewAsType(source, R.id.radioButton_female, "field 'radioButton_female'", RadioButton.class);
    target.Selection_Time = Utils.findRequiredViewAsType(source, R.id.Selection_Time, "field 'Selection_Time'", TextView.class);
    target.Text_Name = Utils.findRequiredViewAsType(source, R.id.Text_Name, "field 'Text_Name'", TextView.class);
    target.Text_Hits = Utils.findRequiredViewAsType(source, R.id.Text_Hits, "field 'Text_Hits'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Text_Ok, "method 'Text_Ok'");
    viewTextOk = view;
    // The debouncing listener drops clicks that come in quick succession, so a double tap does not
    // send Show_Update twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Text_Ok();
      }
    });
    view = Utils.findRequiredView(source, R.id.Image_Add, "method 'Image_Add'");
    viewImageAdd = view;
    // Same debouncing, so a double tap does not open the image picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Image_Add();
      }
    });
  }

  @Override
  public void unbind() {
    Mine_Buyershow_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind call hits the guard above even though the
    // fields are nulled afterwards.
    this.target = null;

    target.radioGroup_gender = null;
    target.Recycler_Mine_Buyer_Show = null;
    target.Edit_Shoe_Size = null;
    target.Spinner_Clothing_Size = null;
    target.Spinner_Pants_Size = null;
    target.Edit_Height = null;
    target.Edit_Region = null;
    target.Edit_Chest_Dimension = null;
    target.Edit_The_Waist = null;
    target.Edit_Hipline = null;
    target.Edit_Weight = null;
    target.radioButton_male = null;
    target.radioButton_female = null;
    target.Selection_Time = null;
    target.Text_Name = null;
    target.Text_Hits = null;

    // Removing the listeners drops their references to target, so the views no longer keep the
    // activity in memory.
    viewTextOk.setOnClickListener(null);
    viewTextOk = null;
    viewImageAdd.setOnClickListener(null);
    viewImageAdd = null;
  }
}
