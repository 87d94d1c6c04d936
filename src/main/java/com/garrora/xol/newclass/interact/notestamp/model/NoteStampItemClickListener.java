/*
 * Item click callback. The clicked note arrives as NoteDetailViewData, and the pager adapter hands
 * the listener to each page's list view.
 */
package com.garrora.xol.newclass.interact.notestamp.model;

public interface NoteStampItemClickListener {
    void onClickItem (NoteDetailViewData data);
}
