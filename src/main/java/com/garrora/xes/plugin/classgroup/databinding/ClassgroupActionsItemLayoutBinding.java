/*
 * Binds an action list item layout with a ConstraintLayout root and three required children: two
 * ImageViews and a TextView. Both inflate overloads build the tree and delegate to bind. bind
 * looks up the children by ID in a fixed order. It either returns a binding holding all of them or
 * throws at the first one it cannot find.
 */
package com.garrora.xes.plugin.classgroup.databinding;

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

import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupActionsItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionLabel;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  private ClassgroupActionsItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionLabel, @NonNull ImageView imageView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.actionLabel = actionLabel;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupActionsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupActionsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the item's own root rather than the parent, which bind
    // needs for its cast.
    View root = inflater.inflate(R.layout.classgroup_actions_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupActionsItemLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order action_label, imageView, textView. If both imageView and textView
    // are absent, only imageView is reported, because the block is left at the first null.
    missingId: {
      id = R.id.action_label;
      ImageView actionLabel = ViewBindings.findChildViewById(rootView, id);
      if (actionLabel == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ClassgroupActionsItemLayoutBinding((ConstraintLayout) rootView, actionLabel,
          imageView, textView);
    }
    // getResourceName turns the failed ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
