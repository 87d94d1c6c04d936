/*
 * Gives typed access to the nim_activity_base view tree. Its CustomInsetsLinearLayout root holds a
 * content FrameLayout, a RelativeLayout, a Toolbar and a title TextView. inflate builds the tree
 * and hands its root to bind. bind resolves the four views in a fixed order and either returns a
 * binding with every field set or throws, so no field of a returned binding is null.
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

public final class NimActivityBaseBinding implements ViewBinding {
  @NonNull
  private final CustomInsetsLinearLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final RelativeLayout layoutBaseToolbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  private NimActivityBaseBinding(@NonNull CustomInsetsLinearLayout rootView,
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
  public static NimActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding by hand keeps the returned view the layout's own root, which
    // bind needs. A true flag needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.nim_activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimActivityBaseBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      // Lookups stop at the first absent view. If content_container and tv_title are both missing,
      // the message names only content_container.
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

      // Throws ClassCastException if the root is not a CustomInsetsLinearLayout, even though all
      // four children were found.
      return new NimActivityBaseBinding((CustomInsetsLinearLayout) rootView, contentContainer,
          layoutBaseToolbar, toolbar, tvTitle);
    }
    // getResourceName gives the full name in package:type/entry form, so the message ends in a
    // name such as one ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
