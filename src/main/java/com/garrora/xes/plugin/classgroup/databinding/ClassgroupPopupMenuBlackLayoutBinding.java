/*
 * Wraps the black popup menu layout, whose RelativeLayout root holds a PopupMenuListView, so
 * callers reach the list without looking it up themselves. Both inflate overloads end in bind, and
 * bind can also wrap a view inflated elsewhere.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.app.message.common.ui.popupmenu.PopupMenuListView;
import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupPopupMenuBlackLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PopupMenuListView popmenuListview;

  private ClassgroupPopupMenuBlackLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull PopupMenuListView popmenuListview) {
    this.rootView = rootView;
    this.popmenuListview = popmenuListview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupPopupMenuBlackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root gets layout params suited to it. The
   * root is added separately, so attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ClassgroupPopupMenuBlackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.classgroup_popup_menu_black_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with ClassCastException if the root is not a RelativeLayout. Fails with
   * NullPointerException, naming the resource, if no view with popmenu_listview exists in the root
   * or its descendants.
   */
  @NonNull
  public static ClassgroupPopupMenuBlackLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.popmenu_listview;
      PopupMenuListView popmenuListview = rootView.findViewById(id);
      if (popmenuListview == null) {
        break missingId;
      }

      return new ClassgroupPopupMenuBlackLayoutBinding((RelativeLayout) rootView, popmenuListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
