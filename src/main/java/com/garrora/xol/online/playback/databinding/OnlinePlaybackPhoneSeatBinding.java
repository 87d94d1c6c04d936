/*
 * Gives typed access to the views of the online_playback_phone_seat layout, whose root is a
 * RelativeLayout. inflate builds the tree and passes its root to bind. bind looks up twenty-five
 * ids in a fixed order, wraps three of the found views in their own binding classes, and hands
 * everything to the private constructor. The root is stored twice, as the private rootView and as
 * the public seatRoot. A missing id stops bind at the first gap and throws a NullPointerException
 * carrying that id's resource name.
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
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.online.playback.R;

public final class OnlinePlaybackPhoneSeatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout clGet;

  @NonNull
  public final ConstraintLayout clPoint;

  /**
   * Exposed as a binding object rather than a View: the view with id cl_teacher_connect is wrapped
   * in OnlineXolscViewPlayBackSeatContainerBinding, and callers go through that wrapper.
   */
  @NonNull
  public final OnlineXolscViewPlayBackSeatContainerBinding clTeacherConnect;

  @NonNull
  public final ConstraintLayout clUnget;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView iv5;

  @NonNull
  public final ImageView iv6;

  @NonNull
  public final ImageView ivUnget;

  @NonNull
  public final ConstraintLayout llSeat;

  @NonNull
  public final RelativeLayout rlName;

  /**
   * The same object as rootView, set in bind by casting the root rather than by an id lookup; it
   * exposes the root as a public field.
   */
  @NonNull
  public final RelativeLayout seatRoot;

  /**
   * Both seatSelfMain and seatTeacherMain hold bindings built from views found under this root, so
   * their views belong to this tree.
   */
  @NonNull
  public final OnlinePlaybackSeatItemSelfBinding seatSelfMain;

  @NonNull
  public final OnlinePlaybackSeatItemTeacherBinding seatTeacherMain;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlaybackTeacherName;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvPointNum1;

  @NonNull
  public final TextView tvPointNum2;

  @NonNull
  public final TextView tvPointNum3;

  @NonNull
  public final TextView tvUnget;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewPoint;

  /**
   * The parameter order must match the argument list in bind exactly. Several neighbouring
   * parameters share a type, such as the five ImageViews iv2 to iv6, so a swap would still compile
   * but bind the wrong views.
   */
  private OnlinePlaybackPhoneSeatBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull ConstraintLayout clGet,
      @NonNull ConstraintLayout clPoint,
      @NonNull OnlineXolscViewPlayBackSeatContainerBinding clTeacherConnect,
      @NonNull ConstraintLayout clUnget, @NonNull ImageView iv2, @NonNull ImageView iv3,
      @NonNull ImageView iv4, @NonNull ImageView iv5, @NonNull ImageView iv6,
      @NonNull ImageView ivUnget, @NonNull ConstraintLayout llSeat, @NonNull RelativeLayout rlName,
      @NonNull RelativeLayout seatRoot, @NonNull OnlinePlaybackSeatItemSelfBinding seatSelfMain,
      @NonNull OnlinePlaybackSeatItemTeacherBinding seatTeacherMain, @NonNull TextView tv8,
      @NonNull TextView tvName, @NonNull TextView tvPlaybackTeacherName,
      @NonNull TextView tvPoint, @NonNull TextView tvPointNum1, @NonNull TextView tvPointNum2,
      @NonNull TextView tvPointNum3, @NonNull TextView tvUnget, @NonNull View viewBg,
      @NonNull View viewPoint) {
    this.rootView = rootView;
    this.cl = cl;
    this.clGet = clGet;
    this.clPoint = clPoint;
    this.clTeacherConnect = clTeacherConnect;
    this.clUnget = clUnget;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.iv6 = iv6;
    this.ivUnget = ivUnget;
    this.llSeat = llSeat;
    this.rlName = rlName;
    this.seatRoot = seatRoot;
    this.seatSelfMain = seatSelfMain;
    this.seatTeacherMain = seatTeacherMain;
    this.tv8 = tv8;
    this.tvName = tvName;
    this.tvPlaybackTeacherName = tvPlaybackTeacherName;
    this.tvPoint = tvPoint;
    this.tvPointNum1 = tvPointNum1;
    this.tvPointNum2 = tvPointNum2;
    this.tvPointNum3 = tvPointNum3;
    this.tvUnget = tvUnget;
    this.viewBg = viewBg;
    this.viewPoint = viewPoint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlinePlaybackPhoneSeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlinePlaybackPhoneSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the RelativeLayout root is returned and then cast in bind; when
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.online_playback_phone_seat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Besides the NullPointerException for a missing id, a root that is not a RelativeLayout fails
   * at the seatRoot cast before seat_self_main is looked up, and a child of the wrong class fails
   * at its own assignment.
   */
  @NonNull
  public static OnlinePlaybackPhoneSeatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it naming the failing view; if iv4 and
      // tv_unget are both absent, the message names iv4 because it is checked first.
      id = R.id.cl;
      ConstraintLayout cl = rootView.findViewById(id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.cl_get;
      ConstraintLayout clGet = rootView.findViewById(id);
      if (clGet == null) {
        break missingId;
      }

      id = R.id.cl_point;
      ConstraintLayout clPoint = rootView.findViewById(id);
      if (clPoint == null) {
        break missingId;
      }

      id = R.id.cl_teacher_connect;
      // Looked up as a plain View because it is handed straight to another binding's bind rather
      // than stored.
      View clTeacherConnect = rootView.findViewById(id);
      if (clTeacherConnect == null) {
        break missingId;
      }
      // The nested binding is created right away, before the remaining lookups, so whatever that
      // bind does has already run even if a later id turns out to be missing.
      OnlineXolscViewPlayBackSeatContainerBinding binding_clTeacherConnect = OnlineXolscViewPlayBackSeatContainerBinding.bind(clTeacherConnect);

      id = R.id.cl_unget;
      ConstraintLayout clUnget = rootView.findViewById(id);
      if (clUnget == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = rootView.findViewById(id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ImageView iv4 = rootView.findViewById(id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv5;
      ImageView iv5 = rootView.findViewById(id);
      if (iv5 == null) {
        break missingId;
      }

      id = R.id.iv6;
      ImageView iv6 = rootView.findViewById(id);
      if (iv6 == null) {
        break missingId;
      }

      id = R.id.iv_unget;
      ImageView ivUnget = rootView.findViewById(id);
      if (ivUnget == null) {
        break missingId;
      }

      id = R.id.ll_seat;
      ConstraintLayout llSeat = rootView.findViewById(id);
      if (llSeat == null) {
        break missingId;
      }

      id = R.id.rl_name;
      RelativeLayout rlName = rootView.findViewById(id);
      if (rlName == null) {
        break missingId;
      }

      // No lookup and no id update here: the root itself becomes seatRoot, so id still holds
      // rl_name, which does no harm because nothing can break before the next assignment.
      RelativeLayout seatRoot = (RelativeLayout) rootView;

      id = R.id.seat_self_main;
      View seatSelfMain = rootView.findViewById(id);
      if (seatSelfMain == null) {
        break missingId;
      }
      // Same pattern as cl_teacher_connect: the found view is wrapped in its own binding type
      // before the remaining checks run.
      OnlinePlaybackSeatItemSelfBinding binding_seatSelfMain = OnlinePlaybackSeatItemSelfBinding.bind(seatSelfMain);

      id = R.id.seat_teacher_main;
      View seatTeacherMain = rootView.findViewById(id);
      if (seatTeacherMain == null) {
        break missingId;
      }
      OnlinePlaybackSeatItemTeacherBinding binding_seatTeacherMain = OnlinePlaybackSeatItemTeacherBinding.bind(seatTeacherMain);

      id = R.id.tv8;
      TextView tv8 = rootView.findViewById(id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_playback_teacher_name;
      TextView tvPlaybackTeacherName = rootView.findViewById(id);
      if (tvPlaybackTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = rootView.findViewById(id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_point_num1;
      TextView tvPointNum1 = rootView.findViewById(id);
      if (tvPointNum1 == null) {
        break missingId;
      }

      id = R.id.tv_point_num2;
      TextView tvPointNum2 = rootView.findViewById(id);
      if (tvPointNum2 == null) {
        break missingId;
      }

      id = R.id.tv_point_num3;
      TextView tvPointNum3 = rootView.findViewById(id);
      if (tvPointNum3 == null) {
        break missingId;
      }

      id = R.id.tv_unget;
      TextView tvUnget = rootView.findViewById(id);
      if (tvUnget == null) {
        break missingId;
      }

      // Typed as plain View, like view_point below, so a view of any class with these ids passes.
      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_point;
      View viewPoint = rootView.findViewById(id);
      if (viewPoint == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups succeed; the root is cast to RelativeLayout
      // again for rootView, giving the same object as seatRoot.
      return new OnlinePlaybackPhoneSeatBinding((RelativeLayout) rootView, cl, clGet, clPoint,
          binding_clTeacherConnect, clUnget, iv2, iv3, iv4, iv5, iv6, ivUnget, llSeat, rlName,
          seatRoot, binding_seatSelfMain, binding_seatTeacherMain, tv8, tvName, tvPlaybackTeacherName,
          tvPoint, tvPointNum1, tvPointNum2, tvPointNum3, tvUnget, viewBg, viewPoint);
    }
    // Resolves the id left by the break into its resource name so the message reads as a view name
    // rather than an integer; an id with no resource entry makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
