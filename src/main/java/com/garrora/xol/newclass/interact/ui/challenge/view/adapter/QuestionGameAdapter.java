/*
 * Builds one ViewPager page per question bundle, picking the view class from the bundle's queType.
 * Live pages are kept in a SparseArray keyed by position, so start, stop, reset and showAnalysis
 * can reach the page at a given index. Each page's events are relayed to a single adapter-level
 * CallBack, which may be null. Pages enter the array in instantiateItem and leave it in
 * destroyItem, so the index-based methods only reach pages the pager currently holds. release
 * drops the callback and clears both the array and the bundle list in place, after which getCount
 * returns zero.
 */
package com.garrora.xol.newclass.interact.ui.challenge.view.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.interact.ui.question.view.BaseQuestionView;
import com.garrora.xol.newclass.interact.ui.question.view.BlankQuestionView;
import com.garrora.xol.newclass.interact.ui.question.view.ChoiceQuestionView;
import com.garrora.xol.newclass.interact.ui.question.view.SpeechQuestionView;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;

import java.util.List;

public class QuestionGameAdapter extends PagerAdapter {
    public Context mContext;
    public List<BaseQuestionBundle> mList;

    /**
     * Keyed by pager position. Only pages between instantiateItem and destroyItem are present, so
     * lookups for off-screen positions return null.
     */
    private SparseArray<BaseQuestionView> mViewSparseArray;

    public void setCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }

    private CallBack mCallBack;

    public QuestionGameAdapter(List<BaseQuestionBundle> list, Context context) {
        this.mContext = context;
        this.mList = list;
        mViewSparseArray = new SparseArray<>();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        AliyunLogManager.logger().addMainModule("QuestionGameAdapter").addSubModule("instantiateItem").addObjContent(position).log();
        LogUtil.d("QuestionGameAdapter", () -> "instantiateItem--position-" + position);
        BaseQuestionBundle questionBundle = mList.get(position);
        BaseQuestionView questionView = null;
        // A queType matching no case leaves questionView null: nothing is added to the container,
        // and null is returned as the page object. A null queType makes the string switch throw
        // NullPointerException.
        switch (questionBundle.queType) {
            case "sayItLoudly":
                questionView = new SpeechQuestionView(mContext);
                questionView.setData(questionBundle);
                break;
            case "singleChoice":
            // Both choice types map to the same view class.
            case "multipleChoice":
                questionView = new ChoiceQuestionView(mContext);
                questionView.setData(questionBundle);
                break;
            case "blankFilling":
            // Both fill-in types share one view class.
            case "spellTheWord":
                questionView = new BlankQuestionView(mContext);
                questionView.setData(questionBundle);
                break;

        }

        if (questionView != null) {
            BaseQuestionView finalQuestionView = questionView;
            // Each relay method rereads mCallBack when its event fires. Events that arrive after
            // release, which nulls mCallBack, are therefore dropped.
            questionView.setCallBack(new BaseQuestionView.CallBack() {
                @Override
                public void onCommit() {
                    if (mCallBack != null) {
                        mCallBack.onCommit();
                    }
                }

                @Override
                public void onStartRecordKeyDown() {
                    if (mCallBack != null) {
                        mCallBack.onStartRecordKeyDown();
                    }
                }

                @Override
                public void onRestartRecordKeyDown() {
                    if (mCallBack != null) {
                        mCallBack.onRestartRecordKeyDown();
                    }
                }

                @Override
                public void onPlayRecordKeyDown() {
                    if (mCallBack != null) {
                        mCallBack.onPlayRecordKeyDown();
                    }
                }

                @Override
                public void onDataChange() {
                    if (mCallBack != null) {
                        mCallBack.onDataChange();
                    }
                }
            });

            if (mViewSparseArray != null)
                mViewSparseArray.put(position, finalQuestionView);

            // PagerAdapter expects instantiateItem to attach the page to the container itself.
            // isViewFromObject then matches the returned view by identity.
            container.addView(questionView);
        }

        return questionView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        AliyunLogManager.logger().addMainModule("QuestionGameAdapter").addSubModule("destroyItem").addObjContent(position).log();
        LogUtil.d("QuestionGameAdapter", () -> "destroyItem--position-" + position);
        // object is whatever instantiateItem returned for this position, so it is null when the
        // type was unmatched and release is skipped.
        BaseQuestionView questionView = (BaseQuestionView) object;
        if (questionView != null)
            questionView.release();
        if (mViewSparseArray != null)
            mViewSparseArray.remove(position);
        container.removeView(questionView);
    }

    /**
     * 关闭音频和视频
     */
    public void stop(int currentItem) {
        LogUtil.d("QuestionGameAdapter", () -> "stop==" + currentItem);
        // Negative indexes are skipped. A non-negative index with no live page also does nothing,
        // because get returns null.
        if (currentItem >= 0) {
            BaseQuestionView questionView;
            if ((questionView = mViewSparseArray.get(currentItem)) != null) {
                LogUtil.d("QuestionGameAdapter", () -> "view == stop==" + currentItem);
                questionView.shutdownAudioAndVideo();
            }
        }
    }

    /**
     * 启动音频和视频
     */
    public void start(int currentItem) {
        LogUtil.d("QuestionGameAdapter", () -> "start==" + currentItem);
        if (currentItem >= 0) {
            BaseQuestionView questionView;
            if ((questionView = mViewSparseArray.get(currentItem)) != null) {
                LogUtil.d("QuestionGameAdapter", () -> "view == start==" + currentItem);
                questionView.start();
            }
        }
    }


    /**
     * 显示当前题目的解析
     */
    public void showAnalysis(int currentItem) {
        if (currentItem >= 0) {
            BaseQuestionView questionView;
            if ((questionView = mViewSparseArray.get(currentItem)) != null) {
                // The flag is set on the shared bundle before rebinding, so it stays set if this
                // page is later destroyed and rebuilt from the same bundle.
                BaseQuestionBundle questionBundle = mList.get(currentItem);
                questionBundle.isShowAnalysis = true;
                questionView.setData(questionBundle);
            }
        }
    }

    /**
     * 关闭当前题目的音频和视频
     */
    public void reset(int currentItem) {
        if (currentItem >= 0) {
            BaseQuestionView questionView;
            if ((questionView = mViewSparseArray.get(currentItem)) != null) {
                // Same shutdown as stop, without the logging.
                questionView.shutdownAudioAndVideo();
            }
        }
    }


    public List<BaseQuestionBundle> getData() {
        return mList;
    }

    /**
     * 释放资源
     */
    public void release() {
        // Clearing mList empties the very list the caller passed to the constructor, because the
        // adapter holds it by reference.
        mCallBack = null;
        if (mViewSparseArray != null) {
            mViewSparseArray.clear();
        }
        if (mList != null)
            mList.clear();
    }


    /**
     * A class with empty methods rather than an interface, so a caller overrides only the events
     * it needs.
     */
    public static class CallBack {
        public void onCommit() {
        }

        public void onStartRecordKeyDown() {
        }

        public void onRestartRecordKeyDown() {
        }

        public void onPlayRecordKeyDown() {
        }

        public void onDataChange() {
        }
    }
}
