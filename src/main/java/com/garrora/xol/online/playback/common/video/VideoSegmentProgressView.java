/*
 * Draws a video's chapter segments as a row of tabs, each as wide as its share of the total
 * duration; fills the played part of each tab; and turns taps back into a segment start time.
 * Callers supply the segments, the total duration and the progress, and each setter invalidates.
 * onDraw hands off to drawSegmentTabs, which picks a text layout for each tab. For the tab that
 * holds the current progress, it also works out where the play icon should sit. The icon is not
 * drawn here: its screen position, or a hide request, goes to OnPlayIconPositionListener.
 * lastNotifiedSegmentId, lastIconX and lastIconY hold back repeat callbacks until the segment
 * changes, the icon moves or a reset clears them.
 */
package com.garrora.xol.online.playback.common.video;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.base.business.utility.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频段落进度条组件
 * 功能：以标签页形式显示视频段落，支持灰色背景填充和白色文字
 * 支持点击时间段跳转、当前段落标识、动态进度填充
 */
public class VideoSegmentProgressView extends View {

    /**
     * Compared with segment duration divided by totalDuration. For example, 5000 of 100000 gives
     * 0.05, so that tab gets no title and, if it is current, the icon is hidden.
     */
    private static final float MIN_SEGMENT_RATIO = 0.06F; // 小于6%时隐藏文字

    // 颜色配置
    private static final int DEFAULT_PROGRESS_COLOR = Color.parseColor("#1AFFFFFF");
    /**
     * The two attention colors replace the progress and background colors while
     * changesegmentProgressColor(true) is in effect.
     */
    private static final int DEFAULT_PROGRESS_COLOR_ATTENTION = Color.parseColor("#33FFFFFF");
    private static final int DEFAULT_INACTIVE_TAB_COLOR = Color.parseColor("#0DFFFFFF");
    private static final int DEFAULT_INACTIVE_TAB_COLOR_ATTENTION = Color.parseColor("#A6000000");
    private static final int DEFAULT_TEXT_COLOR = Color.parseColor("#FFFFFF");
    /**
     * Title color for tabs that are not current; drawSegmentTabs switches the shared text paint
     * between this color and DEFAULT_TEXT_COLOR before each title.
     */
    private static final int DEFAULT_TEXT_COLOR_NO = Color.parseColor("#80FFFFFF");

    // 绘制相关
    private Paint segmentBackgroundPaint; // 未播放部分背景
    private Paint segmentProgressPaint; // 已播放进度部分
    private TextPaint segmentTextPaint; // 文字画笔
    private Paint separatorLinePaint; // 分隔线画笔

    private float segmentTabHeight; // 时间段标签高度
    private float segmentTabPadding; // 标签页内边距
    private float separatorLineWidth; // 分隔线宽度
    /**
     * Shared by every rectangle drawn in drawSegmentTabs, so each drawRect must follow its own set
     * call.
     */
    private RectF reusableRectF; // 重用的RectF对象，避免频繁创建
    private float cachedTotalWidth = -1; // 缓存的可绘制宽度

    // 数据相关
    private List<VideoSegment> segments; // 视频段落列表
    private int totalDuration; // 视频总时长
    private int currentProgress; // 当前播放进度
    private boolean showSegmentTabs; // 是否显示标签页样式

    // 当前段落播放图标位置通知相关
    private OnPlayIconPositionListener playIconPositionListener;
    /**
     * Compared by id in notifyIconPositionIfNeeded. Setting it to null forces the next
     * current-segment draw to notify, because a real id never equals null.
     */
    private String lastNotifiedSegmentId = ""; // 上次通知的段落ID（而非索引），避免段落变化时位置判断错误
    /**
     * Kept in view-relative coordinates, so a move of the whole view on screen does not by itself
     * trigger a new callback.
     */
    private float lastIconX = -1; // 上次通知的图标X坐标（相对于本View）
    private float lastIconY = -1; // 上次通知的图标Y坐标（相对于本View）
    private float playIconSize; // 图标大小（与播放图标实际大小一致）
    /**
     * Applied separately to X and Y: a shift of more than 10 px on either axis within the same
     * segment sends a new position.
     */
    private static final float POSITION_THRESHOLD = 10f; // 位置变化阈值（像素），避免微小变化频繁触发

