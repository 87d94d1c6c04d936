/*
 * Implements every method of the board controller's callback interface with an empty body, so a
 * subclass can override only the events it handles. No method keeps state or calls back into the
 * controller, so an instance used unchanged turns each event into a no-op.
 */
package com.tormetra.lele.graffiti.whiteboard;

import android.graphics.Point;

import com.tencent.teduboard.TEduBoardController;

import java.util.List;
import java.util.Map;

public class DefaultTEduBoardCallbackImpl implements TEduBoardController.TEduBoardCallback {


    @Override
    public void onTEBInit() {

    }

    @Override
    public void onTEBHistroyDataSyncCompleted() {

    }

    @Override
    public void onTEBError(int i, String s) {

    }

    @Override
    public void onTEBWarning(int i, String s) {

    }

    @Override
    public void onTEBOfflineWarning(int i) {

    }

    @Override
    public void onTEBSyncData(String s) {

    }

    @Override
    public void onTEBAddBoard(List<String> list, String s) {

    }

    @Override
    public void onTEBDeleteBoard(List<String> list, String s) {

    }

    @Override
    public void onTEBGotoBoard(String s, String s1) {

    }

    @Override
    public void onTEBImageStatusChanged(String s, String s1, int i) {

    }

    @Override
    public void onTEBUndoStatusChanged(boolean b) {

    }

    @Override
    public void onTEBRedoStatusChanged(boolean b) {

    }

    @Override
    public void onTEBSetBackgroundImage(String s) {

    }

    @Override
    public void onTEBGotoStep(int i, int i1) {

    }

    @Override
    public void onTEBAddElement(String s, int i, String s1) {

    }

    @Override
    public void onTEBDeleteElement(List<String> list) {

    }

    @Override
    public void onTEBSelectElement(List<TEduBoardController.ElementItem> list) {

    }

    @Override
    public void onTEBElementPositionChange(List<TEduBoardController.ElementItem> list) {

    }

    @Override
    public void onTEBRectSelected() {

    }

    /**
     * The file id, the three ints and the float are all ignored.
     */
    @Override
    public void onTEBFileUploadProgress(String s, int i, int i1, int i2, float v) {

    }

    @Override
    public void onTEBFileUploadStatus(String s, int i, int i1, String s1) {

    }

    @Override
    public void onTEBAddTranscodeFile(String s) {

    }

    @Override
    public void onTEBDeleteFile(String s) {

    }

    /**
     * All four arguments, the transcode result among them, are ignored.
     */
    @Override
    public void onTEBFileTranscodeProgress(String s, String s1, String s2, TEduBoardController.TEduBoardTranscodeFileResult boardTranscodeFileResult) {

    }

    @Override
    public void onTEBSwitchFile(String s) {

    }

    @Override
    public void onTEBAddImagesFile(String s) {

    }

    @Override
    public void onTEBH5FileStatusChanged(String s, int i) {

    }

    @Override
    public void onTEBH5PPTStatusChanged(int i, String s, String s1) {

    }

    @Override
    public void onTEBBackgroundH5StatusChanged(String s, String s1, int i) {

    }

    @Override
    public void onTEBPermissionDenied(String s) {

    }

    /**
     * Both the list and the map are ignored; nothing here keeps or copies them.
     */
    @Override
    public void onTEBPermissionChanged(List<String> list, Map<String, List<String>> map) {

    }

    @Override
    public void onTEBSnapshot(String s, int i, String s1) {

    }

    @Override
    public void onTEBTextElementStatusChange(String s, String s1, String s2, int i, int i1) {

    }

    @Override
    public void onTEBTextElementWarning(String s, String s1) {

    }

    @Override
    public void onTEBVideoStatusChanged(String s, int i, float v, float v1) {

    }

    @Override
    public void onTEBAudioStatusChanged(String s, int i, float v, float v1) {

    }

    @Override
    public void onTEBImageElementStatusChanged(int i, String s, String s1, String s2) {

    }

    @Override
    public void onTEBAddImageElement(String s) {

    }

    @Override
    public void onTEBMathGraphEvent(int i, String s, String s1, String s2) {

    }

    @Override
    public void onTEBZoomDragStatus(String s, int i, int i1, int i2) {

    }

    @Override
    public void onTEBRefresh() {

    }

    @Override
    public void onTEBCursorPositionChanged(Point point) {

    }

    @Override
    public void onTEBClassGroupStatusChanged(boolean b, String s, int i, String s1) {

    }

    @Override
    public void onTEBScrollChanged(String s, int i, double v, double v1, double v2) {

    }
}
