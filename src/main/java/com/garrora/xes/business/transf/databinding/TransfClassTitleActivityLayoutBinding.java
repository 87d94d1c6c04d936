/*
 * Gives typed access to the views of the class-transfer confirm layout, whose root is a
 * NestedScrollView. Both inflate methods end in bind, which looks up each of the fifteen required
 * child views by id in turn. The first one missing makes it throw a NullPointerException that
 * names the id's resource name. Only when every lookup succeeds does bind build the binding,
 * passing the root in twice: once as the root and once as the field named after the root's own id.
 */
package com.garrora.xes.business.transf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garrora.xes.business.transf.R;
import com.garrora.xes.business.transf.widget.TransfClassConfirmCardView;

/**
 * Binds transf_class_title_activity_layout, the class-transfer confirm page under a NestedScrollView root.
 */
public final class TransfClassTitleActivityLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as transfClassConfirmRootLayout.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The root view itself, exposed under its layout id.
   */
  @NonNull
  public final NestedScrollView transfClassConfirmRootLayout;

  @NonNull
  public final ConstraintLayout clConfirmInfoLayout;

  @NonNull
  public final TextView clConfirmInfoMsg;

  @NonNull
  public final LinearLayout payInfoCardRoot;

  /**
   * sourceClass and targetClass are two instances of the same custom card view.
   */
  @NonNull
  public final TransfClassConfirmCardView sourceClass;

  @NonNull
  public final TransfClassConfirmCardView targetClass;

  @NonNull
  public final TextView transfConfirmAdrAdrTv;

  @NonNull
  public final LinearLayout transfConfirmAdrLayout;

  @NonNull
  public final TextView transfConfirmAdrTel;

  @NonNull
  public final TextView transfConfirmAdrUserName;

  @NonNull
  public final LinearLayout transfConfirmSelectAdrLayout;

  @NonNull
  public final TextView transfTransfConfirmAddAdrTips;

  @NonNull
  public final RecyclerView tvPayInfoMsg;

  @NonNull
  public final TextView tvRemainingTuitionMsg;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private TransfClassTitleActivityLayoutBinding(@NonNull NestedScrollView rootView, @NonNull NestedScrollView transfClassConfirmRootLayout, @NonNull ConstraintLayout clConfirmInfoLayout, @NonNull TextView clConfirmInfoMsg, @NonNull LinearLayout payInfoCardRoot, @NonNull TransfClassConfirmCardView sourceClass, @NonNull TransfClassConfirmCardView targetClass, @NonNull TextView transfConfirmAdrAdrTv, @NonNull LinearLayout transfConfirmAdrLayout, @NonNull TextView transfConfirmAdrTel, @NonNull TextView transfConfirmAdrUserName, @NonNull LinearLayout transfConfirmSelectAdrLayout, @NonNull TextView transfTransfConfirmAddAdrTips, @NonNull RecyclerView tvPayInfoMsg, @NonNull TextView tvRemainingTuitionMsg, @NonNull TextView tvTotal, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.transfClassConfirmRootLayout = transfClassConfirmRootLayout;
    this.clConfirmInfoLayout = clConfirmInfoLayout;
    this.clConfirmInfoMsg = clConfirmInfoMsg;
    this.payInfoCardRoot = payInfoCardRoot;
    this.sourceClass = sourceClass;
    this.targetClass = targetClass;
    this.transfConfirmAdrAdrTv = transfConfirmAdrAdrTv;
    this.transfConfirmAdrLayout = transfConfirmAdrLayout;
    this.transfConfirmAdrTel = transfConfirmAdrTel;
    this.transfConfirmAdrUserName = transfConfirmAdrUserName;
    this.transfConfirmSelectAdrLayout = transfConfirmSelectAdrLayout;
    this.transfTransfConfirmAddAdrTips = transfTransfConfirmAddAdrTips;
    this.tvPayInfoMsg = tvPayInfoMsg;
    this.tvRemainingTuitionMsg = tvRemainingTuitionMsg;
    this.tvTotal = tvTotal;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // The scroll view that has to be added to a window or parent to display the layout.
    return rootView;
  }

  @NonNull
  public static TransfClassTitleActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransfClassTitleActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the inflated root rather than the parent is returned;
    // attaching is done by hand, and then parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.transf_class_title_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransfClassTitleActivityLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup being tried, so that after a break it names the view that was
    // missing.
    int id;
    // Any failed lookup breaks out of this block to the throw below; the block is left normally
    // only through its return.
    missingId: {
      id = R.id.clConfirmInfoLayout;
      // Searches rootView's child views and their descendants for the id; null means no view has
      // it.
      ConstraintLayout clConfirmInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (clConfirmInfoLayout == null) {
        break missingId;
      }

      id = R.id.clConfirmInfoMsg;
      TextView clConfirmInfoMsg = ViewBindings.findChildViewById(rootView, id);
      if (clConfirmInfoMsg == null) {
        break missingId;
      }

      id = R.id.payInfoCardRoot;
      LinearLayout payInfoCardRoot = ViewBindings.findChildViewById(rootView, id);
      if (payInfoCardRoot == null) {
        break missingId;
      }

      id = R.id.sourceClass;
      // The lookup's result is cast to the custom card type, so a view of another type under this
      // id fails with ClassCastException rather than the missing-id error.
      TransfClassConfirmCardView sourceClass = ViewBindings.findChildViewById(rootView, id);
      if (sourceClass == null) {
        break missingId;
      }

      id = R.id.targetClass;
      TransfClassConfirmCardView targetClass = ViewBindings.findChildViewById(rootView, id);
      if (targetClass == null) {
        break missingId;
      }

      id = R.id.transf_confirm_adr_adr_tv;
      TextView transfConfirmAdrAdrTv = ViewBindings.findChildViewById(rootView, id);
      if (transfConfirmAdrAdrTv == null) {
        break missingId;
      }

      id = R.id.transf_confirm_adr_layout;
      LinearLayout transfConfirmAdrLayout = ViewBindings.findChildViewById(rootView, id);
      if (transfConfirmAdrLayout == null) {
        break missingId;
      }

      id = R.id.transf_confirm_adr_tel;
      TextView transfConfirmAdrTel = ViewBindings.findChildViewById(rootView, id);
      if (transfConfirmAdrTel == null) {
        break missingId;
      }

      id = R.id.transf_confirm_adr_user_name;
      TextView transfConfirmAdrUserName = ViewBindings.findChildViewById(rootView, id);
      if (transfConfirmAdrUserName == null) {
        break missingId;
      }

      id = R.id.transf_confirm_select_adr_layout;
      LinearLayout transfConfirmSelectAdrLayout = ViewBindings.findChildViewById(rootView, id);
      if (transfConfirmSelectAdrLayout == null) {
        break missingId;
      }

      id = R.id.transf_transf_confirm_add_adr_tips;
      TextView transfTransfConfirmAddAdrTips = ViewBindings.findChildViewById(rootView, id);
      if (transfTransfConfirmAddAdrTips == null) {
        break missingId;
      }

      id = R.id.tvPayInfoMsg;
      // Despite its tv prefix, this view is a RecyclerView.
      RecyclerView tvPayInfoMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvPayInfoMsg == null) {
        break missingId;
      }

      id = R.id.tvRemainingTuitionMsg;
      TextView tvRemainingTuitionMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingTuitionMsg == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      // The last required view; reaching the return means all fifteen lookups succeeded.
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Casting rootView to NestedScrollView throws ClassCastException if the layout's root is of
      // any other type.
      return new TransfClassTitleActivityLayoutBinding((NestedScrollView) rootView, (NestedScrollView) rootView, clConfirmInfoLayout, clConfirmInfoMsg, payInfoCardRoot, sourceClass, targetClass, transfConfirmAdrAdrTv, transfConfirmAdrLayout, transfConfirmAdrTel, transfConfirmAdrUserName, transfConfirmSelectAdrLayout, transfTransfConfirmAddAdrTips, tvPayInfoMsg, tvRemainingTuitionMsg, tvTotal, tvTotalPrice);
    }
    // getResourceName gives the full name of the id, in the form package:id/name, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as soon as the first required view is missing; the remaining views are not checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
