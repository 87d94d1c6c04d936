/*
 * Binds the image-item layout, a FrameLayout root around one ImageView. Both inflate overloads
 * feed into bind, which finds the image and stores it together with the root.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.interact.R;

public final class LeleNotesealItemImgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView onlineIvPrePhoto;

  /**
   * This field holds the root FrameLayout itself, not a separate child.
   */
  @NonNull
  public final FrameLayout onlinePrePhotoRoot;

  private LeleNotesealItemImgBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView onlineIvPrePhoto, @NonNull FrameLayout onlinePrePhotoRoot) {
    this.rootView = rootView;
    this.onlineIvPrePhoto = onlineIvPrePhoto;
    this.onlinePrePhotoRoot = onlinePrePhotoRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleNotesealItemImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleNotesealItemImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. The attach happens through addView below, so the
    // returned view is the new root, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.lele_noteseal_item_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleNotesealItemImgBinding bind(@NonNull View rootView) {
    // Leaves the block holding the id of the first view that is missing.
    int id;
    // Only one lookup can fail in this block, so the exception can only name online_iv_pre_photo.
    missingId: {
      id = R.id.online_iv_pre_photo;
      ImageView onlineIvPrePhoto = rootView.findViewById(id);
      if (onlineIvPrePhoto == null) {
        break missingId;
      }

      // This value is taken from rootView rather than looked up, so onlinePrePhotoRoot and
      // getRoot() return the same object and this step can never fail as a missing view.
      FrameLayout onlinePrePhotoRoot = (FrameLayout) rootView;

      return new LeleNotesealItemImgBinding((FrameLayout) rootView, onlineIvPrePhoto,
          onlinePrePhotoRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
