/*
 * Binds an activity layout whose root frame holds three included sub-layouts, for audio, surface
 * and video. Each sub-layout gets its own binding. bind finds each include by id and passes the
 * found view to that sub-layout's bind, so a missing view at either level ends in a
 * NullPointerException that names the missing id.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupAvchatActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ClassgroupAvchatAudioLayoutBinding avchatAudioLayout;

  @NonNull
  public final ClassgroupAvchatSurfaceLayoutBinding avchatSurfaceLayout;

  @NonNull
  public final ClassgroupAvchatVideoLayoutBinding avchatVideoLayout;

  /**
   * This field refers to the same FrameLayout object as rootView. bind takes it from the root and
   * does not look it up.
   */
  @NonNull
  public final FrameLayout parentLayout;

  private ClassgroupAvchatActivityBinding(@NonNull FrameLayout rootView,
      @NonNull ClassgroupAvchatAudioLayoutBinding avchatAudioLayout,
      @NonNull ClassgroupAvchatSurfaceLayoutBinding avchatSurfaceLayout,
      @NonNull ClassgroupAvchatVideoLayoutBinding avchatVideoLayout,
      @NonNull FrameLayout parentLayout) {
    this.rootView = rootView;
    this.avchatAudioLayout = avchatAudioLayout;
    this.avchatSurfaceLayout = avchatSurfaceLayout;
    this.avchatVideoLayout = avchatVideoLayout;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupAvchatActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupAvchatActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, even when a parent is given. Attaching happens on the next
    // lines only when it is asked for, and then parent must not be null.
    View root = inflater.inflate(R.layout.classgroup_avchat_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupAvchatActivityBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.avchat_audio_layout;
      // The lookup is typed only as View, because the include's own root type is checked later by
      // the nested bind.
      View avchatAudioLayout = ViewBindings.findChildViewById(rootView, id);
      if (avchatAudioLayout == null) {
        break missingId;
      }
      // The nested bind runs at once, so a view missing inside the audio include throws from there
      // before the surface and video ids are ever checked.
      ClassgroupAvchatAudioLayoutBinding binding_avchatAudioLayout = ClassgroupAvchatAudioLayoutBinding.bind(avchatAudioLayout);

      id = R.id.avchat_surface_layout;
      View avchatSurfaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (avchatSurfaceLayout == null) {
        break missingId;
      }
      ClassgroupAvchatSurfaceLayoutBinding binding_avchatSurfaceLayout = ClassgroupAvchatSurfaceLayoutBinding.bind(avchatSurfaceLayout);

      id = R.id.avchat_video_layout;
      View avchatVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (avchatVideoLayout == null) {
        break missingId;
      }
      ClassgroupAvchatVideoLayoutBinding binding_avchatVideoLayout = ClassgroupAvchatVideoLayoutBinding.bind(avchatVideoLayout);

      // The parent layout is the root itself, so no lookup is done, and the child search would not
      // return the root anyway.
      FrameLayout parentLayout = (FrameLayout) rootView;

      return new ClassgroupAvchatActivityBinding((FrameLayout) rootView, binding_avchatAudioLayout,
          binding_avchatSurfaceLayout, binding_avchatVideoLayout, parentLayout);
    }
    // This id can only come from one of the three includes, since inner misses throw inside the
    // nested bind calls with their own ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
