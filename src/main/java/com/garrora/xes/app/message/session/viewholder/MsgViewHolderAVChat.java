/*
 * Renders a call-record message as a single text bubble and lets the user start a new call from
 * it. bindContentView styles the bubble by direction, picks a 24dp leading icon, installs the
 * click handler and sets the status text from the attachment state. A click goes through
 * onItemClick, which checks the static call-enabled flag and the network, then requests
 * microphone, camera and phone-state permissions. Only the granted callback reaches
 * requestPermissionsSuccess, which places the outgoing call. The stored online consult session id
 * drives both the icon and the call type: that session gets the audio icon and an audio call.
 */
package com.garrora.xes.app.message.session.viewholder;

import android.Manifest;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.garrora.xes.app.common.utils.NetworkUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.im.business.helper.UserInfoHelper;
import com.garrora.xes.app.message.NimHelper;
import com.garrora.xes.app.message.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.garrora.xes.app.message.common.ui.widget.TextViewFixTouchConsume;
import com.garrora.xes.app.message.session.fragment.OnlineMessageFragment;
import com.garrora.xes.app.permission.PermissionBean;
import com.garrora.xes.app.permission.XesPermission;
import com.garrora.xes.app.permission.XesPermissionListDeniedCallback;
import com.garrora.xes.app.permission.XesPermissionListGrantedCallback;
import com.garrora.xes.app.trackersdk.TrackAgent;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.avchatkit.AVChatProfile;
import com.garrora.xes.plugin.classgroup.avchatkit.AVObserverKit;
import com.garrora.xes.plugin.classgroup.utils.DateUtils;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * View holder whose message, context and view come from MsgViewHolderBase, and which is bound once
 * per displayed call-record message.
 */
public class MsgViewHolderAVChat extends MsgViewHolderBase {

    /**
     * Carries the icon, status text, background and click listener. It is assigned in
     * inflateContentView, which must run before bindContentView touches it.
     */
    private TextViewFixTouchConsume avChatStateTv;

    public MsgViewHolderAVChat(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        // Reuses the plain text message layout; only its body text view is looked up.
        return R.layout.classgroup_message_item_text;
    }

    @Override
    protected void inflateContentView() {
        avChatStateTv = (TextViewFixTouchConsume) findViewById(R.id.nim_message_item_text_body);
    }

