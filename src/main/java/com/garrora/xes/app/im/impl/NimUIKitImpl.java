package com.garrora.xes.app.im.impl;

import com.garrora.xes.app.im.api.NimUIKit;
import com.garrora.xes.app.im.api.model.main.CustomPushContentProvider;

/**
 * The UI kit's inner side: what the app's IM setup gave the kit (NimUIKit keeps it).
 */
public final class NimUIKitImpl {

    private NimUIKitImpl() {
    }

    /** The push text and payload of the messages the chat screens send (null: the IM SDK's own). */
    public static CustomPushContentProvider getCustomPushContentProvider() {
        return NimUIKit.getCustomPushContentProvider();
    }
}
