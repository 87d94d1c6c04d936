package com.tormetra.lele.seats.messagebox;

/**
 * One quick emoji of the seat message box: its id as sent in a chat message, the picture shown for it and its
 * name in brackets (the text that stands for it in a message).
 */
public class CustomEmojiBean {

    private final String emojiId;
    private final int emojiResId;
    private final String emojiName;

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
