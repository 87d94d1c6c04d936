/*
 * Names the context in which a note list or detail is shown. Each constant carries a string name,
 * and getLiveTypeName returns an empty string instead of null.
 */
package com.garrora.xol.newclass.interact.notestamp.model;

public enum NoteDetailViewType {

    // 查看笔记
    MY_VIEW ("OTHER_VIEW"),
    OTHER_VIEW ("OTHER_VIEW"),
    // 从大屏那边查看笔记
    SCREEN_VIEW("SCREEN_VIEW"),
    NOTE_STAMP("note_stamp"),

    // unknow
    UNKNOWN("UNKNOWN");


    private String detailNoteTypeName;

    public String getLiveTypeName() {
        return String.valueOf(detailNoteTypeName == null ? "" : detailNoteTypeName);
    }

    NoteDetailViewType(String name) {
        this.detailNoteTypeName = name;
    }
}
