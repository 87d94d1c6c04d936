/*
 * Callback for a closed note detail. It receives the NoteDetailViewType, so one listener can tell
 * which kind closed.
 */
package com.garrora.xol.newclass.interact.notestamp.model;

public interface NoteStampDetailCloseListener {

    void onDetailClose(NoteDetailViewType type);
}
