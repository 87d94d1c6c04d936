/*
 * Process-wide singleton that forwards card display requests to whichever EncourageCardFragment
 * was last passed to init. Callers must call init before showCardView, or requests are silently
 * dropped. onDestroy clears the reference, so later requests become no-ops and the singleton stops
 * holding the fragment.
 */
package com.garrora.xol.online.incentive.newclass.ranklist.viewmodel;

import com.garrora.xol.online.incentive.newclass.ranklist.view.EncourageCardFragment;
import com.garrora.xol.online.incentive.newclass.ranklist.view.ICardView;

/**
 * 激励奖励管理者，主管理奖励展示区域
 */
public class RankListManager {

    /**
     * The holder class is initialized only on the first getInstance call, so the instance is
     * created lazily, and JVM class initialization makes that creation happen once across threads.
     */
    private static class BankAreaManagerHolder {
        /**
         * 静态内部类的形式单例模式
         */
        private static final RankListManager INSTANCE = new RankListManager();
    }

    private RankListManager() {


    }

    EncourageCardFragment mEncourageFragment;


    public void init(EncourageCardFragment encourageFragment) {
        this.mEncourageFragment = encourageFragment;
    }

    /**
     * 获取实例
     */
    public static RankListManager getInstance() {
        return BankAreaManagerHolder.INSTANCE;
    }


    /**
     * 展示卡片视图
     */
    public <T> void showCardView(ICardView<T> iCardView, boolean isQueued) {

        // The null check makes calls before init or after onDestroy do nothing instead of
        // throwing.
        if (mEncourageFragment != null) {
            mEncourageFragment.showCardView(iCardView, isQueued);
        }
    }


    public void onDestroy() {
        mEncourageFragment = null;
    }
}
