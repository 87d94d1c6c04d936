/*
 * Wraps the item_package_class_entrance layout, a LinearLayout root holding an image and a text
 * view, in a typed holder. Both inflate overloads end in bind. bind finds the two children by ID
 * and reuses the root as llClassEntranceLayout, either returning a full holder or throwing with
 * the first missing ID's name.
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

public final class ItemPackageClassEntranceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClassEntranceImg;

  @NonNull
  public final LinearLayout llClassEntranceLayout;

  @NonNull
  public final TextView tvClassEntranceText;

  private ItemPackageClassEntranceBinding(@NonNull LinearLayout rootView,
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
  public static ItemPackageClassEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPackageClassEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off so the layout root comes back, using parent's LayoutParams if
    // given. The addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_package_class_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPackageClassEntranceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // A break leaves id at the lookup that failed and jumps to the error path below. For example,
    // a missing tv_class_entrance_text is reported only after the image view and the root cast
    // have succeeded.
    missingId: {
      id = R.id.iv_class_entrance_img;
      ImageView ivClassEntranceImg = ViewBindings.findChildViewById(rootView, id);
      if (ivClassEntranceImg == null) {
        break missingId;
      }

      // The root is cast between the two lookups, so a non-LinearLayout root throws
      // ClassCastException once the image is found, before the text view is checked.
      LinearLayout llClassEntranceLayout = (LinearLayout) rootView;

      id = R.id.tv_class_entrance_text;
      TextView tvClassEntranceText = ViewBindings.findChildViewById(rootView, id);
      if (tvClassEntranceText == null) {
        break missingId;
      }

      return new ItemPackageClassEntranceBinding((LinearLayout) rootView, ivClassEntranceImg,
          llClassEntranceLayout, tvClassEntranceText);
    }
    // The integer ID is resolved to its resource name so the exception names the layout's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
