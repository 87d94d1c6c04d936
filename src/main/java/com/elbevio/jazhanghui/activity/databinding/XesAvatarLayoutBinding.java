/*
 * Binds the views of the xes_avatar_layout resource to typed final fields, so callers reach them
 * without repeated lookups. Callers either call inflate, which builds the tree from the layout and
 * passes it to bind, or call bind on a tree that already exists. bind checks five child IDs in a
 * fixed order and throws at the first one that is absent, so any binding it returns holds every
 * field.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class XesAvatarLayoutBinding implements ViewBinding {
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

  private XesAvatarLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cancelView,
      @NonNull LinearLayout contentView, @NonNull TextView xesAvatarAlbum,
      @NonNull TextView xesAvatarPhoto, @NonNull TextView xesCancel) {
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
  public static XesAvatarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the returned root is detached and the caller must add
    // it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XesAvatarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asks to attach, so parent only
    // supplies layout params here. The attach happens on the next lines, which need a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.xes_avatar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XesAvatarLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A break skips the constructor and leaves id holding the ID that failed. For example, if
    // cancelView is found but contentView is not, the message names contentView even when
    // xes_cancel is also missing.
    missingId: {
      id = R.id.cancelView;
      LinearLayout cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.xes_avatar_album;
      TextView xesAvatarAlbum = ViewBindings.findChildViewById(rootView, id);
      if (xesAvatarAlbum == null) {
        break missingId;
      }

      id = R.id.xes_avatar_photo;
      TextView xesAvatarPhoto = ViewBindings.findChildViewById(rootView, id);
      if (xesAvatarPhoto == null) {
        break missingId;
      }

      id = R.id.xes_cancel;
      TextView xesCancel = ViewBindings.findChildViewById(rootView, id);
      if (xesCancel == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new XesAvatarLayoutBinding((LinearLayout) rootView, cancelView, contentView,
          xesAvatarAlbum, xesAvatarPhoto, xesCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
