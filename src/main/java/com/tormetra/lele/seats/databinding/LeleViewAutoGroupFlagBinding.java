/*
 * Binds the auto-group flag layout, a FrameLayout root with a background ImageView and a title
 * TextView, to typed fields. The inflate overloads build the layout and pass its root to bind.
 * bind resolves both views by id and throws if either is absent. The binding keeps no state beyond
 * these view references.
 */
package com.tormetra.lele.seats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.seats.R;

public final class LeleViewAutoGroupFlagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final TextView tvTitle;

  private LeleViewAutoGroupFlagBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBackground, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleViewAutoGroupFlagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleViewAutoGroupFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the no-parent overload, the inflater never attaches the view itself. The parent only
    // shapes the layout params here, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.lele_view_auto_group_flag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleViewAutoGroupFlagBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The background is checked before the title. If both ids are missing, the message names the
      // background id.
      id = R.id.iv_background;
      ImageView ivBackground = rootView.findViewById(id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new LeleViewAutoGroupFlagBinding((FrameLayout) rootView, ivBackground, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
