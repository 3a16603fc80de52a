/*
 * Connects Home_fragment to its inflated layout: the constructor looks up four required views into
 * the fragment's fields and hooks a debounced click on Linear_Ranking to the fragment's
 * Linear_Ranking method. unbind reverses this once, nulling the fields and removing the click
 * listener.
 */
package com.syvavel.buyer_module.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cxh.smart_refreshview.SmartRefreshView;
import com.syvavel.buyer_module.R;

public class Home_fragment_ViewBinding implements Unbinder {
  private Home_fragment target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View linearRankingView;

  public Home_fragment_ViewBinding(final Home_fragment target, View source) {
    this.target = target;

    View view;
    target.Recycler_Announcement = Utils.findRequiredViewAsType(source, R.id.Recycler_Announcement, "field 'Recycler_Announcement'", RecyclerView.class);
    target.Recycler_Recommend = Utils.findRequiredViewAsType(source, R.id.Recycler_Recommend, "field 'Recycler_Recommend'", RecyclerView.class);
    target.Home_SmartRefresh = Utils.findRequiredViewAsType(source, R.id.Home_SmartRefresh, "field 'Home_SmartRefresh'", SmartRefreshView.class);
    target.Recycler_Mine_Buyer_Show = Utils.findRequiredViewAsType(source, R.id.Recycler_Mine_Buyer_Show, "field 'Recycler_Mine_Buyer_Show'", RecyclerView.class);
    // findRequiredView throws if the id is absent, so a layout without Linear_Ranking fails at
    // bind time.
    view = Utils.findRequiredView(source, R.id.Linear_Ranking, "method 'Linear_Ranking'");
    linearRankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Linear_Ranking();
      }
    });
  }

  @Override
  public void unbind() {
    Home_fragment target = this.target;
    // A second unbind finds target null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Recycler_Announcement = null;
    target.Recycler_Recommend = null;
    target.Home_SmartRefresh = null;
    target.Recycler_Mine_Buyer_Show = null;

    linearRankingView.setOnClickListener(null);
    linearRankingView = null;
  }
}
