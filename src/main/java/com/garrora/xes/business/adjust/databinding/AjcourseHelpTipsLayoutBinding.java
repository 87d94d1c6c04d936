/*
 * Wraps the help-tips layout, whose root LinearLayout holds two TextViews, and gives typed
 * references to all three views. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up each required child by id and throws if one is absent, so an instance is never
 * built with a null field.
 */
package com.garrora.xes.business.adjust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.adjust.R;

public final class AjcourseHelpTipsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView: bind casts the root itself to LinearLayout rather than searching
   * for a child with this id.
   */
  @NonNull
  public final LinearLayout cslHelpTips;

  @NonNull
  public final TextView tvAdjustQuantity;

  @NonNull
  public final TextView tvHelpTips;

  private AjcourseHelpTipsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cslHelpTips, @NonNull TextView tvAdjustQuantity,
      @NonNull TextView tvHelpTips) {
    this.rootView = rootView;
    this.cslHelpTips = cslHelpTips;
    this.tvAdjustQuantity = tvAdjustQuantity;
    this.tvHelpTips = tvHelpTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AjcourseHelpTipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container, and the
    // caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AjcourseHelpTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // while leaving the add to the next step; attachToParent true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.ajcourse_help_tips_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AjcourseHelpTipsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the id just searched, so the
    // exception below names the first missing view, e.g. tvHelpTips when tvAdjustQuantity was
    // found.
    missingId: {
      // A root that is not a LinearLayout fails here with ClassCastException, before any child
      // lookup runs.
      LinearLayout cslHelpTips = (LinearLayout) rootView;

      id = R.id.tvAdjustQuantity;
      // findChildViewById searches the root's children and their subtrees, not the root view
      // itself.
      TextView tvAdjustQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvAdjustQuantity == null) {
        break missingId;
      }

      id = R.id.tvHelpTips;
      TextView tvHelpTips = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpTips == null) {
        break missingId;
      }

      return new AjcourseHelpTipsLayoutBinding((LinearLayout) rootView, cslHelpTips,
          tvAdjustQuantity, tvHelpTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
