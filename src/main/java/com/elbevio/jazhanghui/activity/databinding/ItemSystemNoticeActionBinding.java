/*
 * Binds the item_system_notice_action layout, a ConstraintLayout root with one check text view.
 * inflate builds the tree and hands it to bind, which requires tv_system_notice_action_check and
 * otherwise throws with its resource name.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ItemSystemNoticeActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSystemNoticeActionCheck;

  private ItemSystemNoticeActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSystemNoticeActionCheck) {
    this.rootView = rootView;
    this.tvSystemNoticeActionCheck = tvSystemNoticeActionCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemNoticeActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemNoticeActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned either way; attachToParent true
    // needs a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.item_system_notice_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemNoticeActionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With a single lookup, a break here always leaves id at tv_system_notice_action_check.
    missingId: {
      id = R.id.tv_system_notice_action_check;
      TextView tvSystemNoticeActionCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemNoticeActionCheck == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a non-ConstraintLayout root throws
      // ClassCastException at this point.
      return new ItemSystemNoticeActionBinding((ConstraintLayout) rootView,
          tvSystemNoticeActionCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
