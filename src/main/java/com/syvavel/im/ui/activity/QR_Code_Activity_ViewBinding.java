/*
 * Binds the three views that QR_Code_Activity reads in init (the avatar, the QR image and the name
 * label) into its fields, and fails if any id is missing from the layout. unbind nulls them so the
 * activity no longer holds its views.
 */
package com.syvavel.im.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvavel.im.R;
import com.syvavel.im.widget.MyImageView;

public class QR_Code_Activity_ViewBinding implements Unbinder {
  private QR_Code_Activity target;

  public QR_Code_Activity_ViewBinding(QR_Code_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QR_Code_Activity_ViewBinding(QR_Code_Activity target, View source) {
    this.target = target;

    target.MyImage_Head_Portrait = Utils.findRequiredViewAsType(source, R.id.MyImage_Head_Portrait, "field 'MyImage_Head_Portrait'", MyImageView.class);
    target.iv_qrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'iv_qrcode'", ImageView.class);
    target.Text_Name = Utils.findRequiredViewAsType(source, R.id.Text_Name, "field 'Text_Name'", TextView.class);
  }

  @Override
  public void unbind() {
    QR_Code_Activity target = this.target;
    // target doubles as the bound flag: null means unbind has already run, so a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.MyImage_Head_Portrait = null;
    target.iv_qrcode = null;
    target.Text_Name = null;
  }
}
