/*
 * Draws a horizontal bar of tabs, one per VideoSegment, each as wide as its share of
 * totalDuration, shades the played part of each tab from currentProgress, and reports a tapped
 * segment with its start time to the listener. Callers feed it through setSegments or addSegment,
 * then setTotalDuration, then setCurrentProgress, and each setter invalidates. onDraw passes the
 * padded content width to drawSegmentTabs, which lays tabs out left to right in list order.
 * handleTabClick repeats the same width arithmetic to map a tap's x back to a segment.
 */
package com.garrora.xol.online.playback.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.garrora.xol.base.business.utility.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频分段进度条控件
 * 支持按时间范围分段显示，每个分段可点击，点击时回调该分段的开始时间
 * 支持播放图标显示：只在当前正在播放的segment中间显示播放图标，其余segment居中显示文本
 */
public class VideoSegmentProgressView extends View {
    
    // 默认颜色
    private static final int DEFAULT_PROGRESS_COLOR = Color.parseColor("#1AFFFFFF"); // 进度条颜色
    /**
     * Every tab is first filled with this colour, and its played part is then painted over it with
     * DEFAULT_PROGRESS_COLOR.
     */
    private static final int DEFAULT_INACTIVE_TAB_COLOR = Color.parseColor("#0DFFFFFF"); // 非活动分段背景色
    private static final int DEFAULT_TEXT_COLOR = Color.parseColor("#FFFFFF");
    
    // 画笔
    private Paint segmentBackgroundPaint;
    private Paint segmentProgressPaint;
    private Paint segmentTextPaint;
    private Paint separatorLinePaint;
    private Paint playIconPaint;
    
    // 数据
    private List<VideoSegment> segments;
    /**
     * Shared time scale for tab widths, progress and tap mapping. setTotalDuration keeps it at
     * least 1, but it is 0 until that is first called, and onDraw and onTouchEvent do nothing
     * while it is 0.
     */
    private int totalDuration;
    /**
     * Assigned only by setCurrentProgress, which clamps it to 0..totalDuration at the moment it is
     * set.
     */
    private int currentProgress;
    
    // 播放图标相关（使用图片资源）
    private Drawable playIconDrawable;
    /**
     * Edge length in pixels of the square the play icon is drawn in. It is also reserved inside
     * the current tab's content width even when no drawable is set.
     */
    private float playIconSize;
    private Path playIconPath;
    
    // 尺寸相关
    private float segmentTabHeight;
    private float segmentTabPadding;
    private float separatorLineWidth;
    /**
     * Holds the tab rectangle and is then overwritten with the progress rectangle in the same loop
     * iteration, so its value is only meaningful right after each set call.
     */
    private RectF reusableRectF; // 复用的矩形对象，避免频繁创建
    
    // 回调
    private OnSegmentClickListener segmentClickListener;
    
    // 视图状态
    private boolean showSegmentTabs = true;
    
    // 缓存的绘制参数
    private float cachedTotalWidth = -1;
    
    /**
     * 分段点击监听器
     */
    public interface OnSegmentClickListener {
        /**
         * startTime equals segment.getStartTime() at the moment of each call.
         */
        void onSegmentClick(VideoSegment segment, int startTime);
    }
    
    /**
     * 视频分段数据类
     */
    public static class VideoSegment {
        private String id;              // 唯一标识
        private String title;           // 标题
        private int startTime;          // 开始时间
        private int endTime;            // 结束时间
        private int color;              // 自定义颜色
        private Object data;            // 自定义数据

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
         * 判断当前时间是否在该分段内
         */
        public boolean contains(int time) {
            // Half-open range, so a time equal to endTime belongs to the following segment. For
            // example, with segments [0,40) and [40,100), time 40 matches only the second segment
            // and time 100 matches neither.
            return time >= startTime && time < endTime;
        }

        /**
         * 获取分段时长
         */
        public int getDuration() {
            // drawSegmentTabs and handleTabClick compute this same difference inline.
            return endTime - startTime;
        }
    }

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

