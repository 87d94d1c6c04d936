/*
 * Binds the views of the item_class_entrance layout, a LinearLayout root with an image and a text,
 * to typed fields. Both inflate overloads inflate the layout and pass the root to bind. bind looks
 * up each required child by id and throws if one is absent, so a constructed instance never holds
 * a null view.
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

public final class ItemClassEntranceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClassEntranceImg;

  /**
   * Same object as rootView: bind casts the root itself instead of searching for a child.
   */
  @NonNull
  public final LinearLayout llClassEntranceLayout;

  @NonNull
  public final TextView tvClassEntranceText;

  private ItemClassEntranceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClassEntranceImg, @NonNull LinearLayout llClassEntranceLayout,
      @NonNull TextView tvClassEntranceText) {
    this.rootView = rootView;
    this.ivClassEntranceImg = ivClassEntranceImg;
    this.llClassEntranceLayout = llClassEntranceLayout;
    this.tvClassEntranceText = tvClassEntranceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only supplies layout params. addView below attaches
    // the view once, and a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.item_class_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassEntranceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id first, so a break reaches the throw with the failing id. For
    // example, a missing text view yields a message naming tv_class_entrance_text.
    missingId: {
      id = R.id.iv_class_entrance_img;
      ImageView ivClassEntranceImg = ViewBindings.findChildViewById(rootView, id);
      if (ivClassEntranceImg == null) {
        break missingId;
      }

      // The root is cast directly, so a root that is not a LinearLayout raises ClassCastException
      // rather than the missing-view error.
      LinearLayout llClassEntranceLayout = (LinearLayout) rootView;

      id = R.id.tv_class_entrance_text;
      TextView tvClassEntranceText = ViewBindings.findChildViewById(rootView, id);
      if (tvClassEntranceText == null) {
        break missingId;
      }

      return new ItemClassEntranceBinding((LinearLayout) rootView, ivClassEntranceImg,
          llClassEntranceLayout, tvClassEntranceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
