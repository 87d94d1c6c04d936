/*
 * Wraps the practice layout, a LinearLayout root with three required LinearLayout rows. The root
 * is also exposed as parentLayout without a lookup, and bind finds row1, row2 and row3 in that
 * order and throws on the first one missing.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.interact.R;

public final class LeleInteractLayoutPracticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; no separate child with this name is looked up.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final LinearLayout row2;

  @NonNull
  public final LinearLayout row3;

  private LeleInteractLayoutPracticeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout parentLayout, @NonNull LinearLayout row1, @NonNull LinearLayout row2,
      @NonNull LinearLayout row3) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleInteractLayoutPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleInteractLayoutPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lele_interact_layout_practice, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleInteractLayoutPracticeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout throws ClassCastException
      // even if every row would have been found.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.row1;
      LinearLayout row1 = rootView.findViewById(id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.row2;
      LinearLayout row2 = rootView.findViewById(id);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.row3;
      LinearLayout row3 = rootView.findViewById(id);
      if (row3 == null) {
        break missingId;
      }

      // rootView is cast again here, which gives the same LinearLayout for both the root and
      // parentLayout.
      return new LeleInteractLayoutPracticeBinding((LinearLayout) rootView, parentLayout, row1,
          row2, row3);
    }
    // If row1 is present and row2 absent, id was last set to R.id.row2, so the message ends with
    // its resource name and row3 is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
