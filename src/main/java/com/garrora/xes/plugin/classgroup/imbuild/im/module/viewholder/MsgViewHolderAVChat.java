/*
 * Renders a chat bubble for an audio or video call record and, when tapped, starts a new outgoing
 * call to the same session. bindContentView styles the bubble by message direction, picks an icon
 * from the attachment's call type, then calls refreshContent to set the text from the call's end
 * state. onItemClick first checks the network, then asks for the permissions listed by
 * getPermissions under getPermissionsRequestCode. Only on grant does requestPermissionsSuccess
 * call AVObserverKit.outgoingCall.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.module.viewholder;

import android.Manifest;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.garrora.xes.app.common.utils.NetworkUtil;
import com.garrora.xes.app.im.business.helper.UserInfoHelper;
import com.garrora.xes.app.permission.PermissionBean;
import com.garrora.xes.app.permission.XesPermission;
import com.garrora.xes.app.permission.XesPermissionListDeniedCallback;
import com.garrora.xes.app.permission.XesPermissionListGrantedCallback;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.avchatkit.AVChatProfile;
import com.garrora.xes.plugin.classgroup.avchatkit.AVObserverKit;
import com.garrora.xes.plugin.classgroup.imbuild.ImBuilder;
import com.garrora.xes.plugin.classgroup.imbuild.bean.ChatThemeStyle;
import com.garrora.xes.app.message.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.garrora.xes.plugin.classgroup.utils.DateUtils;
import com.garrora.xes.plugin.classgroup.utils.DensityUtil;
import com.garrora.xes.plugin.classgroup.views.bubbleview.BubbleDrawable;
import com.garrora.xes.plugin.classgroup.views.bubbleview.BubbleTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 音视频消息ViewHolder
 * <p/>
 */
public class MsgViewHolderAVChat extends MsgViewHolderBase {
    /**
     * Single view that carries both the call icon and the status text; it stays null until
     * inflateContentView assigns it, so binding depends on inflation having run.
     */
    private BubbleTextView avChatStateTv;

    public MsgViewHolderAVChat(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.classgroup_im_msg_avchat_item;
    }

    @Override
    protected void inflateContentView() {
        avChatStateTv = findViewById(R.id.msgAVChatBody);
    }

