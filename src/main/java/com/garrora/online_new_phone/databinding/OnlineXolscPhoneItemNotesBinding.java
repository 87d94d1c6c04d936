/*
 * Binds three children of the online_xolsc_phone_item_notes layout to typed fields on a
 * ConstraintLayout root: a plain View under the id line, plus content and title texts. Inflating
 * passes the root to bind, which finds each child by id and throws a NullPointerException naming
 * the first one missing.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;

public final class OnlineXolscPhoneItemNotesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any view class in the layout under this id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtTitle;

  private OnlineXolscPhoneItemNotesBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull TextView txtContent, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.line = line;
    this.txtContent = txtContent;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneItemNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneItemNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but the root stays detached unless attachToParent asks
    // for addView.
    View root = inflater.inflate(R.layout.online_xolsc_phone_item_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneItemNotesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Search order is line, txt_content, txt_title, and the first null leaves id set for the
    // message below.
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = rootView.findViewById(id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new OnlineXolscPhoneItemNotesBinding((ConstraintLayout) rootView, line, txtContent,
          txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
