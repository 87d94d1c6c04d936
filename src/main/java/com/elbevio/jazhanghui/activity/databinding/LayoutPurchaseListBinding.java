/*
 * Binds layout_purchase_list, whose root is a MultipleStatusLayout rather than a plain layout. The
 * binding holds seven views under that root: an error-and-empty RelativeLayout with its image and
 * two text views, an XRecyclerView, a RecyclerView and a divider View. inflate builds the tree,
 * optionally attaches it, and calls bind. bind resolves all seven ids in order and returns an
 * instance only when every one is found.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView;
import com.elbevio.jazhanghui.activity.R;

public final class LayoutPurchaseListBinding implements ViewBinding {
  @NonNull
  private final MultipleStatusLayout rootView;

  @NonNull
  public final RelativeLayout errorAndEmptyView;

  @NonNull
  public final ImageView ivErrorImgPurchase;

  @NonNull
  public final XRecyclerView purchaseListRecycle;

  @NonNull
  public final RecyclerView purchaseTab;

  @NonNull
  public final View subjectLine;

  @NonNull
  public final TextView tvErrorTextPurchase;

  @NonNull
  public final TextView tvRefreshPurchase;

  /**
   * Private; only bind constructs instances, after all seven lookups have succeeded.
   */
  private LayoutPurchaseListBinding(@NonNull MultipleStatusLayout rootView,
      @NonNull RelativeLayout errorAndEmptyView, @NonNull ImageView ivErrorImgPurchase,
      @NonNull XRecyclerView purchaseListRecycle, @NonNull RecyclerView purchaseTab,
      @NonNull View subjectLine, @NonNull TextView tvErrorTextPurchase,
      @NonNull TextView tvRefreshPurchase) {
    this.rootView = rootView;
    this.errorAndEmptyView = errorAndEmptyView;
    this.ivErrorImgPurchase = ivErrorImgPurchase;
    this.purchaseListRecycle = purchaseListRecycle;
    this.purchaseTab = purchaseTab;
    this.subjectLine = subjectLine;
    this.tvErrorTextPurchase = tvErrorTextPurchase;
    this.tvRefreshPurchase = tvRefreshPurchase;
  }

  @Override
  @NonNull
  public MultipleStatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPurchaseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, leaving the root detached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPurchaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not given to the inflater; the root is added below, and a null parent with
    // true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_purchase_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPurchaseListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seven lookups run in a fixed order: error-and-empty container, error image, list, tab list,
    // divider line, error text, refresh text. The first null breaks out with id still holding that
    // view's id, so with only the tab list absent the message names purchase_tab.
    missingId: {
      id = R.id.error_and_empty_view;
      RelativeLayout errorAndEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (errorAndEmptyView == null) {
        break missingId;
      }

      id = R.id.iv_error_img_purchase;
      ImageView ivErrorImgPurchase = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorImgPurchase == null) {
        break missingId;
      }

      id = R.id.purchase_list_recycle;
      XRecyclerView purchaseListRecycle = ViewBindings.findChildViewById(rootView, id);
      if (purchaseListRecycle == null) {
        break missingId;
      }

      id = R.id.purchase_tab;
      RecyclerView purchaseTab = ViewBindings.findChildViewById(rootView, id);
      if (purchaseTab == null) {
        break missingId;
      }

      id = R.id.subject_line;
      View subjectLine = ViewBindings.findChildViewById(rootView, id);
      if (subjectLine == null) {
        break missingId;
      }

      id = R.id.tv_error_text_purchase;
      TextView tvErrorTextPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTextPurchase == null) {
        break missingId;
      }

      id = R.id.tv_refresh_purchase;
      TextView tvRefreshPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshPurchase == null) {
        break missingId;
      }

      // The root must be a MultipleStatusLayout; a layout whose root is another class throws
      // ClassCastException here.
      return new LayoutPurchaseListBinding((MultipleStatusLayout) rootView, errorAndEmptyView,
          ivErrorImgPurchase, purchaseListRecycle, purchaseTab, subjectLine, tvErrorTextPurchase,
          tvRefreshPurchase);
    }
    // getResourceName maps the recorded id to its full name so the thrown message points at the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
