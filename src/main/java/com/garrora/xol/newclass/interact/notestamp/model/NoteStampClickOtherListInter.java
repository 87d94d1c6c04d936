/*
 * Single callback that takes no arguments and returns nothing. Opening the list is left to the
 * implementer.
 */
package com.garrora.xol.newclass.interact.notestamp.model;

// 点击其他人笔记进入查看他人笔记列表
public interface NoteStampClickOtherListInter {
    void openOtherStudentList();
}
