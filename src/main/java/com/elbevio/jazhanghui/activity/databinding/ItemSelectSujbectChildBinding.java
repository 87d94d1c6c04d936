/*
 * Wraps item_select_sujbect_child, whose root view is itself the subjectText TextView, so getRoot
 * and subjectText return the same object. inflate builds the view from the layout and hands it to
 * bind, which does no child lookup, only a null check and a cast.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elbevio.jazhanghui.activity.R;

public final class ItemSelectSujbectChildBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView subjectText;

  private ItemSelectSujbectChildBinding(@NonNull TextView rootView, @NonNull TextView subjectText) {
    this.rootView = rootView;
    this.subjectText = subjectText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectSujbectChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectSujbectChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_sujbect_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectSujbectChildBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id search is needed because the root is cast straight to TextView. A layout whose root is
    // another widget therefore fails with ClassCastException rather than the missing-view
    // NullPointerException.
    TextView subjectText = (TextView) rootView;

    return new ItemSelectSujbectChildBinding((TextView) rootView, subjectText);
  }
}
