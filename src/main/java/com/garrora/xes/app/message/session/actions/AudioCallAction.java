/*
 * Starts an outgoing audio call from the chat. A click first logs a tracking event with the
 * consult id and an online or home label. It then asks for microphone, camera and phone-state
 * permissions. Once these are granted, it stores the adviser type on AVChatProfile and places an
 * AUDIO call to the session account with the consultant's name. The denied callback does nothing,
 * so refusing ends the flow. getPermissions reads localized strings from the activity, so it needs
 * a non-null activity.
 */
package com.garrora.xes.app.message.session.actions;

import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.message.NimHelper;
import com.garrora.xes.app.message.utils.TrackUtil;
import com.garrora.xes.app.permission.PermissionBean;
import com.garrora.xes.app.permission.XesPermission;
import com.garrora.xes.app.permission.XesPermissionListDeniedCallback;
import com.garrora.xes.app.permission.XesPermissionListGrantedCallback;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.avchatkit.AVChatProfile;
import com.garrora.xes.plugin.classgroup.avchatkit.AVObserverKit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AudioCallAction extends BaseAction {

    public AudioCallAction(int titleId, int iconResId) {
        super(titleId, iconResId);
    }

    @Override
    public void onClick() {
        Map resultMap = new HashMap<>();
        resultMap.put("consult_id", PreferenceUtil.getStr("online_consult_id"));
        // An adviser_type of 8 is tracked as "online", and any other value as "home".
        resultMap.put("type", PreferenceUtil.getInt("adviser_type").intValue() == 8 ? "online" : "home");

        // Tracking runs before the activity check, so the event is logged even when no call can
        // start.
        TrackUtil.track("129-1596", resultMap);

        if (getActivity() == null) {
            return;
        }

        // A grant continues in requestPermissionsSuccess, and the request is tagged with the code
        // from getPermissionsRequestCode.
        XesPermission.requestPermission(getContainer().activity,
                getPermissions(),
                new XesPermissionListGrantedCallback() {
                    @Override
                    public void call() {
                        requestPermissionsSuccess();
                    }
                },
                new XesPermissionListDeniedCallback() {
                    // The denied list and the "never" flag are ignored, so nothing is shown or
                    // retried here.
                    @Override
                    public void call(List<PermissionBean> deniedPermission, boolean never) {
                    }
                },
                true, true, getPermissionsRequestCode());
    }

    public List<PermissionBean> getPermissions() {
        List<PermissionBean> permissions = new ArrayList<PermissionBean>();
        // Each PermissionBean holds the Android permission name, its display name, an "apply for"
        // prompt formatted with that name, and a reason text.
        permissions.add(new PermissionBean("android.permission.RECORD_AUDIO",
                getActivity().getString(R.string.nim_permission_record_audio),
                String.format(getActivity().getString(R.string.nim_permission_to_apply_for), getActivity().getString(R.string.nim_permission_record_audio)),
                getActivity().getString(R.string.nim_permission_audio_call_record)));
        permissions.add(new PermissionBean("android.permission.CAMERA",
                getActivity().getString(R.string.nim_permission_permission_camera),
                String.format(getActivity().getString(R.string.nim_permission_to_apply_for), getActivity().getString(R.string.nim_permission_permission_camera)),
                getActivity().getString(R.string.nim_permission_audio_call_camera)));
        permissions.add(new PermissionBean("android.permission.READ_PHONE_STATE",
                getActivity().getString(R.string.nim_permission_read_phone_state),
                String.format(getActivity().getString(R.string.nim_permission_to_apply_for), getActivity().getString(R.string.nim_permission_read_phone_state)),
                getActivity().getString(R.string.nim_permission_audio_call_state)));
        return permissions;
    }

    public void requestPermissionsSuccess() {
        // The profile gets the same adviser_type preference that was used for tracking, set before
        // the call starts.
        AVChatProfile.getInstance().setAdviser(PreferenceUtil.getInt("adviser_type"));
        // The consultant name is looked up for the same account that is being called.
        AVObserverKit.outgoingCall(getActivity(),
                getAccount(),
                AVChatProfile.getInstance().getConsultantName(NimHelper.getmContext(), getAccount()),
                AVChatType.AUDIO.getValue(), 1);
    }

    /**
     * Request code 100 identifies this permission request.
     */
    public int getPermissionsRequestCode() {
        return 100;
    }
}
