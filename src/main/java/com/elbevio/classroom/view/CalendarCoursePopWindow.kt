/*
 * A drop-down popup lists ClassSimpleChildModel items in a SimpleClassItemView, slides its content
 * in, and reports the time to ClassRoomApm when the entrance animation ends. Call setData before
 * showAsDropDown, because showing is refused, and an open popup is dismissed, when the last data
 * size was zero. While the popup is shown, a touch interceptor lets the user drag the content by
 * the touch bar, or by the list once its last item is fully visible, fading backgroundView in
 * step. On release, the content either animates off the top and dismisses or springs back. Tapping
 * the root view runs dismissWithAnim instead.
 */
package com.elbevio.classroom.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import android.widget.PopupWindow

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.resource.eyes.EyeProtection
import com.elbevio.classroom.R
import com.elbevio.classroom.util.ClassRoomApm
import com.elbevio.classroom.view.model.ClassSimpleChildModel

import kotlin.math.abs

class CalendarCoursePopWindow(context: Context) : PopupWindow() {
    var contentLayout: View? = null
    var backgroundView: View? = null
    var listener: ViewInterface? = null
    private var recyclerView: SimpleClassItemView? = null
    private var vTouchBar: View? = null
    private var rootView: View? = null
    private val screenHeight: Int
    /**
     * Item count from the latest setData call; a value below 1 makes showAsDropDown hide the popup
     * instead of showing it.
     */
    private var loadDataSize = 0
    private var mWindow: Window? = null
    private var isCache = true
    /**
     * Timestamp given to the five-argument showAsDropDown; while it is null, the entrance
     * animation ends without any APM report.
     */
    private var startTime: Long? = null
    /**
     * Forwarded unchanged, with netStatus, to ClassRoomApm.reportRoomApm.
     */
    private var popFirst = false
    private var netStatus = false

    /**
     * A null list is treated as empty, and the item click handler is registered again on every
     * call, forwarding the clicked model to listener.
     */
    fun setData(list: List<ClassSimpleChildModel>?) {
        loadDataSize = list?.size ?: 0
        recyclerView?.setData(list?: arrayListOf())
        recyclerView?.setItemSimple {
            listener?.onChildClick(it)
        }
    }

    /**
     * Loaded once and reused on every show. Its end callback reports the milliseconds from
     * startTime to the end of the slide-in; for example, a startTime of 1000 and an end at 1350
     * report 350.
     */
    private val showAnim = AnimationUtils.loadAnimation(context, R.anim.classroom_anim_top_popshow).apply {
        setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                val currentTimeMillis = System.currentTimeMillis()
                startTime?.let {
                    ClassRoomApm.reportRoomApm(
                        ClassRoomApm.PageType.DIALOG,
                        this@CalendarCoursePopWindow.javaClass.name,
                        currentTimeMillis - it.toLong(),
                        popFirst,
                        netStatus
                    )
                }
            }