    /**
     * Paints, pixel sizes and the rectangle are created once here and reused on every draw.
     * setClickable(true) makes the view accept the whole touch sequence, so ACTION_UP reaches
     * onTouchEvent.
     */
    private void init() {
        segments = new ArrayList<>();
        showSegmentTabs = true;
        
        // 初始化画笔
        segmentBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        segmentBackgroundPaint.setStyle(Paint.Style.FILL);
        
        segmentProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        segmentProgressPaint.setColor(DEFAULT_PROGRESS_COLOR);
        segmentProgressPaint.setStyle(Paint.Style.FILL);
        
        segmentTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        segmentTextPaint.setColor(DEFAULT_TEXT_COLOR);
        segmentTextPaint.setTextSize(DensityUtil.dip2px(getContext(), 14));
        segmentTextPaint.setTextAlign(Paint.Align.CENTER);

        
        separatorLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        separatorLinePaint.setColor(Color.TRANSPARENT);
        separatorLinePaint.setStrokeWidth(4);

        
        // 初始化播放图标画笔
        playIconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        playIconPaint.setColor(Color.WHITE);
        playIconPaint.setStyle(Paint.Style.FILL);
        playIconSize = DensityUtil.dip2px(getContext(), 14);
        
        // 初始化尺寸
        segmentTabHeight = DensityUtil.dip2px(getContext(), 40);
        segmentTabPadding = DensityUtil.dip2px(getContext(), 12);
        separatorLineWidth = DensityUtil.dip2px(getContext(), 1);
        
        // 初始化复用对象
        reusableRectF = new RectF();

        // 默认不显示播放图标，需通过setPlayIconDrawable设置
        playIconDrawable = null;
        
        // 设置可点击
        setClickable(true);
    }

    /**
     * 设置播放图标Drawable
     * @param drawable 播放图标Drawable，为null时不绘制图标
     */
    public void setPlayIconDrawable(Drawable drawable) {
        // These bounds only set an initial size; drawPlayIcon sets them again on every draw to
        // centre the icon in the current tab.
        this.playIconDrawable = drawable;
        if (drawable != null) {
            // 设置Drawable的边界
            drawable.setBounds(0, 0, (int)playIconSize, (int)playIconSize);
        }
        invalidate();
    }

    /**
     * 设置分段数据
     */
    public void setSegments(List<VideoSegment> segments) {
        // A null list becomes a new empty one, so the other methods can use segments without null
        // checks. The given list is kept, not copied, so later addSegment and clearSegments also
        // change the caller's list.
        if (segments == null) {
            segments = new ArrayList<>();
        }
        this.segments = segments;
        // 清空缓存
        cachedTotalWidth = -1;
        invalidate();
    }

    /**
     * 添加单个分段
     */
    public void addSegment(VideoSegment segment) {
        if (segment != null) {
            segments.add(segment);
            invalidate();
        }
    }

    /**
     * 清空所有分段
     */
    public void clearSegments() {
        segments.clear();
        invalidate();
    }

    /**
     * 设置总时长
     */
    public void setTotalDuration(int totalDuration) {
        // Clamped to at least 1 so the divisions in drawing and tap mapping never divide by zero.
        // For example, 0 or -5 becomes 1.
        int newDuration = Math.max(1, totalDuration); // 至少为1，避免除零
        if (this.totalDuration != newDuration) {
            this.totalDuration = newDuration;
            invalidate();
        }
    }

    /**
     * 设置当前播放进度
     */
    public void setCurrentProgress(int currentProgress) {
        // Clamped against the current total, so setTotalDuration has to be called first; before
        // that, totalDuration is 0 and every progress is stored as 0. With a total of 100, 150
        // becomes 100 and -3 becomes 0.
        int newProgress = Math.max(0, Math.min(currentProgress, totalDuration));
        if (this.currentProgress != newProgress) {
            this.currentProgress = newProgress;
            invalidate();
        }
    }

    /**
     * 设置分段点击监听器
     */
    public void setOnSegmentClickListener(OnSegmentClickListener listener) {
        this.segmentClickListener = listener;
    }

    /**
     * 获取当前所在的分段
     */
    public VideoSegment getCurrentSegment() {
        // Returns the first segment in list order whose range holds currentProgress, so the
        // earlier of two overlapping segments wins. Returns null when progress falls in a gap or
        // exactly on a final end time.
        for (VideoSegment segment : segments) {
            if (segment.contains(currentProgress)) {
                return segment;
            }
        }
        return null;
    }

    /**
     * 设置是否显示分段标签
     */
    public void setShowSegmentTabs(boolean show) {
        this.showSegmentTabs = show;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width takes the spec's size whatever its mode. Height ignores the spec and is vertical
        // padding plus the tab height when tabs are shown, so hiding tabs collapses the view to
        // its padding.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = getPaddingTop() + getPaddingBottom();
        
        // 只在需要显示分段标签时才添加其高度
        if (showSegmentTabs) {
            height += (int) segmentTabHeight;
        }
        
        setMeasuredDimension(width, height);
    }

