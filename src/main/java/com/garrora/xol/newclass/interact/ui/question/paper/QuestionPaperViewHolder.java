/*
 * Drives a ViewPager of question pages. setData wires a QuestionPaperAdapter and a page-change
 * listener onto the pager, and the per-page commands (loading, analysis, answer data, reset,
 * buttons) are forwarded by position to that adapter. A private state holder tracks the current
 * page and a dirty flag, which the adapter raises through onDataChange. When the user swipes, the
 * page being left is reset and, if its data changed, handed to the listener for submission before
 * the position moves on. Calls that need the adapter return early until setData has created it.
 */
package com.garrora.xol.newclass.interact.ui.question.paper;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.interact.ui.challenge.view.adapter.QuestionPaperAdapter;
import com.garrora.xol.newclass.interact.ui.question.view.CustomViewPager;
import com.garrora.xol.newclass.interact.ui.question.view.GetUserDataCallBack;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.PaperQuestionBundle;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.List;

/**
 * desc   : QuestionBundle viewHolder
 */
public class QuestionPaperViewHolder implements IQuestionPagerViewHolder {

    private QuestionPaperAdapter mPaperAdapter;
    /**
     * Number of bundles from the last setData. It stays 0 before that, so setPosition rejects
     * every index.
     */
    private int mMaxPaperSize = 0;
    private CustomViewPager mQuestionViewPager;
    private PagerDataStateHolder mPagerDataStateHolder;
    private QuestionPagerListener mQuestionPagerListener;

