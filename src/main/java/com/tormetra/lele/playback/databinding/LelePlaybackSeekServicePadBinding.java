/*
 * Binds the pad seek layout, whose root is a ConstraintLayout, to a loading icon, a progress bar
 * and a loading section, and exposes the root again as layerContent. inflate creates the view
 * detached with the parent's layout params and attaches it only when asked. bind then finds the
 * three children by id and throws naming the first one absent.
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

public final class LelePlaybackSeekServicePadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLoadingIc;

  /**
   * The same object as rootView; bind takes it from the root instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout layerContent;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ConstraintLayout sectionLoading;

  private LelePlaybackSeekServicePadBinding(@NonNull ConstraintLayout rootView,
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
  public static LelePlaybackSeekServicePadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the view is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LelePlaybackSeekServicePadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves addView below as the only attach step; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.lele_playback_seek_service_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LelePlaybackSeekServicePadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_loading_ic;
      ImageView ivLoadingIc = rootView.findViewById(id);
      if (ivLoadingIc == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it can never be the missing view. A root that is
      // not a ConstraintLayout fails here with ClassCastException before pb_loading and
      // section_loading are checked.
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

      return new LelePlaybackSeekServicePadBinding((ConstraintLayout) rootView, ivLoadingIc,
          layerContent, pbLoading, sectionLoading);
    }
    // id holds whichever of the three looked-up ids came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
