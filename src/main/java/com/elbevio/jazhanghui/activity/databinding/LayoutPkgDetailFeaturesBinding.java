/*
 * Gives typed access to the four views of layout_pkg_detail_features: an ImageView, a
 * LinearLayout, a RecyclerView and a TextView, all under a LinearLayout root. Inflate builds the
 * tree and passes it to bind, which looks up each view by id under the root. All four are
 * required, so a returned binding has every field set. If any is absent, bind throws an exception
 * naming the first one found missing.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class LayoutPkgDetailFeaturesBinding implements ViewBinding {
  /**
   * Bind casts the view it is given to LinearLayout and stores it here, so the layout's outermost
   * element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvtitle;

  private LayoutPkgDetailFeaturesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClose, @NonNull LinearLayout contentView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvtitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.contentView = contentView;
    this.recyclerView = recyclerView;
    this.tvtitle = tvtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPkgDetailFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPkgDetailFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so it returns the layout's root. Parent only shapes
    // the root's layout params, and addView does the attaching.
    View root = inflater.inflate(R.layout.layout_pkg_detail_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPkgDetailFeaturesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    // Checks run in field order. If both btn_close and tvtitle are absent, only btn_close is
    // reported, because the first break ends the lookups.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvtitle;
      TextView tvtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvtitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new LayoutPkgDetailFeaturesBinding((LinearLayout) rootView, btnClose, contentView,
          recyclerView, tvtitle);
    }
    // Id still holds the value set just before the failed check, and getResourceName converts it
    // to a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
