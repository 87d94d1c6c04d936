/*
 * Wraps the layout_course_error layout: a RelativeLayout root with a TextView, an ImageView and a
 * second TextView to look up. bind exposes the root twice, through getRoot and as
 * courseErrorLayout. It then finds the three children in order and throws on the first absent one.
 * Both inflate methods produce the root and hand it to bind.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class LayoutCourseErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout courseErrorLayout;

  @NonNull
  public final TextView longErrorBtn;

  @NonNull
  public final ImageView longErrorImg;

  @NonNull
  public final TextView longErrorText;

  private LayoutCourseErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout courseErrorLayout, @NonNull TextView longErrorBtn,
      @NonNull ImageView longErrorImg, @NonNull TextView longErrorText) {
    this.rootView = rootView;
    this.courseErrorLayout = courseErrorLayout;
    this.longErrorBtn = longErrorBtn;
    this.longErrorImg = longErrorImg;
    this.longErrorText = longErrorText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCourseErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root is returned detached, without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCourseErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is kept from attaching so that it returns the new root. parent still shapes the
    // layout params, and addView needs it to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_course_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCourseErrorBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it.
    int id;
    missingId: {
      // Taken by cast from the root rather than looked up, so it comes before any id is set. Every
      // break below follows an id assignment, so id is always defined when the message is built.
      RelativeLayout courseErrorLayout = (RelativeLayout) rootView;

      id = R.id.long_error_btn;
      TextView longErrorBtn = ViewBindings.findChildViewById(rootView, id);
      if (longErrorBtn == null) {
        break missingId;
      }

      id = R.id.long_error_img;
      ImageView longErrorImg = ViewBindings.findChildViewById(rootView, id);
      if (longErrorImg == null) {
        break missingId;
      }

      id = R.id.long_error_text;
      TextView longErrorText = ViewBindings.findChildViewById(rootView, id);
      if (longErrorText == null) {
        break missingId;
      }

      return new LayoutCourseErrorBinding((RelativeLayout) rootView, courseErrorLayout, longErrorBtn,
          longErrorImg, longErrorText);
    }
    // If long_error_img is absent, the button lookup has already passed and the message names
    // long_error_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
