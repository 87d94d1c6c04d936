/*
 * Single no-argument callback with no return value. How the entrance gets closed is up to the
 * implementer.
 */
package com.garrora.xol.newclass.interact.notestamp.model;

public interface NoteStampEntranceListener {
    // 关闭笔记印章入口
    void closeEntranceView();
}
