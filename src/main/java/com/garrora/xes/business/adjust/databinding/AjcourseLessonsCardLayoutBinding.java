/*
 * Binds a lesson card layout whose views are added straight into a caller-supplied parent, so the
 * parent becomes the binding root. inflate adds the layout's views into parent and then calls bind
 * on that same parent. bind looks up an ImageView and three TextViews by id and throws naming the
 * first one missing.
 */
package com.garrora.xes.business.adjust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.adjust.R;

public final class AjcourseLessonsCardLayoutBinding implements ViewBinding {
  /**
   * Typed only as View, because the root is whatever container the caller passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivAdjusted;

  @NonNull
  public final TextView tvLessonAdjustState;

  @NonNull
  public final TextView tvLessonTime;

  @NonNull
  public final TextView tvLessonTitle;

  private AjcourseLessonsCardLayoutBinding(@NonNull View rootView, @NonNull ImageView ivAdjusted,
      @NonNull TextView tvLessonAdjustState, @NonNull TextView tvLessonTime,
      @NonNull TextView tvLessonTitle) {
    this.rootView = rootView;
    this.ivAdjusted = ivAdjusted;
    this.tvLessonAdjustState = tvLessonAdjustState;
    this.tvLessonTime = tvLessonTime;
    this.tvLessonTitle = tvLessonTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent: the views need a container to be added into.
   */
  @NonNull
  public static AjcourseLessonsCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check, so a null parent fails here with the message "parent" before the inflater
    // is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate with a non-null root attaches the inflated views to parent, so
    // parent is already populated when bind searches it.
    inflater.inflate(R.layout.ajcourse_lessons_card_layout, parent);
    // bind gets parent, not the inflated result, so the lookups below search the children that
    // were just added to it.
    return bind(parent);
  }

  @NonNull
  public static AjcourseLessonsCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // On break, id holds the lookup that failed; the four lookups run in field order, so for
    // example a missing tvLessonTime is reported only if ivAdjusted and tvLessonAdjustState were
    // found.
    missingId: {
      id = R.id.ivAdjusted;
      ImageView ivAdjusted = ViewBindings.findChildViewById(rootView, id);
      if (ivAdjusted == null) {
        break missingId;
      }

      id = R.id.tvLessonAdjustState;
      TextView tvLessonAdjustState = ViewBindings.findChildViewById(rootView, id);
      if (tvLessonAdjustState == null) {
        break missingId;
      }

      id = R.id.tvLessonTime;
      TextView tvLessonTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLessonTime == null) {
        break missingId;
      }

      id = R.id.tvLessonTitle;
      TextView tvLessonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLessonTitle == null) {
        break missingId;
      }

      // rootView is stored uncast, since no particular container type is required here.
      return new AjcourseLessonsCardLayoutBinding(rootView, ivAdjusted, tvLessonAdjustState,
          tvLessonTime, tvLessonTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
