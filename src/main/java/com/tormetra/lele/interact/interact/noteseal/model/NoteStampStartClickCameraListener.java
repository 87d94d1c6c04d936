package com.tormetra.lele.interact.interact.noteseal.model;

/**
 * 功能：调用相机事件
 */
public interface NoteStampStartClickCameraListener {

    /**调用相机拍摄*/
    public void clickCamera();

}
