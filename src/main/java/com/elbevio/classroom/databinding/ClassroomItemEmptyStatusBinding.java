/*
 * Binds the classroom_item_empty_status layout, a RelativeLayout root holding an ImageView and two
 * TextViews, and also exposes the root itself as rlEmptyRoot. Both inflate overloads end in bind.
 * bind looks up the three children in order and reuses the root for rlEmptyRoot. A missing child
 * stops it with a NullPointerException naming that child.
 */
package com.elbevio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.classroom.R;

public final class ClassroomItemEmptyStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEmptyImg;

  /**
   * Refers to the same RelativeLayout as rootView, not to a child.
   */
  @NonNull
  public final RelativeLayout rlEmptyRoot;

  @NonNull
  public final TextView tvEmptyStatusBtn;

  @NonNull
  public final TextView tvEmptyStatusTitle;

  /**
   * Private; bind supplies every argument after all three lookups succeed.
   */
  private ClassroomItemEmptyStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivEmptyImg, @NonNull RelativeLayout rlEmptyRoot,
      @NonNull TextView tvEmptyStatusBtn, @NonNull TextView tvEmptyStatusTitle) {
    this.rootView = rootView;
    this.ivEmptyImg = ivEmptyImg;
    this.rlEmptyRoot = rlEmptyRoot;
    this.tvEmptyStatusBtn = tvEmptyStatusBtn;
    this.tvEmptyStatusTitle = tvEmptyStatusTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomItemEmptyStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassroomItemEmptyStatusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than the inflater, and only on request, so parent must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.classroom_item_empty_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomItemEmptyStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // The children are searched as ivEmptyImg, tvEmptyStatusBtn, tvEmptyStatusTitle; for example,
    // if only tvEmptyStatusBtn is missing, the message names R.id.tv_empty_status_btn and the
    // title is never looked up.
    missingId: {
      id = R.id.iv_empty_img;
      ImageView ivEmptyImg = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyImg == null) {
        break missingId;
      }

      // The root is not looked up, so id keeps R.id.iv_empty_img here; the only possible failure
      // is ClassCastException for a non-RelativeLayout root.
      RelativeLayout rlEmptyRoot = (RelativeLayout) rootView;

      id = R.id.tv_empty_status_btn;
      TextView tvEmptyStatusBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyStatusBtn == null) {
        break missingId;
      }

      id = R.id.tv_empty_status_title;
      TextView tvEmptyStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyStatusTitle == null) {
        break missingId;
      }

      return new ClassroomItemEmptyStatusBinding((RelativeLayout) rootView, ivEmptyImg, rlEmptyRoot,
          tvEmptyStatusBtn, tvEmptyStatusTitle);
    }
    // Reached only via a break, so id is the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
