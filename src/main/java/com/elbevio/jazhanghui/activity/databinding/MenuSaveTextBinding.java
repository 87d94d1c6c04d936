/*
 * Inflates menu_save_text, whose root view is a single TextView, and wraps it. inflate creates
 * that view and passes it to bind, which casts it. No child lookups take place, and
 * tvTopBarRightText and getRoot() return the same object.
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

public final class MenuSaveTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTopBarRightText;

  /**
   * Both arguments are the same view when the constructor is called from bind.
   */
  private MenuSaveTextBinding(@NonNull TextView rootView, @NonNull TextView tvTopBarRightText) {
    this.rootView = rootView;
    this.tvTopBarRightText = tvTopBarRightText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuSaveTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuSaveTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_save_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuSaveTextBinding bind(@NonNull View rootView) {
    // A null root is rejected here with a NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the inflated root is not a TextView.
    TextView tvTopBarRightText = (TextView) rootView;

    return new MenuSaveTextBinding((TextView) rootView, tvTopBarRightText);
  }
}
