/*
 * Wraps the refund progress screen's inflated view tree and gives typed, non-null references to
 * its class info block, progress container, scroll view and list. inflate builds the tree from the
 * layout resource and passes it to bind. bind looks up each required child by id, then either
 * builds the binding or throws an error naming the first missing id. The root is itself the
 * multi-status layout, so bind reuses it instead of looking it up.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.TuanClassInfoView;

/**
 * 退费进度页面
 * <p>
 * {@link #rvTuifeiProgress}退费列表
 * {@link #classInfoStages}班级信息
 * {@link #layoutMultStatus}加载
 */
public final class ActivityPurchaseRefundProgressBinding implements ViewBinding {
  /**
   * Top-level view of the layout; the same object is exposed as layoutMultStatus and returned by
   * getRoot.
   */
  @NonNull
  private final MultipleStatusLayout rootView;

  @NonNull
  public final TuanClassInfoView classInfoStages;

  @NonNull
  public final MultipleStatusLayout layoutMultStatus;

  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final RecyclerView rvTuifeiProgress;

  @NonNull
  public final NestedScrollView scrollView;

  private ActivityPurchaseRefundProgressBinding(@NonNull MultipleStatusLayout rootView,
      @NonNull TuanClassInfoView classInfoStages, @NonNull MultipleStatusLayout layoutMultStatus,
      @NonNull LinearLayout layoutProgress, @NonNull RecyclerView rvTuifeiProgress,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.classInfoStages = classInfoStages;
    this.layoutMultStatus = layoutMultStatus;
    this.layoutProgress = layoutProgress;
    this.rvTuifeiProgress = rvTuifeiProgress;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public MultipleStatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseRefundProgressBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so layout attributes on the root that
    // need a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseRefundProgressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build layout params for the root
    // without adding it; the add happens only below, and parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_purchase_refund_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseRefundProgressBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.classInfoStages;
      TuanClassInfoView classInfoStages = ViewBindings.findChildViewById(rootView, id);
      if (classInfoStages == null) {
        break missingId;
      }

      // This cast is unchecked: if the layout's root is not a MultipleStatusLayout, it throws
      // ClassCastException instead of the missing-id error.
      MultipleStatusLayout layoutMultStatus = (MultipleStatusLayout) rootView;

      id = R.id.layout_progress;
      LinearLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.rv_tuifei_progress;
      RecyclerView rvTuifeiProgress = ViewBindings.findChildViewById(rootView, id);
      if (rvTuifeiProgress == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new ActivityPurchaseRefundProgressBinding((MultipleStatusLayout) rootView,
          classInfoStages, layoutMultStatus, layoutProgress, rvTuifeiProgress, scrollView);
    }
    // For example, if layout_progress is absent, id still holds R.id.layout_progress, so the
    // message names that entry and rv_tuifei_progress and scrollView are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
