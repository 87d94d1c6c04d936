/*
 * Shows seats as a row of child views that the adapter creates and fills, laying them out from
 * right to left and widening the view itself as children are added. Setting `adapter` registers an
 * `AdapterDataSetObserver`, clears the row and builds one child per item. Later count changes add
 * children only when the `IMoveChildAnimation` reports no move in progress and a loop restart.
 * `firstView`/`firstViewPosition` track the first child whose `loadData` returned false;
 * `moveChild` and `animationEnd` hand that child to the animation and back to the adapter. Each
 * child's `ViewHolder` is stored as a view tag so any child can be mapped back to its binding.
 */
package com.garrora.xol.newclass.newclassroom.seat.view.list

import android.animation.ValueAnimator
import android.content.Context
import android.database.DataSetObserver
import android.database.Observable
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.garrora.xol.base.business.utility.LogUtil
import com.garrora.xol.newclass.newclassroom.seat.R
import com.garrora.xol.newclass.newclassroom.seat.item.viewmodel.SeatItemVM
import com.garrora.xol.newclass.newclassroom.seat.log.SeatLog
import com.garrora.xol.newclass.newclassroom.seat.view.SpacesItemDecoration
import java.util.LinkedList

/***
 * 座位帘
 */
class SeatsListView : LinearLayout {

    companion object {
        /**
         * Reads the holder that `ViewHolder`'s init stored under `seat_list_view_holder`; a view
         * never wrapped in a `ViewHolder` has no such tag, and the non-null cast then throws.
         */
        fun getViewHolder(child: View): ViewHolder<*> {
            return child.getTag(viewHolderId) as ViewHolder<*>
        }

        //返回 ViewHolderID
        private val viewHolderId: Int
            private get() = R.id.seat_list_view_holder
    }

    private val TAG = "SeatsListView"
    /**
     * Set by `notifyItemCountChanged` and cleared by `resetList` or by `checkIfAdd` once the
     * missing children are added, so a count change that arrives mid-animation stays pending until
     * a later `checkIfAdd`.
     */
    var mDataChanged = false //数据是否更新标识 true 数据更新， false 数据没有更新

    //数据
    var adapter: ISeatsAdapter? = null
        set(adapter) {
            // The old adapter is unregistered before the field changes, so only the current
            // adapter can drive this view.
            if (field != null && mDataSetObserver != null) {
                field?.unregisterDataSetObserver(mDataSetObserver!!)
            }
            field = adapter
            if (field != null) {
                // A snapshot of the count; only `notifyItemCountChanged` refreshes it later.
                mItemCount = field?.getCount()?:0
                mDataSetObserver = AdapterDataSetObserver()
                field?.registerDataSetObserver(mDataSetObserver!!)
                // The clear runs before `loadViews` so the new adapter's children replace the old
                // ones and are not appended after them.
                resetList()
                loadViews()
            } else {
                //集合清空
                resetList()
            }
        }

    /**
     * The target number of children; `checkIfAdd` creates views from the current `childCount` up
     * to this value.
     */
    var mItemCount //count ListView Item 数量
            = 0
    /**
     * Assigned only while `firstView` is null, so it keeps the lowest unfilled index until
     * `resetList`, `clear` or `animationEnd` changes it.
     */
    var firstViewPosition = -1 //第一个View的位置 > -1 说明有空余位置，可以添加item = -1 说明 没有空余位置
    var firstView //第一个View
            : View? = null
    /**
     * When set, its item offsets become the margins of every child added by `toAddView`; when
     * null, the margins are zero.
     */
    private var spacesItemDecoration: SpacesItemDecoration? = null

    //显示移动动画接口
    private var moveChildAnimation: IMoveChildAnimation? = null

    fun setMoveChildAnimation(moveChildAnimation: IMoveChildAnimation?) {
        this.moveChildAnimation = moveChildAnimation
    }

