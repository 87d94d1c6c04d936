/*
 * Binds the phone seek layout, whose root is a ConstraintLayout, to a loading icon, a progress bar
 * and a loading section, and also exposes the root as layerContent. It uses the same child ids as
 * the pad binding but inflates a different layout resource. inflate builds the view detached,
 * attaches it only on request, and passes it to bind, which throws naming the first missing child.
 */
package com.tormetra.lele.playback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.playback.R;

public final class LelePlaybackSeekServicePhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLoadingIc;

  /**
   * This is the same instance as rootView; it is taken from the root, not found by id.
   */
  @NonNull
  public final ConstraintLayout layerContent;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ConstraintLayout sectionLoading;

  private LelePlaybackSeekServicePhoneBinding(@NonNull ConstraintLayout rootView,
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
  public static LelePlaybackSeekServicePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the view is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LelePlaybackSeekServicePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true needs it to be non-null for
    // addView.
    View root = inflater.inflate(R.layout.lele_playback_seek_service_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LelePlaybackSeekServicePhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_loading_ic;
      ImageView ivLoadingIc = rootView.findViewById(id);
      if (ivLoadingIc == null) {
        break missingId;
      }

      // The cast needs no id check, but it throws ClassCastException for a root of another type
      // before the later lookups run.
      ConstraintLayout layerContent = (ConstraintLayout) rootView;

      id = R.id.pb_loading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.section_loading;
      ConstraintLayout sectionLoading = rootView.findViewById(id);
      if (sectionLoading == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as layerContent.
      return new LelePlaybackSeekServicePhoneBinding((ConstraintLayout) rootView, ivLoadingIc,
          layerContent, pbLoading, sectionLoading);
    }
    // Runs only after a break, with id naming the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
