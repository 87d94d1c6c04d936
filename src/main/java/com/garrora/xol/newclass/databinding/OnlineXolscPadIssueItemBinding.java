/*
 * Binds the online_xolsc_pad_issue_item layout, a ConstraintLayout root with two TextViews, to
 * typed fields. inflate builds the view tree and passes it to bind, which finds tv_issue_1 and
 * then tv_issue_2, and constructs the binding only when both exist.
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

public final class OnlineXolscPadIssueItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvIssue1;

  @NonNull
  public final TextView tvIssue2;

  private OnlineXolscPadIssueItemBinding(@NonNull ConstraintLayout rootView,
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
  public static OnlineXolscPadIssueItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from XML are not applied, since the
    // inflater has no container to make layout params for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPadIssueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.online_xolsc_pad_issue_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPadIssueItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_issue_1;
      // findViewById searches rootView and all of its descendants, so a matching id anywhere in
      // the tree, including on the root itself, satisfies the lookup.
      TextView tvIssue1 = rootView.findViewById(id);
      if (tvIssue1 == null) {
        break missingId;
      }

      id = R.id.tv_issue_2;
      TextView tvIssue2 = rootView.findViewById(id);
      if (tvIssue2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not itself a ConstraintLayout.
      return new OnlineXolscPadIssueItemBinding((ConstraintLayout) rootView, tvIssue1, tvIssue2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
