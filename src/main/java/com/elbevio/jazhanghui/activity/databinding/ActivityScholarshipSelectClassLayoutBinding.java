/*
 * Holds typed references to the three child views of the activity_scholarship_select_class_layout
 * layout, whose root is a ConstraintLayout. inflate loads the layout and passes its root to bind.
 * bind looks up each child by id and builds the instance only if all three are found; otherwise it
 * throws naming the first missing id.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ActivityScholarshipSelectClassLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgBottom;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final RecyclerView listClass;

  private ActivityScholarshipSelectClassLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgBottom, @NonNull TextView btnSure, @NonNull RecyclerView listClass) {
    this.rootView = rootView;
    this.bgBottom = bgBottom;
    this.btnSure = btnSure;
    this.listClass = listClass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScholarshipSelectClassLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScholarshipSelectClassLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attached by hand rather than by the inflater, so bind always gets the layout's own root; a
    // true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_scholarship_select_class_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScholarshipSelectClassLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order bg_bottom, btn_sure, list_class, and the first null breaks out with
    // id still set to the id that failed.
    missingId: {
      id = R.id.bg_bottom;
      View bgBottom = ViewBindings.findChildViewById(rootView, id);
      if (bgBottom == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.list_class;
      RecyclerView listClass = ViewBindings.findChildViewById(rootView, id);
      if (listClass == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityScholarshipSelectClassLayoutBinding((ConstraintLayout) rootView, bgBottom,
          btnSure, listClass);
    }
    // getResourceName turns the failed id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
