/*
 * Holds typed references to a comment cover layout made of a ConstraintLayout root and one
 * required TextView. inflate builds the view tree from the layout resource and passes its root to
 * bind. bind casts the root, looks up the text view by id, and either returns the holder or throws
 * an exception naming the id it could not find.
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

public final class OnlineXolscPhoneViewSeatItemTeacherCommentOtherCoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consTeacherSeatCoverRoot;

  @NonNull
  public final TextView tvCommentContent;

  private OnlineXolscPhoneViewSeatItemTeacherCommentOtherCoverBinding(
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout consTeacherSeatCoverRoot,
      @NonNull TextView tvCommentContent) {
    this.rootView = rootView;
    this.consTeacherSeatCoverRoot = consTeacherSeatCoverRoot;
    this.tvCommentContent = tvCommentContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneViewSeatItemTeacherCommentOtherCoverBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is returned
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneViewSeatItemTeacherCommentOtherCoverBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but not attached here, so the inflater uses it only for layout params.
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.online_xolsc_phone_view_seat_item_teacher_comment_other_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneViewSeatItemTeacherCommentOtherCoverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is also used as consTeacherSeatCoverRoot, so both fields hold the same instance.
      // A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout consTeacherSeatCoverRoot = (ConstraintLayout) rootView;

      id = R.id.tv_comment_content;
      TextView tvCommentContent = rootView.findViewById(id);
      if (tvCommentContent == null) {
        break missingId;
      }

      return new OnlineXolscPhoneViewSeatItemTeacherCommentOtherCoverBinding((ConstraintLayout) rootView,
          consTeacherSeatCoverRoot, tvCommentContent);
    }
    // This line is reached only through break missingId, where id still holds the failed lookup,
    // so the message names that view's resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
