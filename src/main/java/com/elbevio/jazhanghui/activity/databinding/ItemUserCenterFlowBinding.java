/*
 * Binds the user center flow item, a LinearLayout with a name text, a menu text and a
 * RecyclerView, to typed fields. The inflate overloads inflate the layout and hand its root to
 * bind, which resolves each child by id in a fixed order and throws on the first one missing. The
 * root is exposed twice, through getRoot and through itemUserCenterFlow.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

/**
 * 用户中心流程项
 */
public final class ItemUserCenterFlowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView: bind takes it by casting the root instead of searching for it,
   * because the child lookup only examines views below the root.
   */
  @NonNull
  public final LinearLayout itemUserCenterFlow;

  @NonNull
  public final RecyclerView rvUserCenterItem;

  @NonNull
  public final TextView tvUserCenterItemName;

  @NonNull
  public final TextView tvUserCenterMenu;

  private ItemUserCenterFlowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemUserCenterFlow, @NonNull RecyclerView rvUserCenterItem,
      @NonNull TextView tvUserCenterItemName, @NonNull TextView tvUserCenterMenu) {
    this.rootView = rootView;
    this.itemUserCenterFlow = itemUserCenterFlow;
    this.rvUserCenterItem = rvUserCenterItem;
    this.tvUserCenterItemName = tvUserCenterItemName;
    this.tvUserCenterMenu = tvUserCenterMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserCenterFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserCenterFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout params; if attachToParent is true the view is added
    // afterwards, so the parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_user_center_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserCenterFlowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      LinearLayout itemUserCenterFlow = (LinearLayout) rootView;

      // Lookups run as RecyclerView, name, then menu, and id is set before each search; for
      // example, a layout lacking only tv_user_center_menu passes the first two checks and leaves
      // id on that menu id when it breaks out.
      id = R.id.rv_user_center_item;
      RecyclerView rvUserCenterItem = ViewBindings.findChildViewById(rootView, id);
      if (rvUserCenterItem == null) {
        break missingId;
      }

      id = R.id.tv_user_center_item_name;
      TextView tvUserCenterItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCenterItemName == null) {
        break missingId;
      }

      id = R.id.tv_user_center_menu;
      TextView tvUserCenterMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCenterMenu == null) {
        break missingId;
      }

      return new ItemUserCenterFlowBinding((LinearLayout) rootView, itemUserCenterFlow,
          rvUserCenterItem, tvUserCenterItemName, tvUserCenterMenu);
    }
    // getResourceName turns the int id into its package:type/entry form, so the thrown message
    // ends in id/ followed by the missing entry name, such as id/tv_user_center_menu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
