/*
 * Connects the top navigation layout of the small-class phone screen to typed references for its
 * child views, so callers reach them through fields instead of repeated lookups. Either inflate
 * overload creates the layout and hands its root to bind. bind finds every required child by ID,
 * fails fast with the name of the first one absent, and only then builds the holder through the
 * private constructor. The fields are final, so a holder stays tied to the one view tree it was
 * bound to, and getRoot returns that tree's top ConstraintLayout for placing in a parent.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.newclassroom.navigation.view.PhoneNavSubjectItemView;
import com.garrora.xol.newclass.online.ui.widget.DancingTextView;

public final class OnlineXolscPhoneSmallClassViewTopNavigationLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object that was passed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSubmit;

  @NonNull
  public final FrameLayout flCustomService;

  @NonNull
  public final ImageView ivAirdrop;

  @NonNull
  public final ImageView ivAlert;

  @NonNull
  public final ImageView ivClassRank;

  @NonNull
  public final ImageView ivCloseInteract;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivNetworkDetect;

  @NonNull
  public final ImageView ivRefresh;

  /**
   * Typed as PhoneNavSubjectItemView, so the view with this ID in the layout must be that class or
   * a subclass; otherwise the assignment in bind fails with a ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  public final PhoneNavSubjectItemView ivSubjectBox;

  @NonNull
  public final ImageView ivSubmit;

  @NonNull
  public final ImageView ivTotalGold;

  @NonNull
  public final ImageView ivTutorMsg;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Declared as LinearLayout, so the element under rel_gold_total must be a LinearLayout or a
   * subclass of it for bind to succeed.
   */
  @NonNull
  public final LinearLayout relGoldTotal;

  @NonNull
  public final RelativeLayout rlTutorMsg;

  @NonNull
  public final TextView tvLiveTitle;

  @NonNull
  public final TextView tvStudentNum;

  @NonNull
  public final DancingTextView tvTotalGold;

  @NonNull
  public final TextView tvUnreadMessage;

  /**
   * Private so that a holder can only come from bind, which has already checked every argument for
   * null. The parameter order here must match the argument order of the call in bind exactly,
   * since many neighbouring parameters share the type ImageView and a swap would still compile.
   */
  private OnlineXolscPhoneSmallClassViewTopNavigationLayoutBinding(
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clSubmit,
      @NonNull FrameLayout flCustomService, @NonNull ImageView ivAirdrop, @NonNull ImageView ivAlert,
      @NonNull ImageView ivClassRank, @NonNull ImageView ivCloseInteract, @NonNull ImageView ivExit,
      @NonNull ImageView ivMore, @NonNull ImageView ivNetworkDetect, @NonNull ImageView ivRefresh,
      @NonNull PhoneNavSubjectItemView ivSubjectBox, @NonNull ImageView ivSubmit,
      @NonNull ImageView ivTotalGold, @NonNull ImageView ivTutorMsg, @NonNull LinearLayout llTitle,
      @NonNull LinearLayout relGoldTotal, @NonNull RelativeLayout rlTutorMsg,
      @NonNull TextView tvLiveTitle, @NonNull TextView tvStudentNum,
      @NonNull DancingTextView tvTotalGold, @NonNull TextView tvUnreadMessage) {
    this.rootView = rootView;
    this.clSubmit = clSubmit;
    this.flCustomService = flCustomService;
    this.ivAirdrop = ivAirdrop;
    this.ivAlert = ivAlert;
    this.ivClassRank = ivClassRank;
    this.ivCloseInteract = ivCloseInteract;
    this.ivExit = ivExit;
    this.ivMore = ivMore;
    this.ivNetworkDetect = ivNetworkDetect;
    this.ivRefresh = ivRefresh;
    this.ivSubjectBox = ivSubjectBox;
    this.ivSubmit = ivSubmit;
    this.ivTotalGold = ivTotalGold;
    this.ivTutorMsg = ivTutorMsg;
    this.llTitle = llTitle;
    this.relGoldTotal = relGoldTotal;
    this.rlTutorMsg = rlTutorMsg;
    this.tvLiveTitle = tvLiveTitle;
    this.tvStudentNum = tvStudentNum;
    this.tvTotalGold = tvTotalGold;
    this.tvUnreadMessage = tvUnreadMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassViewTopNavigationLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's layout_ attributes get no parent to resolve
    // against and the view is left detached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassViewTopNavigationLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below, so the inflater returns
    // the layout's own root rather than the parent, which is what bind needs. A non-null parent
    // still supplies layout parameters for the root's layout_ attributes.
    View root = inflater.inflate(R.layout.online_xolsc_phone_small_class_view_top_navigation_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassViewTopNavigationLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and its ID is reported.
    int id;
    // The labelled block lets every failed lookup jump to the single throw below while id still
    // holds the failing ID. The label shares its name with the String declared after the block,
    // which Java allows because labels live in a separate namespace.
    missingId: {
      id = R.id.cl_submit;
      ConstraintLayout clSubmit = rootView.findViewById(id);
      if (clSubmit == null) {
        break missingId;
      }

      id = R.id.fl_custom_service;
      FrameLayout flCustomService = rootView.findViewById(id);
      if (flCustomService == null) {
        break missingId;
      }

      id = R.id.iv_airdrop;
      ImageView ivAirdrop = rootView.findViewById(id);
      if (ivAirdrop == null) {
        break missingId;
      }

      id = R.id.iv_alert;
      ImageView ivAlert = rootView.findViewById(id);
      if (ivAlert == null) {
        break missingId;
      }

      id = R.id.iv_class_rank;
      ImageView ivClassRank = rootView.findViewById(id);
      if (ivClassRank == null) {
        break missingId;
      }

      id = R.id.iv_close_interact;
      ImageView ivCloseInteract = rootView.findViewById(id);
      if (ivCloseInteract == null) {
        break missingId;
      }

      id = R.id.iv_exit;
      ImageView ivExit = rootView.findViewById(id);
      if (ivExit == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_network_detect;
      ImageView ivNetworkDetect = rootView.findViewById(id);
      if (ivNetworkDetect == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.iv_subject_box;
      PhoneNavSubjectItemView ivSubjectBox = rootView.findViewById(id);
      if (ivSubjectBox == null) {
        break missingId;
      }

      id = R.id.iv_submit;
      ImageView ivSubmit = rootView.findViewById(id);
      if (ivSubmit == null) {
        break missingId;
      }

      id = R.id.iv_total_gold;
      ImageView ivTotalGold = rootView.findViewById(id);
      if (ivTotalGold == null) {
        break missingId;
      }

      id = R.id.iv_tutor_msg;
      ImageView ivTutorMsg = rootView.findViewById(id);
      if (ivTutorMsg == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rel_gold_total;
      LinearLayout relGoldTotal = rootView.findViewById(id);
      if (relGoldTotal == null) {
        break missingId;
      }

      id = R.id.rl_tutor_msg;
      RelativeLayout rlTutorMsg = rootView.findViewById(id);
      if (rlTutorMsg == null) {
        break missingId;
      }

      id = R.id.tv_live_title;
      TextView tvLiveTitle = rootView.findViewById(id);
      if (tvLiveTitle == null) {
        break missingId;
      }

      id = R.id.tv_student_num;
      TextView tvStudentNum = rootView.findViewById(id);
      if (tvStudentNum == null) {
        break missingId;
      }

      id = R.id.tv_total_gold;
      DancingTextView tvTotalGold = rootView.findViewById(id);
      if (tvTotalGold == null) {
        break missingId;
      }

      id = R.id.tv_unread_message;
      TextView tvUnreadMessage = rootView.findViewById(id);
      if (tvUnreadMessage == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast requires the root itself to be a
      // ConstraintLayout and throws ClassCastException otherwise, after every child has been
      // found.
      return new OnlineXolscPhoneSmallClassViewTopNavigationLayoutBinding((ConstraintLayout) rootView,
          clSubmit, flCustomService, ivAirdrop, ivAlert, ivClassRank, ivCloseInteract, ivExit,
          ivMore, ivNetworkDetect, ivRefresh, ivSubjectBox, ivSubmit, ivTotalGold, ivTutorMsg,
          llTitle, relGoldTotal, rlTutorMsg, tvLiveTitle, tvStudentNum, tvTotalGold,
          tvUnreadMessage);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name. For example, a
    // missing iv_exit is reported with a name ending in ":id/iv_exit", which is easier to trace
    // than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is signalled as a NullPointerException carrying that name, so no partial
    // holder is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