    @Override
    protected void bindContentView() {

        // Colour, padding and background are set again on every bind because recycled holders keep
        // the previous message's styling.
        layoutDirection();

        // The cast assumes this holder is only bound to messages whose attachment is an
        // AVChatAttachment; any other attachment type throws ClassCastException here.
        AVChatAttachment attachment = (AVChatAttachment) message.getAttachment();

        Drawable drawable = null;
        // For the consult session the audio icon is used whatever the attachment type, which
        // matches the audio-only call placed in requestPermissionsSuccess. equals is called on the
        // session id, so that id must not be null.
        if (message.getSessionId().equals(PreferenceUtil.getStr("online_consult_session_id"))) {
            drawable = context.getResources().getDrawable(R.drawable.nim_message_counselor_av_chat_audio);
        } else {
            if (attachment.getType() == AVChatType.AUDIO) {
                drawable = context.getResources().getDrawable(R.drawable.nim_message_counselor_av_chat_audio);
            } else {
                drawable = context.getResources().getDrawable(R.drawable.nim_message_counselor_av_chat_video);
            }
        }
        if (drawable != null) {
            // setCompoundDrawables draws nothing unless bounds are set, so the icon is sized to
            // 24dp square, with a 2dp gap before the text.
            drawable.setBounds(0, 0, ScreenUtil.dip2px(context, 24), ScreenUtil.dip2px(context, 24));
            avChatStateTv.setCompoundDrawablePadding(ScreenUtil.dip2px(context, 2));
            avChatStateTv.setCompoundDrawables(drawable, null, null, null);
        }

        // The listener is installed on every bind, so a recycled holder always acts on the message
        // it currently shows.
        avChatStateTv.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            onItemClick();
        });
        refreshContent();
    }

    private void layoutDirection() {

            avChatStateTv.setTextColor(context.getResources().getColor(R.color.nim_color_FB5D0B));
            avChatStateTv.setPadding(ScreenUtil.dip2px(context, 16), ScreenUtil.dip2px(context, 14), ScreenUtil.dip2px(context, 16), ScreenUtil.dip2px(context, 14));
            if (isReceivedMessage()) {
                avChatStateTv.setBackgroundResource(R.drawable.nim_message_counselor_av_msg_left_bg_selector);
            } else {
                avChatStateTv.setBackgroundResource(R.drawable.nim_message_counselor_av_msg_right_bg_selector);
            }

    }

    /**
     * Maps the call's final state to bubble text. Success shows a label plus the duration
     * formatted by DateUtils.secToTime. Missed and Canceled share the no-pick-up text. For
     * Rejected, an incoming message shows the reject text and an outgoing one the busy text. Any
     * other state leaves the text empty, so only the icon shows.
     */
    private void refreshContent() {
        String content = "";
        AVChatAttachment attachment = (AVChatAttachment) message.getAttachment();
        switch (attachment.getState()) {
            case Success:
                content = context.getString(R.string.classgroup_im_avchat_call_duration) + " " + DateUtils.secToTime(attachment.getDuration());
                break;
            case Missed:
                content = context.getString(R.string.classgroup_im_avchat_no_pick_up);
                break;
            case Rejected:
                if (message.getDirect() == MsgDirectionEnum.In) {
                    content = context.getString(R.string.classgroup_im_avchat_reject);
                } else {
                    content = context.getString(R.string.classgroup_im_avchat_busy);
                }
                break;
            case Canceled:
                content = context.getString(R.string.classgroup_im_avchat_no_pick_up);
                break;
        }
        avChatStateTv.setText(content);
    }

    @Override
    protected int leftBackground() {
        // Returns 0 for both sides; the visible bubble background is set in layoutDirection
        // instead.
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }

    @Override
    protected void onItemClick() {

        // The static flag on OnlineMessageFragment gates every call attempt. While it is false,
        // the user only gets a toast and no permission dialog appears.
        if (!OnlineMessageFragment.mAVChatEnable) {
            ToastUtil.show(context, context.getString(R.string.classgroup_im_online_start_consultation_first));
            return;
        }
        // XesPermission needs an Activity, so from any other context the click stops after the
        // flag check.
        if (context != null && (context instanceof Activity)) {
            if (!NetworkUtil.isNetAvailable(context)) {
                Toast.makeText(context, context.getString(R.string.classgroup_net_not_connected), Toast.LENGTH_LONG).show();
                return;
            }
            // The two boolean flags and the request code from getPermissionsRequestCode are handed
            // to XesPermission; only the granted callback continues on to the call.
            XesPermission.requestPermission((Activity) context, getPermissions(), new XesPermissionListGrantedCallback() {
                @Override
                public void call() {
                    requestPermissionsSuccess();
                }
            }, new XesPermissionListDeniedCallback() {
                @Override
                public void call(List<PermissionBean> permissionBeanList, boolean neverAskAgain) {

                }
            }, true, true, getPermissionsRequestCode());
        }

    }

    /**
     * 获取音视频通话需要申请的权限列表
     *
     * @return PermissionBean
     */
    public List<PermissionBean> getPermissions() {
        // A new list is built on each call, in the order audio, camera, phone state. Each entry
        // carries a display name, a request text built by formatting that name into the shared
        // template, and a reason text.
        List<PermissionBean> lists = new ArrayList<>();
        lists.add(new PermissionBean(Manifest.permission.RECORD_AUDIO,
                context.getString(R.string.nim_permission_record_audio),
                String.format(context.getString(R.string.nim_permission_to_apply_for), context.getString(R.string.nim_permission_record_audio)),
                context.getString(R.string.nim_permission_audio_call_record)));

        lists.add(new PermissionBean(Manifest.permission.CAMERA,
                context.getString(R.string.nim_permission_permission_camera),
                String.format(context.getString(R.string.nim_permission_to_apply_for), context.getString(R.string.nim_permission_permission_camera)),
                context.getString(R.string.nim_permission_audio_call_camera)));

        lists.add(new PermissionBean(Manifest.permission.READ_PHONE_STATE,
                context.getString(R.string.nim_permission_read_phone_state),
                String.format(context.getString(R.string.nim_permission_to_apply_for), context.getString(R.string.nim_permission_read_phone_state)),
                context.getString(R.string.nim_permission_audio_call_state)));
        return lists;
    }

    /**
     * Runs only after permissions are granted. The instanceof check turns a missing or non-call
     * attachment into a no-op. The adviser type read from preferences is stored on the
     * AVChatProfile instance before dialing.
     */
    public void requestPermissionsSuccess() {

        MsgAttachment msgAttachment = message.getAttachment();

        if (msgAttachment != null && msgAttachment instanceof AVChatAttachment) {
            AVChatAttachment attachment = (AVChatAttachment) msgAttachment;
            AVChatType type = attachment.getType();
            AVChatProfile.getInstance().setAdviser(PreferenceUtil.getInt("adviser_type"));

            // In the consult session the callee name comes from AVChatProfile and the call is
            // audio. A tracking event carrying the stored consult id is then sent, and its event
            // id depends on whether the sender account starts with "online".
            boolean isOnlineSession = message.getSessionId().equals(PreferenceUtil.getStr("online_consult_session_id"));
            if (isOnlineSession) {
                AVObserverKit.outgoingCall(view.getContext(), message.getSessionId(), AVChatProfile.getInstance().getConsultantName(NimHelper.getmContext(), message.getSessionId()),
                        AVChatType.AUDIO.getValue(), 1);
                HashMap<String, Object> map = new HashMap<>();
                map.put("consult_id", PreferenceUtil.getStr("online_consult_id"));
                if (message.getFromAccount().startsWith("online")) {
                    TrackAgent.getInstance().track("129-1257", map);
                } else {
                    TrackAgent.getInstance().track("129-1475", map);
                }

            } else {
                // Other sessions redial with the recorded call's type: a VIDEO record dials video
                // and every other type dials audio, with the callee titled by UserInfoHelper.
                if (type == AVChatType.VIDEO) {
                    AVObserverKit.outgoingCall(view.getContext(), message.getSessionId(), UserInfoHelper.getUserTitleName(message.getSessionId(), message.getSessionType()), AVChatType.VIDEO.getValue(), 1);
                } else {
                    AVObserverKit.outgoingCall(view.getContext(), message.getSessionId(), UserInfoHelper.getUserTitleName(message.getSessionId(), message.getSessionType()), AVChatType.AUDIO.getValue(), 1);
                    Map<String, Object> map = new HashMap<>();

                }
            }
        }
    }

    /**
     * Request code passed to XesPermission for this holder's call-permission request.
     */
    public int getPermissionsRequestCode() {
        return 100;
    }
}
