/*
 * Binds one pay-history list item: a LinearLayout root holding a single required TextView. Both
 * inflate overloads end in bind, which can also be given an already inflated view. bind resolves
 * the TextView and throws if it is absent, so a binding that is returned never holds a null field.
 */
package com.garrora.xes.business.transf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.transf.R;

public final class TransfClassesPayHistoryItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout transfTransferPayHistoryLl;

  @NonNull
  public final TextView transfTransferPayHistoryTv;

  private TransfClassesPayHistoryItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout transfTransferPayHistoryLl,
      @NonNull TextView transfTransferPayHistoryTv) {
    this.rootView = rootView;
    this.transfTransferPayHistoryLl = transfTransferPayHistoryLl;
    this.transfTransferPayHistoryTv = transfTransferPayHistoryTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransfClassesPayHistoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransfClassesPayHistoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own view; when attachToParent is true
    // the root is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.transf_classes_pay_history_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransfClassesPayHistoryItemLayoutBinding bind(@NonNull View rootView) {
    // The root also serves as transfTransferPayHistoryLl, so a root that is not a LinearLayout
    // fails here with ClassCastException before any lookup.
    LinearLayout view = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.transf_transfer_pay_history_tv;
      TextView transfTransferPayHistoryTv = ViewBindings.findChildViewById(rootView, id);
      if (transfTransferPayHistoryTv == null) {
        break missingId;
      }

      return new TransfClassesPayHistoryItemLayoutBinding((LinearLayout) rootView,
          view, transfTransferPayHistoryTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
