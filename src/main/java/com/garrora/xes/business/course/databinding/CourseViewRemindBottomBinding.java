/*
 * Binds the course_view_remind_bottom layout, which is merged into a parent rather than having its
 * own root, to four typed fields. inflate attaches the layout's children to the given parent and
 * hands that parent to bind, so getRoot returns the caller's container. bind checks tvClose,
 * tvEnter, tvIntroduce and vLine in that order and throws, naming the first one that is missing.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

import java.util.Objects;

public final class CourseViewRemindBottomBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Held as an ImageView, like tvEnter, so only image view methods are available on it without a
   * cast.
   */
  @NonNull
  public final ImageView tvClose;

  @NonNull
  public final ImageView tvEnter;

  @NonNull
  public final TextView tvIntroduce;

  /**
   * Held as a plain View, so bind accepts a view of any type carrying the vLine id.
   */
  @NonNull
  public final View vLine;

  private CourseViewRemindBottomBinding(@NonNull View rootView, @NonNull ImageView tvClose,
      @NonNull ImageView tvEnter, @NonNull TextView tvIntroduce, @NonNull View vLine) {
    this.rootView = rootView;
    this.tvClose = tvClose;
    this.tvEnter = tvEnter;
    this.tvIntroduce = tvIntroduce;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout's children go directly into parent, so parent cannot be null. Calling this again on
   * the same parent adds a second copy of the children.
   */
  @NonNull
  public static CourseViewRemindBottomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.course_view_remind_bottom, parent);
    return bind(parent);
  }

  @NonNull
  public static CourseViewRemindBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tvClose;
      ImageView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvEnter;
      ImageView tvEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvEnter == null) {
        break missingId;
      }

      id = R.id.tvIntroduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new CourseViewRemindBottomBinding(rootView, tvClose, tvEnter, tvIntroduce, vLine);
    }
    // Converts the id that ended the block into its resource name, so the exception names the view
    // instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
