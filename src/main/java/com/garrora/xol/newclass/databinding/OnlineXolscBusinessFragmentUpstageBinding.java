/*
 * Gives typed access to a StageGameCoverView and a StageGameWebView inside a FrameLayout root, so
 * callers do not have to look them up by id. Both inflate overloads build the view tree and pass
 * its root to bind. bind finds each child by id and throws a NullPointerException naming the first
 * id it cannot find. Otherwise it returns a holder whose fields never change.
 */
package com.garrora.xol.newclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.business.smallclassroom.submodules.upstage.view.StageGameCoverView;
import com.garrora.xol.newclass.business.smallclassroom.submodules.upstage.webview.StageGameWebView;

public final class OnlineXolscBusinessFragmentUpstageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StageGameCoverView fwvCover;

  @NonNull
  public final StageGameWebView fwvUpstage;

  private OnlineXolscBusinessFragmentUpstageBinding(@NonNull FrameLayout rootView,
      @NonNull StageGameCoverView fwvCover, @NonNull StageGameWebView fwvUpstage) {
    this.rootView = rootView;
    this.fwvCover = fwvCover;
    this.fwvUpstage = fwvUpstage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscBusinessFragmentUpstageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessFragmentUpstageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here, so parent only supplies layout parameters. When
    // attachToParent is true, addView does the attaching below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.online_xolsc_business_fragment_upstage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessFragmentUpstageBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the id that was not found. For
    // example, if fwv_cover is found but fwv_upstage is not, the message names fwv_upstage.
    missingId: {
      id = R.id.fwv_cover;
      StageGameCoverView fwvCover = (StageGameCoverView) rootView.findViewById(id);
      if (fwvCover == null) {
        break missingId;
      }

      id = R.id.fwv_upstage;
      StageGameWebView fwvUpstage = (StageGameWebView) rootView.findViewById(id);
      if (fwvUpstage == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not a FrameLayout fails here
      // with ClassCastException.
      return new OnlineXolscBusinessFragmentUpstageBinding((FrameLayout) rootView, fwvCover,
          fwvUpstage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
