/*
 * Binds the image directory layout, whose root is a LinearLayout, to ten required child views: two
 * RecyclerViews, picker containers, a title bar area and several text views. Both inflate
 * overloads end in bind. bind resolves the children in a fixed order and either constructs the
 * binding or throws NullPointerException naming the first ID it could not find. The private
 * constructor only stores references, so every field is set once and never reassigned.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupBcmImageDirectoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPicker;

  @NonNull
  public final RelativeLayout rlPickerBottom;

  /**
   * Looked up from rv_directory; rvPicker below comes from a different ID, so the two fields are
   * never the same RecyclerView.
   */
  @NonNull
  public final RecyclerView rvDirectory;

  @NonNull
  public final RecyclerView rvPicker;

  @NonNull
  public final RelativeLayout titleBarBack;

  /**
   * Field names follow the IDs bind looks up, such as tv_cancle for tvCancle and tv_orignal_image
   * for tvOrignalImage.
   */
  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvOrignalImage;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTitleName;

  /**
   * Takes the root plus the ten children in field order, after bind has already checked each one
   * for null.
   */
  private ClassgroupBcmImageDirectoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPicker, @NonNull RelativeLayout rlPickerBottom,
      @NonNull RecyclerView rvDirectory, @NonNull RecyclerView rvPicker,
      @NonNull RelativeLayout titleBarBack, @NonNull TextView tvCancle,
      @NonNull TextView tvOrignalImage, @NonNull TextView tvPreview, @NonNull TextView tvSend,
      @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.llPicker = llPicker;
    this.rlPickerBottom = rlPickerBottom;
    this.rvDirectory = rvDirectory;
    this.rvPicker = rvPicker;
    this.titleBarBack = titleBarBack;
    this.tvCancle = tvCancle;
    this.tvOrignalImage = tvOrignalImage;
    this.tvPreview = tvPreview;
    this.tvSend = tvSend;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast from its argument, which is the top of the inflated
    // tree.
    return rootView;
  }

  @NonNull
  public static ClassgroupBcmImageDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupBcmImageDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to generate layout params here; attaching is a separate
    // step controlled by attachToParent.
    View root = inflater.inflate(R.layout.classgroup_bcm_image_directory, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent fails here, since addView is called on
      // parent directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupBcmImageDirectoryBinding bind(@NonNull View rootView) {
    // Look up each required child; break out on the first missing one.
    int id;
    // Lookups run in field order, so when several children are absent only the earliest is
    // reported. For example, ll_picker is reported before rl_picker_bottom.
    missingId: {
      id = R.id.ll_picker;
      LinearLayout llPicker = ViewBindings.findChildViewById(rootView, id);
      if (llPicker == null) {
        break missingId;
      }

      id = R.id.rl_picker_bottom;
      RelativeLayout rlPickerBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlPickerBottom == null) {
        break missingId;
      }

      id = R.id.rv_directory;
      RecyclerView rvDirectory = ViewBindings.findChildViewById(rootView, id);
      if (rvDirectory == null) {
        break missingId;
      }

      id = R.id.rv_picker;
      RecyclerView rvPicker = ViewBindings.findChildViewById(rootView, id);
      if (rvPicker == null) {
        break missingId;
      }

      id = R.id.title_bar_back;
      RelativeLayout titleBarBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBarBack == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_orignal_image;
      TextView tvOrignalImage = ViewBindings.findChildViewById(rootView, id);
      if (tvOrignalImage == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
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

      // A root that is not a LinearLayout throws ClassCastException here, even if all ten children
      // were found.
      return new ClassgroupBcmImageDirectoryBinding((LinearLayout) rootView, llPicker,
          rlPickerBottom, rvDirectory, rvPicker, titleBarBack, tvCancle, tvOrignalImage, tvPreview,
          tvSend, tvTitleName);
    }
    // id still holds the ID whose lookup failed, because every assignment to id comes right before
    // its own null check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
