/*
 * Inflates a layout whose root must be a RelativeLayout and binds its two image views, head and
 * more. inflate always inflates detached, optionally adds the result to parent, and then calls
 * bind on the new root, which throws a NullPointerException naming the first missing id.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;

public final class OnlineXolscPhoneViewNewPointHeadBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView head;

  public final ImageView more;

  private OnlineXolscPhoneViewNewPointHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView head, @NonNull ImageView more) {
    this.rootView = rootView;
    this.head = head;
    this.more = more;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneViewNewPointHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneViewNewPointHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params match its type; attachment waits for
    // the check below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.online_xolsc_phone_view_new_point_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneViewNewPointHeadBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.head;
      ImageView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      // The lookups for head and more both succeeded; the cast throws ClassCastException if the
      // given root is not a RelativeLayout.
      return new OnlineXolscPhoneViewNewPointHeadBinding((RelativeLayout) rootView, head, more);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
