/*
 * Hosts an interactive whiteboard inside a FrameLayout. Construction reads the class's whiteboard
 * config from AppGlobal, inflates the layout, has BoardManager create a board controller and
 * registers MyBoardCallback on it. On init, the board's render view joins the container at 1x1
 * with a crash-handling WebView client. After history sync, drawing is enabled, brush and cursor
 * are set and the view is stretched to fill. Touch and generic motion reach children only while
 * WhiteBoardGrant allows drawing, errors and undo status go to the activity's InnerVm keyed by
 * classModeTag, and destroy detaches and clears the board.
 */
package com.tormetra.lele.graffiti.whiteboard;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.graffiti.R;
import com.tormetra.lele.graffiti.log.WhiteBoardLog;
import com.tormetra.lele.graffiti.tools.WhiteBoardGrant;
import com.tormetra.lele.graffiti.vm.InnerVm;
import com.tormetra.lele.graffiti.whiteboard.manager.BoardManager;
import com.tormetra.lele.graffiti.whiteboard.manager.IMManager;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.ClassStatusAndConf;
import com.tencent.smtt.sdk.WebView;
import com.tencent.teduboard.TEduBoardController;

public class WhiteBoardView extends FrameLayout implements IMAssistant.WhiteBoardDataCallBack {
    private static final String TAG = "WhiteBoardView";
    public TEduBoardController mBoard;
    private FrameLayout mBoardContainer;
    private Context mContext;
    private MyBoardCallback mBoardCallback;
    private String sdkAppId;
    private String mUserID;
    private String mUserSig;
    /**
     * Keys every InnerVm wrapper this view posts, so observers can tell boards apart; it is
     * package-private so RenderCrashWebViewClient can read it.
     */
    String classModeTag;
    private int mRoomId;
    FragmentActivity activity;
    private View boardView;
    private BoardManager boardManager;
    private IMManager imManager;


