/*
 * Holds typed references for the dialog_zk_ask layout, whose root is a LinearLayout with three
 * Buttons below it. inflate builds the tree first and then calls bind, which casts the root and
 * looks up the three buttons by id in order. The contentView field and the private root field end
 * up pointing at the same LinearLayout.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class DialogZkAskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final Button xesAvatarAlbum;

  @NonNull
  public final Button xesAvatarPhoto;

  @NonNull
  public final Button xesCancel;

  private DialogZkAskBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentView,
      @NonNull Button xesAvatarAlbum, @NonNull Button xesAvatarPhoto, @NonNull Button xesCancel) {
    this.rootView = rootView;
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
  public static DialogZkAskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZkAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_zk_ask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZkAskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // contentView is not looked up because it is the root itself. The root must therefore be a
      // LinearLayout, or this cast throws ClassCastException before any button is checked.
      LinearLayout contentView = (LinearLayout) rootView;

      // Each found button is kept in a local until all three exist; a null result leaves the block
      // with id still set to the missing button's id.
      id = R.id.xes_avatar_album;
      Button xesAvatarAlbum = ViewBindings.findChildViewById(rootView, id);
      if (xesAvatarAlbum == null) {
        break missingId;
      }

      id = R.id.xes_avatar_photo;
      Button xesAvatarPhoto = ViewBindings.findChildViewById(rootView, id);
      if (xesAvatarPhoto == null) {
        break missingId;
      }

      id = R.id.xes_cancel;
      Button xesCancel = ViewBindings.findChildViewById(rootView, id);
      if (xesCancel == null) {
        break missingId;
      }

      // rootView is passed both as the root and as contentView, so getRoot() and contentView
      // return the same object.
      return new DialogZkAskBinding((LinearLayout) rootView, contentView, xesAvatarAlbum,
          xesAvatarPhoto, xesCancel);
    }
    // Only the first button found missing, in the order xes_avatar_album, xes_avatar_photo,
    // xes_cancel, appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
