/*
 * Binds live_short_video_layout, whose root is a MultipleStatusLayout wrapping an XRecyclerView;
 * both widgets come from a shared resource widget package. The inflate methods create that root
 * and pass it to bind. bind exposes the root under two fields and looks up the single list by ID,
 * throwing if it is missing.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView;
import com.elbevio.jazhanghui.activity.R;

public final class LiveShortVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final MultipleStatusLayout rootView;

  /**
   * The same object as rootView, exposed under its layout ID name and taken by a cast, not a
   * lookup.
   */
  @NonNull
  public final MultipleStatusLayout activityLiveShortVideoMultiplestatus;

  @NonNull
  public final XRecyclerView activityLiveShortVideoRv;

  private LiveShortVideoLayoutBinding(@NonNull MultipleStatusLayout rootView,
      @NonNull MultipleStatusLayout activityLiveShortVideoMultiplestatus,
      @NonNull XRecyclerView activityLiveShortVideoRv) {
    this.rootView = rootView;
    this.activityLiveShortVideoMultiplestatus = activityLiveShortVideoMultiplestatus;
    this.activityLiveShortVideoRv = activityLiveShortVideoRv;
  }

  @Override
  @NonNull
  public MultipleStatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveShortVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveShortVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind receives this layout's root; the parent is attached
    // below only when requested.
    View root = inflater.inflate(R.layout.live_short_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveShortVideoLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException
      // first; this step never leads to the missing-ID path.
      MultipleStatusLayout activityLiveShortVideoMultiplestatus = (MultipleStatusLayout) rootView;

      id = R.id.activity_live_short_video_rv;
      // The only lookup; the generic return type is checked at this assignment, so a view with
      // this ID of another class throws ClassCastException.
      XRecyclerView activityLiveShortVideoRv = ViewBindings.findChildViewById(rootView, id);
      if (activityLiveShortVideoRv == null) {
        break missingId;
      }

      return new LiveShortVideoLayoutBinding((MultipleStatusLayout) rootView,
          activityLiveShortVideoMultiplestatus, activityLiveShortVideoRv);
    }
    // Only the list lookup can break out, so the message always carries the resource name of
    // activity_live_short_video_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
