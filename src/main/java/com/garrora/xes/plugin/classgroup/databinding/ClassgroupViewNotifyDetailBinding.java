/*
 * Binds a notice detail layout whose LinearLayout root also serves as llNotifyItem. The root holds
 * a confirm button and its container, a RoundImageView in an icon container, a RecyclerView, a
 * RelativeLayout, name, time and content texts, and a plain view named viewMargin. The inflate
 * overloads create the tree and pass its root to bind, which does ten lookups in a fixed order and
 * builds the instance only when all succeed. The first absent child stops binding with an
 * exception that names its id.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.views.RoundImageView;

public final class ClassgroupViewNotifyDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btConfirm;

  /**
   * RoundImageView comes from the plugin's views package; iv_user_icon must be of that class or
   * bind throws ClassCastException.
   */
  @NonNull
  public final RoundImageView ivUserIcon;

  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final LinearLayout llIcon;

  /**
   * Same object as rootView; it is taken from the root rather than looked up, so it has no id
   * check.
   */
  @NonNull
  public final LinearLayout llNotifyItem;

  /**
   * Typed RecyclerView, so the rlNotify view must be a RecyclerView or bind throws
   * ClassCastException.
   */
  @NonNull
  public final RecyclerView rlNotify;

  @NonNull
  public final RelativeLayout rlNotifyDetail;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewMargin;

  private ClassgroupViewNotifyDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button btConfirm, @NonNull RoundImageView ivUserIcon,
      @NonNull LinearLayout llConfirm, @NonNull LinearLayout llIcon,
      @NonNull LinearLayout llNotifyItem, @NonNull RecyclerView rlNotify,
      @NonNull RelativeLayout rlNotifyDetail, @NonNull TextView tvContent, @NonNull TextView tvName,
      @NonNull TextView tvTime, @NonNull View viewMargin) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.ivUserIcon = ivUserIcon;
    this.llConfirm = llConfirm;
    this.llIcon = llIcon;
    this.llNotifyItem = llNotifyItem;
    this.rlNotify = rlNotify;
    this.rlNotifyDetail = rlNotifyDetail;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.viewMargin = viewMargin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupViewNotifyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupViewNotifyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching follows attachToParent, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.classgroup_view_notify_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupViewNotifyDetailBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.bt_confirm;
      Button btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.iv_user_icon;
      RoundImageView ivUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.ll_confirm;
      LinearLayout llConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llConfirm == null) {
        break missingId;
      }

      id = R.id.ll_icon;
      LinearLayout llIcon = ViewBindings.findChildViewById(rootView, id);
      if (llIcon == null) {
        break missingId;
      }

      // This cast sits between lookups, so it runs only after the first four children are found. A
      // root that is not a LinearLayout then throws ClassCastException rather than the
      // missing-view exception.
      LinearLayout llNotifyItem = (LinearLayout) rootView;

      id = R.id.rlNotify;
      RecyclerView rlNotify = ViewBindings.findChildViewById(rootView, id);
      if (rlNotify == null) {
        break missingId;
      }

      id = R.id.rl_notify_detail;
      RelativeLayout rlNotifyDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlNotifyDetail == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Tenth and last lookup; for example, if only view_margin is absent, nine lookups succeed
      // and the message names view_margin.
      id = R.id.view_margin;
      View viewMargin = ViewBindings.findChildViewById(rootView, id);
      if (viewMargin == null) {
        break missingId;
      }

      // rootView and llNotifyItem are passed as the same LinearLayout, so getRoot and llNotifyItem
      // refer to one view.
      return new ClassgroupViewNotifyDetailBinding((LinearLayout) rootView, btConfirm, ivUserIcon,
          llConfirm, llIcon, llNotifyItem, rlNotify, rlNotifyDetail, tvContent, tvName, tvTime,
          viewMargin);
    }
    // getResourceName turns the int id held at exit into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
