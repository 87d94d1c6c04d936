/*
 * Gives direct typed access to the views of the course_view_detail_outline layout. The inflate
 * overloads create the layout, optionally attach it to a parent and hand its root to bind. bind
 * walks a fixed list of fifteen IDs under that root and builds the binding through the private
 * constructor only when each one resolves. On the first ID that does not resolve it throws a
 * NullPointerException naming that resource, so a returned binding has every field set.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

public final class CourseViewDetailOutlineBinding implements ViewBinding {
  /**
   * Same object bind was given, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivEmpty;

  @NonNull
  public final AppCompatImageView ivRemarkIcon;

  /**
   * A LinearLayout that can hold other views; ivRemarkIcon and tvRemark are looked up separately
   * under the same root, so they are found whether or not they sit inside it.
   */
  @NonNull
  public final LinearLayout layoutRemark;

  /**
   * A Barrier is a ConstraintLayout helper that places itself from the views it references and
   * draws nothing, yet it is a child view with an ID, so bind requires it like any other.
   */
  @NonNull
  public final Barrier line;

  @NonNull
  public final RecyclerView rvOutlineClasses;

  @NonNull
  public final RecyclerView rvOutlineTimes;

  @NonNull
  public final Space space;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final AppCompatTextView tvClassCount;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final AppCompatTextView tvMore;

  @NonNull
  public final AppCompatTextView tvRemark;

  @NonNull
  public final LinearLayout vEmpty;

  private CourseViewDetailOutlineBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivEmpty, @NonNull AppCompatImageView ivRemarkIcon,
      @NonNull LinearLayout layoutRemark, @NonNull Barrier line,
      @NonNull RecyclerView rvOutlineClasses, @NonNull RecyclerView rvOutlineTimes,
      @NonNull Space space, @NonNull Space spaceBottom, @NonNull AppCompatTextView tvClassCount,
      @NonNull AppCompatTextView tvDesc, @NonNull TextView tvEmpty, @NonNull AppCompatTextView tvLabel,
      @NonNull AppCompatTextView tvMore, @NonNull AppCompatTextView tvRemark,
      @NonNull LinearLayout vEmpty) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.ivRemarkIcon = ivRemarkIcon;
    this.layoutRemark = layoutRemark;
    this.line = line;
    this.rvOutlineClasses = rvOutlineClasses;
    this.rvOutlineTimes = rvOutlineTimes;
    this.space = space;
    this.spaceBottom = spaceBottom;
    this.tvClassCount = tvClassCount;
    this.tvDesc = tvDesc;
    this.tvEmpty = tvEmpty;
    this.tvLabel = tvLabel;
    this.tvMore = tvMore;
    this.tvRemark = tvRemark;
    this.vEmpty = vEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent; the root's layout_ attributes are then ignored, and the returned root
   * is not in any view tree until the caller adds it.
   */
  @NonNull
  public static CourseViewDetailOutlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseViewDetailOutlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent's type create the root's LayoutParams
    // while the call returns the layout's own root. Attaching the root separately afterwards keeps
    // bind working on that root instead of on the parent.
    View root = inflater.inflate(R.layout.course_view_detail_outline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseViewDetailOutlineBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id
    // pointing at the view that was missing.
    missingId: {
      id = R.id.ivEmpty;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when none carries the ID.
      AppCompatImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ivRemarkIcon;
      AppCompatImageView ivRemarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRemarkIcon == null) {
        break missingId;
      }

      id = R.id.layoutRemark;
      LinearLayout layoutRemark = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemark == null) {
        break missingId;
      }

      id = R.id.line;
      Barrier line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rvOutlineClasses;
      RecyclerView rvOutlineClasses = ViewBindings.findChildViewById(rootView, id);
      if (rvOutlineClasses == null) {
        break missingId;
      }

      id = R.id.rvOutlineTimes;
      RecyclerView rvOutlineTimes = ViewBindings.findChildViewById(rootView, id);
      if (rvOutlineTimes == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tvClassCount;
      AppCompatTextView tvClassCount = ViewBindings.findChildViewById(rootView, id);
      if (tvClassCount == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvMore;
      AppCompatTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      AppCompatTextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.vEmpty;
      LinearLayout vEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty == null) {
        break missingId;
      }

      // The cast succeeds only for a ConstraintLayout root; any other root type passes every
      // lookup above and then throws ClassCastException here.
      return new CourseViewDetailOutlineBinding((ConstraintLayout) rootView, ivEmpty, ivRemarkIcon,
          layoutRemark, line, rvOutlineClasses, rvOutlineTimes, space, spaceBottom, tvClassCount,
          tvDesc, tvEmpty, tvLabel, tvMore, tvRemark, vEmpty);
    }
    // Example: with both tvRemark and vEmpty absent, the walk stops at tvRemark and id is
    // R.id.tvRemark. The message then reads "Missing required view with ID: " followed by its full
    // name, such as package:id/tvRemark, and vEmpty is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
