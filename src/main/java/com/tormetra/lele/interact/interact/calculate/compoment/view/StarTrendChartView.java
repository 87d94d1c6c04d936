/*
 * Draws a star trend chart with one column per lesson. Each column has a label, a dashed grid
 * behind it, a gradient-filled polyline with points and star badges, and an info icon on lessons
 * listed in unSetLessonsIndex. setStarData copies the data and asks for layout, and onMeasure
 * sizes the width as lessonCount section widths. onDraw then builds one point per lesson and
 * passes that shared list to the fill, line and point helpers in that order, so badges sit on top
 * of lines and fills. specialLessons cut the polyline into separate runs. Icon tap rectangles are
 * rebuilt in each onDraw and read by onTouchEvent, and scrollToCurriculum pages a parent
 * HorizontalScrollView to a lesson.
 */
package com.tormetra.lele.interact.interact.calculate.compoment.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;

import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.interact.calculate.logic.CalculateAssesLog;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sizes in the *PX fields are design units, not pixels: most go through dpToAppSize when used, and
 * textPaintSPX goes through dpToPx.
 */
public class StarTrendChartView extends View {
    String TAG = "StarTrendChartView";
    /**
     * Star count per lesson, indexed from 0. A value above 0 raises the point by that many star
     * steps. A value of 0 or below sits on the baseline, and a negative value is also dropped from
     * the fill and the line.
     */
    private List<Integer> starData= new ArrayList<>(); // 存储每次课的星星数量
    private Paint linePaint;
    private Paint textPaint;
    private Paint barPaint;
    private Paint pointPaint;
    private Bitmap starBitmap; // 单个星星图片
    /**
     * Number of grid steps above the baseline. onDraw divides the column height by it, so it must
     * stay above 0.
     */
    private int maxStars = 3; // 最大星星数量
    /**
     * init overwrites this with the size of the still-empty starData, so it is 0 until setStarData
     * runs. onDraw, onMeasure and scrolling all loop over or check it.
     */
    private int lessonCount = 7; // 课次总数
    /**
     * Compared with each lesson index while drawing. A value outside 0..lessonCount-1 highlights
     * nothing.
     */
    private int selectedIndex = 1; // 默认选中第2次课

    /**
     * Width of one lesson column before dpToAppSize. The measured width, each point's x and the
     * scroll offset are all multiples of it.
     */
    private float sectionWidthPX = 58;
    private int bottomPaddingPX = 28; // 底部分类字体距底部28px
    /**
     * Plot height. calculateDesiredHeight adds it to bottomPaddingPX to get the view's desired
     * height.
     */
    private int chartHeightPX = 106;  // 总高度，106px
    /**
     * Height of the full maxStars range before scaling. onDraw divides it by maxStars to get one
     * star step.
     */
    private int chartColumnHeightPX = 72;
    /**
     * Lessons per scroll page, used only by performScrollWithDebug. The chart itself always draws
     * every lesson.
     */
    private int columnsPerPage = 7;
    private Bitmap infoIconBitmap;          // 信息图标bitmap
    private RectF infoIconRect;             // 图标点击区域
    /**
     * Lesson indices, compared with 0-based loop indices, where the fill and line break and no
     * point or badge is drawn.
     */
    private List<Integer>specialLessons = new ArrayList<>();    //调课课次
    /**
     * Lesson indices whose label gets an info icon and a tap area.
     */
    private List<Integer>unSetLessonsIndex = new ArrayList<>();  //0技能集合

    int textPaintSPX = 11;

    // 多图标支持
    private Map<Integer, RectF> infoIconRects = new HashMap<>(); // 每个图标的点击区域
    /**
     * May be null. Taps on an icon are still consumed, but nobody is notified.
     */
    private OnIconClickListener onIconClickListener;

    /**
     * Callback for icon taps. lessonIndex is the same 0-based key stored in infoIconRects.
     */
    public interface OnIconClickListener {
        void onIconClick(int lessonIndex);

    }

    public StarTrendChartView(Context context) {
        super(context);
        init();
    }

