/*
 * Inflates the mark layout directly into a caller-supplied parent and binds against that parent,
 * so the binding's root is the parent itself, not a new view. bind requires the frame mark layout
 * and the tips text view, and throws a NullPointerException naming the first one that is missing.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;

import java.util.Objects;

public final class OnlineXolscPhoneSmallClassMarkBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout ivMarkLayout;

  @NonNull
  public final TextView tvTips;

  private OnlineXolscPhoneSmallClassMarkBinding(@NonNull View rootView,
      @NonNull FrameLayout ivMarkLayout, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivMarkLayout = ivMarkLayout;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassMarkBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with the message "parent", before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, the two-argument inflate adds the inflated content to parent; the
    // returned view is not used.
    inflater.inflate(R.layout.online_xolsc_phone_small_class_mark, parent);
    // bind searches all of parent. If parent already contains another view with the same id,
    // findViewById may return that view instead.
    return bind(parent);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassMarkBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.iv_mark_layout;
      FrameLayout ivMarkLayout = rootView.findViewById(id);
      if (ivMarkLayout == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      return new OnlineXolscPhoneSmallClassMarkBinding(rootView, ivMarkLayout, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
