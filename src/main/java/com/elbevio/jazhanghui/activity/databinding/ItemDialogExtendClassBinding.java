/*
 * Binds the item_dialog_extend_class layout: a LinearLayout root holding two TextViews and the
 * RelativeLayout tv_adapter_button_layout. inflate produces the views and hands the root to bind.
 * bind searches for the three children in a fixed order and either returns the filled binding or
 * throws with the first missing id.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ItemDialogExtendClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAdapterButton;

  /**
   * Looked up from the root by its own id, like the two text fields, not derived from them.
   */
  @NonNull
  public final RelativeLayout tvAdapterButtonLayout;

  @NonNull
  public final TextView tvAdapterSubtitleButton;

  private ItemDialogExtendClassBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAdapterButton, @NonNull RelativeLayout tvAdapterButtonLayout,
      @NonNull TextView tvAdapterSubtitleButton) {
    this.rootView = rootView;
    this.tvAdapterButton = tvAdapterButton;
    this.tvAdapterButtonLayout = tvAdapterButtonLayout;
    this.tvAdapterSubtitleButton = tvAdapterSubtitleButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogExtendClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogExtendClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dialog_extend_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is called after addView, so when it throws, the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemDialogExtendClassBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order decides the message: if both tv_adapter_button_layout and tv_adapter_subtitle_button
    // are absent, id still holds tv_adapter_button_layout when the block breaks, so only that one
    // is named.
    missingId: {
      id = R.id.tv_adapter_button;
      TextView tvAdapterButton = ViewBindings.findChildViewById(rootView, id);
      if (tvAdapterButton == null) {
        break missingId;
      }

      id = R.id.tv_adapter_button_layout;
      RelativeLayout tvAdapterButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvAdapterButtonLayout == null) {
        break missingId;
      }

      id = R.id.tv_adapter_subtitle_button;
      TextView tvAdapterSubtitleButton = ViewBindings.findChildViewById(rootView, id);
      if (tvAdapterSubtitleButton == null) {
        break missingId;
      }

      // This throws ClassCastException if the root is not a LinearLayout, and only after all three
      // children were found.
      return new ItemDialogExtendClassBinding((LinearLayout) rootView, tvAdapterButton,
          tvAdapterButtonLayout, tvAdapterSubtitleButton);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
