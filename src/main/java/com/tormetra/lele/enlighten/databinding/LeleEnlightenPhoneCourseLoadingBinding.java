/*
 * Binds a loading screen layout to typed view fields. inflate places the layout's views directly
 * inside a caller-supplied parent, then bind looks up eleven required children by ID and hands
 * them to the private constructor. The parent itself becomes the root, so getRoot returns the
 * container passed in, not a view created by the layout. A missing child aborts the whole bind
 * with a NullPointerException naming the absent ID, so callers get either every field filled or no
 * object at all.
 */
package com.tormetra.lele.enlighten.databinding;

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

import com.tormetra.lele.enlighten.R;

import java.util.Objects;

public final class LeleEnlightenPhoneCourseLoadingBinding implements ViewBinding {
  /**
   * Holds the view the lookups ran against. When built through inflate this is the caller's
   * parent, which is why it is typed as a plain View rather than a layout class.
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

  /**
   * Only reachable from bind, which has already checked every argument for null, so none of the
   * fields can be null after construction.
   */
  private LeleEnlightenPhoneCourseLoadingBinding(@NonNull View rootView,
      @NonNull FrameLayout imSlide, @NonNull ImageView ivLoadingFailure,
      @NonNull Space placeHolder1, @NonNull Space placeHolder2, @NonNull Space placeHolder3,
      @NonNull Button reloadBtn, @NonNull ConstraintLayout sectionLoading,
      @NonNull ConstraintLayout sectionLoadingError, @NonNull TextView tvErrorText,
      @NonNull TextView tvLoadingDesc, @NonNull TextView tvProgress) {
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
  public static LeleEnlightenPhoneCourseLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here, before any inflation, with the message "parent". The parent is
    // required because it is what bind later receives as the root.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, so they are already its
    // children when bind runs.
    inflater.inflate(R.layout.lele_enlighten_phone_course_loading, parent);
    // Binding the parent rather than the inflated result means the lookups search all of parent's
    // descendants, including any views it held before this call.
    return bind(parent);
  }

  @NonNull
  public static LeleEnlightenPhoneCourseLoadingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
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

      return new LeleEnlightenPhoneCourseLoadingBinding(rootView, imSlide, ivLoadingFailure,
          placeHolder1, placeHolder2, placeHolder3, reloadBtn, sectionLoading, sectionLoadingError,
          tvErrorText, tvLoadingDesc, tvProgress);
    }
    // id still holds the ID of the first lookup that failed. For example, if place_holder2 is
    // absent, the three views found before it are dropped and getResourceName turns that ID into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
