/*
 * Binds the settingview layout: a RelativeLayout root with a description text, an image, a
 * ConstraintLayout container, a title text and a detail text. The inflate overloads build the tree
 * and pass its root to bind. bind looks the five children up in order and creates the binding only
 * if every one is found. Otherwise it throws, naming the first missing id.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

/**
 * The five child references and the root are final and set once, so a binding stays tied to the
 * views bind found.
 */
public final class SettingviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView settingDesc;

  @NonNull
  public final ImageView settingImage;

  /**
   * Typed as ConstraintLayout; if the view with setting_image_parent is another class, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout settingImageParent;

  @NonNull
  public final TextView settingTitle;

  @NonNull
  public final TextView tvGoDetail;

  /**
   * Private and called only from bind once every lookup succeeds, so no field is ever null.
   */
  private SettingviewBinding(@NonNull RelativeLayout rootView, @NonNull TextView settingDesc,
      @NonNull ImageView settingImage, @NonNull ConstraintLayout settingImageParent,
      @NonNull TextView settingTitle, @NonNull TextView tvGoDetail) {
    this.rootView = rootView;
    this.settingDesc = settingDesc;
    this.settingImage = settingImage;
    this.settingImageParent = settingImageParent;
    this.settingTitle = settingTitle;
    this.tvGoDetail = tvGoDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for LayoutParams without attaching; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.settingview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingviewBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      // Lookups run description, image, image container, title, then detail link; only the first
      // missing one in this order is reported.
      id = R.id.setting_desc;
      TextView settingDesc = ViewBindings.findChildViewById(rootView, id);
      if (settingDesc == null) {
        break missingId;
      }

      id = R.id.setting_image;
      ImageView settingImage = ViewBindings.findChildViewById(rootView, id);
      if (settingImage == null) {
        break missingId;
      }

      id = R.id.setting_image_parent;
      ConstraintLayout settingImageParent = ViewBindings.findChildViewById(rootView, id);
      if (settingImageParent == null) {
        break missingId;
      }

      id = R.id.setting_title;
      TextView settingTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingTitle == null) {
        break missingId;
      }

      id = R.id.tvGoDetail;
      TextView tvGoDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvGoDetail == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all five children are found; any other
      // root type throws ClassCastException.
      return new SettingviewBinding((RelativeLayout) rootView, settingDesc, settingImage,
          settingImageParent, settingTitle, tvGoDetail);
    }
    // For example, a missing tvGoDetail gives a message ending in id/tvGoDetail, as returned by
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
