/*
 * Hosts an interactive whiteboard inside a FrameLayout for whiteboard-type classes and relays
 * drawing commands to it. Construction reads the class's whiteboard config, registers this view
 * with the graffiti utility singleton and the IM manager, inflates the layout, and asks
 * BoardManager to create the board controller. When the controller reports init, the render view
 * is added and a teaching-type observer is attached. Later calls from WhiteBoardGraffitiUtil
 * (permission, page, color, undo, add board) act on the shared controller in mBoard, while the
 * setDrawEnable flag gates every touch dispatched to this view; destroy tears all of this down on
 * the main thread.
 */
package com.garrora.online.tencentboard.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.garrora.online.graffiti.mode.GraffitiAuthorizeMode;
import com.garrora.online.graffiti.vm.GraffitiToolsVm;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.ClassStatusAndConf;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.model.TeachingType;
import com.tencent.smtt.sdk.WebView;
import com.tencent.teduboard.TEduBoardController;
import com.elbevio.online.graffiti.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Serves as both the IM status listener and the WhiteBoardDataCallBack target. The Context passed
 * to the constructor must be an Activity that is also a LifecycleOwner, because joinClass and
 * initListeners cast it to both and would throw ClassCastException otherwise.
 */
public class WhiteBoardView extends FrameLayout implements IMManager.TIMCallBack, WhiteBoardGraffitiUtil.WhiteBoardDataCallBack {
    private static final String TAG = "BoardGraffitiUtil-- ";
    private Context mContext;
    TEduBoardController mBoard;
    FrameLayout mBoardContainer;
    MyBoardCallback mBoardCallback;
    WebView mWebView;
    /**
     * Undo and redo availability mirror the controller's state and are written only by
     * MyBoardCallback.
     */
    boolean mCanRedo = false;
    boolean mCanUndo = false;
    /**
     * Becomes true once the controller finishes syncing history data; nothing here resets it.
     */
    boolean mHistroyDataSyncCompleted = false;
    /**
     * Current drawing permission for this student. While false, the three touch overrides return
     * false, so gestures pass to views behind this one.
     */
    private boolean setDrawEnable = false;
    private long beforeWebOnTouchTime = 0L;

    /**
     * Credentials and room filled in by init from the class whiteboard config, then handed to
     * BoardManager in joinClass.
     */
    protected String mUserID;
    protected String sdkAppId;
    protected String mUserSig;
    protected int mRoomId;


    public WhiteBoardView(Context context) {
        super(context);
        mContext = context;
        init();
    }


    /**
     * Does nothing unless the class is a whiteboard type. When the config is missing, it stops
     * after registering the data callback, so no board is created.
     */
    public void init() {
        if (!AppGlobal.getInstance().getIsWhiteBoardType()) {
            //不是白板类型
            return;
        }
        // Registered before the config check, so the utility keeps pointing at this view even when
        // init returns early at the null-config branch.
        WhiteBoardGraffitiUtil.getInstance().setCallBack(this);

        ClassStatusAndConf.WhiteboardConfig whiteboardConfig = AppGlobal.getInstance().getClassStatus().whiteboardConfig;
        if (whiteboardConfig == null) {
            return;
        }

        // The same stuId string is compared against the authorized student in setDrawEnable.
        mUserID = String.valueOf(AppGlobal.getInstance().getUserInfo().stuId);
        sdkAppId = whiteboardConfig.appId;
        mUserSig = whiteboardConfig.userSig;
        // parseInt throws NumberFormatException for a non-numeric roomId; the exception escapes
        // the constructor.
        mRoomId = Integer.parseInt(whiteboardConfig.roomId);

        IMManager.getInstance().addCallback(this);
        // The layout must be inflated before joinClass, because addBoardView later looks up
        // board_view_container inside it.
        addView(LayoutInflater.from(mContext).inflate(R.layout.white_board_layout, null));
        joinClass();
    }

