/*
 * Binds the header_scholarship_card_layout tree, rooted in a ConstraintLayout, to a plain View bg
 * and a ScholarshipInfoLayout. bind checks both in that order and throws with the missing view's
 * name if either lookup returns null.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.tuifei.ScholarshipInfoLayout;

public final class HeaderScholarshipCardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final ScholarshipInfoLayout scholarshipCard;

  private HeaderScholarshipCardLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull ScholarshipInfoLayout scholarshipCard) {
    this.rootView = rootView;
    this.bg = bg;
    this.scholarshipCard = scholarshipCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderScholarshipCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderScholarshipCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. Attaching happens through addView only when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.header_scholarship_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderScholarshipCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg;
      // ViewBindings.findChildViewById searches below the given root, so the root view itself is
      // never matched even if it carries this id.
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.scholarship_card;
      // The generic lookup returns its result as ScholarshipInfoLayout. A view of another type
      // under scholarship_card therefore fails with ClassCastException at this assignment rather
      // than with the missing-view error.
      ScholarshipInfoLayout scholarshipCard = ViewBindings.findChildViewById(rootView, id);
      if (scholarshipCard == null) {
        break missingId;
      }

      return new HeaderScholarshipCardLayoutBinding((ConstraintLayout) rootView, bg,
          scholarshipCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
