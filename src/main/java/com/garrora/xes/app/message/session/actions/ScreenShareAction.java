/*
 * Confirms with the user, requests permissions, then starts an outgoing audio call to the session
 * account. onClick logs a tracking event and stops if no activity is attached or a call is already
 * running. Otherwise it shows a reused, non-cancelable dialog. Its positive button asks for the
 * permissions from getPermissions with request code 100. On grant, requestPermissionsSuccess
 * stores the adviser type and calls AVObserverKit.outgoingCall.
 */
package com.garrora.xes.app.message.session.actions;

import android.Manifest;
import android.view.View;

import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.message.NimHelper;
import com.garrora.xes.app.message.utils.ConsultationTrack;
import com.garrora.xes.app.permission.PermissionBean;
import com.garrora.xes.app.permission.XesPermission;
import com.garrora.xes.app.permission.XesPermissionListDeniedCallback;
import com.garrora.xes.app.permission.XesPermissionListGrantedCallback;
import com.garrora.xes.app.resource.dialog.CommonDialog;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.avchatkit.AVChatProfile;
import com.garrora.xes.plugin.classgroup.avchatkit.AVObserverKit;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScreenShareAction extends BaseAction {

	/**
	 * Created lazily on the first click and reused afterwards; its title, content and both button
	 * listeners are set again on every click.
	 */
	private CommonDialog promptDialog;

	public ScreenShareAction(int iconResId, int titleId) {
		super(iconResId, titleId);
	}

	@Override
	public void onClick() {

		Map<String, String> map = new HashMap<>();
		map.put("from", "more");
		ConsultationTrack.track("129-1467", map);


		if (getActivity() == null){
			return;
		}

		// Refuses to start while AVChatProfile reports an ongoing call, logging the reason and
		// showing a retry toast instead of the dialog.
		if (AVChatProfile.getInstance().isAVChatting()){
			ConsultationTrack.trackScreenSharingError("语音通话中");
			ToastUtil.show(getActivity(),getActivity().getString(R.string.classgroup_av_calling_retry_then_please));
			return;
		}


		if (promptDialog == null){
			promptDialog = new CommonDialog(getActivity());
		}

		// A dialog still on screen is dismissed first so it is reset and shown again rather than
		// stacked.
		if (promptDialog.isShowing()){
			promptDialog.dismiss();
		}

		promptDialog.setTitle(getActivity().getString(R.string.nim_prompt_title_action_screen_share));
		promptDialog.setContent(getActivity().getString(R.string.nim_prompt_desc_action_screen_share));

		promptDialog.setNegativeButton(getActivity().getString(R.string.cancel), new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				MethodAgent.onViewClicked(view);
				promptDialog.dismiss();
			}
		});
		promptDialog.setPositiveButton(getActivity().getString(R.string.nim_start_action_screen_share), new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// getActivity() is checked again because the tap happens later, when the action
				// may no longer have an activity.
				if (getActivity() == null){
					return;
				}

				XesPermission.requestPermission(getActivity(), getPermissions(), new XesPermissionListGrantedCallback() {
							@Override
							public void call() {
								requestPermissionsSuccess();
							}
						}, new XesPermissionListDeniedCallback() {
							@Override
							public void call(List<PermissionBean> deniedPermissions, boolean isAlwaysDenied) {

							}
						},
						true,true,getPermissionsRequestCode());
				// Logged as soon as the request starts, whether or not the permissions end up
				// granted; it reuses the map with from set to more.
				ConsultationTrack.track("129-1466", map);

			}
		});
		// With cancelable off, the back key does not close the dialog.
		promptDialog.setCancelable(false);
		promptDialog.show();

	}


	/**
	 * Builds a new list for audio recording, camera and phone state; each entry gets a name, an
	 * "apply for" message formatted from that name, and a reason text. getActivity() is used
	 * without a null check, so an activity must be attached.
	 */
	public  List<PermissionBean> getPermissions(){
		List<PermissionBean> permissions = new ArrayList<>();
		permissions.add(new PermissionBean(Manifest.permission.RECORD_AUDIO,
				getActivity().getString(R.string.nim_permission_record_audio),
				String.format(getActivity().getString(R.string.nim_permission_to_apply_for),getActivity().getString(R.string.nim_permission_record_audio)),
				getActivity().getString(R.string.nim_permission_screen_share_record)));
		permissions.add(new PermissionBean(Manifest.permission.CAMERA,
				getActivity().getString(R.string.nim_permission_permission_camera),
				String.format(getActivity().getString(R.string.nim_permission_to_apply_for),getActivity().getString(R.string.nim_permission_permission_camera)),
				getActivity().getString(R.string.nim_permission_screen_share_camera)));
		permissions.add(new PermissionBean(Manifest.permission.READ_PHONE_STATE,
				getActivity().getString(R.string.nim_permission_read_phone_state),
				String.format(getActivity().getString(R.string.nim_permission_to_apply_for),getActivity().getString(R.string.nim_permission_read_phone_state)),
				getActivity().getString(R.string.nim_permission_screen_share_state)));
		return permissions;
	}

	/**
	 * Copies the stored adviser_type into AVChatProfile before dialing, then calls getAccount() as
	 * an audio call, passing the consultant name looked up for that account.
	 */
	public void requestPermissionsSuccess() {
		AVChatProfile.getInstance().setAdviser(PreferenceUtil.getInt("adviser_type"));
		AVObserverKit.outgoingCall(getActivity(), getAccount(), AVChatProfile.getInstance().getConsultantName(NimHelper.getmContext(), getAccount()), AVChatType.AUDIO.getValue(), 1, true);
	}

	/**
	 * Request code handed to XesPermission together with the permission list.
	 */
	public int getPermissionsRequestCode() {
		return 100;
	}
}
