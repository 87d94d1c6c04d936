/*
 * Binds the item_system_notice layout, a LinearLayout root holding two images, a RelativeLayout
 * main part, a RecyclerView of actions and three texts for business time, message and person name.
 * Both inflate methods end in bind, which resolves the seven children by id in a fixed order and
 * builds the holder only when all are found. The RecyclerView is only bound here; this class sets
 * no adapter or layout manager on it, so callers must attach them before it shows rows.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

/**
 * Every public field is final and non-null after construction, so a holder can be kept and reused
 * without finding its views again.
 */
public final class ItemSystemNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNoticeIcon;

  @NonNull
  public final ImageView ivNoticeInvalid;

  @NonNull
  public final RelativeLayout rlMainPart;

  @NonNull
  public final RecyclerView rvAction;

  @NonNull
  public final TextView tvBusinessTime;

  @NonNull
  public final TextView tvNoticeMessage;

  @NonNull
  public final TextView tvNoticePersonName;

  private ItemSystemNoticeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNoticeIcon,
      @NonNull ImageView ivNoticeInvalid, @NonNull RelativeLayout rlMainPart,
      @NonNull RecyclerView rvAction, @NonNull TextView tvBusinessTime,
      @NonNull TextView tvNoticeMessage, @NonNull TextView tvNoticePersonName) {
    this.rootView = rootView;
    this.ivNoticeIcon = ivNoticeIcon;
    this.ivNoticeInvalid = ivNoticeInvalid;
    this.rlMainPart = rlMainPart;
    this.rvAction = rvAction;
    this.tvBusinessTime = tvBusinessTime;
    this.tvNoticeMessage = tvNoticeMessage;
    this.tvNoticePersonName = tvNoticePersonName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root; the parent only
    // supplies layout params, and attachToParent true needs it non-null.
    View root = inflater.inflate(R.layout.item_system_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemNoticeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order from iv_notice_icon to tv_notice_person_name; for example, if
    // rl_main_part and rv_action are both absent, the block exits at rl_main_part and the message
    // names that one.
    missingId: {
      id = R.id.iv_notice_icon;
      ImageView ivNoticeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticeIcon == null) {
        break missingId;
      }

      id = R.id.iv_notice_invalid;
      ImageView ivNoticeInvalid = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticeInvalid == null) {
        break missingId;
      }

      id = R.id.rl_main_part;
      RelativeLayout rlMainPart = ViewBindings.findChildViewById(rootView, id);
      if (rlMainPart == null) {
        break missingId;
      }

      id = R.id.rv_action;
      // The assignment casts to RecyclerView, so a view with this id of another class throws
      // ClassCastException instead of the missing-view exception.
      RecyclerView rvAction = ViewBindings.findChildViewById(rootView, id);
      if (rvAction == null) {
        break missingId;
      }

      id = R.id.tv_business_time;
      TextView tvBusinessTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessTime == null) {
        break missingId;
      }

      id = R.id.tv_notice_message;
      TextView tvNoticeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeMessage == null) {
        break missingId;
      }

      id = R.id.tv_notice_person_name;
      TextView tvNoticePersonName = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticePersonName == null) {
        break missingId;
      }

      // The root cast comes last, after all seven lookups, so a wrong root type is reported only
      // when every child exists.
      return new ItemSystemNoticeBinding((LinearLayout) rootView, ivNoticeIcon, ivNoticeInvalid,
          rlMainPart, rvAction, tvBusinessTime, tvNoticeMessage, tvNoticePersonName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
