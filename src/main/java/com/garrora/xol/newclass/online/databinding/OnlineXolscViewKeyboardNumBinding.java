/*
 * Gives non-null references to the R.layout.online_xolsc_view_keyboard_num layout, whose
 * LinearLayout root holds a RecyclerView and a submit TextView. inflate creates the tree and
 * passes its root to bind, which checks both children by id and either builds the instance or
 * throws, naming the first one missing.
 */
package com.garrora.xol.newclass.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.online.R;

public final class OnlineXolscViewKeyboardNumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvKeyboardNum;

  @NonNull
  public final TextView tvKeyboardNumSubmit;

  /**
   * Private, so only bind calls it, and only after both lookups have succeeded.
   */
  private OnlineXolscViewKeyboardNumBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvKeyboardNum, @NonNull TextView tvKeyboardNumSubmit) {
    this.rootView = rootView;
    this.rvKeyboardNum = rvKeyboardNum;
    this.tvKeyboardNumSubmit = tvKeyboardNumSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscViewKeyboardNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscViewKeyboardNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.online_xolsc_view_keyboard_num, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscViewKeyboardNumBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // rv_keyboard_num is checked before tv_keyboard_num_submit, so if both are missing, the
    // exception names rv_keyboard_num.
    missingId: {
      id = R.id.rv_keyboard_num;
      RecyclerView rvKeyboardNum = rootView.findViewById(id);
      if (rvKeyboardNum == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_num_submit;
      TextView tvKeyboardNumSubmit = rootView.findViewById(id);
      if (tvKeyboardNumSubmit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new OnlineXolscViewKeyboardNumBinding((LinearLayout) rootView, rvKeyboardNum,
          tvKeyboardNumSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
