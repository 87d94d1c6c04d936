/*
 * Binds the classgroup_im_parents_message_activity layout, whose root is a FrameLayout, to typed
 * fields. Both inflate overloads end in bind, and bind can also take a root that is already
 * inflated. bind finds four required children in a fixed order and either builds the binding or
 * throws, so every field is set once an instance exists.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.views.ImCommonTitleView;

public final class ClassgroupImParentsMessageActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImCommonTitleView imCommontileview;

  @NonNull
  public final TextView invalidTeamText;

  @NonNull
  public final TextView tvAdviserServiceTime;

  @NonNull
  public final View viewTranslucent;

  /**
   * Private, so instances come only from bind, which has already found every view passed in here.
   */
  private ClassgroupImParentsMessageActivityBinding(@NonNull FrameLayout rootView,
      @NonNull ImCommonTitleView imCommontileview, @NonNull TextView invalidTeamText,
      @NonNull TextView tvAdviserServiceTime, @NonNull View viewTranslucent) {
    this.rootView = rootView;
    this.imCommontileview = imCommontileview;
    this.invalidTeamText = invalidTeamText;
    this.tvAdviserServiceTime = tvAdviserServiceTime;
    this.viewTranslucent = viewTranslucent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupImParentsMessageActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent and false give a detached view with no layout parameters from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupImParentsMessageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; a given parent only supplies layout parameters,
    // and attaching is done below by hand.
    View root = inflater.inflate(R.layout.classgroup_im_parents_message_activity, parent, false);
    // Passing true also needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupImParentsMessageActivityBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labelled block while id still holds that child's id, so
    // the code after the block names the right view; only the full path returns.
    missingId: {
      id = R.id.im_commontileview;
      ImCommonTitleView imCommontileview = ViewBindings.findChildViewById(rootView, id);
      if (imCommontileview == null) {
        break missingId;
      }

      id = R.id.invalid_team_text;
      TextView invalidTeamText = ViewBindings.findChildViewById(rootView, id);
      if (invalidTeamText == null) {
        break missingId;
      }

      id = R.id.tv_adviser_service_time;
      TextView tvAdviserServiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAdviserServiceTime == null) {
        break missingId;
      }

      id = R.id.view_translucent;
      View viewTranslucent = ViewBindings.findChildViewById(rootView, id);
      if (viewTranslucent == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a FrameLayout; a root of another type throws
      // ClassCastException here.
      return new ClassgroupImParentsMessageActivityBinding((FrameLayout) rootView,
          imCommontileview, invalidTeamText, tvAdviserServiceTime, viewTranslucent);
    }
    // getResourceName gives package:id/entry, so a missing invalid_team_text ends the message with
    // ":id/invalid_team_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
