/*
 * Wraps the inflated classgroup_listview_refresh layout, a LinearLayout root holding one
 * ProgressBar, in a typed holder. Both inflate overloads end in bind. bind looks up the child by
 * ID and either returns the holder or throws an exception naming the missing ID. The constructor
 * is private, so callers get an instance only through these static methods.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupListviewRefreshBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar refreshLoadingIndicator;

  private ClassgroupListviewRefreshBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar refreshLoadingIndicator) {
    this.rootView = rootView;
    this.refreshLoadingIndicator = refreshLoadingIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupListviewRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root takes no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupListviewRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply only layout params, and the
    // addView below does the attaching. If attachToParent is true, parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.classgroup_listview_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupListviewRefreshBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception naming its ID.
    int id;
    missingId: {
      id = R.id.refresh_loading_indicator;
      ProgressBar refreshLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (refreshLoadingIndicator == null) {
        break missingId;
      }

      return new ClassgroupListviewRefreshBinding((LinearLayout) rootView, refreshLoadingIndicator
          );
    }
    // id still holds the ID whose lookup failed, so the message names that view; getResourceName
    // turns the numeric ID into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
