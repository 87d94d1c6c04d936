/*
 * Wraps the player speed layout, whose LinearLayout root holds four TextViews for the 0.5x, 1x,
 * 1.5x and 2x speeds. inflate builds the tree, adds it to the parent only on request, then calls
 * bind. bind checks the four ids in the order 0.5x, 1.5x, 1x, 2x and reports only the first one
 * that is missing.
 */
package com.garrora.saas.climbgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.saas.climbgame.R;

public final class CommonBusinessStPlayerSpeedBinding implements ViewBinding {
  /**
   * The root given to bind, returned by getRoot.
   */
  private final LinearLayout rootView;

  public final TextView tvSpeed05x;

  public final TextView tvSpeed15x;

  public final TextView tvSpeed1x;

  public final TextView tvSpeed2x;

  private CommonBusinessStPlayerSpeedBinding(LinearLayout rootView, TextView tvSpeed05x,
      TextView tvSpeed15x, TextView tvSpeed1x, TextView tvSpeed2x) {
    this.rootView = rootView;
    this.tvSpeed05x = tvSpeed05x;
    this.tvSpeed15x = tvSpeed15x;
    this.tvSpeed1x = tvSpeed1x;
    this.tvSpeed2x = tvSpeed2x;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach: the result is detached and the caller places it.
   */
  public static CommonBusinessStPlayerSpeedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommonBusinessStPlayerSpeedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that inflate returns the layout's root, not the parent; addView
    // then attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.common_business_st_player_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout or the final cast throws ClassCastException; any absent speed
   * view throws before that.
   */
  public static CommonBusinessStPlayerSpeedBinding bind(View rootView) {
    // On a missing child view, id holds the id that was not found
    int id;
    // A failed lookup jumps past the return to the throw below, with id naming the view that was
    // absent.
    missingId: {
      id = R.id.tv_speed_0_5x;
      TextView tvSpeed05x = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed05x == null) {
        break missingId;
      }

      id = R.id.tv_speed_1_5x;
      TextView tvSpeed15x = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed15x == null) {
        break missingId;
      }

      id = R.id.tv_speed_1x;
      TextView tvSpeed1x = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed1x == null) {
        break missingId;
      }

      id = R.id.tv_speed_2x;
      TextView tvSpeed2x = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed2x == null) {
        break missingId;
      }

      return new CommonBusinessStPlayerSpeedBinding((LinearLayout) rootView, tvSpeed05x,
          tvSpeed15x, tvSpeed1x, tvSpeed2x);
    }
    // Converts the numeric id to its resource name so the error names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
