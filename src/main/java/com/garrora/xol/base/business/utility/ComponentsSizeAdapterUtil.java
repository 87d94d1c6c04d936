/*
 * Lays out the classroom screen in pixels, returning the sizes and RectF bounds of the student
 * seat area and the courseware area, chosen by the device type held in AppGlobal. On a pad the
 * student strip sits above a 16:9 courseware block of the same width, and together they are fitted
 * to a 1.4404567 width-to-height shape under the top navigation bar. On a phone the seats form a
 * column on the left and the courseware fills the rest, trimmed to 16:9. The results are cached in
 * instance fields, and a non-zero studentAreaHeight marks them as done. Attend mode clears that
 * mark and lets the courseware take the whole screen.
 */
package com.garrora.xol.base.business.utility;

import android.graphics.RectF;

import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.R;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.DeviceType;

/**
 * 课件区 and 布局按钮区，上课布局SizeAdapterUtil
 */
public class ComponentsSizeAdapterUtil {


    /**
     * These fields are shared by the pad, phone and attend-mode computations, and whichever ran
     * last owns them. A non-zero studentAreaHeight also tells the pad and phone paths to skip
     * recomputing.
     */
    private int studentAreaWidth = 0;
    private int studentAreaHeight = 0;
    private int studentAreaTopMargin = 0;
    private int studentAreaStartMargin = 0;

    private int coursewareAreaWidth = 0;
    private int coursewareAreaHeight = 0;
    private int courseWareTopMargin = 0;


    /**
     * The usable screen area from the most recent computation. The pad and attend-mode paths
     * subtract the navigation height first, and the phone path does not.
     */
    private int availableHeight = 0;
    private int availableWidth = 0;
    private int deviceWidth = 0;


    private ComponentsSizeAdapterUtil() {

    }

    /**
     * Each call builds a fresh object, so cached sizes live only as long as the instance the
     * caller keeps.
     */
    public static ComponentsSizeAdapterUtil getInstance() {
        return new ComponentsSizeAdapterUtil();
    }

    /**
     * A pad reserves the top navigation dimension. A phone, and any other device type, reserves 0
     * px.
     */
    public int getNavigationHeight() {
        int mStatusBarHeight = 0;
        DeviceType deviceType = AppGlobal.getInstance().getmDeviceType();
        switch (deviceType) {
            case PAD:
                mStatusBarHeight = (int) OnlineApplication.APPLICATION.getResources().getDimension(R.dimen.online_view_top_navigation_height);
                break;
            case PHONE:
                break;
        }
        return mStatusBarHeight;
    }


    /**
     * Example: with availableHeight 1000 and availableWidth 1600, ratioWidth is 0.9003 and
     * ratioHeight is 1.1108, so ratio is 0.9003. That gives a width of 1440, a courseware height
     * of (int)(1440 × 9/16) = 810 and a student height of 190. The two ratios are reciprocals, so
     * the minimum is at most 1 and the width never exceeds availableWidth.
     */
    private void ensureStudentAreaHeight() {
        if (studentAreaHeight != 0) {
            return;
        }
        availableHeight = DensityUtil.getMiSupplementScreenHeight(OnlineApplication.APPLICATION) - getNavigationHeight();
        availableWidth = DensityUtil.getScreenWidth(OnlineApplication.APPLICATION);

        // 学生区在上、课件区在下，整体按 1.4404567 的宽高比适配可用区域
        final float needTotalWidth = availableHeight * 1.4404567f;

        final float needTotalHeight = availableWidth / 1.4404567f;

        float ratioWidth = (needTotalWidth * 1.0f / availableWidth);
        float ratioHeight = (needTotalHeight * 1.0f / availableHeight);
        float ratio = Math.min(ratioHeight, ratioWidth);

        studentAreaWidth = (int) (ratio * availableWidth);
        coursewareAreaWidth = studentAreaWidth;
        coursewareAreaHeight = (int)(coursewareAreaWidth * (9.0f/16));
        // The courseware height is at most about 0.81 of availableHeight, so the student strip
        // gets a positive leftover. This keeps the cache mark set once the screen height is
        // non-zero.
        studentAreaHeight = availableHeight - coursewareAreaHeight;

       LogUtil.d(() -> "ComponentsSizeAdapterUtil availableHeight " + availableHeight + " availableWidth " + availableWidth);
       LogUtil.d(() -> "ComponentsSizeAdapterUtil needWidth " + needTotalWidth + " needHeight " + needTotalHeight + " scaleWidth " + ratioWidth + " scaleHeight " + ratioHeight + " studentAreaWidth " + studentAreaWidth + " coursewareAreaWidth " + coursewareAreaWidth + " coursewareAreaHeight " + coursewareAreaHeight + " studentAreaHeight " + studentAreaHeight);
    }


