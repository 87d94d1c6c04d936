/*
 * Binds the phone image-viewer layout, exposing a pager, two image views, an index container and
 * two question text views. inflate requires a non-null parent, inflates the layout straight into
 * it and binds against that parent, so the parent is what getRoot returns. bind looks up the six
 * ids in order and throws, naming the first one missing, without producing a partly filled
 * instance.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.garrora.online_new_phone.R;

import java.util.Objects;

public final class OnlineXolscImageViewerPhoneBinding implements ViewBinding {
  /**
   * Typed as plain View because it is the caller's container when created through inflate, not a
   * view from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewPager imgViewpager;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSpin;

  @NonNull
  public final LinearLayout llIndex;

  @NonNull
  public final TextView tvQuestionNum;

  @NonNull
  public final TextView tvQuestionSingleIndex;

  private OnlineXolscImageViewerPhoneBinding(@NonNull View rootView,
      @NonNull ViewPager imgViewpager, @NonNull ImageView ivClose, @NonNull ImageView ivSpin,
      @NonNull LinearLayout llIndex, @NonNull TextView tvQuestionNum,
      @NonNull TextView tvQuestionSingleIndex) {
    this.rootView = rootView;
    this.imgViewpager = imgViewpager;
    this.ivClose = ivClose;
    this.ivSpin = ivSpin;
    this.llIndex = llIndex;
    this.tvQuestionNum = tvQuestionNum;
    this.tvQuestionSingleIndex = tvQuestionSingleIndex;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscImageViewerPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent". Without a container to attach to, the merged views
    // would have no root to bind against.
    Objects.requireNonNull(parent, "parent");
    // The return value is ignored because the views are now children of parent, and bind receives
    // that parent.
    inflater.inflate(R.layout.online_xolsc_image_viewer_phone, parent);
    return bind(parent);
  }

  @NonNull
  public static OnlineXolscImageViewerPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. At that point id still holds the missing view's id, which
    // the error below turns into a resource name such as one ending in id/iv_spin.
    missingId: {
      id = R.id.img_viewpager;
      ViewPager imgViewpager = rootView.findViewById(id);
      if (imgViewpager == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_spin;
      ImageView ivSpin = rootView.findViewById(id);
      if (ivSpin == null) {
        break missingId;
      }

      id = R.id.ll_index;
      LinearLayout llIndex = rootView.findViewById(id);
      if (llIndex == null) {
        break missingId;
      }

      id = R.id.tv_question_num;
      TextView tvQuestionNum = rootView.findViewById(id);
      if (tvQuestionNum == null) {
        break missingId;
      }

      id = R.id.tv_question_single_index;
      TextView tvQuestionSingleIndex = rootView.findViewById(id);
      if (tvQuestionSingleIndex == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded, so every field of the new binding is
      // non-null.
      return new OnlineXolscImageViewerPhoneBinding(rootView, imgViewpager, ivClose, ivSpin,
          llIndex, tvQuestionNum, tvQuestionSingleIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
