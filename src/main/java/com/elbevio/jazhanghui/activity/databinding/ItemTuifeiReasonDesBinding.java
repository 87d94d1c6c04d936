/*
 * Maps the item_tuifei_reason_des layout to typed fields: a line, a text view, and the root
 * LinearLayout, also exposed as layoutall. The inflate overloads build the tree and pass its root
 * to bind. bind casts the root and then checks line and text in order, throwing on the first one
 * it cannot find. This item has no arrow image.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ItemTuifeiReasonDesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Aliases the root; bind assigns the cast root here instead of searching for a child.
   */
  @NonNull
  public final LinearLayout layoutall;

  @NonNull
  public final View line;

  @NonNull
  public final TextView text;

  private ItemTuifeiReasonDesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutall, @NonNull View line, @NonNull TextView text) {
    this.rootView = rootView;
    this.layoutall = layoutall;
    this.line = line;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTuifeiReasonDesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attach, so the root carries no layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTuifeiReasonDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false here and calling addView separately means bind always gets the root view itself,
    // never the parent.
    View root = inflater.inflate(R.layout.item_tuifei_reason_des, parent, false);
    // A true attachToParent needs a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTuifeiReasonDesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the "layoutall" layout.
      LinearLayout layoutall = (LinearLayout) rootView;

      // line is the first lookup that can fail, so it is named when both children are missing.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Both the rootView and layoutall arguments are the same LinearLayout instance.
      return new ItemTuifeiReasonDesBinding((LinearLayout) rootView, layoutall, line, text);
    }
    // id is either R.id.line or R.id.text here, whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