    /**
     * The phone layout is a seat column 2dp from the top and bottom, with the courseware to its
     * right. Its width is fitted afterwards by computerCourseSize.
     */
    private void computerPhoneCourseAndSeatSize() {
        if (studentAreaHeight != 0) {
            return;
        }
        availableHeight = DensityUtil.getMiSupplementScreenHeight(OnlineApplication.APPLICATION);
        availableWidth = DensityUtil.getScreenWidth(OnlineApplication.APPLICATION);

        studentAreaTopMargin = DensityUtil.dip2px(OnlineApplication.APPLICATION, 2);
        int padding = studentAreaTopMargin << 1;
        studentAreaHeight = availableHeight - padding;
        // 9 个座位纵向排列（间距 2dp），座位宽高比 4:3
        studentAreaWidth = (int) ((int) ((studentAreaHeight - 8 * DensityUtil.dip2px(OnlineApplication.APPLICATION, 2)) / (9 * 1.0f)) * (4 / 3f)) + DensityUtil.dip2px(OnlineApplication.APPLICATION, 1);
        courseWareTopMargin = DensityUtil.dip2px(OnlineApplication.APPLICATION, 2);
        coursewareAreaWidth = availableWidth - studentAreaWidth;
        coursewareAreaHeight = availableHeight - padding;
        computerCourseSize();

    }

    /**
     * This path sets no cache mark, so every call recomputes it. The courseware spans the full
     * width and the height minus a 2dp margin at the top and at the bottom.
     */
    private void computerAttendModeCourseSize() {
        availableHeight = DensityUtil.getMiSupplementScreenHeight(OnlineApplication.APPLICATION) - getNavigationHeight();
        availableWidth = DensityUtil.getScreenWidth(OnlineApplication.APPLICATION);

        courseWareTopMargin = DensityUtil.dip2px(OnlineApplication.APPLICATION, 2);
        coursewareAreaWidth = availableWidth;
        coursewareAreaHeight = availableHeight - courseWareTopMargin * 2;
        computerCourseSize();

    }

    /**
     * The ratio compares the courseware width with availableHeight. Above 16:9, the width shrinks
     * to coursewareAreaHeight × 16/9 and half the spare width becomes studentAreaStartMargin.
     * Example: a width of 2185 with heights of 1080 and 1072 gives w = 1905 and a margin of 140.
     * Otherwise the height shrinks to width × 9/16 and courseWareTopMargin centres it vertically.
     */
    private void computerCourseSize() {
        float coursewareRatio = coursewareAreaWidth / (availableHeight * 1.0f);
        if (coursewareRatio > 16 / 9f) {
            // 课件 宽大于 高
            int w = (int) (coursewareAreaHeight * (16 / 9f));
            studentAreaStartMargin = (coursewareAreaWidth - w) >> 1;
            coursewareAreaWidth = w;
        } else {
            //课件 高大于 宽
            int h = (int) (coursewareAreaWidth / (16 / 9f));
            courseWareTopMargin = (availableHeight - h) >> 1;
            coursewareAreaHeight = h;
        }
    }

    public int getCoursewareHeight() {
        computerStudentAreaHeightByType();

        return (int) coursewareAreaHeight;
    }

    /**
     * Despite its name, this fills in every size field for pads and phones. Any other device type
     * leaves the fields as they are.
     */
    private void computerStudentAreaHeightByType() {
        DeviceType deviceType = AppGlobal.getInstance().getmDeviceType();
        switch (deviceType) {
            case PAD:
                ensureStudentAreaHeight();
                break;
            case PHONE:
                computerPhoneCourseAndSeatSize();
                break;
        }
    }

    public int getCoursewareWidth() {
        computerStudentAreaHeightByType();
        return coursewareAreaWidth;
    }

    public int getStudentAreaHeight() {
        computerStudentAreaHeightByType();
        return studentAreaHeight;
    }

    public int getStudentAreaWidth() {
        computerStudentAreaHeightByType();
        return studentAreaWidth;
    }

    /**
     * Every device type except PHONE takes the pad layout.
     */
    public RectF getStudentAreaRectF() {
        DeviceType deviceType = AppGlobal.getInstance().getmDeviceType();
        if (deviceType == DeviceType.PHONE) {
            return getPhoneStudentAreaRectF();
        } else {
            return getPadStudentAreaRectF();
        }
    }

    /**
     * The screen width is read once per instance and reused afterwards.
     */
    public int getDeviceWidth(){
        if(deviceWidth==0){
            deviceWidth = DensityUtil.getScreenWidth(OnlineApplication.APPLICATION);
        }
        return deviceWidth;
    }

