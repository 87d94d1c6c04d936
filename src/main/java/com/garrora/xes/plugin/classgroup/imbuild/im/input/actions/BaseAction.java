/*
 * Base class for entries in the chat input's action panel. Each action keeps its icon and title
 * resource ids, reads the activity, account, account list, session type and name from a
 * ContainerBean set by setContainer, and sends IM messages through that container's proxy. Every
 * getter except getIconResId, getTitleId and getContainer reads a field of the container, and so
 * do sendMessage and sendMessages, so setContainer must run before any of them.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.input.actions;

import android.app.Activity;
import android.content.Intent;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.garrora.xes.plugin.classgroup.imbuild.bean.ContainerBean;
import com.garrora.xes.plugin.classgroup.imbuild.bean.MixSendBean;

import java.io.Serializable;
import java.util.List;

public abstract class BaseAction implements Serializable {
    private int iconResId;
    private int titleId;

    /**
     * index and container are transient, so Java serialization skips them. After restore they are
     * 0 and null until setIndex and setContainer run again.
     */
    private transient int index;
    private transient ContainerBean container;

    /**
     * Note that getName returns the container's name, not this field.
     */
    private String name;

    protected BaseAction(int iconResId, int titleId) {
        this.iconResId = iconResId;
        this.titleId = titleId;
    }

    public abstract void onClick();

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public Activity getActivity() {
        return container.activity;
    }

    public String getAccount() {
        return container.account;
    }

    public List<MixSendBean> getAccounts() {
        return container.accounts;
    }

    public SessionTypeEnum getSessionType() {
        return container.sessionType;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getName() {
        return container.name;
    }

    public int getTitleId() {
        return titleId;
    }

    public ContainerBean getContainer() {
        return container;
    }

    public void setContainer(ContainerBean container) {
        this.container = container;
    }

    protected void sendMessage(IMMessage message) {
        container.proxy.sendMessage(message);
    }

    protected void sendMessages(List<IMMessage> messages){
        container.proxy.sendMessages(messages);
    }

    /**
     * 将action序号编码到请求码的高位，低8位保留原请求码
     */
    protected int makeRequestCode(int requestCode) {
        final int fragmentCodeShift = 8;

        // Any set bit above the low 8 rejects the code. For example, 300 (0x12C) throws, while 255
        // is accepted.
        if ((requestCode & 0xffffff00) != 0) {
            throw new IllegalArgumentException("Can only use lower 8 bits for requestCode");
        }

        // For index 2 and requestCode 5 this gives (3 << 8) + 5 = 773. Adding 1 to the index keeps
        // the high part nonzero even for the action at index 0, which gives 261 for the same code.
        return ((index + 1) << fragmentCodeShift) + (requestCode & 0xff);
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
