/*
 * Binds an icon and a text label that are inflated directly into a caller-supplied parent, which
 * then serves as the binding's root. bind finds the icon first, then the text. It throws a
 * NullPointerException naming the first id it cannot find, so both fields are non-null in any
 * binding it returns.
 */
package com.garrora.xol.newclass.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.interact.R;

import java.util.Objects;

public final class OnlineXolscViewFeedbackBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvText;

  private OnlineXolscViewFeedbackBinding(@NonNull View rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscViewFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with the message parent.
    Objects.requireNonNull(parent, "parent");
    // The views are attached to parent during inflation, which is why bind receives parent rather
    // than an inflated root.
    inflater.inflate(R.layout.online_xolsc_view_feedback, parent);
    return bind(parent);
  }

  @NonNull
  public static OnlineXolscViewFeedbackBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so a break leaves it pointing at the missing view.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      return new OnlineXolscViewFeedbackBinding(rootView, ivIcon, tvText);
    }
    // Maps the id to its resource name so the thrown message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
