/*
 * Wraps the system message layer layout: a ConstraintLayout root with four required children. The
 * children are a BottomHintView, two FrameLayouts and a PhonePatView, each found by ID. bind looks
 * them up in a fixed order and stops at the first one missing, then throws with that ID's resource
 * name. A binding is created only when all four are present.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.newclassroom.navigation.view.BottomHintView;
import com.garrora.online_new_phone.smallclassroom.submodules.submodule.pat.PhonePatView;

public final class OnlineXolscPhoneSmallClassSystemMessageLayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by ID bottomHint, the first ID bind checks.
   */
  @NonNull
  public final BottomHintView bottomHint;

  /**
   * Found by ID class_bell_view, checked second.
   */
  @NonNull
  public final FrameLayout classBellView;

  /**
   * Found by ID fl_seat_toast, checked third.
   */
  @NonNull
  public final FrameLayout flSeatToast;

  /**
   * Found by ID message_layer_pat_view, checked last.
   */
  @NonNull
  public final PhonePatView messageLayerPatView;

  private OnlineXolscPhoneSmallClassSystemMessageLayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomHintView bottomHint, @NonNull FrameLayout classBellView,
      @NonNull FrameLayout flSeatToast, @NonNull PhonePatView messageLayerPatView) {
    this.rootView = rootView;
    this.bottomHint = bottomHint;
    this.classBellView = classBellView;
    this.flSeatToast = flSeatToast;
    this.messageLayerPatView = messageLayerPatView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassSystemMessageLayerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassSystemMessageLayerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and attachToParent true requires it to be non-null.
    View root = inflater.inflate(R.layout.online_xolsc_phone_small_class_system_message_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassSystemMessageLayerBinding bind(@NonNull View rootView) {
    // Looks up each required child view and reports the first missing ID.
    int id;
    // Lookups run in order and each failure breaks out at once, so only the first missing view is
    // reported. For example, if both class_bell_view and fl_seat_toast are absent, the message
    // names class_bell_view and fl_seat_toast is never searched.
    missingId: {
      id = R.id.bottomHint;
      BottomHintView bottomHint = rootView.findViewById(id);
      if (bottomHint == null) {
        break missingId;
      }

      // id is reassigned before each lookup so that a break always leaves it pointing at the view
      // that just failed.
      id = R.id.class_bell_view;
      FrameLayout classBellView = rootView.findViewById(id);
      if (classBellView == null) {
        break missingId;
      }

      id = R.id.fl_seat_toast;
      FrameLayout flSeatToast = rootView.findViewById(id);
      if (flSeatToast == null) {
        break missingId;
      }

      id = R.id.message_layer_pat_view;
      PhonePatView messageLayerPatView = rootView.findViewById(id);
      if (messageLayerPatView == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed. The cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new OnlineXolscPhoneSmallClassSystemMessageLayerBinding((ConstraintLayout) rootView,
          bottomHint, classBellView, flSeatToast, messageLayerPatView);
    }
    // getResourceName turns the integer ID into its package-qualified resource name, which makes
    // the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
