/*
 * Shows a horizontal bar of filter items that open a course selection dialog, and tracks which
 * filters are chosen and which item is open. initDataByITestData stores the dialog callbacks,
 * builds viewMap through I2VTransformHelper and rebuilds the items from it. It also pushes the new
 * data into a dialog that already exists. Tapping an item goes through onSelectClick to
 * showCourseDialog, and the dialog's dismiss callback writes the confirmed choices back into each
 * item's isSelect. dispatchTouchEvent separately watches for a press held for LONG_CLICK_TIME and
 * reports it to longClickListener.
 */
package com.garrora.xes.app.common.ktx.mvvm.courseselect.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.garrora.xes.app.common.ktx.R
import com.garrora.xes.app.common.ktx.mvvm.courseselect.constant.OnDialogEventListener
import com.garrora.xes.app.common.ktx.mvvm.courseselect.dialog.CourseSelectDialog
import com.garrora.xes.app.common.ktx.mvvm.courseselect.helper.CourseSelectDialogHelper
import com.garrora.xes.app.common.ktx.mvvm.courseselect.helper.DataType
import com.garrora.xes.app.common.ktx.mvvm.courseselect.helper.I2VTransformHelper
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.CourseConditionRequestModel
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.CourseSelectResponseDataInterface
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.ViewFragmentModel
import com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean.DataTypeChildBean
import com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean.MultipleSelectItem
import com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean.SelectItem

/**
 * 选择栏
 */
class CourseSelectItemList @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayoutCompat(context, attrs, defStyleAttr), OnSelectClickListener<MultipleSelectItem> {

    init {
        initView()
    }

    /**
     * Holds one model per DataType. It is replaced wholesale on each initDataByITestData call, and
     * the dialog is handed this same map to render from.
     */
    var viewMap: MutableMap<DataType, ViewFragmentModel> = mutableMapOf()
    private var dialogCourse: CourseSelectDialog? = null

    /**
     * When 1, unselected items use the hint text colour; any other value uses the major text
     * colour.
     */
    var conditionType: Int = 0
    /**
     * Setting this list rebuilds every child view, so itemViewList stays index-aligned with
     * itemList. onSelectClick's position and notifyItem(pos) rely on that alignment. A null or
     * empty list hides the whole bar.
     */
    private var itemList: List<MultipleSelectItem>? = null
        set(value) {
            field = value
            visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
            removeAllViews()
            itemViewList.clear()
            value?.forEach {
                addSelectItem(it)
            }
        }


    init {
        // Each item gets weight 1, so four items fill the width exactly. Fewer items leave empty
        // space on the right, and more items are squeezed narrower.
        weightSum = 4f
    }

    private fun initView() {
        orientation = HORIZONTAL
        setBackgroundColor(ContextCompat.getColor(context, R.color.COLOR_WHITE))
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    private fun addSelectItem(itemData: MultipleSelectItem) {
        // Width 0 with weight 1 makes the item's width come from weightSum rather than from its
        // content.
        val params = LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)
        params.weight = 1f
        val itemView =
            SelectItemView<MultipleSelectItem>(
                context,
                null,
                0,
                itemData,
                R.mipmap.common_ktx_arrow_up_brand
            )
        itemView.layoutParams = params
        // A tap first toggles the item's own click state and arrow, then opens the dialog. The
        // position is found by indexOf, so it is -1 if the list is null or the item is not in it.
        itemView.setOnClickListener {
            itemView.selectData?.let { selectData ->
                selectData.onClick()
                itemView.setItemClick(selectData.isClick)
            }
            onSelectClick(itemList?.indexOf(itemView.selectData) ?: -1, itemView.selectData)
        }
        // Selected items are drawn in the orange highlight colour regardless of conditionType.
        if (itemView.selectData?.isSelect == true) {
            itemView.setItemTextColor(R.color.COLOR_FA9E00)
        } else {
            itemView.setItemTextColor(
                if (conditionType == 1) R.color.COLOR_TEXT_HINT else R.color.COLOR_TEXT_MAJOR
            )
        }
        // Restores the arrow state carried over by initViewData, so a rebuild does not visually
        // close an item that was open.
        itemView.setItemClick(itemView.selectData?.isClick ?: false)
        itemViewList.add(itemView)
        addView(itemView, params)
    }

