/*
 * Wraps the top-left toast layout: a RelativeLayout root holding a TextView. It looks up the same
 * tv_toast id as the bottom-center toast binding but inflates its own layout and expects a
 * RelativeLayout root. bind finds the text view and builds the binding, or throws if the view is
 * absent.
 */
package com.garrora.xol.newclass.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.online.R;

public final class OnlineXolscBusinessViewToastTopLeftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Non-null once constructed, because a failed lookup throws before the constructor runs.
   */
  @NonNull
  public final TextView tvToast;

  private OnlineXolscBusinessViewToastTopLeftBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvToast) {
    this.rootView = rootView;
    this.tvToast = tvToast;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscBusinessViewToastTopLeftBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessViewToastTopLeftBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching; a non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.online_xolsc_business_view_toast_top_left, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessViewToastTopLeftBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report the id that was not found.
    int id;
    missingId: {
      id = R.id.tv_toast;
      TextView tvToast = rootView.findViewById(id);
      if (tvToast == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a RelativeLayout, even when tv_toast was
      // found.
      return new OnlineXolscBusinessViewToastTopLeftBinding((RelativeLayout) rootView, tvToast);
    }
    // Resolves tv_toast to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
