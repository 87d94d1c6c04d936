/*
 * Wraps the take-photo dialog layout, whose root is a LinearLayout, and resolves its cancel row,
 * content row and three text views into final fields once. Callers get an instance in one of two
 * ways. inflate builds the view tree and hands it to bind, and bind can also be called on a tree
 * inflated elsewhere. bind checks each required id in a fixed order and throws on the first one
 * that is absent, so a returned binding never holds a null field.
 */
package com.garrora.xol.newclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.R;

public final class OnlineXolscBusinessDialogCourseReadyTakePhotoBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the passed root to LinearLayout only after all
   * five lookups succeed, so a root of a different type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cancelView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView xesAvatarAlbum;

  @NonNull
  public final TextView xesAvatarPhoto;

  @NonNull
  public final TextView xesCancel;

  private OnlineXolscBusinessDialogCourseReadyTakePhotoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cancelView, @NonNull LinearLayout contentView,
      @NonNull TextView xesAvatarAlbum, @NonNull TextView xesAvatarPhoto,
      @NonNull TextView xesCancel) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.contentView = contentView;
    this.xesAvatarAlbum = xesAvatarAlbum;
    this.xesAvatarPhoto = xesAvatarPhoto;
    this.xesCancel = xesCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscBusinessDialogCourseReadyTakePhotoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessDialogCourseReadyTakePhotoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and the addView
    // below does the attaching. Passing true for attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.online_xolsc_business_dialog_course_ready_take_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessDialogCourseReadyTakePhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first null and leave id set to that view. For example, if
    // xes_avatar_album is absent, the message names it and xes_avatar_photo and xes_cancel are
    // never checked.
    missingId: {
      id = R.id.cancelView;
      LinearLayout cancelView = rootView.findViewById(id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.xes_avatar_album;
      TextView xesAvatarAlbum = rootView.findViewById(id);
      if (xesAvatarAlbum == null) {
        break missingId;
      }

      id = R.id.xes_avatar_photo;
      TextView xesAvatarPhoto = rootView.findViewById(id);
      if (xesAvatarPhoto == null) {
        break missingId;
      }

      id = R.id.xes_cancel;
      TextView xesCancel = rootView.findViewById(id);
      if (xesCancel == null) {
        break missingId;
      }

      return new OnlineXolscBusinessDialogCourseReadyTakePhotoBinding((LinearLayout) rootView,
          cancelView, contentView, xesAvatarAlbum, xesAvatarPhoto, xesCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
