/*
 * Holds typed references to the five required children of the activity_ai_identify layout, whose
 * root must be a ConstraintLayout. Either inflate overload inflates the layout and hands the root
 * to bind. bind looks each child up by id in a fixed order and builds the holder only when all of
 * them are found. Otherwise it throws a NullPointerException naming the first id that was missing.
 */
package com.garrora.xes.aicamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.aicamera.R;
import com.garrora.xes.aicamera.aicorrect.ui.weight.AiTakePhotoController;

public final class ActivityAiIdentifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AiTakePhotoController aiTakePhotoController;

  @NonNull
  public final ConstraintLayout clDialog;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageView imgDialog;

  @NonNull
  public final ImageView scanLine;

  private ActivityAiIdentifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AiTakePhotoController aiTakePhotoController, @NonNull ConstraintLayout clDialog,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatImageView imgDialog,
      @NonNull ImageView scanLine) {
    this.rootView = rootView;
    this.aiTakePhotoController = aiTakePhotoController;
    this.clDialog = clDialog;
    this.imageView = imageView;
    this.imgDialog = imgDialog;
    this.scanLine = scanLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiIdentifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiIdentifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the parent supply layout params without adding the
    // view; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_ai_identify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiIdentifyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being checked, so breaking out of the labelled block leaves the first
    // missing one for the error message below.
    missingId: {
      id = R.id.aiTakePhotoController;
      AiTakePhotoController aiTakePhotoController = ViewBindings.findChildViewById(rootView, id);
      if (aiTakePhotoController == null) {
        break missingId;
      }

      id = R.id.clDialog;
      ConstraintLayout clDialog = ViewBindings.findChildViewById(rootView, id);
      if (clDialog == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imgDialog;
      AppCompatImageView imgDialog = ViewBindings.findChildViewById(rootView, id);
      if (imgDialog == null) {
        break missingId;
      }

      id = R.id.scan_line;
      ImageView scanLine = ViewBindings.findChildViewById(rootView, id);
      if (scanLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityAiIdentifyBinding((ConstraintLayout) rootView, aiTakePhotoController,
          clDialog, imageView, imgDialog, scanLine);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
