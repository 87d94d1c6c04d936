/*
 * Inflates a layout whose root must be a ConstraintLayout and binds 11 typed child views inside
 * it. Both inflate overloads go through the three-argument form, which always inflates detached,
 * adds the root to parent only on request, and then calls bind on that new root. bind checks each
 * id in a fixed order and throws a NullPointerException naming the first id it cannot find. Only
 * after every lookup succeeds does it cast the root and build the binding.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.online.ui.lottie.LottieParentView;

public final class OnlineXolscPhoneViewNewPointBinding implements ViewBinding {
  /**
   * Set from bind's cast of the view it was given; getRoot returns this inflated root, never the
   * parent.
   */
  private final ConstraintLayout rootView;

  public final View bg;

  public final View bg2;

  public final ConstraintLayout group1;

  public final ConstraintLayout group2;

  public final ImageView imgPoint2;

  public final LinearLayout llHead;

  /**
   * The layout element under lottie_point must be a LottieParentView or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  public final LottieParentView lottiePoint;

  public final TextView txt1;

  public final TextView txt2;

  public final TextView txt3;

  public final TextView txt4;

  private OnlineXolscPhoneViewNewPointBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull View bg2, @NonNull ConstraintLayout group1, @NonNull ConstraintLayout group2,
      @NonNull ImageView imgPoint2, @NonNull LinearLayout llHead,
      @NonNull LottieParentView lottiePoint, @NonNull TextView txt1, @NonNull TextView txt2,
      @NonNull TextView txt3, @NonNull TextView txt4) {
    this.rootView = rootView;
    this.bg = bg;
    this.bg2 = bg2;
    this.group1 = group1;
    this.group2 = group2;
    this.imgPoint2 = imgPoint2;
    this.llHead = llHead;
    this.lottiePoint = lottiePoint;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txt4 = txt4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneViewNewPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no parent-based layout params and
    // is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneViewNewPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent's type, while attachment is left to the next step.
    View root = inflater.inflate(R.layout.online_xolsc_phone_view_new_point, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root rather than parent, so lookups stay inside this layout even
    // after it has been added to parent.
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneViewNewPointBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bg;
      View bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bg2;
      View bg2 = rootView.findViewById(id);
      if (bg2 == null) {
        break missingId;
      }

      id = R.id.group1;
      ConstraintLayout group1 = rootView.findViewById(id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.group2;
      ConstraintLayout group2 = rootView.findViewById(id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.img_point2;
      ImageView imgPoint2 = rootView.findViewById(id);
      if (imgPoint2 == null) {
        break missingId;
      }

      id = R.id.ll_head;
      LinearLayout llHead = rootView.findViewById(id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.lottie_point;
      LottieParentView lottiePoint = rootView.findViewById(id);
      if (lottiePoint == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = rootView.findViewById(id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = rootView.findViewById(id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt3;
      TextView txt3 = rootView.findViewById(id);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.txt4;
      TextView txt4 = rootView.findViewById(id);
      if (txt4 == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; binding any other view type throws
      // ClassCastException here, after all 11 lookups have already passed.
      return new OnlineXolscPhoneViewNewPointBinding((ConstraintLayout) rootView, bg, bg2, group1,
          group2, imgPoint2, llHead, lottiePoint, txt1, txt2, txt3, txt4);
    }
    // Example: if txt1 through txt3 exist but txt4 is absent, id still holds R.id.txt4 and the
    // message ends with :id/txt4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
