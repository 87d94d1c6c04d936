/*
 * Binds the three children of the xes_clip_image resource, two Buttons and a ClipImageLayout,
 * under a RelativeLayout root. inflate creates the tree and passes it to bind. bind looks up each
 * ID in turn and returns a binding only when all three are present. Otherwise it throws with the
 * missing resource name.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;
import com.garrora.xes.app.picker.photo.widget.ClipImageLayout;

public final class XesClipImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button idActionClip;

  @NonNull
  public final ClipImageLayout idClipImageLayout;

  @NonNull
  public final Button xesCancel;

  private XesClipImageBinding(@NonNull RelativeLayout rootView, @NonNull Button idActionClip,
      @NonNull ClipImageLayout idClipImageLayout, @NonNull Button xesCancel) {
    this.rootView = rootView;
    this.idActionClip = idActionClip;
    this.idClipImageLayout = idClipImageLayout;
    this.xesCancel = xesCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XesClipImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XesClipImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params while attach is false. The explicit addView below
    // then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.xes_clip_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XesClipImageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in declaration order, so an absent id_action_clip is reported before any other
    // absent view.
    missingId: {
      id = R.id.id_action_clip;
      Button idActionClip = ViewBindings.findChildViewById(rootView, id);
      if (idActionClip == null) {
        break missingId;
      }

      id = R.id.id_clipImageLayout;
      ClipImageLayout idClipImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (idClipImageLayout == null) {
        break missingId;
      }

      id = R.id.xes_cancel;
      Button xesCancel = ViewBindings.findChildViewById(rootView, id);
      if (xesCancel == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root passed to bind is a RelativeLayout.
      return new XesClipImageBinding((RelativeLayout) rootView, idActionClip, idClipImageLayout,
          xesCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
