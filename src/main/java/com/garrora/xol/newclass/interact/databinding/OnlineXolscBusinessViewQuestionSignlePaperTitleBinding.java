/*
 * Binds a layout that has a ConstraintLayout root holding an ImageView, a SurfaceView and two
 * TextViews to final typed fields. Both inflate overloads inflate the layout and pass the root to
 * bind. Bind finds the four ids in order and builds the binding when all are present; otherwise it
 * throws a NullPointerException with the name of the first id that is missing.
 */
package com.garrora.xol.newclass.interact.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.interact.R;

/**
 * A view binding class for the online_xolsc_business_view_question_signle_paper_title
 * layout file.
 *
 * @see ViewBinding
 */
@SuppressWarnings("all")
public final class OnlineXolscBusinessViewQuestionSignlePaperTitleBinding implements ViewBinding {
	/**
	 * Returned by getRoot. Bind casts its argument to ConstraintLayout, so the layout's root must
	 * have that type.
	 */
	@NonNull
  private final ConstraintLayout rootView;

	@NonNull
  public final ImageView ivLiveAnswer;

	/**
	 * Held as android.view.SurfaceView, which draws to its own surface. Bind requires the layout
	 * to declare a SurfaceView, or a subclass of it, under live_view.
	 */
	@NonNull
  public final SurfaceView liveView;

	@NonNull
  public final TextView tvName;

	@NonNull
  public final TextView tvTimer;

  private OnlineXolscBusinessViewQuestionSignlePaperTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLiveAnswer, @NonNull SurfaceView liveView, @NonNull TextView tvName,
      @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.ivLiveAnswer = ivLiveAnswer;
    this.liveView = liveView;
    this.tvName = tvName;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscBusinessViewQuestionSignlePaperTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes produce no LayoutParams, and the caller
    // must supply them when adding the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessViewQuestionSignlePaperTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this layout's root, which bind needs. The manual addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.online_xolsc_business_view_question_signle_paper_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessViewQuestionSignlePaperTitleBinding bind(@NonNull View rootView) {
    // Looks up every required view in order; the first missing one is reported by its id.
    int id;
    // Each break leaves the block with id set to the lookup that returned null, skipping the
    // constructor call.
    missingId: {
      id = R.id.iv_live_answer;
      ImageView ivLiveAnswer = rootView.findViewById(id);
      if (ivLiveAnswer == null) {
        break missingId;
      }

      id = R.id.live_view;
      // The assignment casts to SurfaceView, so a view of another class under live_view throws
      // ClassCastException here.
      SurfaceView liveView = rootView.findViewById(id);
      if (liveView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = rootView.findViewById(id);
      if (tvTimer == null) {
        break missingId;
      }

      return new OnlineXolscBusinessViewQuestionSignlePaperTitleBinding((ConstraintLayout) rootView,
          ivLiveAnswer, liveView, tvName, tvTimer);
    }
    // For example, a layout without tv_timer passes the first three checks and breaks with that
    // id, and the exception message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