    // 回调
    private OnSegmentClickListener segmentClickListener;

    public VideoSegmentProgressView(Context context) {
        this(context, null);
    }

    public VideoSegmentProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoSegmentProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // 初始化数据结构
        segments = new ArrayList<>();
        showSegmentTabs = true;
        // Passed out as iconSize in onPlayIconPositionUpdated, and used to reserve room to the
        // left of the current tab's title.
        playIconSize = DensityUtil.dip2px(getContext(), 14f); // 图标尺寸为 14dp

        // 初始化画笔
        segmentBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        segmentBackgroundPaint.setColor(DEFAULT_INACTIVE_TAB_COLOR);
        segmentBackgroundPaint.setStyle(Paint.Style.FILL);

        segmentProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        segmentProgressPaint.setColor(DEFAULT_PROGRESS_COLOR);
        segmentProgressPaint.setStyle(Paint.Style.FILL);

        segmentTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        segmentTextPaint.setColor(DEFAULT_TEXT_COLOR_NO);
        // With CENTER alignment, every drawText x below is the middle of the text, not its left
        // edge.
        segmentTextPaint.setTextSize(DensityUtil.dip2px(getContext(), 12f));
        segmentTextPaint.setTextAlign(Paint.Align.CENTER);

        separatorLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        separatorLinePaint.setColor(Color.TRANSPARENT);
        // Stroke width is in raw pixels; the gap between tabs comes from separatorLineWidth being
        // taken off each background.
        separatorLinePaint.setStrokeWidth(4);

        segmentTabHeight = DensityUtil.dip2px(getContext(), 32f); // 时间段标签高度
        segmentTabPadding = DensityUtil.dip2px(getContext(), 12f); // 标签内边距
        separatorLineWidth = DensityUtil.dip2px(getContext(), 1f); // 分隔线宽度

        // 初始化重用对象
        reusableRectF = new RectF();

