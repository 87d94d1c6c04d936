/*
 * Shows a single custom toast (optional icon plus message) placed relative to the courseware or
 * seat rectangle reported by LayerSizeAdapterUtil, or at screen centre. Each public entry point
 * drops empty messages and calls made off the main thread, works out gravity and offsets, then
 * hands them to showCustomToast. That method picks one of two display paths: the Toaster library
 * with a LeleToastStyle when the overlay permission is missing on Android 6.0+, otherwise an
 * OnlineToastCompat built by custom. The static currentToast keeps the last compat toast so the
 * next call can cancel it first, and -1 means keep the toast's own default for icon, gravity or
 * offset.
 */
package com.tormetra.lele.lib_base.business.utility;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.hjq.toast.ToastParams;
import com.hjq.toast.Toaster;
import com.tormetra.lele.lib_base.R;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;

public class Toasty {

    /**
     * Last toast built by custom; only the compat path sets it, and the next custom call cancels
     * it so compat toasts from this class do not stack.
     */
    private static OnlineToastCompat currentToast;

    private Toasty() {
    }

    /**
     * 展示toast吐司显示在课件区的上方
     *
     * @param activity
     * @param msg
     */
    public static void showToastCenter(Context activity, CharSequence msg, @DrawableRes int iconResId) {
        if (TextUtils.isEmpty(msg)) return;
        // Calls from other threads are dropped silently rather than posted to the main thread.
        if ((Looper.myLooper() != Looper.getMainLooper())) return;

        // With courseware top 100 and bottom 900, y = 900 - 800 / 4 = 700, measured from the top
        // edge because the gravity includes Gravity.TOP.
        int bottom = (int) LayerSizeAdapterUtil.getInstance().getCourseWareRectF().bottom;
        int top = (int) LayerSizeAdapterUtil.getInstance().getCourseWareRectF().top;
        //在课件区上方1/4处位置开始展示
        int y = bottom - (bottom - top) / 4;
        // -1 keeps the toast's default x offset, which is what attend mode ends up with.
        int x = -1;
        if (!AppGlobal.getInstance().isAttendMode()) {
            // Example: courseware width 1600 and safety-area width 1200 give x = (1600 - 1200) / 2
            // = 200.
            float safetyWidth = LayerSizeAdapterUtil.getInstance().getSafetyAreaRectF().width();
            float courseWareRectFWidth = LayerSizeAdapterUtil.getInstance().getCourseWareRectF().width();
            x = ((int) courseWareRectFWidth - (int) safetyWidth) / 2; //计算出全屏的课件区居中的x坐标
        }
        showCustomToast(activity, msg, iconResId, Gravity.TOP | Gravity.CENTER_HORIZONTAL, x, y, Toast.LENGTH_SHORT); //取LENGTH_SHORT时长(2000)毫秒
    }

    /**
     * 展示toast吐司显示在课件区的上方
     *
     * @param activity
     * @param msg
     */
    public static void showToastDefault(Context activity, CharSequence msg, int duration, @DrawableRes int iconResId) {
        if (TextUtils.isEmpty(msg)) return;
        if ((Looper.myLooper() != Looper.getMainLooper())) return;

        int seatBottom = (int) LayerSizeAdapterUtil.getInstance().getCourseWareRectF().bottom;
        int top = (int) LayerSizeAdapterUtil.getInstance().getCourseWareRectF().top;
        // Equal top and bottom means no usable rectangle, so the whole screen height from 0 is
        // used instead.
        if (seatBottom == top) {
            //拿不到坐位尺寸，直接用最大坐位高度
            top = 0;
            seatBottom = DensityUtil.getScreenHeight(activity);
        }
        //坐位下方2/5处位置开始展示
        int y;
        // Phones place the toast higher: with top 0 and bottom 1000, y is 1000 - 400 = 600 on a
        // phone and 1000 - 250 = 750 otherwise.
        if (AppGlobal.getInstance().isPhoneDevice()){
           y = (int)(seatBottom - (seatBottom - top) / 2.5f);
        }else {
            y = (int)(seatBottom - (seatBottom - top) / 4f);
        }
        LogUtil.e("Toasty", "seatBottom:" + seatBottom + " seatTop:" + top + " yOffset:" + y);
        showCustomToast(activity, msg, iconResId, Gravity.TOP | Gravity.CENTER_HORIZONTAL, -1, y, duration);
    }

    /**
     * toast Short吐司
     *
     * @param activity
     * @param msg
     */
    public static void showToast(Context activity, CharSequence msg) {
        // An icon id of -1 hides the icon view.
        showToastDefault(activity, msg, Toast.LENGTH_SHORT, -1);
    }

    public static void showToastCenter(Context activity, CharSequence msg) {
        showToastCenter(activity, msg, -1);
    }

