/*
 * Binds the horizontal seek progress layout: a LinearLayout root holding a SeekBar, two ImageViews
 * and a progress TextView. inflate builds the tree and bind resolves the four children by ID in
 * order, throwing a NullPointerException that names the first missing ID.
 */
package com.tormetra.lele.basic_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.basic_business.R;

public final class LeleHorizontalSeekProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar hSeekBar;

  @NonNull
  public final ImageView ivDkL;

  @NonNull
  public final ImageView ivDkR;

  @NonNull
  public final TextView tvHProgress;

  private LeleHorizontalSeekProgressLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SeekBar hSeekBar, @NonNull ImageView ivDkL, @NonNull ImageView ivDkR,
      @NonNull TextView tvHProgress) {
    this.rootView = rootView;
    this.hSeekBar = hSeekBar;
    this.ivDkL = ivDkL;
    this.ivDkR = ivDkR;
    this.tvHProgress = tvHProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleHorizontalSeekProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleHorizontalSeekProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching happens below when requested, and then parent
    // must not be null.
    View root = inflater.inflate(R.layout.lele_horizontal_seek_progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleHorizontalSeekProgressLayoutBinding bind(@NonNull View rootView) {
    // Keeps the last ID tried, so the error below can name the missing view.
    int id;
    // A null lookup breaks out of this block and skips construction.
    missingId: {
      id = R.id.h_seek_bar;
      SeekBar hSeekBar = rootView.findViewById(id);
      if (hSeekBar == null) {
        break missingId;
      }

      id = R.id.iv_dk_l;
      ImageView ivDkL = rootView.findViewById(id);
      if (ivDkL == null) {
        break missingId;
      }

      id = R.id.iv_dk_r;
      ImageView ivDkR = rootView.findViewById(id);
      if (ivDkR == null) {
        break missingId;
      }

      id = R.id.tv_h_progress;
      TextView tvHProgress = rootView.findViewById(id);
      if (tvHProgress == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new LeleHorizontalSeekProgressLayoutBinding((LinearLayout) rootView, hSeekBar, ivDkL,
          ivDkR, tvHProgress);
    }
    // If tv_h_progress were absent, the three earlier lookups pass and id names tv_h_progress in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
