/*
 * Binds one item layout, R.layout.common_ktx_item_child_adjust_difficult_in_one, whose
 * ConstraintLayout root holds the TextViews checkBox, name and text and a StarBar from this
 * module's widget package. bind looks them up in that order and builds the binding only when all
 * four exist; otherwise it throws NullPointerException naming the first missing id. Both inflate
 * overloads end in bind, so an item created either way has no null field.
 */
package com.garrora.xes.app.common.ktx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.R;
import com.garrora.xes.app.common.ktx.widget.StarBar;

public final class CommonKtxItemChildAdjustDifficultInOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a TextView, so callers get only TextView methods on it without a cast; any TextView
   * subclass at that id binds.
   */
  @NonNull
  public final TextView checkBox;

  @NonNull
  public final TextView name;

  @NonNull
  public final StarBar starBar;

  @NonNull
  public final TextView text;

  private CommonKtxItemChildAdjustDifficultInOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView checkBox, @NonNull TextView name, @NonNull StarBar starBar,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.name = name;
    this.starBar = starBar;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonKtxItemChildAdjustDifficultInOneBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonKtxItemChildAdjustDifficultInOneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but keeps attachToRoot false, so the inflated root, not the parent,
    // reaches bind. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.common_ktx_item_child_adjust_difficult_in_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonKtxItemChildAdjustDifficultInOneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkBox;
      TextView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.starBar;
      // The StarBar type is checked at this assignment, so a different view class at starBar
      // throws ClassCastException instead of the missing-view error.
      StarBar starBar = ViewBindings.findChildViewById(rootView, id);
      if (starBar == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new CommonKtxItemChildAdjustDifficultInOneBinding((ConstraintLayout) rootView, checkBox,
          name, starBar, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
