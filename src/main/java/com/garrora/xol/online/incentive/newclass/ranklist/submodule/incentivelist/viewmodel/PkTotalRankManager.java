/*
 * Holds incoming overall-ranking bundles and shows the newest one through the display target set
 * by init. showPkTotalRankView pops a bundle, has dealStates pad and reorder its list in place,
 * then hands it to the target along with a dismiss callback. Padding fills the three podium places
 * with blank entries when fewer than three entries hold medals, and moves the current group into
 * the slot after the podium when it ranks lower. destroy clears pending bundles and the target.
 */
package com.garrora.xol.online.incentive.newclass.ranklist.submodule.incentivelist.viewmodel;

import android.text.TextUtils;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.online.incentive.newclass.ranklist.submodule.incentivelist.model.CardTotalListMessageBundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Stack;

/**
 * 总榜管理
 */
public class PkTotalRankManager {
    /**
     * Display target; null before init and after destroy, and every show call returns early while
     * it is null.
     */
    private IPkTotalRankControl mEncourageFragment;

    /**
     * Pending bundles, pushed by setPkTotalListData and popped by showPkTotalRankView, so the most
     * recently pushed bundle is shown first and each show call uses at most one.
     */
    private Stack<CardTotalListMessageBundle> mStack = new Stack<>();

    public void init(IPkTotalRankControl encourageFragment) {
        this.mEncourageFragment = encourageFragment;
    }

    /**
     * 显示总榜
     */
    public void showPkTotalRankView(int showTime, OnPkTotalRankViewDismissListener listener) {
        if (mEncourageFragment == null) {
            return;
        }
        if (mStack != null && mStack.size() > 0) {
            LogUtil.d("总榜", () -> "mStack.size = " + mStack.size());
            // The bundle is removed before it is checked, so one that dealStates rejects is
            // dropped without showing anything or calling the listener.
            CardTotalListMessageBundle cardPKTotalListMessageBundle = mStack.pop();
            //总榜数据处理
            if (!dealStates(cardPKTotalListMessageBundle, showTime)) {
                return;
            }
            //有可能中间间隔被销毁了
            if (mEncourageFragment != null) {
                // Replaced on every show, so only the listener from the latest call hears about
                // the dismissal.
                mEncourageFragment.setPkTotalRankViewListener(() -> {
                    if (listener != null) {
                        listener.onDismiss();

                    }
                });
                //显示
                mEncourageFragment.showPkTotalRankView(showTime, cardPKTotalListMessageBundle);
            }
        }
    }

