/*
 * Binds the item_all_order layout, a list row with a nested ExpandedRecyclerView, a day label and
 * a divider view, to typed fields. inflate creates the row and passes it to bind, which looks up
 * the children in order and throws on the first one missing. Because layoutall is the root itself,
 * there are three child lookups and one cast.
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
import com.elbevio.jazhanghui.activity.mvp.buycourse.view.ExpandedRecyclerView;

public final class ItemAllOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandedRecyclerView ervAllOrder;

  @NonNull
  public final LinearLayout layoutall;

  @NonNull
  public final TextView tvOrderDay;

  @NonNull
  public final View viewCutline;

  private ItemAllOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandedRecyclerView ervAllOrder, @NonNull LinearLayout layoutall,
      @NonNull TextView tvOrderDay, @NonNull View viewCutline) {
    this.rootView = rootView;
    this.ervAllOrder = ervAllOrder;
    this.layoutall = layoutall;
    this.tvOrderDay = tvOrderDay;
    this.viewCutline = viewCutline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container. Use the
    // three-argument overload when the row will sit inside a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_all_order, parent, false);
    if (attachToParent) {
      // Passing true with a null parent would call addView on null, so a caller that asks to
      // attach must also supply the container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllOrderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.erv_all_order;
      ExpandedRecyclerView ervAllOrder = ViewBindings.findChildViewById(rootView, id);
      if (ervAllOrder == null) {
        break missingId;
      }

      // The layoutall id belongs to the root view itself, so it is taken by casting rootView
      // rather than by searching the children; layoutall and getRoot() return the same object.
      LinearLayout layoutall = (LinearLayout) rootView;

      id = R.id.tv_order_day;
      TextView tvOrderDay = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDay == null) {
        break missingId;
      }

      id = R.id.view_cutline;
      View viewCutline = ViewBindings.findChildViewById(rootView, id);
      if (viewCutline == null) {
        break missingId;
      }

      // Reached only when all three child lookups succeeded.
      return new ItemAllOrderBinding((LinearLayout) rootView, ervAllOrder, layoutall, tvOrderDay,
          viewCutline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
