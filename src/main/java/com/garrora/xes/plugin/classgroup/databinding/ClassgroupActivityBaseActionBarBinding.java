/*
 * Binds the base action bar activity layout. Its RelativeLayout root holds an action bar area, a
 * back TextView, a title TextView, a LinearLayout for right-side actions and a FrameLayout content
 * area. Callers either inflate through an inflate overload or wrap an existing view with bind, and
 * both routes end in the private constructor, so the five public fields are fixed once bind
 * succeeds. bind checks the children in the order action_bar_layout, content, home_back,
 * right_action_container, title, and stops at the first one missing.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupActivityBaseActionBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The action bar layout.
   */
  @NonNull
  public final RelativeLayout actionBarLayout;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final TextView homeBack;

  @NonNull
  public final LinearLayout rightActionContainer;

  @NonNull
  public final TextView title;

  private ClassgroupActivityBaseActionBarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBarLayout, @NonNull FrameLayout content,
      @NonNull TextView homeBack, @NonNull LinearLayout rightActionContainer,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.actionBarLayout = actionBarLayout;
    this.content = content;
    this.homeBack = homeBack;
    this.rightActionContainer = rightActionContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupActivityBaseActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupActivityBaseActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. attachToRoot stays false so the returned view
    // is the inflated RelativeLayout, not the parent.
    View root = inflater.inflate(R.layout.classgroup_activity_base_action_bar, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, because addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupActivityBaseActionBarBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.action_bar_layout;
      RelativeLayout actionBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionBarLayout == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.home_back;
      TextView homeBack = ViewBindings.findChildViewById(rootView, id);
      if (homeBack == null) {
        break missingId;
      }

      id = R.id.right_action_container;
      LinearLayout rightActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightActionContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a RelativeLayout.
      return new ClassgroupActivityBaseActionBarBinding((RelativeLayout) rootView, actionBarLayout,
          content, homeBack, rightActionContainer, title);
    }
    // Suppose the layout lacks content. id was set to R.id.content before the failed lookup, so
    // the thrown message ends with that ID's resource name, and home_back, right_action_container
    // and title are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
