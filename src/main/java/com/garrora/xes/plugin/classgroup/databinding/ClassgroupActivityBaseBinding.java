/*
 * Binds the base activity layout. Its root is a CustomInsetsLinearLayout holding a title bar
 * RelativeLayout, an appcompat Toolbar, a title TextView and a FrameLayout for content. inflate
 * builds the tree and passes its root to bind. bind finds the four children by ID in order and
 * only then calls the private constructor, so it never returns a binding with a child missing.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.message.common.ui.widget.CustomInsetsLinearLayout;
import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupActivityBaseBinding implements ViewBinding {
  @NonNull
  private final CustomInsetsLinearLayout rootView;

  /**
   * 添加自己的view
   */
  @NonNull
  public final FrameLayout contentContainer;

  /**
   * 定制的标题栏
   */
  @NonNull
  public final RelativeLayout layoutBaseToolbar;

  /**
   * ToolBar
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * 标题文本
   */
  @NonNull
  public final TextView tvTitle;

  private ClassgroupActivityBaseBinding(@NonNull CustomInsetsLinearLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull RelativeLayout layoutBaseToolbar,
      @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.layoutBaseToolbar = layoutBaseToolbar;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CustomInsetsLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no parent supplies layout params for the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, which bind needs to
    // cast. Attaching happens afterwards by hand.
    View root = inflater.inflate(R.layout.classgroup_activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupActivityBaseBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call, with id still
    // holding the ID that was missing.
    missingId: {
      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.layout_base_toolbar;
      RelativeLayout layoutBaseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBaseToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a CustomInsetsLinearLayout, or this cast throws ClassCastException.
      return new ClassgroupActivityBaseBinding((CustomInsetsLinearLayout) rootView,
          contentContainer, layoutBaseToolbar, toolbar, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without tv_title passes the first three lookups and then reports
    // tv_title's resource name in a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
