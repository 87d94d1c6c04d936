/*
 * Binds layout online_xolsc_syn_screen_course_loading: inflate creates the view tree, and bind
 * collects two ConstraintLayouts, three ImageViews, a Button and a TextView into final fields.
 * bind checks the ids in field order and throws NullPointerException naming the first id it cannot
 * find. A root that is not a ConstraintLayout fails with ClassCastException at the cast just
 * before the constructor call.
 */
package com.garrora.xol.newclass.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.online.R;

public final class OnlineXolscSynScreenCourseLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLoading;

  @NonNull
  public final ConstraintLayout clLoadingError;

  @NonNull
  public final ImageView imSlide1;

  @NonNull
  public final ImageView imSlide2;

  @NonNull
  public final ImageView imSlide3;

  @NonNull
  public final Button reloadBtn;

  @NonNull
  public final TextView tvErrorText;

  private OnlineXolscSynScreenCourseLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLoading, @NonNull ConstraintLayout clLoadingError,
      @NonNull ImageView imSlide1, @NonNull ImageView imSlide2, @NonNull ImageView imSlide3,
      @NonNull Button reloadBtn, @NonNull TextView tvErrorText) {
    this.rootView = rootView;
    this.clLoading = clLoading;
    this.clLoadingError = clLoadingError;
    this.imSlide1 = imSlide1;
    this.imSlide2 = imSlide2;
    this.imSlide3 = imSlide3;
    this.reloadBtn = reloadBtn;
    this.tvErrorText = tvErrorText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the caller has to place the returned root.
   */
  @NonNull
  public static OnlineXolscSynScreenCourseLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscSynScreenCourseLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.online_xolsc_syn_screen_course_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscSynScreenCourseLoadingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.cl_loading;
      ConstraintLayout clLoading = rootView.findViewById(id);
      if (clLoading == null) {
        break missingId;
      }

      id = R.id.cl_loading_error;
      ConstraintLayout clLoadingError = rootView.findViewById(id);
      if (clLoadingError == null) {
        break missingId;
      }

      id = R.id.im_slide1;
      ImageView imSlide1 = rootView.findViewById(id);
      if (imSlide1 == null) {
        break missingId;
      }

      id = R.id.im_slide2;
      ImageView imSlide2 = rootView.findViewById(id);
      if (imSlide2 == null) {
        break missingId;
      }

      id = R.id.im_slide3;
      ImageView imSlide3 = rootView.findViewById(id);
      if (imSlide3 == null) {
        break missingId;
      }

      // This id is camel case where the ids around it are snake case; the R field name follows the
      // layout id, so renaming it in the layout breaks this line until both match.
      id = R.id.reloadBtn;
      Button reloadBtn = rootView.findViewById(id);
      if (reloadBtn == null) {
        break missingId;
      }

      id = R.id.tv_error_text;
      TextView tvErrorText = rootView.findViewById(id);
      if (tvErrorText == null) {
        break missingId;
      }

      // Runs only after all seven lookups have succeeded; the root is the one value that is cast
      // instead of looked up.
      return new OnlineXolscSynScreenCourseLoadingBinding((ConstraintLayout) rootView, clLoading,
          clLoadingError, imSlide1, imSlide2, imSlide3, reloadBtn, tvErrorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
