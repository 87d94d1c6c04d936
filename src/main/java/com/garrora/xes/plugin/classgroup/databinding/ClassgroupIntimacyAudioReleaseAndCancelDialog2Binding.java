/*
 * Binds a dialog layout with a FrameLayout root and a single tv_release text view, exposed as
 * tvRelease. Both inflate overloads inflate the layout and pass the root to bind. bind finds the
 * text view by ID and returns the holder. If the text view is absent, bind throws a
 * NullPointerException naming that ID.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupIntimacyAudioReleaseAndCancelDialog2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvRelease;

  private ClassgroupIntimacyAudioReleaseAndCancelDialog2Binding(@NonNull FrameLayout rootView,
      @NonNull TextView tvRelease) {
    this.rootView = rootView;
    this.tvRelease = tvRelease;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupIntimacyAudioReleaseAndCancelDialog2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupIntimacyAudioReleaseAndCancelDialog2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind always receives the layout's own root. Attaching follows
    // only if attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.classgroup_intimacy_audio_release_and_cancel_dialog2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupIntimacyAudioReleaseAndCancelDialog2Binding bind(@NonNull View rootView) {
    int id;
    // With one lookup the block has one exit: either tvRelease is found and returned, or id is
    // tv_release when the exception is built.
    missingId: {
      id = R.id.tv_release;
      TextView tvRelease = ViewBindings.findChildViewById(rootView, id);
      if (tvRelease == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here. Any other root type throws ClassCastException even
      // though the child was found.
      return new ClassgroupIntimacyAudioReleaseAndCancelDialog2Binding((FrameLayout) rootView,
          tvRelease);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
