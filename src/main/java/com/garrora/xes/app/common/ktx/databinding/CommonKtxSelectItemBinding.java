/*
 * Binds the common_ktx_select_item layout, whose ImageView and TextView are inflated directly into
 * a parent the caller must supply. inflate attaches the layout to that parent and binds the parent
 * itself, so getRoot() is the caller's own container. bind finds ivRow and then tvTitle beneath
 * the root and throws with the resource name of the first one missing.
 */
package com.garrora.xes.app.common.ktx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.R;

public final class CommonKtxSelectItemBinding implements ViewBinding {
  /**
   * Holds the bound view as given, without a cast. After inflate it is the parent passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivRow;

  @NonNull
  public final TextView tvTitle;

  private CommonKtxSelectItemBinding(@NonNull View rootView, @NonNull ImageView ivRow,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivRow = ivRow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonKtxSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form attaches the layout's views to parent, so the return value is not
    // needed.
    inflater.inflate(R.layout.common_ktx_select_item, parent);
    // bind searches all of parent's descendants, so views parent held before this call are
    // searched as well.
    return bind(parent);
  }

  @NonNull
  public static CommonKtxSelectItemBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // Looked up before tvTitle, so if both are missing only ivRow is named in the exception.
      id = R.id.ivRow;
      ImageView ivRow = ViewBindings.findChildViewById(rootView, id);
      if (ivRow == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CommonKtxSelectItemBinding(rootView, ivRow, tvTitle);
    }
    // id still holds the ID of whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
