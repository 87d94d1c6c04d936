/*
 * Computes the safety and courseware rectangles for a root container and hands them to live layer
 * controllers. The constructor seeds the available size from LayerSizeAdapterUtil and computes
 * initial rectangles. It then posts a re-measure of the real root view and attaches each
 * controller. handleAttentionModeChanged picks the attention adapter or the subclass adapter and
 * recomputes the rectangles. It pushes them to every controller and then calls onCalculateEnd.
 */
package com.tormetra.lele.basic_business.base.scaffold;

import android.graphics.RectF;
import android.util.Pair;
import android.view.ViewGroup;

import com.tormetra.lele.lib_base.business.global.AttentionType;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;
import com.tormetra.lele.lib_base.utility.ServerLog;

import java.util.ArrayList;
import java.util.List;

public abstract class ScaffoldStructureCalculator {
    private static final String TAG = "AbsScaffoldServiceImpl";
    //直播互动层的列表
    protected List<LiveLayerController> liveLayerControllers = new ArrayList<>();

    private RectF safetyAreaRectF;  //安全区域矩形
    private int safetyAreaWidth;    //安全区域矩形的宽度
    private int safetyAreaHeight;   //安全区域矩形的高度

    private RectF courseWareRectF;  //课件区域矩形
    private int coursewareAreaWidth;    //课件区域矩形的宽度
    private int coursewareAreaHeight;   //课件区域矩形的高度


    /**
     * Raw size before margins; getAvailableWidth and getAvailableHeight subtract the current
     * adapter's margins.
     */
    private int availableWidth = 0;//可用区域宽度
    private int availableHeight = 0;  //可用区域高度
    private AttentionType attentionType;//专注或者普通模式
    private ScaffoldSizeAdapter scaffoldSizeAdapter;//脚手架布局大小适配

    public ScaffoldStructureCalculator(ViewGroup rootView, List<LiveLayerController> layerControllers) {
        // Runs before any controller is added. The initial sync only stores the rectangles and
        // never notifies controllers.
        initSafetyCourseRectF(rootView);

        //1. add 自定义LayerController
        if (layerControllers != null) {
            liveLayerControllers.addAll(layerControllers);
        }

        //2.发送 attach
        for (LiveLayerController liveLayerController : liveLayerControllers) {
            // A controller already attached elsewhere throws IllegalStateException here, because
            // attachRoot refuses a second inflation.
            liveLayerController.attachRoot(rootView);
        }
    }

    private ScaffoldSizeAdapter configAttendScaffoldSizeAdapter() {
        return new AttentionScaffoldSizeAdapter();
    }

    private void initSafetyCourseRectF(ViewGroup rootView) {
        // An abstract method called from the constructor, so implementations must not rely on
        // subclass instance fields, which are not yet initialized.
        scaffoldSizeAdapter = configScaffoldSizeAdapter();
        //1.先设置一个初始化值
        Pair<Integer, Integer> screenWidthHeight = LayerSizeAdapterUtil.getInstance().getScreenWidthHeight();
        // With no stored size, the rectangles stay null until a mode change computes them.
        if (screenWidthHeight != null) {
            ServerLog.log(TAG, "initSafetyCourseRectF", "screenWidthHeight:" + screenWidthHeight);
            availableWidth = screenWidthHeight.first;
            // Example: a stored size of 1920x1080 and a navigation height of 100 give 1920x980
            // available.
            availableHeight = screenWidthHeight.second - scaffoldSizeAdapter.getNavigationHeight();
            syncSafetyCourseRectF();
        }

        //2.通过 post 获取实际的宽高。
        rootView.post(new Runnable() {
            @Override
            public void run() {
                int rootViewWidth = rootView.getWidth();
                // The same navigation subtraction is applied to the measured height, so the
                // comparison below uses matching units.
                int rootViewHeight = rootView.getHeight() - scaffoldSizeAdapter.getNavigationHeight();
                ServerLog.log(TAG, "initSafetyCourseRectF", "rootViewWidth:" + rootViewWidth + " rootViewHeight:" + rootViewHeight + " availableWidth:" + availableWidth + " availableHeight:" + availableHeight);
                // Only a mismatch with the seeded size updates anything. The stored size has the
                // navigation height added back, matching the form read earlier.
                if (rootViewWidth != availableWidth || rootViewHeight != availableHeight) {
                    availableWidth = rootViewWidth;
                    availableHeight = rootViewHeight;
                    LayerSizeAdapterUtil.getInstance().setScreenWidthHeight(rootViewWidth, rootViewHeight + scaffoldSizeAdapter.getNavigationHeight());
                    //更新 专注模式
                    if (attentionType != null) {
                        // Rectangles are recomputed only once a mode has been set. Before that,
                        // the available size changes but the rectangles keep their seeded values.
                        handleAttentionModeChanged(attentionType);
                    }
                }
            }
        });
    }

