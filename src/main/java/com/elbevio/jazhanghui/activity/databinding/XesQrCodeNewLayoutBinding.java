/*
 * Binds the views of the layout xes_qr_code_new_layout to typed fields so callers can reach them
 * without their own lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind finds each child by id and stops at the first one that is absent. Otherwise it passes
 * all nine children, with the root cast to RelativeLayout, to the private constructor, and getRoot
 * later returns that root.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.app.message.common.ui.imageview.CircleImageView;
import com.elbevio.jazhanghui.activity.R;

public final class XesQrCodeNewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout qrdecoderviewCodeFlayout;

  @NonNull
  public final ImageView qrdecoderviewCodeImg;

  @NonNull
  public final ImageView qrdecoderviewContentBg;

  @NonNull
  public final ImageView qrdecoderviewPageBackImg;

  @NonNull
  public final RelativeLayout qrdecoderviewTitleLayout;

  @NonNull
  public final TextView qrdecoderviewUserGrade;

  @NonNull
  public final CircleImageView qrdecoderviewUserHead;

  @NonNull
  public final TextView qrdecoderviewUserName;

  @NonNull
  public final TextView qrdecoderviewWarnBottomTv;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a non-null view,
   * which keeps the NonNull promise on each field.
   */
  private XesQrCodeNewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout qrdecoderviewCodeFlayout, @NonNull ImageView qrdecoderviewCodeImg,
      @NonNull ImageView qrdecoderviewContentBg, @NonNull ImageView qrdecoderviewPageBackImg,
      @NonNull RelativeLayout qrdecoderviewTitleLayout, @NonNull TextView qrdecoderviewUserGrade,
      @NonNull CircleImageView qrdecoderviewUserHead, @NonNull TextView qrdecoderviewUserName,
      @NonNull TextView qrdecoderviewWarnBottomTv) {
    this.rootView = rootView;
    this.qrdecoderviewCodeFlayout = qrdecoderviewCodeFlayout;
    this.qrdecoderviewCodeImg = qrdecoderviewCodeImg;
    this.qrdecoderviewContentBg = qrdecoderviewContentBg;
    this.qrdecoderviewPageBackImg = qrdecoderviewPageBackImg;
    this.qrdecoderviewTitleLayout = qrdecoderviewTitleLayout;
    this.qrdecoderviewUserGrade = qrdecoderviewUserGrade;
    this.qrdecoderviewUserHead = qrdecoderviewUserHead;
    this.qrdecoderviewUserName = qrdecoderviewUserName;
    this.qrdecoderviewWarnBottomTv = qrdecoderviewWarnBottomTv;
  }

  /**
   * Overrides ViewBinding's getRoot with the narrower RelativeLayout return type, so callers need
   * no cast; it returns the same object that was passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XesQrCodeNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container's layout params are generated for the root and it
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XesQrCodeNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which is
    // the view bind needs; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.xes_qr_code_new_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XesQrCodeNewLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its field name.
    int id;
    String missingView;
    // A break out of this labeled block skips the return and lands on the throw, with missingView
    // still naming the field whose lookup just failed.
    missingId: {
      // Lookups run in alphabetical order of field name, so if qrdecoderviewUserHead and
      // qrdecoderviewWarnBottomTv were both absent, the message would name qrdecoderviewUserHead.
      id = R.id.qrdecoderview_code_flayout;
      missingView = "qrdecoderviewCodeFlayout";
      FrameLayout qrdecoderviewCodeFlayout = rootView.findViewById(id);
      if (qrdecoderviewCodeFlayout == null) {
        break missingId;
      }

      id = R.id.qrdecoderview_code_img;
      missingView = "qrdecoderviewCodeImg";
      ImageView qrdecoderviewCodeImg = rootView.findViewById(id);
      if (qrdecoderviewCodeImg == null) {
        break missingId;
      }

      id = R.id.qrdecoderview_content_bg;
      missingView = "qrdecoderviewContentBg";
      ImageView qrdecoderviewContentBg = rootView.findViewById(id);
      if (qrdecoderviewContentBg == null) {
        break missingId;
      }

      id = R.id.qrdecoderview_page_back_img;
      missingView = "qrdecoderviewPageBackImg";
      ImageView qrdecoderviewPageBackImg = rootView.findViewById(id);
      if (qrdecoderviewPageBackImg == null) {
        break missingId;
      }

      id = R.id.qrdecoderview_title_layout;
      missingView = "qrdecoderviewTitleLayout";
      RelativeLayout qrdecoderviewTitleLayout = rootView.findViewById(id);
      if (qrdecoderviewTitleLayout == null) {
        break missingId;
      }

      id = R.id.qrdecoderview_user_grade;
      missingView = "qrdecoderviewUserGrade";
      TextView qrdecoderviewUserGrade = rootView.findViewById(id);
      if (qrdecoderviewUserGrade == null) {
        break missingId;
      }

      id = R.id.qrdecoderview_user_head;
      missingView = "qrdecoderviewUserHead";
      // If the view under this id is not a CircleImageView, the assignment's implicit cast throws
      // ClassCastException before the null check is reached.
      CircleImageView qrdecoderviewUserHead = rootView.findViewById(id);
      if (qrdecoderviewUserHead == null) {
        break missingId;
      }

      id = R.id.qrdecoderview_user_name;
      missingView = "qrdecoderviewUserName";
      TextView qrdecoderviewUserName = rootView.findViewById(id);
      if (qrdecoderviewUserName == null) {
        break missingId;
      }

      id = R.id.qrdecoderview_warn_bottom_tv;
      missingView = "qrdecoderviewWarnBottomTv";
      TextView qrdecoderviewWarnBottomTv = rootView.findViewById(id);
      if (qrdecoderviewWarnBottomTv == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all nine lookups succeed; a root of another
      // type throws ClassCastException here.
      return new XesQrCodeNewLayoutBinding((RelativeLayout) rootView, qrdecoderviewCodeFlayout,
          qrdecoderviewCodeImg, qrdecoderviewContentBg, qrdecoderviewPageBackImg,
          qrdecoderviewTitleLayout, qrdecoderviewUserGrade, qrdecoderviewUserHead,
          qrdecoderviewUserName, qrdecoderviewWarnBottomTv);
    }
    // The message ends with the field name, for example "Missing required view with ID:
    // qrdecoderviewCodeImg".
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
