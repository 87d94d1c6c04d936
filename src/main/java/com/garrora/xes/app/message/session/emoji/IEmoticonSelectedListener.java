package com.garrora.xes.app.message.session.emoji;

/** Hears the emoji tapped in an EmoticonPickerView. */
public interface IEmoticonSelectedListener {
    /** key: the emoji's tag as it stands in a message's text, such as "[加油]". */
    void onEmojiSelected(String key);

    /** A sticker of a category tapped (the app's picker offers none; the plugin's input panel hears it). */
    default void onStickerSelected(String categoryName, String stickerName) {
    }
}
