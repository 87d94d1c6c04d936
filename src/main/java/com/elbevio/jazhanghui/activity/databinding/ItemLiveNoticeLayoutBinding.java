/*
 * Gives typed access to the item_live_notice_layout tree, a ConstraintLayout root holding a
 * RecyclerView and a date TextView. Both inflate overloads build the tree and pass its root to
 * bind. bind looks up both children, throws on the first one absent, and otherwise wraps them in a
 * holder whose fields never change.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ItemLiveNoticeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvItemNotice;

  @NonNull
  public final TextView tvNoticeDate;

  private ItemLiveNoticeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvItemNotice, @NonNull TextView tvNoticeDate) {
    this.rootView = rootView;
    this.rvItemNotice = rvItemNotice;
    this.tvNoticeDate = tvNoticeDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so a given parent only supplies layout params for
    // the root; attaching, when asked for, is the separate addView below.
    View root = inflater.inflate(R.layout.item_live_notice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveNoticeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID that was not found,
    // so the exception below names the first missing child in lookup order.
    missingId: {
      id = R.id.rvItemNotice;
      RecyclerView rvItemNotice = ViewBindings.findChildViewById(rootView, id);
      if (rvItemNotice == null) {
        break missingId;
      }

      id = R.id.tvNoticeDate;
      TextView tvNoticeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeDate == null) {
        break missingId;
      }

      return new ItemLiveNoticeLayoutBinding((ConstraintLayout) rootView, rvItemNotice,
          tvNoticeDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
