/*
 * Gives typed access to the seven child views of the online_xolsc_pad_view_course_enter layout
 * under a RelativeLayout root. bind checks each required id in a fixed order, fl_body first and
 * tv_down last, and builds the binding only if none is missing. inflate is a thin wrapper that
 * inflates the layout and delegates to bind. The root is exposed only through getRoot, while the
 * children are public final fields.
 */
package com.garrora.xol.newclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.R;

public final class OnlineXolscPadViewCourseEnterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flBody;

  @NonNull
  public final ProgressBar pbCsreadyLoading;

  /**
   * A RelativeLayout child, held separately from the RelativeLayout root that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlEntryBody;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCsreadyEnter;

  @NonNull
  public final TextView tvCsreadyEnterText;

  /**
   * Declared as an ImageView to match the cast applied when bind assigns the result of
   * findViewById. A different widget type under tv_down would throw ClassCastException there.
   */
  @NonNull
  public final ImageView tvDown;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the arguments are
   * stored as given.
   */
  private OnlineXolscPadViewCourseEnterBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flBody, @NonNull ProgressBar pbCsreadyLoading,
      @NonNull RelativeLayout rlEntryBody, @NonNull TextView tvCount,
      @NonNull TextView tvCsreadyEnter, @NonNull TextView tvCsreadyEnterText,
      @NonNull ImageView tvDown) {
    this.rootView = rootView;
    this.flBody = flBody;
    this.pbCsreadyLoading = pbCsreadyLoading;
    this.rlEntryBody = rlEntryBody;
    this.tvCount = tvCount;
    this.tvCsreadyEnter = tvCsreadyEnter;
    this.tvCsreadyEnterText = tvCsreadyEnterText;
    this.tvDown = tvDown;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPadViewCourseEnterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPadViewCourseEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the new root rather than the parent is returned. A non-null
    // parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.online_xolsc_pad_view_course_enter, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPadViewCourseEnterBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if both fl_body and tv_down are absent, only
      // fl_body is named, because the first break skips every later lookup.
      id = R.id.fl_body;
      FrameLayout flBody = rootView.findViewById(id);
      if (flBody == null) {
        break missingId;
      }

      id = R.id.pb_csready_loading;
      ProgressBar pbCsreadyLoading = rootView.findViewById(id);
      if (pbCsreadyLoading == null) {
        break missingId;
      }

      id = R.id.rl_entry_body;
      RelativeLayout rlEntryBody = rootView.findViewById(id);
      if (rlEntryBody == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_csready_enter;
      TextView tvCsreadyEnter = rootView.findViewById(id);
      if (tvCsreadyEnter == null) {
        break missingId;
      }

      id = R.id.tv_csready_enter_text;
      TextView tvCsreadyEnterText = rootView.findViewById(id);
      if (tvCsreadyEnterText == null) {
        break missingId;
      }

      id = R.id.tv_down;
      ImageView tvDown = rootView.findViewById(id);
      if (tvDown == null) {
        break missingId;
      }

      return new OnlineXolscPadViewCourseEnterBinding((RelativeLayout) rootView, flBody,
          pbCsreadyLoading, rlEntryBody, tvCount, tvCsreadyEnter, tvCsreadyEnterText, tvDown);
    }
    // Resolves the numeric id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
