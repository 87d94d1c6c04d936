/*
 * Gives typed access to the encourage layer layout, whose root is a FrameLayout exposed both as
 * rootView and as encourageFragment. Its only looked-up child is a ViewStub. The inflate overloads
 * inflate the layout and delegate to bind, which checks that the stub is present before building
 * the instance.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;

public final class OnlineXolscPhoneSmallClassEncourageLayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout encourageFragment;

  @NonNull
  public final ViewStub viewstubEncourageMsgBox;

  private OnlineXolscPhoneSmallClassEncourageLayerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout encourageFragment, @NonNull ViewStub viewstubEncourageMsgBox) {
    this.rootView = rootView;
    this.encourageFragment = encourageFragment;
    this.viewstubEncourageMsgBox = viewstubEncourageMsgBox;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassEncourageLayerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassEncourageLayerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, then added by hand only when attachToParent is true; that
    // case needs a non-null parent.
    View root = inflater.inflate(R.layout.online_xolsc_phone_small_class_encourage_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassEncourageLayerBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // The root itself, cast rather than looked up. A root that is not a FrameLayout throws
      // ClassCastException before the stub lookup.
      FrameLayout encourageFragment = (FrameLayout) rootView;

      id = R.id.viewstub_encourage_msg_box;
      // The stub must still be in the tree when bind runs; if findViewById cannot find it, bind
      // throws.
      ViewStub viewstubEncourageMsgBox = rootView.findViewById(id);
      if (viewstubEncourageMsgBox == null) {
        break missingId;
      }

      return new OnlineXolscPhoneSmallClassEncourageLayerBinding((FrameLayout) rootView,
          encourageFragment, viewstubEncourageMsgBox);
    }
    // Only reached when the stub lookup broke out, so the message names
    // viewstub_encourage_msg_box.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
