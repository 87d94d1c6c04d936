/*
 * Wraps the tree inflated from the lele_enlighten_seek_service_phone layout and keeps typed fields
 * for its loading image, progress bar, loading section and content root. Inflating and binding go
 * one way: an inflate overload builds the views, then bind looks up each required child by id.
 * bind either returns a complete holder or throws, naming the first view it could not find. The
 * shorter inflate forwards to the longer one with no parent and no attaching.
 */
package com.tormetra.lele.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.enlighten.R;

public final class LeleEnlightenSeekServicePhoneBinding implements ViewBinding {
  /**
   * getRoot returns this field. bind sets it by casting the view it is given, so that view must be
   * a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLoadingIc;

  /**
   * This holds the root view again, not a separate child, so changes made through it affect
   * rootView.
   */
  @NonNull
  public final ConstraintLayout layerContent;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ConstraintLayout sectionLoading;

  private LeleEnlightenSeekServicePhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLoadingIc, @NonNull ConstraintLayout layerContent,
      @NonNull ProgressBar pbLoading, @NonNull ConstraintLayout sectionLoading) {
    this.rootView = rootView;
    this.ivLoadingIc = ivLoadingIc;
    this.layerContent = layerContent;
    this.pbLoading = pbLoading;
    this.sectionLoading = sectionLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleEnlightenSeekServicePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleEnlightenSeekServicePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing the parent to the inflater lets it build fitting layout parameters. Adding to the
    // parent is done by hand afterwards, and only on request.
    View root = inflater.inflate(R.layout.lele_enlighten_seek_service_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleEnlightenSeekServicePhoneBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is updated before every lookup. A null result breaks out with id still
    // holding the failed id, for the error below.
    missingId: {
      id = R.id.iv_loading_ic;
      ImageView ivLoadingIc = (ImageView) rootView.findViewById(id);
      if (ivLoadingIc == null) {
        break missingId;
      }

      // The cast happens only after the image was found. A wrong root type therefore raises
      // ClassCastException, not the missing-view error.
      ConstraintLayout layerContent = (ConstraintLayout) rootView;

      id = R.id.pb_loading;
      ProgressBar pbLoading = (ProgressBar) rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.section_loading;
      ConstraintLayout sectionLoading = (ConstraintLayout) rootView.findViewById(id);
      if (sectionLoading == null) {
        break missingId;
      }

      return new LeleEnlightenSeekServicePhoneBinding((ConstraintLayout) rootView, ivLoadingIc,
          layerContent, pbLoading, sectionLoading);
    }
    // getResourceName maps the failed id to its full resource name; a missing section_loading, for
    // example, yields a name ending in id/section_loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
