/*
 * Binds the lele_highlight_moment_stage_bg_layout layout: three ImageViews found by id, and one
 * ConstraintLayout field that is the root itself. bind looks up only the three image ids, so a
 * missing image is the only lookup failure it can report. The root needs no lookup because it is
 * the view passed in.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.interact.R;

public final class LeleHighlightMomentStageBgLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView leleHighlightMomentIvPedestal;

  @NonNull
  public final ImageView leleHighlightMomentIvPlatformLight;

  @NonNull
  public final ImageView leleHighlightMomentIvTitleBox;

  /**
   * The same object as rootView and as getRoot's result; it is never searched for by id, so
   * changes made through either reference act on one view.
   */
  @NonNull
  public final ConstraintLayout leleHighlightMomentStageBgClRoot;

  private LeleHighlightMomentStageBgLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView leleHighlightMomentIvPedestal,
      @NonNull ImageView leleHighlightMomentIvPlatformLight,
      @NonNull ImageView leleHighlightMomentIvTitleBox,
      @NonNull ConstraintLayout leleHighlightMomentStageBgClRoot) {
    this.rootView = rootView;
    this.leleHighlightMomentIvPedestal = leleHighlightMomentIvPedestal;
    this.leleHighlightMomentIvPlatformLight = leleHighlightMomentIvPlatformLight;
    this.leleHighlightMomentIvTitleBox = leleHighlightMomentIvTitleBox;
    this.leleHighlightMomentStageBgClRoot = leleHighlightMomentStageBgClRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleHighlightMomentStageBgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and lacks parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleHighlightMomentStageBgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; when attachToParent is true, the add happens separately below,
    // and a null parent throws there.
    View root = inflater.inflate(R.layout.lele_highlight_moment_stage_bg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleHighlightMomentStageBgLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Only three ids are checked, in the order pedestal, platform light, title box; the first
    // absent one ends the block.
    missingId: {
      id = R.id.lele_highlight_moment_iv_pedestal;
      ImageView leleHighlightMomentIvPedestal = rootView.findViewById(id);
      if (leleHighlightMomentIvPedestal == null) {
        break missingId;
      }

      id = R.id.lele_highlight_moment_iv_platform_light;
      ImageView leleHighlightMomentIvPlatformLight = rootView.findViewById(id);
      if (leleHighlightMomentIvPlatformLight == null) {
        break missingId;
      }

      id = R.id.lele_highlight_moment_iv_title_box;
      ImageView leleHighlightMomentIvTitleBox = rootView.findViewById(id);
      if (leleHighlightMomentIvTitleBox == null) {
        break missingId;
      }

      // The root doubles as this field, so it is cast rather than found; a root that is not a
      // ConstraintLayout throws ClassCastException here, before the constructor call.
      ConstraintLayout leleHighlightMomentStageBgClRoot = (ConstraintLayout) rootView;

      return new LeleHighlightMomentStageBgLayoutBinding((ConstraintLayout) rootView,
          leleHighlightMomentIvPedestal, leleHighlightMomentIvPlatformLight,
          leleHighlightMomentIvTitleBox, leleHighlightMomentStageBgClRoot);
    }
    // id is the image id whose lookup failed; the root can never be the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