    /**
     * 设置画笔权限
     *
     * @param mode
     */
    @Override
    public void setDrawEnable(GraffitiAuthorizeMode mode) {
        // Ignored until the controller exists. Permission changes that arrive earlier are lost,
        // but onCreteBoard seeds the flag from AppGlobal.
        if (mBoard != null) {
            // Only when the authorized student is this user does the graffiti flag change local
            // drawing, and then the owner nickname is hidden.
            if (String.valueOf(AppGlobal.getInstance().getUserInfo().stuId).equals(mode.getStuId())) { // 当前授权的涂鸦权限是自己
                setDrawEnable = mode.isGraffiti();
                mBoard.setDrawEnable(setDrawEnable);
                BoardManager.getInstance().nickName = "";
                mBoard.setOwnerNickNameVisible(false);
            } else {
                // For another student, only the displayed nickname changes; this user's own
                // drawing state is left as it was.
                BoardManager.getInstance().nickName = mode.getStuName();
                mBoard.setOwnerNickNameVisible(true);
            }
        }
    }

    @Override
    public void setStepIndex(String index) {
        if (mBoard != null) {

            // Saves the current permission because gotoBoard runs with drawing enabled. For
            // example, a student who cannot draw is enabled for the switch and disabled again
            // right after, so their permission ends unchanged.
            boolean pattern = mBoard.isDrawEnable();
            mBoard.setDrawEnable(true);
            mBoard.gotoBoard(index);
            if (!pattern) {
                mBoard.setDrawEnable(false);
            }
        }
    }

    @Override
    public String addBoard() {
        if (mBoard != null) {
            // Returns the id the controller gives the new board, or an empty string when no board
            // has been created yet.
            return mBoard.addBoard("", 0, 2, true);
        }
        return "";
    }

    @Override
    public void colorSelectData(GraffitiToolsVm.ColorSelectData data) {
        // Runs the interface's default handling first, then applies the selected color as the
        // brush color.
        WhiteBoardGraffitiUtil.WhiteBoardDataCallBack.super.colorSelectData(data);
        if (mBoard != null) {
            TEduBoardController.TEduBoardColor boardColor = new TEduBoardController.TEduBoardColor(data.selectColor);
            mBoard.setBrushColor(boardColor);
        }
    }

