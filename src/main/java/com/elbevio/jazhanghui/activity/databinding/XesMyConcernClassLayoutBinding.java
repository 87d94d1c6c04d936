/*
 * Binds a layout rooted in a MultipleStatusLayout to typed fields for ten views, including a
 * recycler list, an empty view and several controls, one of which is the root itself. Either
 * inflate overload builds the tree and passes the root to bind. bind looks up nine descendants by
 * id in a fixed order and takes the root by cast. It then either constructs the instance or throws
 * a NullPointerException naming the first id not found. The root is held both privately behind
 * getRoot and publicly as layoutMultStatus.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.widget.EmptyView;
import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView;
import com.elbevio.jazhanghui.activity.R;

/**
 * The constructor is private, so bind is the only source of instances. bind returns only after
 * every lookup succeeds, so every public field is non-null.
 */
public final class XesMyConcernClassLayoutBinding implements ViewBinding {
  /**
   * The same object as layoutMultStatus. getRoot exposes it typed as MultipleStatusLayout, so
   * callers need no cast.
   */
  @NonNull
  private final MultipleStatusLayout rootView;

  @NonNull
  public final ImageView ivCustomerService;

  @NonNull
  public final ImageView ivCustomerServiceError;

  /**
   * This is the root view itself, taken by cast in bind rather than found among its descendants.
   */
  @NonNull
  public final MultipleStatusLayout layoutMultStatus;

  @NonNull
  public final EmptyView myConcernErrorView;

  @NonNull
  public final TextView tvLabelMyConcern;

  @NonNull
  public final TextView xesCancelConcern;

  @NonNull
  public final ImageView xesCheckedAll;

  @NonNull
  public final TextView xesCheckedAllText;

  @NonNull
  public final LinearLayout xesLlCancelConcern;

  @NonNull
  public final XRecyclerView xesMyConcernClassList;

  /**
   * Stores its arguments only; the checks are done in bind before this is called.
   */
  private XesMyConcernClassLayoutBinding(@NonNull MultipleStatusLayout rootView,
      @NonNull ImageView ivCustomerService, @NonNull ImageView ivCustomerServiceError,
      @NonNull MultipleStatusLayout layoutMultStatus, @NonNull EmptyView myConcernErrorView,
      @NonNull TextView tvLabelMyConcern, @NonNull TextView xesCancelConcern,
      @NonNull ImageView xesCheckedAll, @NonNull TextView xesCheckedAllText,
      @NonNull LinearLayout xesLlCancelConcern, @NonNull XRecyclerView xesMyConcernClassList) {
    this.rootView = rootView;
    this.ivCustomerService = ivCustomerService;
    this.ivCustomerServiceError = ivCustomerServiceError;
    this.layoutMultStatus = layoutMultStatus;
    this.myConcernErrorView = myConcernErrorView;
    this.tvLabelMyConcern = tvLabelMyConcern;
    this.xesCancelConcern = xesCancelConcern;
    this.xesCheckedAll = xesCheckedAll;
    this.xesCheckedAllText = xesCheckedAllText;
    this.xesLlCancelConcern = xesLlCancelConcern;
    this.xesMyConcernClassList = xesMyConcernClassList;
  }

  @Override
  @NonNull
  public MultipleStatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XesMyConcernClassLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach means the root gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XesMyConcernClassLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is this layout's root and not the parent.
    // That root is what bind must receive. With attachToParent true, the parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.xes_my_concern_class_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XesMyConcernClassLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view the labeled block is left and its id is reported.
    int id;
    missingId: {
      // id is set before each lookup so that the break leaves it naming the view that was just
      // found missing.
      id = R.id.ivCustomerService;
      ImageView ivCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerService == null) {
        break missingId;
      }

      id = R.id.ivCustomerServiceError;
      ImageView ivCustomerServiceError = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerServiceError == null) {
        break missingId;
      }

      // No id is assigned here. A failed cast surfaces as a ClassCastException, not as a
      // missing-id message.
      MultipleStatusLayout layoutMultStatus = (MultipleStatusLayout) rootView;

      id = R.id.my_concern_errorView;
      EmptyView myConcernErrorView = ViewBindings.findChildViewById(rootView, id);
      if (myConcernErrorView == null) {
        break missingId;
      }

      id = R.id.tv_label_my_concern;
      TextView tvLabelMyConcern = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelMyConcern == null) {
        break missingId;
      }

      id = R.id.xes_cancel_concern;
      TextView xesCancelConcern = ViewBindings.findChildViewById(rootView, id);
      if (xesCancelConcern == null) {
        break missingId;
      }

      id = R.id.xes_checked_all;
      ImageView xesCheckedAll = ViewBindings.findChildViewById(rootView, id);
      if (xesCheckedAll == null) {
        break missingId;
      }

      id = R.id.xes_checked_all_text;
      TextView xesCheckedAllText = ViewBindings.findChildViewById(rootView, id);
      if (xesCheckedAllText == null) {
        break missingId;
      }

      id = R.id.xes_ll_cancel_concern;
      LinearLayout xesLlCancelConcern = ViewBindings.findChildViewById(rootView, id);
      if (xesLlCancelConcern == null) {
        break missingId;
      }

      id = R.id.xes_my_concern_class_list;
      XRecyclerView xesMyConcernClassList = ViewBindings.findChildViewById(rootView, id);
      if (xesMyConcernClassList == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. rootView goes in twice, as the private root
      // and as layoutMultStatus.
      return new XesMyConcernClassLayoutBinding((MultipleStatusLayout) rootView, ivCustomerService,
          ivCustomerServiceError, layoutMultStatus, myConcernErrorView, tvLabelMyConcern,
          xesCancelConcern, xesCheckedAll, xesCheckedAllText, xesLlCancelConcern,
          xesMyConcernClassList);
    }
    // Reports only the first miss in lookup order. For example, if xes_checked_all is absent, the
    // message ends in the full resource name for xes_checked_all, and xes_checked_all_text and the
    // ids after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
