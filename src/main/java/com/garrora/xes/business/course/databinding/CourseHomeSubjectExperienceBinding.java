/*
 * Binds a subject experience section layout, exposing its list and its two text views as typed
 * fields. Inflating creates the layout and passes the root to bind. Bind looks up the three
 * children in order and throws on the first one that is absent, so a returned binding always has
 * every field set.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

public final class CourseHomeSubjectExperienceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The RecyclerView is only bound here; no adapter is attached to it by this class.
   */
  @NonNull
  public final RecyclerView rvSubjectList;

  @NonNull
  public final TextView tvSubjectMore;

  @NonNull
  public final TextView tvSubjectTitle;

  private CourseHomeSubjectExperienceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSubjectList, @NonNull TextView tvSubjectMore,
      @NonNull TextView tvSubjectTitle) {
    this.rootView = rootView;
    this.rvSubjectList = rvSubjectList;
    this.tvSubjectMore = tvSubjectMore;
    this.tvSubjectTitle = tvSubjectTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseHomeSubjectExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, parent only supplies layout params during inflation. With true,
   * parent must be non-null for the addView call.
   */
  @NonNull
  public static CourseHomeSubjectExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_home_subject_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseHomeSubjectExperienceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: if rvSubjectList and tvSubjectMore are found but tvSubjectTitle is not, id still
    // holds R.id.tvSubjectTitle when the block is left, so that id is the one reported.
    missingId: {
      id = R.id.rvSubjectList;
      RecyclerView rvSubjectList = ViewBindings.findChildViewById(rootView, id);
      if (rvSubjectList == null) {
        break missingId;
      }

      id = R.id.tvSubjectMore;
      TextView tvSubjectMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectMore == null) {
        break missingId;
      }

      id = R.id.tvSubjectTitle;
      TextView tvSubjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectTitle == null) {
        break missingId;
      }

      return new CourseHomeSubjectExperienceBinding((ConstraintLayout) rootView, rvSubjectList,
          tvSubjectMore, tvSubjectTitle);
    }
    // getResourceName gives the id's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
