/*
 * Looks up Web_Video in the given source view as a WebView and assigns it to the fragment's field;
 * unbind nulls that field and drops the fragment reference.
 */
package com.syvavel.business_buyer_module.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvavel.business_buyer_module.R;

public class Buyer_Show_Video_Fragment_ViewBinding implements Unbinder {
  private Buyer_Show_Video_Fragment target;

  public Buyer_Show_Video_Fragment_ViewBinding(Buyer_Show_Video_Fragment target, View source) {
    this.target = target;

    target.Web_Video = Utils.findRequiredViewAsType(source, R.id.Web_Video, "field 'Web_Video'", WebView.class);
  }

  @Override
  public void unbind() {
    Buyer_Show_Video_Fragment target = this.target;
    // If target is already null this throws, so a repeated unbind fails instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Web_Video = null;
  }
}
