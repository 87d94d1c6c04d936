/*
 * Gives typed access to the dialog_payment_instruction layout, rooted in a FrameLayout, with
 * fields for the ivCanle image, the llSheet LinearLayout, the tvContent text and the plain
 * viewSheetBg view. inflate builds the tree and hands it to bind. bind finds each child by ID and
 * constructs the binding only once all four exist; otherwise it throws with the name of the
 * missing ID.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class DialogPaymentInstructionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCanle;

  @NonNull
  public final LinearLayout llSheet;

  @NonNull
  public final TextView tvContent;

  /**
   * Typed only as View, so any view class placed in the layout under view_sheet_bg satisfies the
   * lookup.
   */
  @NonNull
  public final View viewSheetBg;

  private DialogPaymentInstructionBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCanle,
      @NonNull LinearLayout llSheet, @NonNull TextView tvContent, @NonNull View viewSheetBg) {
    this.rootView = rootView;
    this.ivCanle = ivCanle;
    this.llSheet = llSheet;
    this.tvContent = tvContent;
    this.viewSheetBg = viewSheetBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_payment_instruction, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentInstructionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block replaces a chain of nested ifs: any failed lookup jumps past the return to
    // the error path.
    missingId: {
      id = R.id.iv_canle;
      ImageView ivCanle = ViewBindings.findChildViewById(rootView, id);
      if (ivCanle == null) {
        break missingId;
      }

      id = R.id.ll_sheet;
      LinearLayout llSheet = ViewBindings.findChildViewById(rootView, id);
      if (llSheet == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.view_sheet_bg;
      View viewSheetBg = ViewBindings.findChildViewById(rootView, id);
      if (viewSheetBg == null) {
        break missingId;
      }

      return new DialogPaymentInstructionBinding((FrameLayout) rootView, ivCanle, llSheet,
          tvContent, viewSheetBg);
    }
    // For example, a layout lacking ll_sheet fails at the second lookup, after iv_canle was found,
    // and the exception names the ll_sheet resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
