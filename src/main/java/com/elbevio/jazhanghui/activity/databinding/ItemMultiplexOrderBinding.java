/*
 * Holds the views of one order list item whose root is a LinearLayout. It binds nine text-view
 * buttons, a "more" image, four RelativeLayout sections, a ClassInfoStages widget and four text
 * labels. inflate inflates the layout and always ends in bind; bind can also be called on a view
 * the caller inflated itself. bind resolves 19 children by id in declaration order and also
 * exposes the root itself as llPyItemOrderBg. The constructor runs only after every lookup has
 * succeeded, so each public field is non-null for any instance that exists. No state is shared
 * between instances; each inflated item gets its own holder.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.order.widget.ClassInfoStages;

/** Binding class for {@code R.layout.item_multiplex_order}. */
public final class ItemMultiplexOrderBinding implements ViewBinding {
  /**
   * The view given to bind; getRoot returns it, and llPyItemOrderBg refers to the same object.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView btnCancelApplyRefund;

  @NonNull public final TextView btnHowToTeach;

  @NonNull public final TextView btnPayRecrod;

  @NonNull public final TextView btnRefund;

  @NonNull public final TextView btnRefundLookContract;

  @NonNull public final TextView btnRefundPaid;

  @NonNull public final TextView btnRefundSchedule;

  @NonNull public final TextView btnSchoolReminder;

  @NonNull public final TextView btnTeacherPaid;

  @NonNull public final ImageView imgMore;

  /**
   * Not a child: bind assigns the root view itself here, so it is always the same object as
   * getRoot().
   */
  @NonNull public final LinearLayout llPyItemOrderBg;

  @NonNull public final RelativeLayout rlClassTimeTitle;

  @NonNull public final RelativeLayout rlPaid;

  @NonNull public final RelativeLayout rlRefund;

  @NonNull public final RelativeLayout rlRefundSchedule;

  /**
   * The app's own ClassInfoStages widget, resolved by the same id lookup as the plain views; the
   * layout must use that class under the stagesInfoStages id.
   */
  @NonNull public final ClassInfoStages stagesInfoStages;

  @NonNull public final TextView tvAlreadyRefund;

  @NonNull public final TextView tvLeftTime;

  @NonNull public final TextView tvRefundClassDes;

  @NonNull public final TextView tvRefundClassDesPaid;

