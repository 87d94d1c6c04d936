/*
 * Wraps the inflated classgroup_message_activity_actions_layout: a LinearLayout root, a
 * LinearLayout found by actions_page_indicator and a ViewPager found by viewPager. bind casts the
 * root first, then resolves the two children in order. It returns the holder only when both exist
 * and otherwise throws a NullPointerException naming the first absent ID. actionsLayout is the
 * root, not a separate child.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupMessageActivityActionsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final LinearLayout actionsPageIndicator;

  @NonNull
  public final ViewPager viewPager;

  private ClassgroupMessageActivityActionsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionsLayout, @NonNull LinearLayout actionsPageIndicator,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.actionsLayout = actionsLayout;
    this.actionsPageIndicator = actionsPageIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupMessageActivityActionsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupMessageActivityActionsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, but the view is attached only by the addView below, and
    // only when requested. That call needs a non-null parent.
    View root = inflater.inflate(R.layout.classgroup_message_activity_actions_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupMessageActivityActionsLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception naming its ID.
    int id;
    missingId: {
      // The cast runs before any id is assigned and needs no lookup, so a wrong root type shows up
      // as ClassCastException rather than as a missing-view error.
      LinearLayout actionsLayout = (LinearLayout) rootView;

      id = R.id.actions_page_indicator;
      LinearLayout actionsPageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (actionsPageIndicator == null) {
        break missingId;
      }

      // Reached only once the indicator was found. id now tracks the ViewPager lookup, so a miss
      // here reports viewPager.
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ClassgroupMessageActivityActionsLayoutBinding((LinearLayout) rootView,
          actionsLayout, actionsPageIndicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
