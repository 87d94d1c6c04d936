/*
 * Binds the layout_change_fun_btn layout to typed view references. inflate builds the view tree
 * and hands its root to bind. bind looks up six required child views by id and casts each to its
 * expected widget type: two ConstraintLayout segments, each with an ImageView and a TextView. A
 * binding is built only after every lookup succeeds, so no stored field is null; otherwise bind
 * throws, naming the first id it could not find.
 */
package com.garrora.xol.newclass.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.interact.R;

public final class LayoutChangeFunBtnBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout segmentCamera;

  @NonNull
  public final ImageView segmentCameraIv;

  @NonNull
  public final TextView segmentCameraTv;

  @NonNull
  public final ConstraintLayout segmentHandwriting;

  @NonNull
  public final ImageView segmentHandwritingPenIv;

  @NonNull
  public final TextView segmentHandwritingPenTv;

  private LayoutChangeFunBtnBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout segmentCamera, @NonNull ImageView segmentCameraIv,
      @NonNull TextView segmentCameraTv, @NonNull ConstraintLayout segmentHandwriting,
      @NonNull ImageView segmentHandwritingPenIv, @NonNull TextView segmentHandwritingPenTv) {
    this.rootView = rootView;
    this.segmentCamera = segmentCamera;
    this.segmentCameraIv = segmentCameraIv;
    this.segmentCameraTv = segmentCameraTv;
    this.segmentHandwriting = segmentHandwriting;
    this.segmentHandwritingPenIv = segmentHandwritingPenIv;
    this.segmentHandwritingPenTv = segmentHandwritingPenTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChangeFunBtnBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the caller
    // must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChangeFunBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can turn the root's XML layout attributes into
    // matching layout params; attaching is done separately below. When attachToParent is true,
    // parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_change_fun_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChangeFunBtnBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each break leaves this block early and skips the return, so control reaches the throw with
    // id set to the lookup that failed. Lookups run in the order shown and stop at the first miss.
    // If both segment_camera_iv and segment_handwriting are absent, only segment_camera_iv is
    // reported.
    missingId: {
      id = R.id.segment_camera;
      ConstraintLayout segmentCamera = (ConstraintLayout) rootView.findViewById(id);
      if (segmentCamera == null) {
        break missingId;
      }

      id = R.id.segment_camera_iv;
      ImageView segmentCameraIv = (ImageView) rootView.findViewById(id);
      if (segmentCameraIv == null) {
        break missingId;
      }

      id = R.id.segment_camera_tv;
      TextView segmentCameraTv = (TextView) rootView.findViewById(id);
      if (segmentCameraTv == null) {
        break missingId;
      }

      id = R.id.segment_handwriting;
      ConstraintLayout segmentHandwriting = (ConstraintLayout) rootView.findViewById(id);
      if (segmentHandwriting == null) {
        break missingId;
      }

      id = R.id.segment_handwriting_pen_iv;
      ImageView segmentHandwritingPenIv = (ImageView) rootView.findViewById(id);
      if (segmentHandwritingPenIv == null) {
        break missingId;
      }

      id = R.id.segment_handwriting_pen_tv;
      TextView segmentHandwritingPenTv = (TextView) rootView.findViewById(id);
      if (segmentHandwritingPenTv == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException, after all six children were found.
      return new LayoutChangeFunBtnBinding((ConstraintLayout) rootView, segmentCamera,
          segmentCameraIv, segmentCameraTv, segmentHandwriting, segmentHandwritingPenIv,
          segmentHandwritingPenTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
