/*
 * Binds item_service_dynamic_14, a ConstraintLayout item with a tag image and name, content and
 * time text views, a RelativeLayout layoutItemDynamicBottom and the tvItemDynamicBtn text view.
 * inflate builds the tree and hands it to bind. bind resolves six children by id in order and
 * reuses the root itself as rlServiceDynamicRoot, so getRoot and that field are one object. When a
 * child is missing, bind stops at it and throws a NullPointerException carrying that id's resource
 * name.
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

public final class ItemServiceDynamic14Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDynamicTagImg;

  @NonNull
  public final TextView ivDynamicTagName;

  @NonNull
  public final RelativeLayout layoutItemDynamicBottom;

  @NonNull
  public final ConstraintLayout rlServiceDynamicRoot;

  @NonNull
  public final TextView tvDynamicContent;

  @NonNull
  public final TextView tvDynamicTime;

  @NonNull
  public final TextView tvItemDynamicBtn;

  private ItemServiceDynamic14Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDynamicTagImg, @NonNull TextView ivDynamicTagName,
      @NonNull RelativeLayout layoutItemDynamicBottom, @NonNull ConstraintLayout rlServiceDynamicRoot,
      @NonNull TextView tvDynamicContent, @NonNull TextView tvDynamicTime,
      @NonNull TextView tvItemDynamicBtn) {
    this.rootView = rootView;
    this.ivDynamicTagImg = ivDynamicTagImg;
    this.ivDynamicTagName = ivDynamicTagName;
    this.layoutItemDynamicBottom = layoutItemDynamicBottom;
    this.rlServiceDynamicRoot = rlServiceDynamicRoot;
    this.tvDynamicContent = tvDynamicContent;
    this.tvDynamicTime = tvDynamicTime;
    this.tvItemDynamicBtn = tvItemDynamicBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceDynamic14Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while telling the inflater not to attach gives the root layout params based on
   * the parent. The manual addView then attaches it only on request, which needs a non-null
   * parent.
   */
  @NonNull
  public static ItemServiceDynamic14Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_service_dynamic_14, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceDynamic14Binding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.iv_dynamic_tag_img;
      ImageView ivDynamicTagImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicTagImg == null) {
        break missingId;
      }

      id = R.id.iv_dynamic_tag_name;
      TextView ivDynamicTagName = ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicTagName == null) {
        break missingId;
      }

      // This is the only RelativeLayout lookup, so a view with this id of another type fails with
      // ClassCastException here instead of the missing-view message.
      id = R.id.layout_item_dynamic_bottom;
      RelativeLayout layoutItemDynamicBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemDynamicBottom == null) {
        break missingId;
      }

      // The root doubles as rlServiceDynamicRoot. No search happens, so this step leaves id at
      // layout_item_dynamic_bottom and cannot trigger the break.
      ConstraintLayout rlServiceDynamicRoot = (ConstraintLayout) rootView;

      id = R.id.tv_dynamic_content;
      TextView tvDynamicContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicContent == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_time;
      TextView tvDynamicTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicTime == null) {
        break missingId;
      }

      // This child is checked last, so when every other child is present, a missing
      // tv_item_dynamic_btn is the id reported.
      id = R.id.tv_item_dynamic_btn;
      TextView tvItemDynamicBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDynamicBtn == null) {
        break missingId;
      }

      return new ItemServiceDynamic14Binding((ConstraintLayout) rootView, ivDynamicTagImg,
          ivDynamicTagName, layoutItemDynamicBottom, rlServiceDynamicRoot, tvDynamicContent,
          tvDynamicTime, tvItemDynamicBtn);
    }
    // This line is reached only through a break, so id always holds the id of the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
