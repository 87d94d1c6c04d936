/*
 * Wraps the popup window layout, a LinearLayout root holding a PopupMenuListView under the
 * nim_pop_list_view ID. Both inflate overloads create the tree and hand it to bind, which returns
 * this holder or throws if the list is missing.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.app.message.common.ui.popupmenu.PopupMenuListView;
import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupPopupwindowWithListviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PopupMenuListView nimPopListView;

  private ClassgroupPopupwindowWithListviewBinding(@NonNull LinearLayout rootView,
      @NonNull PopupMenuListView nimPopListView) {
    this.rootView = rootView;
    this.nimPopListView = nimPopListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupPopupwindowWithListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true adds the new root to parent after inflation, so parent must then be
   * non-null. Otherwise parent only shapes the root's layout params.
   */
  @NonNull
  public static ClassgroupPopupwindowWithListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.classgroup_popupwindow_with_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the cast throws ClassCastException. A missing
   * nim_pop_list_view raises NullPointerException whose message holds the full resource name from
   * getResourceName.
   */
  @NonNull
  public static ClassgroupPopupwindowWithListviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.nim_pop_list_view;
      PopupMenuListView nimPopListView = rootView.findViewById(id);
      if (nimPopListView == null) {
        break missingId;
      }

      return new ClassgroupPopupwindowWithListviewBinding((LinearLayout) rootView, nimPopListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
