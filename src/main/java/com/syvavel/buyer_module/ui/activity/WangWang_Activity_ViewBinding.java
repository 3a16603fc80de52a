/*
 * Binds the views of WangWang_Activity through ButterKnife: it looks up the Edit_WangWang text
 * field and routes clicks on the Text_Binding view to the activity's Text_Binding() method.
 * unbind() clears both bindings again.
 */
package com.syvavel.buyer_module.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.buyer_module.R;

public class WangWang_Activity_ViewBinding implements Unbinder {
  private WangWang_Activity target;

  /**
   * Kept so that unbind() can detach the click listener installed in the constructor and release
   * the view.
   */
  private View textBindingView;

  public WangWang_Activity_ViewBinding(WangWang_Activity target) {
    // Without an explicit root, the activity window's decor view is the root, so every view in the
    // activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public WangWang_Activity_ViewBinding(final WangWang_Activity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing or the view is not an EditText; the quoted text names
    // the field in that error.
    target.Edit_WangWang = Utils.findRequiredViewAsType(source, R.id.Edit_WangWang, "field 'Edit_WangWang'", EditText.class);
    view = Utils.findRequiredView(source, R.id.Text_Binding, "method 'Text_Binding'");
    textBindingView = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a double
    // tap runs Text_Binding() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Text_Binding();
      }
    });
  }

  @Override
  public void unbind() {
    WangWang_Activity target = this.target;
    // target is nulled just below, so a second unbind() call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Edit_WangWang = null;

    textBindingView.setOnClickListener(null);
    textBindingView = null;
  }
}
