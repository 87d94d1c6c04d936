/*
 * Binds the empty/error layout, whose root LinearLayout holds classEmptyBtn, classEmptyText and
 * courseImgStatus. Unlike the other bindings here, inflate creates a separate root view and
 * attaches it only on request, so getRoot returns that LinearLayout rather than a caller's parent.
 * bind treats the root itself as classEmptyLayout and finds the other three children by id.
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

@SuppressWarnings("all")
public final class ClassroomViewEmptyErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView classEmptyBtn;

  @NonNull
  public final LinearLayout classEmptyLayout;

  @NonNull
  public final TextView classEmptyText;

  @NonNull
  public final ImageView courseImgStatus;

  private ClassroomViewEmptyErrorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView classEmptyBtn, @NonNull LinearLayout classEmptyLayout,
      @NonNull TextView classEmptyText, @NonNull ImageView courseImgStatus) {
    this.rootView = rootView;
    this.classEmptyBtn = classEmptyBtn;
    this.classEmptyLayout = classEmptyLayout;
    this.classEmptyText = classEmptyText;
    this.courseImgStatus = courseImgStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomViewEmptyErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no LayoutParams from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassroomViewEmptyErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater returns the layout's own root. A non-null parent
    // still supplies the LayoutParams, and attaching happens separately below.
    View root = inflater.inflate(R.layout.classroom_view_empty_error, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomViewEmptyErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.class_empty_btn;
      TextView classEmptyBtn = ViewBindings.findChildViewById(rootView, id);
      if (classEmptyBtn == null) {
        break missingId;
      }

      // The root is itself classEmptyLayout, so no lookup or id check is needed. A root that is
      // not a LinearLayout throws ClassCastException here, and classEmptyLayout and getRoot() end
      // up as the same object.
      LinearLayout classEmptyLayout = (LinearLayout) rootView;

      id = R.id.class_empty_text;
      TextView classEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (classEmptyText == null) {
        break missingId;
      }

      id = R.id.course_img_status;
      ImageView courseImgStatus = ViewBindings.findChildViewById(rootView, id);
      if (courseImgStatus == null) {
        break missingId;
      }

      return new ClassroomViewEmptyErrorBinding((LinearLayout) rootView, classEmptyBtn,
          classEmptyLayout, classEmptyText, courseImgStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
