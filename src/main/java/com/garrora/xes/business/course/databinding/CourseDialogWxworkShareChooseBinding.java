/*
 * Wraps the inflated share-choice dialog layout so callers reach its views through typed fields
 * instead of repeated lookups. Both inflate overloads build the layout and hand the root to bind.
 * bind resolves each required child by id, casts the root and creates the immutable holder, and it
 * can also be called directly on a view tree that already exists. A missing child stops binding
 * with an exception that names the absent id, so a holder exists only when every view was found.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

public final class CourseDialogWxworkShareChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final ConstraintLayout tvShareList;

  @NonNull
  public final View vLine;

  @NonNull
  public final ImageView workBtn;

  @NonNull
  public final TextView workText;

  @NonNull
  public final ImageView wxBtn;

  @NonNull
  public final TextView wxText;

  /**
   * Reached only from bind, which has already checked that every argument was found, so no field
   * is ever null.
   */
  private CourseDialogWxworkShareChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull AppCompatTextView tvCancel,
      @NonNull ConstraintLayout tvShareList, @NonNull View vLine, @NonNull ImageView workBtn,
      @NonNull TextView workText, @NonNull ImageView wxBtn, @NonNull TextView wxText) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.tvCancel = tvCancel;
    this.tvShareList = tvShareList;
    this.vLine = vLine;
    this.workBtn = workBtn;
    this.workText = workText;
    this.wxBtn = wxBtn;
    this.wxText = wxText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDialogWxworkShareChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDialogWxworkShareChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to it, but attaching is done
    // separately below. With attachToParent true, parent must therefore be non-null.
    View root = inflater.inflate(R.layout.course_dialog_wxwork_share_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDialogWxworkShareChooseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself serves as contentView. A root that is not a ConstraintLayout fails
      // here with a ClassCastException before any child is looked up.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      // id is set before each lookup so that, when a break leaves the block, it still holds the id
      // of the view that was not found.
      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        // Leaves the labeled block, skipping the return and landing on the exception below.
        break missingId;
      }

      id = R.id.tvShareList;
      ConstraintLayout tvShareList = ViewBindings.findChildViewById(rootView, id);
      if (tvShareList == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.workBtn;
      ImageView workBtn = ViewBindings.findChildViewById(rootView, id);
      if (workBtn == null) {
        break missingId;
      }

      id = R.id.workText;
      TextView workText = ViewBindings.findChildViewById(rootView, id);
      if (workText == null) {
        break missingId;
      }

      id = R.id.wxBtn;
      ImageView wxBtn = ViewBindings.findChildViewById(rootView, id);
      if (wxBtn == null) {
        break missingId;
      }

      id = R.id.wxText;
      TextView wxText = ViewBindings.findChildViewById(rootView, id);
      if (wxText == null) {
        break missingId;
      }

      // The root is cast a second time only to match the constructor type, since the same object
      // was already cast to contentView.
      return new CourseDialogWxworkShareChooseBinding((ConstraintLayout) rootView, contentView,
          tvCancel, tvShareList, vLine, workBtn, workText, wxBtn, wxText);
    }
    // For example, if tvCancel is found but tvShareList is missing, id still equals
    // R.id.tvShareList, and that resource's full name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
