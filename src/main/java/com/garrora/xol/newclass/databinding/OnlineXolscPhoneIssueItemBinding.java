/*
 * Holds the ConstraintLayout root and the two text views of the online_xolsc_phone_issue_item
 * layout. They are reached through inflate or bind, and bind throws if either text view is absent.
 */
package com.garrora.xol.newclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.R;

public final class OnlineXolscPhoneIssueItemBinding implements ViewBinding {
  /**
   * Comes from casting the view passed to bind, so the layout root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvIssue1;

  @NonNull
  public final TextView tvIssue2;

  private OnlineXolscPhoneIssueItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvIssue1, @NonNull TextView tvIssue2) {
    this.rootView = rootView;
    this.tvIssue1 = tvIssue1;
    this.tvIssue2 = tvIssue2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneIssueItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so root layout_* attributes are not applied and the caller must
    // size the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneIssueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; attaching is left to the step below so bind gets this
    // layout's root.
    View root = inflater.inflate(R.layout.online_xolsc_phone_issue_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneIssueItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    // tv_issue_1 is checked before tv_issue_2, so if both are absent only tv_issue_1 is named.
    missingId: {
      id = R.id.tv_issue_1;
      TextView tvIssue1 = rootView.findViewById(id);
      if (tvIssue1 == null) {
        break missingId;
      }

      id = R.id.tv_issue_2;
      TextView tvIssue2 = rootView.findViewById(id);
      if (tvIssue2 == null) {
        break missingId;
      }

      return new OnlineXolscPhoneIssueItemBinding((ConstraintLayout) rootView, tvIssue1, tvIssue2);
    }
    // Turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
