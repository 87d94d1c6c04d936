/*
 * Binds a group list item: a ConstraintLayout root holding a title and a nested RecyclerView.
 * inflate creates the tree and forwards it to bind. bind finds rvCrossReport and then tvGroupTitle
 * by ID and throws on the first one absent, so a returned binding has both set.
 */
package com.garrora.xes.business.crossreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.crossreport.R;

public final class CrossreportSucRecordGroupListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCrossReport;

  @NonNull
  public final TextView tvGroupTitle;

  private CrossreportSucRecordGroupListItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCrossReport, @NonNull TextView tvGroupTitle) {
    this.rootView = rootView;
    this.rvCrossReport = rvCrossReport;
    this.tvGroupTitle = tvGroupTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrossreportSucRecordGroupListItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrossreportSucRecordGroupListItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only. When attachToParent is true it must be non-null for the
    // addView call below.
    View root = inflater.inflate(R.layout.crossreport_suc_record_group_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrossreportSucRecordGroupListItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id unchanged, so the error path gets the exact ID that was
    // missing.
    missingId: {
      id = R.id.rvCrossReport;
      RecyclerView rvCrossReport = ViewBindings.findChildViewById(rootView, id);
      if (rvCrossReport == null) {
        break missingId;
      }

      id = R.id.tvGroupTitle;
      TextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new CrossreportSucRecordGroupListItemLayoutBinding((ConstraintLayout) rootView,
          rvCrossReport, tvGroupTitle);
    }
    // Example: a tree with rvCrossReport but no tvGroupTitle leaves id at R.id.tvGroupTitle, whose
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
