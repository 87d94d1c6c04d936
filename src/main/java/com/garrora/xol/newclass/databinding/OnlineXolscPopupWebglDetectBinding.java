/*
 * Binds a popup layout whose root is a LinearLayout and gives typed access to its two ImageViews
 * and one TextView. Callers either inflate the layout through one of the inflate overloads, which
 * both end in bind, or pass an already inflated root straight to bind. bind finds every child by
 * id before it builds the holder, whose fields never change afterwards, and it throws if any child
 * is absent.
 */
package com.garrora.xol.newclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.R;

public final class OnlineXolscPopupWebglDetectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imagWebgl;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvWebglTitle;

  private OnlineXolscPopupWebglDetectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imagWebgl, @NonNull ImageView imgClose, @NonNull TextView tvWebglTitle) {
    this.rootView = rootView;
    this.imagWebgl = imagWebgl;
    this.imgClose = imgClose;
    this.tvWebglTitle = tvWebglTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPopupWebglDetectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPopupWebglDetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that the inflated root itself comes back, while the parent
    // still supplies layout parameters. Attaching happens separately in the next step, and a true
    // attachToParent with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.online_xolsc_popup_webgl_detect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPopupWebglDetectBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id still held in "id".
    int id;
    missingId: {
      id = R.id.imag_webgl;
      ImageView imagWebgl = rootView.findViewById(id);
      if (imagWebgl == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tv_webgl_title;
      TextView tvWebglTitle = rootView.findViewById(id);
      if (tvWebglTitle == null) {
        break missingId;
      }

      return new OnlineXolscPopupWebglDetectBinding((LinearLayout) rootView, imagWebgl, imgClose,
          tvWebglTitle);
    }
    // Only a break reaches this line. getResourceName turns the failing id into its full
    // package:id/entry name for the message. Ids are checked in field order, so only the first
    // missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
