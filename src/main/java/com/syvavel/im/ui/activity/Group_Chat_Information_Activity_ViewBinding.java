/*
 * Wires the group information screen's layout to its activity. The constructor looks up nine views
 * in a source view and stores six of them into the activity's fields. It also attaches debounced
 * click listeners that forward five views to the activity methods of the same names. unbind
 * reverses this and may run only once; the five private view fields exist only so it can detach
 * those listeners.
 */
package com.syvavel.im.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.im.R;

public class Group_Chat_Information_Activity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private Group_Chat_Information_Activity target;

  private View textDissolveGroupChatView;

  private View imageReduceView;

  private View relativeGroupChatView;

  private View linearMoreMemberView;

  private View imageAddView;

  /**
   * Binds against the activity's window decor view, so the content view must already be set,
   * because every lookup below is required.
   */
  public Group_Chat_Information_Activity_ViewBinding(Group_Chat_Information_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Group_Chat_Information_Activity_ViewBinding(final Group_Chat_Information_Activity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id; the description string names the field
    // and method in that error message.
    view = Utils.findRequiredView(source, R.id.Text_Dissolve_Group_Chat, "field 'Text_Dissolve_Group_Chat' and method 'Text_Dissolve_Group_Chat'");
    target.Text_Dissolve_Group_Chat = Utils.castView(view, R.id.Text_Dissolve_Group_Chat, "field 'Text_Dissolve_Group_Chat'", TextView.class);
    textDissolveGroupChatView = view;
    // DebouncingOnClickListener ignores a second click that arrives in quick succession, so a
    // double tap calls the activity method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Text_Dissolve_Group_Chat();
      }
    });
    target.Text_Name = Utils.findRequiredViewAsType(source, R.id.Text_Name, "field 'Text_Name'", TextView.class);
    target.Recycler_Group_Chat = Utils.findRequiredViewAsType(source, R.id.Recycler_Group_Chat, "field 'Recycler_Group_Chat'", RecyclerView.class);
    target.Relative_Forbidden_words = Utils.findRequiredViewAsType(source, R.id.Relative_Forbidden_words, "field 'Relative_Forbidden_words'", RelativeLayout.class);
    target.Relative_Notice = Utils.findRequiredViewAsType(source, R.id.Relative_Notice, "field 'Relative_Notice'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.Image_Reduce, "field 'Image_Reduce' and method 'Image_Reduce'");
    target.Image_Reduce = Utils.castView(view, R.id.Image_Reduce, "field 'Image_Reduce'", ImageView.class);
    imageReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Image_Reduce();
      }
    });
    // Relative_Group_Chat, Linear_More_Member and Image_Add are bound for clicks only; the
    // activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.Relative_Group_Chat, "method 'Relative_Group_Chat'");
    relativeGroupChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Relative_Group_Chat();
      }
    });
    view = Utils.findRequiredView(source, R.id.Linear_More_Member, "method 'Linear_More_Member'");
    linearMoreMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Linear_More_Member();
      }
    });
    view = Utils.findRequiredView(source, R.id.Image_Add, "method 'Image_Add'");
    imageAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Image_Add();
      }
    });
  }

  @Override
  public void unbind() {
    Group_Chat_Information_Activity target = this.target;
    // A second unbind throws here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Text_Dissolve_Group_Chat = null;
    target.Text_Name = null;
    target.Recycler_Group_Chat = null;
    target.Relative_Forbidden_words = null;
    target.Relative_Notice = null;
    target.Image_Reduce = null;

    // Detaching each listener drops the anonymous class's reference to the activity while the view
    // itself may still live.
    textDissolveGroupChatView.setOnClickListener(null);
    textDissolveGroupChatView = null;
    imageReduceView.setOnClickListener(null);
    imageReduceView = null;
    relativeGroupChatView.setOnClickListener(null);
    relativeGroupChatView = null;
    linearMoreMemberView.setOnClickListener(null);
    linearMoreMemberView = null;
    imageAddView.setOnClickListener(null);
    imageAddView = null;
  }
}
