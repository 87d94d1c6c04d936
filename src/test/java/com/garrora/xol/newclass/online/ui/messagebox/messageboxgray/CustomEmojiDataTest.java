package com.garrora.xol.newclass.online.ui.messagebox.messageboxgray;

import static org.junit.Assert.assertEquals;

import com.garrora.xol.newclass.online.R;

import org.junit.Test;

/** A chat message's custom emoji id is shown with its drawable; an unknown id has none. */
public class CustomEmojiDataTest {

    @Test
    public void knownIdsFindTheirDrawableAndUnknownOnesNone() {
        assertEquals(R.drawable.online_xolsc_custom_emoji_daxiao, CustomEmojiData.getCustomEmojiResId("daxiao"));
        // only in the keyboard list
        assertEquals(R.drawable.online_xolsc_custom_emoji_dacall, CustomEmojiData.getCustomEmojiResId("dacall"));
        assertEquals(0, CustomEmojiData.getCustomEmojiResId("nope"));
        assertEquals(0, CustomEmojiData.getCustomEmojiResId(null));
    }
}