    @Override
    protected void bindContentView() {
        //实例化背景资源
        ChatThemeStyle chatThemeStyle = ImBuilder.getChatThemeStyle();
        //根据是否是自己发送的消息处理相应UI
        if (isReceivedMessage()) {
            // A theme bitmap takes priority; only without one is a bubble drawn, with arrow
            // location 0, a white fill and the wider 18dp padding on the left (sent messages use 1
            // and put the 18dp on the right).
            if (chatThemeStyle != null && chatThemeStyle.msgBackgroundBitmap != null) {
                // On this path arrow, colours and padding are not touched, so they keep whatever
                // values the view already has.
                avChatStateTv.setBackgroundDrawable(new BitmapDrawable(chatThemeStyle.msgBackgroundBitmap));
            } else {
                BubbleDrawable.ArrowLocation arrowLocation = BubbleDrawable.ArrowLocation.mapIntToValue(0);
                avChatStateTv.setmArrowLocation(arrowLocation);
                avChatStateTv.setBubbleColor(Color.parseColor("#ffffff"));
                avChatStateTv.setTextColor(Color.parseColor("#000000"));
                int paddingLeft = DensityUtil.dip2px(context,18);
                int paddingTop = DensityUtil.dip2px(context,10);
                int paddingRight = DensityUtil.dip2px(context,10);
                int paddingBottom = DensityUtil.dip2px(context,10);
                avChatStateTv.setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom);
            }
        } else {
            if (chatThemeStyle != null && chatThemeStyle.selfMsgBackgroundBitmap != null) {
                avChatStateTv.setBackgroundDrawable(new BitmapDrawable(chatThemeStyle.selfMsgBackgroundBitmap));
            } else {
                BubbleDrawable.ArrowLocation arrowLocation = BubbleDrawable.ArrowLocation.mapIntToValue(1);
                avChatStateTv.setmArrowLocation(arrowLocation);
                avChatStateTv.setBubbleColor(Color.parseColor("#CDE9FF"));
                avChatStateTv.setTextColor(Color.parseColor("#000000"));
                int paddingLeft = DensityUtil.dip2px(context,10);
                int paddingTop = DensityUtil.dip2px(context,10);
                int paddingRight = DensityUtil.dip2px(context,18);
                int paddingBottom = DensityUtil.dip2px(context,10);
                avChatStateTv.setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom);
            }
        }
        Drawable drawable;
        // Unchecked cast, so a message whose attachment is not an AVChatAttachment throws
        // ClassCastException here; any type other than AUDIO gets the video icon.
        if (((AVChatAttachment) message.getAttachment()).getType() == AVChatType.AUDIO){  // 语音、视频通话标识
            drawable = context.getResources().getDrawable(R.drawable.classgroup_im_avchat_audio);
        }else {
            drawable = context.getResources().getDrawable(R.drawable.classgroup_im_avchat_video);
        }
        if (drawable != null) {
            // setCompoundDrawables draws nothing unless bounds are set, so the icon is sized to
            // its own minimum width and height first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            avChatStateTv.setCompoundDrawables(drawable, null, null, null);
        }
        refreshContent();
    }

    /**
     * Success shows the duration label plus DateUtils.secToTime of the duration; Missed and
     * Rejected share the no-answer text; any other state writes an empty string so text from a
     * previous bind is cleared.
     */
    private void refreshContent() {
        String text = "";
        AVChatAttachment attachment = (AVChatAttachment) message.getAttachment();
        switch (attachment.getState()) {
            case Success:
                text = context.getString(R.string.classgroup_im_avchat_call_duration) + " " + DateUtils.secToTime(attachment.getDuration());
                break;
            case Missed:
            case Rejected:       // "无应答"
                text = context.getString(R.string.classgroup_im_avchat_no_pick_up);
                break;
            default:
                text = "";
                break;
        }
        avChatStateTv.setText(text);
    }

    @Override
    protected void onItemClick() {
        // The instanceof test also rejects null; permission requests need an Activity, so with any
        // other context a tap does nothing.
        if (context != null && context instanceof Activity) {
            if (!NetworkUtil.isNetAvailable(context)) {
                Toast.makeText(context, R.string.classgroup_net_not_connected, Toast.LENGTH_LONG).show();
                return;
            }
            // The denied callback is empty, so if the user refuses, no call is placed and nothing
            // is shown.
            XesPermission.requestPermission(((Activity) context), getPermissions(), new XesPermissionListGrantedCallback() {
                @Override
                public void call() {
                    requestPermissionsSuccess();
                }
            }, new XesPermissionListDeniedCallback() {
                @Override
                public void call(List<PermissionBean> deniedPermissions, boolean Ask) {

                }
            }, true, true, getPermissionsRequestCode());
        }
    }

    /**
     * Builds a new list on each call holding microphone, camera and phone-state entries in that
     * order; each pairs the manifest permission with its display name, a prompt formatted from the
     * shared template, and a reason string.
     */
    public List<PermissionBean> getPermissions() {
        List<PermissionBean> list = new ArrayList<>();
        PermissionBean mic = new PermissionBean(Manifest.permission.RECORD_AUDIO, context.getString(R.string.nim_permission_record_audio), String.format(context.getString(R.string.nim_permission_to_apply_for), context.getString(R.string.nim_permission_record_audio)), context.getString(R.string.nim_permission_audio_call_record));//录音
        PermissionBean camera = new PermissionBean(Manifest.permission.CAMERA, context.getString(R.string.nim_permission_permission_camera), String.format(context.getString(R.string.nim_permission_to_apply_for), context.getString(R.string.nim_permission_permission_camera)), context.getString(R.string.nim_permission_audio_call_camera));//摄像头
        PermissionBean phoneState = new PermissionBean(Manifest.permission.READ_PHONE_STATE, context.getString(R.string.nim_permission_read_phone_state), String.format(context.getString(R.string.nim_permission_to_apply_for), context.getString(R.string.nim_permission_read_phone_state)), context.getString(R.string.nim_permission_audio_call_state));//读取手机状态
        list.add(mic);
        list.add(camera);
        list.add(phoneState);
        return list;
    }

    /**
     * Unlike bindContentView this checks the attachment type, so a null or non-call attachment
     * makes the tap a no-op; the adviser value is reset to 0 before dialing.
     */
    public void requestPermissionsSuccess() {
        MsgAttachment attachment = message.getAttachment();
        if (attachment != null && attachment instanceof AVChatAttachment) {
            AVChatType avChatType = ((AVChatAttachment) attachment).getType();
            AVChatProfile.getInstance().setAdviser(0);

            // VIDEO passes 2 as the fourth argument and every other type passes 1; the last
            // argument is 1 in both branches.
            if (avChatType == AVChatType.VIDEO) {  // 视频通话
                AVObserverKit.outgoingCall(view.getContext(), message.getSessionId(), UserInfoHelper.getUserTitleName(message.getSessionId(), message.getSessionType()), 2, 1);// 语音、视频通话标识
            } else {
                AVObserverKit.outgoingCall(view.getContext(), message.getSessionId(), UserInfoHelper.getUserTitleName(message.getSessionId(), message.getSessionType()), 1, 1);// 语音、视频通话标识
            }
        }

    }

    /**
     * Fixed request code handed to XesPermission with the permission list.
     */
    public int getPermissionsRequestCode() {
        return 100;
    }
}
