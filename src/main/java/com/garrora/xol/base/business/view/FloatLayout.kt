/*
 * A RelativeLayout that adds itself on top of the container it is built with and can be dragged
 * around inside that container's bounds. A touch that never moves past the touch slop counts as a
 * tap and goes to the click listener; any drag instead makes the view glide, on release, to
 * whichever side edge is nearer. dX, dY, clickPointX/Y and lastAction carry state from ACTION_DOWN
 * through ACTION_MOVE to ACTION_UP. The container size used for clamping is read in onSizeChanged,
 * which also puts the view back at its start position.
 */
package com.garrora.xol.base.business.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.RelativeLayout
import com.garrora.xol.base.business.utility.DensityUtil

class FloatLayout : RelativeLayout {

    internal var dX = 0f //触摸点到视图左边的距离
    internal var dY = 0f //触摸点到视图顶部的距离
    internal var lastAction: Int = 0 //最后一次手势动作
    internal var clickPointX = 0f//初始触屏位置
    internal var clickPointY: Float = 0.toFloat()
    /**
     * Distance in pixels that the finger may travel before the gesture becomes a drag; it is set
     * from ViewConfiguration in init.
     */
    private var mTouchSlop: Int = 0
    private var mFloatViewClickListener: OnFloatViewClickListener? = null

    private lateinit var mContainer: ViewGroup

    /**
     * Measured size of the container, used as the drag bounds; it stays zero until the first
     * onSizeChanged.
     */
    private var wWidth: Int = 0
    private var wHeight: Int = 0
    private var mLayoutParams: LayoutParams? = null

    private constructor(context: Context) : super(context)

    /**
     * This is the only public constructor. mContainer must be assigned before init(), because
     * init() adds this view to it.
     */
    constructor(container: ViewGroup) : this(container.context) {
        mContainer = container
        init()
    }

    private constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    private constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    private fun init() {
        val configuration = ViewConfiguration.get(context)
        mTouchSlop = configuration.scaledTouchSlop
        mLayoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        mContainer.addView(this, mLayoutParams)
        bringToFront()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        wWidth = mContainer.measuredWidth
        wHeight = this.mContainer.measuredHeight
        // Every size change sends the view back to the left edge, 128dp from the top.
        x = 0f
        y = DensityUtil.dip2px(context, 128f).toFloat()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Offset from the finger to the view's origin. With x=100 and rawX=150, dX is -50,
                // so a later rawX of 300 gives newX=250 and the view keeps its grip point under
                // the finger.
                dX = x - event.rawX
                dY = y - event.rawY
                lastAction = MotionEvent.ACTION_DOWN
                clickPointX = event.rawX
                clickPointY = event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                var newX: Float = event.rawX + dX
                var newY: Float = event.rawY + dY

                //不允许出屏
                if (newX + width > wWidth) {
                    newX = (wWidth - width).toFloat()
                } else if (newX < 0) {
                    newX = 0f
                }

                if (newY + height > wHeight) {
                    newY = (wHeight - height).toFloat()
                } else if (newY < 0) {
                    newY = 0f
                }
                x = newX
                y = newY

                //计算相对按下位置的移动距离
                val deltaX = Math.abs(event.rawX - clickPointX)
                val deltaY = Math.abs(event.rawY - clickPointY)

                //超过触摸阈值视为拖动，防止touch事件与点击相互影响
                if (deltaX > mTouchSlop || deltaY > mTouchSlop) {
                    // Once the slop is passed, lastAction stays MOVE even if the finger comes
                    // back, so the release cannot count as a tap.
                    lastAction = MotionEvent.ACTION_MOVE
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A tap is only reported if lastAction is still DOWN, meaning the slop was never
                // passed.
                if (lastAction == MotionEvent.ACTION_DOWN) {
                    if (mFloatViewClickListener != null) {
                        mFloatViewClickListener?.onFloatViewClicked()
                    }
                    return false
                } else {
                    // Compares the view's center with the container's center. With x=400 and
                    // width=200 the center is 500, which is below 540 of 1080, so it snaps left.
                    if (x + width / 2 > wWidth / 2) {
                        autoScrollToSide(false)
                    } else {
                        autoScrollToSide(true)
                    }
                }
            }
            else -> return false
        }

        return true
    }

    /**
     * true targets x=0 (the left edge) and false targets wWidth-width (the right edge). The "x"
     * property is animated over 200ms with an overshoot.
     */
    private fun autoScrollToSide(rightOrLeft: Boolean) {
        val moveX = if (rightOrLeft) {
            0f
        } else {
            (wWidth - width).toFloat()
        }
        val xAnimator = ObjectAnimator.ofFloat(this, "x", moveX)
        xAnimator.interpolator = OvershootInterpolator()
        xAnimator.duration = 200
        xAnimator.start()



    }

    fun setOnFloatViewClickListener(clickListener: OnFloatViewClickListener) {
        mFloatViewClickListener = clickListener
    }

    interface OnFloatViewClickListener {
        fun onFloatViewClicked()
    }

}
