/*
 * Gives typed access to the common_ktx_select_result_reset_layout layout, a RelativeLayout holding
 * a reset TextView, a SelectResultView and a plain View. inflate inflates it unattached, adds it
 * to parent on request and calls bind. bind looks up the three children by ID in order and throws,
 * naming the first missing one. The root itself is exposed a second time as rlRoot without any
 * lookup.
 */
package com.garrora.xes.app.common.ktx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.R;
import com.garrora.xes.app.common.ktx.mvvm.courseselect.view.SelectResultView;

public final class CommonKtxSelectResultResetLayoutBinding implements ViewBinding {
  /**
   * bind casts to RelativeLayout, so a root of another type throws ClassCastException before any
   * object exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView reset;

  /**
   * Custom view type. A view with this ID of any other class fails in bind rather than being
   * stored.
   */
  @NonNull
  public final SelectResultView result;

  /**
   * Kept as a plain View, so any view class with this ID is accepted.
   */
  @NonNull
  public final View rightMask;

  /**
   * Always the same object as rootView, because bind sets it by casting the root rather than by
   * searching for it.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  private CommonKtxSelectResultResetLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView reset, @NonNull SelectResultView result, @NonNull View rightMask,
      @NonNull RelativeLayout rlRoot) {
    this.rootView = rootView;
    this.reset = reset;
    this.result = result;
    this.rightMask = rightMask;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonKtxSelectResultResetLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Produces a detached root. The caller adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonKtxSelectResultResetLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here. A true attachToParent with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.common_ktx_select_result_reset_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonKtxSelectResultResetLayoutBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.reset;
      TextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.result;
      // findChildViewById is generic, so a view with this ID that is not a SelectResultView throws
      // ClassCastException at this assignment instead of returning null.
      SelectResultView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.rightMask;
      View rightMask = ViewBindings.findChildViewById(rootView, id);
      if (rightMask == null) {
        break missingId;
      }

      // No lookup and no missing-ID check: the root is the RelativeLayout itself. getRoot() and
      // rlRoot therefore return the same instance.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      return new CommonKtxSelectResultResetLayoutBinding((RelativeLayout) rootView, reset, result,
          rightMask, rlRoot);
    }
    // Only reachable through a break. id names whichever of reset, result or rightMask was missing
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
