/*
 * Holds typed references to four views of the lele_enlighten_seek_service_pad layout, so callers
 * use fields instead of repeated lookups. Both inflate overloads build the view tree and pass it
 * to bind. bind can also wrap a tree that was inflated elsewhere. bind finds each required view by
 * id and builds the holder only when every lookup succeeds; otherwise it throws. Instances exist
 * only through bind, because the constructor is private.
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

public final class LeleEnlightenSeekServicePadBinding implements ViewBinding {
  /**
   * The top view of the layout, returned by getRoot. bind fills it by casting the view it was
   * given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLoadingIc;

  /**
   * This is the same object as rootView: bind stores the root view itself here and does not look
   * up a child.
   */
  @NonNull
  public final ConstraintLayout layerContent;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ConstraintLayout sectionLoading;

  private LeleEnlightenSeekServicePadBinding(@NonNull ConstraintLayout rootView,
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
  public static LeleEnlightenSeekServicePadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleEnlightenSeekServicePadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters that suit it. Attaching is left off
    // here and done by the lines below.
    View root = inflater.inflate(R.layout.lele_enlighten_seek_service_pad, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleEnlightenSeekServicePadBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the id into id before searching. When a lookup returns null, the break
    // leaves the block with id still naming the view that was not found.
    missingId: {
      id = R.id.iv_loading_ic;
      ImageView ivLoadingIc = (ImageView) rootView.findViewById(id);
      if (ivLoadingIc == null) {
        break missingId;
      }

      // The cast runs after the image lookup. A root that is not a ConstraintLayout therefore
      // fails with ClassCastException, not with the missing-view message.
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

      return new LeleEnlightenSeekServicePadBinding((ConstraintLayout) rootView, ivLoadingIc,
          layerContent, pbLoading, sectionLoading);
    }
    // This is reached only through a break. getResourceName turns the failed numeric id into its
    // resource name; for example, a missing pb_loading gives a name ending in id/pb_loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
