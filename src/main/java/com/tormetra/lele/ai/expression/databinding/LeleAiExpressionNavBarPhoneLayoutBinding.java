/*
 * Binds the phone nav bar layout, a ConstraintLayout root, by resolving eleven children into final
 * fields. It has the same nine IDs as the other nav bar binding plus iv_retention_exit and
 * nav_retention_ll. The R.id values are shared with that binding, but each lookup searches only
 * this layout's own tree, so the two bindings never see each other's views. inflate builds the
 * tree and passes it to bind, which checks every ID in order and throws on the first one absent. A
 * successfully built instance therefore never has a null field.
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

public final class LeleAiExpressionNavBarPhoneLayoutBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the given view to ConstraintLayout, so the layout must use
   * that root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final ImageView ivExitPreview;

  /**
   * A TextView despite the "iv" prefix; bind looks up R.id.iv_leve_tag as a TextView, and the same
   * applies to ivLeveTagPreview.
   */
  @NonNull
  public final TextView ivLeveTag;

  @NonNull
  public final TextView ivLeveTagPreview;

  @NonNull
  public final ImageView ivRefresh;

  /**
   * Present in this layout only, not in the non-phone nav bar binding.
   */
  @NonNull
  public final ImageView ivRetentionExit;

  @NonNull
  public final LinearLayout navRetentionLl;

  @NonNull
  public final LinearLayout sectionTitle;

  @NonNull
  public final ConstraintLayout sectionTitlePreview;

  @NonNull
  public final TextView tvLiveTitle;

  @NonNull
  public final TextView tvTitlePreview;

  /**
   * Private; the only path to an instance is bind, after all eleven lookups pass.
   */
  private LeleAiExpressionNavBarPhoneLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivExit, @NonNull ImageView ivExitPreview, @NonNull TextView ivLeveTag,
      @NonNull TextView ivLeveTagPreview, @NonNull ImageView ivRefresh,
      @NonNull ImageView ivRetentionExit, @NonNull LinearLayout navRetentionLl,
      @NonNull LinearLayout sectionTitle, @NonNull ConstraintLayout sectionTitlePreview,
      @NonNull TextView tvLiveTitle, @NonNull TextView tvTitlePreview) {
    this.rootView = rootView;
    this.ivExit = ivExit;
    this.ivExitPreview = ivExitPreview;
    this.ivLeveTag = ivLeveTag;
    this.ivLeveTagPreview = ivLeveTagPreview;
    this.ivRefresh = ivRefresh;
    this.ivRetentionExit = ivRetentionExit;
    this.navRetentionLl = navRetentionLl;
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
  public static LeleAiExpressionNavBarPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached; the returned root has no parent layout parameters until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleAiExpressionNavBarPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the root. attachToRoot stays false so the inflated
    // root itself is returned, and addView below then attaches it when asked, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.lele_ai_expression_nav_bar_phone_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleAiExpressionNavBarPhoneLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the first ID not found.
    // For example, if the first five views resolve but iv_retention_exit does not, the message
    // names iv_retention_exit and the remaining lookups are skipped.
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

      id = R.id.iv_retention_exit;
      ImageView ivRetentionExit = rootView.findViewById(id);
      if (ivRetentionExit == null) {
        break missingId;
      }

      id = R.id.nav_retention_ll;
      LinearLayout navRetentionLl = rootView.findViewById(id);
      if (navRetentionLl == null) {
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

      // Reached only after every one of the eleven views was found.
      return new LeleAiExpressionNavBarPhoneLayoutBinding((ConstraintLayout) rootView, ivExit,
          ivExitPreview, ivLeveTag, ivLeveTagPreview, ivRefresh, ivRetentionExit, navRetentionLl,
          sectionTitle, sectionTitlePreview, tvLiveTitle, tvTitlePreview);
    }
    // The numeric ID is converted to its resource name so the thrown message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
