/*
 * Wraps the course_item_home_subject_long_term card layout. It exposes a nested card container, a
 * background image, title, content and price texts, and a divider view. inflate creates the tree
 * and hands it to bind, or bind attaches to a view inflated elsewhere. bind resolves the six
 * children one after another and stops at the first one it cannot find, then reports that ID. All
 * references are final, so a holder is built once per view tree.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

public final class CourseItemHomeSubjectLongTermBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardRoot;

  @NonNull
  public final TextView content;

  /**
   * Typed only as View because nothing beyond the base View type is needed for the divider.
   */
  @NonNull
  public final View divHomeSubjectLong;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  private CourseItemHomeSubjectLongTermBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardRoot, @NonNull TextView content,
      @NonNull View divHomeSubjectLong, @NonNull ImageView imgBg, @NonNull TextView price,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cardRoot = cardRoot;
    this.content = content;
    this.divHomeSubjectLong = divHomeSubjectLong;
    this.imgBg = imgBg;
    this.price = price;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseItemHomeSubjectLongTermBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemHomeSubjectLongTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false gives the root layout params that match the
    // parent, and the call returns the root itself for bind.
    View root = inflater.inflate(R.layout.course_item_home_subject_long_term, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemHomeSubjectLongTermBinding bind(@NonNull View rootView) {
    // id tracks the ID currently being looked up, so the error path can name the one that failed.
    int id;
    missingId: {
      id = R.id.cardRoot;
      // cardRoot is looked up among the root's descendants, so it is a separate ConstraintLayout
      // nested inside the root, not the root itself.
      ConstraintLayout cardRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardRoot == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divHomeSubjectLong;
      View divHomeSubjectLong = ViewBindings.findChildViewById(rootView, id);
      if (divHomeSubjectLong == null) {
        break missingId;
      }

      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with a different root type throws
      // ClassCastException here instead of building the holder.
      return new CourseItemHomeSubjectLongTermBinding((ConstraintLayout) rootView, cardRoot, content,
          divHomeSubjectLong, imgBg, price, title);
    }
    // Example: if imgBg and price were both absent, the loop would break at imgBg first, so only
    // that ID's resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
