/*
 * Binds the common_ktx_no_data_layout layout, whose views are inflated straight into a
 * caller-supplied parent rather than kept under a root of their own. inflate requires that parent,
 * inflates into it and binds the parent itself, so getRoot returns the parent and the views are
 * searched among its descendants. bind looks up clickText, errorIv and errorText in that order and
 * throws, naming the first one absent.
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

public final class CommonKtxNoDataLayoutBinding implements ViewBinding {
  /**
   * Whatever view bind received, stored without a cast. Through inflate this is the parent, not a
   * view created by the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView clickText;

  @NonNull
  public final ImageView errorIv;

  @NonNull
  public final TextView errorText;

  private CommonKtxNoDataLayoutBinding(@NonNull View rootView, @NonNull TextView clickText,
      @NonNull ImageView errorIv, @NonNull TextView errorText) {
    this.rootView = rootView;
    this.clickText = clickText;
    this.errorIv = errorIv;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No overload without a parent exists: the layout's views need a container to be inflated into.
   */
  @NonNull
  public static CommonKtxNoDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check so a null parent fails with the message parent rather than inside the
    // inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent. Its return value is not
    // kept, because the binding is built on parent.
    inflater.inflate(R.layout.common_ktx_no_data_layout, parent);
    // Binding parent means the lookups also search any other children parent already had. A
    // matching ID among them could be found instead.
    return bind(parent);
  }

  @NonNull
  public static CommonKtxNoDataLayoutBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // Checked first, so if several views are missing the exception names clickText.
      id = R.id.clickText;
      TextView clickText = ViewBindings.findChildViewById(rootView, id);
      if (clickText == null) {
        break missingId;
      }

      id = R.id.errorIv;
      ImageView errorIv = ViewBindings.findChildViewById(rootView, id);
      if (errorIv == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      return new CommonKtxNoDataLayoutBinding(rootView, clickText, errorIv, errorText);
    }
    // id holds the ID of the first failed lookup and is converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
