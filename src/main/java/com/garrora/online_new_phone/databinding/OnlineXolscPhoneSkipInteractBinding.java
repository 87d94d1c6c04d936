/*
 * Binds a layout made of a single TextView, which is exposed both as the root and as
 * tvSkipInteract.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;

import java.util.Objects;

public final class OnlineXolscPhoneSkipInteractBinding implements ViewBinding {
  /**
   * rootView
   * <p>
   * {@link TextView}
   */
  private final TextView rootView;

  /**
   * tv_skip_interact
   * <p>
   * {@link TextView}
   */
  public final TextView tvSkipInteract;

  private OnlineXolscPhoneSkipInteractBinding(TextView rootView,
      TextView tvSkipInteract) {
    this.rootView = rootView;
    this.tvSkipInteract = tvSkipInteract;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static OnlineXolscPhoneSkipInteractBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true flag with a null parent throws in addView; otherwise the parent only lends layout
   * params.
   */
  public static OnlineXolscPhoneSkipInteractBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View view_ = inflater.inflate(R.layout.online_xolsc_phone_skip_interact, parent, false);
    if (attachToParent) parent.addView(view_);
    return bind(view_);
  }

  /**
   * No id lookup is needed because the root is the only view; null input throws a
   * NullPointerException with message rootView, and a root of another class throws a
   * ClassCastException.
   */
  public static OnlineXolscPhoneSkipInteractBinding bind(View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    TextView tvSkipInteract = (TextView) rootView;

    // Both constructor slots get the same TextView.
    return new OnlineXolscPhoneSkipInteractBinding(tvSkipInteract, tvSkipInteract);
  }
}
