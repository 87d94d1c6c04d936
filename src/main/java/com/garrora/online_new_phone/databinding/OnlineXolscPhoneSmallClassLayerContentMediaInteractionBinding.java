/*
 * Binds the media interaction layout, a FrameLayout root with one required
 * PhoneCellInteractionView. bind looks that view up by ID and builds the binding. inflate routes
 * through bind the same way for detached and parent-attached roots.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.ldclassroom.view.PhoneCellInteractionView;

public final class OnlineXolscPhoneSmallClassLayerContentMediaInteractionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhoneCellInteractionView cellView;

  private OnlineXolscPhoneSmallClassLayerContentMediaInteractionBinding(
      @NonNull FrameLayout rootView, @NonNull PhoneCellInteractionView cellView) {
    this.rootView = rootView;
    this.cellView = cellView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassLayerContentMediaInteractionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // attachToParent false with a null parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassLayerContentMediaInteractionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout root itself, which is what bind expects.
    View root = inflater.inflate(R.layout.online_xolsc_phone_small_class_layer_content_media_interaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassLayerContentMediaInteractionBinding bind(
      @NonNull View rootView) {
    // With one lookup there is no labeled block; the missing-view message is built inline here
    // instead.
    int id = R.id.cell_view;
    PhoneCellInteractionView cellView = rootView.findViewById(id);
    if (cellView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast happens after the cell check, so a missing cell is reported even when the root
    // is also of the wrong class.
    return new OnlineXolscPhoneSmallClassLayerContentMediaInteractionBinding((FrameLayout) rootView,
        cellView);
  }
}
