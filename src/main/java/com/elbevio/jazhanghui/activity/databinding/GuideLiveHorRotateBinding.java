/*
 * Binds the guide_live_hor_rotate layout: a ConstraintLayout root with one required image view,
 * guide_filter_handle. The inflate overloads build the tree and delegate to bind, which returns an
 * instance only when that view is found. Otherwise bind throws a NullPointerException with the
 * id's resource name.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class GuideLiveHorRotateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView guideFilterHandle;

  private GuideLiveHorRotateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView guideFilterHandle) {
    this.rootView = rootView;
    this.guideFilterHandle = guideFilterHandle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideLiveHorRotateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideLiveHorRotateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout params only; when attachToParent is true it must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.guide_live_hor_rotate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideLiveHorRotateBinding bind(@NonNull View rootView) {
    // With one required child, a single null check takes the place of a labeled block.
    int id = R.id.guide_filter_handle;
    ImageView guideFilterHandle = ViewBindings.findChildViewById(rootView, id);
    if (guideFilterHandle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is not a ConstraintLayout.
    return new GuideLiveHorRotateBinding((ConstraintLayout) rootView, guideFilterHandle);
  }
}
