/*
 * Callbacks a chat module calls to send one or several messages, handle input panel collapse and
 * expansion, and check long-press support.
 */
package com.garrora.xes.plugin.classgroup.imbuild.bean;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/**
 * just a proxy
 */
public interface ModuleProxy {
    boolean sendMessage(IMMessage message);

    boolean sendMessages(List<IMMessage> messages);

    void shouldCollapseInputPanel();

    boolean isLongClickEnabled();

    void onInputPanelExpand();
}
