/*
 * Binds the action bar's right-side clickable text layout, which is a LinearLayout root holding
 * one required TextView. inflate creates the view tree and passes its root to bind, which finds
 * the TextView by ID and builds the binding. bind is the only path to the private constructor, so
 * a returned instance holds both references.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupActionBarRightClickableTvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionBarRightClickableTextview;

  private ClassgroupActionBarRightClickableTvBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionBarRightClickableTextview) {
    this.rootView = rootView;
    this.actionBarRightClickableTextview = actionBarRightClickableTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupActionBarRightClickableTvBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and no attaching, so no parent supplies
    // layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupActionBarRightClickableTvBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.classgroup_action_bar_right_clickable_tv, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupActionBarRightClickableTvBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.action_bar_right_clickable_textview;
      TextView actionBarRightClickableTextview = ViewBindings.findChildViewById(rootView, id);
      if (actionBarRightClickableTextview == null) {
        break missingId;
      }

      return new ClassgroupActionBarRightClickableTvBinding((LinearLayout) rootView,
          actionBarRightClickableTextview);
    }
    // id still holds the ID whose lookup failed, so the message names it with a resource name of
    // the form package:id/action_bar_right_clickable_textview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