            override fun onAnimationStart(animation: Animation?) {
            }
        })
    }

    init {
        // Screen height drives the root minimum height, the list maximum height (half of it) and
        // the duration scale in smoothDismiss.
        screenHeight = ScreenUtil.getScreenHeight(context)
        isCache = true
        contentView = LayoutInflater.from(context).inflate(R.layout.classroom_view_week_calendar_course, null)
        contentLayout = contentView.findViewById(R.id.contentLayout)
        recyclerView = contentView.findViewById(R.id.recyclerView)
        backgroundView = contentView.findViewById(R.id.backgroundView)
        vTouchBar = contentView.findViewById(R.id.vTouchBar)
        rootView = contentView.findViewById(R.id.rootView)
        rootView?.apply {
            minimumHeight = screenHeight // 高度设为父view的可见高度，这样Touch Bar就可以在不同的位置都展示了
        }
        recyclerView?.setMaxHeight(screenHeight / 2)// 最大高度设为屏幕高度的一半
        recyclerView?.setItemMargin(8, 8, 8, 8)
        rootView?.setOnClickListener {
            dismissWithAnim()
        }
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // The popup background is transparent, so any dimming comes only from backgroundView,
        // whose alpha the drag code changes.
        setBackgroundDrawable(ColorDrawable(0))
        isOutsideTouchable = false
        isFocusable = false

        // The context must be an Activity, or this cast throws; the window alpha is then set to
        // fully opaque.
        mWindow = (context as Activity).window
        val lp: WindowManager.LayoutParams? = mWindow?.attributes
        lp?.alpha = 1.00f
        mWindow?.attributes = lp

        // Measures the content with unspecified width and height specs, so measured sizes exist
        // before the first show.
        contentView?.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
    }

    fun scrollToTop() {
        recyclerView?.scrollToPosition(0)
    }

    /**
     * Stores the values used by the APM report in showAnim before the normal show path runs.
     */
    fun showAsDropDown(anchor: View, startTime: Long, netStatus: Boolean, isCache: Boolean, popFirst: Boolean) {
        this.startTime = startTime
        this.netStatus = netStatus
        this.isCache = isCache
        this.popFirst = popFirst
        this.showAsDropDown(anchor)
    }

    override fun showAsDropDown(anchor: View?) {
        // 空数据
        if (loadDataSize < 1) {
            if (isShowing) dismiss()
            return
        }
        // On API 24 only, the height is set to the distance from the anchor's visible bottom to
        // the screen bottom, which requires a non-null anchor. For example, 2000 pixels minus a
        // bottom of 300 gives 1700. A result of zero leaves WRAP_CONTENT in place.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            val rect = Rect()
            anchor!!.getGlobalVisibleRect(rect)
            val h = anchor.resources.displayMetrics.heightPixels - rect.bottom
            if (h != 0) {
                height = h
            }
        }
        // Turns off the window animation so that only the background fade and showAnim play.
        animationStyle = 0
        super.showAsDropDown(anchor)
        backgroundView?.clearAnimation()
        backgroundView?.startAnimation(AnimationUtils.loadAnimation(contentLayout?.context, R.anim.classroom_anim_alpha_popshow))
        contentLayout?.clearAnimation()
        contentLayout?.startAnimation(showAnim)
        setTouchInterceptor(onTouchListener)
        val list = arrayListOf<View?>(recyclerView, vTouchBar)
        EyeProtection.trySetEyeProtectionColor(list)
    }

    /**
     * Touch coordinates are in the popup's content coordinates. The hit rects are recaptured only
     * when originRect's height differs from the content height. Drags only offset the view and
     * never change its height, so originRect keeps the resting position that drags and releases
     * are measured against.
     */
    private val onTouchListener = object : View.OnTouchListener {
        // 处理点击事件的矩形范围
        private val originRect = Rect()
        private val recycleViewRect = Rect()
        private val touchBarRect = Rect()

        private var lastMotionEvent: MotionEvent? = null
        private var hasTouchBarTouched = false
        private var hasContentTouched = false
        private var downTime: Long = 0

        override fun onTouch(view: View?, event: MotionEvent): Boolean {
            if (contentLayout?.let { originRect.height() != it.height } != false) {
                contentLayout?.getHitRect(originRect)
                recyclerView?.getHitRect(recycleViewRect)
                vTouchBar?.getHitRect(touchBarRect)
            }
            var consumedTouch = false
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // The region hit on ACTION_DOWN decides the whole gesture, and the list region
                    // takes precedence over the touch bar during moves.
                    hasContentTouched = recycleViewRect.contains(event.x.toInt(), event.y.toInt())
                    hasTouchBarTouched = touchBarRect.contains(event.x.toInt(), event.y.toInt())
                    downTime = System.currentTimeMillis()
                }

                MotionEvent.ACTION_MOVE -> {
                    if (hasContentTouched) {
                        // While the list can still scroll, the move is not consumed, so the list
                        // scrolls itself; the window moves only once the last item is fully
                        // visible.
                        if (isContentScrollToLastItem())
                            consumedTouch = scrollWindow(event, lastMotionEvent!!)
                    } else if (hasTouchBarTouched) {
                        consumedTouch = scrollWindow(event, lastMotionEvent!!)
                    }
                }

                MotionEvent.ACTION_UP -> {
                    if (hasTouchBarTouched || hasContentTouched) {
                        val rect = Rect()
                        contentLayout!!.getHitRect(rect)
                        val deltaX = originRect.left - rect.left
                        val deltaY = originRect.top - rect.top
                        val slope = 1.0f * deltaX / deltaY// 斜率
                        // Velocity is upward pixels per millisecond over the whole gesture since
                        // ACTION_DOWN; 300 pixels in 200 ms gives 1.5.
                        val velocity = 1.0f * deltaY / (System.currentTimeMillis() - downTime)// 下拉速度
                        // Dismisses when the content has been raised by at least half its height
                        // or moved fast enough. For example, with a height of 600, a rise of 300
                        // dismisses, while a rise of 100 over 500 ms (velocity 0.2) springs back.
                        if (deltaY >= (rect.height() / 2) || velocity > 1) {
                            // Passing the negative current bottom moves the content up until its
                            // bottom reaches the window top.
                            smoothDismiss(-rect.bottom, slope)
                            consumedTouch = true
                        } else if (deltaY > 0) {
                            smoothBack(deltaY, slope)
                            consumedTouch = true
                        }
                    }
                }
            }

            // A copy is kept because the passed event may be recycled after dispatch; ACTION_MOVE
            // relies on this copy existing from the previous event.
            lastMotionEvent = MotionEvent.obtain(event)

            return consumedTouch
        }

        private fun isContentScrollToLastItem(): Boolean {
            // With no adapter, the last position is -1. With an empty list,
            // findLastCompletelyVisibleItemPosition also returns -1, so this counts as scrolled to
            // the end. The cast throws if the layout manager is not a LinearLayoutManager.
            val lastItemPos = (recyclerView?.adapter?.let { it.itemCount } ?:0) - 1
            return (recyclerView?.let {
                with(it.layoutManager as LinearLayoutManager) {
                    findLastCompletelyVisibleItemPosition() == lastItemPos
                }
            } ?: false)
        }

        // Applies the y change since the previous event. Upward moves are unbounded, but downward
        // moves are allowed only while the bottom stays at or above its resting bottom, and
        // otherwise the touch is left unconsumed. Background alpha changes by the delta divided by
        // the content height and is floored at 0; for example, a rise of 60 on a height of 600
        // lowers alpha by 0.1.
        private fun scrollWindow(currEvent: MotionEvent, lastEvent: MotionEvent): Boolean {
            if (contentLayout != null) {
                val deltaY = currEvent.y - lastEvent.y
                if (deltaY < 0) {
                    contentLayout?.let {
                        ViewCompat.offsetTopAndBottom(it, deltaY.toInt())
                        backgroundView?.run {
                            alpha = (backgroundView?.let { it.alpha } ?: 0f) + (deltaY / it.height)
                            alpha = 0f.coerceAtLeast(alpha)
                        }
                    }
                } else if (contentLayout!!.bottom + deltaY <= originRect.bottom) {   // 向下滑动，不能大于初始位置
                    contentLayout?.let{
                        ViewCompat.offsetTopAndBottom(it, deltaY.toInt())
                        backgroundView?.run {
                            alpha = (backgroundView?.let { it.alpha } ?: 0f) + (deltaY / it.height)
                            alpha = 0f.coerceAtLeast(alpha)
                        }
                    }
                } else {
                    return false
                }
                return true
            }
            return false
        }

        // Animates from 0 to offsetY and applies only the change since the previous frame, so the
        // total offset equals offsetY, with x following the slope. The duration is 300 ms per half
        // screen; for example, -600 on a 2000-pixel screen gives 180 ms. At the end, alpha is
        // reset to 1 so the next show starts fully dimmed.
        private fun smoothDismiss(offsetY: Int, slope: Float) {
            val animator: ValueAnimator =
                ValueAnimator.ofInt(0, offsetY)
                    .setDuration(((300 * abs(offsetY)) / (screenHeight / 2)).toLong())
            animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                var lastX = 0
                var lastY = 0

                override fun onAnimationUpdate(animation: ValueAnimator) {
                    val animatedValue: Int = animation.animatedValue as Int
                    val x = (animatedValue * slope).toInt()
                    val deltaX = x - lastX
                    val deltaY = animatedValue - lastY
                    lastX = x
                    lastY = animatedValue
                    contentLayout!!.let {
                        ViewCompat.offsetTopAndBottom(
                            it, deltaY
                        )
                        ViewCompat.offsetLeftAndRight(
                            it, deltaX
                        )
                        backgroundView?.run {
                            alpha = backgroundView?.let { it.alpha } ?: 0f
                            alpha += (deltaY.toFloat() / it.height)
                            alpha = 0f.coerceAtLeast(alpha)
                        }
                    }
                }
            })
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    dismiss()
                    backgroundView?.alpha = 1f

                }
            })
            animator.start()
        }


        // Lowers the content by the same amount it was raised, over a fixed 400 ms, and raises
        // background alpha by the same per-height ratio used while dragging.
        private fun smoothBack(offsetY: Int, slope: Float) {
            val animator = ValueAnimator.ofFloat(0f, offsetY.toFloat()).setDuration(400)
            animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                var lastX = 0
                var lastY = 0
                override fun onAnimationUpdate(animation: ValueAnimator) {
                    val animatedValue = (animation.animatedValue as Float).toInt()
                    val x = (animatedValue * slope).toInt()
                    val deltaY = animatedValue - lastY
                    val deltaX = x - lastX
                    lastX = x
                    lastY = animatedValue
                    contentLayout!!.let {
                        ViewCompat.offsetTopAndBottom(
                            it, deltaY
                        )
                        ViewCompat.offsetLeftAndRight(
                            it, deltaX
                        )
                        backgroundView?.run {
                            alpha = backgroundView?.let { it.alpha } ?: 0f
                            alpha += (deltaY.toFloat() / it.height)
                            alpha = 0f.coerceAtLeast(alpha)
                        }
                    }
                }
            })
            animator.start()
        }
    }

    /**
     * The duration scales with the current background alpha, so an alpha of 0.5 gives 150 ms. The
     * content slides up by one parent height and stays there through fillAfter. The popup is
     * dismissed when the alpha animation ends.
     */
    fun dismissWithAnim() {
        if (!isShowing) return
        val start = backgroundView?.let { it.alpha } ?: 1f
        val animAlpha = AlphaAnimation(start, 0f)
        animAlpha.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                dismiss()
            }

            override fun onAnimationStart(animation: Animation?) {}
        })
        animAlpha.duration = (300 * (backgroundView?.let { it.alpha } ?: 1f)).toLong()
        backgroundView?.clearAnimation()
        backgroundView?.startAnimation(animAlpha)

        val animTranslate: Animation = TranslateAnimation(
            Animation.ABSOLUTE,
            0f,
            Animation.ABSOLUTE,
            0f,
            Animation.RELATIVE_TO_PARENT,
            0f,
            Animation.RELATIVE_TO_PARENT,
            -1f
        )
        animTranslate.setDuration((300 * (backgroundView?.let { it.alpha } ?: 1f)).toLong())
        animTranslate.setFillAfter(true)
        contentLayout?.clearAnimation()
        contentLayout?.startAnimation(animTranslate)
    }

    /**
     * Implemented by the owner through listener; setData wires each item click to onChildClick.
     */
    interface ViewInterface {
        fun onChildClick(itemModel: ClassSimpleChildModel)
    }
}
