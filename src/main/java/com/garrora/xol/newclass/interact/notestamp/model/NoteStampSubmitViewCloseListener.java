/*
 * Single no-argument callback. The implementer decides what closing the submit view involves.
 */
package com.garrora.xol.newclass.interact.notestamp.model;

// 关闭提交笔记页面
public interface NoteStampSubmitViewCloseListener {
    void onSubmitViewClose();
}
