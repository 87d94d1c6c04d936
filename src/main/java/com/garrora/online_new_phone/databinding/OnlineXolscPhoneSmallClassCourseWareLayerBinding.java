/*
 * Holds typed references to the children of the course-ware layer layout, so callers reach each
 * view without their own lookups. Both inflate overloads inflate the layout and hand the root to
 * bind. bind looks up every required child by id, stops at the first one that is absent, and
 * otherwise passes all of them to the private constructor. The root view doubles as
 * fmCoursewareRoot. Every field is final and set once, so an instance is a fixed snapshot of the
 * tree it was bound to; views swapped in later are not reflected.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.newclassroom.syncscreen.PhoneSyncScreenView;
import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.newclass.online.ui.loading.LoadingView;

public final class OnlineXolscPhoneSmallClassCourseWareLayerBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; it is the same object as fmCoursewareRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout boardGriffView;

  @NonNull
  public final ConstraintLayout clSynScreen;

  @NonNull
  public final FrameLayout courseWareFragment;

  @NonNull
  public final FrameLayout courseXplayerView;

  /**
   * Not found by id: bind casts the root to FrameLayout and stores it here, so this always equals
   * rootView.
   */
  @NonNull
  public final FrameLayout fmCoursewareRoot;

  @NonNull
  public final FrameLayout griffView;

  @NonNull
  public final FrameLayout liveGraffiti;

  @NonNull
  public final TALLottieAnimationView lottieNotesealComment;

  @NonNull
  public final FrameLayout mousePrentView;

  @NonNull
  public final PhoneSyncScreenView pviewSyncScreenView;

  @NonNull
  public final FrameLayout rtcScreenShareView;

  @NonNull
  public final FrameLayout rtmpLiveFragment;

  @NonNull
  public final FrameLayout stageGameFragment;

  @NonNull
  public final FrameLayout synGriffView;

  @NonNull
  public final TextView synName;

  @NonNull
  public final LoadingView synScreenLoading;

  @NonNull
  public final ImageView sysScreen;

  @NonNull
  public final FrameLayout whiteGriffView;

  /**
   * bind fails unless this stub is still present under xyz_loading when it runs.
   */
  @NonNull
  public final ViewStub xyzLoading;

  /**
   * Private, so instances come only through bind, which has already null-checked every argument;
   * the constructor stores the references without further checks.
   */
  private OnlineXolscPhoneSmallClassCourseWareLayerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout boardGriffView, @NonNull ConstraintLayout clSynScreen,
      @NonNull FrameLayout courseWareFragment, @NonNull FrameLayout courseXplayerView,
      @NonNull FrameLayout fmCoursewareRoot, @NonNull FrameLayout griffView,
      @NonNull FrameLayout liveGraffiti, @NonNull TALLottieAnimationView lottieNotesealComment,
      @NonNull FrameLayout mousePrentView, @NonNull PhoneSyncScreenView pviewSyncScreenView,
      @NonNull FrameLayout rtcScreenShareView, @NonNull FrameLayout rtmpLiveFragment,
      @NonNull FrameLayout stageGameFragment, @NonNull FrameLayout synGriffView,
      @NonNull TextView synName, @NonNull LoadingView synScreenLoading, @NonNull ImageView sysScreen,
      @NonNull FrameLayout whiteGriffView, @NonNull ViewStub xyzLoading) {
    this.rootView = rootView;
    this.boardGriffView = boardGriffView;
    this.clSynScreen = clSynScreen;
    this.courseWareFragment = courseWareFragment;
    this.courseXplayerView = courseXplayerView;
    this.fmCoursewareRoot = fmCoursewareRoot;
    this.griffView = griffView;
    this.liveGraffiti = liveGraffiti;
    this.lottieNotesealComment = lottieNotesealComment;
    this.mousePrentView = mousePrentView;
    this.pviewSyncScreenView = pviewSyncScreenView;
    this.rtcScreenShareView = rtcScreenShareView;
    this.rtmpLiveFragment = rtmpLiveFragment;
    this.stageGameFragment = stageGameFragment;
    this.synGriffView = synGriffView;
    this.synName = synName;
    this.synScreenLoading = synScreenLoading;
    this.sysScreen = sysScreen;
    this.whiteGriffView = whiteGriffView;
    this.xyzLoading = xyzLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Has no parent, so the root gets no layout params from a container and is not attached; the
   * caller must add it.
   */
  @NonNull
  public static OnlineXolscPhoneSmallClassCourseWareLayerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for layout params, with attach set to false. The
   * method then adds the root itself when attachToParent is true, so a null parent with
   * attachToParent true throws NullPointerException at addView.
   */
  @NonNull
  public static OnlineXolscPhoneSmallClassCourseWareLayerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.online_xolsc_phone_small_class_course_ware_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a child is missing the exception is thrown while the root
    // is already inside the parent.
    return bind(root);
  }

  /**
   * Binds an existing tree. rootView must be a FrameLayout whose subtree contains every id below;
   * the first failure ends the method with an exception.
   */
  @NonNull
  public static OnlineXolscPhoneSmallClassCourseWareLayerBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // findViewById searches rootView and its descendants. id is assigned before each lookup, so
      // after a break it names the view that was missing.
      id = R.id.board_griff_view;
      FrameLayout boardGriffView = rootView.findViewById(id);
      if (boardGriffView == null) {
        break missingId;
      }

      id = R.id.cl_syn_screen;
      ConstraintLayout clSynScreen = rootView.findViewById(id);
      if (clSynScreen == null) {
        break missingId;
      }

      id = R.id.course_ware_fragment;
      FrameLayout courseWareFragment = rootView.findViewById(id);
      if (courseWareFragment == null) {
        break missingId;
      }

      id = R.id.course_xplayer_view;
      FrameLayout courseXplayerView = rootView.findViewById(id);
      if (courseXplayerView == null) {
        break missingId;
      }

      // A cast rather than a lookup, because this view is the root itself. If rootView is not a
      // FrameLayout, ClassCastException is thrown here, after the first four lookups have passed.
      FrameLayout fmCoursewareRoot = (FrameLayout) rootView;

      id = R.id.griff_view;
      FrameLayout griffView = rootView.findViewById(id);
      if (griffView == null) {
        break missingId;
      }

      id = R.id.live_graffiti;
      FrameLayout liveGraffiti = rootView.findViewById(id);
      if (liveGraffiti == null) {
        break missingId;
      }

      id = R.id.lottie_noteseal_comment;
      TALLottieAnimationView lottieNotesealComment = rootView.findViewById(id);
      if (lottieNotesealComment == null) {
        break missingId;
      }

      id = R.id.mouse_prent_view;
      FrameLayout mousePrentView = rootView.findViewById(id);
      if (mousePrentView == null) {
        break missingId;
      }

      id = R.id.pview_sync_screen_view;
      PhoneSyncScreenView pviewSyncScreenView = rootView.findViewById(id);
      if (pviewSyncScreenView == null) {
        break missingId;
      }

      id = R.id.rtc_screen_share_view;
      FrameLayout rtcScreenShareView = rootView.findViewById(id);
      if (rtcScreenShareView == null) {
        break missingId;
      }

      id = R.id.rtmp_live_fragment;
      FrameLayout rtmpLiveFragment = rootView.findViewById(id);
      if (rtmpLiveFragment == null) {
        break missingId;
      }

      id = R.id.stage_game_fragment;
      FrameLayout stageGameFragment = rootView.findViewById(id);
      if (stageGameFragment == null) {
        break missingId;
      }

      id = R.id.syn_griff_view;
      FrameLayout synGriffView = rootView.findViewById(id);
      if (synGriffView == null) {
        break missingId;
      }

      id = R.id.syn_name;
      TextView synName = rootView.findViewById(id);
      if (synName == null) {
        break missingId;
      }

      id = R.id.syn_screen_loading;
      LoadingView synScreenLoading = rootView.findViewById(id);
      if (synScreenLoading == null) {
        break missingId;
      }

      id = R.id.sys_screen;
      ImageView sysScreen = rootView.findViewById(id);
      if (sysScreen == null) {
        break missingId;
      }

      id = R.id.white_griff_view;
      FrameLayout whiteGriffView = rootView.findViewById(id);
      if (whiteGriffView == null) {
        break missingId;
      }

      id = R.id.xyz_loading;
      ViewStub xyzLoading = rootView.findViewById(id);
      if (xyzLoading == null) {
        break missingId;
      }

      // Reached only when all 18 lookups found a view, so every constructor argument is non-null.
      return new OnlineXolscPhoneSmallClassCourseWareLayerBinding((FrameLayout) rootView,
          boardGriffView, clSynScreen, courseWareFragment, courseXplayerView, fmCoursewareRoot,
          griffView, liveGraffiti, lottieNotesealComment, mousePrentView, pviewSyncScreenView,
          rtcScreenShareView, rtmpLiveFragment, stageGameFragment, synGriffView, synName,
          synScreenLoading, sysScreen, whiteGriffView, xyzLoading);
    }
    // Reached only through a break, and id still holds the last id tried. For example, if
    // cl_syn_screen is absent, id is R.id.cl_syn_screen and the message ends with its full
    // resource name. getResourceName throws Resources.NotFoundException for an id it cannot
    // resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
