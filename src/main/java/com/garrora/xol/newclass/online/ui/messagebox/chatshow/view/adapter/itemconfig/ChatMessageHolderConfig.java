/*
 * Registers the holder class for each private chat message type, keyed by the type's ordinal,
 * which MessageAdapter also uses as its view type. Normal, ask-help and pat-reply messages share
 * PrivateChatNormalMessageHolder. The voice, system, time, head-tip and emoji types each get their
 * own holder.
 */
package com.garrora.xol.newclass.online.ui.messagebox.chatshow.view.adapter.itemconfig;

import com.garrora.xol.newclass.online.ui.messagebox.chatshow.view.adapter.itemholder.HeadTipMessageHolder;
import com.garrora.xol.newclass.online.ui.messagebox.chatshow.view.adapter.itemholder.PrivateChatEmojiMessageHolder;
import com.garrora.xol.newclass.online.ui.messagebox.chatshow.view.adapter.itemholder.PrivateChatNormalMessageHolder;
import com.garrora.xol.newclass.online.ui.messagebox.chatshow.view.adapter.itemholder.PrivateChatVoiceMessageHolder;
import com.garrora.xol.newclass.online.ui.messagebox.chatshow.view.adapter.itemholder.SystemMessageHolder;
import com.garrora.xol.newclass.online.ui.messagebox.chatshow.view.adapter.itemholder.TimeMessageHolder;
import com.garrora.xol.newclass.online.ui.messagebox.viewbundle.MESSAGEBOXTYP;

public class ChatMessageHolderConfig extends AbstractMessageHolderConfig {
    @Override
    public void registerAllItem() {
        // The keys here and the adapter's view types both come from ordinal(), so they stay in
        // step within one build.
        registerItemType(MESSAGEBOXTYP.MESSAGEBOXTYPE_NORMAL.ordinal(), PrivateChatNormalMessageHolder.class);
        registerItemType(MESSAGEBOXTYP.MESSAGEBOXTYPE_ASK_HELP.ordinal(), PrivateChatNormalMessageHolder.class);
        registerItemType(MESSAGEBOXTYP.MESSAGEBOXTYPE_PAT_REPLY.ordinal(), PrivateChatNormalMessageHolder.class);
        registerItemType(MESSAGEBOXTYP.MESSAGEBOXTYP_PRIVATE_CHAT_VOICE.ordinal(), PrivateChatVoiceMessageHolder.class);
        registerItemType(MESSAGEBOXTYP.MESSAGEBOXTYPE_SYSTEM.ordinal(), SystemMessageHolder.class);
        registerItemType(MESSAGEBOXTYP.MESSAGEBOXTYPE_TIME.ordinal(), TimeMessageHolder.class);
        registerItemType(MESSAGEBOXTYP.MESSAGEBOXTYP_PRIVATE_HEAD_TIP.ordinal(), HeadTipMessageHolder.class);
        registerItemType(MESSAGEBOXTYP.MESSAGEBOXTYPE_EMOJI.ordinal(), PrivateChatEmojiMessageHolder.class);
    }

    /**
     * Adds one type-to-holder mapping to the shared mSparseArray table that MessageAdapter reads.
     */
    private void registerItemType(int i, Class classMessageHolder) {
        mSparseArray.append(i,classMessageHolder);
    }
}
