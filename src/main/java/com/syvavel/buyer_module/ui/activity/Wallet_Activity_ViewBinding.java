/*
 * Fills the wallet screen's three fields from its layout and wires the two withdrawal buttons to
 * their methods; unbind clears everything. Only the button views are kept, because their listeners
 * must be removed later.
 */
package com.syvavel.buyer_module.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.buyer_module.R;

public class Wallet_Activity_ViewBinding implements Unbinder {
  private Wallet_Activity target;

  private View view_Text_Reflect_Balance;

  private View view_Text_Reflect_Reward;

  /**
   * With no source view given, lookups start from the window's decor view, which contains the
   * layout set in onCreate.
   */
  public Wallet_Activity_ViewBinding(Wallet_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Wallet_Activity_ViewBinding(final Wallet_Activity target, View source) {
    this.target = target;

    View view;
    target.Text_Balance = Utils.findRequiredViewAsType(source, R.id.Text_Balance, "field 'Text_Balance'", TextView.class);
    target.Text_Reward = Utils.findRequiredViewAsType(source, R.id.Text_Reward, "field 'Text_Reward'", TextView.class);
    target.Edit_Money = Utils.findRequiredViewAsType(source, R.id.Edit_Money, "field 'Edit_Money'", EditText.class);
    // The buttons are not fields of the activity, so only their click listeners are set.
    view = Utils.findRequiredView(source, R.id.Text_Reflect_Balance, "method 'Text_Reflect_Balance'");
    view_Text_Reflect_Balance = view;
    // A click that arrives before the previous one has been released is dropped, so a double tap
    // starts only one withdrawal.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Text_Reflect_Balance();
      }
    });
    view = Utils.findRequiredView(source, R.id.Text_Reflect_Reward, "method 'Text_Reflect_Reward'");
    view_Text_Reflect_Reward = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Text_Reflect_Reward();
      }
    });
  }

  @Override
  public void unbind() {
    Wallet_Activity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Text_Balance = null;
    target.Text_Reward = null;
    target.Edit_Money = null;

    // The listeners are removed so the buttons no longer hold the activity.
    view_Text_Reflect_Balance.setOnClickListener(null);
    view_Text_Reflect_Balance = null;
    view_Text_Reflect_Reward.setOnClickListener(null);
    view_Text_Reflect_Reward = null;
  }
}
