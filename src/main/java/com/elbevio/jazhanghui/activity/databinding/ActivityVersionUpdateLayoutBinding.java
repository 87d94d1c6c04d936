/*
 * Maps the version-update screen layout to typed view references. inflate builds the view tree
 * from R.layout.activity_version_update_layout and hands its root to bind, which looks up each
 * required child by ID and passes them all to the private constructor. A binding exists only once
 * every lookup has succeeded, so its public fields are final and non-null for its whole lifetime.
 * getRoot returns the same root view that was bound.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.elbevio.jazhanghui.activity.R;

public final class ActivityVersionUpdateLayoutBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar queryTrafficCallPercenter;

  @NonNull
  public final TextView versionUpdateBtn;

  @NonNull
  public final RelativeLayout versionUpdateBtnRl;

  @NonNull
  public final ImageView versionUpdateCloseImg;

  @NonNull
  public final ConstraintLayout versionUpdateContentRootCl;

  @NonNull
  public final NestedScrollView versionUpdateContentRootSl;

  @NonNull
  public final RelativeLayout versionUpdateHeadLayoutRl;

  @NonNull
  public final ImageView versionUpdateHeadWordIv;

  @NonNull
  public final View versionUpdateInfoBottomView;

  @NonNull
  public final TextView versionUpdateProgressTv;

  @NonNull
  public final RelativeLayout versionUpdateRootLayoutRl;

  @NonNull
  public final TextView versionUpdateTxtContentTv;

  @NonNull
  public final TextView versionUpdateTxtTitleTv;

  @NonNull
  public final TextView versionUpdateVersionTv;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityVersionUpdateLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar queryTrafficCallPercenter, @NonNull TextView versionUpdateBtn,
      @NonNull RelativeLayout versionUpdateBtnRl, @NonNull ImageView versionUpdateCloseImg,
      @NonNull ConstraintLayout versionUpdateContentRootCl,
      @NonNull NestedScrollView versionUpdateContentRootSl,
      @NonNull RelativeLayout versionUpdateHeadLayoutRl, @NonNull ImageView versionUpdateHeadWordIv,
      @NonNull View versionUpdateInfoBottomView, @NonNull TextView versionUpdateProgressTv,
      @NonNull RelativeLayout versionUpdateRootLayoutRl, @NonNull TextView versionUpdateTxtContentTv,
      @NonNull TextView versionUpdateTxtTitleTv, @NonNull TextView versionUpdateVersionTv) {
    this.rootView = rootView;
    this.queryTrafficCallPercenter = queryTrafficCallPercenter;
    this.versionUpdateBtn = versionUpdateBtn;
    this.versionUpdateBtnRl = versionUpdateBtnRl;
    this.versionUpdateCloseImg = versionUpdateCloseImg;
    this.versionUpdateContentRootCl = versionUpdateContentRootCl;
    this.versionUpdateContentRootSl = versionUpdateContentRootSl;
    this.versionUpdateHeadLayoutRl = versionUpdateHeadLayoutRl;
    this.versionUpdateHeadWordIv = versionUpdateHeadWordIv;
    this.versionUpdateInfoBottomView = versionUpdateInfoBottomView;
    this.versionUpdateProgressTv = versionUpdateProgressTv;
    this.versionUpdateRootLayoutRl = versionUpdateRootLayoutRl;
    this.versionUpdateTxtContentTv = versionUpdateTxtContentTv;
    this.versionUpdateTxtTitleTv = versionUpdateTxtTitleTv;
    this.versionUpdateVersionTv = versionUpdateVersionTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view that was passed to bind, not its parent, even when inflate attached it to
    // one.
    return rootView;
  }

  @NonNull
  public static ActivityVersionUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout parameters are not resolved against any
    // container, and nothing is attached; the caller must place getRoot into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVersionUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching. The parent still supplies layout
    // parameters for the root, and the inflater returns the layout's own root rather than the
    // parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_version_update_layout, parent, false);
    // Attaches by hand after inflation. When attachToParent is true, parent must be non-null,
    // since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVersionUpdateLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    String missingId;
    missingId: {
      // Each step sets missingId before its lookup, so a break carries the name of the view that
      // just failed. The order of the checks decides which name is reported when several views are
      // absent. For example, if only version_update_btn and version_update_close_img are missing,
      // the message names versionUpdateBtn.
      missingId = "queryTrafficCallPercenter";
      // findViewById searches rootView and all of its descendants, so a matching view at any depth
      // passes the check.
      ProgressBar queryTrafficCallPercenter = rootView.findViewById(R.id.query_traffic_call_percenter);
      if (queryTrafficCallPercenter == null) {
        break missingId;
      }

      missingId = "versionUpdateBtn";
      TextView versionUpdateBtn = rootView.findViewById(R.id.version_update_btn);
      if (versionUpdateBtn == null) {
        break missingId;
      }

      missingId = "versionUpdateBtnRl";
      RelativeLayout versionUpdateBtnRl = rootView.findViewById(R.id.version_update_btn_rl);
      if (versionUpdateBtnRl == null) {
        break missingId;
      }

      missingId = "versionUpdateCloseImg";
      ImageView versionUpdateCloseImg = rootView.findViewById(R.id.version_update_close_img);
      if (versionUpdateCloseImg == null) {
        break missingId;
      }

      missingId = "versionUpdateContentRootCl";
      ConstraintLayout versionUpdateContentRootCl = rootView.findViewById(R.id.version_update_content_rootCl);
      if (versionUpdateContentRootCl == null) {
        break missingId;
      }

      missingId = "versionUpdateContentRootSl";
      NestedScrollView versionUpdateContentRootSl = rootView.findViewById(R.id.version_update_content_root_sl);
      if (versionUpdateContentRootSl == null) {
        break missingId;
      }

      missingId = "versionUpdateHeadLayoutRl";
      RelativeLayout versionUpdateHeadLayoutRl = rootView.findViewById(R.id.version_update_head_layout_rl);
      if (versionUpdateHeadLayoutRl == null) {
        break missingId;
      }

      missingId = "versionUpdateHeadWordIv";
      ImageView versionUpdateHeadWordIv = rootView.findViewById(R.id.version_update_head_word_iv);
      if (versionUpdateHeadWordIv == null) {
        break missingId;
      }

      missingId = "versionUpdateInfoBottomView";
      // Looked up as a plain View, so a widget of any type carrying this ID satisfies the check.
      View versionUpdateInfoBottomView = rootView.findViewById(R.id.version_update_info_bottom_view);
      if (versionUpdateInfoBottomView == null) {
        break missingId;
      }

      missingId = "versionUpdateProgressTv";
      TextView versionUpdateProgressTv = rootView.findViewById(R.id.version_update_progress_tv);
      if (versionUpdateProgressTv == null) {
        break missingId;
      }

      missingId = "versionUpdateRootLayoutRl";
      RelativeLayout versionUpdateRootLayoutRl = rootView.findViewById(R.id.version_update_root_layout_rl);
      if (versionUpdateRootLayoutRl == null) {
        break missingId;
      }

      missingId = "versionUpdateTxtContentTv";
      TextView versionUpdateTxtContentTv = rootView.findViewById(R.id.version_update_txt_content_tv);
      if (versionUpdateTxtContentTv == null) {
        break missingId;
      }

      missingId = "versionUpdateTxtTitleTv";
      TextView versionUpdateTxtTitleTv = rootView.findViewById(R.id.version_update_txt_title_tv);
      if (versionUpdateTxtTitleTv == null) {
        break missingId;
      }

      missingId = "versionUpdateVersionTv";
      TextView versionUpdateVersionTv = rootView.findViewById(R.id.version_update_version_tv);
      if (versionUpdateVersionTv == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast assumes the layout's root is a
      // RelativeLayout and throws ClassCastException if it is not.
      return new ActivityVersionUpdateLayoutBinding((RelativeLayout) rootView,
          queryTrafficCallPercenter, versionUpdateBtn, versionUpdateBtnRl, versionUpdateCloseImg,
          versionUpdateContentRootCl, versionUpdateContentRootSl, versionUpdateHeadLayoutRl,
          versionUpdateHeadWordIv, versionUpdateInfoBottomView, versionUpdateProgressTv,
          versionUpdateRootLayoutRl, versionUpdateTxtContentTv, versionUpdateTxtTitleTv,
          versionUpdateVersionTv);
    }
    // Reached only through a break, so missingId is always assigned here. The unchecked exception
    // reports a mismatch between the layout and its IDs at bind time, rather than later at the
    // first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
