/*
 * Wraps the views of the activity_teacher_list layout in typed final fields, so callers reach the
 * grade and subject filter views and the layoutFragment container without looking them up. Either
 * inflate overload builds the view tree and hands its root to bind. bind finds each required child
 * by id and stops at the first one that is absent, throwing with that id's resource name. Once
 * built, the object holds only these references, and getRoot returns the same MultipleStatusLayout
 * that bind was given.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.elbevio.jazhanghui.activity.R;

public final class ActivityTeacherListBinding implements ViewBinding {
  @NonNull
  private final MultipleStatusLayout rootView;

  @NonNull
  public final ImageView ivFilterGrade;

  @NonNull
  public final ImageView ivFilterSubject;

  @NonNull
  public final LinearLayout layoutFilter;

  @NonNull
  public final LinearLayout layoutFragment;

  @NonNull
  public final RelativeLayout rlFilterGrade;

  @NonNull
  public final RelativeLayout rlFilterSubject;

  @NonNull
  public final TextView tvFilterGrade;

  @NonNull
  public final TextView tvFilterSubject;

  private ActivityTeacherListBinding(@NonNull MultipleStatusLayout rootView,
      @NonNull ImageView ivFilterGrade, @NonNull ImageView ivFilterSubject,
      @NonNull LinearLayout layoutFilter, @NonNull LinearLayout layoutFragment,
      @NonNull RelativeLayout rlFilterGrade, @NonNull RelativeLayout rlFilterSubject,
      @NonNull TextView tvFilterGrade, @NonNull TextView tvFilterSubject) {
    this.rootView = rootView;
    this.ivFilterGrade = ivFilterGrade;
    this.ivFilterSubject = ivFilterSubject;
    this.layoutFilter = layoutFilter;
    this.layoutFragment = layoutFragment;
    this.rlFilterGrade = rlFilterGrade;
    this.rlFilterSubject = rlFilterSubject;
    this.tvFilterGrade = tvFilterGrade;
    this.tvFilterSubject = tvFilterSubject;
  }

  @Override
  @NonNull
  public MultipleStatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for the root, and
    // the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent only supplies layout params; the addView
    // below does the attaching, and bind receives the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.activity_teacher_list, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException, so callers
      // passing true must also pass a container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // The block cannot be left by running off its end: it either returns the binding or breaks, so
    // the lines after it run only when a view is missing.
    missingId: {
      id = R.id.iv_filter_grade;
      ImageView ivFilterGrade = ViewBindings.findChildViewById(rootView, id);
      // Lookups go in a fixed order; if both filter icons were missing, id would still hold
      // iv_filter_grade at this break, so only that first id is reported.
      if (ivFilterGrade == null) {
        break missingId;
      }

      id = R.id.iv_filter_subject;
      ImageView ivFilterSubject = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterSubject == null) {
        break missingId;
      }

      id = R.id.layout_filter;
      LinearLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.layout_fragment;
      LinearLayout layoutFragment = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragment == null) {
        break missingId;
      }

      id = R.id.rl_filter_grade;
      RelativeLayout rlFilterGrade = ViewBindings.findChildViewById(rootView, id);
      if (rlFilterGrade == null) {
        break missingId;
      }

      id = R.id.rl_filter_subject;
      RelativeLayout rlFilterSubject = ViewBindings.findChildViewById(rootView, id);
      if (rlFilterSubject == null) {
        break missingId;
      }

      id = R.id.tv_filter_grade;
      TextView tvFilterGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterGrade == null) {
        break missingId;
      }

      id = R.id.tv_filter_subject;
      TextView tvFilterSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterSubject == null) {
        break missingId;
      }

      // The root cast runs only after all eight children are found, so a wrong root class surfaces
      // as a ClassCastException only for an otherwise complete layout.
      return new ActivityTeacherListBinding((MultipleStatusLayout) rootView, ivFilterGrade,
          ivFilterSubject, layoutFilter, layoutFragment, rlFilterGrade, rlFilterSubject,
          tvFilterGrade, tvFilterSubject);
    }
    // id holds the last id tried, which is the one whose lookup failed; getResourceName turns it
    // into a readable name of the form package:id/entry, for example one ending in
    // id/tv_filter_subject.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
