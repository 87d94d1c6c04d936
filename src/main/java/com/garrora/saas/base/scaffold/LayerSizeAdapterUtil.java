/*
 * Process-wide singleton that holds the latest screen size and the safety and courseware
 * rectangles computed elsewhere, plus helpers that scale design values to the courseware width.
 * Sizes arrive through setScreenWidthHeight and setSafetyCourseRectF and are cleared by release.
 * Until they are set, the rect getters return empty rects, so the ratio helpers yield 0.
 */
package com.garrora.saas.base.scaffold;

import android.graphics.RectF;
import android.util.Pair;

import com.garrora.xes.app.common.utils.AppConfigManager;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.ScreenUtil;

public class LayerSizeAdapterUtil {

    private static LayerSizeAdapterUtil mInstance;
    private RectF courseRectF;
    private final static String TAG = "LayerSizeAdapterUtil";
    private RectF safeRectF;
    private Pair<Integer, Integer> screenWidthHeight;

    private final static float COURSE_WARE_WIDTH_PAD = 788f;
    private final static float COURSE_WARE_WIDTH_PHONE = 441f;

    public static synchronized LayerSizeAdapterUtil getInstance() {
        if (mInstance == null) {
            mInstance = new LayerSizeAdapterUtil();
        }
        return mInstance;
    }

    private LayerSizeAdapterUtil() {
    }

    public RectF getSafetyAreaRectF() {
        // When nothing is stored, a fresh empty rect comes back instead of null; otherwise the
        // stored instance itself is returned, so every caller shares the same object.
        if (safeRectF == null) {
            return new RectF();
        }
        return safeRectF;

    }

    public RectF getCourseWareRectF() {
        if (courseRectF == null) {
            return new RectF();
        }
        return courseRectF;
    }


    public int getSpaceLineWidth(float totalWidth, float margin) {
        if(AppConfigManager.getDeviceType() == AppConfigManager.DeviceType.PHONE){
            // Example on phone: totalWidth 651 and margin 10 give 651 - 10 - 158 + 1 = 484. On
            // pad: totalWidth 980 and margin 10 give 980 - 10 - 212 - 1 = 757.
            return  (int)(totalWidth - margin - Math.ceil(totalWidth * 158f / 651f)+1);
        }else{
            return (int) (totalWidth - margin - totalWidth * 212f / 980f - 1);
        }
    }

    public Pair<Integer, Integer> getScreenWidthHeight() {
        return screenWidthHeight;
    }

    public void setScreenWidthHeight(int width, int height) {
        LogUtil.d(TAG, "width:" + width + " height:" + height);
        // Stored as (longer, shorter) whatever the orientation, so first is the longer side.
        screenWidthHeight = new Pair<>(Math.max(width, height), Math.min(width, height));
    }


    public void setSafetyCourseRectF(RectF safetyRectF, RectF courseRectF) {
        this.safeRectF = safetyRectF;
        this.courseRectF = courseRectF;
    }

    public void release() {
        safeRectF = null;
        courseRectF = null;
        screenWidthHeight = null;
    }

    public float getRatioViewPx(float currentValue) {
        float maxValue = AppConfigManager.getDeviceType() == AppConfigManager.DeviceType.PHONE ? COURSE_WARE_WIDTH_PHONE : COURSE_WARE_WIDTH_PAD;
        // Values are design units measured against a courseware width of 441 on phone or 788
        // otherwise. For example, 220.5 on phone maps to half the courseware rect width, and
        // anything above the limit throws.
        if (currentValue > maxValue) {
            throw new RuntimeException("[getRatioViewPx] currentValue can't be greater than" + maxValue + "!!!!!");
        }
        return getCourseWareRectF().width() * (currentValue / maxValue);
    }

    public float getRatioTextPx(float currentTextValue) {
        float px = getRatioViewPx(currentTextValue);
        // Applies the same scaling, then converts the pixel result to dip.
        return ScreenUtil.px2dip(AppConfigManager.getApplication(), px);
    }




}
