/*
 * Binds the views of the lele_activity_preview_class layout. inflate creates the view tree and
 * hands its root to bind, which looks up the two required ImageViews by id and wraps them with the
 * root in a LeleActivityPreviewClassBinding. bind can also be called on a view tree inflated
 * elsewhere, provided its root is a ConstraintLayout that holds both ids; otherwise it throws.
 */
package com.tormetra.lele.preview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.preview.R;

public final class LeleActivityPreviewClassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView previewClassIvMainBg;

  @NonNull
  public final ImageView previewClassIvMainBgLogo;

  private LeleActivityPreviewClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView previewClassIvMainBg, @NonNull ImageView previewClassIvMainBgLogo) {
    this.rootView = rootView;
    this.previewClassIvMainBg = previewClassIvMainBg;
    this.previewClassIvMainBgLogo = previewClassIvMainBgLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleActivityPreviewClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleActivityPreviewClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, and bind
    // needs that root. parent is still passed so the root gets layout params that suit it.
    View root = inflater.inflate(R.layout.lele_activity_preview_class, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleActivityPreviewClassBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.preview_class_iv_main_bg;
      ImageView previewClassIvMainBg = rootView.findViewById(id);
      if (previewClassIvMainBg == null) {
        break missingId;
      }

      id = R.id.preview_class_iv_main_bg_logo;
      ImageView previewClassIvMainBgLogo = rootView.findViewById(id);
      if (previewClassIvMainBgLogo == null) {
        break missingId;
      }

      return new LeleActivityPreviewClassBinding((ConstraintLayout) rootView, previewClassIvMainBg,
          previewClassIvMainBgLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
