/*
 * Gives typed access to an ImageView and two TextViews in the common_ktx_teacher_list_item_layout
 * layout, whose root is a ConstraintLayout. inflate inflates it without attaching, adds it to
 * parent when attachToParent is true, and passes the root to bind. bind looks up ivTeacherImg,
 * tvTeacherName and tvTeacherType in that order and builds the object only when all three exist.
 * Otherwise it throws, naming the first one missing. bind also works on a root inflated by other
 * code.
 */
package com.garrora.xes.app.common.ktx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.R;

public final class CommonKtxTeacherListItemLayoutBinding implements ViewBinding {
  /**
   * bind casts to ConstraintLayout, so another root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as ImageView. A view with this ID of another class fails in bind with
   * ClassCastException.
   */
  @NonNull
  public final ImageView ivTeacherImg;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvTeacherType;

  private CommonKtxTeacherListItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTeacherImg, @NonNull TextView tvTeacherName,
      @NonNull TextView tvTeacherType) {
    this.rootView = rootView;
    this.ivTeacherImg = ivTeacherImg;
    this.tvTeacherName = tvTeacherName;
    this.tvTeacherType = tvTeacherType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonKtxTeacherListItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller owns placing getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonKtxTeacherListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root. Parent, when given,
    // supplies layout parameters only.
    View root = inflater.inflate(R.layout.common_ktx_teacher_list_item_layout, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonKtxTeacherListItemLayoutBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the exception.
    int id;
    // Each lookup sets id before searching, so on a break id identifies exactly the view that
    // returned null. Views after it are not checked.
    missingId: {
      id = R.id.ivTeacherImg;
      ImageView ivTeacherImg = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherImg == null) {
        break missingId;
      }

      id = R.id.tvTeacherName;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      id = R.id.tvTeacherType;
      TextView tvTeacherType = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherType == null) {
        break missingId;
      }

      return new CommonKtxTeacherListItemLayoutBinding((ConstraintLayout) rootView, ivTeacherImg,
          tvTeacherName, tvTeacherType);
    }
    // The resource name of the first missing view is placed in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
