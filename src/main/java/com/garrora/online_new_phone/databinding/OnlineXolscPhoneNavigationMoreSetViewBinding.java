/*
 * Connects one inflated layout to typed fields, one per child view that the code needs to reach,
 * plus the layout's root. Either inflate method builds the view tree and passes its root to bind.
 * bind looks up 59 child ids, in a fixed order, under that root. If every lookup succeeds, bind
 * passes the views to the private constructor, which stores them in final fields. The first lookup
 * that returns null stops the search and causes an exception naming that id. Callers read the
 * public fields directly, and use getRoot to add the tree to the screen.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.newclassroom.navigation.view.PhoneNavigationSelectChannelView;
import com.garrora.online_new_phone.newclassroom.navigation.view.PhoneNavigationSelectGraffitiChannelView;
import com.tormetra.lele.lele_sdk.layer.system.navigation.view.DisClickImageView;

/**
 * Holds only references to views that already exist. Nothing here changes after construction, but
 * the views themselves stay mutable, so any change made through these fields shows up on screen at
 * once. Each field is non-null because bind builds an instance only after every lookup has
 * returned a view.
 */
public final class OnlineXolscPhoneNavigationMoreSetViewBinding implements ViewBinding {
  /**
   * Private and reached through getRoot. It is typed ConstraintLayout because bind casts the root
   * it is given to that class before calling the constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This custom view type comes from this app's own package. bind assigns the lookup result
   * straight to this type, so the layout's element with this id must be this class or a subclass.
   */
  @NonNull
  public final PhoneNavigationSelectGraffitiChannelView graffitiSelectChannel;

  /**
   * A ConstraintLayout Group applies the visibility and elevation set on it to every view it
   * references. Toggling one of these group fields therefore shows or hides a whole set of rows
   * together, without touching each view.
   */
  @NonNull
  public final Group groupAttention;

  @NonNull
  public final Group groupLookStudent;

  @NonNull
  public final Group groupMirror;

  @NonNull
  public final Group groupSimple;

  @NonNull
  public final Group groupSpeed;

  /**
   * Plain ImageView fields such as this one accept any ImageView subclass that the layout declares
   * under the matching id.
   */
  @NonNull
  public final ImageView ivCameraChangeMirror;

  @NonNull
  public final ImageView ivCameraFrontChange;

  @NonNull
  public final ImageView ivCameraSwitch;

  @NonNull
  public final ImageView ivDeviceSet;

  @NonNull
  public final ImageView ivEyesSwitch;

  @NonNull
  public final ImageView ivSimpleSwitch;

  @NonNull
  public final ImageView ivSpeedSwitch;

  @NonNull
  public final TextView moreTitle;

  /**
   * The lookup for this custom view type is cast in the same way as the other custom view, so the
   * layout must declare a compatible class for this id.
   */
  @NonNull
  public final PhoneNavigationSelectChannelView nscvSelectChannel;

  @NonNull
  public final ImageView onlineBusinessImageIconEye;

  @NonNull
  public final ImageView onlineBusinessImageIconQuestion;

  @NonNull
  public final ImageView onlineBusinessImageIconSetUp;

  @NonNull
  public final ImageView onlineBusinessImageIconSpeedmode;

  @NonNull
  public final ImageView onlineBusinessImageIconTv;

  /**
   * Typed as an ImageView, so the layout entry with this id has to be an ImageView or a subclass
   * of it. A TextView there would make the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ImageView onlineBusinessTvNext;

  @NonNull
  public final TextView onlineBusinessTvState;

  @NonNull
  public final TextView onlineBusinessTvText;

  @NonNull
  public final ImageView onlineNavSettingAttentionIcon;

  /**
   * Declared as a bare View, so any widget type under this id satisfies the binding.
   */
  @NonNull
  public final View onlineNavSettingAttentionLine;

  /**
   * The type comes from the imported SDK package. The lookup result is cast to it in the same way,
   * and the switch fields below are declared with this same type.
   */
  @NonNull
  public final DisClickImageView onlineNavSettingAttentionSwitch;

  @NonNull
  public final TextView onlineNavSettingAttentionText;

  @NonNull
  public final ImageView onlineNavSettingLookStudentIcon;

