/*
 * Collects caller-supplied settings for building the chat UI: message text background, whether
 * group mass send is allowed, input panel button drawables, default avatars, listeners, per-type
 * message view holder classes and a theme style. Every field is public and has no default, so
 * unset ints read 0 and unset references read null.
 */
package com.garrora.xes.plugin.classgroup.imbuild.bean;

import com.garrora.xes.app.message.session.viewholder.MsgViewHolderBase;
import com.garrora.xes.plugin.classgroup.imbuild.listener.AvatarEventListener;
import com.garrora.xes.plugin.classgroup.imbuild.listener.MsgUnReadCountListener;

import java.lang.ref.SoftReference;

public class ImBuilderConfig {

    public int setMsgTextBgResId; //背景 资源 ID
    public String setMsgTextBgColor;// 背景 颜色
    public boolean setGroupMassSendEnable; //设置是否可以群发

    public int inputPannelEditTextBg;//输入框背景
    public int inputPannelImagesPicBg;//相册
    public int inputPannelCameraPicBg;//相机


    public int inputPannelConfirmPicBg;//确认框按钮


    public int inputPannelSendfilePicBg;//发送文件按钮

    public int chartPersonDefaultAvatar;//默认头像
    public int chartGroupDefaultAvatar;//群默认头像
    /**
     * Held through a SoftReference, so the listener can be cleared under memory pressure and get()
     * may return null.
     */
    public SoftReference<AvatarEventListener> avatarEventListener; //头像回调
    public MsgUnReadCountListener msgUnReadCountListener; //消息未读数

    public Class<? extends MsgViewHolderBase> msgHolderFile;//自定义消息
    public Class<? extends MsgViewHolderBase> msgHolderImage;
    public Class<? extends MsgViewHolderBase> msgHolderAudio;
    public Class<? extends MsgViewHolderBase> msgHolderConfirm;

    public ChatThemeStyle chatThemeStyle;//主题风格
}
