/*
 * Binds the nav bar layout, a ConstraintLayout root, by resolving nine children into final fields.
 * The fields are three ImageViews, four TextViews, one LinearLayout and one ConstraintLayout, and
 * several come in plain and "Preview" pairs that are all required at once. inflate produces the
 * view tree and hands it to bind. bind validates every ID in a fixed order, so a layout lacking
 * any of them fails at binding time with the missing ID named instead of failing later on a null
 * field.
 */
package com.tormetra.lele.ai.expression.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.ai.expression.R;

public final class LeleAiExpressionNavBarLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this view; bind casts the passed view to ConstraintLayout, so the layout root
   * must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final ImageView ivExitPreview;

  /**
   * Declared as a TextView even though its name starts with "iv", so bind's lookup requires a
   * TextView at R.id.iv_leve_tag. The same holds for ivLeveTagPreview.
   */
  @NonNull
  public final TextView ivLeveTag;

  @NonNull
  public final TextView ivLeveTagPreview;

  @NonNull
  public final ImageView ivRefresh;

  /**
   * A LinearLayout, while its preview counterpart sectionTitlePreview is a ConstraintLayout; each
   * lookup is typed to match.
   */
  @NonNull
  public final LinearLayout sectionTitle;

  @NonNull
  public final ConstraintLayout sectionTitlePreview;

  @NonNull
  public final TextView tvLiveTitle;

  @NonNull
  public final TextView tvTitlePreview;

  private LeleAiExpressionNavBarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivExit, @NonNull ImageView ivExitPreview, @NonNull TextView ivLeveTag,
      @NonNull TextView ivLeveTagPreview, @NonNull ImageView ivRefresh,
      @NonNull LinearLayout sectionTitle, @NonNull ConstraintLayout sectionTitlePreview,
      @NonNull TextView tvLiveTitle, @NonNull TextView tvTitlePreview) {
    this.rootView = rootView;
    this.ivExit = ivExit;
    this.ivExitPreview = ivExitPreview;
    this.ivLeveTag = ivLeveTag;
    this.ivLeveTagPreview = ivLeveTagPreview;
    this.ivRefresh = ivRefresh;
    this.sectionTitle = sectionTitle;
    this.sectionTitlePreview = sectionTitlePreview;
    this.tvLiveTitle = tvLiveTitle;
    this.tvTitlePreview = tvTitlePreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleAiExpressionNavBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller places the returned root into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleAiExpressionNavBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters from that parent
    // while still returning the root itself. The explicit addView below does the attaching, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.lele_ai_expression_nav_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleAiExpressionNavBarLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Each step stores the ID in id before the lookup, and a null result breaks out immediately.
    // The code below the block therefore reports the first missing ID in this order, from iv_exit
    // through tv_title_preview, and later IDs are not checked.
    missingId: {
      id = R.id.iv_exit;
      ImageView ivExit = rootView.findViewById(id);
      if (ivExit == null) {
        break missingId;
      }

      id = R.id.iv_exit_preview;
      ImageView ivExitPreview = rootView.findViewById(id);
      if (ivExitPreview == null) {
        break missingId;
      }

      id = R.id.iv_leve_tag;
      TextView ivLeveTag = rootView.findViewById(id);
      if (ivLeveTag == null) {
        break missingId;
      }

      id = R.id.iv_leve_tag_preview;
      TextView ivLeveTagPreview = rootView.findViewById(id);
      if (ivLeveTagPreview == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.section_title;
      LinearLayout sectionTitle = rootView.findViewById(id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.section_title_preview;
      ConstraintLayout sectionTitlePreview = rootView.findViewById(id);
      if (sectionTitlePreview == null) {
        break missingId;
      }

      id = R.id.tv_live_title;
      TextView tvLiveTitle = rootView.findViewById(id);
      if (tvLiveTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_preview;
      TextView tvTitlePreview = rootView.findViewById(id);
      if (tvTitlePreview == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views.
      return new LeleAiExpressionNavBarLayoutBinding((ConstraintLayout) rootView, ivExit,
          ivExitPreview, ivLeveTag, ivLeveTagPreview, ivRefresh, sectionTitle,
          sectionTitlePreview, tvLiveTitle, tvTitlePreview);
    }
    // The resource name of the failing ID becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