    /**
     * 绘制播放图标
     * @param canvas 画布
     * @param centerX 图标中心X坐标
     * @param centerY 图标中心Y坐标
     */
    private void drawPlayIcon(Canvas canvas, float centerX, float centerY) {
        if (playIconDrawable == null) {
            return;
        }
        
        // 设置Drawable边界（居中）
        float left = centerX - playIconSize / 2;
        float top = centerY - playIconSize / 2;
        float right = centerX + playIconSize / 2;
        float bottom = centerY + playIconSize / 2;
        
        playIconDrawable.setBounds((int)left, (int)top, (int)right, (int)bottom);
        
        // 保存canvas状态
        int saveCount = canvas.save();
        
        // 绘制图片
        playIconDrawable.draw(canvas);
        
        // 恢复canvas状态
        canvas.restoreToCount(saveCount);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        if (totalDuration <= 0 || segments == null || segments.isEmpty() || !showSegmentTabs) {
            return;
        }
        
        int width = getWidth();
        // The content area starts after the start padding and spans the width minus both paddings;
        // handleTabClick maps taps against the same area.
        int padding = getPaddingStart();
        float availableWidth = width - padding - getPaddingEnd();
        
        if (availableWidth <= 0) {
            return;
        }
        
        // 绘制分段标签
        float startY = getPaddingTop();
        
        // 记录总宽度
        if (cachedTotalWidth != availableWidth) {
            cachedTotalWidth = availableWidth;
        }
        
        drawSegmentTabs(canvas, padding, startY, availableWidth);
    }

    /**
     * 绘制分段标签
     */
    private void drawSegmentTabs(Canvas canvas, float startX, float startY, float totalWidth) {
        if (segments == null || segments.isEmpty() || totalDuration <= 0) {
            return;
        }
        
        float currentX = startX;
        int segmentCount = segments.size();
        
        // 预计算文本绘制位置
        float textY = startY + segmentTabHeight / 2 - 
                     (segmentTextPaint.descent() + segmentTextPaint.ascent()) / 2;
        
        // 第一遍：绘制背景、进度和标题
        for (int i = 0; i < segmentCount; i++) {
            VideoSegment segment = segments.get(i);
            
            // 计算分段宽度（按时间比例）
            float segmentWidth = totalWidth * ((segment.getEndTime() - segment.getStartTime()) * 1.0f / totalDuration);
            
            // 计算进度百分比
            float progress = calculateSegmentProgress(segment);
            
            boolean isLastSegment = (i == segmentCount - 1);
            
            // 使用复用的RectF避免频繁创建对象
            float rectWidth = isLastSegment ? segmentWidth : (segmentWidth - separatorLineWidth);
            reusableRectF.set(currentX, startY, currentX + rectWidth, startY + segmentTabHeight);
            
            // 绘制非活动分段的背景色
            segmentBackgroundPaint.setColor(DEFAULT_INACTIVE_TAB_COLOR);
            canvas.drawRect(reusableRectF, segmentBackgroundPaint);
            
            // 绘制已完成进度
            if (progress > 0) {
                // The played part is drawn over the background from the tab's left edge, scaled by
                // a progress value between 0 and 1.
                reusableRectF.set(currentX, startY, currentX + (rectWidth * progress), startY + segmentTabHeight);
                canvas.drawRect(reusableRectF, segmentProgressPaint);
            }
            
            // 绘制分段标题
            boolean isCurrentSegment = segment.contains(currentProgress);
            
            String title = segment.getTitle();
            // A null or empty title falls back to the segment id.
            String displayTitle = TextUtils.isEmpty(title) ? segment.getId() : title;
            
            if (isCurrentSegment) {
                // In the current tab, the icon, a 6 dp gap and the title are centred as one group.
                // A 100 px tab with a 14 px icon, 6 px gap and 40 px text gives 60 px of content
                // starting 20 px in, an icon centre at 27 px and a text centre at 60 px.
                float separatorWidth = DensityUtil.dip2px(getContext(), 6);
                float textWidth = segmentTextPaint.measureText(displayTitle);
                float totalContentWidth = playIconSize + separatorWidth + textWidth;
                float contentStartX = currentX + (rectWidth - totalContentWidth) / 2;

                float iconCenterX = contentStartX + playIconSize / 2;
                float iconCenterY = startY + segmentTabHeight / 2;
                drawPlayIcon(canvas, iconCenterX, iconCenterY);

                float textCenterX = contentStartX + playIconSize + separatorWidth + textWidth / 2;
                canvas.drawText(displayTitle, textCenterX, textY, segmentTextPaint);
            } else {
                float textCenterX = currentX + rectWidth / 2;
                canvas.drawText(displayTitle, textCenterX, textY, segmentTextPaint);
            }
            
            // Advances by the unnarrowed width, so the next tab starts exactly at this segment's
            // proportional end.
            currentX += segmentWidth;
        }
        
        // 第二遍：绘制分割线（确保在最上层）
        if (segmentCount > 1) {
            float lineCurrentX = startX;
            int lastSegmentIndex = segmentCount - 1;
            
            for (int i = 0; i < lastSegmentIndex; i++) {
                VideoSegment segment = segments.get(i);
                float segmentWidth = totalWidth * ((segment.getEndTime() - segment.getStartTime()) * 1.0f / totalDuration);
                lineCurrentX += segmentWidth;
                
                // 绘制透明分割线
                canvas.drawLine(lineCurrentX, startY, lineCurrentX, startY + segmentTabHeight, separatorLinePaint);
            }
        }
    }