    /**
     * 总榜数据处理，没有可展示的勋章数据时返回 false
     */
    private boolean dealStates(CardTotalListMessageBundle cardPKTotalListMessageBundle, int showTime) {
        AliyunLogManager.logger().addMainModule("PkTotalRankManager").addSubModule("dealStates").addObjContent("bundle_pre", cardPKTotalListMessageBundle).log();
        LogUtil.d("总榜", () -> "bundle_pre = " + cardPKTotalListMessageBundle);
        // The bundle's own list is changed in place, so the padded and reordered list is what the
        // target later shows.
        List<CardTotalListMessageBundle.TotalListInfo> totalListInfoList = cardPKTotalListMessageBundle.totalListInfoList;
        // Rejects an empty list or a leader with zero medals; the branches below rely on entry 0
        // having medals.
        if (totalListInfoList.size() == 0 || totalListInfoList.get(0).groupMedalCount == 0) {
            return false;
        }
        String currentGroupId = AppGlobal.getInstance().getmGroupInfo().mGroupId;
        // Only the leader has medals: the list has one entry, or entry 1 has zero. Two blanks
        // follow it, e.g. [A(5), B(0), C(0)] becomes [A, blank, blank, B, C], so the first three
        // slots are filled.
        if ((totalListInfoList.size() == 1 && totalListInfoList.get(0).groupMedalCount > 0) || (totalListInfoList.size() > 1 && totalListInfoList.get(0).groupMedalCount > 0 && totalListInfoList.get(1).groupMedalCount == 0)) {
            //只有第一名有勋章，在其后补两个空位
            List<CardTotalListMessageBundle.TotalListInfo> totalListInfoListTemp = new ArrayList<>();
            totalListInfoListTemp.add(totalListInfoList.get(0));
            totalListInfoListTemp.add(new CardTotalListMessageBundle.TotalListInfo());
            totalListInfoListTemp.add(new CardTotalListMessageBundle.TotalListInfo());
            if (totalListInfoList.size() > 1) {
                for (int i = 1; i < totalListInfoList.size(); i++) {
                    totalListInfoListTemp.add(totalListInfoList.get(i));
                }
            }
            totalListInfoList.clear();
            totalListInfoList.addAll(totalListInfoListTemp);
            // If the current group is not the leader, the loop keeps the last matching index, and
            // an index above 3 is swapped into slot 3, the first one after the podium; e.g. index
            // 6 trades places with index 3. With no match the index stays 0 and nothing moves.
            if (!TextUtils.equals(totalListInfoList.get(0).groupId, currentGroupId)) {
                int currentGroupIndex = 0;
                for (int i = 0; i < totalListInfoList.size(); i++) {
                    if (TextUtils.equals(totalListInfoList.get(i).groupId, currentGroupId)) {
                        currentGroupIndex = i;
                    }
                }
                if (currentGroupIndex > 3) {
                    Collections.swap(totalListInfoList, currentGroupIndex, 3);
                }
            }
        } else if ((totalListInfoList.size() == 2 && totalListInfoList.get(1).groupMedalCount > 0) || (totalListInfoList.size() > 2 && totalListInfoList.get(2).groupMedalCount == 0)) {
            //只有前两名有勋章，在其后补一个空位
            List<CardTotalListMessageBundle.TotalListInfo> totalListInfoListTemp = new ArrayList<>();
            // Reached only when the first branch failed, so entry 1 has a nonzero count. This
            // covers exactly two entries, or a third entry with zero medals, and one blank goes at
            // index 2: [A(5), B(3), C(0)] becomes [A, B, blank, C]. With three or more medal
            // holders neither branch runs and the list is kept as it is.
            totalListInfoListTemp.add(totalListInfoList.get(0));
            totalListInfoListTemp.add(totalListInfoList.get(1));
            totalListInfoListTemp.add(new CardTotalListMessageBundle.TotalListInfo());
            if (totalListInfoList.size() > 2) {
                for (int i = 2; i < totalListInfoList.size(); i++) {
                    totalListInfoListTemp.add(totalListInfoList.get(i));
                }
            }
            totalListInfoList.clear();
            totalListInfoList.addAll(totalListInfoListTemp);
            // Same move into slot 3 as above, skipped when the current group already holds either
            // podium place.
            if (!TextUtils.equals(totalListInfoList.get(0).groupId, currentGroupId) && !TextUtils.equals(totalListInfoList.get(1).groupId, currentGroupId)) {
                int currentGroupIndex = 0;
                for (int i = 0; i < totalListInfoList.size(); i++) {
                    if (TextUtils.equals(totalListInfoList.get(i).groupId, currentGroupId)) {
                        currentGroupIndex = i;
                    }
                }
                if (currentGroupIndex > 3) {
                    Collections.swap(totalListInfoList, currentGroupIndex, 3);
                }
            }
        }
        AliyunLogManager.logger().addMainModule("PkTotalRankManager").addSubModule("dealStates").addObjContent("bundle_end", cardPKTotalListMessageBundle).log();
        LogUtil.d("YH", () -> "bundle_end = " + cardPKTotalListMessageBundle);
        return true;
    }


    /**
     * Queues a bundle for a later show call; bundles are not merged, and each show call shows only
     * the top one.
     */
    public void setPkTotalListData(CardTotalListMessageBundle cardPKTotalListMessageBundle) {
        LogUtil.d("总榜", () -> "setPkTotalListData " + cardPKTotalListMessageBundle);
        if (mStack == null) {
            mStack = new Stack<>();
        }
        mStack.push(cardPKTotalListMessageBundle);
    }

    //销毁
    public void destroy() {
        // Drops pending bundles and the display target; show calls do nothing until init is called
        // again.
        if (mStack != null) {
            mStack.clear();
        }
        this.mEncourageFragment = null;
    }

    /**
     * Callback given to showPkTotalRankView and run when the shown ranking view reports its
     * dismissal.
     */
    public interface OnPkTotalRankViewDismissListener {
        void onDismiss();
    }

}
