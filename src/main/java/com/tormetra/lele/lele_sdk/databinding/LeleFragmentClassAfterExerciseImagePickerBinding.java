/*
 * Turns the image picker layout into a binding object whose final fields hold the frame root, a
 * back image, a recycler list and a confirm text. Both inflate overloads end in bind. bind looks
 * up each child once by ID, so callers read fields instead of calling findViewById. If a child is
 * missing, bind throws and names that child's ID.
 */
package com.tormetra.lele.lele_sdk.databinding;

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

import com.tormetra.lele.lele_sdk.R;

public final class LeleFragmentClassAfterExerciseImagePickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as the root view, exposed under its layout ID. bind casts the root
   * rather than searching for it.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvConfirm;

  private LeleFragmentClassAfterExerciseImagePickerBinding(@NonNull FrameLayout rootView,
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
  public static LeleFragmentClassAfterExerciseImagePickerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleFragmentClassAfterExerciseImagePickerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching is done
    // in the next step, and a true flag with a null parent throws on addView.
    View root = inflater.inflate(R.layout.lele_fragment_class_after_exercise_image_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleFragmentClassAfterExerciseImagePickerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so a break leaves the ID of the first missing view
    // for the message. The checks run iv_back, rv_content, tv_confirm.
    missingId: {
      // This cast throws ClassCastException before any lookup if the root is not a FrameLayout.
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

      return new LeleFragmentClassAfterExerciseImagePickerBinding((FrameLayout) rootView, flRoot,
          ivBack, rvContent, tvConfirm);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
