/*
 * Binds the classgroup_message_item_course_card layout, whose root is a LinearLayout, to typed
 * fields for a course card. Those fields are a button, a LabelTextView for the name, and text
 * views for capacity, location, price, teacher, time and tutor. inflate builds the tree and passes
 * the root to bind. bind finds each child by id, in a fixed order, and returns the binding only
 * when all are present; otherwise it throws naming the first missing id.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;
import com.elbevio.business.widget.LabelTextView;

public final class ClassgroupMessageItemCourseCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAudioCommentary;

  @NonNull
  public final LabelTextView clvCourseName;

  @NonNull
  public final TextView tvCourseCapacity;

  @NonNull
  public final TextView tvCourseLocation;

  @NonNull
  public final TextView tvCoursePrice;

  @NonNull
  public final TextView tvCourseTeacher;

  @NonNull
  public final TextView tvCourseTime;

  @NonNull
  public final TextView tvCourseTutor;

  private ClassgroupMessageItemCourseCardBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAudioCommentary, @NonNull LabelTextView clvCourseName,
      @NonNull TextView tvCourseCapacity, @NonNull TextView tvCourseLocation,
      @NonNull TextView tvCoursePrice, @NonNull TextView tvCourseTeacher,
      @NonNull TextView tvCourseTime, @NonNull TextView tvCourseTutor) {
    this.rootView = rootView;
    this.btnAudioCommentary = btnAudioCommentary;
    this.clvCourseName = clvCourseName;
    this.tvCourseCapacity = tvCourseCapacity;
    this.tvCourseLocation = tvCourseLocation;
    this.tvCoursePrice = tvCoursePrice;
    this.tvCourseTeacher = tvCourseTeacher;
    this.tvCourseTime = tvCourseTime;
    this.tvCourseTutor = tvCourseTutor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupMessageItemCourseCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupMessageItemCourseCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is done explicitly below, and a null
    // parent with attachToParent true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.classgroup_message_item_course_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupMessageItemCourseCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this block leaves id set to the view that was not found; success returns from
    // inside.
    missingId: {
      id = R.id.btn_audio_commentary;
      Button btnAudioCommentary = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioCommentary == null) {
        break missingId;
      }

      id = R.id.clv_course_name;
      // The result is cast to LabelTextView, so a plain view carrying this id fails with
      // ClassCastException instead of the missing-view exception.
      LabelTextView clvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (clvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_course_capacity;
      TextView tvCourseCapacity = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseCapacity == null) {
        break missingId;
      }

      id = R.id.tv_course_location;
      TextView tvCourseLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseLocation == null) {
        break missingId;
      }

      id = R.id.tv_course_price;
      TextView tvCoursePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCoursePrice == null) {
        break missingId;
      }

      id = R.id.tv_course_teacher;
      TextView tvCourseTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTeacher == null) {
        break missingId;
      }

      id = R.id.tv_course_time;
      TextView tvCourseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTime == null) {
        break missingId;
      }

      id = R.id.tv_course_tutor;
      TextView tvCourseTutor = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTutor == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a LinearLayout fails after all eight child
      // lookups have already succeeded.
      return new ClassgroupMessageItemCourseCardBinding((LinearLayout) rootView, btnAudioCommentary,
          clvCourseName, tvCourseCapacity, tvCourseLocation, tvCoursePrice, tvCourseTeacher,
          tvCourseTime, tvCourseTutor);
    }
    // For example, if tv_course_price is missing, the button, name, capacity and location have
    // been found, and the message names the price id; teacher, time and tutor are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
