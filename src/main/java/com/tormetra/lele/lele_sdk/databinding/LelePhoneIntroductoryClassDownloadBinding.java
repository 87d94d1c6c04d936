/*
 * Binds a download/loading layout whose views are inflated straight into a caller-supplied parent.
 * inflate adds the layout's children to parent and then calls bind on parent itself, so the
 * binding's root is that parent rather than a new view. bind resolves eleven views by id in
 * declaration order and stops at the first absent one, raising a NullPointerException with its
 * resource name. The root is typed as a plain View, so bind needs no cast. It accepts any view
 * whose subtree holds all eleven ids.
 */
package com.tormetra.lele.lele_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.lele_sdk.R;
import com.tormetra.lele.lib_base.business.view.TALLottieAnimationView;

public final class LelePhoneIntroductoryClassDownloadBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view bind received, not a view created from
   * this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TALLottieAnimationView imSlide;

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
   * Private, so instances only come from bind after all eleven lookups succeed.
   */
  private LelePhoneIntroductoryClassDownloadBinding(@NonNull View rootView,
      @NonNull TALLottieAnimationView imSlide, @NonNull ImageView ivLoadingFailure,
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

  /**
   * A parent is required here: the layout's views are always attached to it, and the parent
   * becomes the binding's root. That is why there is no detached or one-argument overload.
   */
  @NonNull
  public static LelePhoneIntroductoryClassDownloadBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The annotation does not stop a null at runtime. This check fails fast with the name "parent"
    // before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null root, so the layout's views become children
    // of parent. Its return value is not needed because bind works on parent.
    inflater.inflate(R.layout.lele_phone_introductory_class_download, parent);
    // Searching from parent covers the newly added children together with any views parent already
    // held.
    return bind(parent);
  }

  @NonNull
  public static LelePhoneIntroductoryClassDownloadBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.im_slide;
      TALLottieAnimationView imSlide = rootView.findViewById(id);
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

      // Unlike the other ids, this one is camel-case, so it must stay in step with the layout's
      // reloadBtn id.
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

      return new LelePhoneIntroductoryClassDownloadBinding(rootView, imSlide, ivLoadingFailure,
          placeHolder1, placeHolder2, placeHolder3, reloadBtn, sectionLoading, sectionLoadingError,
          tvErrorText, tvLoadingDesc, tvProgress);
    }
    // getResourceName returns the full package:type/entry name, so the message identifies exactly
    // which of the eleven ids was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
