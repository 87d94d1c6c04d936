/*
 * Binds the views of the transf_class_dialog layout resource to typed final fields, giving callers
 * direct access to its confirm and close controls, the source and target TransfClassCardView cards
 * with their titles, the tip row, an EmptyView, a NestedScrollView and a Group. inflate inflates
 * the layout without attaching it, optionally adds it to the parent, and passes the root to bind.
 * bind looks up fifteen child views by id one after another and constructs the binding only if all
 * are present. The first missing one ends the search and is reported by resource name in a
 * NullPointerException.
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
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.widget.EmptyView;
import com.garrora.xes.business.transf.R;
import com.garrora.xes.business.transf.widget.TransfClassCardView;

/**
 * 调班信息弹窗
 */
public final class TransfClassDialogBinding implements ViewBinding {
  /**
   * Only exposed through getRoot; unlike the other fields it is not public.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View btnConfirmBg;

  @NonNull
  public final ImageView btnDialogTransferClassInfoClose;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageView ivTipIcon;

  /**
   * sourceClass and targetClass are both TransfClassCardView, distinguished only by their ids
   * source_class and target_class.
   */
  @NonNull
  public final TransfClassCardView sourceClass;

  @NonNull
  public final TextView sourceClassTitle;

  @NonNull
  public final TransfClassCardView targetClass;

  @NonNull
  public final TextView targetClassTitle;

  @NonNull
  public final ImageView targetClassTitleArrow;

  @NonNull
  public final NestedScrollView transfNsv;

  @NonNull
  public final TextView tvTipContent;

  @NonNull
  public final TextView tvTransferClassInfoTitle;

  @NonNull
  public final ConstraintLayout vTimeConflict;

  /**
   * A ConstraintLayout Group, which applies its visibility to the views it references rather than
   * containing them as children.
   */
  @NonNull
  public final Group viewGroup;

  /**
   * Private. The only caller is bind, which passes non-null views for every parameter.
   */
  private TransfClassDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnConfirm,
      @NonNull View btnConfirmBg, @NonNull ImageView btnDialogTransferClassInfoClose,
      @NonNull EmptyView emptyView, @NonNull ImageView ivTipIcon,
      @NonNull TransfClassCardView sourceClass, @NonNull TextView sourceClassTitle,
      @NonNull TransfClassCardView targetClass, @NonNull TextView targetClassTitle,
      @NonNull ImageView targetClassTitleArrow, @NonNull NestedScrollView transfNsv,
      @NonNull TextView tvTipContent, @NonNull TextView tvTransferClassInfoTitle,
      @NonNull ConstraintLayout vTimeConflict, @NonNull Group viewGroup) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnConfirmBg = btnConfirmBg;
    this.btnDialogTransferClassInfoClose = btnDialogTransferClassInfoClose;
    this.emptyView = emptyView;
    this.ivTipIcon = ivTipIcon;
    this.sourceClass = sourceClass;
    this.sourceClassTitle = sourceClassTitle;
    this.targetClass = targetClass;
    this.targetClassTitle = targetClassTitle;
    this.targetClassTitleArrow = targetClassTitleArrow;
    this.transfNsv = transfNsv;
    this.tvTipContent = tvTipContent;
    this.tvTransferClassInfoTitle = tvTransferClassInfoTitle;
    this.vTimeConflict = vTimeConflict;
    this.viewGroup = viewGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransfClassDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransfClassDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; the parent, when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.transf_class_dialog, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransfClassDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still
    // holding the id that failed. The order of lookups decides which id is reported when several
    // are missing.
    missingId: {
      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnConfirmBg;
      View btnConfirmBg = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmBg == null) {
        break missingId;
      }

      id = R.id.btnDialogTransferClassInfoClose;
      ImageView btnDialogTransferClassInfoClose = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogTransferClassInfoClose == null) {
        break missingId;
      }

      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ivTipIcon;
      ImageView ivTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTipIcon == null) {
        break missingId;
      }

      id = R.id.source_class;
      TransfClassCardView sourceClass = ViewBindings.findChildViewById(rootView, id);
      if (sourceClass == null) {
        break missingId;
      }

      id = R.id.source_class_title;
      TextView sourceClassTitle = ViewBindings.findChildViewById(rootView, id);
      if (sourceClassTitle == null) {
        break missingId;
      }

      id = R.id.target_class;
      TransfClassCardView targetClass = ViewBindings.findChildViewById(rootView, id);
      if (targetClass == null) {
        break missingId;
      }

      id = R.id.target_class_title;
      TextView targetClassTitle = ViewBindings.findChildViewById(rootView, id);
      if (targetClassTitle == null) {
        break missingId;
      }

      id = R.id.target_class_title_arrow;
      ImageView targetClassTitleArrow = ViewBindings.findChildViewById(rootView, id);
      if (targetClassTitleArrow == null) {
        break missingId;
      }

      id = R.id.transf_nsv;
      NestedScrollView transfNsv = ViewBindings.findChildViewById(rootView, id);
      if (transfNsv == null) {
        break missingId;
      }

      id = R.id.tvTipContent;
      TextView tvTipContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTipContent == null) {
        break missingId;
      }

      id = R.id.tvTransferClassInfoTitle;
      TextView tvTransferClassInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferClassInfoTitle == null) {
        break missingId;
      }

      id = R.id.vTimeConflict;
      ConstraintLayout vTimeConflict = ViewBindings.findChildViewById(rootView, id);
      if (vTimeConflict == null) {
        break missingId;
      }

      id = R.id.viewGroup;
      Group viewGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewGroup == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a ConstraintLayout, even though every
      // child was found.
      return new TransfClassDialogBinding((ConstraintLayout) rootView, btnConfirm, btnConfirmBg,
          btnDialogTransferClassInfoClose, emptyView, ivTipIcon, sourceClass, sourceClassTitle,
          targetClass, targetClassTitle, targetClassTitleArrow, transfNsv, tvTipContent,
          tvTransferClassInfoTitle, vTimeConflict, viewGroup);
    }
    // Converts the failed id to its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
