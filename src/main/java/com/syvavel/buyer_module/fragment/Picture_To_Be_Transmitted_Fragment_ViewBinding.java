/*
 * Connects the views of Picture_To_Be_Transmitted_Fragment to its inflated layout and sends clicks
 * on four text views to the fragment's methods of the same names. The constructor looks up each
 * view by id in source, casts it, and stores it in the fragment's field. For each clickable view
 * it also keeps its own reference, so unbind can remove the listener even after the fragment's
 * fields are cleared. unbind is meant to run once after the constructor. It nulls the fragment's
 * fields and detaches the listeners, and a second call throws IllegalStateException.
 */
package com.syvavel.buyer_module.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.buyer_module.R;
import com.syvavel.buyer_module.widget.MyImageView;

public class Picture_To_Be_Transmitted_Fragment_ViewBinding implements Unbinder {
    private Picture_To_Be_Transmitted_Fragment target;

    /**
     * These four views carry click listeners that point back to target; they are kept here only so
     * unbind can detach them.
     */
    private View textOkView;
    private View textChoicePictureView;
    private View textEmptyView;
    private View textUploadVideoView;

    public Picture_To_Be_Transmitted_Fragment_ViewBinding(final Picture_To_Be_Transmitted_Fragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // given class; the quoted description only goes into that error message.
        target.MyImage_Picture = Utils.findRequiredViewAsType
                (source, R.id.MyImage_Picture, "field 'MyImage_Picture'", MyImageView.class);

        target.Web_Video = Utils.findRequiredViewAsType
                (source, R.id.Web_Video, "field 'Web_Video'", WebView.class);

        target.Edit_comment = Utils.findRequiredViewAsType
                (source, R.id.Edit_comment, "field 'Edit_comment'", EditText.class);

        // This view serves both a field and a click method, so it is fetched once untyped, cast
        // for the field, and then the same instance gets the listener.
        view = Utils.findRequiredView
                (source, R.id.Text_Ok, "field 'Text_Ok' and method 'Text_Ok'");
        target.Text_Ok = Utils.castView(view, R.id.Text_Ok, 
                "field 'Text_Ok'", TextView.class);

        textOkView = view;
        // The debouncing listener drops rapid repeat clicks, so Text_Ok on the fragment runs once
        // per tap burst rather than once per touch event.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Text_Ok();
            }
        });

        target.Recycler_Mine_Buyer_Show = Utils.findRequiredViewAsType
                (source, R.id.Recycler_Mine_Buyer_Show, "field 'Recycler_Mine_Buyer_Show'", RecyclerView.class);

        view = Utils.findRequiredView
                (source, R.id.Text_Choice_Picture, "field 'Text_Choice_Picture' and method 'Text_Choice_Picture'");
        target.Text_Choice_Picture = Utils.castView(view, R.id.Text_Choice_Picture, 
                "field 'Text_Choice_Picture'", TextView.class);

        textChoicePictureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Text_Choice_Picture();
            }
        });

        view = Utils.findRequiredView
                (source, R.id.Text_empty, "field 'Text_empty' and method 'Text_empty'");
        target.Text_empty = Utils.castView(view, R.id.Text_empty, 
                "field 'Text_empty'", TextView.class);

        textEmptyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Text_empty();
            }
        });

        view = Utils.findRequiredView
                (source, R.id.Text_Upload_Video, "field 'Text_Upload_Video' and method 'Text_Upload_Video'");
        target.Text_Upload_Video = Utils.castView(view, R.id.Text_Upload_Video, 
                "field 'Text_Upload_Video'", TextView.class);

        textUploadVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Text_Upload_Video();
            }
        });

    }

    @Override
    public void unbind() {
        Picture_To_Be_Transmitted_Fragment target = this.target;
        // A null target means unbind already ran; the check turns a second call into an explicit
        // error instead of a NullPointerException on the view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing target before anything else is what makes a repeated unbind hit the check
        // above.
        this.target = null;

        target.MyImage_Picture = null;
        target.Web_Video = null;
        target.Edit_comment = null;
        target.Text_Ok = null;
        target.Recycler_Mine_Buyer_Show = null;
        target.Text_Choice_Picture = null;
        target.Text_empty = null;
        target.Text_Upload_Video = null;

        // Removing each listener drops the views' reference to the fragment; the view fields are
        // then nulled so this binding holds nothing either.
        textOkView.setOnClickListener(null);
        textOkView = null;
        textChoicePictureView.setOnClickListener(null);
        textChoicePictureView = null;
        textEmptyView.setOnClickListener(null);
        textEmptyView = null;
        textUploadVideoView.setOnClickListener(null);
        textUploadVideoView = null;
    }
}
