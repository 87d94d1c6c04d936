/*
 * Wraps the single text view of the task status layout. inflate attaches the layout to the given
 * parent and binds the parent. bind returns a binding only if tvTaskInfo is found beneath the
 * root; otherwise it throws a NullPointerException carrying that id's resource name.
 */
package com.elbevio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.classroom.R;

import java.util.Objects;

@SuppressWarnings("all")
public final class ClassroomViewCourseStatusTaskBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvTaskInfo;

  private ClassroomViewCourseStatusTaskBinding(@NonNull View rootView,
      @NonNull TextView tvTaskInfo) {
    this.rootView = rootView;
    this.tvTaskInfo = tvTaskInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomViewCourseStatusTaskBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before any inflation happens.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.classroom_view_course_status_task, parent);
    return bind(parent);
  }

  @NonNull
  public static ClassroomViewCourseStatusTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTaskInfo;
      // Only descendants of rootView are searched, so passing the tvTaskInfo view itself as
      // rootView would not match.
      TextView tvTaskInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskInfo == null) {
        break missingId;
      }

      return new ClassroomViewCourseStatusTaskBinding((View) rootView, tvTaskInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
