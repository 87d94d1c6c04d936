/*
 * Binds the views of the tutor teachers dialog layout, whose root is a MaxAndMinLinearLayout, into
 * one object. inflate builds the view tree and passes it to bind. bind looks up the empty view,
 * close icon, recycler view and title by ID and stops at the first one not found. maxLL is not
 * looked up: it is the root itself, so maxLL and getRoot return the same object.
 */
package com.garrora.xes.business.transf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.widget.EmptyView;
import com.garrora.xes.app.common.ktx.widget.MaxAndMinLinearLayout;
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView;
import com.garrora.xes.business.transf.R;

public final class TransfTutorTeachersDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final MaxAndMinLinearLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final MaxAndMinLinearLayout maxLL;

  @NonNull
  public final XRecyclerView rvTutorTeachers;

  @NonNull
  public final TextView tvTutorTeachersTitle;

  private TransfTutorTeachersDialogLayoutBinding(@NonNull MaxAndMinLinearLayout rootView,
      @NonNull EmptyView emptyView, @NonNull ImageView ivDialogClose,
      @NonNull MaxAndMinLinearLayout maxLL, @NonNull XRecyclerView rvTutorTeachers,
      @NonNull TextView tvTutorTeachersTitle) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ivDialogClose = ivDialogClose;
    this.maxLL = maxLL;
    this.rvTutorTeachers = rvTutorTeachers;
    this.tvTutorTeachersTitle = tvTutorTeachersTitle;
  }

  @Override
  @NonNull
  public MaxAndMinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransfTutorTeachersDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransfTutorTeachersDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attaching is requested, and parent is then filled
    // by addView. A null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.transf_tutor_teachers_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransfTutorTeachersDialogLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // Each lookup first stores its ID in id, so a break reports which view was missing. The checks
    // run in the order emptyView, ivDialogClose, rvTutorTeachers, tvTutorTeachersTitle, and only
    // the first gap is reported.
    missingId: {
      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ivDialogClose;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      // maxLL reuses the root view instead of a child lookup, so it needs no null check and can
      // never be the missing view. The cast fails with a ClassCastException if the root is another
      // type.
      MaxAndMinLinearLayout maxLL = (MaxAndMinLinearLayout) rootView;

      id = R.id.rvTutorTeachers;
      XRecyclerView rvTutorTeachers = ViewBindings.findChildViewById(rootView, id);
      if (rvTutorTeachers == null) {
        break missingId;
      }

      id = R.id.tvTutorTeachersTitle;
      TextView tvTutorTeachersTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorTeachersTitle == null) {
        break missingId;
      }

      return new TransfTutorTeachersDialogLayoutBinding((MaxAndMinLinearLayout) rootView, emptyView,
          ivDialogClose, maxLL, rvTutorTeachers, tvTutorTeachersTitle);
    }
    // Reached only through a break; the stored ID is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
