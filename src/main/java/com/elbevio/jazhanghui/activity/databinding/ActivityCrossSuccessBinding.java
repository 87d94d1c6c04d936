/*
 * Holds typed references into the activity_cross_success layout, whose root must be a
 * MultipleStatusLayout containing a RecyclerView with id cross_success_list. Either inflate
 * overload builds the view tree and hands it to bind, which looks the list up once and fails fast
 * if it is absent, so callers get a fully populated object or an exception.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.elbevio.jazhanghui.activity.R;

public final class ActivityCrossSuccessBinding implements ViewBinding {
  @NonNull
  private final MultipleStatusLayout rootView;

  @NonNull
  public final RecyclerView crossSuccessList;

  private ActivityCrossSuccessBinding(@NonNull MultipleStatusLayout rootView,
      @NonNull RecyclerView crossSuccessList) {
    this.rootView = rootView;
    this.crossSuccessList = crossSuccessList;
  }

  @Override
  @NonNull
  public MultipleStatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrossSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrossSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the inflater build layout params for the
    // root from that parent; attaching is done separately below, so a non-null parent is needed
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cross_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrossSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cross_success_list;
      RecyclerView crossSuccessList = ViewBindings.findChildViewById(rootView, id);
      if (crossSuccessList == null) {
        break missingId;
      }

      return new ActivityCrossSuccessBinding((MultipleStatusLayout) rootView, crossSuccessList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
