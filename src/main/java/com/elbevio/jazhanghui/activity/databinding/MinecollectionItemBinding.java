/*
 * Binds the minecollection_item layout, whose root is a LinearLayout, to typed fields for its
 * children. inflate builds the tree and passes it to bind. bind looks up six children by id, stops
 * with an exception naming the first one it cannot find, and otherwise wraps the root and those
 * children in a new binding. The root is stored twice, as rootView and as rlFeedLayout.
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
import com.elbevio.jazhanghui.activity.widget.RoundImageView;

public final class MinecollectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView collectionSelect;

  @NonNull
  public final RoundImageView ivFeedImg;

  @NonNull
  public final LinearLayout llFeedLayout;

  /**
   * This field is not looked up by id: bind sets it to the root view itself, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final LinearLayout rlFeedLayout;

  @NonNull
  public final TextView tvFeedSource;

  @NonNull
  public final TextView tvFeedTitle;

  @NonNull
  public final View vDivThin;

  private MinecollectionItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView collectionSelect, @NonNull RoundImageView ivFeedImg,
      @NonNull LinearLayout llFeedLayout, @NonNull LinearLayout rlFeedLayout,
      @NonNull TextView tvFeedSource, @NonNull TextView tvFeedTitle, @NonNull View vDivThin) {
    this.rootView = rootView;
    this.collectionSelect = collectionSelect;
    this.ivFeedImg = ivFeedImg;
    this.llFeedLayout = llFeedLayout;
    this.rlFeedLayout = rlFeedLayout;
    this.tvFeedSource = tvFeedSource;
    this.tvFeedTitle = tvFeedTitle;
    this.vDivThin = vDivThin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MinecollectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MinecollectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.minecollection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinecollectionItemBinding bind(@NonNull View rootView) {
    // id holds the current lookup so a missing view can be named in the exception.
    int id;
    // Children are checked in the order written, and the first null jumps past the constructor
    // call to the throw with id unchanged.
    missingId: {
      id = R.id.collectionSelect;
      ImageView collectionSelect = ViewBindings.findChildViewById(rootView, id);
      if (collectionSelect == null) {
        break missingId;
      }

      id = R.id.iv_feed_img;
      RoundImageView ivFeedImg = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedImg == null) {
        break missingId;
      }

      id = R.id.ll_feed_layout;
      LinearLayout llFeedLayout = ViewBindings.findChildViewById(rootView, id);
      if (llFeedLayout == null) {
        break missingId;
      }

      // This step reuses the root instead of searching, so it cannot fail and leaves id untouched.
      // The cast still requires the root to be a LinearLayout.
      LinearLayout rlFeedLayout = (LinearLayout) rootView;

      id = R.id.tv_feed_source;
      TextView tvFeedSource = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedSource == null) {
        break missingId;
      }

      id = R.id.tv_feed_title;
      TextView tvFeedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedTitle == null) {
        break missingId;
      }

      id = R.id.v_div_thin;
      View vDivThin = ViewBindings.findChildViewById(rootView, id);
      if (vDivThin == null) {
        break missingId;
      }

      return new MinecollectionItemBinding((LinearLayout) rootView, collectionSelect, ivFeedImg,
          llFeedLayout, rlFeedLayout, tvFeedSource, tvFeedTitle, vDivThin);
    }
    // getResourceName turns the int id into a full name of the form package:id/entry. For example,
    // if v_div_thin were the only missing child, the message would end in id/v_div_thin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
