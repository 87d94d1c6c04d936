/*
 * Binds the lele_phone_course_loading layout, which has the same eleven view ids and types as the
 * pad loading binding: loading and error sections, a reload button, three text views, an image, a
 * frame and three Space placeholders. The layout is always inflated into a caller-supplied parent,
 * which becomes the root for lookups and for getRoot. bind finds each view by id in a fixed order
 * and throws on the first id that is absent.
 */
package com.tormetra.lele.courseware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.courseware.R;

import java.util.Objects;

public final class LelePhoneCourseLoadingBinding implements ViewBinding {
  /**
   * A plain View, because the root is the container the layout was inflated into rather than a
   * view declared by the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout imSlide;

  @NonNull
  public final ImageView ivLoadingFailure;

  @NonNull
  public final Space placeHolder1;

  @NonNull
  public final Space placeHolder2;

  @NonNull
  public final Space placeHolder3;

  @NonNull
  public final Button reloadBtn;

  @NonNull
  public final ConstraintLayout sectionLoading;

  @NonNull
  public final ConstraintLayout sectionLoadingError;

  @NonNull
  public final TextView tvErrorText;

  @NonNull
  public final TextView tvLoadingDesc;

  @NonNull
  public final TextView tvProgress;

  private LelePhoneCourseLoadingBinding(@NonNull View rootView, @NonNull FrameLayout imSlide,
      @NonNull ImageView ivLoadingFailure, @NonNull Space placeHolder1,
      @NonNull Space placeHolder2, @NonNull Space placeHolder3, @NonNull Button reloadBtn,
      @NonNull ConstraintLayout sectionLoading, @NonNull ConstraintLayout sectionLoadingError,
      @NonNull TextView tvErrorText, @NonNull TextView tvLoadingDesc,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.imSlide = imSlide;
    this.ivLoadingFailure = ivLoadingFailure;
    this.placeHolder1 = placeHolder1;
    this.placeHolder2 = placeHolder2;
    this.placeHolder3 = placeHolder3;
    this.reloadBtn = reloadBtn;
    this.sectionLoading = sectionLoading;
    this.sectionLoadingError = sectionLoadingError;
    this.tvErrorText = tvErrorText;
    this.tvLoadingDesc = tvLoadingDesc;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LelePhoneCourseLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws NullPointerException with the message "parent" before inflating, since the inflated
    // views must be added to an existing container.
    Objects.requireNonNull(parent, "parent");
    // Attaches the layout's views to parent, and the parent itself, not a new root, is then bound.
    inflater.inflate(R.layout.lele_phone_course_loading, parent);
    // Lookups cover everything under parent, including children it had before this call; an
    // earlier child with a matching id is found ahead of the inflated one.
    return bind(parent);
  }

  @NonNull
  public static LelePhoneCourseLoadingBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one jumps to the error below.
    int id;
    // Checks run in the listed order, so only the first missing id is reported; later views are
    // never looked up after a failure.
    missingId: {
      id = R.id.im_slide;
      FrameLayout imSlide = rootView.findViewById(id);
      if (imSlide == null) {
        break missingId;
      }

      id = R.id.iv_loading_failure;
      ImageView ivLoadingFailure = rootView.findViewById(id);
      if (ivLoadingFailure == null) {
        break missingId;
      }

      id = R.id.place_holder1;
      Space placeHolder1 = rootView.findViewById(id);
      if (placeHolder1 == null) {
        break missingId;
      }

      id = R.id.place_holder2;
      Space placeHolder2 = rootView.findViewById(id);
      if (placeHolder2 == null) {
        break missingId;
      }

      id = R.id.place_holder3;
      Space placeHolder3 = rootView.findViewById(id);
      if (placeHolder3 == null) {
        break missingId;
      }

      id = R.id.reloadBtn;
      Button reloadBtn = rootView.findViewById(id);
      if (reloadBtn == null) {
        break missingId;
      }

      id = R.id.section_loading;
      ConstraintLayout sectionLoading = rootView.findViewById(id);
      if (sectionLoading == null) {
        break missingId;
      }

      id = R.id.section_loading_error;
      ConstraintLayout sectionLoadingError = rootView.findViewById(id);
      if (sectionLoadingError == null) {
        break missingId;
      }

      id = R.id.tv_error_text;
      TextView tvErrorText = rootView.findViewById(id);
      if (tvErrorText == null) {
        break missingId;
      }

      id = R.id.tv_loading_desc;
      TextView tvLoadingDesc = rootView.findViewById(id);
      if (tvLoadingDesc == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      // Works with any root View type because no cast is made, unlike the bindings with
      // FrameLayout or LinearLayout roots.
      return new LelePhoneCourseLoadingBinding(rootView, imSlide, ivLoadingFailure, placeHolder1,
          placeHolder2, placeHolder3, reloadBtn, sectionLoading, sectionLoadingError, tvErrorText,
          tvLoadingDesc, tvProgress);
    }
    // For example, a missing reloadBtn produces a message ending in id/reloadBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
