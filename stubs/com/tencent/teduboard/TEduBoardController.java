// Stand-in for Tencent's interactive whiteboard SDK (TEduBoard, com.tencent.teduboard), which no registry serves.
// The real board draws in a web view and syncs through Tencent's servers, which are not here: this controller keeps
// its boards, brush, cursor, sync data and switches in process; its render view is a plain view; init reports
// onTEBInit and then onTEBHistroyDataSyncCompleted to the callbacks on the main thread (no history arrives); board
// changes and undo are reported to the callbacks as they happen. Nothing is drawn from touches.
package com.tencent.teduboard;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class TEduBoardController {
    private static final String VERSION = "stand-in";
    private static boolean sSingleMode = true;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<TEduBoardCallback> callbacks = new CopyOnWriteArrayList<>();
    private final List<String> boardList = new ArrayList<>();
    private final List<String> syncData = new ArrayList<>();
    private View renderView;
    private TEduBoardAuthParam authParam;
    private int roomId;
    private TEduBoardInitParam initParam;
    private boolean initialized;
    private boolean dataSyncEnable = true;
    private boolean handwritingEnable;
    private boolean drawEventsDisabled;
    private boolean drawEnable = true;
    private TEduBoardColor brushColor;
    private int brushThin = 100;
    private int cursorType;
    private TEduBoardCursorIcon cursorIcon;
    private String currentBoard;
    private int undoSteps;
    private int boardSeq;
    private boolean ownerNickNameVisible;
    private boolean videoControlShown = true;
    private final Map<String, String> boardRemarks = new HashMap<>();

    public TEduBoardController(Context context) {
        this.context = context;
    }

    public static void setSingleMode(boolean singleMode) {
        sSingleMode = singleMode;
    }

    public static String getVersion() {
        // Answers a fixed string in this stub, while the SDK's getVersion reports the version of
        // the SDK itself.
        return VERSION;
    }

    public void addCallback(TEduBoardCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeCallback(TEduBoardCallback callback) {
        callbacks.remove(callback);
    }

    public void init(TEduBoardAuthParam authParam, int roomId, TEduBoardInitParam initParam) {
        this.authParam = authParam;
        this.roomId = roomId;
        this.initParam = initParam;
        if (initParam != null) {
            brushColor = initParam.brushColor;
            dataSyncEnable = initParam.dataSyncEnable;
        }
        renderView = new FrameLayout(context);
        currentBoard = "#DEFAULT";
        boardList.clear();
        boardList.add(currentBoard);
        initialized = true;
        mainHandler.post(() -> {
            if (!initialized) {
                return;
            }
            for (TEduBoardCallback callback : callbacks) {
                callback.onTEBInit();
            }
            for (TEduBoardCallback callback : callbacks) {
                callback.onTEBHistroyDataSyncCompleted();
            }
        });
    }

    public void uninit() {
        initialized = false;
        mainHandler.removeCallbacksAndMessages(null);
        callbacks.clear();
        boardList.clear();
        syncData.clear();
        renderView = null;
        currentBoard = null;
    }

    public View getBoardRenderView() {
        return renderView;
    }

    public void setDataSyncEnable(boolean enable) {
        dataSyncEnable = enable;
    }

    public void setHandwritingEnable(boolean enable) {
        handwritingEnable = enable;
    }

    public void disableDrawActionEventResponding(boolean disable) {
        drawEventsDisabled = disable;
    }

    public boolean isDrawEnable() {
        return drawEnable;
    }

    public void setDrawEnable(boolean enable) {
        drawEnable = enable;
    }

    /** Whether the board shows the name of whoever is drawing beside the strokes. */
    public void setOwnerNickNameVisible(boolean visible) {
        ownerNickNameVisible = visible;
    }

    public void showVideoControl(boolean show) {
        videoControlShown = show;
    }

    /** Stores a remark on a board. */
    public void setBoardRemark(String boardId, String remark) {
        if (boardId != null) {
            boardRemarks.put(boardId, remark);
        }
    }

    /** The remark of a board (the current one when null), or null when it has none. */
    public String getBoardRemark(String boardId) {
        return boardRemarks.get(boardId == null ? currentBoard : boardId);
    }

    /** The speaker notes of a PPT file's pages: none here, as no file is transcoded in process. */
    public HashMap<String, String> getPPTRemarks(String fileId, int pageIndex) {
        return new HashMap<>();
    }

    public void setBrushColor(TEduBoardColor color) {
        brushColor = color;
    }

    public void setBrushThin(int thin) {
        brushThin = thin;
    }

    public void setCursorIcon(int toolType, TEduBoardCursorIcon icon) {
        cursorType = toolType;
        cursorIcon = icon;
    }

    /** Adds a board after the current one, goes to it when asked, and answers its id. */
    public String addBoard(String url, int type, int ratioType, boolean needSwitch) {
        String boardId = "board-" + (++boardSeq);
        int index = currentBoard == null ? boardList.size() : boardList.indexOf(currentBoard) + 1;
        boardList.add(index, boardId);
        String fileId = "#DEFAULT";
        for (TEduBoardCallback callback : callbacks) {
            callback.onTEBAddBoard(Collections.singletonList(boardId), fileId);
        }
        if (needSwitch) {
            gotoBoard(boardId);
        }
        return boardId;
    }

    public void gotoBoard(String boardId) {
        if (!boardList.contains(boardId)) {
            for (TEduBoardCallback callback : callbacks) {
                callback.onTEBWarning(-1, "no board " + boardId);
            }
            return;
        }
        currentBoard = boardId;
        undoSteps = 0;
        for (TEduBoardCallback callback : callbacks) {
            callback.onTEBGotoBoard(boardId, "#DEFAULT");
            callback.onTEBUndoStatusChanged(false);
        }
    }

    /** Takes one sync message (a board action sent by the room) onto the board. */
    public void addSyncData(String data) {
        if (data == null) {
            return;
        }
        syncData.add(data);
        undoSteps++;
        for (TEduBoardCallback callback : callbacks) {
            callback.onTEBUndoStatusChanged(true);
        }
    }

    /**
     * Undo here only lowers the count that addSyncData raises and drops the newest stored sync
     * message, so nothing on a board changes, while the SDK's undo reverts the last action on the
     * board.
     */
    public void undo() {
        if (undoSteps == 0) {
            return;
        }
        undoSteps--;
        if (!syncData.isEmpty()) {
            syncData.remove(syncData.size() - 1);
        }
        boolean canUndo = undoSteps > 0;
        for (TEduBoardCallback callback : callbacks) {
            callback.onTEBUndoStatusChanged(canUndo);
        }
    }

    /** Clears every board back to one empty default board. */
    public void reset() {
        syncData.clear();
        boardList.clear();
        currentBoard = "#DEFAULT";
        boardList.add(currentBoard);
        undoSteps = 0;
        for (TEduBoardCallback callback : callbacks) {
            callback.onTEBUndoStatusChanged(false);
        }
    }

    public static class TEduBoardAuthParam {
        public int sdkAppId;
        public String userId;
        public String userSig;

        public TEduBoardAuthParam(int sdkAppId, String userId, String userSig) {
            this.sdkAppId = sdkAppId;
            this.userId = userId;
            this.userSig = userSig;
        }
    }

    public static class TEduBoardInitParam {
        public TEduBoardColor brushColor;
        public TEduBoardColor globalBackgroundColor;
        public float smoothLevel;
        public boolean formulaEnable;
        public boolean pinchToZoomEnable;
        public String ratio;
        public boolean enableSSLPinning;
        public boolean timSync = true;
        public boolean syncHistroyEnable = true;
        public boolean dataSyncEnable = true;
    }

    /** A colour given as one ARGB int or as its red, green, blue and alpha parts. */
    public static class TEduBoardColor {
        public int red;
        public int green;
        public int blue;
        public int alpha;

        public TEduBoardColor(int argb) {
            this((argb >> 16) & 0xff, (argb >> 8) & 0xff, argb & 0xff, (argb >>> 24) & 0xff);
        }

        public TEduBoardColor(int red, int green, int blue, int alpha) {
            this.red = red;
            this.green = green;
            this.blue = blue;
            this.alpha = alpha;
        }

    }

    public static class TEduBoardCursorIcon {
        public String cursor;
        public String url;
        public int offsetX;
        public int offsetY;
    }

    /** A board element (text, image, shape ...). */
    public static class TEduBoardElement {
        public String elementId;
        public int type;
    }

    public static class ElementItem {
        public String id;
        public int type;
    }

    public static class TEduBoardTranscodeFileResult {
        public String taskId;
        public String status;
        public int progress;
        public String resultUrl;
    }

    public interface TEduBoardCallback {
        void onTEBInit();
        void onTEBHistroyDataSyncCompleted();
        void onTEBError(int i, String s);
        void onTEBWarning(int i, String s);
        void onTEBOfflineWarning(int i);
        void onTEBSyncData(String s);
        void onTEBAddBoard(List<String> list, String s);
        void onTEBDeleteBoard(List<String> list, String s);
        void onTEBGotoBoard(String s, String s1);
        void onTEBImageStatusChanged(String s, String s1, int i);
        void onTEBUndoStatusChanged(boolean b);
        void onTEBRedoStatusChanged(boolean b);
        void onTEBSetBackgroundImage(String s);
        void onTEBGotoStep(int i, int i1);
        void onTEBAddElement(String s, int i, String s1);
        void onTEBDeleteElement(List<String> list);
        void onTEBSelectElement(List<ElementItem> list);
        void onTEBElementPositionChange(List<ElementItem> list);
        void onTEBRectSelected();
        void onTEBFileUploadProgress(String s, int i, int i1, int i2, float v);
        void onTEBFileUploadStatus(String s, int i, int i1, String s1);
        void onTEBAddTranscodeFile(String s);
        void onTEBDeleteFile(String s);
        void onTEBFileTranscodeProgress(String s, String s1, String s2, TEduBoardTranscodeFileResult boardTranscodeFileResult);
        void onTEBSwitchFile(String s);
        void onTEBAddImagesFile(String s);
        void onTEBH5FileStatusChanged(String s, int i);
        void onTEBH5PPTStatusChanged(int i, String s, String s1);
        void onTEBBackgroundH5StatusChanged(String s, String s1, int i);
        void onTEBPermissionDenied(String s);
        void onTEBPermissionChanged(List<String> list, Map<String, List<String>> map);
        void onTEBSnapshot(String s, int i, String s1);
        void onTEBTextElementStatusChange(String s, String s1, String s2, int i, int i1);
        void onTEBTextElementWarning(String s, String s1);
        void onTEBVideoStatusChanged(String s, int i, float v, float v1);
        void onTEBAudioStatusChanged(String s, int i, float v, float v1);
        void onTEBImageElementStatusChanged(int i, String s, String s1, String s2);
        void onTEBAddImageElement(String s);
        void onTEBMathGraphEvent(int i, String s, String s1, String s2);
        void onTEBZoomDragStatus(String s, int i, int i1, int i2);
        void onTEBRefresh();
        void onTEBCursorPositionChanged(Point point);
        void onTEBClassGroupStatusChanged(boolean b, String s, int i, String s1);
        void onTEBScrollChanged(String s, int i, double v, double v1, double v2);
    }
}