    private val itemViewList = mutableListOf<SelectItemView<MultipleSelectItem>>()


    /**
     * 通过position更新某一个相应ui
     */
    fun notifyItem(pos: Int) {
        // Out-of-range positions, including the -1 that onSelectClick can produce, are ignored.
        // Only the click/arrow state is refreshed here, not the text colour.
        if (pos in 0 until itemViewList.size) {
            itemViewList[pos].setItemClick(itemViewList[pos].selectData?.isClick ?: false)
        }
    }

    /**
     * These fields are filled by initDataByITestData and read later by onSelectClick. Until that
     * call, fragmentManager is null and taps open no dialog.
     */
    private var totalSize = 0
    private var fragmentManager: FragmentManager? = null
    private var onDialogInterfaceCourse: CourseSelectDialog.OnDialogInterface? = null
    private var onCourseSelectChangeListener: CourseSelectDialog.OnSelectChangeListener? = null
    private var onRealSelectChangeListener: CourseSelectDialog.OnRealSelectChangeListener? = null
    var onDialogEventListener: OnDialogEventListener? = null

    /**
     * 更新所有item的ui
     */
    fun notifyAllItem() {
        // Repaints both text colour and arrow state from each item's data, so callers change
        // isSelect/isClick first and then call this.
        itemViewList.forEachIndexed { _, itemView ->
            itemView.let {
                if (it.selectData?.isSelect == true) {
                    it.setItemTextColor(R.color.COLOR_FA9E00)
                } else {
                    it.setItemTextColor(
                        if (conditionType == 1) R.color.COLOR_TEXT_HINT else R.color.COLOR_TEXT_MAJOR
                    )
                }
                it.setItemClick(it.selectData?.isClick ?: false)
            }
        }
    }


    /**
     * 接口数据
     */
    fun initDataByITestData(
        requestModel: CourseConditionRequestModel?,
        responseData: CourseSelectResponseDataInterface?,
        totalSize: Int = 0,
        fragmentManager: FragmentManager,
        onDialogInterfaceCourse: CourseSelectDialog.OnDialogInterface? = null,
        onCourseSelectChangeListener: CourseSelectDialog.OnSelectChangeListener? = null,
        onRealSelectChangeListener: CourseSelectDialog.OnRealSelectChangeListener? = null,
        onDialogEventListener: OnDialogEventListener? = null
    ): Map<DataType, ViewFragmentModel> {
        this.totalSize = totalSize
        this.fragmentManager = fragmentManager
        this.onDialogInterfaceCourse = onDialogInterfaceCourse
        this.onCourseSelectChangeListener = onCourseSelectChangeListener
        this.onRealSelectChangeListener = onRealSelectChangeListener
        this.onDialogEventListener = onDialogEventListener
        //获取dialog所有leftBeanList
        viewMap = I2VTransformHelper.getViewData(context, viewMap, requestModel, responseData)
        //当前选择的leftBeanList
        initViewData()
        // Runs after the item rebuild so an already created dialog shows the same viewMap. If no
        // dialog has been shown yet, these calls do nothing.
        dialogCourse?.viewData = viewMap
        dialogCourse?.totalSize = totalSize
        dialogCourse?.setData()
        return viewMap
    }

