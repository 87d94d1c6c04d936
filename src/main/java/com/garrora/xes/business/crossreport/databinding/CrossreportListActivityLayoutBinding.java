/*
 * Binds the crossreport list screen layout. inflate loads
 * R.layout.crossreport_list_activity_layout. bind resolves twelve child views by id, takes the
 * root itself by cast, and builds one holder with thirteen public fields plus the private root.
 * The views include a CheckBox and its row, several TextViews, two EmptyView instances, an
 * XRecyclerView, a LinearLayout, and two views typed only as View. Lookup is all or nothing: the
 * first absent id ends binding with a NullPointerException that names it, and no partial holder is
 * ever returned.
 */
package com.garrora.xes.business.crossreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.widget.EmptyView;
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView;
import com.garrora.xes.business.crossreport.R;

public final class CrossreportListActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbChooseAll;

  @NonNull
  public final ConstraintLayout crossreportBottomRlLayout;

  @NonNull
  public final TextView crossreportChooseAllTv;

  @NonNull
  public final TextView crossreportGoReportTv;

  @NonNull
  public final View crossreportGuidePoint;

  /**
   * This EmptyView and emptyView below come from two different ids, crossreport_list_emptyView and
   * emptyView, and both must be present.
   */
  @NonNull
  public final EmptyView crossreportListEmptyView;

  /**
   * Holds the root layout itself, not a child, so it always equals what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout crossreportListRootLayout;

  @NonNull
  public final XRecyclerView crossreportListRv;

  @NonNull
  public final TextView crossreportSuccessRecord;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final LinearLayoutCompat llChooseAll;

  @NonNull
  public final LinearLayout llRefund;

  @NonNull
  public final View viewBg;

  /**
   * Private, so every instance comes from bind, after all twelve lookups have passed their null
   * checks.
   */
  private CrossreportListActivityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbChooseAll, @NonNull ConstraintLayout crossreportBottomRlLayout,
      @NonNull TextView crossreportChooseAllTv, @NonNull TextView crossreportGoReportTv,
      @NonNull View crossreportGuidePoint, @NonNull EmptyView crossreportListEmptyView,
      @NonNull ConstraintLayout crossreportListRootLayout, @NonNull XRecyclerView crossreportListRv,
      @NonNull TextView crossreportSuccessRecord, @NonNull EmptyView emptyView,
      @NonNull LinearLayoutCompat llChooseAll, @NonNull LinearLayout llRefund,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.cbChooseAll = cbChooseAll;
    this.crossreportBottomRlLayout = crossreportBottomRlLayout;
    this.crossreportChooseAllTv = crossreportChooseAllTv;
    this.crossreportGoReportTv = crossreportGoReportTv;
    this.crossreportGuidePoint = crossreportGuidePoint;
    this.crossreportListEmptyView = crossreportListEmptyView;
    this.crossreportListRootLayout = crossreportListRootLayout;
    this.crossreportListRv = crossreportListRv;
    this.crossreportSuccessRecord = crossreportSuccessRecord;
    this.emptyView = emptyView;
    this.llChooseAll = llChooseAll;
    this.llRefund = llRefund;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrossreportListActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrossreportListActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. With attachToParent true, parent must be
    // non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.crossreport_list_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrossreportListActivityLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in the order below. When several views are absent, the message names the one
      // checked first: a layout lacking both cbChooseAll and view_bg reports cbChooseAll.
      id = R.id.cbChooseAll;
      CheckBox cbChooseAll = ViewBindings.findChildViewById(rootView, id);
      if (cbChooseAll == null) {
        break missingId;
      }

      id = R.id.crossreport_bottom_rl_layout;
      ConstraintLayout crossreportBottomRlLayout = ViewBindings.findChildViewById(rootView, id);
      if (crossreportBottomRlLayout == null) {
        break missingId;
      }

      id = R.id.crossreport_choose_all_tv;
      TextView crossreportChooseAllTv = ViewBindings.findChildViewById(rootView, id);
      if (crossreportChooseAllTv == null) {
        break missingId;
      }

      id = R.id.crossreport_go_report_tv;
      TextView crossreportGoReportTv = ViewBindings.findChildViewById(rootView, id);
      if (crossreportGoReportTv == null) {
        break missingId;
      }

      id = R.id.crossreport_guide_point;
      // Typed only as View, so a widget of any class with this id passes.
      View crossreportGuidePoint = ViewBindings.findChildViewById(rootView, id);
      if (crossreportGuidePoint == null) {
        break missingId;
      }

      id = R.id.crossreport_list_emptyView;
      EmptyView crossreportListEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (crossreportListEmptyView == null) {
        break missingId;
      }

      // This field is the root, and findChildViewById searches only the root's children. So the
      // root is taken by cast rather than by lookup, and it can never trigger the missing-view
      // break.
      ConstraintLayout crossreportListRootLayout = (ConstraintLayout) rootView;

      id = R.id.crossreport_list_rv;
      // A view of another class with this id throws ClassCastException at this assignment before
      // reaching the null check.
      XRecyclerView crossreportListRv = ViewBindings.findChildViewById(rootView, id);
      if (crossreportListRv == null) {
        break missingId;
      }

      id = R.id.crossreport_success_record;
      TextView crossreportSuccessRecord = ViewBindings.findChildViewById(rootView, id);
      if (crossreportSuccessRecord == null) {
        break missingId;
      }

      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.llChooseAll;
      LinearLayoutCompat llChooseAll = ViewBindings.findChildViewById(rootView, id);
      if (llChooseAll == null) {
        break missingId;
      }

      id = R.id.ll_refund;
      LinearLayout llRefund = ViewBindings.findChildViewById(rootView, id);
      if (llRefund == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as crossreportListRootLayout.
      return new CrossreportListActivityLayoutBinding((ConstraintLayout) rootView, cbChooseAll,
          crossreportBottomRlLayout, crossreportChooseAllTv, crossreportGoReportTv,
          crossreportGuidePoint, crossreportListEmptyView, crossreportListRootLayout,
          crossreportListRv, crossreportSuccessRecord, emptyView, llChooseAll, llRefund, viewBg);
    }
    // getResourceName gives the package:type/entry form, so a missing ll_refund yields a message
    // ending in id/ll_refund.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
