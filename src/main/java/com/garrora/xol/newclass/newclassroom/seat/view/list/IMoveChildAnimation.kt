/*
 * Declares the contract for animating the child views of a SeatsListView, with a listener told
 * each time the first view finishes moving and again when the whole move is complete.
 */
package com.garrora.xol.newclass.newclassroom.seat.view.list

import android.view.View

interface IMoveChildAnimation {
    /**
     *移动动画
     */
    fun moveChild(
        seatsListView: SeatsListView,
        moveListener: MoveAnimationListener
    )


    fun loopRestart(): Boolean
    fun reset()
    fun isChildMoving(): Boolean

    interface MoveAnimationListener {
        /**
         * 动画执行完毕，更新下一个view
         */
        fun onMoveAnimationEnd(firstView: View, firstViewPosition: Int)
        fun onMoveCompleted()
    }
}