    /**
     * Only stores the pager and builds the page-change listener. Nothing is attached to the pager
     * until setData runs, so swipes before then reach no listener.
     */
    public QuestionPaperViewHolder(CustomViewPager customViewPager) {
        mQuestionViewPager = customViewPager;
        mPagerChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                MethodAgent.onViewPagerPageSelected(position);
                // 重置上一页
                resetPaper(mPagerDataStateHolder.getPosition());
                // 获取新的Data
                if (mPaperAdapter != null) {
                    // The holder still holds the page being left until setPosition below runs, so
                    // this fetches the previous page's bundle, the same page that was just reset.
                    PaperQuestionBundle currentPaperData = mPaperAdapter.getCurrentPaperData(mPagerDataStateHolder.getPosition());

                    // 页面数据又刷新 &&  滑动页面
                    if (mPagerDataStateHolder != null && mPagerDataStateHolder.isChange && currentPaperData != null && mQuestionPagerListener != null) {
                        LogUtil.d(() -> "DataChangeAndSlide-----》");
                        // Fires only when the adapter has reported a change since the last page
                        // switch. For example, editing page 2 and then swiping to page 3 submits
                        // page 2's bundle here.
                        mQuestionPagerListener.onPageSlideAndChangeSubmit(currentPaperData);
                    }

                    // 更新
                    mPagerDataStateHolder.setPosition(position);
                    // Clearing the flag after the move lets the new page start out not dirty.
                    mPagerDataStateHolder.setChange(false);

                    if (mQuestionPagerListener != null && currentPaperData != null) {
                        // position is the new page, while currentPaperData is still the bundle of
                        // the page that was left, as fetched above.
                        mQuestionPagerListener.onPageSlide(position, currentPaperData);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
    }

    /**
     * @return 题目最多数
     */
    @Override
    public int getPaperSize() {
        return mMaxPaperSize;
    }

    /**
     * 手动切换题目
     */
    @Override
    public void setPosition(int position) {
        // Bounds are checked against the last data size. With 5 bundles, only indexes 0 to 4 move
        // the pager.
        if (position < 0 || position >= mMaxPaperSize) {
            return;
        }
        mQuestionViewPager.setCurrentItem(position);
        // The position is also recorded directly, so the holder matches the requested index even
        // when setCurrentItem raises no page-selected event, as happens when the index is already
        // current.
        mPagerDataStateHolder.setPosition(position);
    }

    /**
     * @return 最新题目所处位置
     */
    @Override
    public int getCurrentPosition() {
        // Before setData creates the holder, this reports page 0.
        if (mPagerDataStateHolder == null) {
            return 0;
        }
        return mPagerDataStateHolder.getPosition();
    }

    /**
     * 监听Pager
     */
    @Override
    public void setQuestionPagerListener(QuestionPagerListener pagerListener) {
        mQuestionPagerListener = pagerListener;
    }

    /**
     * @return 返回组合以后的数据
     */
    @Override
    public List<BaseQuestionBundle> getPagerData() {
        if (mPaperAdapter == null) {
            return null;
        }
        return mPaperAdapter.getPaperData();
    }

    /**
     * 初始化
     */
    @Override
    public void setData(List<BaseQuestionBundle> data, Context context,
                        String btnTitle, boolean isEnable) {
        // A null list leaves the previous adapter, size and listener in place.
        if (data == null) {
            return;
        }

        // Clearing first keeps repeated setData calls from stacking duplicate copies of the
        // listener. It also removes any other page listener that was added to this pager.
        mQuestionViewPager.clearOnPageChangeListeners();
        mQuestionViewPager.addOnPageChangeListener(mPagerChangeListener);
        this.mMaxPaperSize = data.size();

        // Resets the state to page 0 and not dirty. The holder object itself is reused across
        // calls.
        initPagerDataStateHolder();

        mPaperAdapter = new QuestionPaperAdapter(data, context,
                btnTitle, isEnable);

        mPaperAdapter.setQuestionPaperAdapterListener(new QuestionPaperAdapter.PaperAdapterListener() {

            @Override
            public void onSubmitClick(PaperQuestionBundle paperQuestionBundle) {
                if (mQuestionPagerListener != null) {
                    mQuestionPagerListener.onClickSubmit(paperQuestionBundle);
                }
            }

            @Override
            public void onDataChange() {
                // Marks the current page dirty, so the next swipe submits it through
                // onPageSlideAndChangeSubmit.
                mPagerDataStateHolder.setChange(true);
                if (mQuestionPagerListener != null) {
                    mQuestionPagerListener.onDataChange();
                }
            }

            @Override
            public void onLoadFinish(int position) {
                if (mQuestionPagerListener != null) {
                    mQuestionPagerListener.onLoadFinish(position);
                }
            }
        });

        // Set last, so the adapter already has its callback wired when the pager starts asking it
        // for pages.
        mQuestionViewPager.setAdapter(mPaperAdapter);
    }

    /**
     * 显示加载
     *
     * @param paperPosition
     */
    @Override
    public void showPaperLoading(int paperPosition) {
        if (mPaperAdapter == null) {
            return;
        }
        mPaperAdapter.showPaperLoading(paperPosition);
    }

    /**
     * 隐藏加载
     *
     * @param paperPosition
     */
    @Override
    public void hidePaperLoading(int paperPosition) {
        if (mPaperAdapter == null) {
            return;
        }
        mPaperAdapter.hidePaperLoading(paperPosition);
    }


    /**
     * 显示试题分析
     *
     * @param paperPosition
     */
    @Override
    public void showPaperAnalysis(int paperPosition) {
        if (mPaperAdapter == null) {
            return;
        }
        mPaperAdapter.showPaperAnalysis(paperPosition);
    }

    /**
     * 设置作答内容
     *
     * @param paperPosition
     */
    @Override
    public void setPaperUserData(int paperPosition) {
        if (mPaperAdapter == null) {
            return;
        }
        mPaperAdapter.setPaperUserData(paperPosition);
    }

    /**
     * 重置整个页面
     *
     * @param paperPosition
     */
    @Override
    public void resetPaper(int paperPosition) {
        if (mPaperAdapter == null) {
            return;
        }
        // Also called from the page listener with the previous position on every swipe.
        mPaperAdapter.resetPaper(paperPosition);
    }

    /**
     * 控制按钮展示
     *
     * @param isHide
     * @param paperPosition
     */
    @Override
    public void processBtnStatus(boolean isHide, int paperPosition) {
        if (mPaperAdapter == null) {
            return;
        }
        mPaperAdapter.processBtnStatus(isHide, paperPosition);
    }

    /**
     * 答题卡
     *
     * @param paperPosition
     */
    @Override
    public void getUserData(int paperPosition, GetUserDataCallBack getUserDataCallBack) {
        // Without an adapter, the callback is never invoked.
        if (mPaperAdapter != null) {
            mPaperAdapter.getUserData(paperPosition, getUserDataCallBack);
        }
    }

    /**
     * Package-visible and created once in the constructor. setData re-attaches this same instance
     * each time.
     */
    ViewPager.OnPageChangeListener mPagerChangeListener;


    private void initPagerDataStateHolder() {
        if (mPagerDataStateHolder == null) {
            mPagerDataStateHolder = new PagerDataStateHolder();
        }

        mPagerDataStateHolder.setPosition(0);
        mPagerDataStateHolder.setChange(false);
    }

    /**
     * position is the page the holder last recorded. isChange is true between the adapter's
     * onDataChange and the next page switch or setData.
     */
    private class PagerDataStateHolder {
        private int position;
        private boolean isChange;

        public void setPosition(int position) {
            this.position = position;
        }
        public void setChange(boolean change) {
            isChange = change;
        }
        public boolean isChange() {
            return isChange;
        }
        public int getPosition() {
            return position;
        }
    }

    /**
     * 清空缓存
     */
    @Override
    public void destroy(Context context) {
        // 清除QuestionPagerView缓存资源
        QuestionPaperRecycleManager.getInstance().release();
    }

    /**
     * Only onClickSubmit must be implemented. The other callbacks default to doing nothing, except
     * onPageSelected, which forwards to MethodAgent. The holder itself never calls onPageSelected
     * or onBaseClickSubmit.
     */
    public abstract static class QuestionPagerListener {
        public abstract void onClickSubmit(PaperQuestionBundle paperQuestionBundle);
        public void onBaseClickSubmit(BaseQuestionBundle paperQuestionBundle) {}
        public void onPageSelected(int position) {
            MethodAgent.onViewPagerPageSelected(position);
        }
        public void onDataChange() {}

        /**
         * 页面滑动监听
         */
        public void onPageSlide(int position, PaperQuestionBundle currentPaperData) {}

        /**
         * 数据更新和页面滑动两方一起 同时处理
         * @param currentPaperData
         */
        public void onPageSlideAndChangeSubmit(PaperQuestionBundle currentPaperData) {}

        /**
         *
         * @param position
         * 页面加载完成
         */
        public void onLoadFinish(int position) {}
    }
}
