/*
 * Binds the layout_user_center_mybase_view layout, a ConstraintLayout root that is also exposed as
 * clMyBaseView, with three ImageViews and a TextView. inflate creates and optionally attaches the
 * tree before calling bind. bind casts the root, then checks the four children in order and throws
 * a NullPointerException with the first missing id's resource name.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class LayoutUserCenterMybaseViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout clMyBaseView;

  @NonNull
  public final ImageView imgMyBaseBg;

  @NonNull
  public final ImageView imgMyBaseIcon;

  @NonNull
  public final ImageView imgMyBaseKeng;

  @NonNull
  public final TextView tvTips;

  private LayoutUserCenterMybaseViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMyBaseView, @NonNull ImageView imgMyBaseBg,
      @NonNull ImageView imgMyBaseIcon, @NonNull ImageView imgMyBaseKeng,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.clMyBaseView = clMyBaseView;
    this.imgMyBaseBg = imgMyBaseBg;
    this.imgMyBaseIcon = imgMyBaseIcon;
    this.imgMyBaseKeng = imgMyBaseKeng;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserCenterMybaseViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserCenterMybaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is returned to bind. Any
    // attaching happens in the next step.
    View root = inflater.inflate(R.layout.layout_user_center_mybase_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserCenterMybaseViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a ConstraintLayout throws
      // ClassCastException right away, even if children are also missing.
      ConstraintLayout clMyBaseView = (ConstraintLayout) rootView;

      // Lookup order is img_my_base_bg, img_my_base_icon, img_my_base_keng, tv_tips. With
      // img_my_base_icon and tv_tips both absent, the message names img_my_base_icon.
      id = R.id.img_my_base_bg;
      ImageView imgMyBaseBg = ViewBindings.findChildViewById(rootView, id);
      if (imgMyBaseBg == null) {
        break missingId;
      }

      id = R.id.img_my_base_icon;
      ImageView imgMyBaseIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgMyBaseIcon == null) {
        break missingId;
      }

      id = R.id.img_my_base_keng;
      ImageView imgMyBaseKeng = ViewBindings.findChildViewById(rootView, id);
      if (imgMyBaseKeng == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root appears twice here, once as rootView and once as clMyBaseView.
      return new LayoutUserCenterMybaseViewBinding((ConstraintLayout) rootView, clMyBaseView,
          imgMyBaseBg, imgMyBaseIcon, imgMyBaseKeng, tvTips);
    }
    // Turns the id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
