/*
 * Binds a list item whose whole layout is one CrossReportSucCardView, so rootView and crscvCard
 * refer to the same view. inflate creates it and passes it to bind, which does no ID lookups, only
 * a null check and a cast.
 */
package com.garrora.xes.business.crossreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.business.crossreport.R;
import com.garrora.xes.business.crossreport.weight.CrossReportSucCardView;

public final class CrossreportSucRecordListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final CrossReportSucCardView rootView;

  @NonNull
  public final CrossReportSucCardView crscvCard;

  private CrossreportSucRecordListItemLayoutBinding(@NonNull CrossReportSucCardView rootView,
      @NonNull CrossReportSucCardView crscvCard) {
    this.rootView = rootView;
    this.crscvCard = crscvCard;
  }

  @Override
  @NonNull
  public CrossReportSucCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CrossreportSucRecordListItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrossreportSucRecordListItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs LayoutParams. It must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.crossreport_suc_record_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrossreportSucRecordListItemLayoutBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and yield a binding with null fields;
    // here it fails with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    CrossReportSucCardView crscvCard = (CrossReportSucCardView) rootView;

    return new CrossreportSucRecordListItemLayoutBinding((CrossReportSucCardView) rootView, crscvCard);
  }
}
