/*
 * Gives typed references to the root and its four required children of the
 * course_view_detail_detail layout. inflate builds the view tree and passes the root to bind. bind
 * looks each child up in order and either returns a fully filled binding or throws, naming the
 * first missing id.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;
import com.garrora.xes.business.course.widget.ResizableImageView;

public final class CourseViewDetailDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the module's own ResizableImageView, so the view under this id must be that class for
   * the lookup cast to succeed.
   */
  @NonNull
  public final ResizableImageView ivEmpty;

  @NonNull
  public final RecyclerView rvDetailPics;

  @NonNull
  public final Space space;

  @NonNull
  public final AppCompatTextView tvDetailLabel;

  private CourseViewDetailDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ResizableImageView ivEmpty, @NonNull RecyclerView rvDetailPics,
      @NonNull Space space, @NonNull AppCompatTextView tvDetailLabel) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.rvDetailPics = rvDetailPics;
    this.space = space;
    this.tvDetailLabel = tvDetailLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseViewDetailDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseViewDetailDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params fit its type; adding happens below, and only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.course_view_detail_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseViewDetailDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.ivEmpty;
      ResizableImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.rvDetailPics;
      RecyclerView rvDetailPics = ViewBindings.findChildViewById(rootView, id);
      if (rvDetailPics == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvDetailLabel;
      AppCompatTextView tvDetailLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailLabel == null) {
        break missingId;
      }

      // Unlike the lookups, the root cast is checked only here, after all four children were
      // found, so a missing child is always reported before a root that is not a ConstraintLayout.
      return new CourseViewDetailDetailBinding((ConstraintLayout) rootView, ivEmpty, rvDetailPics,
          space, tvDetailLabel);
    }
    // id still holds the last id assigned before the break; if ivEmpty and rvDetailPics exist but
    // space does not, the message names R.id.space.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
