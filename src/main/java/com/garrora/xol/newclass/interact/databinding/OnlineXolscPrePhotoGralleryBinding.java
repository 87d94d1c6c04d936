/*
 * Binds the pre-photo gallery layout, whose views are inflated straight into a caller-supplied
 * parent, and exposes its single RecyclerView.
 */
package com.garrora.xol.newclass.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.interact.R;

public final class OnlineXolscPrePhotoGralleryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView onlineSubjectPrePhotoRv;

  private OnlineXolscPrePhotoGralleryBinding(@NonNull View rootView,
      @NonNull RecyclerView onlineSubjectPrePhotoRv) {
    this.rootView = rootView;
    this.onlineSubjectPrePhotoRv = onlineSubjectPrePhotoRv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * This binding has no detached form: the layout is always added to parent, and parent itself
   * becomes the binding's root.
   */
  @NonNull
  public static OnlineXolscPrePhotoGralleryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so bind has to search parent to
    // find the RecyclerView.
    inflater.inflate(R.layout.online_xolsc_pre_photo_grallery, parent);
    return bind(parent);
  }

  @NonNull
  public static OnlineXolscPrePhotoGralleryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.online_subject_pre_photo_rv;
      RecyclerView onlineSubjectPrePhotoRv = rootView.findViewById(id);
      if (onlineSubjectPrePhotoRv == null) {
        break missingId;
      }

      return new OnlineXolscPrePhotoGralleryBinding(rootView, onlineSubjectPrePhotoRv);
    }
    // Reached only when the RecyclerView lookup returned null; the message carries that view's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
