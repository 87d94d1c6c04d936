/*
 * Binds item_class_select_layout, a LinearLayout root with one TextView. Both inflate overloads
 * route through bind, the single place that checks the child.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ItemClassSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView classItemTv;

  private ItemClassSelectLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView classItemTv) {
    this.rootView = rootView;
    this.classItemTv = classItemTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params. addView attaches the view once
    // when the flag is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_class_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassSelectLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child; if it is missing, id still holds class_item_tv when the throw
      // builds its message.
      id = R.id.class_item_tv;
      TextView classItemTv = ViewBindings.findChildViewById(rootView, id);
      if (classItemTv == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout makes this cast throw ClassCastException.
      return new ItemClassSelectLayoutBinding((LinearLayout) rootView, classItemTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
