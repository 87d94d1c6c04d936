/*
 * Computes where the safety area and the 4:3 courseware area sit inside a root layout, then pushes
 * the results to layer controllers. The constructor picks a size adapter, computes rects from the
 * cached screen size in LayerSizeAdapterUtil, attaches every controller to the root, and posts a
 * check that recomputes once the root's real size is known. Each recompute fits the safety area to
 * the space below the navigation bar, derives the courseware size from it, and stores both rects
 * in LayerSizeAdapterUtil. When both rects are non-empty, it hands them to each controller with a
 * horizontal offset, then calls onCalculateEnd.
 */
package com.garrora.saas.base.scaffold;

import android.graphics.RectF;
import android.util.Pair;
import android.view.ViewGroup;

import com.garrora.xes.app.common.utils.AppConfigManager;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class ScaffoldStructureCalculator {
    /**
     * Holds a copy of the caller's list; a null list leaves it empty.
     */
    protected List<LiveLayerController> liveLayerControllers = new ArrayList<>();
    /**
     * Space below the navigation bar before safe margins are removed; getAvailableHeight and
     * getAvailableWidth subtract the margins.
     */
    private int availableHeight = 0;
    private int availableWidth = 0;
    private int coursewareAreaWidth = 0;
    private int coursewareAreaHeight = 0;
    /**
     * Set by computeSafeAreaSize and read by the courseware, offset and background calculations,
     * so the safety size must be computed first.
     */
    private int safetyAreaWidth;
    private int safetyAreaHeight;
    private RectF safetyAreaRectF;
    private RectF courseWareRectF;
    private ScaffoldSizeAdapter scaffoldSizeAdapter;
    private final static String TAG = "ScaffoldStructureCalculator";

    public ScaffoldStructureCalculator(ViewGroup liveScaffoldRootLayout, List<LiveLayerController> liveLayerControllers) {
        // Runs before the controllers are copied in, so this first computation only updates the
        // cache in LayerSizeAdapterUtil and reaches no controller.
        initSafetyCourseRectF(liveScaffoldRootLayout);
        if (liveLayerControllers != null) {
            this.liveLayerControllers.addAll(liveLayerControllers);
        }
        for (LiveLayerController liveDsLayerController : this.liveLayerControllers) {
            liveDsLayerController.attachRoot(liveScaffoldRootLayout);
        }

    }

    private void initSafetyCourseRectF(ViewGroup rootView) {
        scaffoldSizeAdapter = configScaffoldSizeAdapter();
        Pair<Integer, Integer> screenWidthHeight = LayerSizeAdapterUtil.getInstance().getScreenWidthHeight();
        // Without a cached size, the fields stay 0 and the rects are first built when the posted
        // check runs.
        if (screenWidthHeight != null) {
            LogUtil.d(TAG, "initSafetyCourseRectFscreenWidthHeight:" + screenWidthHeight);
            this.availableWidth = screenWidthHeight.first;
            this.availableHeight = screenWidthHeight.second - scaffoldSizeAdapter.getNavigationHeight();
            syncSafetyCourseRectF();
        }


        // Posted so it runs after the root has been laid out and reports a real size.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                final int rootViewWidth = rootView.getWidth();
                final int rootViewHeight = rootView.getHeight() - scaffoldSizeAdapter.getNavigationHeight();
                LogUtil.d(TAG, "initSafetyCourseRectF==rootViewWidth:" + rootViewWidth + " rootViewHeight:" + rootViewHeight + " availableWidth:" + availableWidth + " availableHeight:" + availableHeight);
                // If the measured size matches the cached one, nothing is recomputed or dispatched
                // here.
                if (rootViewWidth != availableWidth || rootViewHeight != availableHeight) {
                    availableWidth = rootViewWidth;
                    availableHeight = rootViewHeight;
                    // Adds the navigation height back so the cache holds the full root size, which
                    // is the value initSafetyCourseRectF subtracts from on the next construction.
                    LayerSizeAdapterUtil.getInstance().setScreenWidthHeight(rootViewWidth, rootViewHeight + scaffoldSizeAdapter.getNavigationHeight());
                    handleAttentionModeChanged();
                }

            }
        });
    }

    private void syncSafetyCourseRectF() {
        //获取 安全区域RectF 和 课件区域 RectF
        safetyAreaRectF = getSafetyAreaRectF();
        courseWareRectF = getCourseWareRectF();
        LayerSizeAdapterUtil.getInstance().setSafetyCourseRectF(safetyAreaRectF, courseWareRectF);

    }

    public void handleAttentionModeChanged() {
        // Re-fetches the adapter before computing, so whatever configScaffoldSizeAdapter returns
        // now is used.
        scaffoldSizeAdapter = configScaffoldSizeAdapter();
        syncSafetyCourseRectF();
        // Empty rects, e.g. from a zero available size, skip both the dispatch and onCalculateEnd.
        if (courseWareRectF != null && safetyAreaRectF != null && courseWareRectF.width() > 0 && safetyAreaRectF.width() > 0) {
            for (LiveLayerController liveDsLayerController : liveLayerControllers) {
                liveDsLayerController.handleSafeCoursewareArea(safetyAreaRectF, courseWareRectF, getSafeMargin());
            }
            onCalculateEnd();
        }
    }

    protected abstract ScaffoldSizeAdapter configScaffoldSizeAdapter();

    protected void onCalculateEnd() {

    }


    private RectF getSafetyAreaRectF() {
        computeSafeAreaSize();
        RectF rectF = new RectF();
        // Centres the safety area horizontally in the width left after margins, then shifts it by
        // the left margin.
        rectF.left = scaffoldSizeAdapter.getSafeMarginLeft() + (getAvailableWidth() - safetyAreaWidth) / 2f;
        rectF.right = rectF.left + safetyAreaWidth;
        // Places the area below the navigation bar and top margin, then centres it vertically in
        // the remaining height.
        rectF.top = scaffoldSizeAdapter.getNavigationHeight() + scaffoldSizeAdapter.getSafeMarginTop() + (getAvailableHeight() - safetyAreaHeight) / 2f;
        rectF.bottom = rectF.top + safetyAreaHeight;
        return rectF;
    }

    private RectF getCourseWareRectF() {
        computeCourseAreaSize();
        RectF rectF = new RectF();
        // Vertically centred within the safety rect's height, ignoring the top
        // margin. Its left edge matches the safety rect's, and the leftover width lies to its
        // right.
        rectF.bottom = scaffoldSizeAdapter.getNavigationHeight() + (getAvailableHeight() - safetyAreaHeight) / 2f + (safetyAreaHeight - coursewareAreaHeight) / 2f + coursewareAreaHeight;
        rectF.top = rectF.bottom - coursewareAreaHeight;
        // Example on pad with zero margins and a 2000-wide safety area in 2000 px: left is 0 and
        // right is 1540.
        rectF.left = (getAvailableWidth() - safetyAreaWidth) / 2f;
        rectF.right = rectF.left + coursewareAreaWidth;
        return rectF;
    }

    protected void computeSafeAreaSize() {
        float safetyAreaAspectRatio = scaffoldSizeAdapter.getSafetyAreaAspectRatio();
        int availableHeight = getAvailableHeight();
        int availableWidth = getAvailableWidth();
        float heightMaximumWidth = availableHeight * safetyAreaAspectRatio;
        float widthMinimumHeight = availableWidth / safetyAreaAspectRatio;

        // The comparison reduces to whether availableHeight × ratio exceeds availableWidth, that
        // is, whether fitting the height would overflow the width. Example on pad at 2000 × 1200:
        // 1200 × 1.687 ≈ 2024 > 2000, so the width stays 2000 and the height becomes (int)(2000 /
        // 1.687) = 1185.
        if (heightMaximumWidth / availableWidth > widthMinimumHeight / availableHeight) {
            // 宽占比大,宽不动，高缩小
            safetyAreaWidth = availableWidth;
            safetyAreaHeight = (int) widthMinimumHeight;

        } else {
            // 宽占比小,高不动，宽缩小
            safetyAreaWidth = (int) heightMaximumWidth;
            safetyAreaHeight = availableHeight;
        }

    }

    private void computeCourseAreaSize() {
        // 先计算出课件区域相对的高
        float courseAreaAspectRatioH = (scaffoldSizeAdapter.getCourseSafetyHeightRatio() * safetyAreaHeight) / 3f;
        coursewareAreaHeight = Math.round(courseAreaAspectRatioH) * 3;
        coursewareAreaWidth = Math.round(courseAreaAspectRatioH) * 4;
    }

    protected int getAvailableHeight() {
        return availableHeight - scaffoldSizeAdapter.getSafeMarginTop() - scaffoldSizeAdapter.getSafeMarginBottom();
    }

    protected int getAvailableWidth() {
        return availableWidth - scaffoldSizeAdapter.getSafeMarginLeft() - scaffoldSizeAdapter.getSafeMarginRight();
    }

    public RectF getSafetyAreaRectFResult() {
        return safetyAreaRectF;
    }

    public RectF getCourseWareRectFResult() {
        return courseWareRectF;
    }

    public void release() {
        // Detaches controllers in list order; the cached rects in LayerSizeAdapterUtil are left
        // untouched.
        for (LiveLayerController liveDsLayerController : this.liveLayerControllers) {
            liveDsLayerController.detachedRoot();
        }
    }

    /**
     * Uses integer arithmetic throughout, and the result is passed to controllers as the
     * horizontal offset. Example on pad with safety width 2000 and courseware width 1540: 1540 ×
     * 212 / 788 = 414, then (2000 - 414 - 1540) / 3 = 15.
     */
    public int getSafeMargin() {
        if (AppConfigManager.getDeviceType().equals(AppConfigManager.DeviceType.PHONE)){
            return (safetyAreaWidth - coursewareAreaWidth * 158 / 441 - coursewareAreaWidth) / 3;
        }else{
            return (safetyAreaWidth - coursewareAreaWidth * 212 / 788 - coursewareAreaWidth) / 3;
        }

    }


    public int getImageViewBgHeight() {
        if (AppConfigManager.getDeviceType().equals(AppConfigManager.DeviceType.PHONE)) {
            // Scales a design height of 411 on phone or 706 otherwise by the actual-to-design
            // safety height ratio, in float before truncation. For example, a phone safety height
            // of 678 against 339 gives 822.
            return (int) (safetyAreaHeight * 411 / scaffoldSizeAdapter.getSafetyAreaHeight());
        } else {
            return (int) (safetyAreaHeight * 706 / scaffoldSizeAdapter.getSafetyAreaHeight());
        }
    }

    public int getImageViewBgWidth() {
        if (AppConfigManager.getDeviceType().equals(AppConfigManager.DeviceType.PHONE)) {
            // Applies the same scaling to width, but in integer math: a pad safety width of 2048
            // against 1024 gives 2280.
            return safetyAreaWidth * 654 / scaffoldSizeAdapter.getSafetyAreaWidth();
        } else {
            return safetyAreaWidth * 1140 / scaffoldSizeAdapter.getSafetyAreaWidth();
        }
    }

    public int getImageBgOffset() {
        // Centres the background vertically on the full screen height; the result is negative when
        // the background is taller than the screen.
        return (ScreenUtil.getScreenHeight(AppConfigManager.getApplication()) - getImageViewBgHeight()) / 2;
    }

    public int getNavigationHeight() {
        return scaffoldSizeAdapter.getNavigationHeight();
    }
}
