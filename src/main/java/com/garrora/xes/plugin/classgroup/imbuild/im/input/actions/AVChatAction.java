/*
 * Implements the call entry of the chat's action panel. A click asks for audio recording, camera
 * and phone-state permissions. Once these are granted, a bottom popup offers video, audio or
 * cancel. Picking video or audio checks the network and the phone's call state, then starts an
 * outgoing call through AVObserverKit to the session account, passing 2 for video and 1 for audio
 * as the fourth argument. A translucent mask view supplied by the caller is shown behind the popup
 * and hidden again when it closes. The container must be set before onClick, because the
 * permission texts and the call read getActivity and getAccount.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.input.actions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.garrora.xes.app.common.utils.NetworkUtil;
import com.garrora.xes.app.im.business.helper.UserInfoHelper;
import com.garrora.xes.app.permission.PermissionBean;
import com.garrora.xes.app.permission.XesPermission;
import com.garrora.xes.app.permission.XesPermissionListDeniedCallback;
import com.garrora.xes.app.permission.XesPermissionListGrantedCallback;
import com.garrora.xes.app.picker.photo.widget.PermissionHelper;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.avchatkit.AVChatProfile;
import com.garrora.xes.plugin.classgroup.avchatkit.AVObserverKit;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.List;

public class AVChatAction extends BaseAction {

    private RelativeLayout rlVideo;
    private RelativeLayout rlAudio;
    private RelativeLayout rlCancel;
    private View mViewTranslucent; // 遮罩View
    private Window mWindow;
    private Context mContext;
    private PopupWindow popWindow;
    PermissionHelper mPermissionHelper;

    /**
     * The window is the one whose alpha backgroundAlpha changes. viewTranslucent serves both as
     * the popup's anchor and as its mask.
     */
    public AVChatAction(int iconResId, Context activity, Window window, View viewTranslucent) {
        super(iconResId, R.string.classgroup_im_avchat_video_call);
        this.mContext = activity;
        this.mWindow = window;
        this.mViewTranslucent = viewTranslucent;
    }

    @Override
    public void onClick() {
        // The permission request takes an Activity, so any other context makes the click do
        // nothing. The denied callback is empty, so a refusal just leaves the bar as it was. The
        // two true flags and request code 100 are passed to XesPermission as given.
        if (mContext instanceof Activity) {
            XesPermission.requestPermission((Activity) mContext, getPermissions(),
                    new XesPermissionListGrantedCallback() {
                        @Override
                        public void call() {
                            requestPermissionsSuccess();
                        }
                    }, new XesPermissionListDeniedCallback() {
                        @Override
                        public void call(List<PermissionBean> deniedPermissionList, boolean isNeverRemind) {

                        }
                    }, true, true, getPermissionsRequestCode());
        }
    }

    private void showPopMenu() {
        mViewTranslucent.setVisibility(View.VISIBLE);

        // A new view and PopupWindow are built on every call, so rlVideo, rlAudio, rlCancel and
        // popWindow always refer to the latest popup.
        View view = View.inflate(mContext, R.layout.classgroup_popwindow, null);
        rlVideo = (RelativeLayout) view.findViewById(R.id.rl_video);
        rlAudio = (RelativeLayout) view.findViewById(R.id.rl_audio);
        rlCancel = (RelativeLayout) view.findViewById(R.id.rl_cancel);

        // 1.构造一个PopupWindow,参数依次是加载的View，宽高
        popWindow = new PopupWindow(view,
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);

        // A fully transparent ColorDrawable is set as the background, so the popup draws no
        // backdrop of its own behind the inflated layout.
        popWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));

        // 2.设置PopupWindow显示的位置
        popWindow.showAtLocation(mViewTranslucent, Gravity.BOTTOM, 0, 0);

        // 3.设置屏幕透明度变化监听
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Any dismissal, whether from a row tap or otherwise, restores the window alpha to
                // 1 and hides the mask.
                backgroundAlpha(1f);
                mViewTranslucent.setVisibility(View.GONE);
            }
        });

        rlVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodAgent.onViewClicked(view);
                MethodAgent.visualizedOnViewClicked(view);
                if (MethodAgent.trackSwitch) return;
                // The network is checked before the call state. Either failure shows a long toast,
                // returns, and leaves the popup open so the user can retry or cancel.
                if (!NetworkUtil.isNetAvailable(mContext)) {
                    Toast.makeText(mContext, mContext.getString(R.string.classgroup_net_not_connected),
                            Toast.LENGTH_LONG).show();
                    return;
                }
                // 检测电话状态
                if (phoneIsInUse(mContext)) {   // 当系统电话状态处在通话状态
                    Toast.makeText(mContext, mContext.getString(R.string.classgroup_im_avchat_peer_my),
                            Toast.LENGTH_LONG).show();
                    return;
                } else {                        // 当系统电话状态处在安静状态
                    // The adviser value on the shared AVChatProfile singleton is set to 0 before
                    // dialing.
                    AVChatProfile.getInstance().setAdviser(0);
                    // The arguments are the activity, the session account, the account's display
                    // name from UserInfoHelper for this session type, then 2 and 1. The audio row
                    // passes 1 and 1 instead.
                    AVObserverKit.outgoingCall(getActivity(),
                            getAccount(),
                            UserInfoHelper.getUserTitleName(getAccount(), getSessionType()),
                            2,
                            1);
                    // The mask is hidden before dismiss; the dismiss listener then hides it again
                    // and resets the alpha.
                    mViewTranslucent.setVisibility(View.GONE);
                    popWindow.dismiss();
                }
            }
        });
        rlAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodAgent.onViewClicked(view);
                MethodAgent.visualizedOnViewClicked(view);
                if (MethodAgent.trackSwitch) return;
                if (!NetworkUtil.isNetAvailable(mContext)) {
                    Toast.makeText(mContext, mContext.getString(R.string.classgroup_net_not_connected),
                            Toast.LENGTH_LONG).show();
                    return;
                }
                // 检测电话状态
                if (phoneIsInUse(mContext)) {   // 当系统电话状态处在通话状态
                    Toast.makeText(mContext, mContext.getString(R.string.classgroup_im_avchat_peer_my),
                            Toast.LENGTH_LONG).show();
                    return;
                } else {                        // 当系统电话状态处在安静状态
                    AVChatProfile.getInstance().setAdviser(0);
                    // Same path as the video row, except that the fourth argument is 1.
                    AVObserverKit.outgoingCall(getActivity(),
                            getAccount(),
                            UserInfoHelper.getUserTitleName(getAccount(), getSessionType()),
                            1,
                            1);
                    mViewTranslucent.setVisibility(View.GONE);
                    popWindow.dismiss();
                }
            }
        });
        rlCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodAgent.onViewClicked(view);
                MethodAgent.visualizedOnViewClicked(view);
                if (MethodAgent.trackSwitch) return;
                // Dismissing triggers the listener, which already hides the mask, so the next line
                // leaves it GONE as well.
                popWindow.dismiss();
                mViewTranslucent.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 0.0f ~ 1.0f
     */
    public void backgroundAlpha(float bgAlpha) {
        // The alpha applies to the whole window through its layout params. 1f is fully opaque, and
        // values toward 0f make it more transparent.
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        mWindow.setAttributes(lp);
    }

    /**
     * 判断电话是否在使用 或者 响铃
     */
    public static boolean phoneIsInUse(Context context) {
        boolean phoneInUse = false;
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Returns true when the call state is either off-hook or ringing, and false when it is
        // idle.
        phoneInUse = TelephonyManager.CALL_STATE_OFFHOOK == telephonyManager.getCallState() ||
                TelephonyManager.CALL_STATE_RINGING == telephonyManager.getCallState();
        return phoneInUse;
    }

    /**
     * Builds three permission entries: audio recording, camera and phone state. Each has a name, a
     * prompt made by inserting that name into a shared template with String.format, and an intro
     * string. Every string comes from getActivity, so the container must be set.
     */
    public List<PermissionBean> getPermissions() {
        List<PermissionBean> ps = new ArrayList<>();
        ps.add(new PermissionBean(Manifest.permission.RECORD_AUDIO,
                getActivity().getString(R.string.nim_permission_record_audio),
                String.format(getActivity().getString(R.string.nim_permission_to_apply_for),
                        getActivity().getString(R.string.nim_permission_record_audio)),
                getActivity().getString(R.string.nim_permission_record_audio_intro)));
        ps.add(new PermissionBean(Manifest.permission.CAMERA,
                getActivity().getString(R.string.nim_permission_permission_camera),
                String.format(getActivity().getString(R.string.nim_permission_to_apply_for),
                        getActivity().getString(R.string.nim_permission_permission_camera)),
                getActivity().getString(R.string.nim_permission_camera_intro)));
        ps.add(new PermissionBean(Manifest.permission.READ_PHONE_STATE,
                getActivity().getString(R.string.nim_permission_read_phone_state),
                String.format(getActivity().getString(R.string.nim_permission_to_apply_for),
                        getActivity().getString(R.string.nim_permission_read_phone_state)),
                getActivity().getString(R.string.nim_permission_phone_status_intro)));
        return ps;
    }

    /**
     * Called from the granted callback. It shows the popup, then replaces the mask's click
     * listener so that a tap on the mask hides the mask.
     */
    public void requestPermissionsSuccess() {
        showPopMenu();
        mViewTranslucent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodAgent.onViewClicked(view);
                MethodAgent.visualizedOnViewClicked(view);
                if (MethodAgent.trackSwitch) return;
                mViewTranslucent.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The fixed code 100 is handed to XesPermission as is; it does not go through makeRequestCode.
     */
    public int getPermissionsRequestCode() {
        return 100;
    }
}
