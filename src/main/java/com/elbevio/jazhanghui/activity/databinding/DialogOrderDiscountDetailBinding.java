/*
 * Binds the dialog_order_discount_detail layout, whose LinearLayout root holds a close image, a
 * title row with a title text and a RecyclerView. inflate produces the tree and bind looks up the
 * four children in order, returning a binding only when each one is found. A missing child ends
 * bind with a NullPointerException that carries that child's resource name.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class DialogOrderDiscountDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as AppCompatImageView, so the view inflated for img_close must be that class or a
   * subclass.
   */
  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final AppCompatTextView title;

  private DialogOrderDiscountDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgClose, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView recyclerview, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.llTitle = llTitle;
    this.recyclerview = recyclerview;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root, narrower than the View that ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static DialogOrderDiscountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, no attaching: the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderDiscountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater's return value on the layout root so bind searches the
    // right tree; the parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_order_discount_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true a non-null parent is required, or a NullPointerException is
      // thrown here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderDiscountDetailBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before every lookup, a break reports the view that failed; for example,
    // with img_close and ll_title present but recyclerview absent, the message names recyclerview.
    missingId: {
      id = R.id.img_close;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top view is another type fails here
      // with ClassCastException.
      return new DialogOrderDiscountDetailBinding((LinearLayout) rootView, imgClose, llTitle,
          recyclerview, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
