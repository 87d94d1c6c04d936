/*
 * Binds the classgroup_im_parents_message_fragment layout, whose root is a LinearLayout, to five
 * typed fields. Data flows one way: inflate builds the view tree and hands its root to bind. bind
 * then finds layoutPlayAudio, messageListView, timer, timer_tip_container and tvHint in that
 * order. The binding holds only references to views that already exist, and it keeps no other
 * state.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupImParentsMessageFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutPlayAudio;

  @NonNull
  public final RecyclerView messageListView;

  @NonNull
  public final Chronometer timer;

  @NonNull
  public final LinearLayout timerTipContainer;

  @NonNull
  public final TextView tvHint;

  private ClassgroupImParentsMessageFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutPlayAudio, @NonNull RecyclerView messageListView,
      @NonNull Chronometer timer, @NonNull LinearLayout timerTipContainer,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.layoutPlayAudio = layoutPlayAudio;
    this.messageListView = messageListView;
    this.timer = timer;
    this.timerTipContainer = timerTipContainer;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupImParentsMessageFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for a detached view: no parent, so layout parameters stay at what the inflater
    // gives a parentless root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupImParentsMessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the root unattached even when parent is given, so the same bind
    // path runs whether or not the view is attached afterwards.
    View root = inflater.inflate(R.layout.classgroup_im_parents_message_fragment, parent, false);
    // Attaching needs a non-null parent; with true and a null parent this call would throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupImParentsMessageFragmentBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // Lookups run top to bottom and stop at the first miss. If timer and tvHint are both absent,
    // id is left at R.id.timer and only that view is reported.
    missingId: {
      id = R.id.layoutPlayAudio;
      RelativeLayout layoutPlayAudio = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayAudio == null) {
        break missingId;
      }

      id = R.id.messageListView;
      RecyclerView messageListView = ViewBindings.findChildViewById(rootView, id);
      if (messageListView == null) {
        break missingId;
      }

      id = R.id.timer;
      Chronometer timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.timer_tip_container;
      LinearLayout timerTipContainer = ViewBindings.findChildViewById(rootView, id);
      if (timerTipContainer == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; a layout variant with another root type fails here
      // with ClassCastException.
      return new ClassgroupImParentsMessageFragmentBinding((LinearLayout) rootView,
          layoutPlayAudio, messageListView, timer, timerTipContainer, tvHint);
    }
    // The message carries the resource name, such as "<package>:id/tvHint", rather than the bare
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
