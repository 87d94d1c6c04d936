/*
 * Gives typed access to a definition selection panel: a ConstraintLayout root with a
 * RelativeLayout container, a touch view and a RecyclerView for the list. inflate creates the tree
 * either detached or attached to a parent. bind looks up the three children in a fixed order
 * before casting the root and building the holder. If any lookup fails, the labeled block is left
 * early and the resource name of that id is thrown in a NullPointerException.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;

public final class OnlineXolscPhoneViewSelectDefinitionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout viewDefinationMoreSet;

  /**
   * Typed as plain View, so any view class under view_defination_touch_close binds.
   */
  @NonNull
  public final View viewDefinationTouchClose;

  @NonNull
  public final RecyclerView viewSelectDefination;

  private OnlineXolscPhoneViewSelectDefinitionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout viewDefinationMoreSet, @NonNull View viewDefinationTouchClose,
      @NonNull RecyclerView viewSelectDefination) {
    this.rootView = rootView;
    this.viewDefinationMoreSet = viewDefinationMoreSet;
    this.viewDefinationTouchClose = viewDefinationTouchClose;
    this.viewSelectDefination = viewSelectDefination;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneViewSelectDefinitionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneViewSelectDefinitionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Calling this with attachToParent true and a null parent fails at addView. With false, parent
    // may be null.
    View root = inflater.inflate(R.layout.online_xolsc_phone_view_select_definition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneViewSelectDefinitionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for error reporting. If both more_set and the list are missing, id is
      // still view_defination_more_set at the break, so only that name appears.
      RelativeLayout viewDefinationMoreSet = rootView.findViewById(id = R.id.view_defination_more_set);
      if (viewDefinationMoreSet == null) {
        break missingId;
      }

      View viewDefinationTouchClose = rootView.findViewById(id = R.id.view_defination_touch_close);
      if (viewDefinationTouchClose == null) {
        break missingId;
      }

      RecyclerView viewSelectDefination = rootView.findViewById(id = R.id.view_select_defination);
      if (viewSelectDefination == null) {
        break missingId;
      }

      return new OnlineXolscPhoneViewSelectDefinitionBinding((ConstraintLayout) rootView,
          viewDefinationMoreSet, viewDefinationTouchClose, viewSelectDefination);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
