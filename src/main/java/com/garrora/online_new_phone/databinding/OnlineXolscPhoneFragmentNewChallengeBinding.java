/*
 * Inflates the new-challenge layout and wraps its root FrameLayout in a binding. Both inflate
 * overloads end in bind, which rejects a null view and casts it; no child views are looked up, so
 * the binding holds only the root, stored twice.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;

public final class OnlineXolscPhoneFragmentNewChallengeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * Same object as root; bind passes the one cast layout to both constructor parameters.
   */
  @NonNull
  public final FrameLayout rootView;

  private OnlineXolscPhoneFragmentNewChallengeBinding(@NonNull FrameLayout root,
      @NonNull FrameLayout rootView) {
    this.root = root;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static OnlineXolscPhoneFragmentNewChallengeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneFragmentNewChallengeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; attaching is
    // left to addView, which throws NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.online_xolsc_phone_fragment_new_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneFragmentNewChallengeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout layout = (FrameLayout) rootView;

    return new OnlineXolscPhoneFragmentNewChallengeBinding(layout, layout);
  }
}
