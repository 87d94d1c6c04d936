package com.garrora.xes.app.message.ait;

/** The input box an AitManager writes @-mentions into. */
public interface AitTextChangeListener {
    /** Puts content into the box at start (length characters). */
    void onTextAdd(String content, int start, int length);

    /** Removes length characters of the box from start. */
    void onTextDelete(int start, int length);
}
