/*
 * Binds a layout made of one LinearLayout with no required children, so bind does no lookups and
 * stores the root view twice: once as root and once as layoutZhuanbanSpace.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elbevio.jazhanghui.activity.R;

/**
 * A view binding for {@code R.layout.zhuanban_dialog_itemspace}.
 */
public final class ZhuanbanDialogItemspaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutZhuanbanSpace;

  private ZhuanbanDialogItemspaceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutZhuanbanSpace) {
    this.rootView = rootView;
    this.layoutZhuanbanSpace = layoutZhuanbanSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZhuanbanDialogItemspaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZhuanbanDialogItemspaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root rather than parent because attachToRoot is false;
    // attaching happens below only on request.
    View root = inflater.inflate(R.layout.zhuanban_dialog_itemspace, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZhuanbanDialogItemspaceBinding bind(@NonNull View rootView) {
    // Null input fails here with a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the named view, so both fields refer to the same object; a root that is
    // not a LinearLayout throws ClassCastException.
    LinearLayout layoutZhuanbanSpace = (LinearLayout) rootView;

    return new ZhuanbanDialogItemspaceBinding((LinearLayout) rootView, layoutZhuanbanSpace);
  }
}
