package com.tormetra.lele.interact.interact.noteseal.model;

/**
 * 功能：入口监听接口
 */
public interface NoteStampEntranceListener {

    /**关闭入口view*/
    public void closeEntranceView();

}
