/*
 * Binds layout_scholarship_entrance, a LinearLayout root with two TextViews found by id. bind
 * checks btn_to_select_scholarship first, then tv_title, and throws for the first one absent. Both
 * inflate overloads end in bind, and the instance keeps only the root and the two text views.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class LayoutScholarshipEntranceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnToSelectScholarship;

  @NonNull
  public final TextView tvTitle;

  private LayoutScholarshipEntranceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnToSelectScholarship, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnToSelectScholarship = btnToSelectScholarship;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScholarshipEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScholarshipEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned View is the layout root that bind casts; the
    // parent, if given, only supplies layout params until addView runs.
    View root = inflater.inflate(R.layout.layout_scholarship_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScholarshipEntranceBinding bind(@NonNull View rootView) {
    // id is reused for the second lookup, so each error message carries the resource name of the
    // id that just failed.
    int id = R.id.btn_to_select_scholarship;
    TextView btnToSelectScholarship = ViewBindings.findChildViewById(rootView, id);
    if (btnToSelectScholarship == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.tv_title;
    // Searched only after the button was found; with both ids absent, the message names only
    // btn_to_select_scholarship.
    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a LinearLayout throws ClassCastException here, after both lookups pass.
    return new LayoutScholarshipEntranceBinding((LinearLayout) rootView, btnToSelectScholarship,
        tvTitle);
  }
}
