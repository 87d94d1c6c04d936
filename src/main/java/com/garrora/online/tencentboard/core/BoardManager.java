/*
 * Keeps at most one whiteboard controller at a time. creteBoard tears down any earlier controller,
 * builds a new one on the application context with a transparent background and with history and
 * data sync on, then registers an inner callback and starts init for the room. The inner callback
 * marks the room entered and answers the caller when init succeeds or an error arrives. While a
 * room is entered, creteBoard refuses and returns the current controller. destroyBoard detaches
 * the callback, uninitialises the controller and clears all state, so a new one can be created.
 */
package com.garrora.online.tencentboard.core;

import android.content.Context;

import com.tencent.teduboard.TEduBoardController;
import com.tormetra.lele.graffiti.whiteboard.DefaultTEduBoardCallbackImpl;

/**
 * 管理白板SDK实例的生命周期：创建（进入白板房间）、销毁。同一时间只有一个白板。
 */
public class BoardManager {
    private static final BoardManager INSTANCE = new BoardManager();

    private TEduBoardController mBoard;
    private boolean mIsEnterRoom = false;
    private CreateBoardCallBack mCreateCallBack;
    private TEduBoardController.TEduBoardCallback mBoardCallback;
    //白板上显示的昵称，授权涂鸦时为学生名
    public String nickName;

    public static BoardManager getInstance() {
        return INSTANCE;
    }

    /**
     * 创建并初始化白板；白板初始化完成（onTEBInit）或出错（onTEBError）时回调callBack
     */
    public TEduBoardController creteBoard(Context context, int sdkAppId, String userID, String userSig,
                                          final int roomId, CreateBoardCallBack callBack) {
        // This guard applies only after init has succeeded. A second call while init is still
        // pending destroys that controller, and the earlier caller never hears back.
        if (mIsEnterRoom) {
            if (callBack != null) {
                callBack.onCreteBoard(-1, "请先退出当前白板", mBoard);
            }
            return mBoard;//确保只有一个白板
        }
        destroyBoard();
        mCreateCallBack = callBack;
        mBoard = new TEduBoardController(context.getApplicationContext());
        TEduBoardController.setSingleMode(false);
        mBoardCallback = new BoardCallback();
        mBoard.addCallback(mBoardCallback);
        TEduBoardController.TEduBoardAuthParam authParam = new TEduBoardController.TEduBoardAuthParam(sdkAppId, userID, userSig);
        TEduBoardController.TEduBoardInitParam param = new TEduBoardController.TEduBoardInitParam();
        param.globalBackgroundColor = new TEduBoardController.TEduBoardColor(255, 255, 255, 0); //透明背景，盖在课件上
        param.syncHistroyEnable = param.dataSyncEnable = param.timSync = true;
        mBoard.init(authParam, roomId, param);
        return mBoard;
    }

    public TEduBoardController getBoardController() {
        return mBoard;
    }

    /**
     * 销毁白板实例，之后可再次创建
     */
    public void destroyBoard() {
        mIsEnterRoom = false;
        if (mBoard != null) {
            if (mBoardCallback != null) {
                mBoard.removeCallback(mBoardCallback);
            }
            // The callback is removed before uninit, so BoardCallback no longer reports for this
            // controller.
            mBoard.uninit();
        }
        mBoard = null;
        mBoardCallback = null;
        mCreateCallBack = null;
    }

    private class BoardCallback extends DefaultTEduBoardCallbackImpl {
        @Override
        public void onTEBInit() {
            mIsEnterRoom = true;
            if (mCreateCallBack != null) {
                mCreateCallBack.onCreteBoard(0, "", mBoard);
            }
        }

        @Override
        public void onTEBError(int code, String msg) {
            // The create callback stays set after success, so errors reported later also reach it
            // with their code.
            if (mCreateCallBack != null) {
                mCreateCallBack.onCreteBoard(code, msg, mBoard);
            }
        }
    }

    public interface CreateBoardCallBack {
        void onCreteBoard(int errCode, String errMsg, TEduBoardController board);
    }
}
