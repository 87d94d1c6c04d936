/*
 * Binds nim_action_bar_right_clickable_tv, a LinearLayout with one TextView, to a typed field.
 * inflate builds the tree and passes the root to bind. bind looks up that single id and wraps the
 * text view with the root, or throws a NullPointerException naming the id when it is absent.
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

public final class NimActionBarRightClickableTvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionBarRightClickableTextview;

  private NimActionBarRightClickableTvBinding(@NonNull LinearLayout rootView,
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
  public static NimActionBarRightClickableTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimActionBarRightClickableTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, and addView attaches afterwards. So
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.nim_action_bar_right_clickable_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimActionBarRightClickableTvBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the error path can only name action_bar_right_clickable_textview. The
    // labeled block keeps the same shape as bindings with many ids.
    missingId: {
      id = R.id.action_bar_right_clickable_textview;
      TextView actionBarRightClickableTextview = ViewBindings.findChildViewById(rootView, id);
      if (actionBarRightClickableTextview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even after the text
      // view was found.
      return new NimActionBarRightClickableTvBinding((LinearLayout) rootView,
          actionBarRightClickableTextview);
    }
    // Reached only through the break, when the text view lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
