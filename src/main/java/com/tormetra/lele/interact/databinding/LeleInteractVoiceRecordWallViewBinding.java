/*
 * Gives typed access to a voice record wall panel that holds a RecyclerView, an
 * InteractLottieAnimationView and an inner ConstraintLayout. inflate creates the panel and binds
 * it. bind requires all three children and casts the root to ConstraintLayout only once every
 * lookup has succeeded.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.interact.R;
import com.tormetra.lele.lib_base.business.view.InteractLottieAnimationView;

public final class LeleInteractVoiceRecordWallViewBinding implements ViewBinding {
  /**
   * The panel root; it is distinct from voiceDanmuWallContainer, which is found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView voiceDanmuRecyclerView;

  @NonNull
  public final InteractLottieAnimationView voiceDanmuWallAnim;

  /**
   * Found by findViewById, which also checks the root itself, so this is the root only if the root
   * carries the voice_danmu_wall_container id.
   */
  @NonNull
  public final ConstraintLayout voiceDanmuWallContainer;

  private LeleInteractVoiceRecordWallViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView voiceDanmuRecyclerView,
      @NonNull InteractLottieAnimationView voiceDanmuWallAnim,
      @NonNull ConstraintLayout voiceDanmuWallContainer) {
    this.rootView = rootView;
    this.voiceDanmuRecyclerView = voiceDanmuRecyclerView;
    this.voiceDanmuWallAnim = voiceDanmuWallAnim;
    this.voiceDanmuWallContainer = voiceDanmuWallContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleInteractVoiceRecordWallViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false during inflation so that parent only shapes layout params; a true
   * attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static LeleInteractVoiceRecordWallViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lele_interact_voice_record_wall_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks in order: recycler, animation, container. The first missing one leaves its id in id and
   * breaks out to the exception.
   */
  @NonNull
  public static LeleInteractVoiceRecordWallViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.voice_danmu_recycler_view;
      RecyclerView voiceDanmuRecyclerView = rootView.findViewById(id);
      if (voiceDanmuRecyclerView == null) {
        break missingId;
      }

      id = R.id.voice_danmu_wall_anim;
      InteractLottieAnimationView voiceDanmuWallAnim = rootView.findViewById(id);
      if (voiceDanmuWallAnim == null) {
        break missingId;
      }

      id = R.id.voice_danmu_wall_container;
      ConstraintLayout voiceDanmuWallContainer = rootView.findViewById(id);
      if (voiceDanmuWallContainer == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a root of the wrong type surfaces as a
      // ClassCastException only when all three children are present.
      return new LeleInteractVoiceRecordWallViewBinding((ConstraintLayout) rootView,
          voiceDanmuRecyclerView, voiceDanmuWallAnim, voiceDanmuWallContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
