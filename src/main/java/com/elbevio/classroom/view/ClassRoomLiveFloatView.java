/*
 * Shows a draggable floating entry with an icon, a label and two ring views that pulse outward in
 * a loop. Two infinite ValueAnimators drive the rings. They start and are cancelled as the view
 * attaches, detaches or changes visibility, and they pause while a finger is down. onTouchEvent
 * tells a tap from a drag by the system touch slop: a tap fires the stored click listener, while a
 * drag moves the view inside its parent and then snaps it to the nearer side edge. After release
 * the animators are gone and nothing here rebuilds them.
 */
package com.elbevio.classroom.view;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.elbevio.classroom.R;

/**
 * 课堂直播浮窗体
 */
public class ClassRoomLiveFloatView extends FrameLayout {

    private static final String TAG = "ClassRoomLiveFloatView";
    // 动画参数常量
    private static final int ANIMATION_DURATION = 1600; // 单次动画时长 1.6秒
    /**
     * At the end of each cycle a ring is drawn at 1.45 times its size and is fully transparent.
     */
    private static final float MAX_SCALE = 1.45f; // 动画最大放大倍数
    /**
     * Starting stroke width in pixels; it shrinks with progress but is never set below 2.
     */
    private static final int STROKE_WIDTH = 6; // 描边宽度
    private static final String STROKE_COLOR = "#FF4b4b"; // 描边颜色

    private AppCompatImageView imgIcon; // 图标视图
    private TextView tvContent; // 文本内容视图
    private View view1; // 第一个动画圆环视图
    private View view2; // 第二个动画圆环视图
    private ValueAnimator animator1; // 第一个动画的ValueAnimator
    private ValueAnimator animator2; // 第二个动画的ValueAnimator
    /**
     * Keeps startAnimation from starting the pair twice; only stopAnimation clears it, a pause
     * does not.
     */
    private boolean isAnimating = false; // 动画状态标志
    private boolean isDragging = false; // 拖拽状态标志
    private final int[] parentLocation = new int[2]; // 父容器位置数组（复用避免GC）
    private View.OnClickListener onClickListener; // 点击事件监听器

    /**
     * Raw screen position of the previous touch event, so each move shifts the view by the step
     * between two events.
     */
    private float lastX;
    private float lastY;
    /**
     * Raw screen position of ACTION_DOWN, used only to measure total travel against touchSlop.
     */
    private float touchX;
    private float touchY;
    /**
     * System touch slop in pixels; travel from the down point must exceed it before a gesture
     * counts as a drag.
     */
    private final int touchSlop;
    /**
     * 10dp converted to pixels, the gap snapToEdge leaves between the view and the parent's side.
     */
    private int dp10;

    public ClassRoomLiveFloatView(@NonNull Context context) {
        this(context, null);
    }

