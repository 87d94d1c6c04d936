/*
 * Binds the activity_internal_test layout, whose root is a MultipleStatusLayout holding a single
 * RecyclerView. inflate creates the tree and passes it to bind, which requires only that one child
 * to exist.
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

public final class ActivityInternalTestBinding implements ViewBinding {
  @NonNull
  private final MultipleStatusLayout rootView;

  @NonNull
  public final RecyclerView layoutInternal;

  private ActivityInternalTestBinding(@NonNull MultipleStatusLayout rootView,
      @NonNull RecyclerView layoutInternal) {
    this.rootView = rootView;
    this.layoutInternal = layoutInternal;
  }

  @Override
  @NonNull
  public MultipleStatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInternalTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInternalTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false always returns the MultipleStatusLayout root, which bind casts.
    // Attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_internal_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInternalTestBinding bind(@NonNull View rootView) {
    // Leaving the block means a required child view is missing; id holds its ID.
    int id;
    missingId: {
      id = R.id.layout_internal;
      RecyclerView layoutInternal = ViewBindings.findChildViewById(rootView, id);
      if (layoutInternal == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root really is a MultipleStatusLayout.
      return new ActivityInternalTestBinding((MultipleStatusLayout) rootView, layoutInternal);
    }
    // Only one lookup comes before this, so the message can only ever name layout_internal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
