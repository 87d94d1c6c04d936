/*
 * Gives typed access to the views of the common_ktx_multiple_right_child_footer_item_layout
 * layout, a FrameLayout holding one TextView. Both inflate overloads inflate the layout
 * unattached, add it to the parent when asked, and then call bind. bind looks up the TextView
 * under the root and builds the object, and it can also take a view that was inflated elsewhere.
 */
package com.garrora.xes.app.common.ktx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.R;

public final class CommonKtxMultipleRightChildFooterItemLayoutBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts it to FrameLayout, so a root of any other type fails with
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView footerTitle;

  private CommonKtxMultipleRightChildFooterItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView footerTitle) {
    this.rootView = rootView;
    this.footerTitle = footerTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonKtxMultipleRightChildFooterItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent with false skips the addView step, so the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonKtxMultipleRightChildFooterItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout parameters, and
    // the returned view stays the layout's own root rather than parent. A true flag with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.common_ktx_multiple_right_child_footer_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonKtxMultipleRightChildFooterItemLayoutBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.footerTitle;
      TextView footerTitle = ViewBindings.findChildViewById(rootView, id);
      if (footerTitle == null) {
        break missingId;
      }

      return new CommonKtxMultipleRightChildFooterItemLayoutBinding((FrameLayout) rootView,
          footerTitle);
    }
    // Reached only when the lookup returned null. id still holds that view's ID, which is turned
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