    /**
     * 展示toast吐司显示在屏幕居中的位置
     *
     * @param activity
     * @param msg
     */
    public static void showToastScreenCenter(Context activity, CharSequence msg) {
        if (TextUtils.isEmpty(msg)) return;
        if ((Looper.myLooper() != Looper.getMainLooper())) return;

        // Gravity.CENTER with both offsets -1 keeps the toast's default offsets.
        showCustomToast(activity, msg, -1, Gravity.CENTER, -1, -1, Toast.LENGTH_SHORT); //取LENGTH_SHORT时长(2000)毫秒
    }

    private static Toast custom(Context context, CharSequence msg, @DrawableRes int iconResId, int gravity, int xOffset, int yOffset, int duration) {
        if (currentToast != null) {
            // Cancel before replacing, so at most one compat toast from this class is showing at a
            // time.
            currentToast.getBaseToast().cancel();
            currentToast = null;
        }
        // The empty text is immaterial because setView below replaces the default view with the
        // inflated layout.
        currentToast = OnlineToastCompat.makeText(context.getApplicationContext(), "", duration);

        View layout = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.lele_toast_layout, null);

        currentToast.setView(layout);

        // lele_toast_layout must contain views with ids toast_icon and android.R.id.message, or
        // the following calls throw and showCustomToast only logs the exception.
        ImageView iconView = layout.findViewById(R.id.toast_icon);
        TextView messageView = layout.findViewById(android.R.id.message);

        if (iconResId != -1) {
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageResource(iconResId);
        } else {
            iconView.setVisibility(View.GONE);
        }
        messageView.setText(msg);

        // Each argument equal to -1 falls back to the toast's current value, so callers can set
        // only some of gravity, x and y.
        currentToast.setGravity(gravity == -1 ? currentToast.getGravity() : gravity,
                xOffset == -1 ? currentToast.getXOffset() : xOffset,
                yOffset == -1 ? currentToast.getYOffset() : yOffset);

        return currentToast;
    }

    private static void showCustomToast(Context context, CharSequence msg, @DrawableRes int iconResId, int gravity, int xOffset, int yOffset, int duration) {
        //android6.0及以上且没有悬浮窗权限时，用Toaster展示
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context.getApplicationContext())) {
            showToaster(context, msg, iconResId, gravity, xOffset, yOffset, duration);
        } else {
            try {
                // Exceptions from building or showing are logged, not rethrown, so a failed toast
                // never reaches the caller.
                custom(context, msg, iconResId, gravity, xOffset, yOffset, duration).show();
                if (currentToast != null) {
                    currentToast.getBaseToast().setView(null);
                }
            } catch (Exception exception) {
                LogUtil.e(exception.toString());
            }
        }
    }

    private static void showToaster(Context context, CharSequence msg, @DrawableRes int iconResId, int gravity, int xOffset, int yOffset, int duration) {
        // The style carries layout, gravity and offsets; icon visibility is set on the view it
        // creates, while the message text travels in ToastParams.
        LeleToastStyle leleToastStyle = new LeleToastStyle(R.layout.lele_toast_layout, gravity, xOffset, yOffset);
        View layout = leleToastStyle.createView(context.getApplicationContext());
        ImageView iconView = layout.findViewById(R.id.toast_icon);
        if (iconResId != -1) {
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageResource(iconResId);
        } else {
            iconView.setVisibility(View.GONE);
        }
        leleToastStyle.setLeleToastView(layout);

        ToastParams toastParams = new ToastParams();
        toastParams.text = msg;
        toastParams.style = leleToastStyle;
        toastParams.duration = duration;
        toastParams.crossPageShow = false; //重要！禁止toast在本页面之外后台展示
        Toaster.show(toastParams);
    }

    private static void positionToastBelow(@NonNull Toast toast, @NonNull View view, @NonNull Window window, int xOffset, int yOffset) {
        Rect rect = new Rect();
        window.getDecorView().getWindowVisibleDisplayFrame(rect);//屏幕可见部分的rect，和屏幕全尺寸有区别
        int[] location = new int[2];
        view.getLocationInWindow(location); //view相对屏幕尺寸（不是屏幕可见部分）来算得出rect的位置
        int x = location[0] - rect.left;
        int y = location[1] - rect.top;

        // 水平居中于按钮，左上角
        DisplayMetrics metrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.UNSPECIFIED);
        toast.getView().measure(widthMeasureSpec, heightMeasureSpec);
        int toastWidth = toast.getView().getMeasuredWidth();
        int gravity = Gravity.TOP | Gravity.LEFT; // 设置为左上
        int xPos = x + (view.getWidth() - toastWidth) / 2; //  按钮宽度的中间，退回一个toast一半的长度，就是toast的左上角X坐标
        int yPos = y + view.getHeight(); // 在按钮下方
        toast.setGravity(gravity, xPos + xOffset, yPos + yOffset); //坐标为toast的左上角
    }

}
