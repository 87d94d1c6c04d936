/*
 * Binds the class form introduce dialog layout, whose MaxAndMinLinearLayout root holds one
 * RecyclerView. bind checks only that list exists under the root and reuses the root as maxLL, so
 * the binding has two fields but needs a single lookup.
 */
package com.garrora.xes.app.common.ktx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.R;
import com.garrora.xes.app.common.ktx.widget.MaxAndMinLinearLayout;

public final class CommonKtxDialogClassFormIntroduceLayoutBinding implements ViewBinding {
  @NonNull
  private final MaxAndMinLinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final MaxAndMinLinearLayout maxLL;

  /**
   * rootView and maxLL receive the same object from bind.
   */
  private CommonKtxDialogClassFormIntroduceLayoutBinding(@NonNull MaxAndMinLinearLayout rootView,
      @NonNull RecyclerView list, @NonNull MaxAndMinLinearLayout maxLL) {
    this.rootView = rootView;
    this.list = list;
    this.maxLL = maxLL;
  }

  @Override
  @NonNull
  public MaxAndMinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonKtxDialogClassFormIntroduceLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonKtxDialogClassFormIntroduceLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView attaches it afterwards only on request, and parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.common_ktx_dialog_class_form_introduce_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonKtxDialogClassFormIntroduceLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id so the exception can name it.
    int id;
    missingId: {
      id = R.id.list;
      // The lookup searches the root's descendants, so an id placed on the root itself would not
      // be found and bind would throw.
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      MaxAndMinLinearLayout maxLL = (MaxAndMinLinearLayout) rootView;

      return new CommonKtxDialogClassFormIntroduceLayoutBinding((MaxAndMinLinearLayout) rootView,
          list, maxLL);
    }
    // Only R.id.list can reach this point, since it is the sole lookup, so the message always
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
