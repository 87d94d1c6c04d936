/*
 * Binds the note-seal fragment layout to typed references for its animation view, seal layer, mask
 * layer, submit-success view and start-tips view. inflate loads the layout, optionally attaches
 * it, and hands the root to bind, which looks up all five children by id in a fixed order. The
 * holder is created only when every lookup succeeds; otherwise bind throws a NullPointerException
 * naming the first id not found.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.interact.noteseal.view.AbsNoteStampSubmitSuccessView;
import com.tormetra.lele.interact.interact.noteseal.view.NoteSealLottieView;
import com.tormetra.lele.interact.interact.noteseal.view.PadNoteStampStartTipsView;

public final class LeleInteractFragmentNoteSealBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoteSealLottieView noteLottieView;

  @NonNull
  public final ConstraintLayout noteSealLayer;

  @NonNull
  public final FrameLayout noteSealMaskLayer;

  @NonNull
  public final AbsNoteStampSubmitSuccessView noteSubmitSuccess;

  @NonNull
  public final PadNoteStampStartTipsView noteTipsView;

  private LeleInteractFragmentNoteSealBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoteSealLottieView noteLottieView, @NonNull ConstraintLayout noteSealLayer,
      @NonNull FrameLayout noteSealMaskLayer,
      @NonNull AbsNoteStampSubmitSuccessView noteSubmitSuccess,
      @NonNull PadNoteStampStartTipsView noteTipsView) {
    this.rootView = rootView;
    this.noteLottieView = noteLottieView;
    this.noteSealLayer = noteSealLayer;
    this.noteSealMaskLayer = noteSealMaskLayer;
    this.noteSubmitSuccess = noteSubmitSuccess;
    this.noteTipsView = noteTipsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleInteractFragmentNoteSealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleInteractFragmentNoteSealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the root's layout params here; attaching is left to
    // the explicit addView.
    View root = inflater.inflate(R.layout.lele_interact_fragment_note_seal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleInteractFragmentNoteSealBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and id is updated before each one, so the error path always
    // reports the first missing view, even if later ones are also missing.
    missingId: {
      id = R.id.note_lottie_view;
      NoteSealLottieView noteLottieView = rootView.findViewById(id);
      if (noteLottieView == null) {
        break missingId;
      }

      id = R.id.note_seal_layer;
      ConstraintLayout noteSealLayer = rootView.findViewById(id);
      if (noteSealLayer == null) {
        break missingId;
      }

      id = R.id.note_seal_mask_layer;
      FrameLayout noteSealMaskLayer = rootView.findViewById(id);
      // Because findViewById is generic, a view of some other type under this id throws
      // ClassCastException at this assignment rather than returning null.
      if (noteSealMaskLayer == null) {
        break missingId;
      }

      id = R.id.note_submit_success;
      AbsNoteStampSubmitSuccessView noteSubmitSuccess = rootView.findViewById(id);
      if (noteSubmitSuccess == null) {
        break missingId;
      }

      id = R.id.note_tips_view;
      PadNoteStampStartTipsView noteTipsView = rootView.findViewById(id);
      if (noteTipsView == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; all five children are non-null at this point,
      // matching their @NonNull fields.
      return new LeleInteractFragmentNoteSealBinding((ConstraintLayout) rootView, noteLottieView,
          noteSealLayer, noteSealMaskLayer, noteSubmitSuccess, noteTipsView);
    }
    // Converts the int id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
