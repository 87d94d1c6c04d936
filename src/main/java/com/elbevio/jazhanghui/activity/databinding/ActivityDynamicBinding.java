/*
 * Wraps the activity_dynamic layout, whose MultipleStatusLayout root must contain an XRecyclerView
 * with id rv_dynamic; inflate builds the tree and bind checks for that single view before
 * constructing the binding.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView;
import com.elbevio.jazhanghui.activity.R;

public final class ActivityDynamicBinding implements ViewBinding {
  @NonNull
  private final MultipleStatusLayout rootView;

  @NonNull
  public final XRecyclerView rvDynamic;

  private ActivityDynamicBinding(@NonNull MultipleStatusLayout rootView,
      @NonNull XRecyclerView rvDynamic) {
    this.rootView = rootView;
    this.rvDynamic = rvDynamic;
  }

  @Override
  @NonNull
  public MultipleStatusLayout getRoot() {
    // Returns the concrete MultipleStatusLayout type rather than View, so callers can use its own
    // methods without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created without attaching and then added by hand when requested, so the parent
    // only supplies layout params unless attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_dynamic;
      XRecyclerView rvDynamic = ViewBindings.findChildViewById(rootView, id);
      if (rvDynamic == null) {
        break missingId;
      }

      return new ActivityDynamicBinding((MultipleStatusLayout) rootView, rvDynamic);
    }
    // With one lookup, id can only be rv_dynamic here, so the exception message always names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