    //规定组内成员数据格式
    class AdapterDataSetObservable :
        Observable<AdapterDataSetObserver>() {
        /**
         * Each notifier walks the observer list backwards while holding its lock, so an observer
         * that unregisters during the callback does not shift the entries still to be visited.
         */
        fun notifyItemCountChanged(animation: Boolean) {
            synchronized(mObservers) {
                for (i in mObservers.indices.reversed()) {
                    (mObservers[i] as AdapterDataSetObserver).notifyItemCountChanged(animation)
                }
            }
        }


        fun notifyDataSetChanged() {
            synchronized(mObservers) {
                for (i in mObservers.indices.reversed()) {
                    (mObservers[i] as AdapterDataSetObserver).notifyDataSetChanged()
                }
            }
        }

        fun notifyInvalidated() {
            synchronized(mObservers) {
                for (i in mObservers.indices.reversed()) {
                    (mObservers[i] as AdapterDataSetObserver).onInvalidated()
                }
            }
        }
    }

    var mDataSetObserver: AdapterDataSetObserver? = null
    /**
     * Inner class, so each callback works directly on this view's fields and children.
     */
    inner class AdapterDataSetObserver : DataSetObserver() {
        /**
         * 计数更新
         *
         * @param animation 是否需要动画， true 需要，false 不需要
         */
        fun notifyItemCountChanged(animation: Boolean) {
            mDataChanged = true
            // Refreshes the count from the adapter before `checkIfAdd` compares it with
            // `childCount`.
            mItemCount = adapter!!.getCount()
            checkIfAdd(animation)
        }

        fun notifyDataSetChanged() {
            // Rebinds only the children that already exist; it neither adds nor removes views.
            updateAllData()
        }

        override fun onInvalidated() {
            resetList()
        }
    }

    //自定义 ViewHolder
    class ViewHolder<Binding : ViewBinding>(var binding: Binding) {
        var root: View

        init {
            root = binding.root
            // Storing the holder as a tag on its root is what lets `getViewHolder` recover it from
            // any child.
            root.setTag(viewHolderId, this)
        }
    }

    constructor(context: Context?) : super(context) {}
    constructor(
        context: Context?,
        attrs: AttributeSet?
    ) : super(context, attrs) {
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
    }


    //展示座位
    private fun loadViews() {
        Log.e(TAG, "loadViews:$mItemCount")
        // Every child is added with `animation` false, so the first fill sets the width at once.
        if (mItemCount > 0) {
            for (i in 0 until mItemCount) {
                val viewHolder: ViewHolder<*> = adapter!!.createdView(i, this)
                val child = viewHolder.root
                addItemView(child, false)
                // A false result marks a slot with no data; only the first such child is kept as
                // `firstView`.
                if (!adapter!!.loadData(viewHolder, i)) {
                    if (firstView == null) {
                        //处理空余座位位置
                        firstView = child
                        firstViewPosition = i
                    }
                }
            }
        }
    }

    /**
     * 添加实际的 View
     * @param view
     */
    @Synchronized
    fun addItemView(view: View, animation: Boolean) {
        LogUtil.e(TAG) { "addView:" + this.childCount }
        // The count is taken before the add, so it is the number of children that were already
        // present.
        val count = childCount
        SeatItemsPoolManager.log(TAG, "addView() childCount = $count")
        toAddView(view)
        // Once the row already holds `getViewsMaxLimit()` children, more views are still added but
        // the width no longer grows.
        if (adapter != null && count < adapter!!.getViewsMaxLimit()) {
            toShowAddAnim(animation)
        }
    }

    /**
     * 添加到 ListView 中
     * @param view
     */
    private fun toAddView(view: View) {
        // A view that already has a parent is skipped, so the same child is never added twice.
        if (view.parent != null) return
        val lp = view.layoutParams
        val vGroupLayoutParams =
            LayoutParams(lp.width, lp.height)
        val outRect = Rect()
        if (spacesItemDecoration != null) {
            // The decoration fills `outRect`; if it is absent, the rect stays all zeros.
            spacesItemDecoration!!.getItemOffsets(outRect)
        }
        vGroupLayoutParams.setMargins(
            outRect.left,
            outRect.top,
            outRect.right,
            outRect.bottom
        )
        addView(view, vGroupLayoutParams)
    }

    //添加 View 的 增长动画
    private var childEntryAnim: ValueAnimator? = null // 进入动画