    /**
     * The safety rectangle must come first, because getCourseWareRectF reads the safety width and
     * height set by computeSafeAreaSize.
     */
    private void syncSafetyCourseRectF() {
        safetyAreaRectF = getSafetyAreaRectF();
        courseWareRectF = getCourseWareRectF();
        LayerSizeAdapterUtil.getInstance().setSafetyCourseRectF(safetyAreaRectF, courseWareRectF);
    }


    public void handleAttentionModeChanged(AttentionType type) {
        this.attentionType = type;
        // A null or any other type keeps the current adapter.
        if (attentionType == AttentionType.ATTENTION) {
            scaffoldSizeAdapter = configAttendScaffoldSizeAdapter();
        } else if (attentionType == AttentionType.NORMAL) {
            scaffoldSizeAdapter = configScaffoldSizeAdapter();
        }
        //专注模式
        if (attentionType == AttentionType.ATTENTION) {
            //计算安全区的宽高
            safetyAreaWidth = scaffoldSizeAdapter.getSafetyAreaWidth();
            // In attention mode the adapter sizes the area directly, with no aspect fitting, and
            // the courseware takes the same size.
            safetyAreaHeight = (int) scaffoldSizeAdapter.getSafetyAreaHeight();
            //计算课件区的宽高
            coursewareAreaWidth = safetyAreaWidth;
            coursewareAreaHeight = safetyAreaHeight;
            //获取安全区矩形
            RectF rect = new RectF();
            rect.left = scaffoldSizeAdapter.getSafeMarginLeft();
            rect.right = rect.left + safetyAreaWidth;
            rect.top = scaffoldSizeAdapter.getSafeMarginTop();
            rect.bottom = rect.top + safetyAreaHeight;
            safetyAreaRectF = rect;
            //获取课件区矩形
            courseWareRectF = rect;
            LogUtil.d("LayerSizeAdapterUtil screenWidth ==  " + safetyAreaWidth + ", " + courseWareRectF);
        } else {
            // Every non-attention type, null included, takes the aspect-fitting path. Only this
            // path writes the rectangles to LayerSizeAdapterUtil.
            syncSafetyCourseRectF();
        }

        // Controllers and onCalculateEnd are reached only when both rectangles exist and have
        // positive width.
        if (courseWareRectF != null && safetyAreaRectF != null && courseWareRectF.width() > 0 && safetyAreaRectF.width() > 0) {
            //调用直播互动层，处理安全区和课件区
            for (LiveLayerController liveLayerController : liveLayerControllers) {
                liveLayerController.handleSafeCoursewareArea(safetyAreaRectF, courseWareRectF);
            }
            LogUtil.d("LayerSizeAdapterUtil getCouesewareRectF1111 " + courseWareRectF);
            onCalculateEnd();
        }
    }

    private RectF getSafetyAreaRectF() {
        //计算安全区的宽高
        computeSafeAreaSize();
        //计算安全区矩形的位置
        RectF rect = new RectF();
        // Centers within the margin-reduced width, then shifts by the left margin. Example:
        // available 1920, safety 1600, margin 0 give left 160 and right 1760.
        rect.left = ((getAvailableWidth() - safetyAreaWidth) / 2f) + scaffoldSizeAdapter.getSafeMarginLeft();
        rect.right = rect.left + safetyAreaWidth;
        // The navigation height is added to the vertical offset, pushing the area down by that
        // amount.
        rect.top = ((getAvailableHeight() - safetyAreaHeight) / 2f) + scaffoldSizeAdapter.getNavigationHeight() + scaffoldSizeAdapter.getSafeMarginTop();
        rect.bottom = rect.top + safetyAreaHeight;
        LogUtil.d("LayerSizeAdapterUtil getCouesewareRectF " + rect);
        return rect;
    }

