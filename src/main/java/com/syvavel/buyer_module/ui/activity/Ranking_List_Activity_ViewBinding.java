/*
 * Connects Ranking_List_Activity to its layout. The constructor looks up each annotated view by
 * id, assigns it to the matching activity field, and gives four views click listeners that call
 * the activity's handler methods. Those four clickable views are kept in fields so unbind can
 * later remove their listeners. unbind clears every assigned field and the target, and a second
 * call throws.
 */
package com.syvavel.buyer_module.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.buyer_module.R;
import com.syvavel.buyer_module.widget.ListViewForScrollView;
import com.syvavel.buyer_module.widget.RoundedImageView;

public class Ranking_List_Activity_ViewBinding implements Unbinder {
  private Ranking_List_Activity target;

  private View imageSignOutView;

  private View relativeSecondView;

  private View recycleFirstView;

  private View recycleThirdView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public Ranking_List_Activity_ViewBinding(Ranking_List_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Ranking_List_Activity_ViewBinding(final Ranking_List_Activity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has a different
    // type, so the layout must contain all eleven bound views.
    target.List_Ranking = Utils.findRequiredViewAsType(source, R.id.List_Ranking, "field 'List_Ranking'", ListViewForScrollView.class);
    target.Image_picture1 = Utils.findRequiredViewAsType(source, R.id.Image_picture1, "field 'Image_picture1'", RoundedImageView.class);
    target.Image_picture2 = Utils.findRequiredViewAsType(source, R.id.Image_picture2, "field 'Image_picture2'", RoundedImageView.class);
    target.Image_picture3 = Utils.findRequiredViewAsType(source, R.id.Image_picture3, "field 'Image_picture3'", RoundedImageView.class);
    target.Text_Nickname1 = Utils.findRequiredViewAsType(source, R.id.Text_Nickname1, "field 'Text_Nickname1'", TextView.class);
    target.Text_Nickname2 = Utils.findRequiredViewAsType(source, R.id.Text_Nickname2, "field 'Text_Nickname2'", TextView.class);
    target.Text_Nickname3 = Utils.findRequiredViewAsType(source, R.id.Text_Nickname3, "field 'Text_Nickname3'", TextView.class);
    target.Text_Number1 = Utils.findRequiredViewAsType(source, R.id.Text_Number1, "field 'Text_Number1'", TextView.class);
    target.Text_Number2 = Utils.findRequiredViewAsType(source, R.id.Text_Number2, "field 'Text_Number2'", TextView.class);
    target.Text_Number3 = Utils.findRequiredViewAsType(source, R.id.Text_Number3, "field 'Text_Number3'", TextView.class);
    target.AppBarLayout = Utils.findRequiredViewAsType(source, R.id.AppBarLayout, "field 'AppBarLayout'", NestedScrollView.class);
    // view is reused for each clickable view, and each one is also stored in its own field so
    // unbind can reach it.
    view = Utils.findRequiredView(source, R.id.Image_Sign_Out, "method 'Image_Sign_Out'");
    imageSignOutView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap doesn't start a
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Image_Sign_Out();
      }
    });
    view = Utils.findRequiredView(source, R.id.Relative_Second, "method 'Relative_Second'");
    relativeSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Relative_Second();
      }
    });
    view = Utils.findRequiredView(source, R.id.Recycle_First, "method 'Recycle_First'");
    recycleFirstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Recycle_First();
      }
    });
    view = Utils.findRequiredView(source, R.id.Recycle_Third, "method 'Recycle_Third'");
    recycleThirdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Recycle_Third();
      }
    });
  }

  @Override
  public void unbind() {
    Ranking_List_Activity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the layout's views.
    target.List_Ranking = null;
    target.Image_picture1 = null;
    target.Image_picture2 = null;
    target.Image_picture3 = null;
    target.Text_Nickname1 = null;
    target.Text_Nickname2 = null;
    target.Text_Nickname3 = null;
    target.Text_Number1 = null;
    target.Text_Number2 = null;
    target.Text_Number3 = null;
    target.AppBarLayout = null;

    // Removing each listener drops its reference to target, so these views no longer call into the
    // activity.
    imageSignOutView.setOnClickListener(null);
    imageSignOutView = null;
    relativeSecondView.setOnClickListener(null);
    relativeSecondView = null;
    recycleFirstView.setOnClickListener(null);
    recycleFirstView = null;
    recycleThirdView.setOnClickListener(null);
    recycleThirdView = null;
  }
}