    private RectF getPadStudentAreaRectF() {
        ensureStudentAreaHeight();

        RectF rectF = new RectF();

        // The student strip is centred horizontally and starts directly below the navigation bar.
        rectF.left = (availableWidth - studentAreaWidth) >> 1;
        rectF.top = getNavigationHeight();
        rectF.right = rectF.left + studentAreaWidth;
        rectF.bottom = rectF.top + studentAreaHeight;

       LogUtil.d(() -> "ComponentsSizeAdapterUtil getStudentAreaRectF " + rectF);
        return rectF;
    }

    private RectF getPhoneStudentAreaRectF() {
        computerPhoneCourseAndSeatSize();

        RectF rectF = new RectF();

        // studentAreaStartMargin is set only when computerCourseSize takes its wide branch, so on
        // taller screens it stays 0 and the column hugs the left edge.
        rectF.left = studentAreaStartMargin;
        rectF.top = studentAreaTopMargin;
        rectF.right = rectF.left + studentAreaWidth;
        rectF.bottom = rectF.top + studentAreaHeight;

        return rectF;
    }

    public RectF getAttendModeCourseWareRectF() {
        //重置一下studentArea,防止被其他模式重新计算了
        studentAreaHeight = 0;
        // The attend-mode computation leaves studentAreaHeight at 0. A later pad or phone getter
        // on this instance therefore redoes its full computation instead of reusing the
        // attend-mode sizes.
        computerAttendModeCourseSize();
        RectF rectF = new RectF();
        // 16：9 比例
        float scale = 16 / 9f;
        // This fits 16:9 within availableWidth × availableHeight directly, so the coursewareArea
        // sizes just computed do not shape the rectangle. Example: at 2000 × 1000 the ratio is 2 >
        // 1.778, so w = 1777.8, left = 111.1 and right = 1888.9.
        float coursewareRatio = availableWidth / (availableHeight * 1.0f);
        if (coursewareRatio > scale) {
            // 宽大于 高 - 两边有空隙
            float w = scale * availableHeight;
            rectF.left = (availableWidth - w) / 2.f;
            rectF.top = getNavigationHeight();
            rectF.right = availableWidth - rectF.left;
            rectF.bottom = availableHeight + rectF.top;
        } else {
            // 高大于 宽 - 上下有空隙
            float h = availableWidth / scale;
            rectF.left = 0;
            // The vertical centring offset is added on top of the navigation height, so the box
            // stays below the bar.
            rectF.top = getNavigationHeight() + (availableHeight - h) / 2.f;
            rectF.right = availableWidth;
            rectF.bottom = getNavigationHeight() + availableHeight - (availableHeight - h) / 2.f;
        }

        LogUtil.d(() -> "ComponentsSizeAdapterUtil getCouesewareRectF " + rectF);
        return rectF;
    }
    /**
     * 快捷窗口可拖动范围
     */
    public RectF getTeachingDragRectF() {
        // Spans the full screen width and the full screen height, starting below the navigation
        // bar.
        RectF rectF = new RectF();
        rectF.left = 0;
        rectF.top = getNavigationHeight();
        rectF.right = DensityUtil.getScreenWidth(OnlineApplication.APPLICATION);
        rectF.bottom = DensityUtil.getScreenHeight(OnlineApplication.APPLICATION);
        return rectF;
    }

    public RectF getCouesewareRectF() {
        DeviceType deviceType = AppGlobal.getInstance().getmDeviceType();
        if (deviceType == DeviceType.PHONE) {
            return getPhoneCourseWareRectF();
        } else {
            return getPadCourseWareRectF();
        }
    }

    private RectF getPhoneCourseWareRectF() {
        RectF rectF = new RectF();
        computerPhoneCourseAndSeatSize();

        // On a phone the courseware begins just right of the seat column, after the same start
        // margin.
        rectF.left = studentAreaStartMargin + studentAreaWidth;
        rectF.top = courseWareTopMargin;
        rectF.right = rectF.left + coursewareAreaWidth;
        rectF.bottom = rectF.top + coursewareAreaHeight;
        LogUtil.d(()->"ComponentsSizeAdapterUtil getCouesewareRectF "+ rectF);
        return rectF;
    }

    private RectF getPadCourseWareRectF() {
        ensureStudentAreaHeight();

        RectF rectF = new RectF();

        // The pad courseware is centred horizontally and starts below the navigation bar and the
        // student strip.
        rectF.left = (availableWidth - coursewareAreaWidth) / 2;
        rectF.top = getNavigationHeight() + studentAreaHeight;
        rectF.right = rectF.left + coursewareAreaWidth;
        rectF.bottom = rectF.top + coursewareAreaHeight;
       LogUtil.d(()->"ComponentsSizeAdapterUtil getCouesewareRectF "+ rectF);
        return rectF;
    }
}
