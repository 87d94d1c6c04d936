/*
 * Binds a lecture search-result row with a rounded thumbnail, a play icon, type and title texts, a
 * divider line and an inner RelativeLayout. The inflate overloads build the row from
 * item_search_lectures and hand its root to bind, which looks up all six children by ID and throws
 * on the first one that is absent. Callers then set content through the public fields, and getRoot
 * returns the outer RelativeLayout so the row can be placed in a parent.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.widget.RoundImageView;

public final class ItemSearchLecturesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A child found by ID under the root, a separate view from rootView even though both are
   * RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout itemSearchLecturesRl;

  @NonNull
  public final ImageView ivLecturePlayIcon;

  @NonNull
  public final RoundImageView ivSearchLecture;

  @NonNull
  public final TextView tvItemType;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final View viewLine;

  private ItemSearchLecturesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemSearchLecturesRl, @NonNull ImageView ivLecturePlayIcon,
      @NonNull RoundImageView ivSearchLecture, @NonNull TextView tvItemType,
      @NonNull TextView tvTitleName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.itemSearchLecturesRl = itemSearchLecturesRl;
    this.ivLecturePlayIcon = ivLecturePlayIcon;
    this.ivSearchLecture = ivSearchLecture;
    this.tvItemType = tvItemType;
    this.tvTitleName = tvTitleName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchLecturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchLecturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent supplies only layout parameters. Attaching is done below
    // when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_search_lectures, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchLecturesBinding bind(@NonNull View rootView) {
    // Leaves the missingId block with the ID of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.item_search_lectures_rl;
      RelativeLayout itemSearchLecturesRl = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchLecturesRl == null) {
        break missingId;
      }

      id = R.id.iv_lecture_play_icon;
      ImageView ivLecturePlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLecturePlayIcon == null) {
        break missingId;
      }

      id = R.id.iv_search_lecture;
      // The generic lookup casts its result, so the view declared under iv_search_lecture must be
      // a RoundImageView or this assignment throws ClassCastException.
      RoundImageView ivSearchLecture = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchLecture == null) {
        break missingId;
      }

      id = R.id.tv_item_type;
      TextView tvItemType = ViewBindings.findChildViewById(rootView, id);
      if (tvItemType == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      // view_line is typed as a plain View, so any view type declared for that ID is accepted.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemSearchLecturesBinding((RelativeLayout) rootView, itemSearchLecturesRl,
          ivLecturePlayIcon, ivSearchLecture, tvItemType, tvTitleName, viewLine);
    }
    // Only reached through a break, and by then id holds the ID of the view whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
