/*
 * Gives typed access to the item_business_photo layout, a LinearLayout root holding one image view
 * found by id. inflate creates the view and passes it to bind, which builds the holder or throws
 * if the image is not there.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ItemBusinessPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemShowPhoto;

  @NonNull
  public final LinearLayout llPhotoContent;

  private ItemBusinessPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemShowPhoto, @NonNull LinearLayout llPhotoContent) {
    this.rootView = rootView;
    this.ivItemShowPhoto = ivItemShowPhoto;
    this.llPhotoContent = llPhotoContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusinessPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusinessPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, and any requested attach happens afterwards, so bind gets the item
    // root; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_business_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusinessPhotoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // Only iv_item_show_photo can trigger the exception, and id still holds it when the block is
    // left.
    missingId: {
      id = R.id.iv_item_show_photo;
      ImageView ivItemShowPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivItemShowPhoto == null) {
        break missingId;
      }

      // llPhotoContent is the root itself, taken by cast instead of by lookup. It can never be
      // missing, and it is the same object getRoot returns.
      LinearLayout llPhotoContent = (LinearLayout) rootView;

      return new ItemBusinessPhotoBinding((LinearLayout) rootView, ivItemShowPhoto, llPhotoContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
