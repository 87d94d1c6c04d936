/*
 * Wraps the chat report view layout: two arrow ImageViews and a report TextView inside a
 * ConstraintLayout root. inflate builds the tree and passes it to bind. bind looks the three
 * children up in order and constructs the binding only when all are found. Otherwise it throws
 * NullPointerException naming the first id that was missing.
 */
package com.garrora.xol.newclass.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.online.R;

public final class OnlineXolscChatReportViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Separate from ivUpArrow; each arrow is found by its own id.
   */
  @NonNull
  public final ImageView ivDownArrow;

  @NonNull
  public final ImageView ivUpArrow;

  @NonNull
  public final TextView tvReport;

  private OnlineXolscChatReportViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDownArrow, @NonNull ImageView ivUpArrow, @NonNull TextView tvReport) {
    this.rootView = rootView;
    this.ivDownArrow = ivDownArrow;
    this.ivUpArrow = ivUpArrow;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscChatReportViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Always passes a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscChatReportViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching; a non-null parent only shapes layout params.
    View root = inflater.inflate(R.layout.online_xolsc_chat_report_view, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscChatReportViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report the id that was not found.
    int id;
    missingId: {
      // The down arrow is checked first. Example: if both arrows are missing, id stays
      // R.id.iv_down_arrow and the message names iv_down_arrow.
      id = R.id.iv_down_arrow;
      ImageView ivDownArrow = rootView.findViewById(id);
      if (ivDownArrow == null) {
        break missingId;
      }

      id = R.id.iv_up_arrow;
      ImageView ivUpArrow = rootView.findViewById(id);
      if (ivUpArrow == null) {
        break missingId;
      }

      // Reached only after both arrows are found, so a missing tv_report is reported only when the
      // arrows exist.
      id = R.id.tv_report;
      TextView tvReport = rootView.findViewById(id);
      if (tvReport == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new OnlineXolscChatReportViewBinding((ConstraintLayout) rootView, ivDownArrow,
          ivUpArrow, tvReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
