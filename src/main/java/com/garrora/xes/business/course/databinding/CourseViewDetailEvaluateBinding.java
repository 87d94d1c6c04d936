/*
 * Holds typed references to the child views of the course_view_detail_evaluate layout, so callers
 * reach them without repeated lookups. Both inflate overloads build the layout and pass its root
 * to bind. bind is the only caller of the private constructor. It finds each required view by ID
 * under that root and, if any is absent, throws with the missing view's resource name, so an
 * instance never holds a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;
import com.garrora.xes.business.course.widget.ResizableImageView;

public final class CourseViewDetailEvaluateBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; it is the very view bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnEmpty;

  @NonNull
  public final AppCompatImageView ivEmpty;

  /**
   * Declared as the module's ResizableImageView, so the view carrying ID ivFrame must be that
   * class or a subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ResizableImageView ivFrame;

  @NonNull
  public final RecyclerView rvEvaluateInfo;

  @NonNull
  public final RecyclerView rvEvaluateLabels;

  /**
   * Space views take layout room but draw nothing; they are still required IDs, so removing one
   * from the layout makes bind fail.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final Space spaceCenter;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final AppCompatTextView tvEvaluateCount;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final AppCompatTextView tvMore;

  @NonNull
  public final LinearLayout vEmpty;

  private CourseViewDetailEvaluateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnEmpty, @NonNull AppCompatImageView ivEmpty,
      @NonNull ResizableImageView ivFrame, @NonNull RecyclerView rvEvaluateInfo,
      @NonNull RecyclerView rvEvaluateLabels, @NonNull Space space, @NonNull Space spaceCenter,
      @NonNull TextView tvEmpty, @NonNull AppCompatTextView tvEvaluateCount,
      @NonNull AppCompatTextView tvLabel, @NonNull AppCompatTextView tvMore,
      @NonNull LinearLayout vEmpty) {
    this.rootView = rootView;
    this.btnEmpty = btnEmpty;
    this.ivEmpty = ivEmpty;
    this.ivFrame = ivFrame;
    this.rvEvaluateInfo = rvEvaluateInfo;
    this.rvEvaluateLabels = rvEvaluateLabels;
    this.space = space;
    this.spaceCenter = spaceCenter;
    this.tvEmpty = tvEmpty;
    this.tvEvaluateCount = tvEvaluateCount;
    this.tvLabel = tvLabel;
    this.tvMore = tvMore;
    this.vEmpty = vEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater drops the root's layout_ attributes and the caller
   * must add getRoot to a container itself.
   */
  @NonNull
  public static CourseViewDetailEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseViewDetailEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here while parent is still passed. The parent's type supplies
    // the root's LayoutParams, and inflate returns the layout's own root rather than the parent,
    // which is what bind needs; attaching, if asked, happens in the next step.
    View root = inflater.inflate(R.layout.course_view_detail_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseViewDetailEvaluateBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every lookup one shared exit; id is set before each lookup so that
    // after a break it still holds the ID that was not found.
    missingId: {
      id = R.id.btnEmpty;
      TextView btnEmpty = ViewBindings.findChildViewById(rootView, id);
      if (btnEmpty == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      AppCompatImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ivFrame;
      ResizableImageView ivFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivFrame == null) {
        break missingId;
      }

      id = R.id.rvEvaluateInfo;
      RecyclerView rvEvaluateInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvEvaluateInfo == null) {
        break missingId;
      }

      id = R.id.rvEvaluateLabels;
      RecyclerView rvEvaluateLabels = ViewBindings.findChildViewById(rootView, id);
      if (rvEvaluateLabels == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.space_center;
      Space spaceCenter = ViewBindings.findChildViewById(rootView, id);
      if (spaceCenter == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvEvaluateCount;
      AppCompatTextView tvEvaluateCount = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateCount == null) {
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

      id = R.id.vEmpty;
      LinearLayout vEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty == null) {
        break missingId;
      }

      // All twelve views were found; the cast still requires the root to be a ConstraintLayout and
      // throws ClassCastException otherwise.
      return new CourseViewDetailEvaluateBinding((ConstraintLayout) rootView, btnEmpty, ivEmpty,
          ivFrame, rvEvaluateInfo, rvEvaluateLabels, space, spaceCenter, tvEmpty, tvEvaluateCount,
          tvLabel, tvMore, vEmpty);
    }
    // Example: if btnEmpty and ivEmpty exist but ivFrame does not, id is R.id.ivFrame and the
    // message ends with its full name, such as package:id/ivFrame; only the first missing view in
    // lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
