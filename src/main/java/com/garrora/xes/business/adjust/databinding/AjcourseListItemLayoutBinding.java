/*
 * Wraps a layout whose whole tree is a single AdjustCourseCardView, exposing it as both the root
 * and the ajCourseCard field. The inflate overloads create the view and pass it to bind. bind
 * checks that root for null and casts it, without any id lookup.
 */
package com.garrora.xes.business.adjust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.business.adjust.R;
import com.garrora.xes.business.adjust.widget.AdjustCourseCardView;

public final class AjcourseListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final AdjustCourseCardView rootView;

  @NonNull
  public final AdjustCourseCardView ajCourseCard;

  private AjcourseListItemLayoutBinding(@NonNull AdjustCourseCardView rootView,
      @NonNull AdjustCourseCardView ajCourseCard) {
    this.rootView = rootView;
    // The same instance as rootView; there is no separate child with this id.
    this.ajCourseCard = ajCourseCard;
  }

  @Override
  @NonNull
  public AdjustCourseCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AjcourseListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the card has no parent layout params until it is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AjcourseListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attachToParent true adds the view afterwards and
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.ajcourse_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AjcourseListItemLayoutBinding bind(@NonNull View rootView) {
    // Needed because casting null would succeed and produce a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root type other than AdjustCourseCardView fails here with ClassCastException.
    AdjustCourseCardView ajCourseCard = (AdjustCourseCardView) rootView;

    return new AjcourseListItemLayoutBinding((AdjustCourseCardView) rootView, ajCourseCard);
  }
}
