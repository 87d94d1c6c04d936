/*
 * Binds the transf_class_term_item_layout resource, a ConstraintLayout holding five TextViews for
 * class info and tuition, to typed final fields. inflate inflates the layout detached, attaches it
 * to the parent only when asked, and hands the root to bind. bind resolves the five TextViews by
 * id in order and either returns a fully populated binding or throws naming the first id it could
 * not find.
 */
package com.garrora.xes.business.transf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.transf.R;

public final class TransfClassTermItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView clClassInfoDate;

  @NonNull
  public final TextView clClassInfoTitle;

  @NonNull
  public final TextView clClassTuition;

  @NonNull
  public final TextView clClassTuitionClass;

  @NonNull
  public final TextView clClassTuitionPrice;

  /**
   * Private. bind is the only path that creates an instance, so every field is non-null.
   */
  private TransfClassTermItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView clClassInfoDate, @NonNull TextView clClassInfoTitle,
      @NonNull TextView clClassTuition, @NonNull TextView clClassTuitionClass,
      @NonNull TextView clClassTuitionPrice) {
    this.rootView = rootView;
    this.clClassInfoDate = clClassInfoDate;
    this.clClassInfoTitle = clClassInfoTitle;
    this.clClassTuition = clClassTuition;
    this.clClassTuitionClass = clClassTuitionClass;
    this.clClassTuitionPrice = clClassTuitionPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransfClassTermItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransfClassTermItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.transf_class_term_item_layout, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; otherwise addView is called on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransfClassTermItemLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the error path below can report it.
    int id;
    missingId: {
      // The lookups run in this order, so when two views are missing, for example clClassTuition
      // and clClassTuitionPrice, only clClassTuition is reported.
      id = R.id.clClassInfoDate;
      TextView clClassInfoDate = ViewBindings.findChildViewById(rootView, id);
      if (clClassInfoDate == null) {
        break missingId;
      }

      id = R.id.clClassInfoTitle;
      TextView clClassInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (clClassInfoTitle == null) {
        break missingId;
      }

      id = R.id.clClassTuition;
      TextView clClassTuition = ViewBindings.findChildViewById(rootView, id);
      if (clClassTuition == null) {
        break missingId;
      }

      id = R.id.clClassTuitionClass;
      TextView clClassTuitionClass = ViewBindings.findChildViewById(rootView, id);
      if (clClassTuitionClass == null) {
        break missingId;
      }

      id = R.id.clClassTuitionPrice;
      TextView clClassTuitionPrice = ViewBindings.findChildViewById(rootView, id);
      if (clClassTuitionPrice == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all five lookups succeed.
      return new TransfClassTermItemLayoutBinding((ConstraintLayout) rootView, clClassInfoDate,
          clClassInfoTitle, clClassTuition, clClassTuitionClass, clClassTuitionPrice);
    }
    // getResourceName turns the numeric id into package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
