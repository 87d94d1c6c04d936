/*
 * Binds the views of the classgroup_message_fragment layout to typed fields, so callers reach each
 * view through a field instead of calling findViewById. An instance comes from one of the inflate
 * methods or from bind. The inflate methods build the view tree and pass its root to bind. bind
 * resolves every required child by id under that root and either returns a binding with all fields
 * set or throws on the first id it cannot find. The two-argument and three-argument inflate
 * methods both end in bind, so every instance passes the same checks.
 */
package com.garrora.xes.plugin.classgroup.databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.message.session.helper.MsgBkImageView;
import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupMessageFragmentBinding implements ViewBinding {
  /**
   * Root of the bound tree, handed out by getRoot; it is the same object that
   * messageActivityLayout holds.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clAudioCall;

  @NonNull
  public final TextView classgroupMessageActivityBottomReTv;

  @NonNull
  public final LinearLayout classgroupMessageActivityBottomRell;

  @NonNull
  public final TextView evaluationConsultantTv;

  @NonNull
  public final FrameLayout layoutPlayAudio;

  @NonNull
  public final MsgBkImageView messageActivityBackground;

  /**
   * Not found by id: bind fills this with the root view itself, so it and getRoot() always refer
   * to one LinearLayout.
   */
  @NonNull
  public final LinearLayout messageActivityLayout;

  @NonNull
  public final FrameLayout messageActivityListViewContainer;

  /**
   * Holds a nested binding built over the included tips view rather than the raw view, so the
   * tips' own children are reached through this object's fields.
   */
  @NonNull
  public final ClassgroupItemMessageTitleBinding messageActivityTips;

  @NonNull
  public final RecyclerView messageListView;

  @NonNull
  public final ImageView nimImgDb;

  @NonNull
  public final ImageView nimImgExclamationPoint;

  @NonNull
  public final ImageView nimImgRecordCancel;

  @NonNull
  public final LinearLayout nimLayoutRecord;

  @NonNull
  public final TextView nimTvAdviserTips;

  @NonNull
  public final TextView nimTvRecordCountdown;

  @NonNull
  public final RelativeLayout rlAdviserTips;

  @NonNull
  public final FrameLayout teamNotifyBarPanel;

  @NonNull
  public final TextView timerTip;

  @NonNull
  public final TextView tvAudioCall;

  private ClassgroupMessageFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAudioCall,
      @NonNull TextView classgroupMessageActivityBottomReTv,
      @NonNull LinearLayout classgroupMessageActivityBottomRell,
      @NonNull TextView evaluationConsultantTv, @NonNull FrameLayout layoutPlayAudio,
      @NonNull MsgBkImageView messageActivityBackground, @NonNull LinearLayout messageActivityLayout,
      @NonNull FrameLayout messageActivityListViewContainer,
      @NonNull ClassgroupItemMessageTitleBinding messageActivityTips,
      @NonNull RecyclerView messageListView, @NonNull ImageView nimImgDb,
      @NonNull ImageView nimImgExclamationPoint, @NonNull ImageView nimImgRecordCancel,
      @NonNull LinearLayout nimLayoutRecord, @NonNull TextView nimTvAdviserTips,
      @NonNull TextView nimTvRecordCountdown, @NonNull RelativeLayout rlAdviserTips,
      @NonNull FrameLayout teamNotifyBarPanel, @NonNull TextView timerTip,
      @NonNull TextView tvAudioCall) {
    this.rootView = rootView;
    this.clAudioCall = clAudioCall;
    this.classgroupMessageActivityBottomReTv = classgroupMessageActivityBottomReTv;
    this.classgroupMessageActivityBottomRell = classgroupMessageActivityBottomRell;
    this.evaluationConsultantTv = evaluationConsultantTv;
    this.layoutPlayAudio = layoutPlayAudio;
    this.messageActivityBackground = messageActivityBackground;
    this.messageActivityLayout = messageActivityLayout;
    this.messageActivityListViewContainer = messageActivityListViewContainer;
    this.messageActivityTips = messageActivityTips;
    this.messageListView = messageListView;
    this.nimImgDb = nimImgDb;
    this.nimImgExclamationPoint = nimImgExclamationPoint;
    this.nimImgRecordCancel = nimImgRecordCancel;
    this.nimLayoutRecord = nimLayoutRecord;
    this.nimTvAdviserTips = nimTvAdviserTips;
    this.nimTvRecordCountdown = nimTvRecordCountdown;
    this.rlAdviserTips = rlAdviserTips;
    this.teamNotifyBarPanel = teamNotifyBarPanel;
    this.timerTip = timerTip;
    this.tvAudioCall = tvAudioCall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupMessageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, and the caller must add
    // getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupMessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root; attaching
    // always happens in the step below. If attachToParent is true while parent is null, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.classgroup_message_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so an inflated layout goes through the same required-view
    // checks as a view bound directly.
    return bind(root);
  }

  @NonNull
  public static ClassgroupMessageFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed; a full success returns from inside it, so the code after the block runs only when a
    // view is missing.
    missingId: {
      id = R.id.cl_audio_call;
      // The lookup searches the views under rootView, and the result is cast to the declared type.
      // A view with the right id but a different class therefore throws ClassCastException instead
      // of taking the missing-view path.
      ConstraintLayout clAudioCall = ViewBindings.findChildViewById(rootView, id);
      if (clAudioCall == null) {
        break missingId;
      }

      id = R.id.classgroup_message_activity_bottom_reTv;
      TextView classgroupMessageActivityBottomReTv = ViewBindings.findChildViewById(rootView, id);
      if (classgroupMessageActivityBottomReTv == null) {
        break missingId;
      }

      id = R.id.classgroup_message_activity_bottom_rell;
      LinearLayout classgroupMessageActivityBottomRell = ViewBindings.findChildViewById(rootView, id);
      if (classgroupMessageActivityBottomRell == null) {
        break missingId;
      }

      id = R.id.evaluation_consultant_tv;
      TextView evaluationConsultantTv = ViewBindings.findChildViewById(rootView, id);
      if (evaluationConsultantTv == null) {
        break missingId;
      }

      id = R.id.layoutPlayAudio;
      FrameLayout layoutPlayAudio = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayAudio == null) {
        break missingId;
      }

      id = R.id.message_activity_background;
      MsgBkImageView messageActivityBackground = ViewBindings.findChildViewById(rootView, id);
      if (messageActivityBackground == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup; a root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout messageActivityLayout = (LinearLayout) rootView;

      id = R.id.message_activity_list_view_container;
      FrameLayout messageActivityListViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageActivityListViewContainer == null) {
        break missingId;
      }

      id = R.id.message_activity_tips;
      // Kept as a plain View because it is only handed to the nested binding's bind below.
      View messageActivityTips = ViewBindings.findChildViewById(rootView, id);
      if (messageActivityTips == null) {
        break missingId;
      }
      ClassgroupItemMessageTitleBinding binding_messageActivityTips = ClassgroupItemMessageTitleBinding.bind(messageActivityTips);

      id = R.id.messageListView;
      RecyclerView messageListView = ViewBindings.findChildViewById(rootView, id);
      if (messageListView == null) {
        break missingId;
      }

      id = R.id.nim_img_db;
      ImageView nimImgDb = ViewBindings.findChildViewById(rootView, id);
      if (nimImgDb == null) {
        break missingId;
      }

      id = R.id.nim_img_exclamation_point;
      ImageView nimImgExclamationPoint = ViewBindings.findChildViewById(rootView, id);
      if (nimImgExclamationPoint == null) {
        break missingId;
      }

      id = R.id.nim_img_record_cancel;
      ImageView nimImgRecordCancel = ViewBindings.findChildViewById(rootView, id);
      if (nimImgRecordCancel == null) {
        break missingId;
      }

      id = R.id.nim_layout_record;
      LinearLayout nimLayoutRecord = ViewBindings.findChildViewById(rootView, id);
      if (nimLayoutRecord == null) {
        break missingId;
      }

      id = R.id.nim_tv_adviser_tips;
      TextView nimTvAdviserTips = ViewBindings.findChildViewById(rootView, id);
      if (nimTvAdviserTips == null) {
        break missingId;
      }

      id = R.id.nim_tv_record_countdown;
      TextView nimTvRecordCountdown = ViewBindings.findChildViewById(rootView, id);
      if (nimTvRecordCountdown == null) {
        break missingId;
      }

      id = R.id.rl_adviser_tips;
      RelativeLayout rlAdviserTips = ViewBindings.findChildViewById(rootView, id);
      if (rlAdviserTips == null) {
        break missingId;
      }

      id = R.id.team_notify_bar_panel;
      FrameLayout teamNotifyBarPanel = ViewBindings.findChildViewById(rootView, id);
      if (teamNotifyBarPanel == null) {
        break missingId;
      }

      id = R.id.timer_tip;
      TextView timerTip = ViewBindings.findChildViewById(rootView, id);
      if (timerTip == null) {
        break missingId;
      }

      id = R.id.tv_audio_call;
      TextView tvAudioCall = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioCall == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as messageActivityLayout, matching the
      // cast made earlier.
      return new ClassgroupMessageFragmentBinding((LinearLayout) rootView, clAudioCall,
          classgroupMessageActivityBottomReTv, classgroupMessageActivityBottomRell,
          evaluationConsultantTv, layoutPlayAudio, messageActivityBackground, messageActivityLayout,
          messageActivityListViewContainer, binding_messageActivityTips, messageListView, nimImgDb,
          nimImgExclamationPoint, nimImgRecordCancel, nimLayoutRecord, nimTvAdviserTips,
          nimTvRecordCountdown, rlAdviserTips, teamNotifyBarPanel, timerTip, tvAudioCall);
    }
    // Worked case: if timer_tip is absent and every earlier id is found, id holds the timer_tip
    // id. The message then reads "Missing required view with ID: " plus a name of the form
    // package:id/timer_tip. Because the lookups run in a fixed order, only the first missing id is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
