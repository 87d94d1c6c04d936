/*
 * Binds thirty-three views of PYStudentInfoActivity: the constructor fetches each id under the
 * source view and stores it in the activity field, and unbind writes null back to each of those
 * fields. Most views are cast to LinearLayout, TextView or ImageView, while four are kept as plain
 * View. Any missing id or wrong class makes construction throw IllegalStateException, and unbind
 * may run only once.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class PYStudentInfoActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity from construction until unbind and is null afterwards, which the unbind
     * check relies on.
     */
    private PYStudentInfoActivity target;

    public PYStudentInfoActivity_ViewBinding(PYStudentInfoActivity target) {
        // Convenience form that searches the whole window from its decor view. It must be called
        // after the activity's layout is set, otherwise the first required id is not found.
        this(target, target.getWindow().getDecorView());
    }

    public PYStudentInfoActivity_ViewBinding(PYStudentInfoActivity target, View source) {
        // Assigned before any lookup, so if a later lookup throws, the fields already filled
        // remain set.
        this.target = target;

        // findRequiredViewAsType finds the id under source, then casts the view to the given
        // class. The quoted field name appears in the exception message when either step fails.
        target.mLlQrcode = Utils.findRequiredViewAsType(source, R.id.xes_uc_qrcode, "field 'mLlQrcode'", LinearLayout.class);
        target.mLlUserName = Utils.findRequiredViewAsType(source, R.id.xes_uc_username, "field 'mLlUserName'", LinearLayout.class);
        target.mLlUserSex = Utils.findRequiredViewAsType(source, R.id.xes_uc_sex, "field 'mLlUserSex'", LinearLayout.class);
        // Row containers and value texts use separate ids, for example xes_uc_birthday for the
        // LinearLayout and xes_uc_birthday_text for the TextView; swapping the two would fail the
        // cast.
        target.mUserSexText = Utils.findRequiredViewAsType(source, R.id.xes_uc_xes_text, "field 'mUserSexText'", TextView.class);
        target.xesUcBirthday = Utils.findRequiredViewAsType(source, R.id.xes_uc_birthday, "field 'xesUcBirthday'", LinearLayout.class);
        target.xesUcBirthdayText = Utils.findRequiredViewAsType(source, R.id.xes_uc_birthday_text, "field 'xesUcBirthdayText'", TextView.class);
        target.mLlGrade = Utils.findRequiredViewAsType(source, R.id.xes_uc_grade, "field 'mLlGrade'", LinearLayout.class);
        target.mTvGrad = Utils.findRequiredViewAsType(source, R.id.xes_uc_grade_text, "field 'mTvGrad'", TextView.class);
        target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.xes_uc_student_num, "field 'mTvNumber'", TextView.class);
        target.mNumLayout = Utils.findRequiredViewAsType(source, R.id.student_num_layout, "field 'mNumLayout'", LinearLayout.class);
        target.mTvCity = Utils.findRequiredViewAsType(source, R.id.xes_uc_city, "field 'mTvCity'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.xes_uc_name, "field 'mTvName'", TextView.class);
        target.mLlAvatar = Utils.findRequiredViewAsType(source, R.id.xes_user_avatar, "field 'mLlAvatar'", LinearLayout.class);
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.xes_user_avatar_img, "field 'mIvAvatar'", ImageView.class);
        target.mLlTargetSchool = Utils.findRequiredViewAsType(source, R.id.xes_target_school, "field 'mLlTargetSchool'", LinearLayout.class);
        target.mRlCurrentSchool = Utils.findRequiredViewAsType(source, R.id.xes_current_school, "field 'mRlCurrentSchool'", LinearLayout.class);
        target.mTvCurrentSchool = Utils.findRequiredViewAsType(source, R.id.xes_current_school_text, "field 'mTvCurrentSchool'", TextView.class);
        target.mTvTargetSchool = Utils.findRequiredViewAsType(source, R.id.xes_target_school_text, "field 'mTvTargetSchool'", TextView.class);
        target.mLlCityChange = Utils.findRequiredViewAsType(source, R.id.xes_uc_city_change, "field 'mLlCityChange'", LinearLayout.class);
        target.mIvNameChange = Utils.findRequiredViewAsType(source, R.id.name_img_change, "field 'mIvNameChange'", ImageView.class);
        target.mLlCellphone = Utils.findRequiredViewAsType(source, R.id.xes_uc_cellphone, "field 'mLlCellphone'", LinearLayout.class);
        target.mTvCellphone = Utils.findRequiredViewAsType(source, R.id.xes_uc_cellphone_text, "field 'mTvCellphone'", TextView.class);
        // findRequiredView checks only that the id exists and does no cast, so these fields accept
        // any widget class the layout uses for them.
        target.mOnline = Utils.findRequiredView(source, R.id.online_view, "field 'mOnline'");
        target.mTarget = Utils.findRequiredView(source, R.id.target_view, "field 'mTarget'");
        target.mAddrLine = Utils.findRequiredView(source, R.id.addrLine, "field 'mAddrLine'");
        target.mLlParentNameMail = Utils.findRequiredViewAsType(source, R.id.xes_parent_name_mail, "field 'mLlParentNameMail'", LinearLayout.class);
        target.mLlAddr = Utils.findRequiredViewAsType(source, R.id.xes_parent_name_addr, "field 'mLlAddr'", LinearLayout.class);
        target.mTvParentInfo = Utils.findRequiredViewAsType(source, R.id.xes_parent_info_text, "field 'mTvParentInfo'", TextView.class);
        // Also bound as a plain View, unlike the neighbouring typed lookups.
        target.hkViewLine = Utils.findRequiredView(source, R.id.hkView, "field 'hkViewLine'");
        target.editAvatarDesc = Utils.findRequiredViewAsType(source, R.id.xes_edit_avatar_desc, "field 'editAvatarDesc'", TextView.class);
        target.editAvatarStatus = Utils.findRequiredViewAsType(source, R.id.xes_edit_statu_tv, "field 'editAvatarStatus'", TextView.class);
        target.editAvatarMc = Utils.findRequiredViewAsType(source, R.id.xes_user_avatar_mcimg, "field 'editAvatarMc'", ImageView.class);
        target.editCityIv = Utils.findRequiredViewAsType(source, R.id.xes_uc_city_iv, "field 'editCityIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Taking a local copy and nulling this.target before the field writes means a second call
        // finds null and throws instead of repeating the work.
        PYStudentInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the same thirty-three fields the constructor set, so the activity keeps no view
        // references after unbind.
        target.mLlQrcode = null;
        target.mLlUserName = null;
        target.mLlUserSex = null;
        target.mUserSexText = null;
        target.xesUcBirthday = null;
        target.xesUcBirthdayText = null;
        target.mLlGrade = null;
        target.mTvGrad = null;
        target.mTvNumber = null;
        target.mNumLayout = null;
        target.mTvCity = null;
        target.mTvName = null;
        target.mLlAvatar = null;
        target.mIvAvatar = null;
        target.mLlTargetSchool = null;
        target.mRlCurrentSchool = null;
        target.mTvCurrentSchool = null;
        target.mTvTargetSchool = null;
        target.mLlCityChange = null;
        target.mIvNameChange = null;
        target.mLlCellphone = null;
        target.mTvCellphone = null;
        // The plain View fields are cleared like the typed ones.
        target.mOnline = null;
        target.mTarget = null;
        target.mAddrLine = null;
        target.mLlParentNameMail = null;
        target.mLlAddr = null;
        target.mTvParentInfo = null;
        target.hkViewLine = null;
        target.editAvatarDesc = null;
        target.editAvatarStatus = null;
        target.editAvatarMc = null;
        // Last field; a view added to the constructor needs its own null line here as well.
        target.editCityIv = null;
    }
}
