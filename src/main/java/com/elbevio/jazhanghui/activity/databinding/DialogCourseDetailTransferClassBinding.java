/*
 * Binds the dialog_course_detail_transfer_class layout to typed fields, including two children of
 * the same custom view class PYClassInfoTransferClassDialogView under different ids. inflate
 * creates the tree and passes its root to bind, which can also be called on a root inflated
 * elsewhere. bind checks seven ids in a fixed order and returns the holder only when all are
 * present; otherwise it throws, naming the first absent id.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.widget.PYClassInfoTransferClassDialogView;

public final class DialogCourseDetailTransferClassBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * classInfoLayoutSource and classInfoLayoutTarget share a type, so only their ids distinguish
   * them, and swapping them in the constructor call would still compile.
   */
  @NonNull
  public final PYClassInfoTransferClassDialogView classInfoLayoutSource;

  @NonNull
  public final PYClassInfoTransferClassDialogView classInfoLayoutTarget;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final ScrollView topLayout;

  @NonNull
  public final TextView tvCancelTransfer;

  @NonNull
  public final TextView tvConfirmTransfer;

  @NonNull
  public final TextView tvTransferTip;

  /**
   * Private, so instances come only from bind after every child has been found.
   */
  private DialogCourseDetailTransferClassBinding(@NonNull RelativeLayout rootView,
      @NonNull PYClassInfoTransferClassDialogView classInfoLayoutSource,
      @NonNull PYClassInfoTransferClassDialogView classInfoLayoutTarget,
      @NonNull LinearLayout layoutContent, @NonNull ScrollView topLayout,
      @NonNull TextView tvCancelTransfer, @NonNull TextView tvConfirmTransfer,
      @NonNull TextView tvTransferTip) {
    this.rootView = rootView;
    this.classInfoLayoutSource = classInfoLayoutSource;
    this.classInfoLayoutTarget = classInfoLayoutTarget;
    this.layoutContent = layoutContent;
    this.topLayout = topLayout;
    this.tvCancelTransfer = tvCancelTransfer;
    this.tvConfirmTransfer = tvConfirmTransfer;
    this.tvTransferTip = tvTransferTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCourseDetailTransferClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCourseDetailTransferClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the root's layout parameters here but is not attached to; attaching is the
    // separate optional step below.
    View root = inflater.inflate(R.layout.dialog_course_detail_transfer_class, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCourseDetailTransferClassBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.class_info_layout_source;
      // The generic lookup result is cast to PYClassInfoTransferClassDialogView at this
      // assignment; a different view class under this id throws ClassCastException, not the
      // missing-id exception.
      PYClassInfoTransferClassDialogView classInfoLayoutSource = ViewBindings.findChildViewById(rootView, id);
      if (classInfoLayoutSource == null) {
        break missingId;
      }

      id = R.id.class_info_layout_target;
      PYClassInfoTransferClassDialogView classInfoLayoutTarget = ViewBindings.findChildViewById(rootView, id);
      if (classInfoLayoutTarget == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ScrollView topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel_transfer;
      TextView tvCancelTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelTransfer == null) {
        break missingId;
      }

      id = R.id.tv_confirm_transfer;
      TextView tvConfirmTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmTransfer == null) {
        break missingId;
      }

      id = R.id.tv_transfer_tip;
      TextView tvTransferTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferTip == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout; this cast is checked only after all seven
      // children were found.
      return new DialogCourseDetailTransferClassBinding((RelativeLayout) rootView,
          classInfoLayoutSource, classInfoLayoutTarget, layoutContent, topLayout, tvCancelTransfer,
          tvConfirmTransfer, tvTransferTip);
    }
    // For example, if every view but tv_confirm_transfer is present, id is
    // R.id.tv_confirm_transfer when the block exits, and tv_transfer_tip is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
