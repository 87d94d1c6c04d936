/*
 * Binds lele_preview_class_nav_bar_layout. inflate creates it, and bind collects two ImageViews, a
 * nested ConstraintLayout and a TextView into one LelePreviewClassNavBarLayoutBinding. Holders
 * reach these views through its public final fields, and getRoot returns the ConstraintLayout that
 * bind was given.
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

public final class LelePreviewClassNavBarLayoutBinding implements ViewBinding {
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

  private LelePreviewClassNavBarLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static LelePreviewClassNavBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LelePreviewClassNavBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept off here so that the root, not parent, comes back for bind. Attaching is
    // done below by addView.
    View root = inflater.inflate(R.layout.lele_preview_class_nav_bar_layout, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LelePreviewClassNavBarLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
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

      // Looked up like any other child. If it is missing, the lookups stop here and
      // tv_title_preview is never searched.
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

      return new LelePreviewClassNavBarLayoutBinding((ConstraintLayout) rootView, ivExitPreview,
          ivRefresh, sectionTitlePreview, tvTitlePreview);
    }
    // Only the first missing id is reported, even if later ones are absent as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