    /**
     * 显示dialog
     */
    private fun showCourseDialog(
        totalSize: Int,
        fragmentManager: FragmentManager?,
        onDialogInterfaceCourse: CourseSelectDialog.OnDialogInterface?,
        onCourseSelectChangeListener: CourseSelectDialog.OnSelectChangeListener?,
        onRealSelectChangeListener: CourseSelectDialog.OnRealSelectChangeListener?,
        position: Int,
        itemData: MultipleSelectItem?
    ) {
        // Without a fragment manager the dialog cannot be shown, so the tap has no effect besides
        // the click toggle and the event.
        fragmentManager ?: return
        // The current dialog is passed in and the helper's result is stored back, so repeated taps
        // go through the helper with the existing instance each time.
        this@CourseSelectItemList.dialogCourse = CourseSelectDialogHelper.showSelectDialog(
            dialogCourse = this@CourseSelectItemList.dialogCourse,
            fragmentManager = fragmentManager,
            viewData = viewMap,
            totalSize = totalSize,
            isRequestNow = false,
            type = itemData?.dataType ?: DataType.TYPE_NO_TYPE,
            onDialogInterfaceCourse = object :
                CourseSelectDialog.OnDialogInterface {
                // Reports a view event with code 1 and the tapped item's name, after forwarding to
                // the caller's show callback.
                override fun show() {
                    onDialogInterfaceCourse?.show()
                    onDialogEventListener?.onEventTrigger(
                        1,
                        "view",
                        false,
                        false,
                        itemData?.name,
                        null
                    )
                }

                override fun dismiss(
                    isEnsure: Boolean,
                    dismissByDialog: Boolean,
                    mAllSelect: List<DataTypeChildBean>?
                ) {
                    // Every item loses its open/arrow state on dismiss. isSelect is recomputed
                    // only when the user confirmed, so cancelling keeps the earlier highlights.
                    itemViewList.forEach {
                        it.selectData?.isClick = false
                        if (isEnsure) {
                            // An item counts as selected if any confirmed child matches it. The
                            // TYPE_MORE item matches any child whose order
                            // I2VTransformHelper.isInMore accepts; other items match by equal
                            // dataType.
                            it.selectData?.isSelect = mAllSelect?.firstOrNull { dataTypeChildBean ->
                                if (it.selectData?.dataType == DataType.TYPE_MORE) {
                                    I2VTransformHelper.isInMore(dataTypeChildBean.order)
                                } else {
                                    dataTypeChildBean.dataType == it.selectData?.dataType
                                }
                            } != null
                        }
                    }
                    notifyAllItem()
                    onDialogInterfaceCourse?.dismiss(isEnsure, dismissByDialog, mAllSelect)
                    // Only dismissals started from inside the dialog are reported, labelled with
                    // the confirm text or the collapse/close text.
                    if (dismissByDialog) {
                        onDialogEventListener?.onEventTrigger(
                            1,
                            "click",
                            false,
                            false,
                            if (isEnsure) "确定" else "收起/关闭",
                            null
                        )
                    }
                }
            },
            onCourseSelectChangeListener = onCourseSelectChangeListener,
            onRealSelectChangeListener = onRealSelectChangeListener,
            onDialogEventListener = onDialogEventListener,
        )
    }

    /**
     * Returns null until the first dialog has been shown through showCourseDialog.
     */
    fun getCourseDialog() = dialogCourse

    /**
     * 活动的item
     */
    private fun initViewData() {
        //已经创建过直接返回
        if (dialogCourse != null && dialogCourse?.isResumed == true) {
            // Skips the rebuild while the dialog is on screen, so the bar is not replaced under an
            // open dialog. initDataByITestData still hands the new data to the dialog.
            return
        }
        // One item is built per viewMap entry, in the map's iteration order.
        val itemDataList = mutableListOf<MultipleSelectItem>()
        //循环所有DataType
        viewMap.values.forEach { viewFragmentModel ->
            val multipleSelectItem = DataTypeChildBean(
                id = viewFragmentModel.dataType.type.toString(),
                name = viewFragmentModel.title,
                dataType = viewFragmentModel.dataType
            ).apply {
                // Takes the first requested selection for this type (for TYPE_MORE, any type
                // grouped under "more"). The item is selected only if that selection's id exists
                // among this model's child ids. Example: a request with id "5" against children
                // "3" and "5" gives true; id "7" gives false.
                isSelect = viewFragmentModel.requestSelect?.firstOrNull {
                    //如果当前是分类type，就在满足条件下的集合中找子级中是否有符合传进来id的item
                    if (viewFragmentModel.dataType == DataType.TYPE_MORE) {
                        I2VTransformHelper.isInMoreByDataType(viewMap, it.dataType)
                    } else {
                        it.dataType == viewFragmentModel.dataType
                    }
                }.let {
                    if (it == null) {
                        false
                    } else {
                        viewFragmentModel.data?.map { viewData ->
                            viewData.childList ?: mutableListOf()
                        }?.flatten()?.firstOrNull { childData ->
                            childData.id == it.id
                        } != null
                    }
                }
            }
            // Copies isClick from the existing view with the same dataType, so an open item stays
            // marked open after the rebuild. It is false when no such view exists.
            multipleSelectItem.isClick =
                itemViewList.firstOrNull { item -> item.selectData?.dataType == viewFragmentModel.dataType
                } != null && itemViewList.firstOrNull { item -> item.selectData?.dataType == viewFragmentModel.dataType
                }?.selectData?.isClick == true
            itemDataList.add(multipleSelectItem)
        }
        itemList = itemDataList
    }

