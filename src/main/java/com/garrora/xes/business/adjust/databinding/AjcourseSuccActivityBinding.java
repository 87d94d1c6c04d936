/*
 * Binds the success screen layout: a ConstraintLayout root with a constraint Group and four
 * TextViews. The inflate overloads build the tree and hand it to bind. bind finds the five views
 * by id in field order and throws naming the first one missing. All fields are therefore non-null
 * once construction returns.
 */
package com.garrora.xes.business.adjust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.adjust.R;

public final class AjcourseSuccActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A constraint Group is itself a view in the layout, so it is found by id like the TextViews.
   */
  @NonNull
  public final Group ajSuccGroup;

  @NonNull
  public final TextView ajcourseBtnAddWX;

  @NonNull
  public final TextView ajcourseBtnAddWXTips;

  @NonNull
  public final TextView ajcourseBtnGo2detail;

  @NonNull
  public final TextView ajcouurseTvSucc;

  private AjcourseSuccActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group ajSuccGroup, @NonNull TextView ajcourseBtnAddWX,
      @NonNull TextView ajcourseBtnAddWXTips, @NonNull TextView ajcourseBtnGo2detail,
      @NonNull TextView ajcouurseTvSucc) {
    this.rootView = rootView;
    this.ajSuccGroup = ajSuccGroup;
    this.ajcourseBtnAddWX = ajcourseBtnAddWX;
    this.ajcourseBtnAddWXTips = ajcourseBtnAddWXTips;
    this.ajcourseBtnGo2detail = ajcourseBtnGo2detail;
    this.ajcouurseTvSucc = ajcouurseTvSucc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AjcourseSuccActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller supplies the container or calls setContentView with getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AjcourseSuccActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps parent to layout params only; a true attachToParent requires parent
    // to be non-null for the add below.
    View root = inflater.inflate(R.layout.ajcourse_succ_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AjcourseSuccActivityBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break reports that view, e.g. ajcourseBtnGo2detail
    // when the first three were found.
    missingId: {
      id = R.id.ajSuccGroup;
      // The search includes the root's descendants but not the root itself, and the match is cast
      // to Group.
      Group ajSuccGroup = ViewBindings.findChildViewById(rootView, id);
      if (ajSuccGroup == null) {
        break missingId;
      }

      id = R.id.ajcourseBtnAddWX;
      TextView ajcourseBtnAddWX = ViewBindings.findChildViewById(rootView, id);
      if (ajcourseBtnAddWX == null) {
        break missingId;
      }

      id = R.id.ajcourseBtnAddWXTips;
      TextView ajcourseBtnAddWXTips = ViewBindings.findChildViewById(rootView, id);
      if (ajcourseBtnAddWXTips == null) {
        break missingId;
      }

      id = R.id.ajcourseBtnGo2detail;
      TextView ajcourseBtnGo2detail = ViewBindings.findChildViewById(rootView, id);
      if (ajcourseBtnGo2detail == null) {
        break missingId;
      }

      id = R.id.ajcouurseTvSucc;
      // The id and field keep the spelling ajcouurseTvSucc, so any code using them must match it
      // exactly.
      TextView ajcouurseTvSucc = ViewBindings.findChildViewById(rootView, id);
      if (ajcouurseTvSucc == null) {
        break missingId;
      }

      // The root cast runs only after all five lookups succeeded, so a root of the wrong type
      // throws ClassCastException here instead of the missing-view error.
      return new AjcourseSuccActivityBinding((ConstraintLayout) rootView, ajSuccGroup,
          ajcourseBtnAddWX, ajcourseBtnAddWXTips, ajcourseBtnGo2detail, ajcouurseTvSucc);
    }
    // Converts the failed int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
