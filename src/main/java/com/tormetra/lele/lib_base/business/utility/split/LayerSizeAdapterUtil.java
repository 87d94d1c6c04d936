/*
 * Singleton holder for a course ware screen's layout: a safety area rectangle and a course ware
 * rectangle, set together, plus the screen size with the longer side first. The sizing helpers
 * read these stored values. getRatioViewPx scales a design value by the course ware rectangle's
 * width relative to a fixed design width for phone or pad, so it returns zero until the rectangles
 * are set. After release, the rectangle getters return new empty rectangles and
 * getScreenWidthHeight returns null.
 */
package com.tormetra.lele.lib_base.business.utility.split;

import android.graphics.RectF;
import android.util.Pair;

import com.tormetra.lele.lib_base.business.OnlineApplication;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.tormetra.lele.lib_base.business.utility.LogUtil;

public class LayerSizeAdapterUtil {
    private static final String TAG = "LayerSizeAdapterUtil";
    private static final float COURSE_WARE_WIDTH_PAD = 757f;
    private static final float COURSE_WARE_WIDTH_PHONE = 489f;
    private static LayerSizeAdapterUtil mInstance;

    private RectF safeRectF;
    private RectF courseRectF;
    private Pair<Integer, Integer> screenWidthHeight;

    private LayerSizeAdapterUtil() {
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    synchronized public static LayerSizeAdapterUtil getInstance() {
        if (mInstance == null) {
            mInstance = new LayerSizeAdapterUtil();
        }
        return mInstance;
    }

    public RectF getSafetyAreaRectF() {
        // The empty RectF is created fresh on each call and not stored, so changing it does not
        // affect this holder.
        if (null == safeRectF) {
            return new RectF();
        }
        return safeRectF;
    }

    public RectF getCourseWareRectF() {
        if (null == courseRectF) {
            return new RectF();
        }
        return courseRectF;
    }

    /**
     * On phone, with safe width 651 and course width 489, ceil(158) gives 651 - 489 - 158 + 1 = 5.
     * On pad, with 980 and 757, it gives 980 - 757 - 212 - 1 = 10. The result is truncated toward
     * zero.
     */
    public int getSpaceLineWidth(float safeAreaWidth, float courseAreaWidth) {
        if (AppGlobal.getInstance().isPhoneDevice()) {
            float f = safeAreaWidth * 158 / 651;
            double space = safeAreaWidth - courseAreaWidth - Math.ceil(f) + 1;
            return (int) space;
        }
        return (int) (safeAreaWidth - courseAreaWidth - safeAreaWidth * 212 / 980 - 1);
    }
    public Pair<Integer, Integer> getScreenWidthHeight() {
        return screenWidthHeight;
    }

    /**
     * Stores the screen size as (longer side, shorter side).
     */
    public void setScreenWidthHeight(int width, int height) {
        LogUtil.d(TAG, "width:" + width + " height:" + height);
        screenWidthHeight = new Pair<>(Math.max(width, height), Math.min(width, height));
    }
    public void setSafetyCourseRectF(RectF safetyAreaRectF, RectF courseWareRectF) {
        this.safeRectF = safetyAreaRectF;
        this.courseRectF = courseWareRectF;
    }

    public void release() {
        this.safeRectF = null;
        this.courseRectF = null;
        this.screenWidthHeight = null;
    }

    /**
     * Scales a design value to the current course ware area width.
     */
    public float getRatioViewPx(float currentValue) {
        float confirmValue = COURSE_WARE_WIDTH_PAD;
        if (AppGlobal.getInstance().isPhoneDevice()) {
            confirmValue = COURSE_WARE_WIDTH_PHONE;
        }
        // Values larger than the device's design width are rejected. For example, on pad with a
        // course ware width of 1514, a value of 100 maps to 1514 * 100 / 757 = 200.
        if (currentValue > confirmValue) {
            throw new RuntimeException("[getRatioViewPx] currentValue can't be greater than" + confirmValue + "!!!!!");
        }
        return getCourseWareRectF().width() * (currentValue / confirmValue);
    }

    /**
     * Scales a design value to the course ware area width and converts it to dip.
     */
    public float getRatioTextPx(float currentValue) {
        float ratioViewPx = getRatioViewPx(currentValue);
        return DensityUtil.px2dip(OnlineApplication.APPLICATION, ratioViewPx);
    }
}
