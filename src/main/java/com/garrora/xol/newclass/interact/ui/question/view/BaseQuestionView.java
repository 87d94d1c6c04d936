/*
 * Base for question page views: each subclass supplies a layout and wires it up, the constructor
 * inflates and attaches that layout, and setData binds the shared answer record before subclasses
 * add their own binding. Hosts receive commit, data-change and recording events through CallBack.
 */
package com.garrora.xol.newclass.interact.ui.question.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;
import com.tormetra.lele.interact.base.bundle.UserAnswerBundle;

import java.util.ArrayList;

public abstract class BaseQuestionView extends FrameLayout {

    public CallBack mCallBack;

    public abstract int getLayout();

    public abstract void initView();

    public abstract void setAnalysis(boolean isShowAnalysis, BaseQuestionBundle bundle);

    public abstract void shutdownAudioAndVideo();

    public abstract void start();

    public abstract void release();

    public void setCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }

    Context mContext;
    View mRootView;
    UserAnswerBundle mUserAnswerBundle  = null;

    public BaseQuestionView(Context context) {
        this(context, null);
    }

    public BaseQuestionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * getLayout and initView run inside this constructor, before subclass field initializers, so
     * initView may use only mRootView and mContext, and a subclass field with an initializer would
     * be reset after initView assigns it.
     */
    public BaseQuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mRootView = LayoutInflater.from(context).inflate(getLayout(), this, false);
        addView(mRootView);
        initView();
    }

    /**
     * Expects bundle.userAnswerBundle to be non-null; a record with an empty queId is treated as
     * new, taking the bundle's queId and an empty answer list.
     */
    public void setData(BaseQuestionBundle bundle) {
        if (bundle == null) {
            return;
        }
        mUserAnswerBundle = bundle.userAnswerBundle;
        if (TextUtils.isEmpty(mUserAnswerBundle.queId)) {
            mUserAnswerBundle.queId = bundle.queId;
            mUserAnswerBundle.answer = new ArrayList<>();
        }
    }

    /**
     * Only onDataChange has a default body; implementers must supply the other four methods.
     */
    public interface CallBack {
        void onCommit();

        /**
         * 数据修改就会回调
         */
        default void onDataChange() {

        }

        /**
         * 开始录音
         */
        void onStartRecordKeyDown();

        /**
         * 停止录音，开始播放
         */
        void onPlayRecordKeyDown();

        /**
         * 停止播放，开始录音
         */
        void onRestartRecordKeyDown();

    }
}
