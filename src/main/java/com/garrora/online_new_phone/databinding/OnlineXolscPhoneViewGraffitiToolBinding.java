/*
 * Wraps a ConstraintLayout-rooted layout and holds seven of its child views: a GraffitiColorView,
 * two image views, a RecyclerView and three plain views. The inflate overloads create the layout,
 * optionally attach it to a parent, and hand the root to bind. bind searches for each id in turn
 * and either builds the binding or throws a NullPointerException naming the first id it could not
 * find.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrora.online.graffiti.view.GraffitiColorView;
import com.garrora.online_new_phone.R;

public final class OnlineXolscPhoneViewGraffitiToolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GraffitiColorView graffitiColor;

  /**
   * Typed as plain View, so callers get only View methods here; the same holds for viewLine1 and
   * viewLine2.
   */
  @NonNull
  public final View graffitiToolBg;

  @NonNull
  public final ImageView ivPen;

  @NonNull
  public final ImageView ivUndo;

  @NonNull
  public final RecyclerView rlColorPanel;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  private OnlineXolscPhoneViewGraffitiToolBinding(@NonNull ConstraintLayout rootView,
      @NonNull GraffitiColorView graffitiColor, @NonNull View graffitiToolBg,
      @NonNull ImageView ivPen, @NonNull ImageView ivUndo, @NonNull RecyclerView rlColorPanel,
      @NonNull View viewLine1, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.graffitiColor = graffitiColor;
    this.graffitiToolBg = graffitiToolBg;
    this.ivPen = ivPen;
    this.ivUndo = ivUndo;
    this.rlColorPanel = rlColorPanel;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneViewGraffitiToolBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneViewGraffitiToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the root is added at most once, by the explicit addView
    // below, and only when attachToParent is true. parent must be non-null in that case.
    View root = inflater.inflate(R.layout.online_xolsc_phone_view_graffiti_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneViewGraffitiToolBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each findViewById, so on a break it identifies the failed lookup. With
    // rl_color_panel absent, for example, the first four lookups succeed and the message names
    // rl_color_panel.
    missingId: {
      id = R.id.graffiti_color;
      GraffitiColorView graffitiColor = rootView.findViewById(id);
      if (graffitiColor == null) {
        break missingId;
      }

      id = R.id.graffiti_tool_bg;
      View graffitiToolBg = rootView.findViewById(id);
      if (graffitiToolBg == null) {
        break missingId;
      }

      id = R.id.iv_pen;
      ImageView ivPen = rootView.findViewById(id);
      if (ivPen == null) {
        break missingId;
      }

      id = R.id.iv_undo;
      ImageView ivUndo = rootView.findViewById(id);
      if (ivUndo == null) {
        break missingId;
      }

      id = R.id.rl_color_panel;
      RecyclerView rlColorPanel = rootView.findViewById(id);
      if (rlColorPanel == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = rootView.findViewById(id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = rootView.findViewById(id);
      if (viewLine2 == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; any other view type
      // passed to bind fails here with a ClassCastException.
      return new OnlineXolscPhoneViewGraffitiToolBinding((ConstraintLayout) rootView, graffitiColor,
          graffitiToolBg, ivPen, ivUndo, rlColorPanel, viewLine1, viewLine2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
