/*
 * Binds the item_mine_banner_style_0 layout, a ConstraintLayout root holding a divider View, two
 * ImageViews and two TextViews. inflate creates the tree and passes its root to bind. bind checks
 * the five child IDs in order and either returns a holder of final references or throws naming the
 * first missing ID.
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

public final class ItemMineBannerStyle0Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The name keeps the spelling of its ID, divider_line_horizental, which bind looks up.
   */
  @NonNull
  public final View dividerLineHorizental;

  @NonNull
  public final ImageView ivArrow;

  /**
   * The logo and subtitle fields carry the entry_1 part of their IDs; the title's ID has none, so
   * its field lacks the 1.
   */
  @NonNull
  public final ImageView userCenterEntry1Logo;

  @NonNull
  public final TextView userCenterEntry1Subtitle;

  @NonNull
  public final TextView userCenterEntryTitle;

  private ItemMineBannerStyle0Binding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerLineHorizental, @NonNull ImageView ivArrow,
      @NonNull ImageView userCenterEntry1Logo, @NonNull TextView userCenterEntry1Subtitle,
      @NonNull TextView userCenterEntryTitle) {
    this.rootView = rootView;
    this.dividerLineHorizental = dividerLineHorizental;
    this.ivArrow = ivArrow;
    this.userCenterEntry1Logo = userCenterEntry1Logo;
    this.userCenterEntry1Subtitle = userCenterEntry1Subtitle;
    this.userCenterEntryTitle = userCenterEntryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineBannerStyle0Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params come only from the layout itself and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineBannerStyle0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mine_banner_style_0, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if a required child is missing, the exception
      // leaves the root already attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineBannerStyle0Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The divider is looked up first and typed View, so any element with that ID passes; the
      // check only confirms that it exists.
      id = R.id.divider_line_horizental;
      View dividerLineHorizental = ViewBindings.findChildViewById(rootView, id);
      if (dividerLineHorizental == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.user_center_entry_1_logo;
      ImageView userCenterEntry1Logo = ViewBindings.findChildViewById(rootView, id);
      if (userCenterEntry1Logo == null) {
        break missingId;
      }

      id = R.id.user_center_entry_1_subtitle;
      TextView userCenterEntry1Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (userCenterEntry1Subtitle == null) {
        break missingId;
      }

      id = R.id.user_center_entry_title;
      TextView userCenterEntryTitle = ViewBindings.findChildViewById(rootView, id);
      if (userCenterEntryTitle == null) {
        break missingId;
      }

      return new ItemMineBannerStyle0Binding((ConstraintLayout) rootView, dividerLineHorizental,
          ivArrow, userCenterEntry1Logo, userCenterEntry1Subtitle, userCenterEntryTitle);
    }
    // id here is whichever of the five IDs was assigned last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
