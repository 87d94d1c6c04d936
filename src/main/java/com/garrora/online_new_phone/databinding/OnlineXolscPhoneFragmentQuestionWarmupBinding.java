/*
 * Inflates the warm-up question layout and binds its root ConstraintLayout with an ImageView and
 * two paper views of different types, MultiPaperPhoneView and SinglePaperPhoneView. Both inflate
 * overloads finish in bind, which finds the three children by id in a fixed order. A missing child
 * aborts with a NullPointerException naming its resource, and the root is cast to ConstraintLayout
 * only once all three are found.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.newclassroom.interact.warmup.view.subview.MultiPaperPhoneView;
import com.garrora.online_new_phone.newclassroom.interact.warmup.view.subview.SinglePaperPhoneView;

public final class OnlineXolscPhoneFragmentQuestionWarmupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final MultiPaperPhoneView multiView;

  @NonNull
  public final SinglePaperPhoneView singleView;

  private OnlineXolscPhoneFragmentQuestionWarmupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView img, @NonNull MultiPaperPhoneView multiView,
      @NonNull SinglePaperPhoneView singleView) {
    this.rootView = rootView;
    this.img = img;
    this.multiView = multiView;
    this.singleView = singleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneFragmentQuestionWarmupBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneFragmentQuestionWarmupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; addView attaches on request and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.online_xolsc_phone_fragment_question_warmup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneFragmentQuestionWarmupBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by resource name.
    int id;
    // id always holds the last lookup tried, so a missing multi_view leaves id at R.id.multi_view,
    // and single_view is never searched.
    missingId: {
      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.multi_view;
      MultiPaperPhoneView multiView = rootView.findViewById(id);
      if (multiView == null) {
        break missingId;
      }

      id = R.id.single_view;
      SinglePaperPhoneView singleView = rootView.findViewById(id);
      if (singleView == null) {
        break missingId;
      }

      // The root cast happens only after all three lookups succeed, so a missing child is reported
      // before any ClassCastException can arise.
      return new OnlineXolscPhoneFragmentQuestionWarmupBinding((ConstraintLayout) rootView, img,
          multiView, singleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
