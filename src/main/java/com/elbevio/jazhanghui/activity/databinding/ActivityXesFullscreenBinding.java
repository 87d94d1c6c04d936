/*
 * Binds the activity_xes_fullscreen resource, whose FrameLayout root holds a toolbar area and a
 * separate FrameLayout content container. The toolbar area is made of two LinearLayouts, an
 * androidx.appcompat Toolbar, a title TextView and a divider View. Both inflate overloads create
 * the view tree and pass it to bind. bind looks up the six children by id and builds the instance
 * through the private constructor only when all of them are present. Because the fields are final,
 * one binding stays tied to one inflated tree.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ActivityXesFullscreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This container is a FrameLayout distinct from the root, and the root itself is reachable only
   * through getRoot().
   */
  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final LinearLayout layoutBaseToolbar;

  @NonNull
  public final LinearLayout layoutBaseToolbarTop;

  /**
   * The type is androidx.appcompat.widget.Toolbar, not the framework android.widget.Toolbar, so a
   * view with this id must be the AppCompat class or the assignment in bind fails.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View toolbarLine;

  @NonNull
  public final TextView tvTitle;

  private ActivityXesFullscreenBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull LinearLayout layoutBaseToolbar,
      @NonNull LinearLayout layoutBaseToolbarTop, @NonNull Toolbar toolbar,
      @NonNull View toolbarLine, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.layoutBaseToolbar = layoutBaseToolbar;
    this.layoutBaseToolbarTop = layoutBaseToolbarTop;
    this.toolbar = toolbar;
    this.toolbarLine = toolbarLine;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that was handed to bind, not a fresh lookup.
    return rootView;
  }

  @NonNull
  public static ActivityXesFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXesFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. The parent only supplies layout
    // params, and the addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_xes_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXesFullscreenBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // content_container is checked first; if it is absent, none of the toolbar views are looked
      // up and the message names content_container.
      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.layout_base_toolbar;
      LinearLayout layoutBaseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBaseToolbar == null) {
        break missingId;
      }

      id = R.id.layout_base_toolbar_top;
      LinearLayout layoutBaseToolbarTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutBaseToolbarTop == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_line;
      View toolbarLine = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLine == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after all six lookups pass, so a root of another type
      // surfaces as ClassCastException.
      return new ActivityXesFullscreenBinding((FrameLayout) rootView, contentContainer,
          layoutBaseToolbar, layoutBaseToolbarTop, toolbar, toolbarLine, tvTitle);
    }
    // getResourceName turns the int id into its full name, so the message reads Missing required
    // view with ID: followed by a name of the form package:id/toolbar_line rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
