/*
 * Binds the lele_h5_class_image_picker layout, whose FrameLayout root is exposed twice, as
 * getRoot() and as flRoot, alongside ivBack, the RecyclerView rvContent and tvConfirm. inflate
 * builds the tree and calls bind. bind resolves the three child ids in turn and returns only when
 * all are present.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.basic_business.R;

public final class LeleH5ClassImagePickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvConfirm;

  private LeleH5ClassImagePickerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRoot, @NonNull ImageView ivBack, @NonNull RecyclerView rvContent,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.ivBack = ivBack;
    this.rvContent = rvContent;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleH5ClassImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleH5ClassImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the decision rests on attachToParent alone; a true value then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.lele_h5_class_image_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleH5ClassImagePickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // flRoot is the root itself, taken by cast before any lookup. If the root is not a
      // FrameLayout, this throws ClassCastException rather than the missing-id
      // NullPointerException below.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new LeleH5ClassImagePickerBinding((FrameLayout) rootView, flRoot, ivBack, rvContent,
          tvConfirm);
    }
    // Only a break reaches here, with id holding the first child id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
