package com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.model;

/**
 * One custom emoji of the chat (CustomEmojiData's tables): its id, the drawable shown for it and its bracketed
 * name. Sent in a chat message as JSON (BaseChatViewModel parses message content back into this bean).
 */
public class CustomEmojiBean {
    private String emojiId;

    private int emojiResId;

    private String emojiName;

    public CustomEmojiBean(String emojiId, int emojiResId, String emojiName) {
        this.emojiId = emojiId;
        this.emojiResId = emojiResId;
        this.emojiName = emojiName;
    }

    public String getEmojiId() {
        return emojiId;
    }

    public int getEmojiResId() {
        return emojiResId;
    }

    public String getEmojiName() {
        return emojiName;
    }
}
