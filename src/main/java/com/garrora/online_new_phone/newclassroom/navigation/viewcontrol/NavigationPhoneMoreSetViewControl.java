/*
 * Phone version of the classroom "more settings" panel. getContentLayout names the phone layout,
 * and intViews looks up its widgets by id into fields declared in the superclass. intViews then
 * shows the projection row only when server config enables it for phones. setTvState toggles the
 * projection state label from a status code. dealAttentionViewStatus decides whether the attention
 * row appears, using study-room mode and the course cut config.
 */
package com.garrora.online_new_phone.newclassroom.navigation.viewcontrol;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.garrora.online_new_phone.R;
import com.garrora.xol.base.business.config.CourseCutConfig;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.ServerConfig;
import com.garrora.xol.newclass.ldclassroom.layer.system.sub.BaseNavigationViewModel;
import com.garrora.xol.newclass.newclassroom.navigation.viewcontrol.AbNavigationMoreSetViewControl;

public class NavigationPhoneMoreSetViewControl extends AbNavigationMoreSetViewControl {

    private static final String TAG = "LayerSystemController setview";

    public NavigationPhoneMoreSetViewControl(Context context, ViewGroup vg, BaseNavigationViewModel model) {
        super(context, vg, model);
    }

    @Override
    public int getContentLayout() {
        // Every id looked up in intViews must exist in this layout. findViewById returns null for
        // a missing id, and the later setVisibility calls would then throw.
        return R.layout.online_xolsc_phone_navigation_more_set_view;
    }

    @Override
    public void intViews(ViewGroup baseView) {
        ivSwitchAttention = baseView.findViewById(R.id.online_nav_setting_attention_switch);
        tvSwitchAttention = baseView.findViewById(R.id.online_nav_setting_attention_text);
        groupAttentionControl = baseView.findViewById(R.id.group_attention);
        ivSwitchLookStudent = baseView.findViewById(R.id.online_nav_setting_look_student_switch);
        tvSwitchLookStudent = baseView.findViewById(R.id.online_nav_setting_look_student_text);
        groupLookStudentControl = baseView.findViewById(R.id.group_look_student);
        // The look-student group is hidden right after binding, and nothing in this class makes it
        // visible again.
        groupLookStudentControl.setVisibility(View.GONE);
        mSelectChannelView = baseView.findViewById(R.id.nscv_select_channel);
        mGraffitiSelectChannelView = baseView.findViewById(R.id.graffiti_select_channel);
        ivSwitchEye = baseView.findViewById(R.id.iv_eyes_switch);
        moreSetView = baseView.findViewById(R.id.sv_more_set);
        viewTouchClose = baseView.findViewById(R.id.view_touch_close);
        deviceClickView = baseView.findViewById(R.id.view_device_click);
        deviceSetView = baseView.findViewById(R.id.view_device_set);
        settingBack = baseView.findViewById(R.id.setting_back);
        ivCameraOpen = baseView.findViewById(R.id.iv_camera_switch);
        tvCameraDescribe = baseView.findViewById(R.id.tv_camera_describe);
        tvCameraShieldDesc = baseView.findViewById(R.id.tv_camera_shield_desc);
        ivSimpleOpen = baseView.findViewById(R.id.iv_simple_switch);
        tvSimpleDescribe = baseView.findViewById(R.id.tv_simple_describe);
        simpleViewLine = baseView.findViewById(R.id.view_line_device_simple_switch);
        groupSimple = baseView.findViewById(R.id.group_simple);
        ivSpeedOpen = baseView.findViewById(R.id.iv_speed_switch);
        tvSpeedDescribe = baseView.findViewById(R.id.tv_speed_describe);
        SpeedViewLine = baseView.findViewById(R.id.view_line_device_speed_switch);
        speedQuestion = baseView.findViewById(R.id.online_business_image_icon_question);
        groupSpeed = baseView.findViewById(R.id.group_speed);
        frontChangeBackView = baseView.findViewById(R.id.view_camera_switch_bg);
        frontChangeDescribeView = baseView.findViewById(R.id.tv_camera_change_describe);
        ivCameraFrontChange = baseView.findViewById(R.id.iv_camera_front_change);
        ivLineCameraOver = baseView.findViewById(R.id.view_line_device_camera_over);
        ivMirrorChange = baseView.findViewById(R.id.iv_camera_change_mirror);
        groupMirrorControl = baseView.findViewById(R.id.group_mirror);
        ivLineCameraMirror = baseView.findViewById(R.id.view_line_device_camera_mirror);
        mProjectionScreen = baseView.findViewById(R.id.online_business_tv_text);
        mProjectionState = baseView.findViewById(R.id.online_business_tv_state);
        mProjectionImg = baseView.findViewById(R.id.online_business_image_icon_tv);
        mProjectionNext = baseView.findViewById(R.id.online_business_tv_next);
        mViewLine = baseView.findViewById(R.id.view_line);

        // The projection entry, its icon, arrow and divider start hidden. The config check below
        // shows them when cast screen is enabled for phones.
        mProjectionScreen.setVisibility(View.GONE);
        mProjectionImg.setVisibility(View.GONE);
        mProjectionNext.setVisibility(View.GONE);
        mViewLine.setVisibility(View.GONE);
        // Each link in the config chain may be null, and any null leaves the four projection views
        // hidden. mProjectionState is not touched here because setTvState drives it separately.
        ServerConfig config = AppGlobal.getInstance().getServerConfig();
        if (config != null && config.mClassConfig != null && config.mClassConfig.castScreen != null) {
            ServerConfig.CastScreenEnable castScreenEnable = config.mClassConfig.castScreen.castScreenEnable;
            if (castScreenEnable != null) {
                // The rows appear only when the aphone flag is true. When castScreenEnable exists
                // but the flag is false, they stay GONE.
                if (castScreenEnable.aphone) {
                    mProjectionScreen.setVisibility(View.VISIBLE);
                    mProjectionImg.setVisibility(View.VISIBLE);
                    mProjectionNext.setVisibility(View.VISIBLE);
                    mViewLine.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected void setTvState(int status) {
        // Status 3 is the only value that shows the state label. Every other value, including 0
        // and negatives, hides it.
        if (status == 3) {
            mProjectionState.setVisibility(View.VISIBLE);
        } else {
            mProjectionState.setVisibility(View.GONE);
        }
    }

    @Override
    protected void dealAttentionViewStatus() {
        // Outside a study room the attention row is always shown. Inside one it is hidden when the
        // cut config is missing or its aPadEnable flag is false, so a failed config lookup
        // defaults to hidden.
        if (AppGlobal.getInstance().isStudyRoom()) {
            CourseCutConfig courseCutConfig = getServerCutConfig();
            if (courseCutConfig == null || !courseCutConfig.aPadEnable) {
                groupAttentionControl.setVisibility(View.GONE);
            } else {
                groupAttentionControl.setVisibility(View.VISIBLE);
            }
        } else {
            groupAttentionControl.setVisibility(View.VISIBLE);
        }
    }
}
