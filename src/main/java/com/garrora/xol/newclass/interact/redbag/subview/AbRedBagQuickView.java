/*
 * Base for quick red-packet views, taking a packet from start through the open click to the shown
 * reward and the final stop. A START event runs start after one second. A click posts a timeout
 * that shows a zero reward if no answer comes, and an answer for the current student, or
 * handleAnswer, cancels the timeout and shows the coin count. stop adds the held points, hides the
 * views and closes through the presenter and callbacks. Subclasses supply the initial and result
 * images.
 */
package com.garrora.xol.newclass.interact.redbag.subview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.interact.base.model.AnswerHttpModel;
import com.garrora.xol.newclass.interact.base.model.InteractEventState;
import com.garrora.xol.newclass.interact.base.model.RevertInteractMessage;
import com.garrora.xol.newclass.interact.utility.InteractUtility;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;

import java.util.HashMap;
import java.util.Map;

/**
 * 互动红包抽象类
 */

public abstract class AbRedBagQuickView extends BaseRedBagView {

    private static final String TAG = "RedBagQuickView";
    protected ImageView mImgInit;
    protected ImageView mImgSure;
    protected ImageView mImgBg;
    protected ProgressBar mProgressBar;
    protected ConstraintLayout.LayoutParams params;
    /**
     * Interaction data of the current packet; once set, later start calls are ignored, and
     * isPauseInteract reads its pause flag.
     */
    private volatile Map data; // 存储配置文件
    /**
     * Timeout task posted by the open click: it replaces pointMap with a zero coinCount and a null
     * stuInfo and shows that as the result, so the packet still reaches a result without an
     * answer.
     */
    private final Runnable runnable = () -> {
        // 超时没响应就按0积分处理
        pointMap.clear();
        pointMap.put("coinCount", 0.0);
        pointMap.put("stuInfo", null);
        processAnswerInfo(pointMap);
    };


    public AbRedBagQuickView(Context context) {
        super(context);
    }

