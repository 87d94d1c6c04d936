/*
 * Binds a list item layout made of a FrameLayout root holding an ImageView and a TextView. inflate
 * creates the tree and bind resolves iv_image then tv_check, failing with a NullPointerException
 * that names whichever is missing first.
 */
package com.tormetra.lele.basic_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.basic_business.R;

public final class LeleItemImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvCheck;

  private LeleItemImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivImage,
      @NonNull TextView tvCheck) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvCheck = tvCheck;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only; attaching happens below, and a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.lele_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleItemImageBinding bind(@NonNull View rootView) {
    // Last ID looked up, kept for the error message.
    int id;
    // A null lookup breaks here and skips the constructor.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = rootView.findViewById(id);
      if (tvCheck == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new LeleItemImageBinding((FrameLayout) rootView, ivImage, tvCheck);
    }
    // If only tv_check is absent, iv_image resolves, id equals R.id.tv_check, and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
