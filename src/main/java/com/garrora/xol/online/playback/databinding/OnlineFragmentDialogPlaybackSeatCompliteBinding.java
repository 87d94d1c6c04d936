/*
 * Binds the online_fragment_dialog_playback_seat_complite layout, a ConstraintLayout tree with
 * eleven required children: a Group, a nested ConstraintLayout, two ImageViews, two
 * RelativeLayouts, four TextViews and one plain View. inflate creates the tree and passes the root
 * to bind. bind resolves every child by id in one pass, stops at the first absent id and throws
 * with its resource name, and otherwise fills all fields through the private constructor.
 * Instances therefore never hold a partly resolved set of views.
 */
package com.garrora.xol.online.playback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.online.playback.R;

public final class OnlineFragmentDialogPlaybackSeatCompliteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: changing its visibility or elevation applies to every view it
   * references, so several children can be shown or hidden through this one field.
   */
  @NonNull
  public final Group allGroup;

  @NonNull
  public final ConstraintLayout clBold;

  @NonNull
  public final ImageView ivPlaybackSeatClose;

  @NonNull
  public final ImageView ivPlaybackSeatTitle;

  @NonNull
  public final RelativeLayout llLeft;

  @NonNull
  public final RelativeLayout llRight;

  @NonNull
  public final TextView tvLeftContent;

  @NonNull
  public final TextView tvLeftContentFlag;

  @NonNull
  public final TextView tvRightContent;

  @NonNull
  public final TextView tvRightContentFlag;

  /**
   * Typed only as View, so whatever widget sits at this id is accepted without a narrowing cast.
   */
  @NonNull
  public final View viewPlaybackSeat;

  /**
   * Private, so the only way to get an instance is through bind, which ensures none of these
   * arguments is null.
   */
  private OnlineFragmentDialogPlaybackSeatCompliteBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group allGroup, @NonNull ConstraintLayout clBold,
      @NonNull ImageView ivPlaybackSeatClose, @NonNull ImageView ivPlaybackSeatTitle,
      @NonNull RelativeLayout llLeft, @NonNull RelativeLayout llRight,
      @NonNull TextView tvLeftContent, @NonNull TextView tvLeftContentFlag,
      @NonNull TextView tvRightContent, @NonNull TextView tvRightContentFlag,
      @NonNull View viewPlaybackSeat) {
    this.rootView = rootView;
    this.allGroup = allGroup;
    this.clBold = clBold;
    this.ivPlaybackSeatClose = ivPlaybackSeatClose;
    this.ivPlaybackSeatTitle = ivPlaybackSeatTitle;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.tvLeftContent = tvLeftContent;
    this.tvLeftContentFlag = tvLeftContentFlag;
    this.tvRightContent = tvRightContent;
    this.tvRightContentFlag = tvRightContentFlag;
    this.viewPlaybackSeat = viewPlaybackSeat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineFragmentDialogPlaybackSeatCompliteBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment; the caller decides where the root goes and provides
    // its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineFragmentDialogPlaybackSeatCompliteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Attaching happens below when asked, which then
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.online_fragment_dialog_playback_seat_complite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineFragmentDialogPlaybackSeatCompliteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eleven lookups run in field order. Because id is updated before each one, the throw after
    // the block names whichever view was missing first, such as tv_right_content when every
    // earlier view resolved.
    missingId: {
      id = R.id.all_group;
      Group allGroup = rootView.findViewById(id);
      if (allGroup == null) {
        break missingId;
      }

      id = R.id.cl_bold;
      // clBold is searched from the root like the rest, so a match anywhere in the tree counts,
      // including inside other children.
      ConstraintLayout clBold = rootView.findViewById(id);
      if (clBold == null) {
        break missingId;
      }

      id = R.id.iv_playback_seat_close;
      ImageView ivPlaybackSeatClose = rootView.findViewById(id);
      if (ivPlaybackSeatClose == null) {
        break missingId;
      }

      id = R.id.iv_playback_seat_title;
      ImageView ivPlaybackSeatTitle = rootView.findViewById(id);
      if (ivPlaybackSeatTitle == null) {
        break missingId;
      }

      id = R.id.ll_left;
      RelativeLayout llLeft = rootView.findViewById(id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_right;
      RelativeLayout llRight = rootView.findViewById(id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.tv_left_content;
      TextView tvLeftContent = rootView.findViewById(id);
      if (tvLeftContent == null) {
        break missingId;
      }

      id = R.id.tv_left_content_flag;
      TextView tvLeftContentFlag = rootView.findViewById(id);
      if (tvLeftContentFlag == null) {
        break missingId;
      }

      id = R.id.tv_right_content;
      TextView tvRightContent = rootView.findViewById(id);
      if (tvRightContent == null) {
        break missingId;
      }

      id = R.id.tv_right_content_flag;
      TextView tvRightContentFlag = rootView.findViewById(id);
      if (tvRightContentFlag == null) {
        break missingId;
      }

      id = R.id.view_playback_seat;
      View viewPlaybackSeat = rootView.findViewById(id);
      if (viewPlaybackSeat == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; otherwise
      // ClassCastException is thrown here.
      return new OnlineFragmentDialogPlaybackSeatCompliteBinding((ConstraintLayout) rootView,
          allGroup, clBold, ivPlaybackSeatClose, ivPlaybackSeatTitle, llLeft, llRight, tvLeftContent,
          tvLeftContentFlag, tvRightContent, tvRightContentFlag, viewPlaybackSeat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