    public AbRedBagQuickView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public AbRedBagQuickView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


    }

    @Override
    public void onInteractEvent(InteractEventType interactType, InteractEventState state, Map interactMap) {

        switch (state) {
            case START:
                //延迟1000ms 是因为答完题后现有下发stop请求 会刷新页面 然后接收到start 这时候优先执行start 在去刷新页面
                mHandler.postDelayed(() -> start(interactMap, interactType.getType()), 1000);

                break;
            case ANSWER:
                LogUtil.e(TAG, () ->
                        "AbRedBagQuickView onInteractEvent ANSWER:" + interactMap.toString());
                // Only an answer for the logged-in student cancels the timeout and replaces the
                // held points; every answer still feeds the bubble view.
                if (AppGlobal.getInstance().getUserInfo() != null && AppGlobal.getInstance().getUserInfo().stuId == getStuId(interactMap)) {
                    mHandler.removeCallbacks(runnable);
                    pointMap.clear();
                    pointMap = interactMap;
                    processAnswerInfo(interactMap);
                }
                processBubble(interactMap);

                break;
            case STOP:
            case FINISH:
            case CLEAR:
                // 处理收到停止的动作
                stop();
                break;
            default:
                break;
        }

    }

    @Override
    public void onRevertInteractMessage(RevertInteractMessage message) {
        InteractUtility.alLog(TAG, "onRevertInteractMessage", message.toString());
        // Only the last recorded interaction message decides how the packet is restored.
        int index = message.interaction.size() - 1;
        RevertInteractMessage.InteractMessage interactMessage = message.interaction.get(index);
        // A packet whose last message was stop or finish is closed at once.
        if (interactMessage.module.equals(InteractEventState.STOP.getState()) || interactMessage.module.equals(InteractEventState.FINISH.getState())) {
            stop();
            return;
        }
        if (message.upMessage == null) {
            return;
        }
        // The packet is restarted only when the up-message list exists and is empty and the last
        // message carries a body.
        if (message.upMessage.size() <= 0) {
            if (interactMessage.bodyMessage != null) {
                start(interactMessage.bodyMessage, interactMessage.type);
            }
        }
    }


    /**
     * 点击打开红包
     */
    protected void dealClickBtnOpen() {
        // Cancels any earlier timeout so only one is pending: 5 s in a study room whose take-over
        // state is 0, 10 s in every other case.
        mHandler.removeCallbacks(runnable); // 清除上次倒计时
        if (AppGlobal.getInstance().isStudyRoom()
                && AppGlobal.getInstance().getStudyRoomTakeOverState() == 0) {
            mHandler.postDelayed(runnable, 5000); // 设置5 S 不操作消失的逻辑
        } else {
            mHandler.postDelayed(runnable, 10000); // 设置10 S 不操作消失的逻辑
        }


        mPresenter.openRedBag(mActId);
        // Blocks further clicks and shows the progress bar until a result or the timeout arrives.
        mImgInit.setClickable(false);
        processAnimClick();
    }

    private void start(Map interactMap, String actType) {
        // Only the first non-null map is applied, so a repeated START leaves the view as it is.
        if (data == null && interactMap != null) { // 避免多次调用start函数 不停的刷新试图
            data = interactMap;
            showBg();
            mImgInit.setVisibility(GONE);
            mImgSure.setVisibility(GONE);
            mImgBg.setVisibility(GONE);
            mLlNum.setVisibility(GONE);
            mProgressBar.setVisibility(GONE);
            mRootView.setVisibility(VISIBLE); //随即开始随即停止时 停止走的消失动画 需要这里重新设置显示
            mBubbleView.setVisibility(VISIBLE); //随即开始随即停止时 停止走的消失动画 需要这里重新设置显示
            // The actId is kept for the open request in dealClickBtnOpen.
            mActId = (String) interactMap.get("actId");
            mPresenter.processRedBag(interactMap, actType);
        }
    }


    /**
     * 处理显示用户答题后的分数信息
     *
     * @param interactMap ：Map
     */
    private void processAnswerInfo(Map interactMap) {
        if (interactMap == null) {
            return;
        }
        InteractUtility.alLog(TAG, "processAnswerInfo", interactMap.toString());
        Object coinCount = interactMap.get("coinCount");
        // A map without coinCount shows nothing and leaves the progress bar visible.
        if (coinCount == null) {
            return;
        }
        // coinCount must be a Double, as handleAnswer and the timeout put it; 12.7 becomes 12.
        int num = ((Double) coinCount).intValue(); //积分数

        mPresenter.showPoint(num);

        stopAnimClick();
        // Held until stop, which adds it and resets it to 0.
        mPointNum = num;
        mImgInit.setVisibility(GONE);
        mImgBg.setVisibility(VISIBLE);
        mImgSure.setVisibility(VISIBLE);
        // The number row is shown only for a positive amount; zero shows just the result
        // background.
        mLlNum.setVisibility(num > 0 ? VISIBLE : GONE);
        if (num > 0) {
            mTxtNum.setText("" + num);
        }

        setImageBgRes(num);


    }

    protected abstract void setImageBgRes(int num);


    /**
     * 红包操作完
     */
    @Override
    public void stop() {
        // The points go to the callback and to addPoint before being cleared, so a second stop
        // adds 0.
        if (mCallBack != null) {
            mCallBack.addPoint(mPointNum);
        }
        addPoint(mPointNum);

        mPointNum = 0;
        if (mBubbleView != null) {
            mBubbleView.stopBubble();
            mBubbleView.setVisibility(GONE);
        }

        if (mHandler != null) {
            mHandler.removeCallbacks(runnable);
        }
        stopAnimClick();
        mImgInit.setVisibility(GONE);
        mLlNum.setVisibility(GONE);
        mImgSure.setVisibility(GONE);
        mRootView.setVisibility(GONE);
        hideBg();

        mPresenter.close();
        if (mViewCallBack != null) {
            // Passes the pause flag from the stored data so the callback can tell a paused
            // interaction apart.
            mViewCallBack.close(isPauseInteract());
        }
    }

    public boolean isPauseInteract() {
        // Returns false when there is no data, no pause key, a null pause value or a value that is
        // not a boolean.
        if (data != null && data.containsKey("pause") && data.get("pause") != null) {
            try {
                return (boolean) data.get("pause");
            } catch (Exception e) {
                InteractUtility.alLog(TAG, "isPauseInteract", InteractUtility.getLogString(e));
            }
        }
        return false;
    }


    /**
     * 设置初始红包样式
     *
     * @param theme
     */
    @Override
    public void setRedBagTheme(String theme) {
        InteractUtility.alLog(TAG, "setRedBagTheme", theme);
        this.theme = theme;

        // The params are kept in the field so setImageInitRes can change them before they are set
        // back on the image.
        params = (ConstraintLayout.LayoutParams) mImgInit.getLayoutParams();

        setImageInitRes(theme);
        mImgInit.setLayoutParams(params);

        mImgInit.setVisibility(VISIBLE);

        mImgSure.setVisibility(GONE);
        mLlNum.setVisibility(GONE);
        mImgBg.setVisibility(GONE);


    }

    protected abstract void setImageInitRes(String theme);



    /**
     * 开始动画效果
     */
    private void processAnimClick() {
        mProgressBar.setVisibility(VISIBLE);
    }

    /**
     * 结束动画效果
     */
    private void stopAnimClick() {
        mProgressBar.setVisibility(GONE);
    }


    /**
     * 设置答题信息
     *
     */
    @Override
    public void handleAnswer(AnswerHttpModel answerHttpModel) {
        // A missing or negative excitation value is ignored; otherwise the value is shown through
        // the same path as a pushed answer.
        if (answerHttpModel == null || answerHttpModel.excitation == null || answerHttpModel.excitation.excitationValue < 0) {
            return;
        }

        mHandler.removeCallbacks(runnable );
        Map map = new HashMap();
        map.put("coinCount",(double)answerHttpModel.excitation.excitationValue);
        processAnswerInfo(map);

    }

    /**
     * Handles an answer on the study-room path exactly as an ANSWER event in onInteractEvent.
     */
    @Override
    public void handleStudyRoomAnswer(Map interactMap) {
        LogUtil.e(TAG, () ->
                "AbRedBagQuickView onInteractEvent ANSWER:" + interactMap.toString());
        if (AppGlobal.getInstance().getUserInfo() != null && AppGlobal.getInstance().getUserInfo().stuId == getStuId(interactMap)) {
            mHandler.removeCallbacks(runnable);
            pointMap.clear();
            pointMap = interactMap;
            processAnswerInfo(interactMap);
        }
        processBubble(interactMap);
    }
}
