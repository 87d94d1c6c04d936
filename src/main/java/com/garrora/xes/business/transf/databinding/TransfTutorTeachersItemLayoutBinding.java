/*
 * Binds one teacher row of the tutor teachers list: a ConstraintLayout root holding an image, a
 * name text and a footer line view. inflate creates the row, optionally adds it to a parent, and
 * hands it to bind. bind fetches each child by ID and builds the binding only when all three
 * exist.
 */
package com.garrora.xes.business.transf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.transf.R;

public final class TransfTutorTeachersItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTeacherImg;

  @NonNull
  public final TextView tvTeacherName;

  /**
   * Kept as a plain View because only the base type is needed, so the lookup accepts any view with
   * this ID.
   */
  @NonNull
  public final View vFooterLine;

  private TransfTutorTeachersItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTeacherImg, @NonNull TextView tvTeacherName,
      @NonNull View vFooterLine) {
    this.rootView = rootView;
    this.ivTeacherImg = ivTeacherImg;
    this.tvTeacherName = tvTeacherName;
    this.vFooterLine = vFooterLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransfTutorTeachersItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransfTutorTeachersItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row itself, and attaching afterwards with
    // addView keeps that same return value in both cases. A null parent with attachToParent true
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.transf_tutor_teachers_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransfTutorTeachersItemLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // The labeled block lets every failed lookup jump to one shared error. id carries the last ID
    // tried, so the message names the view that was not found.
    missingId: {
      id = R.id.ivTeacherImg;
      ImageView ivTeacherImg = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherImg == null) {
        break missingId;
      }

      id = R.id.tvTeacherName;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      id = R.id.vFooterLine;
      View vFooterLine = ViewBindings.findChildViewById(rootView, id);
      if (vFooterLine == null) {
        break missingId;
      }

      // All three children are non-null here. The root cast throws a ClassCastException if the
      // tree does not start with a ConstraintLayout.
      return new TransfTutorTeachersItemLayoutBinding((ConstraintLayout) rootView, ivTeacherImg,
          tvTeacherName, vFooterLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
