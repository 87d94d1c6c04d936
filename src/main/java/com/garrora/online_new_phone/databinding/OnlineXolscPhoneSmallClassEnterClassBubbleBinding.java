/*
 * Binds the enter-class bubble layout, a ConstraintLayout root with four required children: an
 * inner content layout, a title image and two text views. The inflate overloads inflate the layout
 * and pass the root to bind. bind finds each child in a fixed order and throws, naming the first
 * id it cannot find; otherwise it returns an instance whose final fields never change.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;

public final class OnlineXolscPhoneSmallClassEnterClassBubbleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBubbleContentView;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView tvArriveTip;

  @NonNull
  public final TextView tvNames;

  private OnlineXolscPhoneSmallClassEnterClassBubbleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBubbleContentView, @NonNull ImageView ivTitle,
      @NonNull TextView tvArriveTip, @NonNull TextView tvNames) {
    this.rootView = rootView;
    this.clBubbleContentView = clBubbleContentView;
    this.ivTitle = ivTitle;
    this.tvArriveTip = tvArriveTip;
    this.tvNames = tvNames;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassEnterClassBubbleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassEnterClassBubbleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent used only for layout params. The root is added to the
    // parent only when attachToParent is true, before bind has checked the children.
    View root = inflater.inflate(R.layout.online_xolsc_phone_small_class_enter_class_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassEnterClassBubbleBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // id is set before each lookup so the failure message can name it; the lookups run in this
      // order and stop at the first miss.
      id = R.id.cl_bubble_content_view;
      ConstraintLayout clBubbleContentView = rootView.findViewById(id);
      if (clBubbleContentView == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tv_arrive_tip;
      TextView tvArriveTip = rootView.findViewById(id);
      if (tvArriveTip == null) {
        break missingId;
      }

      id = R.id.tv_names;
      TextView tvNames = rootView.findViewById(id);
      if (tvNames == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. It runs only after all four lookups
      // succeed, so a wrong root type with a missing child reports the missing child first.
      return new OnlineXolscPhoneSmallClassEnterClassBubbleBinding((ConstraintLayout) rootView,
          clBubbleContentView, ivTitle, tvArriveTip, tvNames);
    }
    // If both tv_arrive_tip and tv_names are absent, only tv_arrive_tip is reported, because the
    // block breaks at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
