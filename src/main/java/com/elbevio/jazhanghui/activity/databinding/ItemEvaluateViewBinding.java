/*
 * Binds the item_evaluate_view layout, whose ConstraintLayout root is exposed both through getRoot
 * and as layoutall. It uses StarBar for iv_star_level and FlowLayout for recycler_view_label,
 * alongside an ImageView and five TextViews. The inflate overloads build the tree and hand its
 * root to bind, which looks up each child in declaration order. bind throws naming the first child
 * that is absent, and the fields are fixed once the private constructor has run.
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

import com.garrora.xes.app.common.ktx.widget.StarBar;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.common.widget.flowlayout.FlowLayout;

public final class ItemEvaluateViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIconPerson;

  /**
   * Typed as StarBar, so a view of another class with this id fails the cast inside bind rather
   * than producing null.
   */
  @NonNull
  public final StarBar ivStarLevel;

  /**
   * Same object as the private rootView field; bind fills it from the root, not by searching.
   */
  @NonNull
  public final ConstraintLayout layoutall;

  /**
   * Declared as FlowLayout, which is the class the lookup in bind casts to.
   */
  @NonNull
  public final FlowLayout recyclerViewLabel;

  @NonNull
  public final TextView tvBottomLine;

  @NonNull
  public final TextView tvDesHint;

  @NonNull
  public final TextView tvEvaluateInfo;

  @NonNull
  public final TextView tvEvaluateTime;

  @NonNull
  public final TextView tvPersonName;

  private ItemEvaluateViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIconPerson, @NonNull StarBar ivStarLevel,
      @NonNull ConstraintLayout layoutall, @NonNull FlowLayout recyclerViewLabel,
      @NonNull TextView tvBottomLine, @NonNull TextView tvDesHint, @NonNull TextView tvEvaluateInfo,
      @NonNull TextView tvEvaluateTime, @NonNull TextView tvPersonName) {
    this.rootView = rootView;
    this.ivIconPerson = ivIconPerson;
    this.ivStarLevel = ivStarLevel;
    this.layoutall = layoutall;
    this.recyclerViewLabel = recyclerViewLabel;
    this.tvBottomLine = tvBottomLine;
    this.tvDesHint = tvDesHint;
    this.tvEvaluateInfo = tvEvaluateInfo;
    this.tvEvaluateTime = tvEvaluateTime;
    this.tvPersonName = tvPersonName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvaluateViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the addView branch in the three-argument form
    // is never taken.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvaluateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_evaluate_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since this line dereferences it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvaluateViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_icon_person;
      ImageView ivIconPerson = ViewBindings.findChildViewById(rootView, id);
      if (ivIconPerson == null) {
        break missingId;
      }

      id = R.id.iv_star_level;
      StarBar ivStarLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivStarLevel == null) {
        break missingId;
      }

      // Taken from the root without a search; because it sits between lookups, a root that is not
      // a ConstraintLayout throws ClassCastException only once iv_icon_person and iv_star_level
      // have been found.
      ConstraintLayout layoutall = (ConstraintLayout) rootView;

      id = R.id.recycler_view_label;
      FlowLayout recyclerViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLabel == null) {
        break missingId;
      }

      id = R.id.tv_bottom_line;
      TextView tvBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomLine == null) {
        break missingId;
      }

      id = R.id.tv_des_hint;
      TextView tvDesHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDesHint == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_info;
      TextView tvEvaluateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateInfo == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_time;
      TextView tvEvaluateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateTime == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return means all eight searched children were
      // non-null.
      id = R.id.tv_person_name;
      TextView tvPersonName = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonName == null) {
        break missingId;
      }

      return new ItemEvaluateViewBinding((ConstraintLayout) rootView, ivIconPerson, ivStarLevel,
          layoutall, recyclerViewLabel, tvBottomLine, tvDesHint, tvEvaluateInfo, tvEvaluateTime,
          tvPersonName);
    }
    // If tv_des_hint and tv_person_name are both missing, the block breaks at tv_des_hint with id
    // set to it, so the exception names only that view.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
