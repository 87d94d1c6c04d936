/*
 * Binds the ai_correct_fragment_ai_identify layout, a ConstraintLayout root holding the
 * AiTakePhotoController, an image view and a scan-line image, all of them required. inflate
 * delegates to bind, which checks the three ids in order and throws a NullPointerException naming
 * the first one it cannot find.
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

public final class AiCorrectFragmentAiIdentifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AiTakePhotoController aiTakePhotoController;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ImageView scanLine;

  private AiCorrectFragmentAiIdentifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AiTakePhotoController aiTakePhotoController,
      @NonNull AppCompatImageView imageView, @NonNull ImageView scanLine) {
    this.rootView = rootView;
    this.aiTakePhotoController = aiTakePhotoController;
    this.imageView = imageView;
    this.scanLine = scanLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiCorrectFragmentAiIdentifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiCorrectFragmentAiIdentifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root itself, so the binding wraps the layout root even when
    // attached; parent must then be non-null.
    View root = inflater.inflate(R.layout.ai_correct_fragment_ai_identify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiCorrectFragmentAiIdentifyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If aiTakePhotoController is found but imageView is not, the break leaves id at
    // R.id.imageView and scan_line is never checked.
    missingId: {
      id = R.id.aiTakePhotoController;
      AiTakePhotoController aiTakePhotoController = ViewBindings.findChildViewById(rootView, id);
      if (aiTakePhotoController == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.scan_line;
      ImageView scanLine = ViewBindings.findChildViewById(rootView, id);
      if (scanLine == null) {
        break missingId;
      }

      // The cast fails unless the layout root is a ConstraintLayout.
      return new AiCorrectFragmentAiIdentifyBinding((ConstraintLayout) rootView,
          aiTakePhotoController, imageView, scanLine);
    }
    // Converts the id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