    private RectF getCourseWareRectF() {
        //计算课件的宽高
        computeCourseAreaSize();
        //计算课件矩形的位置
        RectF rect = new RectF();
        // This is int division, so an odd sum rounds down. The courseware bottom lines up with the
        // safety bottom, so a shorter courseware sits at the bottom, left-aligned with the safety
        // area.
        rect.bottom = ((getAvailableHeight() + safetyAreaHeight) / 2) + scaffoldSizeAdapter.getNavigationHeight() + scaffoldSizeAdapter.getSafeMarginTop();
        rect.top = rect.bottom - coursewareAreaHeight;
        rect.left = ((getAvailableWidth() - safetyAreaWidth) / 2f) + scaffoldSizeAdapter.getSafeMarginLeft();
        rect.right = rect.left + coursewareAreaWidth;
        LogUtil.d("LayerSizeAdapterUtil getCouesewareRectF " + rect);
        return rect;
    }

    /**
     * 计算安全区的宽高
     */
    protected void computeSafeAreaSize() {
        //根据安全区的宽高比和可用区的高度求需要的安全区的宽度
        float scaffoldAreaAspectRatio = scaffoldSizeAdapter.getSafetyAreaAspectRatio();
        int availableHeight = getAvailableHeight();
        int available_width = getAvailableWidth();
        // Example: available 2000x1000 with ratio 16/9 gives requiredWidth 1777.8 and
        // requiredHeight 1125. So widthRatio is 0.889 and heightRatio is 1.125.
        float requiredWidth = (float) availableHeight * scaffoldAreaAspectRatio;
        float requiredHeight = (float) available_width / scaffoldAreaAspectRatio;
        float widthRatio = requiredWidth / (float) available_width;//可用区宽度比例
        float heightRatio = requiredHeight / ((float) availableHeight);//可用区高度比例
        // widthRatio is larger exactly when the required width exceeds the available width, so the
        // width is pinned and the height derived. Otherwise the height is pinned; the example
        // above yields 1777x1000.
        if (widthRatio > heightRatio) {//等比例缩放
            this.safetyAreaWidth = available_width;
            this.safetyAreaHeight = (int) requiredHeight;
        } else {
            this.safetyAreaWidth = (int) requiredWidth;
            this.safetyAreaHeight = availableHeight;
        }
    }

    /**
     * 计算课件的宽高
     */
    private void computeCourseAreaSize() {
        //1. 计算课件区的高
        this.coursewareAreaHeight = (int) Math.ceil(safetyAreaHeight * scaffoldSizeAdapter.getCourseSafetyHeightRatio());
        //2. 计算课件的宽
        this.coursewareAreaWidth = (int) Math.ceil(coursewareAreaHeight * scaffoldSizeAdapter.getCourseAreaAspectRatio());
    }

    /**
     * 获取可用区域的高度
     */
    protected int getAvailableHeight() {
        // Reads the margins from whichever adapter is current, so switching adapters changes the
        // result without a re-measure.
        return availableHeight - scaffoldSizeAdapter.getSafeMarginTop() - scaffoldSizeAdapter.getSafeMarginBottom();
    }

    /**
     * 获取可用区域的宽度
     */
    protected int getAvailableWidth() {
        return availableWidth - scaffoldSizeAdapter.getSafeMarginLeft() - scaffoldSizeAdapter.getSafeMarginRight();
    }

    /**
     * Null until some size has been computed.
     */
    public RectF getSafetyAreaRectFResult() {
        return safetyAreaRectF;
    }

    public RectF getCourseWareRectFResult() {
        return courseWareRectF;
    }

    protected void onCalculateEnd() {
    }

    /**
     * Only notifies the controllers. The list is kept and no view is removed here.
     */
    public void release() {
        for (LiveLayerController liveLayerController : liveLayerControllers) {
            liveLayerController.detachedRoot();
        }

    }

    /**
     * Called from the constructor and on every NORMAL mode change, so it may return a new instance
     * each time.
     */
    protected abstract ScaffoldSizeAdapter configScaffoldSizeAdapter();
}
