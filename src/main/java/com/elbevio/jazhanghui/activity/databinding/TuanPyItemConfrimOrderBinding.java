/*
 * Binds the single TuanClassInfoView inside the tuan_py_item_confrim_order layout, whose root must
 * be a LinearLayout. inflate creates the root view and passes it to bind. bind either returns a
 * fully populated instance or throws a NullPointerException naming the missing id.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.TuanClassInfoView;

public final class TuanPyItemConfrimOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TuanClassInfoView stagesInfoStages;

  private TuanPyItemConfrimOrderBinding(@NonNull LinearLayout rootView,
      @NonNull TuanClassInfoView stagesInfoStages) {
    this.rootView = rootView;
    this.stagesInfoStages = stagesInfoStages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TuanPyItemConfrimOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TuanPyItemConfrimOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lends layout params here. Attaching happens separately so that
    // bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.tuan_py_item_confrim_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TuanPyItemConfrimOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With one required view, stagesInfoStages is the only id the message below can name.
    missingId: {
      id = R.id.stagesInfoStages;
      TuanClassInfoView stagesInfoStages = ViewBindings.findChildViewById(rootView, id);
      if (stagesInfoStages == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new TuanPyItemConfrimOrderBinding((LinearLayout) rootView, stagesInfoStages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