    public WhiteBoardView(Context context, String classModeTag, BoardManager boardManager, IMManager imManager) {
        super(context);
        this.classModeTag = classModeTag;
        // The context must be a FragmentActivity; any other context throws ClassCastException
        // here.
        activity = (FragmentActivity) context;
        this.boardManager = boardManager;
        this.imManager = imManager;
        mContext = context;
        // Runs after the fields above are set, because init and createWhiteBoard read boardManager
        // and mContext.
        init();
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    private void init() {
        // With no manager the view stays empty and mBoard stays null, so the board-guarded methods
        // below do nothing.
        if (boardManager == null) {
            return;
        }
        removeAllViews();
        ClassStatusAndConf classStatusAndConf = AppGlobal.getInstance().getClassStatus();
        if (classStatusAndConf == null) {
            WhiteBoardLog.serverLogE(TAG, "init() classStatusAndConf is null");
            return;
        }
        ClassStatusAndConf.WhiteboardConfig whiteBoard = classStatusAndConf.whiteboardConfig;
        WhiteBoardLog.serverLog(TAG, "init() WhiteBoardView 添加成功 ，开始创建白板 ");
        if (whiteBoard != null) {
            mUserID = String.valueOf(AppGlobal.getInstance().getUserInfo().stuId);
            sdkAppId = whiteBoard.appId;
            mUserSig = whiteBoard.userSig;
            // roomId here and appId in createWhiteBoard are parsed as decimal ints; a null or
            // non-numeric value throws NumberFormatException out of the constructor.
            mRoomId = Integer.parseInt(whiteBoard.roomId);
            boardManager.nickName = AppGlobal.getInstance().getUserInfo().userName;
            // The layout must contain board_view_container, which addBoardView looks up once the
            // board reports init.
            View view = LayoutInflater.from(mContext).inflate(R.layout.lele_white_board_layout, this, false);
            addView(view);
            // Must follow the assignments above, since it passes these credentials to the manager.
            createWhiteBoard();
        }
    }


    /**
     * Draw-action responding is turned off for the page jump. It is turned back on only if drawing
     * was enabled before the call; otherwise it stays off.
     */
    @Override
    public void setStepIndex(String boardId) {
        if (mBoard != null) {
            boolean enable = mBoard.isDrawEnable();
            mBoard.disableDrawActionEventResponding(true);
            mBoard.gotoBoard(boardId);
            if (enable) {
                mBoard.disableDrawActionEventResponding(false);
            }

        }
    }

    @Override
    public String addBoard() {
        if (mBoard != null) {
            return mBoard.addBoard("", 0, 2, true);
        }
        // With no board there is no id, so callers get an empty string.
        return "";
    }

    @Override
    public void undo() {
        // The interface's default undo runs first, then the board's own.
        IMAssistant.WhiteBoardDataCallBack.super.undo();
        if (mBoard != null) {
            mBoard.undo();
        }
    }


    /**
     * 仅在允许绘制时分发事件，否则不处理
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        interceptEvent();
        // The && short-circuits: while drawing is off, super is never called, so no child receives
        // the event (the board render view included) and false goes back to the parent.
        return interceptEvent() && super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Same drawing gate as dispatchTouchEvent; the generic pointer and motion overrides below
        // apply it to non-touch input too.
        return interceptEvent() && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return interceptEvent() && super.onTouchEvent(event);
    }

    @Override
    protected boolean dispatchGenericPointerEvent(MotionEvent event) {
        return interceptEvent() && super.dispatchGenericPointerEvent(event);
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        return interceptEvent() && super.dispatchGenericMotionEvent(event);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        return interceptEvent() && super.onGenericMotionEvent(event);
    }

    /**
     * Reads the global grant on every call, so toggling it takes effect from the next event
     * onward.
     */
    private boolean interceptEvent() {
        //可编辑状态返回true，允许绘制
        if (WhiteBoardGrant.getInstance().isEnableDraw()) {
            return true;
        }
        return false;

    }

    //创建白板
    private void createWhiteBoard() {
        // Only logs the outcome, code 0 as success and anything else as failure; the controller
        // used afterward is the one creteBoard returns.
        BoardManager.CreateBoardCallBack boardCallBack = new BoardManager.CreateBoardCallBack() {
            @Override
            public void onCreteBoard(int code, String errorMsg, TEduBoardController board) {
                WhiteBoardLog.serverLog(TAG, "onCreteBoard() -> " + code + " , " + (code == 0 ? "创建白板成功" : "创建白板失败;" + errorMsg));
            }
        };
        mBoard = boardManager.creteBoard(mContext, classModeTag, Integer.parseInt(sdkAppId),
                mUserID, mUserSig, mRoomId, boardCallBack);
        mBoardCallback = new MyBoardCallback((Activity) mContext);
        // addCallback runs on the returned controller without a null check, so creteBoard must
        // return one.
        mBoard.addCallback(mBoardCallback);
    }

    /**
     * Board lifecycle listener; the error, sync and undo handlers look up InnerVm from the
     * activity at call time and post wrappers keyed by classModeTag.
     */
    private class MyBoardCallback extends DefaultTEduBoardCallbackImpl {
        private Activity activity;

        MyBoardCallback(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onTEBError(int errCode, String errMsg) {
            WhiteBoardLog.serverLogE(TAG, "[白板初始化]" + "onTEBError errCode: " + errCode + " , errMsg: " + errMsg + " , tag=" + classModeTag);
            // Teardown runs in order: IM kickout, then the manager's board, then destroy(), which
            // detaches this callback and the render view and clears the references. The error code
            // is posted last, after the board is gone.
            showInitErrorToast();
            if (imManager != null) {
                imManager.kickout();
            }
            if (boardManager != null) {
                boardManager.destroyBoard();
            }
            destroy();
            if (activity != null) {
                InnerVm innerVm = ViewModelProviders.of((FragmentActivity) activity).get(InnerVm.class);
                innerVm.errorData.setValue(new InnerVm.DataWrapper<Integer>(classModeTag, errCode));
            }
        }

        @Override
        public void onTEBInit() {
            WhiteBoardLog.serverLog(TAG, "onTEBInit " + WhiteBoardView.this.hashCode());
            addBoardView();
        }

        @Override
        public void onTEBHistroyDataSyncCompleted() {
            WhiteBoardLog.serverLog(TAG, "onTEBHistroyDataSyncCompleted" + " , tag=" + classModeTag);
            InnerVm innerVm = ViewModelProviders.of((FragmentActivity) activity).get(InnerVm.class);
            // Drawing responses are enabled only once history has synced; setStepIndex toggles
            // this same switch around page jumps.
            mBoard.disableDrawActionEventResponding(false);
            innerVm.onTEBHistoryDataSyncCompleted.setValue(new InnerVm.DataWrapper<>(classModeTag, true));
            TEduBoardController.TEduBoardCursorIcon teduBoardCursor = new TEduBoardController.TEduBoardCursorIcon();
            teduBoardCursor.url = "https://assets.example/static-client/assets/laser.png";
            teduBoardCursor.cursor = "url";
            teduBoardCursor.offsetX = 16;
            teduBoardCursor.offsetY = 16;
            mBoard.setBrushThin(50);
            mBoard.setCursorIcon(3, teduBoardCursor);
            // Reuses the render view fetched in onTEBInit and asks the board again only if that
            // never ran.
            if (boardView == null) {
                boardView = mBoard.getBoardRenderView();
            }
            if (boardView != null) {
                // Posted to the view's queue so the resize runs on the UI thread after the current
                // callback returns.
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (boardView == null) {
                            return;
                        }
                        try {
                            // getLayoutParams is null if the view was never added to a parent; the
                            // resulting exception is caught and printed.
                            ViewGroup.LayoutParams lp = boardView.getLayoutParams();
                            // Replaces the 1x1 size set in addBoardView, so the board appears at
                            // full size only after history sync.
                            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                            boardView.setLayoutParams(lp);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
                boardView.post(runnable);
            }
            WhiteBoardLog.serverLog(TAG, "creteBoard , onTEBHistroyDataSyncCompleted 【同步完成" + " , tag=" + classModeTag);
        }

        @Override
        public void onTEBGotoBoard(String boardId, String boardDataStr) {
            super.onTEBGotoBoard(boardId, boardDataStr);
        }

        @Override
        public void onTEBUndoStatusChanged(boolean undoable) {
            super.onTEBUndoStatusChanged(undoable);
            InnerVm innerVm = ViewModelProviders.of((FragmentActivity) activity).get(InnerVm.class);
            innerVm.whiteBoardUndoStatusChanged.setValue(new InnerVm.DataWrapper<>(classModeTag, undoable));
            WhiteBoardLog.logD(TAG, "onTEBUndoStatusChanged >>>  classModeTag=" + classModeTag + " , undo=" + undoable);
        }
    }

    /**
     * Called from onTEBInit, so the layout inflated in init is already in place when the container
     * is looked up.
     */
    private void addBoardView() {
        mBoardContainer = findViewById(R.id.board_view_container);
        boardView = mBoard.getBoardRenderView();
        postToast("正在使用白板：" + TEduBoardController.getVersion());
        WhiteBoardLog.serverLog(TAG, "[白板初始化]成功 " + "白板：" + TEduBoardController.getVersion() + " , tag=" + classModeTag);
        // Only a WebView-based render view gets the crash-handling client; removeBoardView clears
        // it again.
        if (boardView != null && boardView instanceof WebView) {
            WebView webView = (WebView) boardView;
            webView.setWebViewClient(new RenderCrashWebViewClient(this, webView));
            // WebView 的触摸监听，不消费事件
            boardView.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    return false;
                }
            });
        }
        if (boardView != null) {
            // Colour 0 is fully transparent, so the container's background shows through the
            // board.
            boardView.setBackgroundColor(0);
            // Starts at 1x1 pixels; onTEBHistroyDataSyncCompleted later widens it to MATCH_PARENT.
            LayoutParams layoutParams = new LayoutParams(1, 1);
            mBoardContainer.addView(boardView, layoutParams);
        }
    }

    private void removeBoardView() {
        if (mBoard != null) {
            View view = mBoard.getBoardRenderView();
            // Clearing the client drops RenderCrashWebViewClient's references to this view and the
            // WebView.
            if (view instanceof WebView) {
                ((WebView) view).setWebViewClient(null);
            }
            if (mBoardContainer != null && (view != null)) {
                mBoardContainer.removeView(view);
            }
        }
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void destroy() {
        // A second call finds mBoard and boardManager null and only clears fields that are already
        // null.
        if (mBoard != null) {
            // Removing the callback first keeps board events from reaching this view while it is
            // being torn down.
            mBoard.removeCallback(mBoardCallback);
        }
        removeBoardView();
        if (boardManager != null) {
            boardManager.destroyBoard();
            boardManager = null;
        }
        mBoard = null;
        mBoardContainer = null;
        mBoardCallback = null;
    }

    private void showInitErrorToast() {
    }


    /**
     * Only writes the message to the server log; nothing is shown on screen.
     */
    public void postToast(String message) {
        WhiteBoardLog.serverLog(TAG, message);
    }
}