    public StarTrendChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StarTrendChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * Decodes both bitmaps and configures the paints. The phone branch swaps in smaller design
     * units before the text size is applied, so textPaintSPX must be final by then.
     */
    private void init() {
        // 加载星星图片
        starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lele_interatc_calculate_star);
        infoIconBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.lele_calculate_skill_info_circle_anticon);

        // 初始化折线画笔
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(Color.parseColor("#4FC3F7"));
        linePaint.setStrokeWidth(dpToPx(3));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);

        // 初始化文字画笔
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);

        // 初始化柱背景画笔
        barPaint = new Paint();
        barPaint.setAntiAlias(true);
        barPaint.setStyle(Paint.Style.FILL);

        // 初始化点画笔
        pointPaint = new Paint();
        pointPaint.setAntiAlias(true);
        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setColor(Color.parseColor("#4FC3F7"));

        // 加载最大星星数量属性或其他配置
        maxStars = 3;
        // starData is still empty at construction, so this sets lessonCount to 0.
        lessonCount = starData.size();
        if(AppGlobal.getInstance().isPhoneDevice()){
            sectionWidthPX = 38;
            bottomPaddingPX = 20;
            chartHeightPX = 64;
            chartColumnHeightPX = 42;
            textPaintSPX = 9;

        }
        textPaint.setTextSize(dpToPx(textPaintSPX));
        textPaint.setTextAlign(Paint.Align.CENTER); // 设置文字居中对齐
    }

    /**
     * 设置星星数据，每个数代表一节课
     * @param curriculumIndex 在第几节课拖动
     * @param data 每节课获得的星星数量
     * @param specialLessons 调课集合
     * @param unSetLessonsIndex 0技能点（没布置）集合
     */
    public void setStarData(int curriculumIndex,List<Integer> data, List<Integer> specialLessons, List<Integer> unSetLessonsIndex) {
        // All three lists are copied, so later changes by the caller do not change what is drawn.
        // A null argument makes the ArrayList copy constructor throw NullPointerException.
        this.starData = new ArrayList<>(data);
        this.specialLessons = new ArrayList<>(specialLessons);
        this.unSetLessonsIndex = new ArrayList<>(unSetLessonsIndex);
        lessonCount = starData.size();
        // curriculumIndex becomes the highlighted lesson without a range check.
        selectedIndex = curriculumIndex;
        // A layout pass recalculates the desired width from onMeasure, and the chart is redrawn.
        requestLayout();
        invalidate();
    }
    /**
     * 设置选中的课次索引
     * @param index 课次索引（从0开始）
     */
    public void setSelectedIndex(int index) {
        // Only a redraw is needed: selection changes colors and the point outline, not the
        // measured size.
        this.selectedIndex = index;
        invalidate(); // 重绘视图
    }
    //柱状图
    @Override
    protected void onDraw(Canvas canvas) {
        if (canvas.getWidth() == 0 || canvas.getHeight() == 0) {
            return; // 避免在无效尺寸下绘制
        }
        super.onDraw(canvas);

        // With no data nothing is drawn, not even the grid.
        if (starData.isEmpty()) {
            return;
        }

        int width = getWidth();
        int height = getHeight();
        LogUtil.d(TAG,"width =  "+width+"height =  "+height);
        // paddingLeft is 0, so the first column starts at the view's left edge.
        int paddingLeft = dpToPx(0);
        int paddingBottom = dpToAppSize(bottomPaddingPX);

        // 计算文字绘制位置
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float textHeight = fontMetrics.bottom - fontMetrics.top;
        // textOffset runs from the baseline to the vertical centre of the text box and is
        // negative, because top lies above the baseline. Subtracting it in textY puts the label's
        // centre at height - paddingBottom / 2, the middle of the bottom band.
        float textOffset = textHeight / 2 + fontMetrics.top;

        // 计算可用区域
        int availableHeight = height - paddingBottom;
        float sectionWidth = dpToAppSize(sectionWidthPX);

        // 存储点的坐标用于绘制连线
        List<PointF> points = new ArrayList<>();

        // 1. 绘制网格线

        int starHeight = dpToAppSize(chartColumnHeightPX) / maxStars;
// 先绘制所有对齐的虚线和实线（确保网格完整）
        drawAlignedHorizontalGrid(canvas, availableHeight, starHeight);
// 清理旧数据
        if (infoIconRects != null) infoIconRects.clear();
// 2. 循环绘制，先计算点坐标，再统一绘制填充区域和折线
        for (int i = 0; i < lessonCount; i++) {
            // 数据点坐标
            float centerX = paddingLeft + (i + 0.5f) * sectionWidth;
            float pointX = centerX;
            // calculateColumnHeight gets 0 as its base, so the point rises by exactly star *
            // starHeight. Example: starHeight 24 with 2 stars puts the point at availableHeight -
            // 48, while 0 or -1 stars leaves it on the baseline. starHeight comes from integer
            // division, so a scaled column height of 100 over 3 stars gives steps of 33.
            float pointY = availableHeight - calculateColumnHeight(starData.get(i), starHeight, 0);
            points.add(new PointF(pointX, pointY));

            // 设置画笔颜色
            if (i == selectedIndex) {
                // Both paints are shared across iterations, so the else branch must reset both
                // colors or the selected colors would leak into later lessons.
                barPaint.setColor(Color.parseColor("#A38BC8"));
                textPaint.setColor(Color.parseColor("#FFBF00"));
            } else {
                barPaint.setColor(Color.parseColor("#7E57C2"));
                textPaint.setColor(Color.WHITE);

            }

            // 绘制文字
            float textX = centerX;
            // paddingBottom / 2 is integer division, so an odd padding loses half a pixel.
            float textY = height - paddingBottom / 2 - textOffset;
            // Labels are 1-based: index 0 reads as lesson 1.
            String lessonText = "第" + (i + 1) + "讲";
            canvas.drawText(lessonText, textX, textY, textPaint);
            // Icons are drawn inside this loop, so tap areas exist only for lessons in the current
            // data that appear in unSetLessonsIndex.
            if(shouldDrawInfoIcon(i)){
                drawInfoIcon(canvas, centerX, textY, lessonText, i);
            }
        }

// 3. 绘制分段填充区域 (调用方法四)
        drawSegmentedGradientArea(canvas, points, specialLessons);

// 4. 绘制分段点连接线 (调用方法三)
        drawSegmentedConnectionLine(canvas, points, specialLessons);

// 5. 绘制点 (调用方法五)
        drawSegmentedLinePoints(canvas, points, specialLessons);

    }

    /**
     * 判断是否需要绘制信息图标
     * @param lessonIndex 课次索引（从0开始）
     * @return 是否显示图标
     */
    private boolean shouldDrawInfoIcon(int lessonIndex) {

        // 检查课次是否在0技能课次列表中
        if (unSetLessonsIndex != null && !unSetLessonsIndex.isEmpty()) {
            // Membership is tested on the boxed index value, so duplicates in the list change
            // nothing.
            return unSetLessonsIndex.contains(lessonIndex);
        }
        return false;
    }


    /**
     * Places the icon right of the centred label text and sizes it from the text height. It then
     * draws the bitmap scaled into that box and registers an enlarged tap area under the lesson
     * index.
     */
    private void drawInfoIcon(Canvas canvas, float centerX, float textY, String text, int lessonIndex) {
        if (infoIconBitmap == null || infoIconBitmap.isRecycled()) return;

        // 计算图标位置
        float textWidth = textPaint.measureText(text);
        // Example: a label 40px wide centred at x = 100, with 6dp = 12px, gives iconX = 100 + 20 +
        // 12 = 132, the icon's horizontal centre.
        float iconX = centerX + textWidth / 2 + dpToPx(6); // 文字右边+6dp间距

        // 1. 获取文字的字体度量信息，用于精确定位
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();

        // 2. 计算文字的实际高度（基线到顶部的距离 + 基线到底部的距离）
        float textHeight = fontMetrics.descent - fontMetrics.ascent;

        // 3. 图标尺寸：文字高度与12dp中的较小值
        float iconSize = Math.min(textHeight, dpToPx(12)); // 取较小值，防止太大

        // 计算缩放比例
        float scaleX = iconSize / infoIconBitmap.getWidth();
        float scaleY = iconSize / infoIconBitmap.getHeight();
        // The smaller of the two scales sets the drawn height. The destination width stays
        // iconSize, so for a square bitmap the result is an iconSize square.
        float scale = Math.min(scaleX, scaleY);

        // 图标中心Y坐标：textY 是文字基线，向上偏移图标尺寸的1/3
            float iconCenterY = textY - iconSize / 3;

        // 宽度取图标尺寸，高度按缩放比例计算
        float drawHeight = infoIconBitmap.getHeight() * scale;

        // 图标以中心点为基准上下左右扩展
        float left = iconX - iconSize / 2;   // 水平居中
        float top = iconCenterY - drawHeight / 2; // 垂直居中在iconCenterY上
        float right = iconX + iconSize / 2;
        float bottom = iconCenterY + drawHeight / 2;

        LogUtil.d(TAG,"scale == " + scale);
        LogUtil.d(TAG,"文字基线Y: " + textY);
        LogUtil.d(TAG,"图标中心Y: " + iconCenterY);
        Rect src = new Rect(0, 0, infoIconBitmap.getWidth(), infoIconBitmap.getHeight());
        RectF dest = new RectF(left, top, right, bottom);

        // 绘制
        canvas.drawBitmap(infoIconBitmap, src, dest, null);

        // 创建点击区域（略微扩大）
        createClickAreaForLesson(dest, lessonIndex);
    }

    /**
     * Growing the rectangle by a negative inset adds 8dp on each side. put replaces any earlier
     * rectangle stored for the same lesson.
     */
    private void createClickAreaForLesson(RectF iconRect, int lessonIndex) {
        RectF clickArea = new RectF(iconRect);
        float padding = dpToPx(8); // 8dp点击区域padding
        clickArea.inset(-padding, -padding);

        infoIconRects.put(lessonIndex, clickArea);
        LogUtil.d("MultiIcon", "讲次" + (lessonIndex) + "点击区域: " + clickArea.toString());
    }

    /**
     * 确保虚线和实线的位置完全对齐
     */
    private void drawAlignedHorizontalGrid(Canvas canvas, int availableHeight, float starHeight) {
        // 创建两个画笔
        Paint solidPaint = new Paint();
        solidPaint.setAntiAlias(true);
        solidPaint.setColor(Color.parseColor("#39ACFF"));
        solidPaint.setStrokeWidth(dpToPx(1));
        solidPaint.setStyle(Paint.Style.STROKE);
        solidPaint.setPathEffect(null); // 实线

        Paint dashedPaint = new Paint();
        dashedPaint.setAntiAlias(true);
        dashedPaint.setColor(Color.parseColor("#39ACFF")); // 与实线同色
        dashedPaint.setStrokeWidth(dpToPx(1)); // 与实线同宽
        dashedPaint.setStyle(Paint.Style.STROKE);
        // Dashes of 2dp with 1dp gaps. The color and width match the solid line, so only the
        // pattern tells the baseline apart from the star levels.
        float[] intervals = {dpToPx(2), dpToPx(1)};
        dashedPaint.setPathEffect(new DashPathEffect(intervals, 0));
        // When the parent has no width yet, another layout pass is requested, but this frame still
        // draws with whatever width is known.
        if(getParentWidth()==0){
            requestLayout();
        }
        int parentWidth = getParentWidth();
        Log.w(TAG, "宽度异常，重新测量"+parentWidth+"getWidth "+getWidth());
        // Lines span at least the parent's width, so the grid fills the visible area even when the
        // lessons need less room.
        int width = Math.max(getWidth(),parentWidth);
        // 从低到高绘制每条线，第一条为实线，其余为虚线
        for (int i = 0; i <= maxStars; i++) {
            // Example with maxStars 3 and starHeight 24: lines at availableHeight, -24, -48 and
            // -72. The lowest is solid and the other three are dashed.
            float y = availableHeight - i * starHeight;
            if (i == 0) {
                canvas.drawLine(0, y, width, y, solidPaint);

            }else {
                canvas.drawLine(0, y, width, y, dashedPaint);

            }
        }

        dashedPaint.setPathEffect(null);
    }

    /**
     * 【方法四】实现分割区间内的线状折线图填充
     * 遍历所有点，根据 specialLessons 中的断开点，分别对连续的有效数据段进行独立的渐变填充。
     */
    private void drawSegmentedGradientArea(Canvas canvas, List<PointF> points, List<Integer> specialLessons) {
        // Fewer than two points cannot enclose an area.
        if (points.size() < 2) return;

        // 1. 构建断开索引列表
        List<Integer> breakIndices = new ArrayList<>(specialLessons);
        // points.size() acts as a closing break, so the run after the last special lesson is
        // filled too.
        breakIndices.add(points.size()); // 0-based
        // Sorting lets special lessons arrive in any order. A duplicate yields no run, because
        // segmentStartIndex has already moved past it.
        Collections.sort(breakIndices);

        int segmentStartIndex = 0;

        // Example: 7 points with specialLessons [3] give breaks [3, 7]. Indices 0 to 2 are filled,
        // index 3 is skipped, then 4 to 6 are filled.
        for (int breakIndex : breakIndices) {
            // 2. 遍历当前连续的有效数据段
            if (breakIndex > segmentStartIndex) {

                // 提取当前段内的有效数据点
                List<PointF> segmentPoints = new ArrayList<>();
                for (int i = segmentStartIndex; i < breakIndex; i++) {
                    // 排除无效数据点
                    if (starData.get(i) >= 0) {
                        segmentPoints.add(points.get(i));
                    }
                }

                // 3. 绘制当前独立的渐变填充区域
                if (segmentPoints.size() >= 2) {
                    drawSingleGradientSegment(canvas, segmentPoints);
                }
            }

            // 4. 更新段落的起始点，跳过当前的特殊课次点
            segmentStartIndex = breakIndex + 1;
        }
    }

    /**
     * 【辅助方法】绘制单个连续段落的渐变填充
     * @param canvas 画布
     * @param segmentPoints 当前连续段落内的有效数据点
     */
    private void drawSingleGradientSegment(Canvas canvas, List<PointF> segmentPoints) {
        if (segmentPoints.size() < 2) return;

        Path areaPath = new Path();

        // 1. 构建填充路径：以线条为顶部，底部基线为底部
        areaPath.moveTo(segmentPoints.get(0).x, segmentPoints.get(0).y); // 起点：第一个数据点

        for (int i = 1; i < segmentPoints.size(); i++) {
            PointF point = segmentPoints.get(i);
            areaPath.lineTo(point.x, point.y); // 绘制线条上部边界
        }

        // 2. 闭合多边形：确定底部 Y 坐标
        PointF firstPoint = segmentPoints.get(0);
        PointF lastPoint = segmentPoints.get(segmentPoints.size() - 1);
        // 底部基线：图表底部向上偏移底部标签区高度
        float bottomY = getHeight() - dpToAppSize(bottomPaddingPX);

        // The fill bottom is the same baseline that onDraw derives from bottomPaddingPX through
        // dpToAppSize.
        areaPath.lineTo(lastPoint.x, bottomY);
        // Dropping straight down from the last and first points keeps the fill within the run's
        // own x range.
        areaPath.lineTo(firstPoint.x, bottomY);
        areaPath.lineTo(firstPoint.x, firstPoint.y); // 回到起点形成闭合多边形
        areaPath.close();

        // 3. 渐变配置
        Paint fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);

        // The gradient runs from the first point's y down to the baseline and is clamped past both
        // ends. Any fill above the first point keeps the full top color.
        Shader gradient = new LinearGradient(
                0, firstPoint.y, // 渐变起点 (Y 坐标是第一个点的 Y)
                0, bottomY,      // 渐变终点 (Y 坐标是底部 Y)
                Color.parseColor("#964E74FF"),  // 顶部颜色 (半透明)
                Color.parseColor("#004E74FF"),   // 底部颜色 (透明)
                Shader.TileMode.CLAMP
        );

        fillPaint.setShader(gradient);
        canvas.drawPath(areaPath, fillPaint);
    }

    /**
     * 【方法三】分割 drawConnectionLine (绘制线条)
     * 遍历所有点，根据 specialLessons 中的断开点，分别绘制连续的有效数据段。
     */
    private void drawSegmentedConnectionLine(Canvas canvas, List<PointF> points, List<Integer> specialLessons) {
        // Each neighbouring pair inside a run is drawn separately. Unlike the fill, a negative
        // value leaves a gap here, because both ends of a pair must be 0 or more.
        if (points.size() < 2) return;

        Paint linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(Color.parseColor("#4FC3F7"));
        // Stroke is 2dp on phones and 3dp otherwise.
        linePaint.setStrokeWidth(dpToPx(AppGlobal.getInstance().isPhoneDevice() ? 2: 3));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);

        // 1. 构建断开索引列表
        List<Integer> breakIndices = new ArrayList<>(specialLessons);
        breakIndices.add(points.size()); // 0-based 索引
        Collections.sort(breakIndices);

        int segmentStartIndex = 0;

        for (int breakIndex : breakIndices) {
            // 2. 遍历当前连续的有效数据段
            int segmentEndIndex = breakIndex - 1;

            for (int i = segmentStartIndex; i < segmentEndIndex; i++) {
                int startPointIndex = i;
                int endPointIndex = i + 1;

                // 【安全检查】确保索引有效且数据值大于 -1 (排除无效数据点)
                if (startPointIndex < points.size() && endPointIndex < points.size() &&
                        starData.get(startPointIndex) >= 0 &&
                        starData.get(endPointIndex) >= 0) {

                    PointF start = points.get(startPointIndex);
                    PointF end = points.get(endPointIndex);
                    canvas.drawLine(start.x, start.y, end.x, end.y, linePaint);
                }
            }

            // 3. 更新线段的起始点。由于特殊点不绘制线，所以下一次循环从特殊点的下一个索引开始。
            segmentStartIndex = breakIndex + 1;
        }
    }

    /**
     * 【方法五】分割 drawPoints (绘制点)
     * 遍历所有点，检查点是否在 specialLessons 列表中，只绘制非特殊点。
     */
    private void drawSegmentedLinePoints(Canvas canvas, List<PointF> points, List<Integer> specialLessons) {
        // New paints are built on each call; they do not touch the pointPaint field.
        Paint pointPaint = new Paint();
        pointPaint.setAntiAlias(true);
        pointPaint.setColor(Color.parseColor("#4FC3F7")); // 填充色
        pointPaint.setStyle(Paint.Style.FILL);

        Paint selectedStrokePaint = new Paint();
        selectedStrokePaint.setAntiAlias(true);
        selectedStrokePaint.setColor(Color.WHITE); // 选中点描边色
        selectedStrokePaint.setStyle(Paint.Style.STROKE);
        selectedStrokePaint.setStrokeWidth(dpToPx(1.5f));

        for (int i = 0; i < points.size(); i++) {
            PointF point = points.get(i);
            int starCount = starData.get(i);
            boolean isSelected = (i == selectedIndex);

            // 检查当前索引 i (0-based) 是否在特殊课次列表中（假设其值与 0-based 索引相同）
            boolean isSpecial = specialLessons.contains(i);

            // Point radius is 4dp on phones and 6dp otherwise, shared by the fill and the outline.
            int pointRadius = AppGlobal.getInstance().isPhoneDevice() ? 4: 6;
            // 1. 绘制基础点
            if (!isSpecial) {
                canvas.drawCircle(point.x, point.y, dpToPx(pointRadius), pointPaint);
            }

            // 2. 绘制选中状态
            if (isSelected) {
                // 使用白色描边
                float radius = dpToPx(pointRadius);
                // The white outline is drawn even on a special lesson, where it shows as a ring
                // with no filled point.
                canvas.drawCircle(point.x, point.y, radius, selectedStrokePaint);

            }

            // 3. 绘制星星背景和星星（仅在非特殊点上）
            if (!isSpecial && starCount > 0) {
                float boxWidth = dpToPx(40);
                // Badges are only drawn for lessons with at least one star.
                drawStarsAbovePoint(canvas, point.x, point.y, boxWidth, starCount);
            }
        }
    }


    /**
     * 计算每个课次的柱状图高度
     */
    private float calculateColumnHeight(int star, int starHeight, int availableHeight) {
        // Returns availableHeight + star * starHeight for positive counts and 0 otherwise.
        // Example: star 3 with starHeight 24 and a base of 0 gives 72.
        LogUtil.d("star","calculateColumnHeight star ="+star);
        if(star>0){
            // 总高度 = 底部高度 + 每颗星星的高度
            float totalHeight = availableHeight + (star * starHeight);
            return totalHeight;
        }else {
            return dpToPx(0);

        }

    }

    /**
     * 在折线点上方绘制星星背景和星星
     */
    private void drawStarsAbovePoint(Canvas canvas, float centerX, float pointY, float boxWidth, int starCount) {
        // Nothing is drawn once the star bitmap has been recycled, for example after a detach with
        // no re-attach.
        if (starBitmap == null || starBitmap.isRecycled() || starCount<=0 ) return;

        boolean isPhoneDevice = AppGlobal.getInstance().isPhoneDevice();
        //星尺寸
        float baseStarSize = isPhoneDevice? dpToPx(8): dpToPx(12);
        float starSize = Math.max(baseStarSize, dpToPx(8));
        // Spacing is a sixth of the star size: a 24px star gets about 4px.
        float starSpacing = starSize * 0.1666f; // 星星间距为星星宽度的1/6

        // 计算星星总宽度和背景框大小
        float totalStarsWidth = starCount * starSize + (starCount - 1) * starSpacing;

        float boxPadding = isPhoneDevice? dpToPx(2) :dpToPx(4);    //内间距
        float boxMargin = isPhoneDevice? dpToPx(1): dpToPx(3);     //外间距

        // Continuing on a tablet at density 2, with 8px padding: the box is 96px wide and 24 + 16
        // = 40px high.
        float boxTotalWidth = totalStarsWidth + 2 * boxPadding; //背景框宽度
        float boxHeight = starSize + 2 * boxPadding;            //背景框高度

        //背景圆角半径
        float radius = isPhoneDevice? dpToPx(3) :dpToPx(4);       //背景圆角半径

        //箭头高度
        float arrawHeight = isPhoneDevice? dpToPx(2) :dpToPx(3);  //箭头高度
        float arrawWidth = isPhoneDevice? dpToPx(5) :dpToPx(8);   //箭头宽度

        //盒子左上角坐标
        float boxLeft = centerX - boxTotalWidth / 2;
        // The box stacks upward from the point. With a 24px star, 8dp = 16px, 8px padding, a 6px
        // arrow and a 6px margin, boxTop = pointY - 60 and boxBottom = pointY - 20. The arrow tip
        // lands at pointY - 14, leaving a gap above the point.
        float boxTop = pointY - starSize - dpToPx(8) - boxPadding - arrawHeight - boxMargin;
        float boxBottom = boxTop + boxHeight;


        // 绘制星星背景框
        Paint bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(Color.parseColor("#661F0F5E")); // 半透明背景

        canvas.drawRoundRect(boxLeft, boxTop, boxLeft + boxTotalWidth, boxBottom, radius, radius, bgPaint);
        // 绘制倒三角箭头
        Path arrowPath = new Path();
        // 箭头位于背景框底部中央
        float arrowCenterX = centerX;
        float arrowLeft = arrowCenterX - arrawWidth / 2;
        float arrowRight = arrowCenterX + arrawWidth / 2;

        // 两条弧线的控制点
        float leftCornerX = arrowCenterX - arrawWidth / 4;  // 左侧控制点
        float leftCornerY = boxBottom + arrawHeight * 0.7f; // 控制点，调整成弧形

        float rightCornerX = arrowCenterX + arrawWidth / 4; // 右侧控制点
        float rightCornerY = boxBottom + arrawHeight * 0.7f; // 控制点，调整成弧形

        arrowPath.moveTo(arrowLeft, boxBottom);  // 左上角
        // Two quadratic curves meet at the tip arrawHeight below the box. Their control points sit
        // a quarter of the arrow width off centre at 0.7 of that height, which gives curved sides.
        arrowPath.quadTo(leftCornerX, leftCornerY, arrowCenterX, boxBottom + arrawHeight); // 左侧弧，控制点是 leftCornerX, leftCornerY
        arrowPath.quadTo(rightCornerX, rightCornerY, arrowRight, boxBottom);  // 右侧弧，控制点是 rightCornerX, rightCornerY
        arrowPath.close();
        canvas.drawPath(arrowPath, bgPaint);

        // 绘制多个星星
        //星星左侧x值
        float startStarX = centerX - totalStarsWidth / 2;
        //星星顶部y值
        float starY = boxTop + boxHeight/2 - starSize / 2;

        Paint starPaint = new Paint();
        starPaint.setAntiAlias(true);

        // 优化1: 高质量缩放
        starPaint.setFilterBitmap(true);
        // 优化2: 抗锯齿效果
        starPaint.setDither(true);

        // Adds a soft 1dp dark shadow with no offset around each star.
        starPaint.setShadowLayer(
                dpToPx(1),           // 模糊半径
                0, 0,                   // X,Y偏移
                Color.argb(100, 0, 0, 0) // 半透明黑色
        );

        for (int i = 0; i < starCount; i++) {
            //单个星星规划在一个Rect盒子里
            float starX = startStarX + i * (starSize + starSpacing);
            //盒子为单元进行居中缩放，drawBitmap
            Rect starRect = new Rect((int)starX, (int)starY, (int)(starX + starSize), (int)(starY + starSize));
            canvas.drawBitmap(starBitmap, null, starRect, starPaint);
        }
    }

    /**
     * dp 转 px
     */
    private int dpToPx(float dp) {
        // Multiplies by screen density and rounds: 12dp at density 2.75 gives 33px.
        float density = getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }
    /**
     * 按应用适配比例将dp值转换为像素
     */
    private int dpToAppSize(float dpValue) {
        // The scale comes from LayerSizeAdapterUtil, and the result is truncated toward zero,
        // whereas dpToPx rounds.
        float spValue = LayerSizeAdapterUtil.getInstance().getRatioViewPx(dpValue);
        return (int) spValue;
    }
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reloads bitmaps recycled by an earlier detach. On first attach the bitmaps from init are
        // still valid, so nothing is decoded again.
        if (starBitmap == null || starBitmap.isRecycled()) {
            starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lele_interatc_calculate_star);
        }
        if (infoIconBitmap == null || infoIconBitmap.isRecycled()) {
            infoIconBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.lele_calculate_skill_info_circle_anticon);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // After recycling, the isRecycled checks make later draws skip stars and icons until the
        // next attach reloads them.
        super.onDetachedFromWindow();

        // 回收图片
        if (starBitmap != null && !starBitmap.isRecycled()) {
            // The bitmaps are loaded again in onAttachedToWindow when the view is re-attached.
            starBitmap.recycle();
        }

        if (infoIconBitmap != null && !infoIconBitmap.isRecycled()) {
            infoIconBitmap.recycle();
        }

        infoIconRect = null;
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 宽度超过父容器时重新布局
        int parentWidth = getParentWidth();
        // A width wider than the parent triggers another layout pass. With no parent,
        // getParentWidth is 0, so any positive width triggers it.
        if (w > parentWidth) {
            Log.w(TAG, "宽度异常，重新测量");
            requestLayout();
        }
    }
    // 获取父容器宽度
    private int getParentWidth() {
        // Returns 0 both when there is no parent and when the parent has not been laid out yet.
        View parent = (View) getParent();
        return parent != null ? parent.getWidth() : 0;
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size set by super.onMeasure is replaced by setMeasuredDimension below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 获取测量模式和尺寸
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // 计算理想的宽度
        int desiredWidth = calculateDesiredWidth();
        int desiredHeight = calculateDesiredHeight();
        // desiredWidth is never below widthSize, so AT_MOST settles on widthSize and only
        // UNSPECIFIED can exceed the offered size. Example: 10 lessons at a scaled 58px want
        // 580px. Under AT_MOST 400 the view gets 400; under UNSPECIFIED with size 0 it gets 580.
        desiredWidth = Math.max(desiredWidth,widthSize);
        LogUtil.d("star","onMeasure widthSize ="+widthSize+"onMeasure desiredWidth ="+desiredWidth+"desiredHeight = "+desiredHeight);
        // 根据测量模式设置最终尺寸
        int finalWidth, finalHeight;

        // 处理宽度
        switch (widthMode) {
            case MeasureSpec.EXACTLY:
                // 精确模式：使用父容器提供的具体尺寸
                finalWidth = widthSize;
                break;
            case MeasureSpec.AT_MOST:
                // 最大模式：不能超过父容器尺寸，但也不需要填满父容器
                finalWidth = Math.min(desiredWidth, widthSize);
                break;
            case MeasureSpec.UNSPECIFIED:
            default:
                // 未指定模式：使用我们计算的理想尺寸
                finalWidth = desiredWidth;
                break;
        }

        // 处理高度（类似宽度的逻辑）
        switch (heightMode) {
            case MeasureSpec.EXACTLY:
                finalHeight = heightSize;
                break;
            case MeasureSpec.AT_MOST:
                finalHeight = Math.min(desiredHeight, heightSize);
                break;
            case MeasureSpec.UNSPECIFIED:
            default:
                finalHeight = desiredHeight;
                break;
        }

        // 最终设置测量尺寸
        setMeasuredDimension(finalWidth, finalHeight);
    }

    /**
     * 计算理想的宽度（需要完全展示所有柱子）
     */
    private int calculateDesiredWidth() {
        // With no lessons the desired width is 0, though onMeasure still raises it to widthSize.
        if (lessonCount <= 0) {
            return 0;
        }

        // 每个课次需要的宽度
        float sectionWidth = dpToAppSize(sectionWidthPX);

        // 总宽度 = 所有课次的总宽度
        float desiredWidth = lessonCount * sectionWidth;

        // sectionWidth is already whole from dpToAppSize, so the product and the cast are exact.
        return (int) desiredWidth;
    }

    /**
     * 计算理想的高度
     */
    private int calculateDesiredHeight() {
        //固定高
        return dpToAppSize(bottomPaddingPX + chartHeightPX);
    }

    // 处理点击事件
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is checked, so the listener fires on press, not on release. Returning
        // true on a hit lets this view receive the rest of the gesture.
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 检查是否点击了任何图标
                for (Map.Entry<Integer, RectF> entry : infoIconRects.entrySet()) {
                   RectF  clickArea = entry.getValue();
                   if(entry.getValue()!=null && clickArea.contains(x, y)){
                       int lessonIndex = entry.getKey();
                       // 点击了信息图标
                       LogUtil.d("IconClick", "点击了讲次" + (lessonIndex+1) + "的图标");
                       handleInfoIconClick(lessonIndex);
                       return true;
                   }
                }
                break;
        }

        // Touches outside every icon area fall through to View's default handling.
        return super.onTouchEvent(event);
    }

    // 图标点击处理
    private void handleInfoIconClick(int lessonIndex) {
        // 通知外部
        if (onIconClickListener != null) {
            onIconClickListener.onIconClick(lessonIndex);
        }
    }

    // 设置点击监听器
    public void setOnIconClickListener(OnIconClickListener listener) {
        this.onIconClickListener = listener;
    }
    public void scrollToCurriculum (int curriculumIndex){
        // Scrolling needs this view to be the direct child of a HorizontalScrollView. Each failed
        // check logs and returns without scrolling.
        if (!(getParent() instanceof HorizontalScrollView)) {
            CalculateAssesLog.logE(TAG,"父容器不是HorizontalScrollView");
            return;
        }

        if (getVisibility() != VISIBLE) {
            CalculateAssesLog.logE(TAG,"View不可见");
            return;
        }

        if (lessonCount <= 0) {
            CalculateAssesLog.logE(TAG,"没有数据");
            return;
        }

        if (curriculumIndex < 0 || curriculumIndex >= lessonCount) {
            CalculateAssesLog.logE(TAG,"讲次索引无效: " + curriculumIndex);
            return;
        }

        final HorizontalScrollView scrollView = (HorizontalScrollView) getParent();
        LogUtil.d("ScrollDebug", "=== 开始滚动调试 ===");
        LogUtil.d("ScrollDebug", "目标讲次: " + (curriculumIndex+1));
        LogUtil.d("ScrollDebug", "HorizontalScrollView状态: 宽度=" + scrollView.getWidth() +
                "px, 高度=" + scrollView.getHeight() + "px, 当前滚动X=" + scrollView.getScrollX() + "px");
        LogUtil.d("ScrollDebug", "当前View状态: 宽度=" + getWidth() + "px, 高度=" + getHeight() + "px");
        // Before the first layout both widths can be 0, so the scroll is deferred with post to a
        // later turn of the UI thread.
        if (getWidth() == 0 || scrollView.getWidth() == 0) {
            CalculateAssesLog.logE(TAG,"视图尺寸为0，延迟滚动");
            this.post(new Runnable() {
                @Override
                public void run() {
                    performScrollWithDebug(scrollView, curriculumIndex);
                }
            });
        } else {
            performScrollWithDebug(scrollView, curriculumIndex);
        }
    }

    private void performScrollWithDebug(HorizontalScrollView scrollView, int curriculumIndex) {
        LogUtil.d("ScrollDebug", "=== 执行滚动 ===");
        int scrollViewWidth = scrollView.getWidth(); // HorizontalScrollView的宽度
        int totalWidth = getWidth(); // 当前图表的总宽度
        // 检查尺寸有效性
        if (scrollViewWidth <= 0 || totalWidth <= 0) {
            CalculateAssesLog.serverLog("ScrollDebug", "尺寸异常: scrollViewWidth=" + scrollViewWidth + ", totalWidth=" + totalWidth);
            return;
        }
        int curriculumsPerPage = columnsPerPage;
        // The scroll moves by whole pages of columnsPerPage lessons, each one section width wide.
        // Example: index 9 gives page 1 and scrollX = 7 section widths, clamped to
        // totalWidth - scrollViewWidth.
        int targetPage = curriculumIndex / curriculumsPerPage;
        // Only logged. Example: 10 lessons give ceil(10 / 7) = 2 pages.
        int totalPages = (int) Math.ceil((double) lessonCount / curriculumsPerPage);
        LogUtil.d("ScrollDebug", "目标页码: " + (targetPage+1) + "/" + totalPages);
        // 计算左对齐的滚动位置
        int scrollX = targetPage * curriculumsPerPage * dpToAppSize(sectionWidthPX); // 像素偏移量


        // 确保滚动位置有效和合理
        int maxScrollX = Math.max(0, totalWidth - scrollViewWidth);
        scrollX = Math.max(0, Math.min(scrollX, maxScrollX));
        LogUtil.d("ScrollDebug", "计算滚动位置: " + scrollX + "px");
        LogUtil.d("ScrollDebug", "最大可滚动: " + maxScrollX + "px");
        LogUtil.d("ScrollDebug", "当前滚动位置: " + scrollView.getScrollX() + "px");
        // Returning early here also avoids registering a listener that would wait for a scroll
        // change that never comes.
        if (scrollX == scrollView.getScrollX()) {
            CalculateAssesLog.logE(TAG, "滚动位置相同，无需滚动");
            return;
        }

        // 执行平滑滚动
        scrollView.smoothScrollTo(scrollX, 0);
        LogUtil.d("ScrollDebug", "已调用smoothScrollTo");

        // 添加滚动结果检查
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                LogUtil.d("ScrollDebug", "滚动变化: X=" + scrollView.getScrollX() + "px");
                // 移除监听器
                scrollView.getViewTreeObserver().removeOnScrollChangedListener(this);
            }
        });
    }
}
