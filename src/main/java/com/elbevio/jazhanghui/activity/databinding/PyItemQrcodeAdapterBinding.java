/*
 * Wraps one inflated item layout and exposes its views as typed fields: avatar, name, title,
 * introduction, label list, QR code images, a hand animation and a function view. Control enters
 * through either inflate overload, which inflates the layout and passes the root to bind, or
 * directly through bind for a view that already exists. bind resolves ten children by id and calls
 * the private constructor only when all ten are found. The found views stay in final fields, and
 * getRoot returns the root that was bound.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.order.widget.PaySuccessFunctionView;

/**
 * A view binding class for the layout file <code>R.layout.py_item_qrcode_adapter</code>.
 */
public final class PyItemQrcodeAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root, because bind casts the root itself rather than searching for it, so
   * this field and getRoot refer to one view.
   */
  @NonNull
  public final ConstraintLayout consTeacherQrcodeRoot;

  @NonNull
  public final PaySuccessFunctionView functionView;

  @NonNull
  public final AppCompatImageView imgAddTeacherWechat;

  @NonNull
  public final AppCompatImageView imgAvatar;

  @NonNull
  public final AppCompatImageView imgQrcode;

  @NonNull
  public final AppCompatImageView imgQrcodeBg;

  @NonNull
  public final LottieAnimationView lottieAddTeacherWechatHand;

  @NonNull
  public final RecyclerView rvTeacherLabels;

  @NonNull
  public final AppCompatTextView tvTeacherIntroduce;

  @NonNull
  public final AppCompatTextView tvTeacherName;

  @NonNull
  public final AppCompatTextView tvTeacherTitle;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private PyItemQrcodeAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consTeacherQrcodeRoot, @NonNull PaySuccessFunctionView functionView,
      @NonNull AppCompatImageView imgAddTeacherWechat, @NonNull AppCompatImageView imgAvatar,
      @NonNull AppCompatImageView imgQrcode, @NonNull AppCompatImageView imgQrcodeBg,
      @NonNull LottieAnimationView lottieAddTeacherWechatHand,
      @NonNull RecyclerView rvTeacherLabels, @NonNull AppCompatTextView tvTeacherIntroduce,
      @NonNull AppCompatTextView tvTeacherName, @NonNull AppCompatTextView tvTeacherTitle) {
    this.rootView = rootView;
    this.consTeacherQrcodeRoot = consTeacherQrcodeRoot;
    this.functionView = functionView;
    this.imgAddTeacherWechat = imgAddTeacherWechat;
    this.imgAvatar = imgAvatar;
    this.imgQrcode = imgQrcode;
    this.imgQrcodeBg = imgQrcodeBg;
    this.lottieAddTeacherWechatHand = lottieAddTeacherWechatHand;
    this.rvTeacherLabels = rvTeacherLabels;
    this.tvTeacherIntroduce = tvTeacherIntroduce;
    this.tvTeacherName = tvTeacherName;
    this.tvTeacherTitle = tvTeacherTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a container and is not attached;
   * the caller must add getRoot somewhere.
   */
  @NonNull
  public static PyItemQrcodeAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent passed with attachToParent false still supplies layout params while leaving
   * attachment to the caller; attachToParent true requires a non-null parent, since parent.addView
   * is called on it.
   */
  @NonNull
  public static PyItemQrcodeAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never requested from the inflater, so it returns the layout's own root rather
    // than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.py_item_qrcode_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PyItemQrcodeAdapterBinding bind(@NonNull View rootView) {
    // Set before each search so that, after a break, it holds the id of the view that was not
    // found.
    int id;
    // A break leaves this labeled block, skips the return and falls through to the throw, so the
    // first missing view stops all later lookups.
    missingId: {
      // A root that is not a ConstraintLayout fails here with ClassCastException before any id is
      // checked.
      ConstraintLayout consTeacherQrcodeRoot = (ConstraintLayout) rootView;

      // Each result is cast to the field's type, so a view that has this id but another class
      // fails the cast instead of reaching the missing-view message.
      id = R.id.function_view;
      PaySuccessFunctionView functionView = (PaySuccessFunctionView) ViewBindings.findChildViewById(rootView, id);
      if (functionView == null) {
        break missingId;
      }

      id = R.id.img_add_teacher_wechat;
      AppCompatImageView imgAddTeacherWechat = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAddTeacherWechat == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      AppCompatImageView imgAvatar = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_qrcode;
      AppCompatImageView imgQrcode = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgQrcode == null) {
        break missingId;
      }

      id = R.id.img_qrcode_bg;
      AppCompatImageView imgQrcodeBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgQrcodeBg == null) {
        break missingId;
      }

      id = R.id.lottie_add_teacher_wechat_hand;
      LottieAnimationView lottieAddTeacherWechatHand = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottieAddTeacherWechatHand == null) {
        break missingId;
      }

      id = R.id.rv_teacher_labels;
      RecyclerView rvTeacherLabels = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTeacherLabels == null) {
        break missingId;
      }

      id = R.id.tv_teacher_introduce;
      AppCompatTextView tvTeacherIntroduce = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      AppCompatTextView tvTeacherName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_teacher_title;
      AppCompatTextView tvTeacherTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherTitle == null) {
        break missingId;
      }

      return new PyItemQrcodeAdapterBinding((ConstraintLayout) rootView, consTeacherQrcodeRoot,
          functionView, imgAddTeacherWechat, imgAvatar, imgQrcode, imgQrcodeBg,
          lottieAddTeacherWechatHand, rvTeacherLabels, tvTeacherIntroduce, tvTeacherName,
          tvTeacherTitle);
    }
    // getResourceName turns the numeric id into its "package:type/entry" form; for example, if
    // img_qrcode is absent, the message ends with the name of R.id.img_qrcode.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported here, at bind time, with its name in the message, and no binding
    // is built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
