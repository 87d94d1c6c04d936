/*
 * Binds the personal settlement layout: a RelativeLayout root with a Lottie animation holder,
 * background, box, head and point images, five SettlementNumView rows, rising-number counters for
 * box and points, and text views for countdown, name, ok and title. inflate produces the root and
 * passes it to bind, which finds seventeen children by ID in a fixed order, fails on the first
 * missing one, and returns a binding of public final fields. The root also appears as the
 * viewGroup field, so getRoot and viewGroup return the same RelativeLayout.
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
import com.garrora.xol.newclass.business.classroom.submodules.personsettlement.view.subView.SettlementNumView;
import com.garrora.xol.newclass.online.ui.lottie.LottieParentView;
import com.garrora.xol.newclass.online.ui.numbertextview.RiseNumberTextView;

public final class OnlineXolscBusinessFragmentPersonSettlementBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind sets this and viewGroup to the same view.
   */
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
   * ll1 to ll5 are five separate children, each found by the ID of the same name.
   */
  @NonNull
  public final SettlementNumView ll1;

  @NonNull
  public final SettlementNumView ll2;

  @NonNull
  public final SettlementNumView ll3;

  @NonNull
  public final SettlementNumView ll4;

  @NonNull
  public final SettlementNumView ll5;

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
   * Not looked up: bind assigns the root itself here.
   */
  @NonNull
  public final RelativeLayout viewGroup;

  /**
   * Fields are set purely by argument position; many arguments share a type (five
   * SettlementNumView, several TextView), so reordering the call in bind compiles silently while
   * binding the wrong views.
   */
  private OnlineXolscBusinessFragmentPersonSettlementBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieParentView animationBox, @NonNull ImageView imgBg1, @NonNull ImageView imgBox,
      @NonNull ImageView imgHead, @NonNull ImageView imgPoint, @NonNull SettlementNumView ll1,
      @NonNull SettlementNumView ll2, @NonNull SettlementNumView ll3,
      @NonNull SettlementNumView ll4, @NonNull SettlementNumView ll5,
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
  public static OnlineXolscBusinessFragmentPersonSettlementBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessFragmentPersonSettlementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params during inflation; the root is attached by
    // the explicit addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.online_xolsc_business_fragment_person_settlement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessFragmentPersonSettlementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup and left unchanged by a break, so the error path knows the
    // failing ID; if ll3 is absent, ll1 and ll2 are found, the ll3 lookup returns null, the
    // message names ll3, and ll4 onward are never searched.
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
      // findViewById is generic, so the result is cast to the declared type here; a view with this
      // ID but another class throws ClassCastException rather than giving null.
      SettlementNumView ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      SettlementNumView ll2 = rootView.findViewById(id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll3;
      SettlementNumView ll3 = rootView.findViewById(id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll4;
      SettlementNumView ll4 = rootView.findViewById(id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.ll5;
      SettlementNumView ll5 = rootView.findViewById(id);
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

      // Cast only after all seventeen lookups succeed, so a root that is not a RelativeLayout but
      // also lacks a child reports the missing ID, not a cast failure.
      RelativeLayout viewGroup = (RelativeLayout) rootView;

      // The root is passed twice, as rootView and as viewGroup.
      return new OnlineXolscBusinessFragmentPersonSettlementBinding((RelativeLayout) rootView,
          animationBox, imgBg1, imgBox, imgHead, imgPoint, ll1, ll2, ll3, ll4, ll5, rlImgHead,
          txtBoxNum, txtCountDown, txtName, txtOk, txtPoint, txtTitle, viewGroup);
    }
    // Reached only through a break; the numeric id is turned into its resource name so the
    // exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
