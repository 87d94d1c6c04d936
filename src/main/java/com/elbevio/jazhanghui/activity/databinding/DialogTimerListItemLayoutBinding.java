/*
 * Binds the dialog_timer_list_item_layout layout: a ConstraintLayout root with one TextView and
 * one plain View child, each resolved by id once. inflate creates the view tree and defers to
 * bind. bind either returns a binding with both fields non-null or throws.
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

public final class DialogTimerListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTimerItem;

  @NonNull
  public final View vDivider;

  private DialogTimerListItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTimerItem, @NonNull View vDivider) {
    this.rootView = rootView;
    this.tvTimerItem = tvTimerItem;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimerListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimerListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false keeps the view
    // unattached until the addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_timer_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimerListItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in this order, and id is updated before each one so the failure path after the
      // block reports the first missing id.
      id = R.id.tv_timer_item;
      TextView tvTimerItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerItem == null) {
        break missingId;
      }

      id = R.id.v_divider;
      // vDivider is typed only as View, so any view class with this id satisfies the lookup.
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new DialogTimerListItemLayoutBinding((ConstraintLayout) rootView, tvTimerItem,
          vDivider);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
