/*
 * Binds the dialog_order_welfare layout: a LinearLayout root holding a close image, a divider
 * view, three LinearLayout containers, two text views and a RecyclerView. inflate builds the tree
 * and hands its root to bind. bind resolves the eight children by id in order and stops at the
 * first one it cannot find, throwing with that id's resource name. When all are present it builds
 * the binding, and every field then refers to a non-null view.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class DialogOrderWelfareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgClose;

  /**
   * Held as a plain View, so it offers only View methods without a cast.
   */
  @NonNull
  public final View lines;

  /**
   * Together with llIntro and llTitle, one of three LinearLayouts all looked up as children of the
   * root, not the root itself.
   */
  @NonNull
  public final LinearLayout llIllustrateContainer;

  @NonNull
  public final LinearLayout llIntro;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final AppCompatTextView orderWelfareDialogTitle;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final AppCompatTextView tvIllustrate;

  /**
   * Takes the root and the eight child views in the same order bind finds them.
   */
  private DialogOrderWelfareBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgClose, @NonNull View lines,
      @NonNull LinearLayout llIllustrateContainer, @NonNull LinearLayout llIntro,
      @NonNull LinearLayout llTitle, @NonNull AppCompatTextView orderWelfareDialogTitle,
      @NonNull RecyclerView recyclerview, @NonNull AppCompatTextView tvIllustrate) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.lines = lines;
    this.llIllustrateContainer = llIllustrateContainer;
    this.llIntro = llIntro;
    this.llTitle = llTitle;
    this.orderWelfareDialogTitle = orderWelfareDialogTitle;
    this.recyclerview = recyclerview;
    this.tvIllustrate = tvIllustrate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return this layout's root, which bind needs; the parent only shapes
    // the root's layout params.
    View root = inflater.inflate(R.layout.dialog_order_welfare, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or a NullPointerException is
      // thrown here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderWelfareBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being tried, so a break points at the failing view; for example, with
    // the first five found and order_welfare_dialog_title missing, the message names
    // order_welfare_dialog_title and the last two lookups are skipped.
    missingId: {
      id = R.id.img_close;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.lines;
      // Any View subtype matches here, so this lookup fails only when no view with that id exists
      // below the root.
      View lines = ViewBindings.findChildViewById(rootView, id);
      if (lines == null) {
        break missingId;
      }

      id = R.id.ll_illustrate_container;
      LinearLayout llIllustrateContainer = ViewBindings.findChildViewById(rootView, id);
      if (llIllustrateContainer == null) {
        break missingId;
      }

      id = R.id.ll_intro;
      LinearLayout llIntro = ViewBindings.findChildViewById(rootView, id);
      if (llIntro == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.order_welfare_dialog_title;
      // Assigned as AppCompatTextView, so the view under this id must be that class or a subclass,
      // or the assignment throws ClassCastException.
      AppCompatTextView orderWelfareDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderWelfareDialogTitle == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_illustrate;
      AppCompatTextView tvIllustrate = ViewBindings.findChildViewById(rootView, id);
      if (tvIllustrate == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root cast needs a LinearLayout at the
      // top of the layout.
      return new DialogOrderWelfareBinding((LinearLayout) rootView, imgClose, lines,
          llIllustrateContainer, llIntro, llTitle, orderWelfareDialogTitle, recyclerview,
          tvIllustrate);
    }
    // The failing int id is expanded into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