    /**
     * 增长动画
     *
     * @param animation 动画标识 true 可以执行动画， false 不能执行动画 直接修改宽度值
     */
    private fun toShowAddAnim(animation: Boolean) {

        // With no children, `childCount - 1` would make `start` negative, so nothing is resized.
        if (childCount == 0) return
        // A running growth animation is cancelled first so two animators never write the width at
        // the same time.
        if (childEntryAnim != null && childEntryAnim!!.isStarted || childEntryAnim?.isRunning == true) {
            childEntryAnim?.cancel()
        }

        //开始值
        val width: Int = adapter?.getItemWidth() ?: 0
        val margin: Int = adapter?.getItemSpace() ?: 0
        // With width 100, margin 10 and 3 children: start = 120 * 2 = 240 and end = 10 + 240 + 100
        // = 350, which is exactly where `layoutHorizontal` puts the left edge of the third child
        // at 0.
        val start: Int = (width + margin * 2) * (childCount - 1)
        val end: Int = margin * 2 / 2 + start + width
        if (animation) {
            childEntryAnim = ValueAnimator.ofInt(start, end)
            childEntryAnim?.addUpdateListener(ValueAnimator.AnimatorUpdateListener { animation ->
                val value = animation.animatedValue as Int
                // It changes this view's own layout width, not a child's, so the row grows to fit
                // its children.
                val param = layoutParams
                param.width = value
                layoutParams = param
            })
            childEntryAnim?.duration = 500
            childEntryAnim?.start()
        } else {
            val param = layoutParams
            param.width = end
            layoutParams = param
        }
    }

    //重置数据
    fun resetList() {
        // removeAllViewsInLayout does not request a layout, so invalidate() below forces a redraw.
        // firstView and its position are cleared along with the children.
        removeAllViewsInLayout()
        firstView = null
        firstViewPosition = -1
        mDataChanged = false
        //动画回归初始
        if (moveChildAnimation != null) {
            // The animation is reset as well so its state matches the now empty row.
            moveChildAnimation!!.reset()
        }
        invalidate()
    }

    /**
     * Ends in `resetList`, so it also removes the children, clears `mDataChanged` and resets the
     * animation.
     */
    fun clear() {
        firstView = null
        firstViewPosition = -1
        resetList()
    }

    /***
     * 移动 child ，调用动画
     * @param listener
     */
    fun moveChild(listener: IMoveChildAnimation.MoveAnimationListener?) {

        // Before the move starts, the adapter fills the unfilled slot's holder via
        // `updateMoveViewData`; if there is no such slot, only a log line is written.
        if (firstView != null) {
            SeatItemsPoolManager.log(TAG, "动画开始 ，准备从池子中弹出元素")
            if (adapter != null) {
                adapter!!.updateMoveViewData(getViewHolder(firstView!!), firstViewPosition)
            }
        } else {
            SeatItemsPoolManager.log(TAG, "动画开始 ，从池子中弹出元素失败")
        }



        // Without a move animation, neither the caller's listener nor `checkIfAdd` is called.
        if (moveChildAnimation != null) {
            moveChildAnimation!!.moveChild(this, object : IMoveChildAnimation.MoveAnimationListener {
                override fun onMoveCompleted() {
                    // Views for any count change that was held back during the move are added
                    // here, without animation, before the caller hears of completion.
                    checkIfAdd(false)
                    listener?.onMoveCompleted()
                }

                override fun onMoveAnimationEnd(
                    first: View,
                    firstPosition: Int
                ) {
                    listener?.onMoveAnimationEnd(first, firstPosition)
                }
            })
        }

    }

    //动画结束，更新移动的view的数据
    fun animationEnd(
        first: View,
        firstPosition: Int
    ) {
        //动画结束，移动到末尾的元素就是新插入的元素，也就是firstView
        this.firstView = first
        // The view moved to the end becomes the new unfilled slot, and `moveViewFinish` then gives
        // the adapter its holder.
        this.firstViewPosition = firstPosition
        SeatItemsPoolManager.log(TAG, "动画结束 ，回归元素 firstView ：$first firstViewPosition : $firstViewPosition")
        if (adapter != null) {
            adapter!!.moveViewFinish(getViewHolder(first))
        }
    }

