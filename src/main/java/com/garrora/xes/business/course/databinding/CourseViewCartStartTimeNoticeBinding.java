/*
 * Binds a start-time notice layout, inflated into a caller's parent, exposing a description text,
 * a label and a SwitchCompat toggle. As with the other bindings, bind checks all three IDs in
 * order and throws at the first missing one, so a constructed binding always holds all three
 * views.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

import java.util.Objects;

public final class CourseViewCartStartTimeNoticeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * A SwitchCompat from appcompat; its checked state is read or set through this field.
   */
  @NonNull
  public final SwitchCompat switchAddCalender;

  @NonNull
  public final TextView tvAddCalender;

  @NonNull
  public final TextView tvTimeDes;

  private CourseViewCartStartTimeNoticeBinding(@NonNull View rootView,
      @NonNull SwitchCompat switchAddCalender, @NonNull TextView tvAddCalender,
      @NonNull TextView tvTimeDes) {
    this.rootView = rootView;
    this.switchAddCalender = switchAddCalender;
    this.tvAddCalender = tvAddCalender;
    this.tvTimeDes = tvTimeDes;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseViewCartStartTimeNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast on a null parent, because the views must be attached to it for bind to find them.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.course_view_cart_start_time_notice, parent);
    return bind(parent);
  }

  @NonNull
  public static CourseViewCartStartTimeNoticeBinding bind(@NonNull View rootView) {
    int id;
    // Three lookups in field order. The ID names keep the "Calender" spelling, and the error
    // message would show it as written.
    missingId: {
      id = R.id.switchAddCalender;
      SwitchCompat switchAddCalender = ViewBindings.findChildViewById(rootView, id);
      if (switchAddCalender == null) {
        break missingId;
      }

      id = R.id.tvAddCalender;
      TextView tvAddCalender = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCalender == null) {
        break missingId;
      }

      id = R.id.tvTimeDes;
      TextView tvTimeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDes == null) {
        break missingId;
      }

      return new CourseViewCartStartTimeNoticeBinding(rootView, switchAddCalender, tvAddCalender,
          tvTimeDes);
    }
    // Only reachable after a break, so id is the ID of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
