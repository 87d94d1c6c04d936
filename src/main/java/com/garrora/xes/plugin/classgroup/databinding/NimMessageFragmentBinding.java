/*
 * Maps the message fragment layout onto typed fields: a RecyclerView message list, its container
 * and background, record and countdown views, tips and a notify panel. The inflate overloads
 * create the view tree and hand it to bind. bind runs thirteen child lookups plus one cast of the
 * root, then passes all fourteen views to the private constructor. The first missing child ends
 * bind with a NullPointerException carrying that child's resource name, so a layout edit that
 * drops or retypes an id shows up at bind time rather than later in use.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.message.session.helper.MsgBkImageView;
import com.garrora.xes.plugin.classgroup.R;

public final class NimMessageFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is also stored a second time as messageActivityLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView evaluationConsultantTv;

  @NonNull
  public final FrameLayout layoutPlayAudio;

  @NonNull
  public final MsgBkImageView messageActivityBackground;

  /**
   * Not found by id: bind fills it with the root cast to LinearLayout, so it and getRoot() are the
   * same view.
   */
  @NonNull
  public final LinearLayout messageActivityLayout;

  @NonNull
  public final FrameLayout messageActivityListViewContainer;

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
  public final FrameLayout teamNotifyBarPanel;

  @NonNull
  public final TextView timerTip;

  /**
   * Private; only bind calls it, after each required view has been found.
   */
  private NimMessageFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView evaluationConsultantTv, @NonNull FrameLayout layoutPlayAudio,
      @NonNull MsgBkImageView messageActivityBackground,
      @NonNull LinearLayout messageActivityLayout,
      @NonNull FrameLayout messageActivityListViewContainer,
      @NonNull RecyclerView messageListView, @NonNull ImageView nimImgDb,
      @NonNull ImageView nimImgExclamationPoint, @NonNull ImageView nimImgRecordCancel,
      @NonNull LinearLayout nimLayoutRecord, @NonNull TextView nimTvAdviserTips,
      @NonNull TextView nimTvRecordCountdown, @NonNull FrameLayout teamNotifyBarPanel,
      @NonNull TextView timerTip) {
    this.rootView = rootView;
    this.evaluationConsultantTv = evaluationConsultantTv;
    this.layoutPlayAudio = layoutPlayAudio;
    this.messageActivityBackground = messageActivityBackground;
    this.messageActivityLayout = messageActivityLayout;
    this.messageActivityListViewContainer = messageActivityListViewContainer;
    this.messageListView = messageListView;
    this.nimImgDb = nimImgDb;
    this.nimImgExclamationPoint = nimImgExclamationPoint;
    this.nimImgRecordCancel = nimImgRecordCancel;
    this.nimLayoutRecord = nimLayoutRecord;
    this.nimTvAdviserTips = nimTvAdviserTips;
    this.nimTvRecordCountdown = nimTvRecordCountdown;
    this.teamNotifyBarPanel = teamNotifyBarPanel;
    this.timerTip = timerTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimMessageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent layout params. Attaching it to a container is left to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimMessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only so it can build layout params. The view is attached
    // afterwards, and only when asked to. A true flag with a null parent fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.nim_message_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimMessageFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.evaluation_consultant_tv;
      // The order of these lookups decides which id the exception reports. When
      // evaluation_consultant_tv and timer_tip are both missing, evaluation_consultant_tv is
      // named.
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

      // The cast comes after three lookups but before the other ten. So a root that is not a
      // LinearLayout throws ClassCastException here even if, say, messageListView is also missing;
      // the missing-view exception for that later id is never reached.
      LinearLayout messageActivityLayout = (LinearLayout) rootView;

      id = R.id.message_activity_list_view_container;
      // From here on, id must be reassigned before each lookup so that a failure reports the right
      // name; copying a block without updating id would report the wrong child.
      FrameLayout messageActivityListViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageActivityListViewContainer == null) {
        break missingId;
      }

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

      // rootView and messageActivityLayout receive the same cast root. The other arguments are the
      // thirteen looked-up children, in constructor order.
      return new NimMessageFragmentBinding((LinearLayout) rootView, evaluationConsultantTv,
          layoutPlayAudio, messageActivityBackground, messageActivityLayout,
          messageActivityListViewContainer, messageListView, nimImgDb, nimImgExclamationPoint,
          nimImgRecordCancel, nimLayoutRecord, nimTvAdviserTips, nimTvRecordCountdown,
          teamNotifyBarPanel, timerTip);
    }
    // id holds the id of the lookup that returned null, since each break directly follows that
    // lookup. For example, if nim_img_db is absent, the first six lookups pass and getResourceName
    // turns R.id.nim_img_db into its package:id/nim_img_db name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
