/*
 * Binds a FrameLayout root that holds one ImageView. With only one child, bind uses no labeled
 * block. It makes a single lookup, throws at once with the id's resource name if the view is
 * absent, and otherwise returns a holder that pairs the root with the image.
 */
package com.garrora.xol.newclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.R;

public final class OnlineXolscBusinessItemStudentAreaSendFaceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivItemPersonalSendFace;

  private OnlineXolscBusinessItemStudentAreaSendFaceBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivItemPersonalSendFace) {
    this.rootView = rootView;
    this.ivItemPersonalSendFace = ivItemPersonalSendFace;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscBusinessItemStudentAreaSendFaceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout parameters until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessItemStudentAreaSendFaceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters here. addView attaches the root when attachToParent
    // is true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.online_xolsc_business_item_student_area_send_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessItemStudentAreaSendFaceBinding bind(@NonNull View rootView) {
    // There is one required child, so a single null check covers every way this lookup can fail.
    int id = R.id.iv_item_personal_send_face;
    ImageView ivItemPersonalSendFace = (ImageView) rootView.findViewById(id);
    if (ivItemPersonalSendFace == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // If the root is not a FrameLayout, this cast throws ClassCastException.
    return new OnlineXolscBusinessItemStudentAreaSendFaceBinding((FrameLayout) rootView,
        ivItemPersonalSendFace);
  }
}
