/*
 * Dialogs with a priority level that share static state across all instances: the highest level
 * now shown and a soft reference to its dialog. show refuses a dialog whose level is below that
 * maximum, closes a shown level 1 dialog when another level 1 dialog arrives, and saves the
 * previous maximum and dialog for dismiss to restore. Each dialog keeps one step of this history,
 * so the restored values are right only when dialogs are dismissed in reverse order of showing.
 */
package com.elbevio.jazhanghui.activity.mvp.live.view.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.garrora.xes.app.common.utils.LogUtil;
import com.elbevio.jazhanghui.activity.mvp.live.coupon.LiveCouponDialog;

import java.lang.ref.SoftReference;

public abstract class LivePriorityBaseDialog extends LiveBaseDialog {

    private int level = 0;
    private int oldMaxLevel = 0;
    private static int levelMax = 0;
    private static SoftReference<LivePriorityBaseDialog> levelMaxDialog;
    private static SoftReference<LivePriorityBaseDialog> oldLevelMaxDialog;


    public LivePriorityBaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public LivePriorityBaseDialog(@NonNull Context context, int themeResId, int level) {
        super(context, themeResId);
        this.level = level;
    }


    @Override
    public void show() {
        if (canShow()) {
            LivePriorityBaseDialog nowLevelDialog = levelMaxDialog == null ? null : levelMaxDialog.get();
            if (nowLevelDialog != null) {
                // Only the pair level 1 over level 1 is exclusive; other equal levels stack. The
                // dismiss here runs before the static fields are saved below, so it first restores
                // the maximum that existed before the closed dialog. A LiveCouponDialog is closed
                // through onCloseClick instead.
                if (nowLevelDialog.level == level && level == 1) {
                    //同为 level 1 的弹窗互斥，先关闭已显示的
                    if (!(nowLevelDialog instanceof LiveCouponDialog)) {
                        nowLevelDialog.dismiss();
                    } else {
                        ((LiveCouponDialog) nowLevelDialog).onCloseClick();
                    }
                }
            }
            // Example: dialog A at level 1, shown over nothing, saves 0; B at level 2 then saves 1
            // and A; dismissing B sets the maximum back to 1, with A on top.
            oldMaxLevel = levelMax;
            levelMax = level;
            oldLevelMaxDialog = levelMaxDialog == null ? null : new SoftReference<>(levelMaxDialog.get());
            if (levelMaxDialog != null) {
                // Clearing empties only the old SoftReference object; the new reference made above
                // for oldLevelMaxDialog still points at that dialog.
                levelMaxDialog.clear();
            }
            levelMaxDialog = new SoftReference<>(this);
            super.show();
        }
    }

    public synchronized boolean canShow() {
        LogUtil.e("当前弹窗level：" + level + "-最高level：" + levelMax);
        // Equal levels pass, so a dialog can show over one of the same level; when every level is
        // the default 0, every dialog passes.
        return level >= levelMax;
    }

    @Override
    public void dismiss() {
        // Showing state is read before super.dismiss, so dismissing a dialog that was never shown,
        // or a second time, leaves the shared state unchanged.
        boolean showing = isShowing();
        super.dismiss();
        if (showing) {
            levelMax = oldMaxLevel;
            levelMaxDialog = oldLevelMaxDialog;
            LogUtil.e("当前弹窗消失：" + this + "---" + "最大level：" + levelMax);
        }
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }
}
