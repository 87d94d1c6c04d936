/*
 * Binds the py_item_other_adapter layout to its ConstraintLayout root and its single text view,
 * tv_other_add. inflate builds the view tree, and bind finds the text view and throws when it is
 * absent.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class PyItemOtherAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvOtherAdd;

  private PyItemOtherAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvOtherAdd) {
    this.rootView = rootView;
    this.tvOtherAdd = tvOtherAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PyItemOtherAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PyItemOtherAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params here. When requested, the explicit addView
    // below performs the attach.
    View root = inflater.inflate(R.layout.py_item_other_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PyItemOtherAdapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is only one required child, so any failure in this block means tv_other_add is
      // missing. That is the name the message reports.
      id = R.id.tv_other_add;
      AppCompatTextView tvOtherAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherAdd == null) {
        break missingId;
      }

      // The root is cast after the lookup, so a root of another type fails with ClassCastException
      // rather than with the missing-view error.
      return new PyItemOtherAdapterBinding((ConstraintLayout) rootView, tvOtherAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
