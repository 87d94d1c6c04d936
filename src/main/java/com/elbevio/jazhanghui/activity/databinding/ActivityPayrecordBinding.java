/*
 * Wraps the pay-record layout: a MultipleStatusLayout root holding one RecyclerView with id
 * recyclerView. The single public field is filled by bind, which inflate calls after creating the
 * root. A missing list stops construction with a NullPointerException.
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

public final class ActivityPayrecordBinding implements ViewBinding {
  @NonNull
  private final MultipleStatusLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityPayrecordBinding(@NonNull MultipleStatusLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public MultipleStatusLayout getRoot() {
    // Typed as MultipleStatusLayout rather than plain View, so callers can use its own methods
    // without casting.
    return rootView;
  }

  @NonNull
  public static ActivityPayrecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayrecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_payrecord, parent, false);
    // A non-null parent is required whenever attachToParent is true, because addView is called on
    // it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayrecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast without a prior check, so a root of another type throws
      // ClassCastException after the list has been found.
      return new ActivityPayrecordBinding((MultipleStatusLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