        // A clickable view returns true from super.onTouchEvent on ACTION_DOWN, so the later
        // ACTION_UP reaches onTouchEvent.
        setClickable(true);
    }

    /**
     * 改变当前段落进度颜色
     * @param isAttention 是否使用强调配色
     */
    public void changesegmentProgressColor(boolean isAttention) {
        // Changes only the two fill paints; text colors are set per tab during drawing.
        if (isAttention) {
            segmentProgressPaint.setColor(DEFAULT_PROGRESS_COLOR_ATTENTION);
            segmentBackgroundPaint.setColor(DEFAULT_INACTIVE_TAB_COLOR_ATTENTION);
        }else {
            segmentProgressPaint.setColor(DEFAULT_PROGRESS_COLOR);
            segmentBackgroundPaint.setColor(DEFAULT_INACTIVE_TAB_COLOR);
        }
        invalidate();
    }

    /**
     * 设置当前段落播放图标位置变化监听
     */
    public void setOnPlayIconPositionListener(OnPlayIconPositionListener listener) {
        this.playIconPositionListener = listener;
    }

    /**
     * 设置视频段落数据
     */
    public void setSegments(List<VideoSegment> segments) {
        // A null list becomes an empty one, so the draw and click paths can call size() and
        // iterate without a null check.
        this.segments = segments != null ? segments : new ArrayList<>();
        this.cachedTotalWidth = -1; // 重置宽度缓存
        // Clearing the id and coordinates makes the first draw with the new list report the icon
        // again.
        this.lastNotifiedSegmentId = null; // 段落变化，重置上次通知的段落ID
        this.lastIconX = -1;
        this.lastIconY = -1;
        invalidate();
    }

    /**
     * 添加单个段落
     */
    public void addSegment(VideoSegment segment) {
        if (segment != null) {
            // Unlike setSegments, this keeps the notification state, so the current segment is
            // only re-reported if its id or position changes.
            segments.add(segment);
            invalidate();
        }
    }

    /**
     * 清空所有段落
     */
    public void clearSegments() {
        segments.clear();
        this.lastNotifiedSegmentId = null;
        this.lastIconX = -1;
        this.lastIconY = -1;
        invalidate();
    }

    /**
     * 设置视频总时长
     */
    public void setTotalDuration(int duration) {
        // Clamped to at least 1 so the ratio divisions in drawing and click handling never divide
        // by zero.
        duration = Math.max(1, duration);
        if (this.totalDuration != duration) {
            this.totalDuration = duration;
            invalidate();
        }
    }

    /**
     * 设置当前进度
     */
    public void setCurrentProgress(int progress) {
        // Clamped into [0, totalDuration]; before setTotalDuration has run, totalDuration is 0, so
        // every value becomes 0.
        int clampedProgress = Math.max(0, Math.min(progress, totalDuration));
        // Compares the raw input, not the clamped value, and fires even when progress has not
        // changed. At the very end no segment contains the progress, because contains excludes
        // endTime.
        if (progress == totalDuration && playIconPositionListener != null){
            playIconPositionListener.onPlayIconHidden();
        }
        if (this.currentProgress != clampedProgress) {
            // An input more than 5 outside the range forces a fresh notification. For example,
            // 1200 against a duration of 1000 clamps to 1000, a difference of 200.
            if (Math.abs(clampedProgress - progress) > 5) {
                this.lastNotifiedSegmentId = null;
            }

            this.currentProgress = clampedProgress;
            invalidate();
        }
    }

    /**
     * 设置时间段点击监听器
     */
    public void setOnSegmentClickListener(OnSegmentClickListener listener) {
        this.segmentClickListener = listener;
    }

    /**
     * 获取当前时间段
     */
    public VideoSegment getCurrentSegment() {
        // Returns the first segment whose half-open range [start, end) holds the progress, or null
        // at a gap or at the end.
        for (VideoSegment segment : segments) {
            if (segment.contains(currentProgress)) {
                return segment;
            }
        }
        return null;
    }

    /**
     * 设置是否显示标签页样式
     */
    public void setShowSegmentTabs(boolean show) {
        this.showSegmentTabs = show;
        invalidate();
    }

    /**
     * 重置图标位置通知状态（比如切换视频时调用），让下次绘制时重新通知
     */
    public void resetIconNotification() {
        this.lastNotifiedSegmentId = null;
        this.lastIconX = -1;
        this.lastIconY = -1;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is padding only when tabs are hidden, plus the tab height when they are shown;
        // the width is taken straight from the spec whatever its mode.
        int height = getPaddingTop() + getPaddingBottom();

        if (showSegmentTabs) {
            height += (int) segmentTabHeight;
        }

        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // When nothing is drawn, a hide callback is sent only if an icon position was recorded,
        // and the id is then cleared so it fires once.
        if (totalDuration <= 0 || segments == null || segments.isEmpty() || !showSegmentTabs) {
            // 未绘制时，若之前有位置，通知一次“隐藏/重置”
            if (playIconPositionListener != null && lastNotifiedSegmentId != null) {
                playIconPositionListener.onPlayIconHidden();
                lastNotifiedSegmentId = null;
            }
            return;
        }

        // Padding on both sides is taken off; a view not yet laid out has width 0 and draws
        // nothing.
        float totalWidth = getWidth() - getPaddingStart() - getPaddingEnd();
        if (totalWidth <= 0) return;

        float startX = getPaddingStart();
        float startY = getPaddingTop();

        // 缓存宽度（按需更新）
        if (cachedTotalWidth != totalWidth) {
            cachedTotalWidth = totalWidth;
        }

        drawSegmentTabs(canvas, startX, startY, totalWidth);
    }

    /**
     * 绘制时间段标签页
     */
    private void drawSegmentTabs(Canvas canvas, float startX, float startY, float totalWidth) {
        if (segments == null || segments.isEmpty() || totalDuration <= 0) {
            return;
        }
        int segmentCount = segments.size();
        float currentX = startX;

        // 计算文字基线位置（优化：只计算一次）
        float textCenterY = startY + segmentTabHeight / 2f;
        // ascent is negative, so this shifts the baseline down by half the text's visual height
        // and centers the glyphs vertically in the tab.
        float textBaselineY = textCenterY - (segmentTextPaint.descent() + segmentTextPaint.ascent()) / 2f;
        for (int index = 0; index < segmentCount; index++) {
            VideoSegment segment = segments.get(index);

            // 计算当前段落的宽度
            float duration = segment.getEndTime() - segment.getStartTime();
            // Widths follow duration over totalDuration, not the segment's start. Tabs are laid
            // end to end in list order, so the list should already be sorted and gap-free for tabs
            // to line up with time.
            float segmentRatio = duration * 1.0f / totalDuration;
            // For example, totalWidth 1000 px and totalDuration 60000 with a segment from 0 to
            // 15000 give a ratio of 0.25 and a width of 250 px.
            float segmentWidth = totalWidth * segmentRatio;

            // 计算当前段落的播放进度比例
            float progressRatio = calculateSegmentProgress(segment);

            // 1. 绘制背景（全段落范围）
            float backgroundWidth = segmentWidth;
            // 不是最后一个段落时，减去分隔线宽度
            if (index != segmentCount - 1) {
                // Leaves a separatorLineWidth gap at the right of every segment except the last.
                backgroundWidth -= separatorLineWidth;
            }
            // currentX advances by the full segmentWidth while the background is
            // separatorLineWidth narrower, which leaves a gap at the right of each tab.
            reusableRectF.set(currentX, startY, currentX + backgroundWidth, startY + segmentTabHeight);
            canvas.drawRect(reusableRectF, segmentBackgroundPaint);

            // 2. 绘制进度（仅当前段落范围）
            if (progressRatio > 0) {
                // The fill scales with backgroundWidth, so a fully played tab is filled exactly to
                // its background edge and not into the gap.
                reusableRectF.set(currentX, startY, currentX + progressRatio * backgroundWidth, startY + segmentTabHeight);
                canvas.drawRect(reusableRectF, segmentProgressPaint);
            }

            // 3. 绘制文字和播放图标
            // 文字宽度足够时才绘制文字
            if (segmentRatio >= MIN_SEGMENT_RATIO) {
                String segmentTitle = segment.getTitle();
                // An empty or null title falls back to the segment id.
                if (TextUtils.isEmpty(segmentTitle)) {
                    segmentTitle = segment.getId();
                }

                float textWidth = segmentTextPaint.measureText(segmentTitle);
                // A segment ending exactly at the progress value is not current, because contains
                // excludes endTime.
                boolean isCurrentSegment = segment.contains(currentProgress);

                if (isCurrentSegment) {
                    // 当前段落需要判断是否放下图标+文字组合
                    segmentTextPaint.setColor(DEFAULT_TEXT_COLOR);
                    // The text color must be set before this call, because the text paint is
                    // shared by all tabs.
                    drawCurrentSegmentText(canvas, segment, segmentTitle, textWidth, currentX, backgroundWidth,  startY, textBaselineY);
                }else {
                    segmentTextPaint.setColor(DEFAULT_TEXT_COLOR_NO);
                    drawNonCurrentSegmentText(canvas, segmentTitle, textWidth, currentX, backgroundWidth,  textBaselineY);
                }
            } else {
                // 太窄的段落，不绘制文字
                if (segment.contains(currentProgress)) {
                    // 当前段落框太窄时，记录为已通知的段落
                    lastNotifiedSegmentId = segment.getId();
                    // 同时隐藏图标
                    if (playIconPositionListener != null) {
                        playIconPositionListener.onPlayIconHidden();
                    }
                }
            }
            // The advance is segmentWidth, not backgroundWidth, so the next tab starts after the
            // gap.
            currentX += segmentWidth;
        }
        if (segmentCount > 1){
            float lineX = startX;
            for ( int i = 0; i < segmentCount - 1; i++){
                VideoSegment segment = segments.get(i);
                float segmentDuration = segment.getEndTime() - segment.getStartTime();
                // The sum is rebuilt with the same formula as the tab loop, so each line lands
                // exactly on a tab boundary at the right end of its gap.
                lineX += (segmentDuration * 1.0f / totalDuration) * totalWidth;// 累计宽度

                // 绘制当前分隔线的坐标（X轴位置相同，Y轴为当前segmentRect的上下边界）
                float lineStartX = lineX;  // 段落右侧X坐标
                float lineStartY = startY; // 共用段落的上边界（startY）
                float lineStopX = lineX;   // 段落右侧X坐标
                float lineStopY = startY + segmentTabHeight;// 共用段落的下边界（startY + 高度）

                // Only boundaries between tabs get a line; none is drawn after the last tab.
                canvas.drawLine(lineStartX, lineStartY, lineStopX, lineStopY, separatorLinePaint);
            }
        }
    }

    /**
     * 绘制当前段落的文字，并通知播放图标位置；放不下时隐藏图标
     */
    private void drawCurrentSegmentText(Canvas canvas, VideoSegment segment, String segmentTitle, float textWidth, float currentX, float backgroundWidth, float startY, float textBaselineY) {
        // Both spacings are converted from dp on each call.
        float iconGap = DensityUtil.dip2px(getContext(), 4f);
        float padding = DensityUtil.dip2px(getContext(), 8f);
        // 可用宽度 = 段落宽度 - 左右内边距*2
        float availableWidth = backgroundWidth - 2 * padding;
        if (availableWidth <= 0) {
            // The id is recorded even though no position was sent, so onDraw's empty-state check
            // still sees an icon state to clear later.
            lastNotifiedSegmentId = segment.getId();
            if (playIconPositionListener != null) {
                playIconPositionListener.onPlayIconHidden();
            }
            return;
        }
        float iconCenterY = startY + segmentTabHeight / 2;
        // 尝试1：原始文字（完整）
        float requiredFullWidth = playIconSize + iconGap + textWidth;
        // Tier 1, continuing the example with icon 42 px, gap 12 px and text 80 px: 134 ≤ 152, so
        // the icon and title group is centered with (152 − 134) / 2 = 9 px on each side.
        if (requiredFullWidth <= availableWidth) {
            // 完整文字能放下：计算居中位置
            float textStartX = currentX + padding + (availableWidth - requiredFullWidth) / 2 + playIconSize + iconGap;
            canvas.drawText(segmentTitle, textStartX + textWidth / 2, textBaselineY, segmentTextPaint);
            // The title's left edge is what gets passed as the icon's left, and the listener
            // places the icon relative to it.
            notifyIconPositionIfNeeded(segment, textStartX, iconCenterY);
        } else if (playIconSize + iconGap + 4 * padding <= availableWidth) {
            // 尝试2：缩略文字（Ellipsize）
            float maxTextWidth = availableWidth - playIconSize - iconGap;
            // Truncated at the end with an ellipsis to fit what is left after the icon and gap.
            // The result is re-measured because it may be narrower than the limit.
            String ellipsizedText = TextUtils.ellipsize(segmentTitle, segmentTextPaint, maxTextWidth, TextUtils.TruncateAt.END).toString();
            float ellipsizedWidth = segmentTextPaint.measureText(ellipsizedText);
            // 计算缩略后的组合位置
            float combinedWidthEllipsize = playIconSize + iconGap + ellipsizedWidth;
            float textStartX = currentX + padding + (availableWidth - combinedWidthEllipsize) / 2 + playIconSize + iconGap;
            canvas.drawText(ellipsizedText, textStartX + ellipsizedWidth / 2, textBaselineY, segmentTextPaint);
            notifyIconPositionIfNeeded(segment, textStartX, iconCenterY);
        } else {
            // 尝试3：都放不下→通知隐藏图标
            lastNotifiedSegmentId = segment.getId();
            if (playIconPositionListener != null) {
                playIconPositionListener.onPlayIconHidden();
            }
        }
    }

    /**
     * 绘制非当前段落的文字
     */
    private void drawNonCurrentSegmentText(Canvas canvas, String segmentTitle, float textWidth, float currentX, float backgroundWidth,  float textBaselineY) {
        String finalText = segmentTitle;
        float padding = DensityUtil.dip2px(getContext(), 8f);
        // 判断完整文字能否放下（段落宽度 ≥ 文字宽度 + 内边距*2）
        if (backgroundWidth >= textWidth + 2 * padding) {
            // 直接绘制完整文字
            canvas.drawText(finalText, currentX + backgroundWidth / 2, textBaselineY, segmentTextPaint);
        } else {
            // 计算缩略文字
            float availableWidthNonSelect = backgroundWidth - 2* padding;
            if (availableWidthNonSelect > 0) {
                // ellipsize may return an empty string when not even the ellipsis fits, and that
                // case is skipped.
                String ellipsizedTextNon = TextUtils.ellipsize(segmentTitle, segmentTextPaint, availableWidthNonSelect, TextUtils.TruncateAt.END).toString();

                if (!TextUtils.isEmpty(ellipsizedTextNon)) {
                    // The center is offset by half the measured width because the paint aligns to
                    // the center, which puts the text's left edge at currentX + padding.
                    float textCenterX = currentX + padding + segmentTextPaint.measureText(ellipsizedTextNon) / 2f;
                    canvas.drawText(ellipsizedTextNon, 0, ellipsizedTextNon.length(),  textCenterX, textBaselineY,segmentTextPaint);
                }
            }
        }
    }

    /**
     * 条件满足时，通过回调把段落信息和图标的大致位置告知给外部
     */
    private void notifyIconPositionIfNeeded(VideoSegment currentSegment, float iconRelativeLeft, float iconCenterY) {
        if (playIconPositionListener == null) {
            return;
        }

        String currentSegmentId = currentSegment.getId(); // 段落唯一ID
        boolean shouldNotify = false;

        // A null lastNotifiedSegmentId never matches, so any reset makes this branch notify.
        if (!currentSegmentId.equals(lastNotifiedSegmentId)) {
            // 条件1：段落发生变化（ID不同）
            LogUtil.e("1111", () -> "currentSegmentId:" + currentSegmentId + "lastNotifiedSegmentId:" + lastNotifiedSegmentId);
            shouldNotify = true;
        } else if (Math.abs(iconRelativeLeft - lastIconX) > POSITION_THRESHOLD || Math.abs(iconCenterY - lastIconY) > POSITION_THRESHOLD) {
            // 条件2：同一段落但位置偏移超过阈值
            LogUtil.e("1111", () -> "条件2");
            shouldNotify = true;
        }

        if (shouldNotify) {

            int[] location = new int[2];
            // Converts the view-relative point to screen coordinates at callback time, so the
            // listener gets coordinates it can use outside this view.
            this.getLocationOnScreen(location);

            float finalRootX = location[0] + iconRelativeLeft;
            float finalRootY = location[1] + iconCenterY;
            // 换算为屏幕坐标后回调
            playIconPositionListener.onPlayIconPositionUpdated(currentSegment, finalRootX, finalRootY, playIconSize);
            // 更新记录状态
            this.lastNotifiedSegmentId = currentSegmentId;
            this.lastIconX = iconRelativeLeft;
            this.lastIconY = iconCenterY;
        }
    }

    /**
     * 计算指定段落的进度比例（0~1）
     */
    private float calculateSegmentProgress(VideoSegment segment) {
        // Any segment starting at or after the progress is empty. The check runs before the
        // duration check, so a played-through zero-length segment still returns 0.
        if (currentProgress <= segment.getStartTime()) {
            return 0f;
        }

        int duration = segment.getEndTime() - segment.getStartTime();
        if (duration <= 0) {
            return 0f;
        }

        if (currentProgress >= segment.getEndTime()) {
            return 1f;
        }

        // For example, a segment from 10000 to 20000 at progress 15000 gives 5000 / 10000 = 0.5.
        return (currentProgress - segment.getStartTime()) * 1.0f / duration;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the release is handled here, so a tap resolves on finger-up; the down and move
        // events go to the default click handling.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (totalDuration <= 0 || segments == null || segments.isEmpty()) {
                return super.onTouchEvent(event);
            }

            float touchX = event.getX();
            float touchY = event.getY();

            // 检查是否点击在标签页区域
            if (showSegmentTabs) {
                float startY = getPaddingTop();

                // Touches inside the tab band are consumed after handleTabClick, even if they fall
                // in a gap or padding that matches no segment.
                if (touchY >= startY && touchY <= startY + segmentTabHeight) {
                    handleTabClick(touchX);
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 处理时间段标签点击
     */
    private void handleTabClick(float x) {
        if (segments == null || segments.isEmpty() || totalDuration <= 0) {
            return;
        }

        float totalWidth = getWidth() - getPaddingStart() - getPaddingEnd();
        if (totalWidth <= 0) {
            return;
        }

        // Uses the same width ratios as drawing. A touch in the start padding gives a negative
        // ratio, which matches no segment.
        float clickRatio = (x - getPaddingStart()) / totalWidth;
        float accumulatedRatio = 0f;

        for (VideoSegment segment : segments) {
            float duration = segment.getEndTime() - segment.getStartTime();
            float ratio = duration * 1.0f / totalDuration;

            // Ranges are half-open. For example, with ratios 0.25 and 0.5, a click at 0.3 lies in
            // [0.25, 0.75) and picks the second segment.
            if (clickRatio >= accumulatedRatio && clickRatio < accumulatedRatio + ratio) {
                // 点击了这个时间段
                if (segmentClickListener != null) {
                    // The seek target is always the segment's start time, not the exact tapped
                    // time.
                    segmentClickListener.onSegmentClick(segment, segment.getStartTime());
                }
                return;
            }

            accumulatedRatio += ratio;
        }

        // 点击到最后一个时间段
        if (segments.size() > 0 && clickRatio >= accumulatedRatio) {
            VideoSegment lastSegment = segments.get(segments.size() - 1);
            if (segmentClickListener != null) {
                segmentClickListener.onSegmentClick(lastSegment, lastSegment.getStartTime());
            }
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // 当控件隐藏时，重置通知状态，避免下次显示时位置错误
        if (visibility != VISIBLE) {
            // On hiding, the listener is told once and the state is cleared, so a later onDraw
            // early exit does not repeat the hide.
            if (playIconPositionListener != null && lastNotifiedSegmentId != null) {
                playIconPositionListener.onPlayIconHidden();
                this.lastNotifiedSegmentId = null;
            }
        } else {
            // Showing again clears the id and redraws, so the icon position is sent again from the
            // current layout.
            this.lastNotifiedSegmentId = null;
            invalidate();
        }
    }

    /**
     * 为了 VideoSegmentProgressView 的 渲染和通知逻辑
     */
    public static class VideoSegment {
        private String id;
        private String title;
        private int startTime;
        private int endTime;
        private int color;
        private Object data;

        public VideoSegment(String id, int startTime, int endTime) {
            this.id = id;
            this.startTime = startTime;
            this.endTime = endTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getStartTime() {
            return startTime;
        }

        public void setStartTime(int startTime) {
            this.startTime = startTime;
        }

        public int getEndTime() {
            return endTime;
        }

        public void setEndTime(int endTime) {
            this.endTime = endTime;
        }

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public Object getData() {
            return data;
        }

        public void setData(Object data) {
            this.data = data;
        }

        /**
         * 判断指定时间是否在此时间段内
         */
        public boolean contains(int time) {
            // Half-open: the start is inside and the end is not, so adjacent segments that share a
            // boundary never both contain it.
            return time >= startTime && time < endTime;
        }

        /**
         * 获取时间段时长
         */
        public int getDuration() {
            // May be zero or negative if endTime is not after startTime; calculateSegmentProgress
            // returns 0 for such segments.
            return endTime - startTime;
        }
    }

    /**
     * 时间段点击监听器
     */
    public interface OnSegmentClickListener {
        /**
         * seekTime is the tapped segment's start time.
         */
        void onSegmentClick(VideoSegment segment, int seekTime);
    }

    /**
     * 当前段落播放图标位置变化监听器
     */
    public interface OnPlayIconPositionListener {
        /**
         * 图标位置更新时回调
         * @param currentSegment 当前段落
         * @param rootX 屏幕X坐标
         * @param rootY 屏幕Y坐标（中心高度）
         * @param iconSize 图标实际大小
         */
        void onPlayIconPositionUpdated(VideoSegment currentSegment, float rootX, float rootY, float iconSize);

        /**
         * 图标隐藏时回调（如段落太窄、不显示时）
         */
        void onPlayIconHidden();
    }

}