    /**
     * 更新轮播后最后一个空进行后面添加的学生
     * @param itemVM
     * @param listener
     */
    fun updateViewHolderByStreamEnd(itemVM: SeatItemVM, listener: IMoveChildAnimation.MoveAnimationListener) {
        LogUtil.e(TAG){
            "SeatItem====获取当前座位帘列表$childCount"
        }
        val loopList: LinkedList<SeatItemVM> = adapter!!.getListData()
        for (mData in loopList) {
            LogUtil.e(TAG){
                "SeatItem====当前loopList中的数据===${mData.stuName}"
            }
        }
        try {
            // The scan runs only when there are more children than `getViewsMaxLimit()`; otherwise
            // it skips straight to the delayed callback.
            if (childCount > 0 && childCount > adapter!!.getViewsMaxLimit()) {
                for (i in 0 until childCount) {
                    val child = getChildAt(i)
                    val viewHolder = getViewHolder(child)
                    //找到要隐藏的视图
                    val result = adapter!!.updateViewHolderByOldViewItem(viewHolder, itemVM)
                    // A true result means this child shows `itemVM`; the adapter is then asked for
                    // a replacement item.
                    if (result) {
                        SeatLog.info(
                            TAG,
                            itemVM.stuId,
                            "SeatItem====当前座位帘有关闭摄像头的学生====${itemVM.stuName}=找到对应的ItemView==当前view位置-----$i"
                        )
                        LogUtil.e(TAG){
                            "SeatItem====当前座位帘有关闭摄像头的学生====${itemVM.stuName}=找到对应的ItemView==当前view位置-----$i"
                        }
                        //查找需要替换的视图
                        val newViewItemData: SeatItemVM? = adapter!!.updateViewHolder()
                        if (newViewItemData != null) {
                            val updateViewHolderByNewResult = adapter!!.updateViewHolderByNewViewItem(viewHolder, newViewItemData)
                            // The loop stops only after a successful replacement; if the adapter
                            // has no item or refuses it, the scan goes on to the next child.
                            if (updateViewHolderByNewResult) {
                                SeatLog.info(
                                    TAG,
                                    itemVM.stuId,
                                    "SeatItem====等待轮播区域有数据====${newViewItemData.stuId}当前替换学生的位置$i"
                                )
                                LogUtil.e(TAG){
                                    "SeatItem====等待轮播区域有数据====${newViewItemData.stuName}当前替换学生的位置$i"
                                }
                                adapter!!.updateViewHolder(viewHolder, i, newViewItemData, itemVM)
                                break
                            }
                        }
                    }
                }
            }
        } catch (exception: Exception) {
            LogUtil.e(TAG){
                "SeatItem====加载数据报错====$exception"
            }
        } finally {
            LogUtil.e(TAG){
                "SeatItem====替换关闭摄像头逻辑结束，开启轮播"
            }
            // In `finally`, so the caller's `onMoveCompleted` is posted 200 ms later whether a
            // child was replaced, none matched, or an exception was caught.
            postDelayed({ listener.onMoveCompleted() }, 200)
        }
    }

    fun updateViewHolderByAddItem(oldItemVM: SeatItemVM, newItemVM: SeatItemVM, listener: IMoveChildAnimation.MoveAnimationListener?){
        LogUtil.e(TAG) {
            "SeatItem====获取当前座位帘列表" + childCount
        }
        val loopList: LinkedList<SeatItemVM> = adapter!!.getListData()
        for (mData in loopList) {
            LogUtil.e(TAG) {
                "SeatItem====当前loopList中的数据===" + mData.stuName
            }
        }
        try {
            // Unlike `updateViewHolderByStreamEnd`, this scan runs for any number of children and
            // swaps `newItemVM` straight into the first child that shows `oldItemVM`.
            var i = 0
            val size = childCount
            while (i < size) {
                val child = getChildAt(i)
                val viewHolder = getViewHolder(child)
                //找到要隐藏的视图
                val result = adapter!!.updateViewHolderByOldViewItem(viewHolder, oldItemVM)
                if (result) {
                    SeatLog.info(
                        TAG,
                            oldItemVM.stuId,
                        "SeatItem====当前座位帘有关闭摄像头的学生====" + oldItemVM.stuName + "=找到对应的ItemView==当前view位置-----" + i + "新增加的学生的名字" + newItemVM.stuName
                    )
                    Log.e(
                        TAG,
                        "SeatItem====当前座位帘有关闭摄像头的学生====" + oldItemVM.stuName + "=找到对应的ItemView==当前view位置-----" + i + "新增加的学生的名字" + newItemVM.stuName
                    )
                    adapter!!.updateViewHolder(viewHolder, i, newItemVM, oldItemVM)
                    break
                }
                i++
            }
        } catch (exception: Exception) {
            LogUtil.e(TAG) {
                "SeatItem====加载数据报错====$exception"
            }
        } finally {
            LogUtil.e(TAG){
                "SeatItem====替换关闭摄像头逻辑结束，开启轮播"
            }
            // The listener may be null here, and then the posted callback does nothing.
            postDelayed({ listener?.onMoveCompleted() }, 200)
        }
    }

