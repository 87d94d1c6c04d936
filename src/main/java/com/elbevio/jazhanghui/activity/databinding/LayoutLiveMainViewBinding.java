/*
 * Holds typed references to the views of the layout_live_main_view layout, so callers can reach
 * them without doing their own id lookups. Either inflate method builds that layout and passes the
 * resulting tree to bind. Bind looks up each view by id under the root and stops at the first
 * required view that is absent; otherwise it passes all of them to the private constructor.
 * Required views are marked @NonNull and are always set on a returned binding. The @Nullable ones
 * are looked up but never checked, so they may be null and callers must test them before use.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.resource.widget.BorderTextView;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.live.coupon.LiveCouponView;
import com.elbevio.jazhanghui.activity.mvp.live.view.LeftBottomLayout;
import com.elbevio.jazhanghui.activity.mvp.live.view.LiveLuckyEntranceView;
import com.elbevio.jazhanghui.activity.mvp.live.view.RecommendCardLayout;
import com.elbevio.jazhanghui.activity.mvp.live.view.RightBottomLayout;
import com.elbevio.jazhanghui.activity.widget.DivergeView2;

public final class LayoutLiveMainViewBinding implements ViewBinding {
  /**
   * Bind casts the view it is given to ConstraintLayout and stores it here, so the layout's
   * outermost element must be a ConstraintLayout; getRoot returns this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addOne;

  @NonNull
  public final DivergeView2 anim;

  @NonNull
  public final Guideline bottomLine;

  @NonNull
  public final BorderTextView btnLiveCommend;

  @NonNull
  public final TextView channelTitle;

  @Nullable
  public final ConstraintLayout clTitle;

  @NonNull
  public final Guideline endLine;

  /**
   * Typed as LinearLayout even though the name says group. The lookup in bind assigns to this
   * type, so the element with this id must be a LinearLayout or the assignment fails with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout groupLike;

  @Nullable
  public final Group groupLivePosition;

  @Nullable
  public final TextView horLine;

  @Nullable
  public final ImageView icon;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgLike;

  @Nullable
  public final LinearLayout info;

  @Nullable
  public final ImageView ivLivePosition;

  @NonNull
  public final ImageView ivOnlineCounselorEntrance;

  @Nullable
  public final ImageView ivRotation;

  @Nullable
  public final ImageView ivShortVideoEnter;

  @Nullable
  public final FrameLayout layoutChatRoom;

  @NonNull
  public final LeftBottomLayout liveLeftBottomLayout;

  @NonNull
  public final LiveLuckyEntranceView liveLuckyEntranceView;

  @NonNull
  public final RecommendCardLayout liveRecommendCardLayout;

  @NonNull
  public final RightBottomLayout liveRightBottomLayout;

  @Nullable
  public final TextView liveTitle;

  @NonNull
  public final LinearLayout llLiveCommend;

  @Nullable
  public final LinearLayout llLiveVideoEnter;

  @NonNull
  public final ConstraintLayout moreBg;

  @Nullable
  public final TextView peopleSize;

  @NonNull
  public final ImageView roomMore;

  @NonNull
  public final Guideline startLine;

  @NonNull
  public final TextView time;

  @Nullable
  public final ConstraintLayout titleBg;

  @NonNull
  public final Guideline topLine;

  @NonNull
  public final TextView tvLike;

  @Nullable
  public final BorderTextView tvLiveAttention;

  @Nullable
  public final TextView tvLivePosition;

  @Nullable
  public final TextView tvShortVideoEnter;

  @Nullable
  public final View vOccupation;

  @NonNull
  public final LiveCouponView viewCouponview;

  /**
   * The constructor is private, so instances come only from bind. Arguments arrive in field order.
   * Many neighbours share a type, such as the TextViews and ImageViews, so swapping two of them
   * would still compile; any change here must keep this list and the call in bind in the same
   * order.
   */
  private LayoutLiveMainViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addOne,
      @NonNull DivergeView2 anim, @NonNull Guideline bottomLine,
      @NonNull BorderTextView btnLiveCommend, @NonNull TextView channelTitle,
      @Nullable ConstraintLayout clTitle, @NonNull Guideline endLine, @NonNull LinearLayout groupLike,
      @Nullable Group groupLivePosition, @Nullable TextView horLine, @Nullable ImageView icon,
      @NonNull ImageView imgBg, @NonNull ImageView imgLike, @Nullable LinearLayout info,
      @Nullable ImageView ivLivePosition, @NonNull ImageView ivOnlineCounselorEntrance,
      @Nullable ImageView ivRotation, @Nullable ImageView ivShortVideoEnter,
      @Nullable FrameLayout layoutChatRoom, @NonNull LeftBottomLayout liveLeftBottomLayout,
      @NonNull LiveLuckyEntranceView liveLuckyEntranceView,
      @NonNull RecommendCardLayout liveRecommendCardLayout,
      @NonNull RightBottomLayout liveRightBottomLayout, @Nullable TextView liveTitle,
      @NonNull LinearLayout llLiveCommend, @Nullable LinearLayout llLiveVideoEnter,
      @NonNull ConstraintLayout moreBg, @Nullable TextView peopleSize, @NonNull ImageView roomMore,
      @NonNull Guideline startLine, @NonNull TextView time, @Nullable ConstraintLayout titleBg,
      @NonNull Guideline topLine, @NonNull TextView tvLike,
      @Nullable BorderTextView tvLiveAttention, @Nullable TextView tvLivePosition,
      @Nullable TextView tvShortVideoEnter, @Nullable View vOccupation,
      @NonNull LiveCouponView viewCouponview) {
    this.rootView = rootView;
    this.addOne = addOne;
    this.anim = anim;
    this.bottomLine = bottomLine;
    this.btnLiveCommend = btnLiveCommend;
    this.channelTitle = channelTitle;
    this.clTitle = clTitle;
    this.endLine = endLine;
    this.groupLike = groupLike;
    this.groupLivePosition = groupLivePosition;
    this.horLine = horLine;
    this.icon = icon;
    this.imgBg = imgBg;
    this.imgLike = imgLike;
    this.info = info;
    this.ivLivePosition = ivLivePosition;
    this.ivOnlineCounselorEntrance = ivOnlineCounselorEntrance;
    this.ivRotation = ivRotation;
    this.ivShortVideoEnter = ivShortVideoEnter;
    this.layoutChatRoom = layoutChatRoom;
    this.liveLeftBottomLayout = liveLeftBottomLayout;
    this.liveLuckyEntranceView = liveLuckyEntranceView;
    this.liveRecommendCardLayout = liveRecommendCardLayout;
    this.liveRightBottomLayout = liveRightBottomLayout;
    this.liveTitle = liveTitle;
    this.llLiveCommend = llLiveCommend;
    this.llLiveVideoEnter = llLiveVideoEnter;
    this.moreBg = moreBg;
    this.peopleSize = peopleSize;
    this.roomMore = roomMore;
    this.startLine = startLine;
    this.time = time;
    this.titleBg = titleBg;
    this.topLine = topLine;
    this.tvLike = tvLike;
    this.tvLiveAttention = tvLiveAttention;
    this.tvLivePosition = tvLivePosition;
    this.tvShortVideoEnter = tvShortVideoEnter;
    this.vOccupation = vOccupation;
    this.viewCouponview = viewCouponview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns exactly the view passed to bind, typed as ConstraintLayout. This is the view callers
    // attach or display, not a copy.
    return rootView;
  }

  @NonNull
  public static LayoutLiveMainViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build the root's layout params against any parent
    // type, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveMainViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root rather than parent. Parent
    // is still passed so the root's layout params match that parent's type.
    View root = inflater.inflate(R.layout.layout_live_main_view, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException. Attaching happens before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveMainViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view; optional views may be null.
    int id;
    // Each failed check jumps past this labeled block to the error path. The only normal exit is
    // the return at its end, so the code after the block runs only on failure.
    missingId: {
      // Each lookup first stores its id in the shared variable, so after a break, id names exactly
      // the view that was not found.
      id = R.id.add_one;
      TextView addOne = ViewBindings.findChildViewById(rootView, id);
      if (addOne == null) {
        break missingId;
      }

      id = R.id.anim;
      DivergeView2 anim = ViewBindings.findChildViewById(rootView, id);
      if (anim == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      Guideline bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.btn_live_commend;
      BorderTextView btnLiveCommend = ViewBindings.findChildViewById(rootView, id);
      if (btnLiveCommend == null) {
        break missingId;
      }

      id = R.id.channel_title;
      TextView channelTitle = ViewBindings.findChildViewById(rootView, id);
      if (channelTitle == null) {
        break missingId;
      }

      // Optional lookups also overwrite id but never break, and the next required lookup
      // overwrites it again before any check. So on the error path, id always names a required
      // view. For example, with every view up to channel_title present, id becomes R.id.clTitle
      // and then R.id.end_line. If end_line is absent, the message names end_line, not clTitle.
      id = R.id.clTitle;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);

      id = R.id.end_line;
      Guideline endLine = ViewBindings.findChildViewById(rootView, id);
      if (endLine == null) {
        break missingId;
      }

      id = R.id.group_like;
      LinearLayout groupLike = ViewBindings.findChildViewById(rootView, id);
      if (groupLike == null) {
        break missingId;
      }

      id = R.id.groupLivePosition;
      // Group is a ConstraintLayout helper that controls the visibility of the views it
      // references. Like the other optional views, it may be null here.
      Group groupLivePosition = ViewBindings.findChildViewById(rootView, id);

      id = R.id.hor_line;
      TextView horLine = ViewBindings.findChildViewById(rootView, id);

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);

      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_like;
      ImageView imgLike = ViewBindings.findChildViewById(rootView, id);
      if (imgLike == null) {
        break missingId;
      }

      id = R.id.info;
      LinearLayout info = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ivLivePosition;
      ImageView ivLivePosition = ViewBindings.findChildViewById(rootView, id);

      id = R.id.iv_online_counselor_entrance;
      ImageView ivOnlineCounselorEntrance = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlineCounselorEntrance == null) {
        break missingId;
      }

      id = R.id.iv_rotation;
      ImageView ivRotation = ViewBindings.findChildViewById(rootView, id);

      id = R.id.iv_short_video_enter;
      ImageView ivShortVideoEnter = ViewBindings.findChildViewById(rootView, id);

      id = R.id.layout_chat_room;
      FrameLayout layoutChatRoom = ViewBindings.findChildViewById(rootView, id);

      id = R.id.live_left_bottom_layout;
      // Custom view classes are found the same way as framework views. The lookup's result is
      // assigned to LeftBottomLayout, so a different class under this id fails with
      // ClassCastException rather than returning null.
      LeftBottomLayout liveLeftBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveLeftBottomLayout == null) {
        break missingId;
      }

      id = R.id.liveLuckyEntranceView;
      LiveLuckyEntranceView liveLuckyEntranceView = ViewBindings.findChildViewById(rootView, id);
      if (liveLuckyEntranceView == null) {
        break missingId;
      }

      id = R.id.live_recommend_card_layout;
      RecommendCardLayout liveRecommendCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveRecommendCardLayout == null) {
        break missingId;
      }

      id = R.id.live_right_bottom_layout;
      RightBottomLayout liveRightBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveRightBottomLayout == null) {
        break missingId;
      }

      id = R.id.live_title;
      TextView liveTitle = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ll_live_commend;
      LinearLayout llLiveCommend = ViewBindings.findChildViewById(rootView, id);
      if (llLiveCommend == null) {
        break missingId;
      }

      id = R.id.ll_live_video_enter;
      LinearLayout llLiveVideoEnter = ViewBindings.findChildViewById(rootView, id);

      id = R.id.more_bg;
      ConstraintLayout moreBg = ViewBindings.findChildViewById(rootView, id);
      if (moreBg == null) {
        break missingId;
      }

      id = R.id.people_size;
      TextView peopleSize = ViewBindings.findChildViewById(rootView, id);

      id = R.id.room_more;
      ImageView roomMore = ViewBindings.findChildViewById(rootView, id);
      if (roomMore == null) {
        break missingId;
      }

      id = R.id.start_line;
      Guideline startLine = ViewBindings.findChildViewById(rootView, id);
      if (startLine == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title_bg;
      ConstraintLayout titleBg = ViewBindings.findChildViewById(rootView, id);

      id = R.id.top_line;
      Guideline topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_live_attention;
      BorderTextView tvLiveAttention = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tvLivePosition;
      TextView tvLivePosition = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_short_video_enter;
      TextView tvShortVideoEnter = ViewBindings.findChildViewById(rootView, id);

      // Typed as plain View, so any view class under this id satisfies the assignment.
      id = R.id.vOccupation;
      View vOccupation = ViewBindings.findChildViewById(rootView, id);

      id = R.id.view_couponview;
      LiveCouponView viewCouponview = ViewBindings.findChildViewById(rootView, id);
      if (viewCouponview == null) {
        break missingId;
      }

      // Reached only when every required lookup found a view. The cast throws ClassCastException
      // if rootView is not a ConstraintLayout. Only the first missing required view in lookup
      // order is ever reported, even if several are absent.
      return new LayoutLiveMainViewBinding((ConstraintLayout) rootView, addOne, anim, bottomLine,
          btnLiveCommend, channelTitle, clTitle, endLine, groupLike, groupLivePosition, horLine,
          icon, imgBg, imgLike, info, ivLivePosition, ivOnlineCounselorEntrance, ivRotation,
          ivShortVideoEnter, layoutChatRoom, liveLeftBottomLayout, liveLuckyEntranceView,
          liveRecommendCardLayout, liveRightBottomLayout, liveTitle, llLiveCommend,
          llLiveVideoEnter, moreBg, peopleSize, roomMore, startLine, time, titleBg, topLine, tvLike,
          tvLiveAttention, tvLivePosition, tvShortVideoEnter, vOccupation, viewCouponview);
    }
    // getResourceName turns the int id into a readable string of the form package:type/entry, for
    // example one ending in id/end_line, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout that lacks a required view fails at binding time instead of at
    // the first use of a @NonNull field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
