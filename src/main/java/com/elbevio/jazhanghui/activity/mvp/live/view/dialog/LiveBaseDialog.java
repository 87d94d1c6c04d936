/*
 * A dialog base that keeps landscape display immersive. When the device is not in portrait, show
 * makes the window non-focusable and hides the status and navigation bars before the window
 * appears, then clears the non-focusable flag after showing so the dialog can take input again.
 */
package com.elbevio.jazhanghui.activity.mvp.live.view.dialog;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.elbevio.jazhanghui.activity.widget.BaseXDialog;

public abstract class LiveBaseDialog extends BaseXDialog {
    public boolean isDismissEnableOrientation = false;

    public LiveBaseDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void show() {
        if (!isPortrait()) {
            hideStatusBar();
        }
        // The order is needed: the flags from hideStatusBar are set before super.show, and focus
        // is given back only after the window is shown.
        super.show();
        if (!isPortrait() && getWindow() != null) {
            // 显示后恢复窗口可获取焦点
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }


    /**
     * 根据当前设备的方向来判断
     */
    protected boolean isPortrait() {

        // Orientation comes from the system-wide Resources configuration, not from the dialog's
        // context; any value other than portrait, square or undefined included, counts as not
        // portrait.
        return Resources.getSystem().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    protected void hideStatusBar() {
        if (getWindow() == null) {
            return;
        }
        View decorView = getWindow().getDecorView();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // The LAYOUT flags let content extend under the bars, HIDE_NAVIGATION and FULLSCREEN hide
        // them, and IMMERSIVE_STICKY keeps them hidden, so a swipe shows them only for a short
        // time.
        int option = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                // 隐藏导航栏
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                // 全屏显示
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                // 用户触摸后保持最新选项（含隐藏导航栏）
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        decorView.setSystemUiVisibility(option);
    }
}
