/*
 * Creates, tracks and tears down one whiteboard SDK controller at a time. The manager and its
 * nested callback share state: mBoard, mIsEnterRoom and mCreateCallBack. The usual order is
 * creteBoard, then the SDK's asynchronous onTEBInit, which marks the room as entered and reports
 * success. An SDK error, or destroyBoard, releases the controller and reopens creteBoard for a
 * fresh board.
 */
package com.tormetra.lele.graffiti.whiteboard.manager;

import android.content.Context;

import com.tormetra.lele.graffiti.log.WhiteBoardLog;
import com.tormetra.lele.graffiti.storage.GraffitiStorage;
import com.tormetra.lele.graffiti.whiteboard.DefaultTEduBoardCallbackImpl;
import com.tencent.teduboard.TEduBoardController;

import java.lang.ref.WeakReference;

//这个类用于管理白板SDK的生命周期
public class BoardManager {

    private static final String TAG = "BoardManager";
    /**
     * The controller this manager owns; null after destroyBoard or after onTEBError has torn it
     * down.
     */
    private TEduBoardController mBoard;
    /**
     * Only onTEBInit sets this true; destroyBoard and onTEBError clear it. It is the guard that
     * blocks a second creteBoard.
     */
    private boolean mIsEnterRoom = false;
    private GraffitiStorage storage;
    private BoardCallback mBoardCallback;
    /**
     * Held until onTEBInit reports code 0 through it; destroyBoard drops it, so a board destroyed
     * before init never reports.
     */
    private CreateBoardCallBack mCreateCallBack;
    public String nickName;
 
    public TEduBoardController creteBoard(Context context, String scene, int sdkAppId, String userID, String userSig,
                                          final int roomid, CreateBoardCallBack callBack) {
        // This guard only trips after onTEBInit has set mIsEnterRoom, so a second call made before
        // init completes destroys the pending board and builds a new one. When it trips, the
        // caller gets code -1 and the existing board.
        if (mIsEnterRoom) {
            WhiteBoardLog.serverLogE(TAG, "请先退出当前白板");
            if (callBack != null) {
                callBack.onCreteBoard(-1, "请先退出当前白板", mBoard);
            }
            return mBoard;//确保当前类在白板房间中，只有一个
        }
        // Releases any earlier controller, including one still initialising, before its fields are
        // overwritten.
        destroyBoard();
        storage = GraffitiStorage.INSTANCE;
        int brushColor = storage.getBrushColor();
        mCreateCallBack = callBack;
        mBoard = new TEduBoardController(context.getApplicationContext());
        //关闭全局单例模式，允许创建多个实例
        TEduBoardController.setSingleMode(false);
        // The callback reaches the manager only through a weak reference, so it does not keep the
        // manager reachable. If the manager is collected, each handler returns without effect.
        mBoardCallback = new BoardCallback(this);
        mBoard.addCallback(mBoardCallback);
        mBoard.setHandwritingEnable(false);
        TEduBoardController.TEduBoardAuthParam authParam
                = new TEduBoardController.TEduBoardAuthParam(sdkAppId, userID, userSig);
        TEduBoardController.TEduBoardInitParam param = new TEduBoardController.TEduBoardInitParam();
        param.brushColor = new TEduBoardController.TEduBoardColor(brushColor);
        param.smoothLevel = 0f; // 关闭笔迹平滑
        param.formulaEnable = true; // 开启公式识别
        param.pinchToZoomEnable = true; // 开启缩放
        param.ratio = "4:3"; // 画布比例
        param.globalBackgroundColor = new TEduBoardController.TEduBoardColor(255, 255, 255, 0); //全局背景色

        param.enableSSLPinning=true; //是否开启SSL Pinning（证书绑定）

        // Only this exact scene string disables syncing; any other value, including null, takes
        // the sync branch.
        if ("tag_like_playback".equals(scene)) {
            // 回放类场景关闭历史记录同步和房间内数据同步
            param.timSync = false;
            param.syncHistroyEnable = param.dataSyncEnable = false;
            mBoard.init(authParam, roomid, param);
            mBoard.setDataSyncEnable(false);
        } else {
            param.syncHistroyEnable = param.dataSyncEnable = param.timSync = true;
            mBoard.init(authParam, roomid, param);
            mBoard.setDataSyncEnable(true);
        }

        // Returns as soon as init is requested; the board counts as entered only after onTEBInit
        // fires.
        return mBoard;
    }

    public TEduBoardController getBoardController() {
        return mBoard;
    }

    /**
     * 销毁当前 BoardManager 中使用的白板SDK实例，会将其设置为null
     */
    public void destroyBoard() {
        // Cleared before the null check, so the guard reopens even when no controller exists.
        mIsEnterRoom = false;
        if (mBoard != null) {
            if (mBoardCallback != null) {

                mBoard.removeCallback(mBoardCallback);
            }
            mBoard.uninit();
        }
        mBoard = null;
        mBoardCallback = null;

        mCreateCallBack = null;
    }

    private static class BoardCallback extends DefaultTEduBoardCallbackImpl {
        private WeakReference<BoardManager> wr;

        public BoardCallback(BoardManager manager) {
            wr = new WeakReference<>(manager);
        }

        private BoardManager getManager() {
            return wr != null ? wr.get() : null;
        }

        @Override
        public void onTEBError(int code, String msg) {
            BoardManager boardManager = getManager();
            // Tears down the controller but does not notify mCreateCallBack. A later destroyBoard
            // then finds mBoard null and skips uninit.
            if (boardManager != null && boardManager.mBoard != null) {
                boardManager.mBoard.removeCallback(this);
                boardManager.mIsEnterRoom = false;
                boardManager.mBoard.uninit();
                boardManager.mBoard = null;
            }
        }

        @Override
        public void onTEBInit() {
            BoardManager boardManager = getManager();
            if (boardManager == null) {
                return;
            }
            // Setting this flag makes any later creteBoard return the existing board with code -1
            // until destroyBoard runs.
            boardManager.mIsEnterRoom = true;
            if (boardManager.mCreateCallBack != null) {
                boardManager.mCreateCallBack.onCreteBoard(0, "", boardManager.mBoard);
            }

        }
    }

    public interface CreateBoardCallBack {
        /**
         * code is 0 when init completes and -1 when a board is already in the room; mBoard is the
         * controller involved.
         */
        void onCreteBoard(int code, String msg, TEduBoardController mBoard);
    }

}
