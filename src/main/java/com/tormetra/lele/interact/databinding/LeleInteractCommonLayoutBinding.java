/*
 * Binds the shared interact layout, which holds a countdown animation view and a playback cover
 * layer, to typed references. inflate loads the layout and defers to bind, which requires both
 * children by id and throws a NullPointerException naming the first one absent.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.basic_business.online.countdown.CountDownLottieView;
import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.interact.base.view.PlayBackInteractCoverLayerView;

public final class LeleInteractCommonLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CountDownLottieView countDownLottieView;

  @NonNull
  public final PlayBackInteractCoverLayerView pbCoverLayer;

  private LeleInteractCommonLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CountDownLottieView countDownLottieView,
      @NonNull PlayBackInteractCoverLayerView pbCoverLayer) {
    this.rootView = rootView;
    this.countDownLottieView = countDownLottieView;
    this.pbCoverLayer = pbCoverLayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleInteractCommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleInteractCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below rather than by the inflater; a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.lele_interact_common_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleInteractCommonLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns a failed lookup into a jump to the error path, with id still holding
    // the id just searched.
    missingId: {
      id = R.id.count_down_lottie_view;
      CountDownLottieView countDownLottieView = rootView.findViewById(id);
      if (countDownLottieView == null) {
        break missingId;
      }

      id = R.id.pb_cover_layer;
      PlayBackInteractCoverLayerView pbCoverLayer = rootView.findViewById(id);
      if (pbCoverLayer == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException at the cast.
      return new LeleInteractCommonLayoutBinding((ConstraintLayout) rootView, countDownLottieView,
          pbCoverLayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
