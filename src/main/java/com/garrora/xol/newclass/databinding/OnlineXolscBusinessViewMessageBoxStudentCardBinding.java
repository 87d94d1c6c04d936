/*
 * Binds a card layout with a rounded head image and a name text under a ConstraintLayout root. The
 * inflate overloads inflate the layout and delegate to bind, and bind can also wrap a view
 * inflated elsewhere. bind looks up the image, then the text, and throws a NullPointerException
 * naming the first one that is absent, so a returned binding holds no null view.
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
import com.garrora.xol.newclass.online.ui.imageview.RoundedImageView;

public final class OnlineXolscBusinessViewMessageBoxStudentCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final TextView tvName;

  private OnlineXolscBusinessViewMessageBoxStudentCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivHead, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscBusinessViewMessageBoxStudentCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessViewMessageBoxStudentCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent serves only to build layout params. The following
    // addView attaches the root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.online_xolsc_business_view_message_box_student_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessViewMessageBoxStudentCardBinding bind(@NonNull View rootView) {
    // Track the ID being looked up so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block and skips the constructor. If both children are
    // absent, only iv_head is named, because it is checked first.
    missingId: {
      id = R.id.iv_head;
      RoundedImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast runs only after both children were found, so a root of another type fails with
      // ClassCastException rather than the missing-ID error.
      return new OnlineXolscBusinessViewMessageBoxStudentCardBinding((ConstraintLayout) rootView,
          ivHead, tvName);
    }
    // id holds the failed lookup, for example R.id.tv_name when the head image was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
