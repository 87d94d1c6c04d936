/*
 * Binds the single text view of the online_xolsc_phone_item_keyboard_mark layout, whose root must
 * be a ConstraintLayout. The inflate methods build the tree and pass its root to bind. bind fails
 * with a NullPointerException naming the id if the text view is absent.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;

public final class OnlineXolscPhoneItemKeyboardMarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItemKeyboardMark;

  private OnlineXolscPhoneItemKeyboardMarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvItemKeyboardMark) {
    this.rootView = rootView;
    this.tvItemKeyboardMark = tvItemKeyboardMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneItemKeyboardMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneItemKeyboardMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent only to get layout params. The root is added to parent
    // afterward only when attachToParent is set, and that step needs parent to be non-null.
    View root = inflater.inflate(R.layout.online_xolsc_phone_item_keyboard_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneItemKeyboardMarkBinding bind(@NonNull View rootView) {
    // With only one view there is no labeled block, so the id is checked and reported directly.
    int id = R.id.tv_item_keyboard_mark;
    TextView tvItemKeyboardMark = rootView.findViewById(id);
    if (tvItemKeyboardMark == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new OnlineXolscPhoneItemKeyboardMarkBinding((ConstraintLayout) rootView,
        tvItemKeyboardMark);
  }
}
