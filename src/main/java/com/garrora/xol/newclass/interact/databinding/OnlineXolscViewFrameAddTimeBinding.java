/*
 * Binds the add-time layout, a ConstraintLayout holding a single text view. Each inflate overload
 * creates the layout and passes its root to bind. bind confirms the text view exists, casts the
 * root and returns the binding, or throws a NullPointerException naming the missing id.
 */
package com.garrora.xol.newclass.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.interact.R;

public final class OnlineXolscViewFrameAddTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtAddTime;

  private OnlineXolscViewFrameAddTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtAddTime) {
    this.rootView = rootView;
    this.txtAddTime = txtAddTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscViewFrameAddTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscViewFrameAddTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching. When attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.online_xolsc_view_frame_add_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscViewFrameAddTimeBinding bind(@NonNull View rootView) {
    // Records the id being looked up, so the throw below can report it.
    int id;
    missingId: {
      id = R.id.txt_add_time;
      TextView txtAddTime = rootView.findViewById(id);
      if (txtAddTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new OnlineXolscViewFrameAddTimeBinding((ConstraintLayout) rootView, txtAddTime);
    }
    // Resolves the missing id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
