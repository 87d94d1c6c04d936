/*
 * Binds the encourage-layer content layout, whose ConstraintLayout root holds a SafetyAreaView.
 * inflate builds the tree and calls bind. bind finds the safe-area view by id and reuses the root
 * itself as layerContent, so getRoot() and layerContent return the same object.
 */
package com.tormetra.lele.lele_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.basic_business.online.view.SafetyAreaView;
import com.tormetra.lele.lele_sdk.R;

public final class LeleScaffoldContentEncourageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SafetyAreaView encourageLayerSafeArea;

  @NonNull
  public final ConstraintLayout layerContent;

  /**
   * Private; only bind creates instances, after the safe-area lookup succeeds.
   */
  private LeleScaffoldContentEncourageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SafetyAreaView encourageLayerSafeArea, @NonNull ConstraintLayout layerContent) {
    this.rootView = rootView;
    this.encourageLayerSafeArea = encourageLayerSafeArea;
    this.layerContent = layerContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleScaffoldContentEncourageLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleScaffoldContentEncourageLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. It is attached below only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.lele_scaffold_content_encourage_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleScaffoldContentEncourageLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.encourage_layer_safe_area;
      SafetyAreaView encourageLayerSafeArea = rootView.findViewById(id);
      if (encourageLayerSafeArea == null) {
        break missingId;
      }

      // layerContent is the root view itself rather than a looked-up child, so it needs no null
      // check. A root that is not a ConstraintLayout throws ClassCastException here instead of the
      // missing-id error.
      ConstraintLayout layerContent = (ConstraintLayout) rootView;

      return new LeleScaffoldContentEncourageLayoutBinding((ConstraintLayout) rootView,
          encourageLayerSafeArea, layerContent);
    }
    // Reached only through the single break above, so id always holds the safe-area id at this
    // point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
