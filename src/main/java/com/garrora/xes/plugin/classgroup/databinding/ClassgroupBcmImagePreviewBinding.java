/*
 * Binds the image preview layout, a LinearLayout root holding a bottom picker bar, a title bar
 * area, a select icon, three text views and a PreViewPager. The inflate overloads create the tree
 * and pass it to bind. bind looks up the seven children in field order and either returns a
 * binding holding them all or throws NullPointerException naming the first absent ID. The binding
 * only holds references and adds no behaviour to the views.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.views.imagepicker.ui.PreViewPager;

public final class ClassgroupBcmImagePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlPickerBottom;

  @NonNull
  public final RelativeLayout titleBarBack;

  @NonNull
  public final TextView tvOrignalImage;

  /**
   * Typed as ImageView, so the view with ID tv_select must be an ImageView or subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvSelect;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTitleName;

  /**
   * Typed as PreViewPager, so the layout's vp_container element must be that class or a subclass.
   */
  @NonNull
  public final PreViewPager vpContainer;

  /**
   * Receives the root and the seven children that bind has already checked for null.
   */
  private ClassgroupBcmImagePreviewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlPickerBottom, @NonNull RelativeLayout titleBarBack,
      @NonNull TextView tvOrignalImage, @NonNull ImageView tvSelect, @NonNull TextView tvSend,
      @NonNull TextView tvTitleName, @NonNull PreViewPager vpContainer) {
    this.rootView = rootView;
    this.rlPickerBottom = rlPickerBottom;
    this.titleBarBack = titleBarBack;
    this.tvOrignalImage = tvOrignalImage;
    this.tvSelect = tvSelect;
    this.tvSend = tvSend;
    this.tvTitleName = tvTitleName;
    this.vpContainer = vpContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root given to bind.
    return rootView;
  }

  @NonNull
  public static ClassgroupBcmImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params are applied during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupBcmImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the result is the layout root, which is what bind expects.
    View root = inflater.inflate(R.layout.classgroup_bcm_image_preview, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupBcmImagePreviewBinding bind(@NonNull View rootView) {
    // Look up each required child; break out on the first missing one.
    int id;
    // The first null lookup breaks out with id set to that lookup's ID. For example, a missing
    // tv_select leaves R.id.tv_select in id, even if later views are also missing.
    missingId: {
      id = R.id.rl_picker_bottom;
      RelativeLayout rlPickerBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlPickerBottom == null) {
        break missingId;
      }

      id = R.id.title_bar_back;
      RelativeLayout titleBarBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBarBack == null) {
        break missingId;
      }

      id = R.id.tv_orignal_image;
      TextView tvOrignalImage = ViewBindings.findChildViewById(rootView, id);
      if (tvOrignalImage == null) {
        break missingId;
      }

      id = R.id.tv_select;
      ImageView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.vp_container;
      PreViewPager vpContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpContainer == null) {
        break missingId;
      }

      // Throws ClassCastException here if the layout root is not a LinearLayout.
      return new ClassgroupBcmImagePreviewBinding((LinearLayout) rootView, rlPickerBottom,
          titleBarBack, tvOrignalImage, tvSelect, tvSend, tvTitleName, vpContainer);
    }
    // Reached only after a break; builds the message from the resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
