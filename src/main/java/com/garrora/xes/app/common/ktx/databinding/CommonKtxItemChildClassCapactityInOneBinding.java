/*
 * Binds R.layout.common_ktx_item_child_class_capactity_in_one, a ConstraintLayout whose three
 * TextViews bind finds under ids prefixed common_ktx_capatity_ and exposes as camelCase fields of
 * the same names. inflate hands the inflated root to bind, which returns the binding only when all
 * three views are present and otherwise throws NullPointerException naming the first absent id.
 */
package com.garrora.xes.app.common.ktx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.R;

public final class CommonKtxItemChildClassCapactityInOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a TextView, so the binding offers no checked-state methods for it.
   */
  @NonNull
  public final TextView commonKtxCapatityCheckBox;

  @NonNull
  public final TextView commonKtxCapatityDesc;

  @NonNull
  public final TextView commonKtxCapatityName;

  private CommonKtxItemChildClassCapactityInOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commonKtxCapatityCheckBox, @NonNull TextView commonKtxCapatityDesc,
      @NonNull TextView commonKtxCapatityName) {
    this.rootView = rootView;
    this.commonKtxCapatityCheckBox = commonKtxCapatityCheckBox;
    this.commonKtxCapatityDesc = commonKtxCapatityDesc;
    this.commonKtxCapatityName = commonKtxCapatityName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonKtxItemChildClassCapactityInOneBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonKtxItemChildClassCapactityInOneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root. Attaching is done by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.common_ktx_item_child_class_capactity_in_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonKtxItemChildClassCapactityInOneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The views are checked in the order checkBox, desc, name. If desc and name were both
      // missing, the exception would name common_ktx_capatity_desc.
      id = R.id.common_ktx_capatity_checkBox;
      TextView commonKtxCapatityCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (commonKtxCapatityCheckBox == null) {
        break missingId;
      }

      id = R.id.common_ktx_capatity_desc;
      TextView commonKtxCapatityDesc = ViewBindings.findChildViewById(rootView, id);
      if (commonKtxCapatityDesc == null) {
        break missingId;
      }

      id = R.id.common_ktx_capatity_name;
      TextView commonKtxCapatityName = ViewBindings.findChildViewById(rootView, id);
      if (commonKtxCapatityName == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the root is of another type.
      return new CommonKtxItemChildClassCapactityInOneBinding((ConstraintLayout) rootView,
          commonKtxCapatityCheckBox, commonKtxCapatityDesc, commonKtxCapatityName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
