package com.garrora.xol.newclass.interact.ui.richtextview;

import java.util.List;

/**
 * What the rich text hands its host as the student types: every blank's content after a change, and the send key.
 */
public interface IRichTextViewKeyboardCallback {
    /** One list a blank, in order: one string a cell for a fill blank, a single string for a plain one. */
    void callbackContentList(List<List<String>> inputStrings);

    void callbackSend();
}
