/*
 * Binds item_service_dynamic_0, a LinearLayout item with a tag image and name inside a label
 * container, plus content and time text views. inflate builds the tree and delegates to bind,
 * which resolves five children by id. bind takes rlServiceDynamicRoot straight from the root, so
 * that field and getRoot return the same LinearLayout. Any missing child ends bind with a
 * NullPointerException that names the first absent id in lookup order.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ItemServiceDynamic0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDynamicTagImg;

  @NonNull
  public final TextView ivDynamicTagName;

  @NonNull
  public final LinearLayout llDynamicTagLabel;

  @NonNull
  public final LinearLayout rlServiceDynamicRoot;

  @NonNull
  public final TextView tvDynamicContent;

  @NonNull
  public final TextView tvDynamicTime;

  /**
   * rootView and rlServiceDynamicRoot are given the same object by bind, so changes made through
   * one field are seen through the other.
   */
  private ItemServiceDynamic0Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDynamicTagImg, @NonNull TextView ivDynamicTagName,
      @NonNull LinearLayout llDynamicTagLabel, @NonNull LinearLayout rlServiceDynamicRoot,
      @NonNull TextView tvDynamicContent, @NonNull TextView tvDynamicTime) {
    this.rootView = rootView;
    this.ivDynamicTagImg = ivDynamicTagImg;
    this.ivDynamicTagName = ivDynamicTagName;
    this.llDynamicTagLabel = llDynamicTagLabel;
    this.rlServiceDynamicRoot = rlServiceDynamicRoot;
    this.tvDynamicContent = tvDynamicContent;
    this.tvDynamicTime = tvDynamicTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceDynamic0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceDynamic0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_service_dynamic_0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceDynamic0Binding bind(@NonNull View rootView) {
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

      id = R.id.ll_dynamic_tag_label;
      LinearLayout llDynamicTagLabel = ViewBindings.findChildViewById(rootView, id);
      if (llDynamicTagLabel == null) {
        break missingId;
      }

      // Taking the root needs no lookup and sets no id, so this step can never break out. id still
      // holds ll_dynamic_tag_label here but is overwritten before the next check.
      LinearLayout rlServiceDynamicRoot = (LinearLayout) rootView;

      // If tv_dynamic_content is missing while the three earlier children exist, the break leaves
      // id at tv_dynamic_content and the message names it.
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

      // Seven values go to the constructor. The root appears twice, once cast for rootView and
      // once as rlServiceDynamicRoot.
      return new ItemServiceDynamic0Binding((LinearLayout) rootView, ivDynamicTagImg,
          ivDynamicTagName, llDynamicTagLabel, rlServiceDynamicRoot, tvDynamicContent, tvDynamicTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
