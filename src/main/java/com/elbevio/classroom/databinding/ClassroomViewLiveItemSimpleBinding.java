/*
 * Binds the classroom_view_live_item_simple layout: an animation image and three label text views,
 * held beside their LinearLayout root. inflate builds the tree and delegates to bind, which checks
 * each child in turn and fails on the first one absent. Callers reach the labels through the
 * public final fields, and getRoot gives the container to add to a parent or list item.
 */
package com.elbevio.classroom.databinding;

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

import com.elbevio.classroom.R;

public final class ClassroomViewLiveItemSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLiveAnim;

  @NonNull
  public final TextView tvAuditionLabel;

  @NonNull
  public final TextView tvLiveStatusLabel;

  @NonNull
  public final TextView tvSelfStudyLabel;

  private ClassroomViewLiveItemSimpleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLiveAnim, @NonNull TextView tvAuditionLabel,
      @NonNull TextView tvLiveStatusLabel, @NonNull TextView tvSelfStudyLabel) {
    this.rootView = rootView;
    this.ivLiveAnim = ivLiveAnim;
    this.tvAuditionLabel = tvAuditionLabel;
    this.tvLiveStatusLabel = tvLiveStatusLabel;
    this.tvSelfStudyLabel = tvSelfStudyLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomViewLiveItemSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassroomViewLiveItemSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is a separate addView step, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.classroom_view_live_item_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomViewLiveItemSimpleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id set to that view, so the order below decides which
    // missing view is named when several are absent.
    missingId: {
      id = R.id.ivLiveAnim;
      ImageView ivLiveAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveAnim == null) {
        break missingId;
      }

      id = R.id.tvAuditionLabel;
      TextView tvAuditionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditionLabel == null) {
        break missingId;
      }

      id = R.id.tvLiveStatusLabel;
      TextView tvLiveStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStatusLabel == null) {
        break missingId;
      }

      id = R.id.tvSelfStudyLabel;
      TextView tvSelfStudyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfStudyLabel == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException instead of the
      // missing-view error.
      return new ClassroomViewLiveItemSimpleBinding((LinearLayout) rootView, ivLiveAnim,
          tvAuditionLabel, tvLiveStatusLabel, tvSelfStudyLabel);
    }
    // For example, if only the audition label is missing, id stops at R.id.tvAuditionLabel and the
    // message ends in id/tvAuditionLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