  @NonNull
  public final DisClickImageView onlineNavSettingLookStudentSwitch;

  @NonNull
  public final TextView onlineNavSettingLookStudentText;

  @NonNull
  public final TextView permissionAV;

  @NonNull
  public final ImageView settingBack;

  /**
   * The ScrollView is looked up like any other child. findViewById searches the whole subtree
   * under the root, so views inside the scroll area are also found from the root.
   */
  @NonNull
  public final ScrollView svMoreSet;

  @NonNull
  public final TextView tvCameraChangeDescribe;

  @NonNull
  public final TextView tvCameraChangeMirrorDescribe;

  @NonNull
  public final TextView tvCameraDescribe;

  @NonNull
  public final TextView tvCameraShieldDesc;

  @NonNull
  public final TextView tvDeviceDescribe;

  @NonNull
  public final TextView tvEyeDescribe;

  @NonNull
  public final TextView tvOperateInteract;

  @NonNull
  public final TextView tvSimpleDescribe;

  @NonNull
  public final TextView tvSpeedDescribe;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewCameraSwitchBg;

  @NonNull
  public final View viewDeviceClick;

  /**
   * A nested ConstraintLayout. Other fields may also point to views inside it, because lookups are
   * not limited to direct children of the root.
   */
  @NonNull
  public final ConstraintLayout viewDeviceSet;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLineDeviceCameraMirror;

  @NonNull
  public final View viewLineDeviceCameraOver;

  @NonNull
  public final View viewLineDeviceCameraSwitch;

  @NonNull
  public final View viewLineDeviceSetting;

  @NonNull
  public final View viewLineDeviceSimpleSwitch;

  @NonNull
  public final View viewLineDeviceSpeedSwitch;

  @NonNull
  public final View viewLineMore;

  @NonNull
  public final View viewLineSetting;

  /**
   * A second nested ConstraintLayout, distinct from the root held in rootView, found by its own
   * id.
   */
  @NonNull
  public final ConstraintLayout viewMoreSet;

  @NonNull
  public final View viewSwitchCameraMirror;

  /**
   * The last field, and the last id that bind checks. A maintainer who adds a field must also add
   * its lookup, a constructor parameter and an assignment, keeping the argument order in bind
   * matched to this parameter list.
   */
  @NonNull
  public final View viewTouchClose;

