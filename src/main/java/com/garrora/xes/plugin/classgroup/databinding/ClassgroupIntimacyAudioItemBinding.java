/*
 * Holds references to the delete icon and the upload progress bar of the audio item layout, whose
 * root is a LinearLayout. The one-argument inflate calls the three-argument form, which inflates
 * the layout and ends in bind. bind looks up both children by ID and throws, naming the first one
 * it cannot find.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupIntimacyAudioItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAudioDel;

  @NonNull
  public final ProgressBar pbUploading;

  private ClassgroupIntimacyAudioItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAudioDel, @NonNull ProgressBar pbUploading) {
    this.rootView = rootView;
    this.ivAudioDel = ivAudioDel;
    this.pbUploading = pbUploading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupIntimacyAudioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupIntimacyAudioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but attaches only when asked. With attachToParent
    // true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.classgroup_intimacy_audio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupIntimacyAudioItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order: iv_audio_del, then pb_uploading. A null result jumps past
    // the constructor, leaving id on the ID that failed.
    missingId: {
      id = R.id.iv_audio_del;
      ImageView ivAudioDel = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioDel == null) {
        break missingId;
      }

      id = R.id.pb_uploading;
      ProgressBar pbUploading = ViewBindings.findChildViewById(rootView, id);
      if (pbUploading == null) {
        break missingId;
      }

      return new ClassgroupIntimacyAudioItemBinding((LinearLayout) rootView, ivAudioDel,
          pbUploading);
    }
    // Reached only after a break. getResourceName turns the failed ID into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
