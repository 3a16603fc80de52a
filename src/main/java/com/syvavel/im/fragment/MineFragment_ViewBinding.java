/*
 * Connects MineFragment to its inflated layout. The constructor looks up each required view, casts
 * it into the fragment's fields and attaches debounced click listeners that call the fragment's
 * handler methods. The views that got listeners are kept so unbind can detach them. unbind clears
 * the fragment's fields and the listeners, and a second call throws because the target is already
 * gone.
 */
package com.syvavel.im.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.im.R;
import com.syvavel.im.widget.MyImageView;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Kept only so unbind can remove the listener. The same view is also stored in target.Sp_Plus.
   */
  private View spPlusClickView;

  private View personalInformationView;

  private View setupView;

  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails right away if the id is missing from the layout or has another
    // type, instead of leaving a null field.
    target.Text_Name = Utils.findRequiredViewAsType(source, R.id.Text_Name, "field 'Text_Name'", TextView.class);
    View view;
    // One lookup serves both the Sp_Plus field and the Sp_Plus click handler, so the cast and the
    // listener share a single view.
    view = Utils.findRequiredView(source, R.id.Sp_Plus, "field 'Sp_Plus' and method 'Sp_Plus'");
    target.Sp_Plus = Utils.castView(view, R.id.Sp_Plus, "field 'Sp_Plus'", ImageView.class);
    spPlusClickView = view;
    // The listener is debounced, so rapid repeat taps are dropped instead of opening several
    // dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Sp_Plus();
      }
    });
    target.MyImage_Head_Portrait = Utils.findRequiredViewAsType(source, R.id.MyImage_Head_Portrait, "field 'MyImage_Head_Portrait'", MyImageView.class);
    target.Text_User = Utils.findRequiredViewAsType(source, R.id.Text_User, "field 'Text_User'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Layout_Personal_information, "method 'Layout_Personal_information'");
    personalInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Layout_Personal_information();
      }
    });
    view = Utils.findRequiredView(source, R.id.Layout_Setup, "method 'Layout_Setup'");
    setupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Layout_Setup();
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A null target means unbind has already run, so a second call fails here instead of
    // dereferencing cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Text_Name = null;
    target.Sp_Plus = null;
    target.MyImage_Head_Portrait = null;
    target.Text_User = null;

    // Removing the listeners drops their references to the fragment, so the views no longer call
    // handlers on a fragment that has been unbound.
    spPlusClickView.setOnClickListener(null);
    spPlusClickView = null;
    personalInformationView.setOnClickListener(null);
    personalInformationView = null;
    setupView.setOnClickListener(null);
    setupView = null;
  }
}
