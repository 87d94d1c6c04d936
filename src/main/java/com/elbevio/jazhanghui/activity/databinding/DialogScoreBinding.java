/*
 * Wraps the dialog_score layout in an object whose public fields hold its four required child
 * views, each found once by id. Both inflate overloads build the view tree and pass it to bind,
 * and bind can also take a tree inflated elsewhere. bind looks up the ids in a fixed order and
 * only then casts the root and calls the private constructor, so a caller gets either a complete
 * binding or an exception, never a partly filled one.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class DialogScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCourseAssess;

  @NonNull
  public final TextView textClose;

  @NonNull
  public final TextView textPlease;

  /**
   * Typed as plain View, so a view of any class with this id is accepted.
   */
  @NonNull
  public final View viewCenterHolder;

  private DialogScoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCourseAssess,
      @NonNull TextView textClose, @NonNull TextView textPlease,
      @NonNull View viewCenterHolder) {
    this.rootView = rootView;
    this.ivCourseAssess = ivCourseAssess;
    this.textClose = textClose;
    this.textPlease = textPlease;
    this.viewCenterHolder = viewCenterHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, though a non-null parent still supplies
    // layout params for the root. The addView below does the attaching, so attachToParent true
    // with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScoreBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.iv_course_assess;
      // The result is cast to the local's type on assignment, so a view with this id but of
      // another class throws ClassCastException instead of being reported as missing.
      ImageView ivCourseAssess = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseAssess == null) {
        break missingId;
      }

      id = R.id.text_close;
      TextView textClose = ViewBindings.findChildViewById(rootView, id);
      if (textClose == null) {
        break missingId;
      }

      id = R.id.text_please;
      TextView textPlease = ViewBindings.findChildViewById(rootView, id);
      if (textPlease == null) {
        break missingId;
      }

      id = R.id.view_center_holder;
      View viewCenterHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewCenterHolder == null) {
        break missingId;
      }

      // The LinearLayout cast of the root runs only after all four lookups have succeeded.
      return new DialogScoreBinding((LinearLayout) rootView, ivCourseAssess, textClose, textPlease,
          viewCenterHolder);
    }
    // id still holds the id whose lookup returned null. If text_please is absent, ivCourseAssess
    // and textClose are dropped and the message ends with id/text_please.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