  /**
   * Stores already resolved views and does no lookups or checks itself; only bind calls it, after
   * every child has been found.
   */
  private ItemMultiplexOrderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancelApplyRefund, @NonNull TextView btnHowToTeach,
      @NonNull TextView btnPayRecrod, @NonNull TextView btnRefund,
      @NonNull TextView btnRefundLookContract, @NonNull TextView btnRefundPaid,
      @NonNull TextView btnRefundSchedule, @NonNull TextView btnSchoolReminder,
      @NonNull TextView btnTeacherPaid, @NonNull ImageView imgMore,
      @NonNull LinearLayout llPyItemOrderBg, @NonNull RelativeLayout rlClassTimeTitle,
      @NonNull RelativeLayout rlPaid, @NonNull RelativeLayout rlRefund,
      @NonNull RelativeLayout rlRefundSchedule, @NonNull ClassInfoStages stagesInfoStages,
      @NonNull TextView tvAlreadyRefund, @NonNull TextView tvLeftTime,
      @NonNull TextView tvRefundClassDes, @NonNull TextView tvRefundClassDesPaid) {
    this.rootView = rootView;
    this.btnCancelApplyRefund = btnCancelApplyRefund;
    this.btnHowToTeach = btnHowToTeach;
    this.btnPayRecrod = btnPayRecrod;
    this.btnRefund = btnRefund;
    this.btnRefundLookContract = btnRefundLookContract;
    this.btnRefundPaid = btnRefundPaid;
    this.btnRefundSchedule = btnRefundSchedule;
    this.btnSchoolReminder = btnSchoolReminder;
    this.btnTeacherPaid = btnTeacherPaid;
    this.imgMore = imgMore;
    this.llPyItemOrderBg = llPyItemOrderBg;
    this.rlClassTimeTitle = rlClassTimeTitle;
    this.rlPaid = rlPaid;
    this.rlRefund = rlRefund;
    this.rlRefundSchedule = rlRefundSchedule;
    this.stagesInfoStages = stagesInfoStages;
    this.tvAlreadyRefund = tvAlreadyRefund;
    this.tvLeftTime = tvLeftTime;
    this.tvRefundClassDes = tvRefundClassDes;
    this.tvRefundClassDesPaid = tvRefundClassDesPaid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiplexOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the item has no parent-derived layout params and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiplexOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params during inflation; attaching happens through addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_multiplex_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiplexOrderBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block for early exit: a null lookup breaks out with id still holding that lookup's
    // id, and success returns from inside, so the lines after the block run only on failure.
    missingId: {
      id = R.id.btn_cancel_apply_refund;
      // Each findChildViewById result is cast to the declared local type on assignment, so a view
      // of the wrong class under an id throws ClassCastException instead of taking the break.
      TextView btnCancelApplyRefund = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelApplyRefund == null) {
        break missingId;
      }

      id = R.id.btn_how_to_teach;
      TextView btnHowToTeach = ViewBindings.findChildViewById(rootView, id);
      if (btnHowToTeach == null) {
        break missingId;
      }

      id = R.id.btn_pay_recrod;
      TextView btnPayRecrod = ViewBindings.findChildViewById(rootView, id);
      if (btnPayRecrod == null) {
        break missingId;
      }

      id = R.id.btn_refund;
      TextView btnRefund = ViewBindings.findChildViewById(rootView, id);
      if (btnRefund == null) {
        break missingId;
      }

      id = R.id.btn_refund_look_contract;
      TextView btnRefundLookContract = ViewBindings.findChildViewById(rootView, id);
      if (btnRefundLookContract == null) {
        break missingId;
      }

      id = R.id.btn_refund_paid;
      TextView btnRefundPaid = ViewBindings.findChildViewById(rootView, id);
      if (btnRefundPaid == null) {
        break missingId;
      }

      id = R.id.btn_refund_schedule;
      TextView btnRefundSchedule = ViewBindings.findChildViewById(rootView, id);
      if (btnRefundSchedule == null) {
        break missingId;
      }

      id = R.id.btn_school_reminder;
      TextView btnSchoolReminder = ViewBindings.findChildViewById(rootView, id);
      if (btnSchoolReminder == null) {
        break missingId;
      }

      id = R.id.btn_teacher_paid;
      TextView btnTeacherPaid = ViewBindings.findChildViewById(rootView, id);
      if (btnTeacherPaid == null) {
        break missingId;
      }

      id = R.id.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      // No lookup: the root is cast directly, and id is left unchanged because this step cannot
      // break. A root that is not a LinearLayout throws ClassCastException here, before the
      // remaining lookups run.
      LinearLayout llPyItemOrderBg = (LinearLayout) rootView;

      id = R.id.rl_class_time_title;
      RelativeLayout rlClassTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlClassTimeTitle == null) {
        break missingId;
      }

      id = R.id.rl_paid;
      RelativeLayout rlPaid = ViewBindings.findChildViewById(rootView, id);
      if (rlPaid == null) {
        break missingId;
      }

      id = R.id.rl_refund;
      RelativeLayout rlRefund = ViewBindings.findChildViewById(rootView, id);
      if (rlRefund == null) {
        break missingId;
      }

      id = R.id.rl_refund_schedule;
      RelativeLayout rlRefundSchedule = ViewBindings.findChildViewById(rootView, id);
      if (rlRefundSchedule == null) {
        break missingId;
      }

      id = R.id.stagesInfoStages;
      // Lookup for the custom order-stage widget; it follows the same null-break rule as the plain
      // views.
      ClassInfoStages stagesInfoStages = ViewBindings.findChildViewById(rootView, id);
      if (stagesInfoStages == null) {
        break missingId;
      }

      id = R.id.tv_already_refund;
      TextView tvAlreadyRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadyRefund == null) {
        break missingId;
      }

      id = R.id.tv_left_time;
      TextView tvLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTime == null) {
        break missingId;
      }

      id = R.id.tv_refund_class_des;
      TextView tvRefundClassDes = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundClassDes == null) {
        break missingId;
      }

      id = R.id.tv_refund_class_des_paid;
      TextView tvRefundClassDesPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundClassDesPaid == null) {
        break missingId;
      }

      // Reached only after all 19 lookups succeed; the same root is passed twice, as rootView and
      // as llPyItemOrderBg.
      return new ItemMultiplexOrderBinding((LinearLayout) rootView, btnCancelApplyRefund,
          btnHowToTeach, btnPayRecrod, btnRefund, btnRefundLookContract, btnRefundPaid,
          btnRefundSchedule, btnSchoolReminder, btnTeacherPaid, imgMore, llPyItemOrderBg,
          rlClassTimeTitle, rlPaid, rlRefund, rlRefundSchedule, stagesInfoStages, tvAlreadyRefund,
          tvLeftTime, tvRefundClassDes, tvRefundClassDesPaid);
    }
    // id holds the first absent child in lookup order; e.g. if rl_paid is missing, the message
    // names rl_paid even if later ids such as tv_left_time are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
