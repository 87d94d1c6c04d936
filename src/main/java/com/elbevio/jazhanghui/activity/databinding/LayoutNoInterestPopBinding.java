/*
 * Wraps the layout_no_interest_pop layout, whose root is a LinearLayout and which exposes no child
 * views, so the binding carries only the root. Inflate builds the tree and hands it to bind, which
 * checks for null and casts.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elbevio.jazhanghui.activity.R;

public final class LayoutNoInterestPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutNoInterestPopBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoInterestPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoInterestPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns this layout's root. Attaching, when requested, is done
    // by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_no_interest_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoInterestPopBinding bind(@NonNull View rootView) {
    // Bind looks up no children that would fail on a null view. In Java, casting null to
    // LinearLayout succeeds, so without this check a null root would be stored silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutNoInterestPopBinding((LinearLayout) rootView);
  }
}
