/*
 * Binds the activity_class_parents layout, whose LinearLayout root holds one required
 * RecyclerView: inflate builds the tree and calls bind, which finds rv_class_parents and
 * constructs the binding, or throws an exception naming that id when it is absent.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ActivityClassParentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvClassParents;

  private ActivityClassParentsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvClassParents) {
    this.rootView = rootView;
    this.rvClassParents = rvClassParents;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassParentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassParentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_class_parents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassParentsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rv_class_parents;
      RecyclerView rvClassParents = ViewBindings.findChildViewById(rootView, id);
      if (rvClassParents == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the layout is not a LinearLayout; it
      // runs only after rv_class_parents has been found.
      return new ActivityClassParentsBinding((LinearLayout) rootView, rvClassParents);
    }
    // With a single lookup, the reported id can only be rv_class_parents.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
