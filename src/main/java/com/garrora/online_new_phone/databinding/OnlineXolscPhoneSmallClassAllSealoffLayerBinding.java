/*
 * Binds a layout whose only exposed view is its FrameLayout root, available both from getRoot()
 * and as flContainerAllSeal. Children of the root, if any, are neither looked up nor checked.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;

import java.util.Objects;

public final class OnlineXolscPhoneSmallClassAllSealoffLayerBinding implements ViewBinding {
  /**
   * rootView
   * <p>
   * {@link FrameLayout}
   */
  private final FrameLayout rootView;

  /**
   * fl_container_all_seal
   * <p>
   * {@link FrameLayout}
   */
  public final FrameLayout flContainerAllSeal;

  private OnlineXolscPhoneSmallClassAllSealoffLayerBinding(FrameLayout rootView,
      FrameLayout flContainerAllSeal) {
    this.rootView = rootView;
    this.flContainerAllSeal = flContainerAllSeal;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static OnlineXolscPhoneSmallClassAllSealoffLayerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the view to parent only when asked; asking with a null
   * parent throws.
   */
  public static OnlineXolscPhoneSmallClassAllSealoffLayerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View view_ = inflater.inflate(R.layout.online_xolsc_phone_small_class_all_sealoff_layer, parent, false);
    if (attachToParent) parent.addView(view_);
    return bind(view_);
  }

  /**
   * Null input fails with message rootView; a root of another class fails with a
   * ClassCastException at the cast.
   */
  public static OnlineXolscPhoneSmallClassAllSealoffLayerBinding bind(View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    FrameLayout flContainerAllSeal = (FrameLayout) rootView;

    // The same FrameLayout fills both slots, so the two accessors always agree.
    return new OnlineXolscPhoneSmallClassAllSealoffLayerBinding(flContainerAllSeal, flContainerAllSeal);
  }
}