    public ClassRoomLiveFloatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassRoomLiveFloatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        init(context);
    }

    /**
     * 初始化视图组件和动画器
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.classroom_view_live_float, this, true);
        view1 = findViewById(R.id.view1);
        view2 = findViewById(R.id.view2);
        imgIcon = findViewById(R.id.img_icon);
        tvContent = findViewById(R.id.tv_content);

        // The rings must be found before this call, because each update listener reads its ring's
        // background when it is created.
        initAnimators();
        dp10 = ScreenUtil.dip2px(getContext(), 10);
    }

    /**
     * 初始化两个动画器（避免重复创建）
     */
    private void initAnimators() {
        // Only init calls this, so once release has nulled the animators nothing in this class
        // creates them again.
        if (animator1 != null && animator2 != null) {
            return; // 已经初始化过，直接返回
        }

        // 第一个动画：从动画原点开始
        animator1 = createBreathAnimator(view1, 0);


        // 第二个动画：与第一个错开800ms
        animator2 = createBreathAnimator(view2, 800);
    }

    /**
     * 创建呼吸动画器，复用相同的动画参数
     *
     * @param targetView 动画目标视图
     * @param startDelay 动画开始延迟时间(毫秒)
     * @return 配置好的ValueAnimator实例
     */
    private ValueAnimator createBreathAnimator(View targetView, long startDelay) {
        // Progress runs from 0 to 1 over 1.6 s, and RESTART jumps back to 0 each cycle, so each
        // ring grows and fades, then reappears at full size.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(ANIMATION_DURATION);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatMode(ValueAnimator.RESTART);
        // The delay applies only before the first cycle, not between repeats, so with 800 ms out
        // of 1600 the second ring stays half a cycle behind the first and the two alternate.
        animator.setStartDelay(startDelay);

        // 使用静态内部类避免内存泄漏
        animator.addUpdateListener(new BreathAnimationUpdateListener(targetView));
        return animator;
    }

    /**
     * 呼吸动画更新监听器 - 使用静态内部类避免内存泄漏
     */
    private static class BreathAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        private final View targetView;
        private final GradientDrawable backgroundDrawable;

        BreathAnimationUpdateListener(View targetView) {
            this.targetView = targetView;
            // The background is read once; if it is not a GradientDrawable, the stroke step is
            // skipped and only scale and alpha change.
            this.backgroundDrawable = targetView.getBackground() instanceof GradientDrawable
                    ? (GradientDrawable) targetView.getBackground() : null;
        }

        @Override
        public void onAnimationUpdate(@NonNull ValueAnimator animation) {
            float progress = (float) animation.getAnimatedValue();
            // Scale grows linearly: at progress 0.5 it is 1 + 0.5 * 0.45 = 1.225, and alpha is
            // 0.5.
            float scale = 1 + progress * (MAX_SCALE - 1);
            targetView.setScaleX(scale);
            targetView.setScaleY(scale);
            targetView.setAlpha(1 - progress);

            // 动态调整描边宽度，最小值为2
            adjustStrokeWidth(backgroundDrawable, STROKE_WIDTH * (1 - progress));
        }
    }

    /**
     * 调整描边宽度，带最小值验证，最小值为2
     */
    private static void adjustStrokeWidth(@Nullable GradientDrawable drawable, float newWidth) {
        if (drawable != null) {
            // Progress 0.5 gives 6 * 0.5 = 3, so the stroke is 3 px; progress 0.8 gives 1.2, which
            // is raised to 2. The max is taken before the int cast, so widths between 2 and 3 are
            // cut to 2.
            drawable.setStroke((int) Math.max(2, newWidth), Color.parseColor(STROKE_COLOR));
        }
    }

    /**
     * 启动动画
     */
    public void startAnimation() {
        // isAnimating stays true while the rings are paused, so a paused pair is not restarted
        // here; only resumeAnimation continues it.
        if (isAnimating) {
            return;
        }

        // The isRunning check keeps an animator that is already running from being restarted at
        // progress 0.
        if (animator1 != null && !animator1.isRunning()) {
            animator1.start();
        }
        if (animator2 != null && !animator2.isRunning()) {
            animator2.start();
        }
        isAnimating = true;
    }

    /**
     * 停止动画
     */
    public void stopAnimation() {
        // 停止第一个动画
        if (animator1 != null && animator1.isStarted()) {
            // isStarted is already true during the start delay, so this also cancels the second
            // ring before its first cycle. cancel leaves a ring at its last frame, which is why
            // detach and release follow with resetViewState.
            animator1.cancel();
        }

        // 停止第二个动画
        if (animator2 != null && animator2.isStarted()) {
            animator2.cancel();
        }

        isAnimating = false;
    }

    /**
     * 重置视图状态到初始值
     */
    private void resetViewState() {
        // Puts both rings back to full size and opacity; the stroke width keeps whatever the last
        // frame set.
        if (view1 != null) {
            view1.setScaleX(1f);
            view1.setScaleY(1f);
            view1.setAlpha(1f);
        }
        if (view2 != null) {
            view2.setScaleX(1f);
            view2.setScaleY(1f);
            view2.setAlpha(1f);
        }
    }

    /**
     * View 添加到窗口时的生命周期管理
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 当 View 添加到窗口时，根据可见性决定是否启动动画
        if (getVisibility() == VISIBLE) {
            startAnimation();
            LogUtil.d(TAG, "onAttachedToWindow 动画开始");
        }
    }

    /**
     * View 被移除时停止动画
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // 当 View 从窗口移除时，停止动画
        stopAnimation();
        resetViewState();
        LogUtil.d(TAG, "onDetachedFromWindow 动画停止重置");
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        // 当可见性变化且 View 自身可见时，启动动画
        // 当可见性变为不可见，停止动画
        if (visibility == VISIBLE && getVisibility() == VISIBLE) {
            startAnimation();
            LogUtil.d(TAG, "onVisibilityChanged 动画开始");
        } else {
            stopAnimation();
            LogUtil.d(TAG, "onVisibilityChanged 动画停止重置");
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled view falls back to FrameLayout handling: no pause, no drag and no click from
        // this code.
        if (!isEnabled()) {
            return super.onTouchEvent(event);
        }

        // Raw coordinates are screen based, so moving the view does not shift the reference the
        // deltas are measured from.
        final float currentX = event.getRawX();
        final float currentY = event.getRawY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchX = currentX;
                touchY = currentY;
                lastX = currentX;
                lastY = currentY;
                isDragging = false;
                //<editor-fold desc="点击的时候 暂停动画">
                pauseAnimation();
                // Returning true claims the gesture, so the later MOVE and UP events arrive here.
                return true;
            //</editor-fold>
            case MotionEvent.ACTION_MOVE:
                // Deltas are taken from the previous event even before a drag starts, so the
                // travel spent crossing the slop is never applied; the view moves only from the
                // crossing event onward.
                final float deltaX = currentX - lastX;
                final float deltaY = currentY - lastY;
                lastX = currentX;
                lastY = currentY;

                if (!isDragging) {
                    final float dx = currentX - touchX;
                    final float dy = currentY - touchY;
                    // 移动距离超过 touchSlop 才视为拖拽
                    if (Math.sqrt(dx * dx + dy * dy) > touchSlop) {
                        isDragging = true;
                    }
                }
                if (isDragging) {
                    updatePosition(deltaX, deltaY);
                }
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                //<editor-fold desc="点击的时候 继续动画">
                if (isDragging) {
                    snapToEdge();
                    resumeAnimation();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    performClick();
                    //点击之后，暂停动画，不恢复动画
                }
                isDragging = false;
                //</editor-fold>
                return true;

            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * 点击的时候 暂停动画
     */
    private void pauseAnimation() {
        // isRunning is false during a start delay, so an animator still waiting for its first
        // cycle is not paused.
        if (animator1 != null && animator1.isRunning()) {
            animator1.pause();
        }
        if (animator2 != null && animator2.isRunning()) {
            animator2.pause();
        }
    }

    /**
     * 点击松开的时候 继续动画
     */
    private void resumeAnimation() {
        if (animator1 != null && animator1.isPaused()) {
            animator1.resume();
        }
        if (animator2 != null && animator2.isPaused()) {
            animator2.resume();
        }
    }

    // 更新位置，并限制在父容器范围内
    private void updatePosition(float deltaX, float deltaY) {
        float newX = getX() + deltaX;
        float newY = getY() + deltaY;

        // 边界检查
        final View parent = (View) getParent();
        if (parent != null) {
            parent.getLocationOnScreen(parentLocation);
            // Keeps the view inside the parent: with a parent 1080 wide and a view 200 wide, newX
            // stays between 0 and 880. If the view is wider than the parent, the upper bound is
            // negative and max forces 0.
            newX = Math.max(0, Math.min(newX, parent.getWidth() - getWidth()));
            newY = Math.max(0, Math.min(newY, parent.getHeight() - getHeight()));
        }

        setX(newX);
        setY(newY);
    }


    private void snapToEdge() {
        View parent = (View) getParent();
        if (parent == null) return;

        float currentX = getX();
        float viewCenterX = currentX + getWidth() / 2f;
        float parentCenterX = parent.getWidth() / 2f;

        // The side is chosen by centre. With a parent 1080 wide, a view 200 wide and dp10 = 30, a
        // view at x 300 (centre 400 < 540) goes to 30, and one at x 600 (centre 700) goes to 850.
        // Only x is animated, so the vertical position from the drag is kept.
        float targetX = viewCenterX < parentCenterX ?
                dp10 : parent.getWidth() - getWidth() - dp10;

        // 动画移动到边缘
        animate()
                .x(targetX)
                .setDuration(200)
                .start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 拖拽时拦截事件
        if (ev.getAction() == MotionEvent.ACTION_MOVE && isDragging) {
            return true;
        }
        return false;
    }

    @Override
    public boolean performClick() {
        // The listener is never handed to View, so super does only the base click work and the
        // listener is called here.
        super.performClick();
        if (onClickListener != null) {
            onClickListener.onClick(this);
        }
        return true;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener l) {
        // The listener is only stored here; because super is not called, the base View's clickable
        // flag is not set by this.
        this.onClickListener = l;
    }

    /**
     * 设置初始位置
     */
    public void setPosition(float x, float y) {
        // No bounds check is applied here, unlike during dragging.
        setX(x);
        setY(y);
    }

    /**
     * 检查是否正在拖拽
     */
    public boolean isDragging() {
        return isDragging;
    }

    /**
     * 设置图标
     *
     * @param imgIconUrl 图标地址
     */
    public void setImageIcon(String imgIconUrl) {
        if (imgIcon != null) {
            // Passes the URL, a launcher mipmap resource and the target view to the shared image
            // loader.
            ImageLoaderManager.getInstance().loadImage(
                    imgIconUrl,
                    R.mipmap.commonbusiness_ic_launcher,
                    imgIcon
            );
        }
    }

    /**
     * 设置文本
     */
    public void setText(String content) {
        if (tvContent != null) {
            // Null or empty content shows an empty label.
            tvContent.setText(TextUtils.isEmpty(content) ? "" : content);
        }
    }

    /**
     * 资源释放
     */
    public void release() {
        // 停止并重置动画
        stopAnimation();
        // The rings are reset before the animators are dropped. After this, start, stop, pause and
        // resume find null animators and skip them.
        resetViewState();

        // 清理动画器
        if (animator1 != null) {
            animator1.removeAllUpdateListeners();
            animator1 = null;
        }
        if (animator2 != null) {
            animator2.removeAllUpdateListeners();
            animator2 = null;
        }
    }
}