    /**
     * 计算分段进度
     */
    private float calculateSegmentProgress(VideoSegment segment) {
        // Checks run in this order: progress at or before the start gives 0, an empty or inverted
        // segment gives 0 before any division, and progress at or past the end gives 1. Otherwise
        // the result is the fraction played, so progress 50 in a 40–100 segment gives 10 / 60 ≈
        // 0.17.
        if (currentProgress <= segment.getStartTime()) {
            return 0.0f;
        }
        
        int segmentDuration = segment.getEndTime() - segment.getStartTime();
        if (segmentDuration <= 0) {
            return 0.0f;
        }
        
        if (currentProgress >= segment.getEndTime()) {
            return 1.0f;
        }
        
        // 在分段内的进度
        return (currentProgress - segment.getStartTime()) * 1.0f / segmentDuration;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP is handled here, and other actions go to super. A lift inside the tab
        // strip's vertical band is consumed and not passed on.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (totalDuration <= 0 || segments == null || segments.isEmpty() || !showSegmentTabs) {
                return super.onTouchEvent(event);
            }
            
            float x = event.getX();
            float y = event.getY();
            
            // 检查是否点击在分段标签区域
            float tabTop = getPaddingTop();
            // Only y is checked against the band. An x left of the content area matches no segment
            // in handleTabClick, and one to the right falls to the last segment.
            if (y >= tabTop && y <= tabTop + segmentTabHeight) {
                handleTabClick(x);
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 处理标签点击
     */
    private void handleTabClick(float x) {
        if (segments == null || segments.isEmpty() || totalDuration <= 0) {
            return;
        }
        
        float width = getWidth() - getPaddingStart() - getPaddingEnd();
        if (width <= 0) {
            return;
        }
        
        // The tap position as a fraction of the content width is matched against running sums of
        // each segment's duration share. With total 100, segments 0–40 and 40–100, a 200 px
        // content width and x 90 past the start, the fraction is 0.45. That misses [0, 0.4) and
        // falls in [0.4, 1.0), so the second segment is reported with start 40.
        float clickPercent = (x - getPaddingStart()) / width;
        
        // 找到被点击的分段
        float accumulatedPercent = 0f;
        for (VideoSegment segment : segments) {
            float segmentPercent = (segment.getEndTime() - segment.getStartTime()) * 1.0f / totalDuration;
            
            if (clickPercent >= accumulatedPercent && clickPercent < accumulatedPercent + segmentPercent) {
                // 点击了这个分段
                if (segmentClickListener != null) {
                    segmentClickListener.onSegmentClick(segment, segment.getStartTime());
                }
                return;
            }
            
            accumulatedPercent += segmentPercent;
        }
        
        // 如果点击在最后，选择最后一个分段
        if (segments.size() > 0 && clickPercent >= accumulatedPercent) {
            VideoSegment lastSegment = segments.get(segments.size() - 1);
            if (segmentClickListener != null) {
                segmentClickListener.onSegmentClick(lastSegment, lastSegment.getStartTime());
            }
        }
    }
}
