/*
 * Binds lele_preview_class_nav_bar_phone_layout using the same four ids, view types and lookup
 * order as LelePreviewClassNavBarLayoutBinding; only the inflated layout resource differs. inflate
 * builds the tree. bind checks each id in turn and either builds the binding or throws, naming the
 * first missing id.
 */
package com.tormetra.lele.preview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.preview.R;

public final class LelePreviewClassNavBarPhoneLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivExitPreview;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ConstraintLayout sectionTitlePreview;

  @NonNull
  public final TextView tvTitlePreview;

  private LelePreviewClassNavBarPhoneLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivExitPreview, @NonNull ImageView ivRefresh,
      @NonNull ConstraintLayout sectionTitlePreview, @NonNull TextView tvTitlePreview) {
    this.rootView = rootView;
    this.ivExitPreview = ivExitPreview;
    this.ivRefresh = ivRefresh;
    this.sectionTitlePreview = sectionTitlePreview;
    this.tvTitlePreview = tvTitlePreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LelePreviewClassNavBarPhoneLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params derived from a parent and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LelePreviewClassNavBarPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned View as the layout root so bind can cast it. Attaching, if wanted,
    // happens next.
    View root = inflater.inflate(R.layout.lele_preview_class_nav_bar_phone_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LelePreviewClassNavBarPhoneLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Leaving this labeled block by break skips the return and lands on the exception below.
    missingId: {
      id = R.id.iv_exit_preview;
      ImageView ivExitPreview = rootView.findViewById(id);
      if (ivExitPreview == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.section_title_preview;
      ConstraintLayout sectionTitlePreview = rootView.findViewById(id);
      if (sectionTitlePreview == null) {
        break missingId;
      }

      id = R.id.tv_title_preview;
      TextView tvTitlePreview = rootView.findViewById(id);
      if (tvTitlePreview == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new LelePreviewClassNavBarPhoneLayoutBinding((ConstraintLayout) rootView, ivExitPreview,
          ivRefresh, sectionTitlePreview, tvTitlePreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
