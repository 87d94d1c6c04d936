/*
 * Binds the views of layout ajcourse_detail_activity to typed, final fields so callers skip
 * repeated id lookups. Either inflate overload inflates the layout without attaching it,
 * optionally adds the root to a parent, and passes the root to bind. bind looks up seven required
 * children in a fixed order and builds the binding only when every one is found. Otherwise it
 * throws, naming the first absent id. The root must be a ConstraintLayout, and getRoot returns it
 * with that narrower type.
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

import com.garrora.xes.app.common.ktx.widget.EmptyView;
import com.garrora.xes.business.adjust.R;
import com.garrora.xes.business.adjust.widget.AdjustCourseDetailView;

public final class AjcourseDetailActivityBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View ajcourseBg;

  @NonNull
  public final TextView ajcourseBtnAgain;

  @NonNull
  public final TextView ajcourseBtnCancel;

  @NonNull
  public final TextView ajcourseBtnCancelHalf;

  @NonNull
  public final Group ajcourseBtnGroup;

  @NonNull
  public final AdjustCourseDetailView ajcourseDetailView;

  @NonNull
  public final EmptyView ajcourseEmptyView;

  private AjcourseDetailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull View ajcourseBg, @NonNull TextView ajcourseBtnAgain,
      @NonNull TextView ajcourseBtnCancel, @NonNull TextView ajcourseBtnCancelHalf,
      @NonNull Group ajcourseBtnGroup, @NonNull AdjustCourseDetailView ajcourseDetailView,
      @NonNull EmptyView ajcourseEmptyView) {
    this.rootView = rootView;
    this.ajcourseBg = ajcourseBg;
    this.ajcourseBtnAgain = ajcourseBtnAgain;
    this.ajcourseBtnCancel = ajcourseBtnCancel;
    this.ajcourseBtnCancelHalf = ajcourseBtnCancelHalf;
    this.ajcourseBtnGroup = ajcourseBtnGroup;
    this.ajcourseDetailView = ajcourseDetailView;
    this.ajcourseEmptyView = ajcourseEmptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AjcourseDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout params for the root, so the
    // root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AjcourseDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params and the call
    // returns the inflated root, not the parent. Attaching is done separately below.
    View root = inflater.inflate(R.layout.ajcourse_detail_activity, parent, false);
    // Precondition: attachToParent true needs a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AjcourseDetailActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; on failure, id holds the one that is missing.
    int id;
    // A break from this labeled block skips the constructor and falls through to the throw below.
    // Because id is set just before each lookup, the first missing view in this order is the one
    // reported. For example, if both ajcourseBtnCancel and ajcourseEmptyView are absent, only
    // ajcourseBtnCancel is named.
    missingId: {
      id = R.id.ajcourseBg;
      View ajcourseBg = ViewBindings.findChildViewById(rootView, id);
      if (ajcourseBg == null) {
        break missingId;
      }

      id = R.id.ajcourseBtnAgain;
      TextView ajcourseBtnAgain = ViewBindings.findChildViewById(rootView, id);
      if (ajcourseBtnAgain == null) {
        break missingId;
      }

      id = R.id.ajcourseBtnCancel;
      TextView ajcourseBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (ajcourseBtnCancel == null) {
        break missingId;
      }

      id = R.id.ajcourseBtnCancelHalf;
      TextView ajcourseBtnCancelHalf = ViewBindings.findChildViewById(rootView, id);
      if (ajcourseBtnCancelHalf == null) {
        break missingId;
      }

      id = R.id.ajcourseBtnGroup;
      Group ajcourseBtnGroup = ViewBindings.findChildViewById(rootView, id);
      if (ajcourseBtnGroup == null) {
        break missingId;
      }

      id = R.id.ajcourseDetailView;
      AdjustCourseDetailView ajcourseDetailView = ViewBindings.findChildViewById(rootView, id);
      if (ajcourseDetailView == null) {
        break missingId;
      }

      id = R.id.ajcourseEmptyView;
      EmptyView ajcourseEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (ajcourseEmptyView == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed. A root that is not a
      // ConstraintLayout therefore throws ClassCastException rather than the missing-view error.
      return new AjcourseDetailActivityBinding((ConstraintLayout) rootView, ajcourseBg,
          ajcourseBtnAgain, ajcourseBtnCancel, ajcourseBtnCancelHalf, ajcourseBtnGroup,
          ajcourseDetailView, ajcourseEmptyView);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message names
    // the view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