  /**
   * Private, so bind is the only way to get an instance. The constructor adds no null checks of
   * its own; it relies on bind having already rejected every missing view.
   */
  private OnlineXolscPhoneNavigationMoreSetViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhoneNavigationSelectGraffitiChannelView graffitiSelectChannel,
      @NonNull Group groupAttention, @NonNull Group groupLookStudent, @NonNull Group groupMirror,
      @NonNull Group groupSimple, @NonNull Group groupSpeed,
      @NonNull ImageView ivCameraChangeMirror, @NonNull ImageView ivCameraFrontChange,
      @NonNull ImageView ivCameraSwitch, @NonNull ImageView ivDeviceSet,
      @NonNull ImageView ivEyesSwitch, @NonNull ImageView ivSimpleSwitch,
      @NonNull ImageView ivSpeedSwitch, @NonNull TextView moreTitle,
      @NonNull PhoneNavigationSelectChannelView nscvSelectChannel,
      @NonNull ImageView onlineBusinessImageIconEye,
      @NonNull ImageView onlineBusinessImageIconQuestion,
      @NonNull ImageView onlineBusinessImageIconSetUp,
      @NonNull ImageView onlineBusinessImageIconSpeedmode,
      @NonNull ImageView onlineBusinessImageIconTv, @NonNull ImageView onlineBusinessTvNext,
      @NonNull TextView onlineBusinessTvState, @NonNull TextView onlineBusinessTvText,
      @NonNull ImageView onlineNavSettingAttentionIcon,
      @NonNull View onlineNavSettingAttentionLine,
      @NonNull DisClickImageView onlineNavSettingAttentionSwitch,
      @NonNull TextView onlineNavSettingAttentionText,
      @NonNull ImageView onlineNavSettingLookStudentIcon,
      @NonNull DisClickImageView onlineNavSettingLookStudentSwitch,
      @NonNull TextView onlineNavSettingLookStudentText, @NonNull TextView permissionAV,
      @NonNull ImageView settingBack, @NonNull ScrollView svMoreSet,
      @NonNull TextView tvCameraChangeDescribe, @NonNull TextView tvCameraChangeMirrorDescribe,
      @NonNull TextView tvCameraDescribe, @NonNull TextView tvCameraShieldDesc,
      @NonNull TextView tvDeviceDescribe, @NonNull TextView tvEyeDescribe,
      @NonNull TextView tvOperateInteract, @NonNull TextView tvSimpleDescribe,
      @NonNull TextView tvSpeedDescribe, @NonNull TextView tvTitle,
      @NonNull View viewCameraSwitchBg, @NonNull View viewDeviceClick,
      @NonNull ConstraintLayout viewDeviceSet, @NonNull View viewLine, @NonNull View viewLine1,
      @NonNull View viewLineDeviceCameraMirror, @NonNull View viewLineDeviceCameraOver,
      @NonNull View viewLineDeviceCameraSwitch, @NonNull View viewLineDeviceSetting,
      @NonNull View viewLineDeviceSimpleSwitch, @NonNull View viewLineDeviceSpeedSwitch,
      @NonNull View viewLineMore, @NonNull View viewLineSetting,
      @NonNull ConstraintLayout viewMoreSet, @NonNull View viewSwitchCameraMirror,
      @NonNull View viewTouchClose) {
    // Each assignment copies one parameter into the field of the same name. Their order does not
    // matter, but a parameter placed in the wrong position in bind's call would silently land in
    // another field of the same type.
    this.rootView = rootView;
    this.graffitiSelectChannel = graffitiSelectChannel;
    this.groupAttention = groupAttention;
    this.groupLookStudent = groupLookStudent;
    this.groupMirror = groupMirror;
    this.groupSimple = groupSimple;
    this.groupSpeed = groupSpeed;
    this.ivCameraChangeMirror = ivCameraChangeMirror;
    this.ivCameraFrontChange = ivCameraFrontChange;
    this.ivCameraSwitch = ivCameraSwitch;
    this.ivDeviceSet = ivDeviceSet;
    this.ivEyesSwitch = ivEyesSwitch;
    this.ivSimpleSwitch = ivSimpleSwitch;
    this.ivSpeedSwitch = ivSpeedSwitch;
    this.moreTitle = moreTitle;
    this.nscvSelectChannel = nscvSelectChannel;
    this.onlineBusinessImageIconEye = onlineBusinessImageIconEye;
    this.onlineBusinessImageIconQuestion = onlineBusinessImageIconQuestion;
    this.onlineBusinessImageIconSetUp = onlineBusinessImageIconSetUp;
    this.onlineBusinessImageIconSpeedmode = onlineBusinessImageIconSpeedmode;
    this.onlineBusinessImageIconTv = onlineBusinessImageIconTv;
    this.onlineBusinessTvNext = onlineBusinessTvNext;
    this.onlineBusinessTvState = onlineBusinessTvState;
    this.onlineBusinessTvText = onlineBusinessTvText;
    this.onlineNavSettingAttentionIcon = onlineNavSettingAttentionIcon;
    this.onlineNavSettingAttentionLine = onlineNavSettingAttentionLine;
    this.onlineNavSettingAttentionSwitch = onlineNavSettingAttentionSwitch;
    this.onlineNavSettingAttentionText = onlineNavSettingAttentionText;
    this.onlineNavSettingLookStudentIcon = onlineNavSettingLookStudentIcon;
    this.onlineNavSettingLookStudentSwitch = onlineNavSettingLookStudentSwitch;
    this.onlineNavSettingLookStudentText = onlineNavSettingLookStudentText;
    this.permissionAV = permissionAV;
    this.settingBack = settingBack;
    this.svMoreSet = svMoreSet;
    this.tvCameraChangeDescribe = tvCameraChangeDescribe;
    this.tvCameraChangeMirrorDescribe = tvCameraChangeMirrorDescribe;
    this.tvCameraDescribe = tvCameraDescribe;
    this.tvCameraShieldDesc = tvCameraShieldDesc;
    this.tvDeviceDescribe = tvDeviceDescribe;
    this.tvEyeDescribe = tvEyeDescribe;
    this.tvOperateInteract = tvOperateInteract;
    this.tvSimpleDescribe = tvSimpleDescribe;
    this.tvSpeedDescribe = tvSpeedDescribe;
    this.tvTitle = tvTitle;
    this.viewCameraSwitchBg = viewCameraSwitchBg;
    this.viewDeviceClick = viewDeviceClick;
    this.viewDeviceSet = viewDeviceSet;
    this.viewLine = viewLine;
    this.viewLine1 = viewLine1;
    this.viewLineDeviceCameraMirror = viewLineDeviceCameraMirror;
    this.viewLineDeviceCameraOver = viewLineDeviceCameraOver;
    this.viewLineDeviceCameraSwitch = viewLineDeviceCameraSwitch;
    this.viewLineDeviceSetting = viewLineDeviceSetting;
    this.viewLineDeviceSimpleSwitch = viewLineDeviceSimpleSwitch;
    this.viewLineDeviceSpeedSwitch = viewLineDeviceSpeedSwitch;
    this.viewLineMore = viewLineMore;
    this.viewLineSetting = viewLineSetting;
    this.viewMoreSet = viewMoreSet;
    this.viewSwitchCameraMirror = viewSwitchCameraMirror;
    this.viewTouchClose = viewTouchClose;
  }

  /**
   * Meets the ViewBinding contract by returning the stored root. It is the same object on every
   * call, and it is the view a caller passes to setContentView or adds to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout_* attributes have no parent whose LayoutParams could be
   * built from them, so the inflater drops them. The caller must give the root fitting
   * LayoutParams when adding it somewhere.
   */
  @NonNull
  public static OnlineXolscPhoneNavigationMoreSetViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the view tree is created detached.
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies the LayoutParams for the inflated root. attachToParent decides whether the
   * root is also added to that parent here.
   */
  @NonNull
  public static OnlineXolscPhoneNavigationMoreSetViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // This call always passes false. With true, LayoutInflater returns the parent instead of the
    // inflated layout, and bind would then search and cast the wrong view. Attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.online_xolsc_phone_navigation_more_set_view, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, or parent.addView throws
    // NullPointerException. The root is added only after inflation has returned it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attaching, so the returned object's root may already sit inside
    // parent.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, or any view whose subtree holds every required id
   * and which is itself a ConstraintLayout. Otherwise the method throws NullPointerException for a
   * missing id, or ClassCastException at the final cast.
   */
  @NonNull
  public static OnlineXolscPhoneNavigationMoreSetViewBinding bind(@NonNull View rootView) {
    // id always holds the id of the most recent lookup. After a break it therefore names the view
    // that was missing, and the code after the block uses it.
    int id;
    // A labelled block acts as a single exit for failure. Each break skips the return at the end
    // and falls through to the throw. For example, if group_mirror is missing,
    // graffiti_select_channel, group_attention and group_look_student were found, id equals
    // R.id.group_mirror, and no later id is checked.
    missingId: {
      // The first check in a fixed order. Only the first missing id is reported, so a layout that
      // lacks several views needs several runs to find them all.
      id = R.id.graffiti_select_channel;
      PhoneNavigationSelectGraffitiChannelView graffitiSelectChannel = rootView.findViewById(id);
      // Each lookup follows the same three steps: set id, find the view, break on null. The test
      // is for presence only; a wrong widget type fails at the assignment with ClassCastException,
      // not here.
      if (graffitiSelectChannel == null) {
        break missingId;
      }

      id = R.id.group_attention;
      Group groupAttention = rootView.findViewById(id);
      if (groupAttention == null) {
        break missingId;
      }

      id = R.id.group_look_student;
      Group groupLookStudent = rootView.findViewById(id);
      if (groupLookStudent == null) {
        break missingId;
      }

      id = R.id.group_mirror;
      Group groupMirror = rootView.findViewById(id);
      if (groupMirror == null) {
        break missingId;
      }

      id = R.id.group_simple;
      Group groupSimple = rootView.findViewById(id);
      if (groupSimple == null) {
        break missingId;
      }

      id = R.id.group_speed;
      Group groupSpeed = rootView.findViewById(id);
      if (groupSpeed == null) {
        break missingId;
      }

      id = R.id.iv_camera_change_mirror;
      ImageView ivCameraChangeMirror = rootView.findViewById(id);
      if (ivCameraChangeMirror == null) {
        break missingId;
      }

      id = R.id.iv_camera_front_change;
      ImageView ivCameraFrontChange = rootView.findViewById(id);
      if (ivCameraFrontChange == null) {
        break missingId;
      }

      id = R.id.iv_camera_switch;
      ImageView ivCameraSwitch = rootView.findViewById(id);
      if (ivCameraSwitch == null) {
        break missingId;
      }

      id = R.id.iv_device_set;
      ImageView ivDeviceSet = rootView.findViewById(id);
      if (ivDeviceSet == null) {
        break missingId;
      }

      id = R.id.iv_eyes_switch;
      ImageView ivEyesSwitch = rootView.findViewById(id);
      if (ivEyesSwitch == null) {
        break missingId;
      }

      id = R.id.iv_simple_switch;
      ImageView ivSimpleSwitch = rootView.findViewById(id);
      if (ivSimpleSwitch == null) {
        break missingId;
      }

      id = R.id.iv_speed_switch;
      ImageView ivSpeedSwitch = rootView.findViewById(id);
      if (ivSpeedSwitch == null) {
        break missingId;
      }

      id = R.id.more_title;
      TextView moreTitle = rootView.findViewById(id);
      if (moreTitle == null) {
        break missingId;
      }

      // For a custom view, findViewById compares ids only, and the cast happens at this typed
      // assignment.
      id = R.id.nscv_select_channel;
      PhoneNavigationSelectChannelView nscvSelectChannel = rootView.findViewById(id);
      if (nscvSelectChannel == null) {
        break missingId;
      }

      id = R.id.online_business_image_icon_eye;
      ImageView onlineBusinessImageIconEye = rootView.findViewById(id);
      if (onlineBusinessImageIconEye == null) {
        break missingId;
      }

      id = R.id.online_business_image_icon_question;
      ImageView onlineBusinessImageIconQuestion = rootView.findViewById(id);
      if (onlineBusinessImageIconQuestion == null) {
        break missingId;
      }

      id = R.id.online_business_image_icon_set_up;
      ImageView onlineBusinessImageIconSetUp = rootView.findViewById(id);
      if (onlineBusinessImageIconSetUp == null) {
        break missingId;
      }

      id = R.id.online_business_image_icon_speedmode;
      ImageView onlineBusinessImageIconSpeedmode = rootView.findViewById(id);
      if (onlineBusinessImageIconSpeedmode == null) {
        break missingId;
      }

      id = R.id.online_business_image_icon_tv;
      ImageView onlineBusinessImageIconTv = rootView.findViewById(id);
      if (onlineBusinessImageIconTv == null) {
        break missingId;
      }

      // Assigned as an ImageView, like the field. The widget under this id must match that type.
      id = R.id.online_business_tv_next;
      ImageView onlineBusinessTvNext = rootView.findViewById(id);
      if (onlineBusinessTvNext == null) {
        break missingId;
      }

      id = R.id.online_business_tv_state;
      TextView onlineBusinessTvState = rootView.findViewById(id);
      if (onlineBusinessTvState == null) {
        break missingId;
      }

      id = R.id.online_business_tv_text;
      TextView onlineBusinessTvText = rootView.findViewById(id);
      if (onlineBusinessTvText == null) {
        break missingId;
      }

      id = R.id.online_nav_setting_attention_icon;
      ImageView onlineNavSettingAttentionIcon = rootView.findViewById(id);
      if (onlineNavSettingAttentionIcon == null) {
        break missingId;
      }

      id = R.id.online_nav_setting_attention_line;
      View onlineNavSettingAttentionLine = rootView.findViewById(id);
      if (onlineNavSettingAttentionLine == null) {
        break missingId;
      }

      // This switch is found and cast to the SDK's image view type. The lookup still checks only
      // that a view exists.
      id = R.id.online_nav_setting_attention_switch;
      DisClickImageView onlineNavSettingAttentionSwitch = rootView.findViewById(id);
      if (onlineNavSettingAttentionSwitch == null) {
        break missingId;
      }

      id = R.id.online_nav_setting_attention_text;
      TextView onlineNavSettingAttentionText = rootView.findViewById(id);
      if (onlineNavSettingAttentionText == null) {
        break missingId;
      }

      id = R.id.online_nav_setting_look_student_icon;
      ImageView onlineNavSettingLookStudentIcon = rootView.findViewById(id);
      if (onlineNavSettingLookStudentIcon == null) {
        break missingId;
      }

      id = R.id.online_nav_setting_look_student_switch;
      DisClickImageView onlineNavSettingLookStudentSwitch = rootView.findViewById(id);
      if (onlineNavSettingLookStudentSwitch == null) {
        break missingId;
      }

      id = R.id.online_nav_setting_look_student_text;
      TextView onlineNavSettingLookStudentText = rootView.findViewById(id);
      if (onlineNavSettingLookStudentText == null) {
        break missingId;
      }

      // Resource ids keep the case of their XML names, so this id is written with upper-case
      // letters exactly as the layout declares it.
      id = R.id.permission_AV;
      TextView permissionAV = rootView.findViewById(id);
      if (permissionAV == null) {
        break missingId;
      }

      id = R.id.setting_back;
      ImageView settingBack = rootView.findViewById(id);
      if (settingBack == null) {
        break missingId;
      }

      // Views inside the ScrollView are looked up from the root in later steps too, because the
      // search goes through every level of the tree.
      id = R.id.sv_more_set;
      ScrollView svMoreSet = rootView.findViewById(id);
      if (svMoreSet == null) {
        break missingId;
      }

      id = R.id.tv_camera_change_describe;
      TextView tvCameraChangeDescribe = rootView.findViewById(id);
      if (tvCameraChangeDescribe == null) {
        break missingId;
      }

      id = R.id.tv_camera_change_mirror_describe;
      TextView tvCameraChangeMirrorDescribe = rootView.findViewById(id);
      if (tvCameraChangeMirrorDescribe == null) {
        break missingId;
      }

      id = R.id.tv_camera_describe;
      TextView tvCameraDescribe = rootView.findViewById(id);
      if (tvCameraDescribe == null) {
        break missingId;
      }

      id = R.id.tv_camera_shield_desc;
      TextView tvCameraShieldDesc = rootView.findViewById(id);
      if (tvCameraShieldDesc == null) {
        break missingId;
      }

      id = R.id.tv_device_describe;
      TextView tvDeviceDescribe = rootView.findViewById(id);
      if (tvDeviceDescribe == null) {
        break missingId;
      }

      id = R.id.tv_eye_describe;
      TextView tvEyeDescribe = rootView.findViewById(id);
      if (tvEyeDescribe == null) {
        break missingId;
      }

      id = R.id.tv_operate_interact;
      TextView tvOperateInteract = rootView.findViewById(id);
      if (tvOperateInteract == null) {
        break missingId;
      }

      id = R.id.tv_simple_describe;
      TextView tvSimpleDescribe = rootView.findViewById(id);
      if (tvSimpleDescribe == null) {
        break missingId;
      }

      id = R.id.tv_speed_describe;
      TextView tvSpeedDescribe = rootView.findViewById(id);
      if (tvSpeedDescribe == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_camera_switch_bg;
      View viewCameraSwitchBg = rootView.findViewById(id);
      if (viewCameraSwitchBg == null) {
        break missingId;
      }

      id = R.id.view_device_click;
      View viewDeviceClick = rootView.findViewById(id);
      if (viewDeviceClick == null) {
        break missingId;
      }

      // Finding this nested layout does not restrict later searches; every lookup starts again
      // from rootView.
      id = R.id.view_device_set;
      ConstraintLayout viewDeviceSet = rootView.findViewById(id);
      if (viewDeviceSet == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = rootView.findViewById(id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line_device_camera_mirror;
      View viewLineDeviceCameraMirror = rootView.findViewById(id);
      if (viewLineDeviceCameraMirror == null) {
        break missingId;
      }

      id = R.id.view_line_device_camera_over;
      View viewLineDeviceCameraOver = rootView.findViewById(id);
      if (viewLineDeviceCameraOver == null) {
        break missingId;
      }

      id = R.id.view_line_device_camera_switch;
      View viewLineDeviceCameraSwitch = rootView.findViewById(id);
      if (viewLineDeviceCameraSwitch == null) {
        break missingId;
      }

      id = R.id.view_line_device_setting;
      View viewLineDeviceSetting = rootView.findViewById(id);
      if (viewLineDeviceSetting == null) {
        break missingId;
      }

      id = R.id.view_line_device_simple_switch;
      View viewLineDeviceSimpleSwitch = rootView.findViewById(id);
      if (viewLineDeviceSimpleSwitch == null) {
        break missingId;
      }

      id = R.id.view_line_device_speed_switch;
      View viewLineDeviceSpeedSwitch = rootView.findViewById(id);
      if (viewLineDeviceSpeedSwitch == null) {
        break missingId;
      }

      id = R.id.view_line_more;
      View viewLineMore = rootView.findViewById(id);
      if (viewLineMore == null) {
        break missingId;
      }

      id = R.id.view_line_setting;
      View viewLineSetting = rootView.findViewById(id);
      if (viewLineSetting == null) {
        break missingId;
      }

      // Found as a ConstraintLayout by id. It is not the root object passed into bind.
      id = R.id.view_more_set;
      ConstraintLayout viewMoreSet = rootView.findViewById(id);
      if (viewMoreSet == null) {
        break missingId;
      }

      id = R.id.view_switch_camera_mirror;
      View viewSwitchCameraMirror = rootView.findViewById(id);
      if (viewSwitchCameraMirror == null) {
        break missingId;
      }

      // The last required id. Reaching the return below means all 59 lookups found a view.
      id = R.id.view_touch_close;
      View viewTouchClose = rootView.findViewById(id);
      if (viewTouchClose == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child was found. A root of
      // another type therefore passes all the lookups and then fails with ClassCastException.
      return new OnlineXolscPhoneNavigationMoreSetViewBinding((ConstraintLayout) rootView,
          graffitiSelectChannel, groupAttention, groupLookStudent, groupMirror, groupSimple,
          groupSpeed, ivCameraChangeMirror, ivCameraFrontChange, ivCameraSwitch, ivDeviceSet,
          ivEyesSwitch, ivSimpleSwitch, ivSpeedSwitch, moreTitle, nscvSelectChannel,
          onlineBusinessImageIconEye, onlineBusinessImageIconQuestion, onlineBusinessImageIconSetUp,
          onlineBusinessImageIconSpeedmode, onlineBusinessImageIconTv, onlineBusinessTvNext,
          onlineBusinessTvState, onlineBusinessTvText, onlineNavSettingAttentionIcon,
          onlineNavSettingAttentionLine, onlineNavSettingAttentionSwitch,
          onlineNavSettingAttentionText, onlineNavSettingLookStudentIcon,
          onlineNavSettingLookStudentSwitch, onlineNavSettingLookStudentText, permissionAV,
          settingBack, svMoreSet, tvCameraChangeDescribe, tvCameraChangeMirrorDescribe,
          tvCameraDescribe, tvCameraShieldDesc, tvDeviceDescribe, tvEyeDescribe,
          tvOperateInteract, tvSimpleDescribe, tvSpeedDescribe, tvTitle, viewCameraSwitchBg,
          viewDeviceClick, viewDeviceSet, viewLine, viewLine1, viewLineDeviceCameraMirror,
          viewLineDeviceCameraOver, viewLineDeviceCameraSwitch, viewLineDeviceSetting,
          viewLineDeviceSimpleSwitch, viewLineDeviceSpeedSwitch, viewLineMore, viewLineSetting,
          viewMoreSet, viewSwitchCameraMirror, viewTouchClose);
    }
    // Runs only after a break. getResourceName turns the id into a readable name of the form
    // package:id/entry, for example ending in id/group_mirror when that view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, so callers of bind or
    // inflate do not have to declare or catch anything. The message holds the readable id name
    // from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
