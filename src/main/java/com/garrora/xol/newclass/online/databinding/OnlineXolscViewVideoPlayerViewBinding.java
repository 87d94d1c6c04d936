/*
 * Binds the video player view layout, exposing a text view, a circular progress bar and an image
 * view as typed fields on a ConstraintLayout root. inflate builds the layout and hands the root to
 * bind, and bind may also wrap a view inflated elsewhere. bind checks the three children in their
 * declared order and creates the holder only when all are present. Otherwise it throws with the
 * missing view's resource name.
 */
package com.garrora.xol.newclass.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.online.R;
import com.garrora.xol.newclass.online.ui.progressbar.view.CircleProgressBarView;

/**
 * A view binding class for the layout R.layout.online_xolsc_view_video_player_view.
 */
public final class OnlineXolscViewVideoPlayerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView inputText;

  @NonNull
  public final CircleProgressBarView videoProgressBar;

  @NonNull
  public final ImageView voicePreviewIcon;

  private OnlineXolscViewVideoPlayerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView inputText, @NonNull CircleProgressBarView videoProgressBar,
      @NonNull ImageView voicePreviewIcon) {
    this.rootView = rootView;
    this.inputText = inputText;
    this.videoProgressBar = videoProgressBar;
    this.voicePreviewIcon = voicePreviewIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscViewVideoPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscViewVideoPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at addView. A non-null parent with false only
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.online_xolsc_view_video_player_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscViewVideoPlayerViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view's ID. For example, if
    // input_text is found but video_progressBar is not, the message carries the name of
    // video_progressBar and voice_preview_icon is never searched.
    missingId: {
      id = R.id.input_text;
      TextView inputText = rootView.findViewById(id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.video_progressBar;
      CircleProgressBarView videoProgressBar = rootView.findViewById(id);
      if (videoProgressBar == null) {
        break missingId;
      }

      id = R.id.voice_preview_icon;
      ImageView voicePreviewIcon = rootView.findViewById(id);
      if (voicePreviewIcon == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type throws ClassCastException only once all
      // three children were found.
      return new OnlineXolscViewVideoPlayerViewBinding((ConstraintLayout) rootView, inputText,
          videoProgressBar, voicePreviewIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
