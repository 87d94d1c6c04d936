/*
 * Binds the start-tips layout, a ConstraintLayout root with two ImageViews and a tips TextView.
 * The inflate overloads inflate the layout and pass its root to bind. bind resolves the three
 * children in order and either returns a binding that holds them or throws, naming the first
 * absent id.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.interact.R;

public final class LeleNotesealPadNoteStampStartTipsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final TextView tvTips;

  private LeleNotesealPadNoteStampStartTipsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgArrow, @NonNull ImageView imgCamera, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.imgCamera = imgCamera;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleNotesealPadNoteStampStartTipsViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleNotesealPadNoteStampStartTipsViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the inflated root as the return value; parent is used only for
    // layout params. Attaching is done separately below, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.lele_noteseal_pad_note_stamp_start_tips_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleNotesealPadNoteStampStartTipsViewBinding bind(@NonNull View rootView) {
    // Leaves the block holding the id of the first view that is missing.
    int id;
    // The lookup order is img_arrow, img_camera, tv_tips. If img_camera and tv_tips are both
    // missing, the message names img_camera.
    missingId: {
      id = R.id.img_arrow;
      ImageView imgArrow = rootView.findViewById(id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.img_camera;
      ImageView imgCamera = rootView.findViewById(id);
      if (imgCamera == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      // findViewById is generic, so the result is cast to TextView at this assignment. A view of
      // another class with this id throws ClassCastException here instead of the missing-view
      // error.
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // The root is cast unchecked, so the layout's top view has to be a ConstraintLayout.
      return new LeleNotesealPadNoteStampStartTipsViewBinding((ConstraintLayout) rootView, imgArrow,
          imgCamera, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
