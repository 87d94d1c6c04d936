/*
 * Binds the transf_class_menu_title_layout resource, whose ConstraintLayout root also serves as
 * transfClassConfirmRootLayout, to typed fields for a title text, a back icon, a help icon and one
 * more image. inflate inflates it detached, optionally adds it to a parent, then calls bind. bind
 * finds four child views by id and builds the binding only when all exist; otherwise it throws
 * with the missing id's resource name.
 */
package com.garrora.xes.business.transf.databinding;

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

import com.garrora.xes.business.transf.R;

public final class TransfClassMenuTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind passes the root in both positions.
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

  private TransfClassMenuTitleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout transfClassConfirmRootLayout, @NonNull ImageView transfClassMenuCustomerIv,
      @NonNull TextView transfClassMenuTitleTv, @NonNull ImageView transfClassesMenuBackIv,
      @NonNull ImageView transfClassesMenuIcHelpIv) {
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
  public static TransfClassMenuTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransfClassMenuTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below keeps inflation and attachment as two steps. A
    // true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.transf_class_menu_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransfClassMenuTitleLayoutBinding bind(@NonNull View rootView) {
    // Casting first means a root of another type fails with ClassCastException before any child
    // lookup.
    ConstraintLayout transfClassConfirmRootLayout = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it names the view that was missing.
      // For example, if only the help icon is absent, three lookups succeed and the message names
      // transf_classes_menu_ic_help_iv.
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

      return new TransfClassMenuTitleLayoutBinding((ConstraintLayout) rootView,
          transfClassConfirmRootLayout, transfClassMenuCustomerIv, transfClassMenuTitleTv,
          transfClassesMenuBackIv, transfClassesMenuIcHelpIv);
    }
    // Reached only through a break; the resource name of the stored id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
