/*
 * Holder config for group chat whose registerAllItem adds no entries, so this class puts nothing
 * into mSparseArray.
 */
package com.garrora.xol.newclass.online.ui.messagebox.chatshow.view.adapter.itemconfig;

public class GroupMessageHolderConfig extends AbstractMessageHolderConfig {
    @Override
    public void registerAllItem() {

    }


    private void registerItemType(int i, Class classMessageHolder) {
        mSparseArray.append(i,classMessageHolder);
    }
}
