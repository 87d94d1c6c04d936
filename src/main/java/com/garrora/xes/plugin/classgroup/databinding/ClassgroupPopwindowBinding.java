/*
 * Wraps the pop-up layout's view tree so callers get typed references to its three rows and their
 * labels instead of looking each one up. Callers either use inflate, which builds the layout and
 * hands its root to bind, or call bind directly on an existing tree. Because bind resolves all six
 * views before constructing the object, every public field is non-null once an instance exists.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupPopwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlAudio;

  @NonNull
  public final RelativeLayout rlCancel;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvVideo;

  private ClassgroupPopwindowBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlAudio, @NonNull RelativeLayout rlCancel,
      @NonNull RelativeLayout rlVideo, @NonNull TextView tvAudio, @NonNull TextView tvCancel,
      @NonNull TextView tvVideo) {
    this.rootView = rootView;
    this.rlAudio = rlAudio;
    this.rlCancel = rlCancel;
    this.rlVideo = rlVideo;
    this.tvAudio = tvAudio;
    this.tvCancel = tvCancel;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. A non-null parent still supplies the layout
    // parameters, and attaching is done separately below so that the inflated root, not the
    // parent, reaches bind.
    View root = inflater.inflate(R.layout.classgroup_popwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupPopwindowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return. The variable id
    // still holds the last id tried, so the error names the first view that is missing, in the
    // order checked below.
    missingId: {
      id = R.id.rl_audio;
      RelativeLayout rlAudio = rootView.findViewById(id);
      if (rlAudio == null) {
        break missingId;
      }

      id = R.id.rl_cancel;
      RelativeLayout rlCancel = rootView.findViewById(id);
      if (rlCancel == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = rootView.findViewById(id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.tv_audio;
      TextView tvAudio = rootView.findViewById(id);
      if (tvAudio == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = rootView.findViewById(id);
      if (tvVideo == null) {
        break missingId;
      }

      // The cast requires the supplied root to be a LinearLayout; any other view type fails here
      // with a ClassCastException.
      return new ClassgroupPopwindowBinding((LinearLayout) rootView, rlAudio, rlCancel, rlVideo,
          tvAudio, tvCancel, tvVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
