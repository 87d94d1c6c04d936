/*
 * Binds the guide_cross_success layout, whose root is a ConstraintLayout holding an image view,
 * guide_filter_handle, and a text view, tv_guide_next. The inflate overloads build the tree and
 * then call bind. bind looks up both ids in order and throws a NullPointerException naming the
 * first one it cannot find.
 */
package com.elbevio.jazhanghui.activity.databinding;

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

import com.elbevio.jazhanghui.activity.R;

public final class GuideCrossSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView guideFilterHandle;

  @NonNull
  public final TextView tvGuideNext;

  private GuideCrossSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView guideFilterHandle, @NonNull TextView tvGuideNext) {
    this.rootView = rootView;
    this.guideFilterHandle = guideFilterHandle;
    this.tvGuideNext = tvGuideNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideCrossSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideCrossSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies only layout params; attaching is done next and needs a non-null parent.
    View root = inflater.inflate(R.layout.guide_cross_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideCrossSuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: if guide_filter_handle is absent, the break happens before tv_guide_next is ever
    // searched, so the message names guide_filter_handle.
    missingId: {
      id = R.id.guide_filter_handle;
      ImageView guideFilterHandle = ViewBindings.findChildViewById(rootView, id);
      if (guideFilterHandle == null) {
        break missingId;
      }

      id = R.id.tv_guide_next;
      TextView tvGuideNext = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideNext == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new GuideCrossSuccessBinding((ConstraintLayout) rootView, guideFilterHandle,
          tvGuideNext);
    }
    // Both checks break to this point, so the thrown message always names the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
