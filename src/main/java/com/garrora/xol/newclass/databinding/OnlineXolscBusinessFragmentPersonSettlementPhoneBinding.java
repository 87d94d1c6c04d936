/*
 * Inflates or attaches the person-settlement phone layout and collects its views into one object
 * of typed final fields, so callers can reach each child without doing their own lookups. Both
 * inflate methods end in bind. bind looks up each required child id in a fixed order inside a
 * labelled block. The first lookup that returns null breaks out, and the id left behind is turned
 * into a resource name for the exception. On success the root, cast to RelativeLayout, is stored
 * twice: as the private root returned by getRoot and as the public viewGroup field.
 */
package com.garrora.xol.newclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.business.classroom.submodules.personsettlement.view.subView.SettlementNumPhoneView;
import com.garrora.xol.newclass.online.ui.lottie.LottieParentView;
import com.garrora.xol.newclass.online.ui.numbertextview.RiseNumberTextView;

/**
 * Instances come only from bind, since the constructor is private. Every field is final and set
 * once, so a binding always refers to the views of a single inflated tree.
 */
public final class OnlineXolscBusinessFragmentPersonSettlementPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieParentView animationBox;

  @NonNull
  public final ImageView imgBg1;

  @NonNull
  public final ImageView imgBox;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ImageView imgPoint;

  /**
   * ll1 through ll5 are five separate SettlementNumPhoneView children, each found by its own id.
   * The binding keeps them as separate fields and does not group them.
   */
  @NonNull
  public final SettlementNumPhoneView ll1;

  @NonNull
  public final SettlementNumPhoneView ll2;

  @NonNull
  public final SettlementNumPhoneView ll3;

  @NonNull
  public final SettlementNumPhoneView ll4;

  @NonNull
  public final SettlementNumPhoneView ll5;

  @NonNull
  public final RelativeLayout rlImgHead;

  @NonNull
  public final RiseNumberTextView txtBoxNum;

  @NonNull
  public final TextView txtCountDown;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtOk;

  @NonNull
  public final RiseNumberTextView txtPoint;

  @NonNull
  public final TextView txtTitle;

  /**
   * Refers to the same object as rootView, because bind casts the root instead of searching for a
   * child.
   */
  @NonNull
  public final RelativeLayout viewGroup;

  private OnlineXolscBusinessFragmentPersonSettlementPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieParentView animationBox, @NonNull ImageView imgBg1, @NonNull ImageView imgBox,
      @NonNull ImageView imgHead, @NonNull ImageView imgPoint, @NonNull SettlementNumPhoneView ll1,
      @NonNull SettlementNumPhoneView ll2, @NonNull SettlementNumPhoneView ll3,
      @NonNull SettlementNumPhoneView ll4, @NonNull SettlementNumPhoneView ll5,
      @NonNull RelativeLayout rlImgHead, @NonNull RiseNumberTextView txtBoxNum,
      @NonNull TextView txtCountDown, @NonNull TextView txtName, @NonNull TextView txtOk,
      @NonNull RiseNumberTextView txtPoint, @NonNull TextView txtTitle,
      @NonNull RelativeLayout viewGroup) {
    this.rootView = rootView;
    this.animationBox = animationBox;
    this.imgBg1 = imgBg1;
    this.imgBox = imgBox;
    this.imgHead = imgHead;
    this.imgPoint = imgPoint;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.ll5 = ll5;
    this.rlImgHead = rlImgHead;
    this.txtBoxNum = txtBoxNum;
    this.txtCountDown = txtCountDown;
    this.txtName = txtName;
    this.txtOk = txtOk;
    this.txtPoint = txtPoint;
    this.txtTitle = txtTitle;
    this.viewGroup = viewGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscBusinessFragmentPersonSettlementPhoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached.
    // The caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessFragmentPersonSettlementPhoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false here. The parent is only used to build the root's layout
    // params, and attaching is done by hand below so that bind gets the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.online_xolsc_business_fragment_person_settlement_phone, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id. A root that is not a RelativeLayout
   * passes every child check and then fails the cast at the end with ClassCastException.
   */
  @NonNull
  public static OnlineXolscBusinessFragmentPersonSettlementPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break leaves id holding the lookup that failed. For example, if img_box is absent, id
    // equals R.id.img_box when control reaches the error path, and img_head and the later ids are
    // never searched.
    missingId: {
      id = R.id.animation_box;
      LottieParentView animationBox = rootView.findViewById(id);
      if (animationBox == null) {
        break missingId;
      }

      id = R.id.img_bg1;
      ImageView imgBg1 = rootView.findViewById(id);
      if (imgBg1 == null) {
        break missingId;
      }

      id = R.id.img_box;
      ImageView imgBox = rootView.findViewById(id);
      if (imgBox == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = rootView.findViewById(id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_point;
      ImageView imgPoint = rootView.findViewById(id);
      if (imgPoint == null) {
        break missingId;
      }

      id = R.id.ll1;
      SettlementNumPhoneView ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      SettlementNumPhoneView ll2 = rootView.findViewById(id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll3;
      SettlementNumPhoneView ll3 = rootView.findViewById(id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll4;
      SettlementNumPhoneView ll4 = rootView.findViewById(id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.ll5;
      SettlementNumPhoneView ll5 = rootView.findViewById(id);
      if (ll5 == null) {
        break missingId;
      }

      id = R.id.rl_img_head;
      RelativeLayout rlImgHead = rootView.findViewById(id);
      if (rlImgHead == null) {
        break missingId;
      }

      id = R.id.txt_box_num;
      RiseNumberTextView txtBoxNum = rootView.findViewById(id);
      if (txtBoxNum == null) {
        break missingId;
      }

      id = R.id.txt_count_down;
      TextView txtCountDown = rootView.findViewById(id);
      if (txtCountDown == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_ok;
      TextView txtOk = rootView.findViewById(id);
      if (txtOk == null) {
        break missingId;
      }

      id = R.id.txt_point;
      RiseNumberTextView txtPoint = rootView.findViewById(id);
      if (txtPoint == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // This field needs no lookup because the root itself is reused, so rootView and viewGroup
      // are the same view.
      RelativeLayout viewGroup = (RelativeLayout) rootView;

      return new OnlineXolscBusinessFragmentPersonSettlementPhoneBinding((RelativeLayout) rootView,
          animationBox, imgBg1, imgBox, imgHead, imgPoint, ll1, ll2, ll3, ll4, ll5, rlImgHead,
          txtBoxNum, txtCountDown, txtName, txtOk, txtPoint, txtTitle, viewGroup);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
