/*
 * Binds the single RecyclerView of the lele_pre_photo_grallery layout. inflate adds the layout's
 * views straight into the given parent and then binds the parent itself, so the binding's root is
 * the caller's container rather than a newly created view.
 */
package com.tormetra.lele.basic_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.basic_business.R;

import java.util.Objects;

public final class LelePrePhotoGralleryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView leleNotesealPrePhotoRv;

  private LelePrePhotoGralleryBinding(@NonNull View rootView,
      @NonNull RecyclerView leleNotesealPrePhotoRv) {
    this.rootView = rootView;
    this.leleNotesealPrePhotoRv = leleNotesealPrePhotoRv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LelePrePhotoGralleryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the inflated content is attached to it and it becomes the binding
    // root; null fails here with a NullPointerException whose message is "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.lele_pre_photo_grallery, parent);
    return bind(parent);
  }

  @NonNull
  public static LelePrePhotoGralleryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lele_noteseal_pre_photo_rv;
      // No cast is applied to rootView, so any View type works as the root and only this one
      // lookup can fail.
      RecyclerView leleNotesealPrePhotoRv = rootView.findViewById(id);
      if (leleNotesealPrePhotoRv == null) {
        break missingId;
      }

      return new LelePrePhotoGralleryBinding(rootView, leleNotesealPrePhotoRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
