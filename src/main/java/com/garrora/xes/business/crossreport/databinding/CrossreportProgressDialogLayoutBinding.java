/*
 * Holds typed references to the close button and the list of a progress dialog whose root is a
 * LinearLayoutCompat. inflate creates the tree and delegates to bind. bind finds both children by
 * ID, in that order, and throws naming the first one missing; getRoot returns the cast root.
 */
package com.garrora.xes.business.crossreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.crossreport.R;

public final class CrossreportProgressDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final RecyclerView rvProgress;

  private CrossreportProgressDialogLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivDialogClose, @NonNull RecyclerView rvProgress) {
    this.rootView = rootView;
    this.ivDialogClose = ivDialogClose;
    this.rvProgress = rvProgress;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CrossreportProgressDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrossreportProgressDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends LayoutParams only. Attaching is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.crossreport_progress_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrossreportProgressDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, after any break, it names the view that was not
    // found.
    missingId: {
      id = R.id.ivDialogClose;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.rvProgress;
      RecyclerView rvProgress = ViewBindings.findChildViewById(rootView, id);
      if (rvProgress == null) {
        break missingId;
      }

      // If the root is not a LinearLayoutCompat, this cast throws ClassCastException even though
      // both children were found.
      return new CrossreportProgressDialogLayoutBinding((LinearLayoutCompat) rootView, ivDialogClose,
          rvProgress);
    }
    // Example: a layout lacking rvProgress breaks with id equal to R.id.rvProgress, so that
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
