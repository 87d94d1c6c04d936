/*
 * Binds the activity_message_info_setting layout: a ScrollView root and nine views found beneath
 * it, including two RecyclerViews and two Switch controls. inflate builds the tree and bind
 * searches for each view by ID in a fixed order. The private constructor runs only when all nine
 * were found; the first missing one stops binding with a NullPointerException naming its ID.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

/**
 * 会话详情
 */
public final class ActivityMessageInfoSettingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout llAllPeople;

  @NonNull
  public final RecyclerView rvClassParents;

  @NonNull
  public final RecyclerView rvTeacherType;

  /**
   * Declared as the platform Switch class, so a layout using a switch widget of another class
   * under this ID would fail with ClassCastException during bind.
   */
  @NonNull
  public final Switch switchNoReceiveMessage;

  @NonNull
  public final Switch switchReceiveTop;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvCheckAllParents;

  @NonNull
  public final TextView tvClearMessage;

  @NonNull
  public final TextView tvMessageInfoName;

  private ActivityMessageInfoSettingBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout llAllPeople, @NonNull RecyclerView rvClassParents,
      @NonNull RecyclerView rvTeacherType, @NonNull Switch switchNoReceiveMessage,
      @NonNull Switch switchReceiveTop, @NonNull TextView textView2,
      @NonNull TextView tvCheckAllParents, @NonNull TextView tvClearMessage,
      @NonNull TextView tvMessageInfoName) {
    this.rootView = rootView;
    this.llAllPeople = llAllPeople;
    this.rvClassParents = rvClassParents;
    this.rvTeacherType = rvTeacherType;
    this.switchNoReceiveMessage = switchNoReceiveMessage;
    this.switchReceiveTop = switchReceiveTop;
    this.textView2 = textView2;
    this.tvCheckAllParents = tvCheckAllParents;
    this.tvClearMessage = tvClearMessage;
    this.tvMessageInfoName = tvMessageInfoName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageInfoSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the returned root is not added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageInfoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view separately keeps bind's input as the
    // layout root. Attaching during inflation would instead return the parent.
    View root = inflater.inflate(R.layout.activity_message_info_setting, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageInfoSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Searches run in field order and stop at the first null. If rv_class_parents is missing, only
    // ll_all_people has been found, id holds R.id.rv_class_parents, and the remaining seven views
    // are not searched.
    missingId: {
      id = R.id.ll_all_people;
      LinearLayout llAllPeople = ViewBindings.findChildViewById(rootView, id);
      if (llAllPeople == null) {
        break missingId;
      }

      id = R.id.rv_class_parents;
      RecyclerView rvClassParents = ViewBindings.findChildViewById(rootView, id);
      if (rvClassParents == null) {
        break missingId;
      }

      id = R.id.rv_teacher_type;
      RecyclerView rvTeacherType = ViewBindings.findChildViewById(rootView, id);
      if (rvTeacherType == null) {
        break missingId;
      }

      id = R.id.switch_no_receive_message;
      Switch switchNoReceiveMessage = ViewBindings.findChildViewById(rootView, id);
      if (switchNoReceiveMessage == null) {
        break missingId;
      }

      id = R.id.switch_receive_top;
      Switch switchReceiveTop = ViewBindings.findChildViewById(rootView, id);
      if (switchReceiveTop == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_check_all_parents;
      TextView tvCheckAllParents = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckAllParents == null) {
        break missingId;
      }

      id = R.id.tv_clear_message;
      TextView tvClearMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvClearMessage == null) {
        break missingId;
      }

      id = R.id.tv_message_info_name;
      TextView tvMessageInfoName = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageInfoName == null) {
        break missingId;
      }

      return new ActivityMessageInfoSettingBinding((ScrollView) rootView, llAllPeople,
          rvClassParents, rvTeacherType, switchNoReceiveMessage, switchReceiveTop, textView2,
          tvCheckAllParents, tvClearMessage, tvMessageInfoName);
    }
    // The resource name gives readable context, for example a name ending in id/rv_class_parents
    // in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
