/*
 * Binds the select_course_view layout. Its LinearLayout root is exposed both as the root and as
 * llLoadError, next to an error image, an error text and a refresh text. The inflate overloads
 * build the tree and pass its root to bind. bind requires all three children and throws, naming
 * the id, for the first one it cannot find.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class SelectCourseViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivErrorImg;

  @NonNull
  public final LinearLayout llLoadError;

  @NonNull
  public final TextView tvErrorText;

  @NonNull
  public final TextView tvRefresh;

  /**
   * Private, so instances exist only when bind has found every child; no field is ever null.
   */
  private SelectCourseViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivErrorImg,
      @NonNull LinearLayout llLoadError, @NonNull TextView tvErrorText,
      @NonNull TextView tvRefresh) {
    this.rootView = rootView;
    this.ivErrorImg = ivErrorImg;
    this.llLoadError = llLoadError;
    this.tvErrorText = tvErrorText;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectCourseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectCourseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attaching happens through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.select_course_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectCourseViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_error_img;
      ImageView ivErrorImg = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorImg == null) {
        break missingId;
      }

      // The root is cast inside the block after the image lookup, so a missing iv_error_img throws
      // NullPointerException before any ClassCastException from a wrong root type.
      LinearLayout llLoadError = (LinearLayout) rootView;

      // tv_error_text and tv_refresh are checked after the cast; each null result breaks to the
      // throw with id set to that view.
      id = R.id.tv_error_text;
      TextView tvErrorText = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorText == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      // llLoadError and rootView are the same object, passed twice.
      return new SelectCourseViewBinding((LinearLayout) rootView, ivErrorImg, llLoadError,
          tvErrorText, tvRefresh);
    }
    // Builds the message from the last id assigned, which is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
