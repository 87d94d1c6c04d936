/*
 * Binds the layout_exchange_class_list layout, whose LinearLayout root holds one RecyclerView.
 * inflate creates the tree and passes it to bind, which requires that single child and throws when
 * it is absent.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class LayoutExchangeClassListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlvExchangeClassList;

  private LayoutExchangeClassListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlvExchangeClassList) {
    this.rootView = rootView;
    this.rlvExchangeClassList = rlvExchangeClassList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExchangeClassListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExchangeClassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The explicit addView below does, and it requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_exchange_class_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExchangeClassListBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so the failure path after it can name the missing
    // view.
    int id;
    missingId: {
      id = R.id.rlv_exchange_class_list;
      RecyclerView rlvExchangeClassList = ViewBindings.findChildViewById(rootView, id);
      if (rlvExchangeClassList == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new LayoutExchangeClassListBinding((LinearLayout) rootView, rlvExchangeClassList);
    }
    // With one lookup, the only id that can be reported here is R.id.rlv_exchange_class_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
