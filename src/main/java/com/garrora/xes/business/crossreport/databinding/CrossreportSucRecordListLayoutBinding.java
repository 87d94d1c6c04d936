/*
 * Wraps the crossreport_suc_record_list_layout layout in a typed holder. Both inflate overloads
 * inflate the layout and pass its root to bind. bind finds the one required RecyclerView under
 * that root and builds the holder. Because the constructor is private, a holder exists only when
 * rvRecord was found and the root is a LinearLayoutCompat.
 */
package com.garrora.xes.business.crossreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.crossreport.R;

public final class CrossreportSucRecordListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvRecord;

  private CrossreportSucRecordListLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvRecord) {
    this.rootView = rootView;
    this.rvRecord = rvRecord;
  }

  @NonNull
  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CrossreportSucRecordListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrossreportSucRecordListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view. The view is added just below, and only then, which requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.crossreport_suc_record_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrossreportSucRecordListLayoutBinding bind(@NonNull View rootView) {
    // id is assigned before the lookup. When the labelled block is left by break, id still holds
    // the id that was not found, and the exception message uses it.
    int id;
    missingId: {
      id = R.id.rvRecord;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      return new CrossreportSucRecordListLayoutBinding((LinearLayoutCompat) rootView, rvRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
