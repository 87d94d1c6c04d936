/*
 * Binds the new_xes_clip_image layout, whose root is a RelativeLayout, to typed references for two
 * buttons and a ClipImageLayout. Either inflate method creates the view tree and hands it to bind,
 * which resolves the three children once and builds a holder whose fields never change; bind can
 * also be called directly on a tree that is already inflated.
 */
package com.garrora.xol.newclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.business.signin.submodel.headpick.view.clip.ClipImageLayout;

public final class NewXesClipImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button idActionClip;

  @NonNull
  public final ClipImageLayout idClipImageLayout;

  @NonNull
  public final Button xesCancel;

  /**
   * Private, so instances come only from bind, after every required child has been found.
   */
  private NewXesClipImageBinding(@NonNull RelativeLayout rootView, @NonNull Button idActionClip,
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
  public static NewXesClipImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewXesClipImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the call returns the layout root itself and still
    // takes its layout params from parent; attaching happens on the next lines.
    View root = inflater.inflate(R.layout.new_xes_clip_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewXesClipImageBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    missingId: {
      // findViewById also searches descendants, so each child may sit at any depth under the root.
      id = R.id.id_action_clip;
      Button idActionClip = rootView.findViewById(id);
      if (idActionClip == null) {
        break missingId;
      }

      id = R.id.id_clipImageLayout;
      ClipImageLayout idClipImageLayout = rootView.findViewById(id);
      if (idClipImageLayout == null) {
        break missingId;
      }

      id = R.id.xes_cancel;
      Button xesCancel = rootView.findViewById(id);
      if (xesCancel == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new NewXesClipImageBinding((RelativeLayout) rootView, idActionClip, idClipImageLayout,
          xesCancel);
    }
    // id still holds the ID of the failed lookup; for example, it is R.id.xes_cancel when only the
    // last button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
