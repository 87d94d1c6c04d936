/*
 * Gives typed access to the service-center layout, a LinearLayout root whose one required child is
 * the FrameLayout exposed as ActivityServiceCenter1Container. inflate creates the tree and hands
 * its root to bind, which looks that child up by id and either builds the binding or throws with
 * the id's resource name.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ActivityServiceCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout ActivityServiceCenter1Container;

  private ActivityServiceCenterBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout ActivityServiceCenter1Container) {
    this.rootView = rootView;
    this.ActivityServiceCenter1Container = ActivityServiceCenter1Container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so this call returns it rather than the parent; attaching
    // happens next, only if asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_service_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceCenterBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the resource name can be reported.
    int id;
    missingId: {
      id = R.id.ActivityServiceCenter1_Container;
      // If the view with this id is not a FrameLayout, this assignment throws ClassCastException
      // instead of taking the missing-id path.
      FrameLayout ActivityServiceCenter1Container = ViewBindings.findChildViewById(rootView, id);
      if (ActivityServiceCenter1Container == null) {
        break missingId;
      }

      return new ActivityServiceCenterBinding((LinearLayout) rootView,
          ActivityServiceCenter1Container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
