/*
 * Wraps the course_item_long_term_class_pattern_second layout. It exposes the card container
 * together with its image, title, content and price texts. inflate builds the tree and hands it to
 * bind. bind takes the card container from the root itself, then resolves the four remaining
 * children in order. It throws with the first missing ID's name if any lookup fails.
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

public final class CourseItemLongTermClassPatternSecondBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardRoot;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  private CourseItemLongTermClassPatternSecondBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardRoot, @NonNull TextView content, @NonNull ImageView imgBg,
      @NonNull TextView price, @NonNull TextView title) {
    this.rootView = rootView;
    this.cardRoot = cardRoot;
    this.content = content;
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
  public static CourseItemLongTermClassPatternSecondBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemLongTermClassPatternSecondBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout params only, and attachToRoot is false, so the return value is the
    // card root that bind expects.
    View root = inflater.inflate(R.layout.course_item_long_term_class_pattern_second, parent,
        false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemLongTermClassPatternSecondBinding bind(@NonNull View rootView) {
    // id is set before each child lookup so that a break leaves the failing ID available to the
    // error path.
    int id;
    missingId: {
      // The root view itself is the card root.
      ConstraintLayout cardRoot = (ConstraintLayout) rootView;

      // Lookups start with content because the card container needs no search; the first failure
      // among the four children is reported.
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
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

      // cardRoot and the root field end up as the same ConstraintLayout object, so changes through
      // either reference affect one view.
      return new CourseItemLongTermClassPatternSecondBinding((ConstraintLayout) rootView, cardRoot,
          content, imgBg, price, title);
    }
    // If content is missing, id still holds R.id.content, and its resource name forms the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
