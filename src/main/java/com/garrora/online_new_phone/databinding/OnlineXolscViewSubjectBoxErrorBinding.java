/*
 * Binds the subject box error layout, which is a LinearLayout root with one TextView,
 * online_subject_box_error_reset_load. The inflate overloads create the root, optionally add it to
 * a parent and pass it to bind. bind fetches the TextView by id and either wraps both views or
 * throws an exception naming the id.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;

public final class OnlineXolscViewSubjectBoxErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id anywhere under the root, so it may be a direct child or nested deeper.
   */
  @NonNull
  public final TextView onlineSubjectBoxErrorResetLoad;

  private OnlineXolscViewSubjectBoxErrorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView onlineSubjectBoxErrorResetLoad) {
    this.rootView = rootView;
    this.onlineSubjectBoxErrorResetLoad = onlineSubjectBoxErrorResetLoad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscViewSubjectBoxErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscViewSubjectBoxErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is attached, if at all, by addView
    // below.
    View root = inflater.inflate(R.layout.online_xolsc_view_subject_box_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscViewSubjectBoxErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.online_subject_box_error_reset_load;
      TextView onlineSubjectBoxErrorResetLoad = rootView.findViewById(id);
      if (onlineSubjectBoxErrorResetLoad == null) {
        break missingId;
      }

      return new OnlineXolscViewSubjectBoxErrorBinding((LinearLayout) rootView,
          onlineSubjectBoxErrorResetLoad);
    }
    // Only one lookup can fail in this method, so the message always names
    // online_subject_box_error_reset_load.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
