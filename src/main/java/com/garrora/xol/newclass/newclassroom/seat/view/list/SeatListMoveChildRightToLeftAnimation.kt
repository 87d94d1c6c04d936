/*
 * Rotates a row or column of seat views one step at a time: every child from startMovePosition
 * onward slides back by one child's size, then the child at firstPosition jumps to the coordinate
 * that the child before it held, which is the end slot. Each moveChild call runs one step along
 * the axis chosen by the SeatsListView's orientation. firstPosition advances after each finished
 * step and wraps to startMovePosition, which loopRestart detects. mIsChildMoving guards the
 * running AnimatorSet, so overlapping calls return at once through onMoveCompleted.
 */
package com.garrora.xol.newclass.newclassroom.seat.view.list

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import android.widget.LinearLayout

class SeatListMoveChildRightToLeftAnimation : IMoveChildAnimation {

    /**
     * True from the start of a step until its onAnimationEnd; while it is set, further move calls
     * skip animating.
     */
    var mIsChildMoving = false
    /**
     * Children whose index is below this value are never animated.
     */
    var startMovePosition: Int = 0//从0,1,2开始就不动

    /**
     * Index of the child moved to the end on the next step; it must be a valid child index. It is
     * copied from startMovePosition only here and in reset().
     */
    var firstPosition = startMovePosition
    var lastPosition = -1

    /**
     * True before the first step and after every full cycle of steps.
     */
    override fun loopRestart(): Boolean {
        return firstPosition == startMovePosition
    }

    /**
     * Uses a fixed 500 ms step.
     */
    override fun moveChild(seatsListView: SeatsListView, listener: IMoveChildAnimation.MoveAnimationListener) {
        moveChild(seatsListView, listener, 500)
    }

    override fun reset() {
        firstPosition = startMovePosition
    }

    override fun isChildMoving(): Boolean = mIsChildMoving

    fun moveChild(seatsListView: SeatsListView, listener: IMoveChildAnimation.MoveAnimationListener?, animatorDuration: Int) {
        when (seatsListView.orientation) {
            LinearLayout.HORIZONTAL -> moveHorizontal(seatsListView, listener, animatorDuration)
            LinearLayout.VERTICAL -> moveVertical(seatsListView, listener, animatorDuration)
        }
    }

    private fun moveVertical(seatsListView: SeatsListView, listener: IMoveChildAnimation.MoveAnimationListener?, animatorDuration: Int) {
        val parentCount = seatsListView.childCount
        // An empty list reports completion at once, without animating.
        if (parentCount == 0) {
            listener?.onMoveCompleted()
            return
        }
        if (mIsChildMoving) {
            //不需要动画，直接返回
            listener?.onMoveCompleted()
            return
        }
        // Set before the animators are built, so a call during this step returns early above.
        mIsChildMoving = true


        val firstChild = seatsListView.getChildAt(firstPosition)
        // One distance, taken from firstChild, is used for every moving child, so children are
        // assumed to be the same size.
        val childHeightAndMargin =
                firstChild.height +
                        (firstChild.layoutParams as LinearLayout.LayoutParams).topMargin +
                        (firstChild.layoutParams as LinearLayout.LayoutParams).bottomMargin

        // The child before firstPosition holds the end slot. With firstPosition at
        // startMovePosition this wraps to the final child, e.g. index 3 of 4.
        val lastLayoutPosition = if(firstPosition - 1 < startMovePosition) seatsListView.childCount else firstPosition
        val lastChild: View = seatsListView.getChildAt(lastLayoutPosition - 1)//减1为最后一个在layout中的高度
        // Captured before the shift, so it is the end slot's coordinate before the step.
        val lastChildLayoutY = lastChild.y//计算最后item在layout中的高度

        val valueAnimatorArray = arrayOfNulls<ValueAnimator>(parentCount)
        for (i in 0 until parentCount) {
            val childView: View = seatsListView.getChildAt(i)
            // Indices below startMovePosition leave null slots, dropped by filterNotNull.
            if (i >= startMovePosition) {
                val childLayoutY: Int = childView.y.toInt()
                val toY = childLayoutY - childHeightAndMargin
                val valueAnimator = ValueAnimator.ofInt(childLayoutY, toY)
                valueAnimator.addUpdateListener { animation -> childView.y = (animation.animatedValue as Int).toFloat() }
                valueAnimatorArray[i] = valueAnimator
            }
        }
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(valueAnimatorArray.filterNotNull())
        animatorSet.duration = animatorDuration.toLong()
        animatorSet.start()

        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {

                // With four 100-tall children at 0, 100, 200, 300 and firstPosition 0, the others
                // end at -100, 0, 100, 200, and child 0 lands at 300. On the next step the slot
                // comes from child 0 at 300 and child 1 takes it.
                firstChild.y = lastChildLayoutY

                // Passes the index before it advances.
                listener?.onMoveAnimationEnd(firstChild, firstPosition)
                firstPosition++
                if (firstPosition > seatsListView.childCount - 1) {
                    firstPosition = startMovePosition
                }
                // Cleared before onMoveCompleted, so that callback may start the next step.
                mIsChildMoving = false
                listener?.onMoveCompleted()
            }
        })
    }

    /**
     * Same flow as moveVertical on x, using width plus left and right margins and shifting left.
     */
    private fun moveHorizontal(seatsListView: SeatsListView, listener: IMoveChildAnimation.MoveAnimationListener?, animatorDuration: Int) {
        val parentCount = seatsListView.childCount
        if (parentCount == 0) {
            listener?.onMoveCompleted()
            return
        }
        if (mIsChildMoving) {
            //不需要动画，直接返回
            listener?.onMoveCompleted()
            return
        }
        mIsChildMoving = true


        val firstChild = seatsListView.getChildAt(firstPosition)
        val childWidthAndMargin =
                firstChild.width +
                        (firstChild.layoutParams as LinearLayout.LayoutParams).leftMargin +
                        (firstChild.layoutParams as LinearLayout.LayoutParams).rightMargin

        val lastLayoutPosition = if(firstPosition - 1 < startMovePosition) seatsListView.childCount else firstPosition
        val lastChild: View = seatsListView.getChildAt(lastLayoutPosition - 1)//减1为最后一个在layout中的位置
        val lastChildLayoutX = lastChild.x//计算最后item在layout中的位置

        val valueAnimatorArray = arrayOfNulls<ValueAnimator>(parentCount)
        for (i in 0 until parentCount) {
            val childView: View = seatsListView.getChildAt(i)
            if (i >= startMovePosition) {
                val childLayoutX: Int = childView.x.toInt()
                // For example, a 90-wide child with margins 5 and 5 moves every x back by 100.
                val toX = childLayoutX - childWidthAndMargin
                val valueAnimator = ValueAnimator.ofInt(childLayoutX, toX)
                valueAnimator.addUpdateListener { animation -> childView.x = (animation.animatedValue as Int).toFloat() }
                valueAnimatorArray[i] = valueAnimator
            }
        }
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(valueAnimatorArray.filterNotNull())
        animatorSet.duration = animatorDuration.toLong()
        animatorSet.start()

        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {

                // Places firstChild at the captured end slot after all other children have
                // shifted.
                firstChild.x = lastChildLayoutX

                listener?.onMoveAnimationEnd(firstChild, firstPosition)
                firstPosition++
                if (firstPosition > seatsListView.childCount - 1) {
                    firstPosition = startMovePosition
                }
                mIsChildMoving = false
                listener?.onMoveCompleted()
            }
        })
    }
}
