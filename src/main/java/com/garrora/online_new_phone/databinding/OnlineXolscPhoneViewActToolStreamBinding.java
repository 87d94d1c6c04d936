/*
 * Binds the stream layout to typed fields: a SurfaceView content area plus loading, cover,
 * progress and title views. Both inflate overloads lead into bind, which looks up six children by
 * id under a ConstraintLayout root. It throws with the resource name of the first child that is
 * absent.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;

public final class OnlineXolscPhoneViewActToolStreamBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the passed view to ConstraintLayout, so a root of another
   * type throws ClassCastException when the binding is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout connectLoading;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final SurfaceView contentView;

  @NonNull
  public final LinearLayout corverView;

  @NonNull
  public final ProgressBar refreshLoadingView;

  @NonNull
  public final ImageView titleImage;

  private OnlineXolscPhoneViewActToolStreamBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout connectLoading, @NonNull TextView contentText,
      @NonNull SurfaceView contentView, @NonNull LinearLayout corverView,
      @NonNull ProgressBar refreshLoadingView, @NonNull ImageView titleImage) {
    this.rootView = rootView;
    this.connectLoading = connectLoading;
    this.contentText = contentText;
    this.contentView = contentView;
    this.corverView = corverView;
    this.refreshLoadingView = refreshLoadingView;
    this.titleImage = titleImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneViewActToolStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneViewActToolStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching is done afterwards by addView.
    // That call throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.online_xolsc_phone_view_act_tool_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneViewActToolStreamBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss. If two views are absent, only the
      // earlier one is reported, here connectLoading before contentText.
      id = R.id.connectLoading;
      LinearLayout connectLoading = rootView.findViewById(id);
      if (connectLoading == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.contentView;
      SurfaceView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.corverView;
      LinearLayout corverView = rootView.findViewById(id);
      if (corverView == null) {
        break missingId;
      }

      id = R.id.refreshLoadingView;
      ProgressBar refreshLoadingView = rootView.findViewById(id);
      if (refreshLoadingView == null) {
        break missingId;
      }

      id = R.id.titleImage;
      ImageView titleImage = rootView.findViewById(id);
      if (titleImage == null) {
        break missingId;
      }

      // The root cast runs only after all six lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      return new OnlineXolscPhoneViewActToolStreamBinding((ConstraintLayout) rootView, connectLoading,
          contentText, contentView, corverView, refreshLoadingView, titleImage);
    }
    // id still holds the failed lookup, and getResourceName turns it into the full name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