    @Override
    public void undo() {
        WhiteBoardGraffitiUtil.WhiteBoardDataCallBack.super.undo();
        if (mBoard != null) {
            mBoard.undo();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false here means neither this view nor its children receive the gesture, so
        // the render view cannot be drawn on while permission is off.
        return setDrawEnable ? super.dispatchTouchEvent(ev) : false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return setDrawEnable ? super.onInterceptTouchEvent(ev) : false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return setDrawEnable ? super.onTouchEvent(event) : false;
    }

    /**
     * Invoked from onTEBInit, so mBoard is already set; it also relies on init having inflated the
     * container.
     */
    void addBoardView() {
        mBoardContainer = findViewById(R.id.board_view_container);
        // 获取到BoardView，并添加到视图中
        boardview = mBoard.getBoardRenderView();
        new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // Clears the render view's background to fully transparent so content underneath stays
        // visible through the board.
        boardview.setBackgroundColor(0);
        boardview.getBackground().setAlpha(0);

        // Hides the controller's video controls and installs a URL-based cursor icon for tool type
        // 3.
        mBoard.showVideoControl(false);

        TEduBoardController.TEduBoardCursorIcon cursorIcon = new TEduBoardController.TEduBoardCursorIcon();
        cursorIcon.cursor = "url";
        cursorIcon.url = "https://beta-static.example/static-client/assets/laser.png";
        cursorIcon.offsetX = 16;
        cursorIcon.offsetY = 16;
        mBoard.setCursorIcon(3, cursorIcon);
        postToast("正在使用白板：" + TEduBoardController.getVersion());
        if (boardview != null && boardview instanceof WebView) {
            WebView webView = (WebView) boardview;
            // The listener returns false, so the WebView still handles each touch itself.
            webView.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
        }
        // The render view goes into the container before initListeners runs, so changeObserver
        // finds boardview set when it fires.
        mBoardContainer.addView(boardview);


        initListeners();
    }

    /**
     * Detaches the render view from the container; skipped when either the board or the container
     * is missing.
     */
    private void removeBoardView() {
        if (mBoard != null) {
            View boardView = mBoard.getBoardRenderView();
            if (mBoardContainer != null && boardView != null) {
                mBoardContainer.removeView(boardView);
            }
        }
    }


    private void joinClass() {
        // The cast requires mContext to be an Activity.
        mBoardCallback = new MyBoardCallback((Activity) mContext);
        // 初始化互动白板
        mBoard = BoardManager.getInstance().creteBoard(mContext, Integer.parseInt(sdkAppId), mUserID, mUserSig, mRoomId, new BoardManager.CreateBoardCallBack() {
            @Override
            public void onCreteBoard(int errCode, String errMsg, TEduBoardController board) {
                // errCode 0 means the board was created. Drawing permission is then seeded from
                // the global graffitiAuthorize flag, so the touch gate matches it.
                if (errCode == 0) {
                    postToast("进入课堂成功:" + mRoomId);
                    setDrawEnable = AppGlobal.getInstance().graffitiAuthorize;
                    mBoard.setDrawEnable(setDrawEnable);
                    // Marks the shared utility as initialized so it can route drawing calls here.
                    WhiteBoardGraffitiUtil.getInstance().isInitSuccess = true;
                    WhiteBoardGraffitiUtil.getInstance().isWebViewCreated = true;
                } else {
                    // On failure, showInitErrorToast clears isInitSuccess on the utility.
                    showInitErrorToast();
                    postToast("进入课堂失败:" + mRoomId + " err:" + errCode + " msg:" + errMsg);
                }
                // Logs both outcomes remotely along with the whiteboard config.
                AliyunLogManager.logger()
                        .addMainModule("WhiteBoardGraffiti")
                        .addSubModule("creteBoard")
                        .addObjContent("errMsg", errCode == 0 ? "创建白板成功" : "创建白板失败;" + errMsg)
                        .addObjContent("errCode", errCode)
                        .addObjContent("whiteboardConfig", AppGlobal.getInstance().getClassStatus().whiteboardConfig)
                        .log();
            }
        });
        // The event callback is attached after creteBoard returns; its onTEBInit is what adds the
        // render view.
        mBoard.addCallback(mBoardCallback);
    }

    @Override
    public void destroy() {
        try {
            // Teardown is posted to the main thread via a one-item Observable. The group-quit
            // result arrives later in its own callback, while the remaining steps run immediately
            // after the request is sent.
            Observable.just("")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            WhiteBoardGraffitiUtil.getInstance().loginOutWhiteBoard();
                            IMManager.getInstance().quitIMGroup(String.valueOf(mRoomId), new IMManager.IMCallBack() {
                                @Override
                                public void onComplete(int errCode, String errMsg) {
                                    if (errCode == 0) {
                                        postToast("quitClassroom#onSuccess");
                                    } else {
                                        postToast("quitClassroom#onError: errCode = " + errCode + "  description " + errMsg);
                                    }
                                }
                            });

                            if (mBoard != null) {
                                mBoard.removeCallback(mBoardCallback);
                            }

                            IMManager.getInstance().removeCallback(WhiteBoardView.this);

                            WhiteBoardGraffitiUtil.getInstance().setCallBack(null);

                            BoardManager.getInstance().destroyBoard();

                            removeBoardView();

                            // Resets the global permission so the next board starts with drawing
                            // off until onCreteBoard reads the flag again.
                            AppGlobal.getInstance().graffitiAuthorize = false;
                            mBoard = null;
                            mBoardContainer = null;
                            mBoardCallback = null;
                            currentElement = null;
                            // Removes the same observer instance that initListeners registered, so
                            // the teaching-type channel stops resizing the detached view.
                            LiveDataBus.get().with("ppt_graffiti_change_notify", TeachingType.class)
                                    .removeObserver(changeObserver);
                        }
                    });
        } catch (Exception e) {
        }

    }


    @Override
    public void onTIMForceOffline() {
        // Being forced offline is only logged; the board and callbacks stay in place.
        AliyunLogManager.logger()
                .addMainModule("WhiteBoardGraffiti")
                .addSubModule("onTIMForceOffline")
                .addObjContent("errMsg", "您已被踢下线，请检查后重新登录")
                .addObjContent("whiteboardConfig", AppGlobal.getInstance().getClassStatus().whiteboardConfig)
                .log();
    }

    @Override
    public void onConnectFailed(int code, String desc) {
        AliyunLogManager.logger()
                .addMainModule("WhiteBoardGraffiti")
                .addSubModule("onConnectFailed")
                .addObjContent("errMsg", desc)
                .addObjContent("errCode", code)
                .addObjContent("whiteboardConfig", AppGlobal.getInstance().getClassStatus().whiteboardConfig)
                .log();
    }

    @Override
    public void onTIMUserSigExpired() {
        // postToast has an empty body, so expiry produces no visible message here.
        postToast("用户签名已过期！");
    }

    boolean webviewFinshed;

    /**
     * Receives controller events. Most handlers are empty; the ones with effects are init, undo
     * and redo status, history sync, errors, snapshot and PPT status.
     */
    private class MyBoardCallback implements TEduBoardController.TEduBoardCallback {
        private Activity activity;

        MyBoardCallback(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onTEBInit() {
            // Render view insertion waits for this event, because the controller's render view is
            // fetched inside addBoardView.
            addBoardView();
        }

        @Override
        public void onTEBAddBoard(List<String> list, String s) {

        }

        @Override
        public void onTEBDeleteBoard(List<String> list, String s) {

        }

        @Override
        public void onTEBGotoBoard(String currentBoardId, String newBoardId) {

        }

        @Override
        public void onTEBGotoStep(int currentStep, int totalStep) {

        }

        @Override
        public void onTEBScrollChanged(String s, int i, double v, double v2, double v3) {

        }

        @Override
        public void onTEBUndoStatusChanged(boolean undoable) {
            // Stored for callers that query undo availability.
            mCanUndo = undoable;
        }

        @Override
        public void onTEBRedoStatusChanged(boolean redoable) {
            mCanRedo = redoable;
        }

        @Override
        public void onTEBHistroyDataSyncCompleted() {
            mHistroyDataSyncCompleted = true;
            postToast("历史数据同步完成");
            // Handwriting is turned on only after history has synced, and the utility flags are
            // set again here.
            mBoard.setHandwritingEnable(true);
            AliyunLogManager.logger()
                    .addMainModule("WhiteBoardGraffiti")
                    .addSubModule("onTEBHistroyDataSyncCompleted")
                    .addObjContent("whiteboardConfig", AppGlobal.getInstance().getClassStatus().whiteboardConfig)
                    .log();
            WhiteBoardGraffitiUtil.getInstance().isInitSuccess = true;
            WhiteBoardGraffitiUtil.getInstance().isWebViewCreated = true;

        }

        @Override
        public void onTEBRefresh() {

        }

        @Override
        public void onTEBError(int code, String msg) {
            // 11: userSig 失效
            if (code == 11) {
                // For code 11, the user is kicked out of IM, the board is destroyed, and this
                // view's full teardown runs.
                postToast("userSig过期, 请生成新的usersig，并重新初始化白板");
                IMManager.getInstance().kickout();
                BoardManager.getInstance().destroyBoard();
                destroy();
            }
            // Runs for every error code, including 11 after teardown, so any error leaves
            // isInitSuccess false and is logged.
            showInitErrorToast();
            AliyunLogManager.logger()
                    .addMainModule("WhiteBoardGraffiti")
                    .addSubModule("onTEBError")
                    .addObjContent("errMsg", msg)
                    .addObjContent("errCode", code)
                    .addObjContent("whiteboardConfig", AppGlobal.getInstance().getClassStatus().whiteboardConfig)
                    .log();
        }

        @Override
        public void onTEBWarning(int code, String msg) {
        }

        @Override
        public void onTEBAddImagesFile(String fileId) {
            Log.i(TAG, "onTEBAddImagesFile:" + fileId);
        }

        @Override
        public void onTEBDeleteFile(String s) {

        }

        @Override
        public void onTEBSwitchFile(String s) {

        }

        @Override
        public void onTEBVideoStatusChanged(String fileId, int status, float duration, float progress) {
            Log.i(TAG, "onTEBVideoStatusChanged:" + fileId + " | " + status + "|" + duration);
        }

        @Override
        public void onTEBSnapshot(String url, int code, String msg) {
            Log.i(TAG, "onTEBSnapshot:" + url + " | " + code + "|" + msg);
            // Code 0 marks a successful snapshot; other codes are only logged.
            if (code == 0) {
                postToast("截图成功，图片保存在：" + url);
            }
        }

        @Override
        public void onTEBH5FileStatusChanged(String path, int status) {

        }

        @Override
        public void onTEBH5PPTStatusChanged(int status, String currentPage, String totalPage) {
            // Remarks are fetched only when the page string is non-empty and status equals 2.
            if (currentPage.length() > 0 && status == 2) {
                HashMap<String, String> hashMap = BoardManager.getInstance().getBoardController().getPPTRemarks(currentPage, -1);
                if (hashMap != null) {
                    postToast(hashMap.toString());
                }
            }
        }

        @Override
        public void onTEBTextElementStatusChange(String textH5Status, String textH5Id, String currentBoardId, int cursorPosition, int scrollHeight) {
            Log.e(TAG, "onTEBTextComponentStatusChange textH5Status:" + textH5Status + " textH5Id:" + textH5Id);
        }

        @Override
        public void onTEBTextElementWarning(String textH5Id, String msg) {

        }

        @Override
        public void onTEBOfflineWarning(int c) {

        }

        @Override
        public void onTEBCursorPositionChanged(Point p) {

        }

        @Override
        public void onTEBAudioStatusChanged(String resourceId, int status, float duration, float progress) {
            Log.i(TAG, "onTEBAudioStatusChanged:" + resourceId + " | " + status + "|" + duration);
        }

        @Override
        public void onTEBSyncData(String data) {

        }

        @Override
        public void onTEBFileUploadProgress(final String file, int totalBytes, int uploadBytes, int currentSpeed, float percent) {
        }

        @Override
        public void onTEBElementPositionChange(List<TEduBoardController.ElementItem> elementInfoList) {
            // Guards the empty list before reading the first element.
            if (elementInfoList.size() > 0) {
                Log.i(TAG, "onTEBElementPositionChange:" + elementInfoList.get(0).toString());
            }
        }

        @Override
        public void onTEBSetBackgroundImage(final String url) {
            Log.i(TAG, "onTEBSetBackgroundImage:" + url);
        }

        @Override
        public void onTEBFileUploadStatus(final String file, int status, int error, String msg) {
        }


        @Override
        public void onTEBAddImageElement(final String url) {
            Log.i(TAG, "onTEBAddImageElement:" + url);
        }

        @Override
        public void onTEBMathGraphEvent(int event, String data, String boardId, String elementId) {

        }

        @Override
        public void onTEBAddTranscodeFile(final String s) {
        }

        @Override
        public void onTEBFileTranscodeProgress(String url, String url2, String errorMsg, TEduBoardController.TEduBoardTranscodeFileResult result) {

        }

        @Override
        public void onTEBImageElementStatusChanged(int status, String s, String s2, String s3) {

        }

        @Override
        public void onTEBAddElement(String id, int type, String url) {
        }


        @Override
        public void onTEBDeleteElement(List<String> list) {
        }


        @Override
        public void onTEBPermissionDenied(String permission) {
            AliyunLogManager.logger()
                    .addMainModule("WhiteBoardGraffiti")
                    .addSubModule("onTEBPermissionDenied")
                    .addObjContent("permission", permission)
                    .addObjContent("whiteboardConfig", AppGlobal.getInstance().getClassStatus().whiteboardConfig)
                    .log();
        }

        @Override
        public void onTEBRectSelected() {

        }

        @Override
        public void onTEBSelectElement(List<TEduBoardController.ElementItem> list) {

            if (list.size() > 0) {
                TEduBoardController.ElementItem
                        element = list.get(0);
            }

        }

        @Override
        public void onTEBBackgroundH5StatusChanged(String boardId, String url, int status) {
            Log.i(TAG, "onTEBBackgroundH5StatusChanged:" + boardId + " url:" + url + " status:" + status);
        }

        @Override
        public void onTEBImageStatusChanged(String urlImg, String currentBoardId, int status) {

        }

        @Override
        public void onTEBPermissionChanged(List<String> list, Map<String, List<String>> map) {

        }

        @Override
        public void onTEBZoomDragStatus(String fileId, int scale, int xOffset, int yOffset) {

        }

        @Override
        public void onTEBClassGroupStatusChanged(boolean enable, String operator, int groupSize, String msg) {
        }


    }

    /**
     * The body is empty, so every status message passed in is discarded.
     */
    public void postToast(String info) {
    }

    /**
     * Despite its name, it shows nothing; it only marks the shared utility as not initialized.
     */
    private void showInitErrorToast() {
        WhiteBoardGraffitiUtil.getInstance().isInitSuccess = false;
    }

    public void getRemark() {
        if (mBoard != null) {
            // Passes null as the board id when requesting remarks from the controller.
            mBoard.getBoardRemark(null);
        }
    }

    public void setRemark(String boardId, String remark) {
        if (mBoard != null) {
            mBoard.setBoardRemark(boardId, remark);
        }
    }

    private void initListeners() {
        // The observer is tied to the context's lifecycle, so it stops delivering when that owner
        // is destroyed, even without destroy.
        LiveDataBus.get().with("ppt_graffiti_change_notify", TeachingType.class)
                .observe((LifecycleOwner) mContext, changeObserver);
    }

    /**
     * Only ever cleared, in destroy.
     */
    TEduBoardController.TEduBoardElement currentElement;


    /*----- 课件尺寸变化----*/
    View boardview;
    /**
     * On a switch to whiteboard teaching, restores the render view to fill its parent. This undoes
     * any size set by realSizeObserver.
     */
    private Observer<TeachingType> changeObserver = new Observer<TeachingType>() {
        @Override
        public void onChanged(TeachingType teachingType) {
            if (teachingType.getType() == TeachingType.Type.WHITE_BOARD && boardview != null) {
                LogUtil.e(TAG, () -> "尺寸课件切换changeObserver..." + System.currentTimeMillis());
                ViewGroup.LayoutParams layoutParams;
                layoutParams = boardview.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                // Also scrolls the container back to the origin, clearing offsets left by
                // scrollWhiteBoard.
                boardview.setLayoutParams(layoutParams);
                ((ViewGroup) boardview.getParent()).scrollTo(0,0);
            }
        }
    };

    /**
     * Parses the message's data.realSize and sizes both the render view and its parent to it in
     * pixels. A missing data or realSize object raises a NullPointerException, which the catch
     * swallows, leaving the size unchanged.
     */
    private Observer<String> realSizeObserver = new Observer<String>() {
        @Override
        public void onChanged(String s) {
            LogUtil.e(TAG, () -> "涂鸦WebView收到课件尺寸消息 s = " + s);
            try {
                JSONObject data = new JSONObject(s).optJSONObject("data").optJSONObject("realSize");

                // Missing width or height fall back to 640 and 360 dp. For example, width 320 at
                // density 2 becomes 640 px through dip2px.
                float realWidth = Float.parseFloat(data.optString("width", "640"));
                float realHeight = Float.parseFloat(data.optString("height", "360"));
                if (boardview != null) {
                    ViewGroup.LayoutParams layoutParams;
                    layoutParams = boardview.getLayoutParams();
                    //  　　ppt 实际尺寸
                    layoutParams.width = DensityUtil.dip2px(mContext, realWidth);
                    layoutParams.height = DensityUtil.dip2px(mContext, realHeight);
                    LogUtil.e(TAG, () -> "课件尺寸变化，涂鸦容器新的尺寸 ... width = " + layoutParams.width + ", height = " + layoutParams.height);
                    boardview.setLayoutParams(layoutParams);
                    ((ViewGroup) boardview.getParent()).setLayoutParams(layoutParams);
                    LogUtil.e(TAG, () -> "收到课件尺寸后调用初始化方法...");
                    if (null != boardview && null != boardview.getLayoutParams() && boardview.getLayoutParams().height == layoutParams.height && boardview.getLayoutParams().width == layoutParams.width)
                        return;
                    ((ViewGroup) boardview.getParent()).scrollTo(0, 0);
                    LogUtil.e(TAG, () -> "尺寸具体尺寸realSizeObserver..." + System.currentTimeMillis());
                }
            } catch (Exception e) {
            }


        }
    };

    /**
     * Reads scrollDirection, scrollOffset and scrollRatio from the message's data object. When the
     * render view exists, the offset is recomputed from the ratio and the view's current size.
     */
    private Observer<String> scrollObserver = new Observer<String>() {
        @Override
        public void onChanged(String s) {
            LogUtil.e(TAG, () -> "涂鸦WebView收到课件滚动消息 s = " + s);
            try {
                JSONObject data = new JSONObject(s);
                String direction = data.optJSONObject("data").optString("scrollDirection");
                int positionData = data.optJSONObject("data").optInt("scrollOffset");
                double ratio = data.optJSONObject("data").optDouble("scrollRatio");
                if (boardview != null) {
                    // Vertical case: with a 1000 px tall view and ratio 0.3, the height is 300 px,
                    // which is converted to dp here and back to px in scrollWhiteBoard.
                    if (direction.equals("longitudinal")) {
                        int height = (int) (boardview.getHeight() * ratio);
                        positionData = DensityUtil.px2dip(mContext, height);
                    } else {
                        // Horizontal case: the product stays in px, for example 800 px wide × 0.25
                        // = 200. scrollWhiteBoard then still passes this 200 through dip2px.
                        positionData = (int) (boardview.getWidth() * ratio);
                    }
                }
                // Called even when boardview is null; scrollWhiteBoard then does nothing.
                scrollWhiteBoard(direction, positionData);
            } catch (Exception e) {
            }
        }
    };

    /**
     * Converts the dp offset to px and scrolls the render view's parent along one axis. The other
     * axis is set to 0, so a vertical scroll also clears any horizontal offset, and the reverse.
     */
    private void scrollWhiteBoard(String direction, int positionData) {
        if (boardview != null) {
            if (direction.equals("longitudinal")) {
                ((ViewGroup) boardview.getParent()).scrollTo(0, DensityUtil.dip2px(mContext, positionData));
            } else {
                ((ViewGroup) boardview.getParent()).scrollTo(DensityUtil.dip2px(mContext, positionData), 0);
            }
        }
    }

}
