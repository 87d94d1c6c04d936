/*
 * Binds the menu title bar layout to a holder with its root, a title text view and three image
 * views. inflate creates the layout and passes the root to bind. bind exposes the root under two
 * fields and looks up the four children in a fixed order. It throws a NullPointerException naming
 * the first child that cannot be found. Because the root is reused rather than searched for, its
 * id is never part of the missing-view check.
 */
package com.garrora.xes.app.common.ktx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.R;

public final class CommonKtxMenuTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, so changes through either field affect one view.
   */
  @NonNull
  public final ConstraintLayout transfClassConfirmRootLayout;

  @NonNull
  public final ImageView transfClassMenuCustomerIv;

  @NonNull
  public final TextView transfClassMenuTitleTv;

  @NonNull
  public final ImageView transfClassesMenuBackIv;

  @NonNull
  public final ImageView transfClassesMenuIcHelpIv;

  /**
   * Private; bind passes the root twice, once as rootView and once as
   * transfClassConfirmRootLayout.
   */
  private CommonKtxMenuTitleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout transfClassConfirmRootLayout,
      @NonNull ImageView transfClassMenuCustomerIv, @NonNull TextView transfClassMenuTitleTv,
      @NonNull ImageView transfClassesMenuBackIv, @NonNull ImageView transfClassesMenuIcHelpIv) {
    this.rootView = rootView;
    this.transfClassConfirmRootLayout = transfClassConfirmRootLayout;
    this.transfClassMenuCustomerIv = transfClassMenuCustomerIv;
    this.transfClassMenuTitleTv = transfClassMenuTitleTv;
    this.transfClassesMenuBackIv = transfClassesMenuBackIv;
    this.transfClassesMenuIcHelpIv = transfClassesMenuIcHelpIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonKtxMenuTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonKtxMenuTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.common_ktx_menu_title_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonKtxMenuTitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The child lookups cannot match the root view itself, so the root is taken directly instead
    // of being searched for.
    missingId: {
      // The root layout itself is exposed as transfClassConfirmRootLayout.
      ConstraintLayout transfClassConfirmRootLayout = (ConstraintLayout) rootView;

      // Lookups run customer icon, title, back icon, help icon; id keeps the current one so a
      // break reports exactly that view.
      id = R.id.transf_class_menu_customer_iv;
      ImageView transfClassMenuCustomerIv = ViewBindings.findChildViewById(rootView, id);
      if (transfClassMenuCustomerIv == null) {
        break missingId;
      }

      id = R.id.transf_class_menu_title_tv;
      TextView transfClassMenuTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (transfClassMenuTitleTv == null) {
        break missingId;
      }

      id = R.id.transf_classes_menu_back_iv;
      ImageView transfClassesMenuBackIv = ViewBindings.findChildViewById(rootView, id);
      if (transfClassesMenuBackIv == null) {
        break missingId;
      }

      id = R.id.transf_classes_menu_ic_help_iv;
      ImageView transfClassesMenuIcHelpIv = ViewBindings.findChildViewById(rootView, id);
      if (transfClassesMenuIcHelpIv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout already fails with ClassCastException at the earlier
      // cast, before any lookup runs.
      return new CommonKtxMenuTitleLayoutBinding((ConstraintLayout) rootView,
          transfClassConfirmRootLayout, transfClassMenuCustomerIv, transfClassMenuTitleTv,
          transfClassesMenuBackIv, transfClassesMenuIcHelpIv);
    }
    // For example, a missing help icon produces a message ending in the resource name for
    // transf_classes_menu_ic_help_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
