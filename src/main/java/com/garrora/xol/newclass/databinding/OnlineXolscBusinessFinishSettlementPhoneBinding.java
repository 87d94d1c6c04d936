/*
 * Finds forty-one ids once in the inflated phone layout of the finish settlement screen and keeps
 * what it finds in public final fields, so callers can use those views without searching the tree
 * again. Forty of them are held as views, and one is wrapped as a nested binding for an included
 * detail layout. Both inflate methods create the view tree and then hand it to bind; a tree that
 * is already inflated can go straight to bind. bind checks the ids in a fixed order and builds the
 * object only if every one is found; otherwise it throws, naming the first id that was missing.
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

/**
 * The private constructor means instances come only from bind. The fields never change afterwards,
 * so a binding stays tied to the one view tree it was built from, and a new tree needs a new
 * inflate or bind call.
 */
public final class OnlineXolscBusinessFinishSettlementPhoneBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same object that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id under the root like every other field here, so it is a separate reference from
   * rootView even though both are ConstraintLayouts.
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

  @NonNull
  public final Guideline finishFragmentCenterGuideline;

  /**
   * Holds the binding of the included detail layout, not a view: bind finds the view under
   * finish_fragment_detail and passes it to that class's own bind.
   */
  @NonNull
  public final OnlineXolscBusinessFinishSettlementDetailPhoneBinding finishFragmentDetail;

  /**
   * A custom view type, so the view with id finish_fragment_feedback must be a
   * FinishSettlementFeedback or a subclass; any other type fails with a ClassCastException when
   * the lookup result is assigned.
   */
  @NonNull
  public final FinishSettlementFeedback finishFragmentFeedback;

  @NonNull
  public final Guideline finishFragmentGuideline;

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

  @NonNull
  public final IncentiveHeadTitleView finishFragmentImageTitle;

  @NonNull
  public final IncentiveHeadTitleView finishFragmentImageTitleComplete;

  @NonNull
  public final TextView finishFragmentName;

  /**
   * The field name says note, but the field is typed as FinishSettlementTakePhoto, and the lookup
   * in bind requires exactly that type at finish_fragment_note.
   */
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
   * This is one of three separate Guideline fields, along with finishFragmentGuideline and
   * finishFragmentCenterGuideline, and each comes from its own id.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * The iv, ll and tv fields come in three sets with the suffixes Answer, Interat and Time. Each
   * one is looked up on its own, and the binding records nothing about how they are nested beyond
   * what the layout itself defines.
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
   * Looked up through R.id.viewGroup, an id that shares its name with the field.
   */
  @NonNull
  public final ConstraintLayout viewGroup;

  /**
   * Stores each argument as is. Many arguments share a type, such as the ImageViews and
   * LinearLayouts, so the order of the call in bind must match this parameter list exactly:
   * swapping two arguments of the same type still compiles but attaches views to the wrong fields.
   */
  private OnlineXolscBusinessFinishSettlementPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout energyRootview, @NonNull ImageView finishFragmentBackground,
      @NonNull LinearLayout finishFragmentBase, @NonNull TextView finishFragmentBaseText,
      @NonNull ImageView finishFragmentBottomLine, @NonNull ImageView finishFragmentBtCamera,
      @NonNull ImageView finishFragmentBtClose, @NonNull LinearLayout finishFragmentBtLeave,
      @NonNull Guideline finishFragmentCenterGuideline,
      @NonNull OnlineXolscBusinessFinishSettlementDetailPhoneBinding finishFragmentDetail,
      @NonNull FinishSettlementFeedback finishFragmentFeedback,
      @NonNull Guideline finishFragmentGuideline, @NonNull View finishFragmentGuidelineCenterView,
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
      @NonNull LinearLayout goToClassScheduleBase,
      @NonNull TextView goToClassScheduleBaseText, @NonNull Guideline guideline,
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
    this.guideline = guideline;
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
  public static OnlineXolscBusinessFinishSettlementPhoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and no attach. With no parent, LayoutInflater has nothing to build layout
    // params from, so the layout_ attributes on the layout's root are ignored until the view is
    // added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessFinishSettlementPhoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from it, but
    // attachToRoot is false. With true, inflate would return the parent rather than the inflated
    // root, and bind needs the inflated root.
    View root = inflater.inflate(R.layout.online_xolsc_business_finish_settlement_phone, parent, false);
    // addView is called on parent directly, so callers that pass true must also pass a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, and its lookups search only this root and its descendants, never
    // the parent.
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessFinishSettlementPhoneBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its value survives a break: it always holds the id of
    // the most recent lookup, which is the one that failed.
    int id;
    // Each lookup breaks out of this block when it gets null, which skips the return and falls
    // through to the throw. Only when all forty-one ids resolve is the return reached.
    missingId: {
      id = R.id.energy_rootview;
      // For example, if energy_rootview is found but finish_fragment_background is not, the break
      // happens with id equal to R.id.finish_fragment_background. The message then names that
      // resource, and the ids after it are never looked up.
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

      id = R.id.finish_fragment_detail;
      // Fetched as a plain View because it is only handed on to the nested binding's bind, which
      // takes the root of the included layout.
      View finishFragmentDetailView = rootView.findViewById(id);
      if (finishFragmentDetailView == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before the remaining ids in this
      // method are checked.
      OnlineXolscBusinessFinishSettlementDetailPhoneBinding finishFragmentDetail = OnlineXolscBusinessFinishSettlementDetailPhoneBinding.bind(finishFragmentDetailView);

      id = R.id.finish_fragment_feedback;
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

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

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

      id = R.id.viewGroup;
      ConstraintLayout viewGroup = rootView.findViewById(id);
      if (viewGroup == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child lookup has succeeded, so
      // a root of another type fails with a ClassCastException even when all the children exist.
      return new OnlineXolscBusinessFinishSettlementPhoneBinding((ConstraintLayout) rootView,
          energyRootview, finishFragmentBackground, finishFragmentBase, finishFragmentBaseText,
          finishFragmentBottomLine, finishFragmentBtCamera, finishFragmentBtClose,
          finishFragmentBtLeave, finishFragmentCenterGuideline, finishFragmentDetail,
          finishFragmentFeedback, finishFragmentGuideline, finishFragmentGuidelineCenterView,
          finishFragmentGuidelineRightView, finishFragmentImageBg, finishFragmentImageDetail,
          finishFragmentImageName, finishFragmentImageTitle, finishFragmentImageTitleComplete,
          finishFragmentName, finishFragmentNote, finishFragmentTitleSlogan,
          finishFragmentTitleSloganRoot, finishFragmentTopLine, finishFullEnergyLottie,
          finishSettlementEnergyButton, finishSettlementEnergyContent, finishSettlementEnergyTitle,
          goToClassScheduleBase, goToClassScheduleBaseText, guideline, ivEnergyAnswer,
          ivEnergyInterat, ivEnergyTime, llEnergyAnswer, llEnergyInterat, llEnergyTime,
          tvEnergyAnswer, tvEnergyInterat, tvEnergyTime, viewGroup);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers that want to handle an
    // incomplete layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
