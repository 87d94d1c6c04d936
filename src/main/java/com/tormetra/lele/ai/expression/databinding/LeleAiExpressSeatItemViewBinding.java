/*
 * Binds one seat item layout: a ConstraintLayout root holding two FrameLayouts, an ImageView and a
 * TextView. Both inflate overloads inflate the seat item layout resource and hand the root to
 * bind, so every path runs the same checks. bind looks up the four children by id in a fixed order
 * and creates the object only when all four exist. Otherwise it stops at the first missing one and
 * throws a NullPointerException naming that id.
 */
package com.tormetra.lele.ai.expression.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.ai.expression.R;

public final class LeleAiExpressSeatItemViewBinding implements ViewBinding {
  /**
   * Holds the view given to bind; getRoot hands this same instance back.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout aiExpressRecordVideo;

  @NonNull
  public final ImageView aiExpressRtcRecoding;

  @NonNull
  public final FrameLayout aiExpressRtcVideo;

  @NonNull
  public final TextView aiExpressTvStuName;

  /**
   * Private, so bind is the only way in, and it calls this only after all four lookups succeeded.
   */
  private LeleAiExpressSeatItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout aiExpressRecordVideo, @NonNull ImageView aiExpressRtcRecoding,
      @NonNull FrameLayout aiExpressRtcVideo, @NonNull TextView aiExpressTvStuName) {
    this.rootView = rootView;
    this.aiExpressRecordVideo = aiExpressRecordVideo;
    this.aiExpressRtcRecoding = aiExpressRtcRecoding;
    this.aiExpressRtcVideo = aiExpressRtcVideo;
    this.aiExpressTvStuName = aiExpressTvStuName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleAiExpressSeatItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleAiExpressSeatItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the parent only supplies layout parameters; attachToParent
    // true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.lele_ai_express_seat_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleAiExpressSeatItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run record video, rtc recoding, rtc video, then the text view; if only the last two
    // are missing, the message names ai_express_rtc_video.
    missingId: {
      id = R.id.ai_express_record_video;
      FrameLayout aiExpressRecordVideo = rootView.findViewById(id);
      if (aiExpressRecordVideo == null) {
        break missingId;
      }

      id = R.id.ai_express_rtc_recoding;
      ImageView aiExpressRtcRecoding = rootView.findViewById(id);
      if (aiExpressRtcRecoding == null) {
        break missingId;
      }

      id = R.id.ai_express_rtc_video;
      FrameLayout aiExpressRtcVideo = rootView.findViewById(id);
      if (aiExpressRtcVideo == null) {
        break missingId;
      }

      id = R.id.ai_express_tv_stu_name;
      // findViewById returns the generic view type, so a view with this id that is not a TextView
      // throws ClassCastException at this assignment instead of failing the null check.
      TextView aiExpressTvStuName = rootView.findViewById(id);
      if (aiExpressTvStuName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, after all
      // lookups have passed.
      return new LeleAiExpressSeatItemViewBinding((ConstraintLayout) rootView,
          aiExpressRecordVideo, aiExpressRtcRecoding, aiExpressRtcVideo, aiExpressTvStuName);
    }
    // getResourceName gives the package:type/entry form, for example a name ending in
    // id/ai_express_tv_stu_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
