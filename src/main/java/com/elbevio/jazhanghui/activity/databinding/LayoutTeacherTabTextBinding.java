/*
 * Binds the layout_teacher_tab_text layout, a RelativeLayout root with a title TextView and a
 * plain View used as the indicator. inflate produces the tree and passes it to bind. bind resolves
 * both children in order, and a missing one ends in a NullPointerException carrying its resource
 * name.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class LayoutTeacherTabTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTabTitle;

  @NonNull
  public final View viewTabIndicator;

  /**
   * Called only by bind once both children have been found non-null.
   */
  private LayoutTeacherTabTextBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvTabTitle, @NonNull View viewTabIndicator) {
    this.rootView = rootView;
    this.tvTabTitle = tvTabTitle;
    this.viewTabIndicator = viewTabIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTeacherTabTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout params from the layout are not applied by any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTeacherTabTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the inflated root as the value to bind by not letting the inflater attach it. The
    // parent is used only for layout params until addView runs below.
    View root = inflater.inflate(R.layout.layout_teacher_tab_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTeacherTabTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // tv_tab_title is checked before view_tab_indicator, so when both are absent the message names
    // tv_tab_title.
    missingId: {
      id = R.id.tv_tab_title;
      TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      id = R.id.view_tab_indicator;
      // Typed as plain View, so any view class at this id is accepted.
      View viewTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewTabIndicator == null) {
        break missingId;
      }

      // The bound view must be a RelativeLayout for this cast to succeed.
      return new LayoutTeacherTabTextBinding((RelativeLayout) rootView, tvTabTitle,
          viewTabIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
