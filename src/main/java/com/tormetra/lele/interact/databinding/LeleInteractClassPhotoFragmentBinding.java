/*
 * Binds the class-photo screen layout to typed view references. inflate loads the layout,
 * optionally adds it to a parent, and passes the root to bind. bind finds four required children
 * by id and stores them, with the root, in final fields. A missing child makes bind throw a
 * NullPointerException naming its id, so no partly filled holder is returned.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.interact.classphoto.component.view.PhotoDisplayView;
import com.tormetra.lele.interact.interact.classphoto.component.view.PhotoLottieView;
import com.tormetra.lele.interact.interact.classphoto.component.view.PhotoStartTipsView;
import com.tormetra.lele.interact.interact.classphoto.component.view.PhotoSubmitSuccessView;

public final class LeleInteractClassPhotoFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhotoDisplayView photoDisplayView;

  @NonNull
  public final PhotoLottieView startLottieView;

  @NonNull
  public final PhotoStartTipsView startTipsView;

  @NonNull
  public final PhotoSubmitSuccessView submitSuccessView;

  private LeleInteractClassPhotoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhotoDisplayView photoDisplayView, @NonNull PhotoLottieView startLottieView,
      @NonNull PhotoStartTipsView startTipsView,
      @NonNull PhotoSubmitSuccessView submitSuccessView) {
    this.rootView = rootView;
    this.photoDisplayView = photoDisplayView;
    this.startLottieView = startLottieView;
    this.startTipsView = startTipsView;
    this.submitSuccessView = submitSuccessView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleInteractClassPhotoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleInteractClassPhotoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets a non-null parent supply the root's layout params, while
    // attaching is left to the addView below; attachToParent true with a null parent therefore
    // fails at addView.
    View root = inflater.inflate(R.layout.lele_interact_class_photo_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleInteractClassPhotoFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before the lookup, so a null result breaks out with id naming the
    // missing view; only the first missing view in this order is reported.
    missingId: {
      id = R.id.photo_display_view;
      PhotoDisplayView photoDisplayView = rootView.findViewById(id);
      if (photoDisplayView == null) {
        break missingId;
      }

      id = R.id.start_lottie_view;
      PhotoLottieView startLottieView = rootView.findViewById(id);
      if (startLottieView == null) {
        break missingId;
      }

      id = R.id.start_tips_view;
      PhotoStartTipsView startTipsView = rootView.findViewById(id);
      if (startTipsView == null) {
        break missingId;
      }

      id = R.id.submit_success_view;
      PhotoSubmitSuccessView submitSuccessView = rootView.findViewById(id);
      if (submitSuccessView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LeleInteractClassPhotoFragmentBinding((ConstraintLayout) rootView,
          photoDisplayView, startLottieView, startTipsView, submitSuccessView);
    }
    // getResourceName yields the package:type/entry form, so the message names the view instead of
    // a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
