/*
 * Chooses which view holder class renders an IM message. A static table, filled when the class
 * loads, maps attachment classes to holder classes. Text and tip messages are decided by message
 * type alone. Other messages look up their attachment's class and then climb to a MsgAttachment
 * parent class or interface until one matches, falling back to MsgViewHolderUnknown.
 * getAllViewHolders lists every class this lookup can return.
 */
package com.garrora.xes.app.message.session.viewholder;

import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.garrora.xes.app.message.session.CourseCardAttachment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Msg ViewHolder管理器
 */
public class MsgViewHolderFactory {

    /**
     * Keys are exact attachment classes; registering a key again replaces its earlier holder.
     */
    private static HashMap<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> viewHolders = new HashMap<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>>();

    /**
     * Consulted only for tip-type messages; while null, tips resolve to MsgViewHolderUnknown.
     */
    private static Class<? extends MsgViewHolderBase> tipMsgViewHolder;

    // 注册不同类型的ViewHolder
    static {
        register(ImageAttachment.class, MsgViewHolderPicture.class);
        register(AudioAttachment.class, MsgViewHolderAudio.class);
        register(FileAttachment.class, MsgViewHolderFile.class);
        register(NotificationAttachment.class, MsgViewHolderNotification.class);
        register(AVChatAttachment.class, MsgViewHolderAVChat.class);
        register(CourseCardAttachment.class, MsgViewHolderCourseCard.class);
        registerTipMsgViewHolder(MsgViewHolderTip.class);
    }

    /**
     * Because this is public, mappings can be added or overridden after the static block runs;
     * subclasses of a registered key are reached through the lookup walk.
     */
    public static void register(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderBase> viewHolder) {
        viewHolders.put(attach, viewHolder);
    }

    public static void registerTipMsgViewHolder(Class<? extends MsgViewHolderBase> viewHolder) {
        tipMsgViewHolder = viewHolder;
    }

    public static Class<? extends MsgViewHolderBase> getViewHolderByType(IMMessage message) {
        if (message.getMsgType() == MsgTypeEnum.text)
            return MsgViewHolderText.class;

        if (message.getMsgType() == MsgTypeEnum.tip)
            return tipMsgViewHolder != null ? tipMsgViewHolder : MsgViewHolderUnknown.class;

        Class<? extends MsgViewHolderBase> viewHolderClass = null;
        if (message.getAttachment() != null) {
            Class<? extends MsgAttachment> attachClass = message.getAttachment().getClass();

            // Example: a subclass of ImageAttachment with no entry of its own misses first,
            // getSuperClass then returns ImageAttachment, and the second lookup yields
            // MsgViewHolderPicture. The loop stops on a hit or when getSuperClass returns null.
            while (viewHolderClass == null && attachClass != null) {
                viewHolderClass = viewHolders.get(attachClass);
                if (viewHolderClass == null) {
                    attachClass = getSuperClass(attachClass);
                }
            }
        }

        return viewHolderClass != null ? viewHolderClass : MsgViewHolderUnknown.class;
    }

    /**
     * The superclass wins if it is a MsgAttachment; otherwise the first directly declared
     * interface extending MsgAttachment is used; null ends the caller's search.
     */
    private static Class<? extends MsgAttachment> getSuperClass(Class<? extends MsgAttachment> attachmentClass) {
        Class superClass = attachmentClass.getSuperclass();
        if (superClass != null && MsgAttachment.class.isAssignableFrom(superClass))
            return superClass;

        Class<?>[] interfaces = attachmentClass.getInterfaces();
        for (int i = 0, size = interfaces.length; i < size; i++) {
            if (MsgAttachment.class.isAssignableFrom(interfaces[i]))
                return (Class<? extends MsgAttachment>) interfaces[i];
        }

        return null;
    }

    /**
     * Builds a new list on each call; a holder registered under several keys appears once per key.
     */
    public static List<Class<? extends MsgViewHolderBase>> getAllViewHolders() {
        List<Class<? extends MsgViewHolderBase>> viewHolderList = new ArrayList<>();
        viewHolderList.addAll(viewHolders.values());
        if (tipMsgViewHolder != null) {
            viewHolderList.add(tipMsgViewHolder);
        }
        viewHolderList.add(MsgViewHolderUnknown.class);
        viewHolderList.add(MsgViewHolderText.class);
        return viewHolderList;
    }
}
