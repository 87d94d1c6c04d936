/*
 * Holds one inflated copy of the online_xolsc_pad_wtw_tools layout: its ConstraintLayout root and
 * five child views, each looked up once and kept in a final field. Both inflate overloads lead
 * into bind. bind resolves the children by ID in a fixed order and builds the object only when
 * every lookup succeeds. The first null result ends the search with an exception naming that ID.
 */
package com.garrora.xol.newclass.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.interact.R;

public final class OnlineXolscPadWtwToolsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView wtwClearIv;

  @NonNull
  public final ImageView wtwEraserIv;

  @NonNull
  public final ImageView wtwLineIv;

  @NonNull
  public final ImageView wtwPenIv;

  @NonNull
  public final ImageView wtwPhotoIv;

  private OnlineXolscPadWtwToolsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView wtwClearIv, @NonNull ImageView wtwEraserIv,
      @NonNull ImageView wtwLineIv, @NonNull ImageView wtwPenIv, @NonNull ImageView wtwPhotoIv) {
    this.rootView = rootView;
    this.wtwClearIv = wtwClearIv;
    this.wtwEraserIv = wtwEraserIv;
    this.wtwLineIv = wtwLineIv;
    this.wtwPenIv = wtwPenIv;
    this.wtwPhotoIv = wtwPhotoIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPadWtwToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPadWtwToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root matching layout params.
    // Attaching is done by hand next, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.online_xolsc_pad_wtw_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPadWtwToolsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.wtwClearIv;
      AppCompatImageView wtwClearIv = rootView.findViewById(id);
      if (wtwClearIv == null) {
        break missingId;
      }

      id = R.id.wtwEraserIv;
      ImageView wtwEraserIv = rootView.findViewById(id);
      if (wtwEraserIv == null) {
        break missingId;
      }

      // Example: if the clear and eraser views resolve but this returns null, the break leaves id
      // at R.id.wtwLineIv. The message names that entry, and the pen and photo lookups are
      // skipped.
      id = R.id.wtwLineIv;
      ImageView wtwLineIv = rootView.findViewById(id);
      if (wtwLineIv == null) {
        break missingId;
      }

      id = R.id.wtwPenIv;
      ImageView wtwPenIv = rootView.findViewById(id);
      if (wtwPenIv == null) {
        break missingId;
      }

      id = R.id.wtwPhotoIv;
      ImageView wtwPhotoIv = rootView.findViewById(id);
      if (wtwPhotoIv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException, not the missing-ID error, if the top-level view
      // is not a ConstraintLayout.
      return new OnlineXolscPadWtwToolsBinding((ConstraintLayout) rootView, wtwClearIv,
          wtwEraserIv, wtwLineIv, wtwPenIv, wtwPhotoIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
