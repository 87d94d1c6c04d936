/*
 * Binds the select_result_layout tree: a ConstraintLayout root holding a text view named point and
 * a RecyclerView named resultList. The inflate overloads create the tree and hand its root to
 * bind. bind requires both children and throws, naming the id, for the first one it cannot find.
 */
package com.elbevio.jazhanghui.activity.databinding;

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

import com.elbevio.jazhanghui.activity.R;

public final class SelectResultLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView point;

  @NonNull
  public final RecyclerView resultList;

  /**
   * Private and called only from bind once both lookups succeed, so neither child field can be
   * null.
   */
  private SelectResultLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView point,
      @NonNull RecyclerView resultList) {
    this.rootView = rootView;
    this.point = point;
    this.resultList = resultList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams; addView below attaches the root and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.select_result_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectResultLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // point is looked up before result_list, so if both are missing, only point is reported.
      id = R.id.point;
      TextView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.result_list;
      RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      // The root is cast only here; a root that is not a ConstraintLayout throws
      // ClassCastException after both children are found.
      return new SelectResultLayoutBinding((ConstraintLayout) rootView, point, resultList);
    }
    // id still holds the failed lookup, which getResourceName turns into "package:id/name" for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
