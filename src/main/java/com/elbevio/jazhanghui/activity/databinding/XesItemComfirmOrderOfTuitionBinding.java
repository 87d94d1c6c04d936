/*
 * Binds the xes_item_comfirm_order_of_tuition layout, a RelativeLayout root with two required
 * TextViews, to final public fields. Both inflate overloads inflate the layout and hand the result
 * to bind, which builds the binding only when both views are found and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class XesItemComfirmOrderOfTuitionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTuitionName;

  @NonNull
  public final TextView tvTuitionPrice;

  private XesItemComfirmOrderOfTuitionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvTuitionName, @NonNull TextView tvTuitionPrice) {
    this.rootView = rootView;
    this.tvTuitionName = tvTuitionName;
    this.tvTuitionPrice = tvTuitionPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XesItemComfirmOrderOfTuitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XesItemComfirmOrderOfTuitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching supplies LayoutParams but still returns this
    // layout's root instead of the parent.
    View root = inflater.inflate(R.layout.xes_item_comfirm_order_of_tuition, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XesItemComfirmOrderOfTuitionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checked first, so if both TextViews are missing the error names tv_tuition_name and
      // tv_tuition_price is never looked up.
      id = R.id.tv_tuition_name;
      TextView tvTuitionName = ViewBindings.findChildViewById(rootView, id);
      if (tvTuitionName == null) {
        break missingId;
      }

      id = R.id.tv_tuition_price;
      TextView tvTuitionPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTuitionPrice == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; any other root class throws ClassCastException even
      // after both children were found.
      return new XesItemComfirmOrderOfTuitionBinding((RelativeLayout) rootView, tvTuitionName,
          tvTuitionPrice);
    }
    // id still holds the value set just before the failing lookup, which is what makes the message
    // point at the right view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
