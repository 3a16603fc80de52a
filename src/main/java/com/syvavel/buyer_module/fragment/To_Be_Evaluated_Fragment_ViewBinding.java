/*
 * Connects To_Be_Evaluated_Fragment to its layout. It fills the fragment's two image fields and
 * Text_Ok, and routes clicks on Text_Ok and Text_Choice_Picture to the fragment's methods of the
 * same names. Text_Choice_Picture is bound only for its click, so the fragment has no field for
 * it. unbind clears the three fields, detaches both listeners, and throws if it is called again.
 */
package com.syvavel.buyer_module.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.buyer_module.R;
import com.syvavel.buyer_module.widget.MyImageView;

public class To_Be_Evaluated_Fragment_ViewBinding implements Unbinder {
    private To_Be_Evaluated_Fragment target;

    private View textChoicePictureView;
    private View textOkView;

    public To_Be_Evaluated_Fragment_ViewBinding(final To_Be_Evaluated_Fragment target, View source) {
        this.target = target;

        View view;
        target.MyImage_Comment = Utils.findRequiredViewAsType
                (source, R.id.MyImage_Comment, "field 'MyImage_Comment'", MyImageView.class);

        target.MyImage_Preselected_Map = Utils.findRequiredViewAsType
                (source, R.id.MyImage_Preselected_Map, "field 'MyImage_Preselected_Map'", ImageView.class);

        view = Utils.findRequiredView
                (source, R.id.Text_Ok, "field 'Text_Ok' and method 'Text_Ok'");
        target.Text_Ok = Utils.castView(view, R.id.Text_Ok, 
                "field 'Text_Ok'", TextView.class);

        textOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Text_Ok();
            }
        });

        // Only the click method is bound here, so the view is looked up but never cast or stored
        // in the fragment.
        view = Utils.findRequiredView
                (source, R.id.Text_Choice_Picture, "method 'Text_Choice_Picture'");

        textChoicePictureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Text_Choice_Picture();
            }
        });

    }

    @Override
    public void unbind() {
        To_Be_Evaluated_Fragment target = this.target;
        // target is null only after an earlier unbind; a repeat call fails here before touching
        // the cleared view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.MyImage_Comment = null;
        target.MyImage_Preselected_Map = null;
        target.Text_Ok = null;

        // Detaching the listeners drops the views' references to the fragment once the binding is
        // released.
        textOkView.setOnClickListener(null);
        textOkView = null;
        textChoicePictureView.setOnClickListener(null);
        textChoicePictureView = null;
    }
}