    /**
     * 检测是否需要增加
     */
    fun checkIfAdd(animation: Boolean) {
        // Children are added only if the count changed, no child is moving, and the animation
        // reports a loop restart; in any other case `mDataChanged` stays true for a later call.
        if (!mDataChanged) {
            //数据没有更新则不处理
        } else if (isChildMoving) {
            //控件还在动画中则不能处理数据
        } else if (!isLoopRestart) {
            //控件应在轮播中
        } else {
            LogUtil.e(TAG) { "checkIfAdd: - length $mItemCount" }
            var i = childCount
            // Only adds: if `mItemCount` is now below `childCount`, no child is removed.
            while (i < mItemCount) {
                val viewHolder: ViewHolder<*> = adapter!!.createdView(i, this)
                val child = viewHolder.root
                LogUtil.e(TAG) { "checkIfAdd:$i" }
                addItemView(child, animation)
                if (!adapter!!.loadData(viewHolder, i)) {
                    if (firstView == null) {
                        //处理空余座位位置
                        firstView = child
                        firstViewPosition = i
                    }
                }
                i++
            }
            // Cleared only after the added children are bound, then a layout is requested so they
            // get positions.
            mDataChanged = false
            requestLayout()
        }
    }

    protected override fun onLayout(
        changed: Boolean,
        l: Int,
        t: Int,
        r: Int,
        b: Int
    ) {
        // The vertical branch is empty, so in that orientation the children are never positioned.
        if (orientation == VERTICAL) {
            layoutVertical(l, t, r, b)
        } else {
            // Bounds are passed in this view's own coordinates, so the row starts at its right
            // edge.
            layoutHorizontal(0, 0, r - l, b - t)
        }
    }

    //横版
    private fun layoutHorizontal(l: Int, t: Int, r: Int, b: Int) {
        val childCount = childCount
        // Child 0 sits at the right edge and each later child sits further left, so adapter order
        // runs right to left.
        var right = r // 从右到左布局
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // 子视图宽高
            val width = child.measuredWidth
            val height = child.measuredHeight
            // Only the left and right margins are used; each child spans the full height from `t`
            // to `b`.
            val lp = child.layoutParams as LayoutParams
            // 子视图布局
            child.layout(
                right - lp.rightMargin - width,
                t,
                right - lp.rightMargin,
                b
            )
            // With width 350, margins of 10 and children 100 wide, child 0 spans 240..340, `right`
            // becomes 230, child 1 spans 120..220, and child 2 spans 0..100.
            right =
                right - lp.rightMargin - width - lp.leftMargin
        }
    }

    //竖版
    private fun layoutVertical(l: Int, t: Int, r: Int, b: Int) {}

    //判断是否需要增加
    private val isLoopRestart: Boolean
        /**
         * With no move animation this is false, so `checkIfAdd` never adds children in that case.
         */
        private get() = if (moveChildAnimation != null) {
            moveChildAnimation!!.loopRestart()
        } else {
            false
        }
    private val isChildMoving: Boolean
        private get() = if (moveChildAnimation != null) {
            moveChildAnimation!!.isChildMoving()
        } else false

    //更新数据
    private fun updateAllData() {
        // Each child is rebound to the item at its own index.
        val count = childCount
        for (i in 0 until count) {
            val child = getChildAt(i)
            val viewHolder = getViewHolder(child)
            if (!adapter!!.loadData(viewHolder, i)) {
                // Filled slots do not clear an existing `firstView`; only a null one is replaced.
                if (firstView == null) {
                    firstView = child
                    firstViewPosition = i
                }
            }
        }
    }

    /**
     * Same lookup as the companion's `getViewHolder`, so it throws for a view that has no stored
     * holder.
     */
    fun getViewHolderByView(view: View): ViewHolder<*> {
        return getViewHolder(view)
    }

    /**
     * 添加分割线
     * @param spacesItemDecoration
     */
    fun addItemDecoration(spacesItemDecoration: SpacesItemDecoration?) {
        // Only stored; the margins apply to children added after this call, not to those already
        // present.
        this.spacesItemDecoration = spacesItemDecoration
    }
}
