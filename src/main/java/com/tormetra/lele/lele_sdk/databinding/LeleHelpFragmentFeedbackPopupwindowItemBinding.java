/*
 * Binds one feedback popup option row: a linear root containing a single button exposed as
 * buttonOptionItem. inflate inflates detached, optionally attaches, then calls bind. bind fails
 * with the button's resource name when the button is absent.
 */
package com.tormetra.lele.lele_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.lele_sdk.R;

public final class LeleHelpFragmentFeedbackPopupwindowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonOptionItem;

  private LeleHelpFragmentFeedbackPopupwindowItemBinding(@NonNull LinearLayout rootView,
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
  public static LeleHelpFragmentFeedbackPopupwindowItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleHelpFragmentFeedbackPopupwindowItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it shape layout params without the inflater
    // returning the parent in place of the row's root. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.lele_help_fragment_feedback_popupwindow_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleHelpFragmentFeedbackPopupwindowItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById also checks the root itself, so the ID may sit on the root or on a
      // descendant.
      id = R.id.button_option_item;
      Button buttonOptionItem = rootView.findViewById(id);
      if (buttonOptionItem == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException, after the
      // button lookup has already succeeded.
      return new LeleHelpFragmentFeedbackPopupwindowItemBinding((LinearLayout) rootView,
          buttonOptionItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
