/*
 * Binds the inflated pad settlement layout to typed references for its child views, including
 * several custom widgets and a nested binding for the detail section. Both inflate overloads
 * inflate the same layout without attaching it and then call bind, which can also be used on a
 * root inflated elsewhere. bind looks up each required child by id in a fixed order and aborts at
 * the first absent one, throwing a NullPointerException that names its resource. The detail child
 * is also handed to OnlineXolscBusinessFinishSettlementDetailPadBinding.bind, and that result is
 * kept instead of the raw view. Every field is final and set once by the private constructor.
 */
package com.garrora.xol.newclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.business.classroom.submodules.finishsettlement.view.sub.FinishSettlementFeedback;
import com.garrora.xol.newclass.business.classroom.submodules.finishsettlement.view.sub.FinishSettlementTakePhoto;
import com.garrora.xol.newclass.online.ui.widget.IncentiveHeadTitleView;

public final class OnlineXolscBusinessFinishSettlementPadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the root by id, like every field except rootView. Its own children are reached
   * through the separate fields, not through this reference.
   */
  @NonNull
  public final ConstraintLayout energyRootview;

  @NonNull
  public final ImageView finishFragmentBackground;

  @NonNull
  public final LinearLayout finishFragmentBase;

  @NonNull
  public final TextView finishFragmentBaseText;

  @NonNull
  public final ImageView finishFragmentBottomLine;

  @NonNull
  public final ImageView finishFragmentBtCamera;

  @NonNull
  public final ImageView finishFragmentBtClose;

  @NonNull
  public final LinearLayout finishFragmentBtLeave;

  /**
   * Guidelines are ConstraintLayout helpers that place siblings but draw nothing. They are still
   * required here, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline finishFragmentCenterGuideline;

  /**
   * Unlike the other fields, this holds a binding object rather than a view. It is built from the
   * view found under finish_fragment_detail, and the detail section's inner views are reached
   * through it.
   */
  @NonNull
  public final OnlineXolscBusinessFinishSettlementDetailPadBinding finishFragmentDetail;

  @NonNull
  public final FinishSettlementFeedback finishFragmentFeedback;

  @NonNull
  public final Guideline finishFragmentGuideline;

  /**
   * This field and the next are typed as plain View, so bind only checks that something with the
   * id exists, whatever its class.
   */
  @NonNull
  public final View finishFragmentGuidelineCenterView;

  @NonNull
  public final View finishFragmentGuidelineRightView;

  @NonNull
  public final ImageView finishFragmentImageBg;

  @NonNull
  public final ImageView finishFragmentImageDetail;

  @NonNull
  public final ImageView finishFragmentImageName;

  /**
   * This field and the next share the custom IncentiveHeadTitleView type but are separate views
   * with distinct ids.
   */
  @NonNull
  public final IncentiveHeadTitleView finishFragmentImageTitle;

  @NonNull
  public final IncentiveHeadTitleView finishFragmentImageTitleComplete;

  @NonNull
  public final TextView finishFragmentName;

  @NonNull
  public final FinishSettlementTakePhoto finishFragmentNote;

  @NonNull
  public final TextView finishFragmentTitleSlogan;

  @NonNull
  public final LinearLayout finishFragmentTitleSloganRoot;

  @NonNull
  public final ImageView finishFragmentTopLine;

  @NonNull
  public final TALLottieAnimationView finishFullEnergyLottie;

  @NonNull
  public final ImageView finishSettlementEnergyButton;

  @NonNull
  public final ConstraintLayout finishSettlementEnergyContent;

  @NonNull
  public final ImageView finishSettlementEnergyTitle;

  @NonNull
  public final LinearLayout goToClassScheduleBase;

  @NonNull
  public final TextView goToClassScheduleBaseText;

  /**
   * The iv, ll and tv fields form three parallel sets, named by the suffixes Answer, Interat and
   * Time. Each set pairs an ImageView, a LinearLayout and a TextView.
   */
  @NonNull
  public final ImageView ivEnergyAnswer;

  @NonNull
  public final ImageView ivEnergyInterat;

  @NonNull
  public final ImageView ivEnergyTime;

  @NonNull
  public final LinearLayout llEnergyAnswer;

  @NonNull
  public final LinearLayout llEnergyInterat;

  @NonNull
  public final LinearLayout llEnergyTime;

  @NonNull
  public final TextView tvEnergyAnswer;

  @NonNull
  public final TextView tvEnergyInterat;

  @NonNull
  public final TextView tvEnergyTime;

  /**
   * Unlike in the phone binding, this is found by id rather than taken from the root itself, so it
   * can be a different instance from rootView.
   */
  @NonNull
  public final ConstraintLayout viewGroup;

  /**
   * Private, so bind is the only caller, and it calls this only after every lookup has succeeded.
   * As a result no view field of a built instance is null.
   */
  private OnlineXolscBusinessFinishSettlementPadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout energyRootview, @NonNull ImageView finishFragmentBackground,
      @NonNull LinearLayout finishFragmentBase, @NonNull TextView finishFragmentBaseText,
      @NonNull ImageView finishFragmentBottomLine, @NonNull ImageView finishFragmentBtCamera,
      @NonNull ImageView finishFragmentBtClose, @NonNull LinearLayout finishFragmentBtLeave,
      @NonNull Guideline finishFragmentCenterGuideline,
      @NonNull OnlineXolscBusinessFinishSettlementDetailPadBinding finishFragmentDetail,
      @NonNull FinishSettlementFeedback finishFragmentFeedback,
      @NonNull Guideline finishFragmentGuideline,
      @NonNull View finishFragmentGuidelineCenterView,
      @NonNull View finishFragmentGuidelineRightView, @NonNull ImageView finishFragmentImageBg,
      @NonNull ImageView finishFragmentImageDetail, @NonNull ImageView finishFragmentImageName,
      @NonNull IncentiveHeadTitleView finishFragmentImageTitle,
      @NonNull IncentiveHeadTitleView finishFragmentImageTitleComplete,
      @NonNull TextView finishFragmentName, @NonNull FinishSettlementTakePhoto finishFragmentNote,
      @NonNull TextView finishFragmentTitleSlogan,
      @NonNull LinearLayout finishFragmentTitleSloganRoot,
      @NonNull ImageView finishFragmentTopLine,
      @NonNull TALLottieAnimationView finishFullEnergyLottie,
      @NonNull ImageView finishSettlementEnergyButton,
      @NonNull ConstraintLayout finishSettlementEnergyContent,
      @NonNull ImageView finishSettlementEnergyTitle,
      @NonNull LinearLayout goToClassScheduleBase, @NonNull TextView goToClassScheduleBaseText,
      @NonNull ImageView ivEnergyAnswer, @NonNull ImageView ivEnergyInterat,
      @NonNull ImageView ivEnergyTime, @NonNull LinearLayout llEnergyAnswer,
      @NonNull LinearLayout llEnergyInterat, @NonNull LinearLayout llEnergyTime,
      @NonNull TextView tvEnergyAnswer, @NonNull TextView tvEnergyInterat,
      @NonNull TextView tvEnergyTime, @NonNull ConstraintLayout viewGroup) {
    this.rootView = rootView;
    this.energyRootview = energyRootview;
    this.finishFragmentBackground = finishFragmentBackground;
    this.finishFragmentBase = finishFragmentBase;
    this.finishFragmentBaseText = finishFragmentBaseText;
    this.finishFragmentBottomLine = finishFragmentBottomLine;
    this.finishFragmentBtCamera = finishFragmentBtCamera;
    this.finishFragmentBtClose = finishFragmentBtClose;
    this.finishFragmentBtLeave = finishFragmentBtLeave;
    this.finishFragmentCenterGuideline = finishFragmentCenterGuideline;
    this.finishFragmentDetail = finishFragmentDetail;
    this.finishFragmentFeedback = finishFragmentFeedback;
    this.finishFragmentGuideline = finishFragmentGuideline;
    this.finishFragmentGuidelineCenterView = finishFragmentGuidelineCenterView;
    this.finishFragmentGuidelineRightView = finishFragmentGuidelineRightView;
    this.finishFragmentImageBg = finishFragmentImageBg;
    this.finishFragmentImageDetail = finishFragmentImageDetail;
    this.finishFragmentImageName = finishFragmentImageName;
    this.finishFragmentImageTitle = finishFragmentImageTitle;
    this.finishFragmentImageTitleComplete = finishFragmentImageTitleComplete;
    this.finishFragmentName = finishFragmentName;
    this.finishFragmentNote = finishFragmentNote;
    this.finishFragmentTitleSlogan = finishFragmentTitleSlogan;
    this.finishFragmentTitleSloganRoot = finishFragmentTitleSloganRoot;
    this.finishFragmentTopLine = finishFragmentTopLine;
    this.finishFullEnergyLottie = finishFullEnergyLottie;
    this.finishSettlementEnergyButton = finishSettlementEnergyButton;
    this.finishSettlementEnergyContent = finishSettlementEnergyContent;
    this.finishSettlementEnergyTitle = finishSettlementEnergyTitle;
    this.goToClassScheduleBase = goToClassScheduleBase;
    this.goToClassScheduleBaseText = goToClassScheduleBaseText;
    this.ivEnergyAnswer = ivEnergyAnswer;
    this.ivEnergyInterat = ivEnergyInterat;
    this.ivEnergyTime = ivEnergyTime;
    this.llEnergyAnswer = llEnergyAnswer;
    this.llEnergyInterat = llEnergyInterat;
    this.llEnergyTime = llEnergyTime;
    this.tvEnergyAnswer = tvEnergyAnswer;
    this.tvEnergyInterat = tvEnergyInterat;
    this.tvEnergyTime = tvEnergyTime;
    this.viewGroup = viewGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscBusinessFinishSettlementPadBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Parentless inflation: the root gets no container layout params and is left detached for the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessFinishSettlementPadBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here. Attachment is done below with addView
    // because LayoutInflater returns the parent, not the inflated view, when it attaches; doing it
    // this way keeps bind running on the layout's own root.
    View root = inflater.inflate(R.layout.online_xolsc_business_finish_settlement_pad, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a root that already contains every required id. Lookups run in the order below, so the
   * reported id is the first missing one in that order, not necessarily the only one.
   */
  @NonNull
  public static OnlineXolscBusinessFinishSettlementPadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null check breaks out of this labeled block with id still set to the id just tried.
    // Only the return at the end of the block skips the throw that follows it.
    missingId: {
      id = R.id.energy_rootview;
      ConstraintLayout energyRootview = rootView.findViewById(id);
      if (energyRootview == null) {
        break missingId;
      }

      id = R.id.finish_fragment_background;
      ImageView finishFragmentBackground = rootView.findViewById(id);
      if (finishFragmentBackground == null) {
        break missingId;
      }

      id = R.id.finish_fragment_base;
      LinearLayout finishFragmentBase = rootView.findViewById(id);
      if (finishFragmentBase == null) {
        break missingId;
      }

      id = R.id.finish_fragment_base_text;
      TextView finishFragmentBaseText = rootView.findViewById(id);
      if (finishFragmentBaseText == null) {
        break missingId;
      }

      id = R.id.finish_fragment_bottom_line;
      ImageView finishFragmentBottomLine = rootView.findViewById(id);
      if (finishFragmentBottomLine == null) {
        break missingId;
      }

      id = R.id.finish_fragment_bt_camera;
      ImageView finishFragmentBtCamera = rootView.findViewById(id);
      if (finishFragmentBtCamera == null) {
        break missingId;
      }

      id = R.id.finish_fragment_bt_close;
      ImageView finishFragmentBtClose = rootView.findViewById(id);
      if (finishFragmentBtClose == null) {
        break missingId;
      }

      id = R.id.finish_fragment_bt_leave;
      LinearLayout finishFragmentBtLeave = rootView.findViewById(id);
      if (finishFragmentBtLeave == null) {
        break missingId;
      }

      id = R.id.finish_fragment_center_guideline;
      Guideline finishFragmentCenterGuideline = rootView.findViewById(id);
      if (finishFragmentCenterGuideline == null) {
        break missingId;
      }

      // The included section's root is fetched as a plain View, and only its presence is checked
      // here. Its inner views are resolved by the nested binding's bind on the next step.
      id = R.id.finish_fragment_detail;
      View finishFragmentDetail = rootView.findViewById(id);
      if (finishFragmentDetail == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception from the nested bind propagates from
      // here before any later id in this method is checked.
      OnlineXolscBusinessFinishSettlementDetailPadBinding binding_finishFragmentDetail = OnlineXolscBusinessFinishSettlementDetailPadBinding.bind(finishFragmentDetail);

      id = R.id.finish_fragment_feedback;
      // findViewById is generic, so the cast to FinishSettlementFeedback happens at this
      // assignment. A view of another class under this id throws ClassCastException instead of
      // taking the missing-id path.
      FinishSettlementFeedback finishFragmentFeedback = rootView.findViewById(id);
      if (finishFragmentFeedback == null) {
        break missingId;
      }

      id = R.id.finish_fragment_guideline;
      Guideline finishFragmentGuideline = rootView.findViewById(id);
      if (finishFragmentGuideline == null) {
        break missingId;
      }

      id = R.id.finish_fragment_guideline_center_view;
      View finishFragmentGuidelineCenterView = rootView.findViewById(id);
      if (finishFragmentGuidelineCenterView == null) {
        break missingId;
      }

      id = R.id.finish_fragment_guideline_right_view;
      View finishFragmentGuidelineRightView = rootView.findViewById(id);
      if (finishFragmentGuidelineRightView == null) {
        break missingId;
      }

      id = R.id.finish_fragment_image_bg;
      ImageView finishFragmentImageBg = rootView.findViewById(id);
      if (finishFragmentImageBg == null) {
        break missingId;
      }

      id = R.id.finish_fragment_image_detail;
      ImageView finishFragmentImageDetail = rootView.findViewById(id);
      if (finishFragmentImageDetail == null) {
        break missingId;
      }

      id = R.id.finish_fragment_image_name;
      ImageView finishFragmentImageName = rootView.findViewById(id);
      if (finishFragmentImageName == null) {
        break missingId;
      }

      id = R.id.finish_fragment_image_title;
      IncentiveHeadTitleView finishFragmentImageTitle = rootView.findViewById(id);
      if (finishFragmentImageTitle == null) {
        break missingId;
      }

      id = R.id.finish_fragment_image_title_complete;
      IncentiveHeadTitleView finishFragmentImageTitleComplete = rootView.findViewById(id);
      if (finishFragmentImageTitleComplete == null) {
        break missingId;
      }

      id = R.id.finish_fragment_name;
      TextView finishFragmentName = rootView.findViewById(id);
      if (finishFragmentName == null) {
        break missingId;
      }

      id = R.id.finish_fragment_note;
      FinishSettlementTakePhoto finishFragmentNote = rootView.findViewById(id);
      if (finishFragmentNote == null) {
        break missingId;
      }

      id = R.id.finish_fragment_title_slogan;
      TextView finishFragmentTitleSlogan = rootView.findViewById(id);
      if (finishFragmentTitleSlogan == null) {
        break missingId;
      }

      id = R.id.finish_fragment_title_slogan_root;
      LinearLayout finishFragmentTitleSloganRoot = rootView.findViewById(id);
      if (finishFragmentTitleSloganRoot == null) {
        break missingId;
      }

      id = R.id.finish_fragment_top_line;
      ImageView finishFragmentTopLine = rootView.findViewById(id);
      if (finishFragmentTopLine == null) {
        break missingId;
      }

      id = R.id.finish_full_energy_lottie;
      TALLottieAnimationView finishFullEnergyLottie = rootView.findViewById(id);
      if (finishFullEnergyLottie == null) {
        break missingId;
      }

      id = R.id.finish_settlement_energy_button;
      ImageView finishSettlementEnergyButton = rootView.findViewById(id);
      if (finishSettlementEnergyButton == null) {
        break missingId;
      }

      id = R.id.finish_settlement_energy_content;
      ConstraintLayout finishSettlementEnergyContent = rootView.findViewById(id);
      if (finishSettlementEnergyContent == null) {
        break missingId;
      }

      id = R.id.finish_settlement_energy_title;
      ImageView finishSettlementEnergyTitle = rootView.findViewById(id);
      if (finishSettlementEnergyTitle == null) {
        break missingId;
      }

      id = R.id.go_to_class_schedule_base;
      LinearLayout goToClassScheduleBase = rootView.findViewById(id);
      if (goToClassScheduleBase == null) {
        break missingId;
      }

      id = R.id.go_to_class_schedule_base_text;
      TextView goToClassScheduleBaseText = rootView.findViewById(id);
      if (goToClassScheduleBaseText == null) {
        break missingId;
      }

      // The three sets are looked up by kind: all icons first, then all containers, then all
      // texts. If a whole set is absent and every earlier id exists, the message names its iv id;
      // for example, with the Time set missing, iv_energy_answer and iv_energy_interat are found
      // and iv_energy_time is reported.
      id = R.id.iv_energy_answer;
      ImageView ivEnergyAnswer = rootView.findViewById(id);
      if (ivEnergyAnswer == null) {
        break missingId;
      }

      id = R.id.iv_energy_interat;
      ImageView ivEnergyInterat = rootView.findViewById(id);
      if (ivEnergyInterat == null) {
        break missingId;
      }

      id = R.id.iv_energy_time;
      ImageView ivEnergyTime = rootView.findViewById(id);
      if (ivEnergyTime == null) {
        break missingId;
      }

      id = R.id.ll_energy_answer;
      LinearLayout llEnergyAnswer = rootView.findViewById(id);
      if (llEnergyAnswer == null) {
        break missingId;
      }

      id = R.id.ll_energy_interat;
      LinearLayout llEnergyInterat = rootView.findViewById(id);
      if (llEnergyInterat == null) {
        break missingId;
      }

      id = R.id.ll_energy_time;
      LinearLayout llEnergyTime = rootView.findViewById(id);
      if (llEnergyTime == null) {
        break missingId;
      }

      id = R.id.tv_energy_answer;
      TextView tvEnergyAnswer = rootView.findViewById(id);
      if (tvEnergyAnswer == null) {
        break missingId;
      }

      id = R.id.tv_energy_interat;
      TextView tvEnergyInterat = rootView.findViewById(id);
      if (tvEnergyInterat == null) {
        break missingId;
      }

      id = R.id.tv_energy_time;
      TextView tvEnergyTime = rootView.findViewById(id);
      if (tvEnergyTime == null) {
        break missingId;
      }

      // findViewById checks the view it is called on before its descendants, so this lookup also
      // succeeds when only the root itself carries this id.
      id = R.id.viewGroup;
      ConstraintLayout viewGroup = rootView.findViewById(id);
      if (viewGroup == null) {
        break missingId;
      }

      // The root is cast without a check. A root that is not a ConstraintLayout passes every
      // lookup and only then throws ClassCastException, after the nested binding has already been
      // built.
      return new OnlineXolscBusinessFinishSettlementPadBinding((ConstraintLayout) rootView,
          energyRootview, finishFragmentBackground, finishFragmentBase, finishFragmentBaseText,
          finishFragmentBottomLine, finishFragmentBtCamera, finishFragmentBtClose,
          finishFragmentBtLeave, finishFragmentCenterGuideline, binding_finishFragmentDetail,
          finishFragmentFeedback, finishFragmentGuideline, finishFragmentGuidelineCenterView,
          finishFragmentGuidelineRightView, finishFragmentImageBg, finishFragmentImageDetail,
          finishFragmentImageName, finishFragmentImageTitle, finishFragmentImageTitleComplete,
          finishFragmentName, finishFragmentNote, finishFragmentTitleSlogan,
          finishFragmentTitleSloganRoot, finishFragmentTopLine, finishFullEnergyLottie,
          finishSettlementEnergyButton, finishSettlementEnergyContent, finishSettlementEnergyTitle,
          goToClassScheduleBase, goToClassScheduleBaseText, ivEnergyAnswer, ivEnergyInterat,
          ivEnergyTime, llEnergyAnswer, llEnergyInterat, llEnergyTime, tvEnergyAnswer,
          tvEnergyInterat, tvEnergyTime, viewGroup);
    }
    // Reached only through a break. The last id tried is turned into its full resource name, so
    // the message names the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
