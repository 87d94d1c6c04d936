package com.garrora.xol.newclass.online.ui.messagebox.chatshow.view.adapter.itemconfig;

import android.util.SparseArray;

/**
 * Which row holder a message list uses for each message type: the key is the type's ordinal
 * (MessageAdapter.getItemViewType), the value the holder's class. A config registers its rows
 * (registerAllItem) when it is made.
 */
public abstract class AbstractMessageHolderConfig {
    public final SparseArray<Class> mSparseArray = new SparseArray<>();

    public AbstractMessageHolderConfig() {
        registerAllItem();
    }

    public abstract void registerAllItem();
}
