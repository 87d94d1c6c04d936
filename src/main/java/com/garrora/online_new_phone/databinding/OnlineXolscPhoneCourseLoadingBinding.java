/*
 * Binds a loading overlay whose views are added straight into a caller-supplied container,
 * exposing the loading panel, error panel, slide image, reload button and three text views. There
 * is no detached inflate: the layout is inflated into parent, and parent itself becomes the
 * binding root. getRoot therefore returns the container rather than a view from the layout. bind
 * then looks up each child under that container by id, and the first missing one stops the search
 * and is reported by resource name.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;

import java.util.Objects;

public final class OnlineXolscPhoneCourseLoadingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clLoading;

  @NonNull
  public final ConstraintLayout clLoadingError;

  @NonNull
  public final ImageView imSlide;

  @NonNull
  public final Button reloadBtn;

  @NonNull
  public final TextView tvErrorText;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvUnload;

  private OnlineXolscPhoneCourseLoadingBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clLoading, @NonNull ConstraintLayout clLoadingError,
      @NonNull ImageView imSlide, @NonNull Button reloadBtn, @NonNull TextView tvErrorText,
      @NonNull TextView tvProgress, @NonNull TextView tvUnload) {
    this.rootView = rootView;
    this.clLoading = clLoading;
    this.clLoadingError = clLoadingError;
    this.imSlide = imSlide;
    this.reloadBtn = reloadBtn;
    this.tvErrorText = tvErrorText;
    this.tvProgress = tvProgress;
    this.tvUnload = tvUnload;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneCourseLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked up front because the layout has nowhere else to go; a null parent fails here with
    // the message "parent" rather than inside the inflater.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, so they are already children
    // of parent when this returns, and the lookups in bind run against parent.
    inflater.inflate(R.layout.online_xolsc_phone_course_loading, parent);
    return bind(parent);
  }

  @NonNull
  public static OnlineXolscPhoneCourseLoadingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.cl_loading;
      ConstraintLayout clLoading = rootView.findViewById(id);
      if (clLoading == null) {
        break missingId;
      }

      id = R.id.cl_loading_error;
      ConstraintLayout clLoadingError = rootView.findViewById(id);
      if (clLoadingError == null) {
        break missingId;
      }

      id = R.id.im_slide;
      ImageView imSlide = rootView.findViewById(id);
      if (imSlide == null) {
        break missingId;
      }

      id = R.id.reloadBtn;
      Button reloadBtn = rootView.findViewById(id);
      if (reloadBtn == null) {
        break missingId;
      }

      id = R.id.tv_error_text;
      TextView tvErrorText = rootView.findViewById(id);
      if (tvErrorText == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_unload;
      TextView tvUnload = rootView.findViewById(id);
      if (tvUnload == null) {
        break missingId;
      }

      // No cast is applied, so any View is accepted as root, including the container passed in
      // from inflate.
      return new OnlineXolscPhoneCourseLoadingBinding(rootView, clLoading, clLoadingError, imSlide,
          reloadBtn, tvErrorText, tvProgress, tvUnload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
