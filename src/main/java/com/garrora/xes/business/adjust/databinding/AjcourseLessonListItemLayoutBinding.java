/*
 * Wraps a layout whose whole tree is one AdjustLessonsCardView, so the binding exposes that card
 * as both its root and its only field. The inflate overloads build the view and pass it to bind.
 * bind does no id lookup and only checks and casts the root it is given.
 */
package com.garrora.xes.business.adjust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.business.adjust.R;
import com.garrora.xes.business.adjust.widget.AdjustLessonsCardView;

public final class AjcourseLessonListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final AdjustLessonsCardView rootView;

  @NonNull
  public final AdjustLessonsCardView ajLessonsCard;

  private AjcourseLessonListItemLayoutBinding(@NonNull AdjustLessonsCardView rootView,
      @NonNull AdjustLessonsCardView ajLessonsCard) {
    this.rootView = rootView;
    // ajLessonsCard and rootView hold the same instance, so code using either reaches the same
    // card.
    this.ajLessonsCard = ajLessonsCard;
  }

  @Override
  @NonNull
  public AdjustLessonsCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AjcourseLessonListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AjcourseLessonListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; it is added to parent below when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.ajcourse_lesson_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AjcourseLessonListItemLayoutBinding bind(@NonNull View rootView) {
    // A cast of null succeeds in Java, so without this check a null root would yield a binding
    // whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    AdjustLessonsCardView ajLessonsCard = (AdjustLessonsCardView) rootView;

    return new AjcourseLessonListItemLayoutBinding((AdjustLessonsCardView) rootView, ajLessonsCard);
  }
}