    /**
     * 右侧选择确定  恢复选择
     */
    fun resetView() {
        // Only clears the selection highlight; each item's isClick is left as is.
        itemViewList.forEach { itemView ->
            itemView.selectData?.isSelect = false
        }
        notifyAllItem()
    }

    override fun onSelectClick(position: Int, itemData: MultipleSelectItem?) {
        showCourseDialog(
            totalSize = totalSize,
            fragmentManager = fragmentManager,
            onDialogInterfaceCourse = onDialogInterfaceCourse,
            onCourseSelectChangeListener = onCourseSelectChangeListener,
            onRealSelectChangeListener = onRealSelectChangeListener,
            position, itemData
        )
        // Sent after the dialog request, as event code 2 with the tapped item's name.
        onDialogEventListener?.onEventTrigger(
            2,
            "click",
            false,
            false,
            itemData?.name,
            null
        )
    }


    /**
     * 长按回调
     */
    fun interface LongClickListener {
        fun onLongClick()
    }

    private var longClickListener: LongClickListener? = null
    /**
     * 5 × 1000 = 5000 ms of holding before the long-click callback runs.
     */
    private var LONG_CLICK_TIME = 5 * 1000
    var mTouchSlop = 0 //判定为滑动的最小距离
    var downX = 0
    var downY = 0
    /**
     * Set once the finger lifts or moves past the slop in both axes; later moves are then ignored.
     */
    private var isRelease = false   //是否松开了
    private var isLongClick = false

    /**
     * 设置长按监听
     */
    fun setLongClickListener(longClickListener: LongClickListener?) {
        this.longClickListener = longClickListener
    }

    /**
     * Marks the gesture as a long click so the following UP is swallowed, then calls the listener
     * through runOnUiThread on the hosting Activity.
     */
    private val countDownRunnable =
        Runnable {
            isLongClick = true
            (context as Activity).runOnUiThread {
                longClickListener?.onLongClick()
            }
        }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                this.downX = ev.x.toInt()
                this.downY = ev.y.toInt()
                this.isRelease = false
                this.isLongClick = false
                // Every DOWN restarts the timer; the timer is removed only by UP, CANCEL or
                // OUTSIDE.
                postDelayed(countDownRunnable, LONG_CLICK_TIME.toLong())
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP, MotionEvent.ACTION_OUTSIDE -> {
                removeCallbacks(countDownRunnable)
                this.isRelease = true
                // After a long click the release is consumed here, so children never get the UP
                // and no tap fires on an item.
                if (isLongClick) {
                    return true
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // Nothing happens unless the finger has moved at least mTouchSlop in both x and y
                // and has not already been released.
                if (Math.abs(ev.x - downX) < mTouchSlop || Math.abs(ev.y - downY) < mTouchSlop || isRelease) {
                } else {
                    isRelease = true
                    if (isLongClick) {
                        return true
                    }
                }
            }
        }
        val retValue = super.dispatchTouchEvent(ev)
        // Returning true on DOWN even when no child took it keeps the later MOVE/UP events coming
        // here, which the long-press tracking needs.
        return if (ev.action == MotionEvent.ACTION_DOWN && !retValue) {
            true
        } else retValue
    }

}
