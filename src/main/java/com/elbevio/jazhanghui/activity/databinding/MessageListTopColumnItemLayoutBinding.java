/*
 * Ties the message_list_top_column_item_layout resource to typed references for its root
 * ConstraintLayout and three required children. Either inflate overload builds the view tree and
 * hands it to bind, which finds each child by id and fails fast if one is absent. bind can also be
 * used alone on a tree that was inflated elsewhere. After construction the binding only holds
 * references and never searches the tree again.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.resource.widget.badgeview.QBadgeView;
import com.elbevio.jazhanghui.activity.R;

/**
 * Instances come only from bind through the private constructor, so every field is non-null once a
 * caller has the object.
 */
public final class MessageListTopColumnItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView messageListTopColumnItemIv;

  @NonNull
  public final QBadgeView messageListTopColumnItemQbadgeview;

  @NonNull
  public final TextView messageListTopColumnItemTv;

  private MessageListTopColumnItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView messageListTopColumnItemIv,
      @NonNull QBadgeView messageListTopColumnItemQbadgeview,
      @NonNull TextView messageListTopColumnItemTv) {
    this.rootView = rootView;
    this.messageListTopColumnItemIv = messageListTopColumnItemIv;
    this.messageListTopColumnItemQbadgeview = messageListTopColumnItemQbadgeview;
    this.messageListTopColumnItemTv = messageListTopColumnItemTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageListTopColumnItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageListTopColumnItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it, and attaching is
    // done separately below. As a result, attachToParent set to true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.message_list_top_column_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageListTopColumnItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the current lookup so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out with id still holding that view's id, so only the first
    // missing child in lookup order is reported. For example, if both the image and the text were
    // absent, the message would name message_list_top_column_item_iv.
    missingId: {
      id = R.id.message_list_top_column_item_iv;
      ImageView messageListTopColumnItemIv = ViewBindings.findChildViewById(rootView, id);
      if (messageListTopColumnItemIv == null) {
        break missingId;
      }

      id = R.id.message_list_top_column_item_qbadgeview;
      QBadgeView messageListTopColumnItemQbadgeview = ViewBindings.findChildViewById(rootView, id);
      if (messageListTopColumnItemQbadgeview == null) {
        break missingId;
      }

      id = R.id.message_list_top_column_item_tv;
      TextView messageListTopColumnItemTv = ViewBindings.findChildViewById(rootView, id);
      if (messageListTopColumnItemTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new MessageListTopColumnItemLayoutBinding((ConstraintLayout) rootView,
          messageListTopColumnItemIv, messageListTopColumnItemQbadgeview,
          messageListTopColumnItemTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
