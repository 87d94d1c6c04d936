/*
 * Binds the ajcourse_conflict_lesson_card_layout layout by inflating it into a required parent and
 * then looking up five views under that parent, which also becomes the binding's root. bind either
 * collects all five, from cclCourseTitle through tvLessonTime, or throws naming the first one it
 * cannot find.
 */
package com.garrora.xes.business.adjust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.adjust.R;
import com.elbevio.business.widget.LabelTextView;

import java.util.Objects;

public final class AjcourseConflictLessonCardLayoutBinding implements ViewBinding {
  /**
   * Plain View because the root is the caller's parent or whatever view bind was given, with no
   * cast applied.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LabelTextView cclCourseTitle;

  @NonNull
  public final ImageView ivBought;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvLessonName;

  @NonNull
  public final TextView tvLessonTime;

  private AjcourseConflictLessonCardLayoutBinding(@NonNull View rootView,
      @NonNull LabelTextView cclCourseTitle, @NonNull ImageView ivBought,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvLessonName,
      @NonNull TextView tvLessonTime) {
    this.rootView = rootView;
    this.cclCourseTitle = cclCourseTitle;
    this.ivBought = ivBought;
    this.recyclerView = recyclerView;
    this.tvLessonName = tvLessonName;
    this.tvLessonTime = tvLessonTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AjcourseConflictLessonCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with a NullPointerException carrying the message parent.
    Objects.requireNonNull(parent, "parent");
    // This form attaches the inflated content to parent at once, before any lookup runs.
    inflater.inflate(R.layout.ajcourse_conflict_lesson_card_layout, parent);
    // Binding parent, not a freshly inflated root, is what makes getRoot return the caller's
    // container.
    return bind(parent);
  }

  @NonNull
  public static AjcourseConflictLessonCardLayoutBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // If both ivBought and recyclerView are absent, the block exits at ivBought, so only that id
    // is reported.
    missingId: {
      id = R.id.cclCourseTitle;
      LabelTextView cclCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (cclCourseTitle == null) {
        break missingId;
      }

      id = R.id.ivBought;
      ImageView ivBought = ViewBindings.findChildViewById(rootView, id);
      if (ivBought == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvLessonName;
      TextView tvLessonName = ViewBindings.findChildViewById(rootView, id);
      if (tvLessonName == null) {
        break missingId;
      }

      id = R.id.tvLessonTime;
      TextView tvLessonTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLessonTime == null) {
        break missingId;
      }

      // No cast is applied, so this succeeds for any root type once all five lookups pass.
      return new AjcourseConflictLessonCardLayoutBinding(rootView, cclCourseTitle, ivBought,
          recyclerView, tvLessonName, tvLessonTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
