/*
 * Holds typed references to the views of the xes_student_info_peiyou layout, so callers reach them
 * without their own findViewById calls. Either inflate overload builds the view tree, optionally
 * adds it to a parent, and passes it to bind. Bind looks up 34 child views by id in a fixed order
 * and throws at the first one it cannot find. An instance therefore exists only when every lookup
 * succeeded. The constructor is private, so bind is the only path to an instance, and the fields
 * never change after it returns.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class XesStudentInfoPeiyouBinding implements ViewBinding {
  /**
   * The inflated root, reached by callers only through getRoot; bind casts it to LinearLayout, so
   * the layout's root element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, as are hkView, onlineView and targetView, so callers must cast before
   * using any widget-specific method on them.
   */
  @NonNull
  public final View addrLine;

  @NonNull
  public final View hkView;

  @NonNull
  public final ImageView nameImgChange;

  @NonNull
  public final View onlineView;

  @NonNull
  public final LinearLayout studentNumLayout;

  @NonNull
  public final View targetView;

  @NonNull
  public final LinearLayout xesCurrentSchool;

  /**
   * Each TextView field is a separate reference from the LinearLayout field of similar name; bind
   * resolves the two independently from the root, and either missing makes bind throw.
   */
  @NonNull
  public final TextView xesCurrentSchoolText;

  @NonNull
  public final TextView xesEditAvatarDesc;

  @NonNull
  public final TextView xesEditStatuTv;

  @NonNull
  public final TextView xesParentInfoText;

  @NonNull
  public final LinearLayout xesParentNameAddr;

  @NonNull
  public final LinearLayout xesParentNameMail;

  @NonNull
  public final LinearLayout xesTargetSchool;

  @NonNull
  public final TextView xesTargetSchoolText;

  @NonNull
  public final LinearLayout xesUcBirthday;

  @NonNull
  public final TextView xesUcBirthdayText;

  @NonNull
  public final LinearLayout xesUcCellphone;

  @NonNull
  public final TextView xesUcCellphoneText;

  @NonNull
  public final TextView xesUcCity;

  @NonNull
  public final LinearLayout xesUcCityChange;

  @NonNull
  public final ImageView xesUcCityIv;

  @NonNull
  public final LinearLayout xesUcGrade;

  @NonNull
  public final TextView xesUcGradeText;

  @NonNull
  public final TextView xesUcName;

  @NonNull
  public final TextView xesUcNameTips;

  @NonNull
  public final LinearLayout xesUcQrcode;

  @NonNull
  public final LinearLayout xesUcSex;

  @NonNull
  public final TextView xesUcStudentNum;

  @NonNull
  public final LinearLayout xesUcUsername;

  @NonNull
  public final TextView xesUcXesText;

  @NonNull
  public final LinearLayout xesUserAvatar;

  @NonNull
  public final ImageView xesUserAvatarImg;

  @NonNull
  public final ImageView xesUserAvatarMcimg;

  private XesStudentInfoPeiyouBinding(@NonNull LinearLayout rootView, @NonNull View addrLine,
      @NonNull View hkView, @NonNull ImageView nameImgChange, @NonNull View onlineView,
      @NonNull LinearLayout studentNumLayout, @NonNull View targetView,
      @NonNull LinearLayout xesCurrentSchool, @NonNull TextView xesCurrentSchoolText,
      @NonNull TextView xesEditAvatarDesc, @NonNull TextView xesEditStatuTv,
      @NonNull TextView xesParentInfoText, @NonNull LinearLayout xesParentNameAddr,
      @NonNull LinearLayout xesParentNameMail, @NonNull LinearLayout xesTargetSchool,
      @NonNull TextView xesTargetSchoolText, @NonNull LinearLayout xesUcBirthday,
      @NonNull TextView xesUcBirthdayText, @NonNull LinearLayout xesUcCellphone,
      @NonNull TextView xesUcCellphoneText, @NonNull TextView xesUcCity,
      @NonNull LinearLayout xesUcCityChange, @NonNull ImageView xesUcCityIv,
      @NonNull LinearLayout xesUcGrade, @NonNull TextView xesUcGradeText,
      @NonNull TextView xesUcName, @NonNull TextView xesUcNameTips,
      @NonNull LinearLayout xesUcQrcode, @NonNull LinearLayout xesUcSex,
      @NonNull TextView xesUcStudentNum, @NonNull LinearLayout xesUcUsername,
      @NonNull TextView xesUcXesText, @NonNull LinearLayout xesUserAvatar,
      @NonNull ImageView xesUserAvatarImg, @NonNull ImageView xesUserAvatarMcimg) {
    this.rootView = rootView;
    this.addrLine = addrLine;
    this.hkView = hkView;
    this.nameImgChange = nameImgChange;
    this.onlineView = onlineView;
    this.studentNumLayout = studentNumLayout;
    this.targetView = targetView;
    this.xesCurrentSchool = xesCurrentSchool;
    this.xesCurrentSchoolText = xesCurrentSchoolText;
    this.xesEditAvatarDesc = xesEditAvatarDesc;
    this.xesEditStatuTv = xesEditStatuTv;
    this.xesParentInfoText = xesParentInfoText;
    this.xesParentNameAddr = xesParentNameAddr;
    this.xesParentNameMail = xesParentNameMail;
    this.xesTargetSchool = xesTargetSchool;
    this.xesTargetSchoolText = xesTargetSchoolText;
    this.xesUcBirthday = xesUcBirthday;
    this.xesUcBirthdayText = xesUcBirthdayText;
    this.xesUcCellphone = xesUcCellphone;
    this.xesUcCellphoneText = xesUcCellphoneText;
    this.xesUcCity = xesUcCity;
    this.xesUcCityChange = xesUcCityChange;
    this.xesUcCityIv = xesUcCityIv;
    this.xesUcGrade = xesUcGrade;
    this.xesUcGradeText = xesUcGradeText;
    this.xesUcName = xesUcName;
    this.xesUcNameTips = xesUcNameTips;
    this.xesUcQrcode = xesUcQrcode;
    this.xesUcSex = xesUcSex;
    this.xesUcStudentNum = xesUcStudentNum;
    this.xesUcUsername = xesUcUsername;
    this.xesUcXesText = xesUcXesText;
    this.xesUserAvatar = xesUserAvatar;
    this.xesUserAvatarImg = xesUserAvatarImg;
    this.xesUserAvatarMcimg = xesUserAvatarMcimg;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers get the layout type
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached
   * anywhere until the caller adds it.
   */
  @NonNull
  public static XesStudentInfoPeiyouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XesStudentInfoPeiyouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params here and the explicit addView does the attaching; bind therefore always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.xes_student_info_peiyou, parent, false);
    // Passing true with a null parent throws NullPointerException at addView, so callers that
    // attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree already inflated from this layout, not only one produced by the inflate
   * overloads above.
   */
  @NonNull
  public static XesStudentInfoPeiyouBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that was not
    // found, and the message below relies on that.
    int id;
    // Labeled block: every failed lookup breaks out of it, skipping the constructor call and
    // falling through to the throw; reaching the return means all lookups succeeded.
    missingId: {
      id = R.id.addrLine;
      // findChildViewById searches below the root, and its generic result is cast to the declared
      // type on assignment, so a view with this id but another class fails with ClassCastException
      // instead of reaching the null check.
      View addrLine = ViewBindings.findChildViewById(rootView, id);
      if (addrLine == null) {
        break missingId;
      }

      id = R.id.hkView;
      View hkView = ViewBindings.findChildViewById(rootView, id);
      if (hkView == null) {
        break missingId;
      }

      id = R.id.name_img_change;
      // Lookups run in this listed order, so when several views are missing only the first is
      // reported; for example, with both name_img_change and xes_uc_city gone, the message names
      // name_img_change.
      ImageView nameImgChange = ViewBindings.findChildViewById(rootView, id);
      if (nameImgChange == null) {
        break missingId;
      }

      id = R.id.online_view;
      View onlineView = ViewBindings.findChildViewById(rootView, id);
      if (onlineView == null) {
        break missingId;
      }

      id = R.id.student_num_layout;
      LinearLayout studentNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (studentNumLayout == null) {
        break missingId;
      }

      id = R.id.target_view;
      View targetView = ViewBindings.findChildViewById(rootView, id);
      if (targetView == null) {
        break missingId;
      }

      id = R.id.xes_current_school;
      LinearLayout xesCurrentSchool = ViewBindings.findChildViewById(rootView, id);
      if (xesCurrentSchool == null) {
        break missingId;
      }

      id = R.id.xes_current_school_text;
      TextView xesCurrentSchoolText = ViewBindings.findChildViewById(rootView, id);
      if (xesCurrentSchoolText == null) {
        break missingId;
      }

      id = R.id.xes_edit_avatar_desc;
      TextView xesEditAvatarDesc = ViewBindings.findChildViewById(rootView, id);
      if (xesEditAvatarDesc == null) {
        break missingId;
      }

      id = R.id.xes_edit_statu_tv;
      TextView xesEditStatuTv = ViewBindings.findChildViewById(rootView, id);
      if (xesEditStatuTv == null) {
        break missingId;
      }

      id = R.id.xes_parent_info_text;
      TextView xesParentInfoText = ViewBindings.findChildViewById(rootView, id);
      if (xesParentInfoText == null) {
        break missingId;
      }

      id = R.id.xes_parent_name_addr;
      LinearLayout xesParentNameAddr = ViewBindings.findChildViewById(rootView, id);
      if (xesParentNameAddr == null) {
        break missingId;
      }

      id = R.id.xes_parent_name_mail;
      LinearLayout xesParentNameMail = ViewBindings.findChildViewById(rootView, id);
      if (xesParentNameMail == null) {
        break missingId;
      }

      id = R.id.xes_target_school;
      LinearLayout xesTargetSchool = ViewBindings.findChildViewById(rootView, id);
      if (xesTargetSchool == null) {
        break missingId;
      }

      id = R.id.xes_target_school_text;
      TextView xesTargetSchoolText = ViewBindings.findChildViewById(rootView, id);
      if (xesTargetSchoolText == null) {
        break missingId;
      }

      id = R.id.xes_uc_birthday;
      LinearLayout xesUcBirthday = ViewBindings.findChildViewById(rootView, id);
      if (xesUcBirthday == null) {
        break missingId;
      }

      id = R.id.xes_uc_birthday_text;
      TextView xesUcBirthdayText = ViewBindings.findChildViewById(rootView, id);
      if (xesUcBirthdayText == null) {
        break missingId;
      }

      id = R.id.xes_uc_cellphone;
      LinearLayout xesUcCellphone = ViewBindings.findChildViewById(rootView, id);
      if (xesUcCellphone == null) {
        break missingId;
      }

      id = R.id.xes_uc_cellphone_text;
      TextView xesUcCellphoneText = ViewBindings.findChildViewById(rootView, id);
      if (xesUcCellphoneText == null) {
        break missingId;
      }

      id = R.id.xes_uc_city;
      TextView xesUcCity = ViewBindings.findChildViewById(rootView, id);
      if (xesUcCity == null) {
        break missingId;
      }

      id = R.id.xes_uc_city_change;
      LinearLayout xesUcCityChange = ViewBindings.findChildViewById(rootView, id);
      if (xesUcCityChange == null) {
        break missingId;
      }

      id = R.id.xes_uc_city_iv;
      ImageView xesUcCityIv = ViewBindings.findChildViewById(rootView, id);
      if (xesUcCityIv == null) {
        break missingId;
      }

      id = R.id.xes_uc_grade;
      LinearLayout xesUcGrade = ViewBindings.findChildViewById(rootView, id);
      if (xesUcGrade == null) {
        break missingId;
      }

      id = R.id.xes_uc_grade_text;
      TextView xesUcGradeText = ViewBindings.findChildViewById(rootView, id);
      if (xesUcGradeText == null) {
        break missingId;
      }

      id = R.id.xes_uc_name;
      TextView xesUcName = ViewBindings.findChildViewById(rootView, id);
      if (xesUcName == null) {
        break missingId;
      }

      id = R.id.xes_uc_name_tips;
      TextView xesUcNameTips = ViewBindings.findChildViewById(rootView, id);
      if (xesUcNameTips == null) {
        break missingId;
      }

      id = R.id.xes_uc_qrcode;
      LinearLayout xesUcQrcode = ViewBindings.findChildViewById(rootView, id);
      if (xesUcQrcode == null) {
        break missingId;
      }

      id = R.id.xes_uc_sex;
      LinearLayout xesUcSex = ViewBindings.findChildViewById(rootView, id);
      if (xesUcSex == null) {
        break missingId;
      }

      id = R.id.xes_uc_student_num;
      TextView xesUcStudentNum = ViewBindings.findChildViewById(rootView, id);
      if (xesUcStudentNum == null) {
        break missingId;
      }

      id = R.id.xes_uc_username;
      LinearLayout xesUcUsername = ViewBindings.findChildViewById(rootView, id);
      if (xesUcUsername == null) {
        break missingId;
      }

      id = R.id.xes_uc_xes_text;
      TextView xesUcXesText = ViewBindings.findChildViewById(rootView, id);
      if (xesUcXesText == null) {
        break missingId;
      }

      id = R.id.xes_user_avatar;
      LinearLayout xesUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (xesUserAvatar == null) {
        break missingId;
      }

      // The two avatar ImageViews are checked like every other view, so removing either one from
      // the layout makes bind throw rather than leave a field null.
      id = R.id.xes_user_avatar_img;
      ImageView xesUserAvatarImg = ViewBindings.findChildViewById(rootView, id);
      if (xesUserAvatarImg == null) {
        break missingId;
      }

      id = R.id.xes_user_avatar_mcimg;
      ImageView xesUserAvatarMcimg = ViewBindings.findChildViewById(rootView, id);
      if (xesUserAvatarMcimg == null) {
        break missingId;
      }

      // The root is cast, not looked up; if the layout's root is not a LinearLayout, this throws
      // ClassCastException after all child lookups have passed.
      return new XesStudentInfoPeiyouBinding((LinearLayout) rootView, addrLine, hkView,
          nameImgChange, onlineView, studentNumLayout, targetView, xesCurrentSchool,
          xesCurrentSchoolText, xesEditAvatarDesc, xesEditStatuTv, xesParentInfoText,
          xesParentNameAddr, xesParentNameMail, xesTargetSchool, xesTargetSchoolText,
          xesUcBirthday, xesUcBirthdayText, xesUcCellphone, xesUcCellphoneText, xesUcCity,
          xesUcCityChange, xesUcCityIv, xesUcGrade, xesUcGradeText, xesUcName, xesUcNameTips,
          xesUcQrcode, xesUcSex, xesUcStudentNum, xesUcUsername, xesUcXesText, xesUserAvatar,
          xesUserAvatarImg, xesUserAvatarMcimg);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows the layout's id name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers of inflate and bind need no throws
    // clause, and the failure surfaces at bind time with the id named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
