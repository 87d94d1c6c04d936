/*
 * Binds the background image, name text and chosen-tag view of the
 * online_xolsc_phone_item_playback_catalog_type layout to typed fields, on a ConstraintLayout
 * root. The inflate methods build the tree and pass its root to bind. bind finds each child by id
 * and builds the binding only when all three exist; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;

public final class OnlineXolscPhoneItemPlaybackCatalogTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Because this field and the name text use AppCompat types, findViewById's result is cast to
   * them on assignment. A plain ImageView or TextView under these ids would throw
   * ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivCatalogTypeBg;

  @NonNull
  public final AppCompatTextView tvCatalogTypeName;

  @NonNull
  public final View viewChosenTag;

  private OnlineXolscPhoneItemPlaybackCatalogTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCatalogTypeBg, @NonNull AppCompatTextView tvCatalogTypeName,
      @NonNull View viewChosenTag) {
    this.rootView = rootView;
    this.ivCatalogTypeBg = ivCatalogTypeBg;
    this.tvCatalogTypeName = tvCatalogTypeName;
    this.viewChosenTag = viewChosenTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneItemPlaybackCatalogTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneItemPlaybackCatalogTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.online_xolsc_phone_item_playback_catalog_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneItemPlaybackCatalogTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If only view_chosen_tag is missing, the first two lookups succeed and id is left on
    // view_chosen_tag for the message.
    missingId: {
      id = R.id.iv_catalog_type_bg;
      AppCompatImageView ivCatalogTypeBg = rootView.findViewById(id);
      if (ivCatalogTypeBg == null) {
        break missingId;
      }

      id = R.id.tv_catalog_type_name;
      AppCompatTextView tvCatalogTypeName = rootView.findViewById(id);
      if (tvCatalogTypeName == null) {
        break missingId;
      }

      id = R.id.view_chosen_tag;
      View viewChosenTag = rootView.findViewById(id);
      if (viewChosenTag == null) {
        break missingId;
      }

      return new OnlineXolscPhoneItemPlaybackCatalogTypeBinding((ConstraintLayout) rootView,
          ivCatalogTypeBg, tvCatalogTypeName, viewChosenTag);
    }
    // The message carries the resource name rather than the raw int, so the missing view can be
    // found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
