/*
 * Binds a layout whose RelativeLayout root holds a single ImageView. inflate creates the root
 * detached, optionally adds it to a parent, and passes it to bind, which either returns the
 * binding or throws if the image is missing.
 */
package com.tormetra.lele.seats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.seats.R;

public final class LeleSeatsImBoxPopItmeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImBoxEmoji;

  private LeleSeatsImBoxPopItmeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivImBoxEmoji) {
    this.rootView = rootView;
    this.ivImBoxEmoji = ivImBoxEmoji;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleSeatsImBoxPopItmeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false, so the layout root itself is returned. If attachToParent is true,
   * parent must be non-null for addView.
   */
  @NonNull
  public static LeleSeatsImBoxPopItmeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lele_seats_im_box_pop_itme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleSeatsImBoxPopItmeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_im_box_emoji;
      ImageView ivImBoxEmoji = rootView.findViewById(id);
      if (ivImBoxEmoji == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; otherwise it throws ClassCastException
      // instead of the missing-ID exception.
      return new LeleSeatsImBoxPopItmeBinding((RelativeLayout) rootView, ivImBoxEmoji);
    }
    // With only one lookup, the message can only ever name iv_im_box_emoji.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
