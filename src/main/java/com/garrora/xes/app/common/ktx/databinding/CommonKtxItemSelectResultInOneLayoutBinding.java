/*
 * Wraps the result row layout in a holder that exposes its single name text view. inflate builds
 * the layout from its resource and hands the root to bind. bind finds the name child and returns
 * the holder, or throws a NullPointerException naming the missing id.
 */
package com.garrora.xes.app.common.ktx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.R;

public final class CommonKtxItemSelectResultInOneLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView name;

  private CommonKtxItemSelectResultInOneLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonKtxItemSelectResultInOneLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonKtxItemSelectResultInOneLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; any attaching happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.common_ktx_item_select_result_in_one_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonKtxItemSelectResultInOneLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only the root's children are searched, so a name id set on the root itself would not be
      // matched.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; any other root type fails here with
      // ClassCastException.
      return new CommonKtxItemSelectResultInOneLayoutBinding((LinearLayoutCompat) rootView, name);
    }
    // getResourceName turns the int id back into a package-qualified name of the form
    // package:id/name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
