/*
 * Holds typed references to the views of the layout_short_video_top layout, whose root is a
 * LinearLayout and which includes a BorderTextView from a shared widget package. The no-parent
 * inflate delegates to the parent-aware inflate, which inflates, optionally attaches and then
 * calls bind. bind checks the five required children in declaration order and stops at the first
 * absent one, reporting its resource name in a NullPointerException.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.resource.widget.BorderTextView;
import com.elbevio.jazhanghui.activity.R;

public final class LayoutShortVideoTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView liveChannelTitle;

  @NonNull
  public final LinearLayout llLiveChannel;

  @NonNull
  public final LinearLayout llShortVideoLiveNotice;

  @NonNull
  public final BorderTextView tvLiveAttention;

  /**
   * Only reachable from bind, after all five lookups have succeeded.
   */
  private LayoutShortVideoTopBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView liveChannelTitle, @NonNull LinearLayout llLiveChannel,
      @NonNull LinearLayout llShortVideoLiveNotice, @NonNull BorderTextView tvLiveAttention) {
    this.rootView = rootView;
    this.icon = icon;
    this.liveChannelTitle = liveChannelTitle;
    this.llLiveChannel = llLiveChannel;
    this.llShortVideoLiveNotice = llShortVideoLiveNotice;
    this.tvLiveAttention = tvLiveAttention;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShortVideoTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShortVideoTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching separately lets the parent shape the root's
    // layout params while still returning the inflated root, not the parent, to bind.
    View root = inflater.inflate(R.layout.layout_short_video_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShortVideoTopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If both ll_live_channel and tv_live_attention are missing, the exception names
    // ll_live_channel, since lookups run icon, live_channel_title, ll_live_channel,
    // ll_short_video_live_notice, tv_live_attention.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.live_channel_title;
      TextView liveChannelTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveChannelTitle == null) {
        break missingId;
      }

      id = R.id.ll_live_channel;
      LinearLayout llLiveChannel = ViewBindings.findChildViewById(rootView, id);
      if (llLiveChannel == null) {
        break missingId;
      }

      id = R.id.ll_short_video_live_notice;
      LinearLayout llShortVideoLiveNotice = ViewBindings.findChildViewById(rootView, id);
      if (llShortVideoLiveNotice == null) {
        break missingId;
      }

      id = R.id.tv_live_attention;
      // A view with this id that is not a BorderTextView fails here with ClassCastException on
      // assignment rather than being reported as missing.
      BorderTextView tvLiveAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveAttention == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout root, so any other root type throws
      // ClassCastException at this point.
      return new LayoutShortVideoTopBinding((LinearLayout) rootView, icon, liveChannelTitle,
          llLiveChannel, llShortVideoLiveNotice, tvLiveAttention);
    }
    // Converts the numeric id left by the failed lookup into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
