/*
 * Binds the single-option item layout of the feedback popup: a LinearLayout root holding one
 * Button. The inflate methods create the layout and pass its root to bind. bind finds
 * button_option_item by id or throws a NullPointerException with that id's resource name. Only
 * then does it call the private constructor, so buttonOptionItem is never null.
 */
package com.garrora.xol.newclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.R;

public final class OnlineXolscBusinessFragmentFeedbackPopupwindowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonOptionItem;

  private OnlineXolscBusinessFragmentFeedbackPopupwindowItemBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonOptionItem) {
    this.rootView = rootView;
    this.buttonOptionItem = buttonOptionItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscBusinessFragmentFeedbackPopupwindowItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and has no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessFragmentFeedbackPopupwindowItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, then adds the root itself; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.online_xolsc_business_fragment_feedback_popupwindow_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessFragmentFeedbackPopupwindowItemBinding bind(
      @NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.button_option_item;
      Button buttonOptionItem = rootView.findViewById(id);
      if (buttonOptionItem == null) {
        break missingId;
      }

      // The LinearLayout cast comes after the lookup, so a wrong root type throws
      // ClassCastException only when the button exists.
      return new OnlineXolscBusinessFragmentFeedbackPopupwindowItemBinding((LinearLayout) rootView,
          buttonOptionItem);
    }
    // id still holds button_option_item here, because that is the only lookup that can break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
