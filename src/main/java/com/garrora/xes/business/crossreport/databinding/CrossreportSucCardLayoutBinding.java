/*
 * Binds a success card whose views are inflated straight into a parent the caller supplies, rather
 * than under a root of their own. There is only one inflate, and it needs that parent. The layout
 * is added to the parent and bind then runs on the parent, so getRoot returns it and every field
 * is a view found beneath it. bind checks eight IDs in a fixed order and throws on the first one
 * it cannot find.
 */
package com.garrora.xes.business.crossreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.crossreport.R;
import com.elbevio.business.widget.LabelTextView;

public final class CrossreportSucCardLayoutBinding implements ViewBinding {
  /**
   * It is typed as plain View because it is whatever view bind received; through inflate, that is
   * the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LabelTextView cclCourseTitle;

  @NonNull
  public final TextView tvGoPay;

  @NonNull
  public final TextView tvMyPreselection;

  @NonNull
  public final TextView tvOriginalClass;

  @NonNull
  public final TextView tvReCrossReport;

  @NonNull
  public final TextView tvSucTips;

  @NonNull
  public final View vBtnLine;

  @NonNull
  public final View vGoPayLine;

  private CrossreportSucCardLayoutBinding(@NonNull View rootView,
      @NonNull LabelTextView cclCourseTitle, @NonNull TextView tvGoPay,
      @NonNull TextView tvMyPreselection, @NonNull TextView tvOriginalClass,
      @NonNull TextView tvReCrossReport, @NonNull TextView tvSucTips, @NonNull View vBtnLine,
      @NonNull View vGoPayLine) {
    this.rootView = rootView;
    this.cclCourseTitle = cclCourseTitle;
    this.tvGoPay = tvGoPay;
    this.tvMyPreselection = tvMyPreselection;
    this.tvOriginalClass = tvOriginalClass;
    this.tvReCrossReport = tvReCrossReport;
    this.tvSucTips = tvSucTips;
    this.vBtnLine = vBtnLine;
    this.vGoPayLine = vGoPayLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CrossreportSucCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check is explicit despite @NonNull, so a null parent fails with the message "parent"
    // before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent immediately.
    inflater.inflate(R.layout.crossreport_suc_card_layout, parent);
    // bind searches all of parent's descendants, not just the views this layout added.
    return bind(parent);
  }

  @NonNull
  public static CrossreportSucCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so any break reports the ID that failed.
    missingId: {
      id = R.id.cclCourseTitle;
      LabelTextView cclCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (cclCourseTitle == null) {
        break missingId;
      }

      id = R.id.tvGoPay;
      TextView tvGoPay = ViewBindings.findChildViewById(rootView, id);
      if (tvGoPay == null) {
        break missingId;
      }

      id = R.id.tvMyPreselection;
      TextView tvMyPreselection = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPreselection == null) {
        break missingId;
      }

      id = R.id.tvOriginalClass;
      TextView tvOriginalClass = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalClass == null) {
        break missingId;
      }

      id = R.id.tvReCrossReport;
      TextView tvReCrossReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReCrossReport == null) {
        break missingId;
      }

      id = R.id.tvSucTips;
      TextView tvSucTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSucTips == null) {
        break missingId;
      }

      id = R.id.vBtnLine;
      View vBtnLine = ViewBindings.findChildViewById(rootView, id);
      if (vBtnLine == null) {
        break missingId;
      }

      id = R.id.vGoPayLine;
      View vGoPayLine = ViewBindings.findChildViewById(rootView, id);
      if (vGoPayLine == null) {
        break missingId;
      }

      // rootView is stored as given, with no cast, so any View type is accepted as the root.
      return new CrossreportSucCardLayoutBinding(rootView, cclCourseTitle, tvGoPay, tvMyPreselection,
          tvOriginalClass, tvReCrossReport, tvSucTips, vBtnLine, vGoPayLine);
    }
    // Example: with tvGoPay present but tvMyPreselection absent, id is R.id.tvMyPreselection and
    // its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
