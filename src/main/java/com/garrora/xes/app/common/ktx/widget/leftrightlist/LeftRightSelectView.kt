/*
 * A two-pane picker: parent items fill the left list and their children, built by
 * ChildBeanAddHeaderHelper, fill the right list, which the code treats as child rows and other
 * rows. A left click either scrolls the right list to that parent's first row, or, in one-type
 * mode, swaps the right list for one group's children. Scrolling the right list highlights the
 * matching parent on the left. A right click toggles the selection on that child and on every row
 * sharing its id, updates selectList and sets each parent's isSelect from its children. The init
 * block runs initView, so the views and default adapters exist before setData or any setter is
 * called.
 */
package com.garrora.xes.app.common.ktx.widget.leftrightlist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
import com.chad.library.adapter.base.BaseViewHolder
import com.garrora.xes.app.common.ktx.R
import com.garrora.xes.app.common.ktx.mvvm.courseselect.constant.OnLeftItemClickListener
import com.garrora.xes.app.common.ktx.mvvm.courseselect.constant.OnSelectItemClickListener
import com.garrora.xes.app.common.ktx.mvvm.courseselect.constant.RecyclerViewItemType
import com.garrora.xes.app.common.ktx.mvvm.courseselect.helper.ChildBeanAddHeaderHelper
import com.garrora.xes.app.common.ktx.mvvm.courseselect.helper.DataType
import com.garrora.xes.app.common.ktx.mvvm.courseselect.helper.I2VTransformHelper
import com.garrora.xes.app.common.ktx.mvvm.courseselect.view.SelectEmptyView
import com.garrora.xes.app.common.ktx.widget.leftrightlist.baseadapter.LeftListAdapter
import com.garrora.xes.app.common.ktx.widget.leftrightlist.baseadapter.RightListAdapter
import com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean.DataTypeChildBean
import com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean.ParentBean
import com.garrora.xes.app.common.ktx.widget.leftrightlist.interfaces.OnSelectChangeListener

/**
 * initView is open and is called from init, so a subclass override runs before that subclass's own
 * properties are initialised.
 */
@Suppress("UNCHECKED_CAST", "LeakingThis")
open class LeftRightSelectView<T : ParentBean<H>, H : DataTypeChildBean> @JvmOverloads constructor(context: Context, attributes: AttributeSet? = null, defaultStyle: Int = 0,private var showLeft:Boolean = true,var isOnlyOneType:Boolean = false) : FrameLayout(context, attributes, defaultStyle) {
    var rightFrame:FrameLayout? = null
    var leftAdapter: BaseQuickAdapter<T, BaseViewHolder>? = null
        set(value) {
            field = value
            // Swapping the adapter re-attaches the left click handler, makes leftData follow the
            // new adapter's list, and reports the type at leftPos; getOrNull yields null when
            // leftPos is out of range.
            leftAdapter?.onItemClickListener = leftAdapterItemClickListener
            leftData = leftAdapter?.data
            onLeftTypeChangeListener?.onTypeChange(leftData?.getOrNull(leftPos)?.dataType)
            leftRecyclerView?.adapter = value
        }
    var onLeftTypeChangeListener: OnLeftTypeChangeListener? = null
    private var leftData: MutableList<T>? = null
    var leftRecyclerView: RecyclerView? = null
    var rightData: MutableList<H>? = null
        set(value) {
            field = value
            // The empty view is hidden first and shown again only for a null or empty list; the
            // adapter itself is not touched here.
            rightEmptyView?.visibility = View.GONE
            if (value.isNullOrEmpty()) {
                rightEmptyView?.visibility = View.VISIBLE
            }
        }
    var rightRecyclerView: RecyclerView? = null
    private var rightEmptyView: SelectEmptyView? = null
    private var rightAdapter: BaseQuickAdapter<H, BaseViewHolder>? = null
        set(value) {
            field = value
            rightAdapter?.onItemClickListener = rightAdapterItemClickListener
            // In one-type mode the incoming adapter's rows are cut down to those whose dataType
            // matches the current left item before they are shown.
            if (isHaveOnlyOneType()) {
                rightAdapter?.let {rAdapter->
                    val mData: MutableList<H> = rAdapter.data.filter { it.dataType== this.leftData?.get(leftPos)?.dataType}.toMutableList()
                    (rightAdapter as BaseQuickAdapter<H, BaseViewHolder>).setNewData(mData)
                }
            }
            // rightData is pointed at the adapter's list after filtering, so getOtherSameIdItem
            // scans the rows actually shown.
            rightData = rightAdapter?.data
            rightRecyclerView?.adapter = value
        }
    var onLeftItemClickListener: OnLeftItemClickListener? = null
    var onSelectItemClickListener: OnSelectItemClickListener? = null
  private var smoothScroller: LinearSmoothScroller? = null
    /**
     * 当前点击item的索引
     */
    private var leftPos = 0

    /**
     * 最终选中的List数据
     */
    var selectList: MutableList<H>? = ArrayList()
        set(value) {
            field = value
            // Each parent's isSelect is rebuilt from its children's own isSelect flags, not from
            // the contents of the list just assigned.
            leftData?.forEach {
                it.isSelect = isListHaveSelect(it.childList)
            }
        leftAdapter?.notifyDataSetChanged()
        }

    //最多选择多少个
    private val maxSelectLen = Int.MAX_VALUE
    /**
     * 选择数据变化监听回调(当整体数据list变化时回调)
     */
    var onSelectChangeListener: OnSelectChangeListener<H>? = null
    /**
     * 自定义布局id，为-1时使用默认布局
     */
    private var layoutId = -1
    open fun  showLeftRecyclerView(showLeft:Boolean){
        this.showLeft = showLeft
        this.leftRecyclerView?.visibility = if(showLeft) View.VISIBLE else View.GONE
    }
    open fun setNewRightAdapter(adapter: BaseQuickAdapter<H, BaseViewHolder>?){
        rightAdapter = adapter
    }
    /**
     * 初始化
     */
    open fun initView() {
        // 解析布局模板，并且插入到父布局
        val layoutId = if (this.layoutId != -1) this.layoutId else R.layout.common_ktx_multiple_choice_list_in_one_layout
        // Inflating with this as root attaches the layout to this FrameLayout, so the lookups
        // below search inside this view.
        val rootView = LayoutInflater.from(context).inflate(layoutId, this)
        rightFrame = rootView?.findViewById(R.id.rightFrame)
        leftRecyclerView = rootView?.findViewById(R.id.list_left)
        rightRecyclerView = rootView?.findViewById(R.id.list_right)
        rightEmptyView = rootView.findViewById(R.id.rightEmptyView)
        leftRecyclerView?.layoutManager = LinearLayoutManager(context)
        rightRecyclerView?.layoutManager = LinearLayoutManager(context)
        // Defaults are built only when no adapter has been assigned yet; these checks run during
        // construction.
        if (leftAdapter == null) {
            leftAdapter = LeftListAdapter<T>(leftData)
        }
        if (leftAdapterItemClickListener == null) {
            leftAdapterItemClickListener = OnItemClickListener { adapter, view, position ->
                if (onLeftItemClickListener?.canClick() == false) return@OnItemClickListener
                // In multi-type mode the right list holds the children of every parent, so a click
                // scrolls to the first row whose parent id and name match; a result of -1 is
                // ignored by scrollToPosition.
                if(!isHaveOnlyOneType()){
                    if (leftListData != null && position >= 0 && position < (leftListData?.size ?: 0)) {
                        val correctChildPos = findParentInChildPos(rightListData, leftListData?.get(position)?.id, leftListData?.get(position)?.name)
                        scrollToPosition(rightRecyclerView, correctChildPos)
                    }
                }

                leftPos = position
                // Records the clicked index and marks exactly that left item as isClick before the
                // redraw.
                setLeftClickPos(leftData)
                leftAdapter?.notifyDataSetChanged()
                onLeftTypeChangeListener?.onTypeChange(leftData?.get(leftPos)?.dataType)
                if (isHaveOnlyOneType()) {
                    // In one-type mode the right list is replaced by the children of the first
                    // left item whose dataType equals the clicked item's; the rightData setter
                    // also toggles the empty view.
                    rightData = leftData?.firstOrNull { it.dataType== this.leftData?.get(leftPos)?.dataType }?.childList?.toMutableList()
                    rightAdapter?.setNewData(rightData)
                }
                // A missing order is treated as 0; when I2VTransformHelper.isInMore accepts it,
                // the listener gets the left item with no right item.
                if(I2VTransformHelper.isInMore(leftData?.get(leftPos)?.order ?: 0)){
                    onSelectItemClickListener?.onClick(false,leftData?.get(leftPos),null,false)
                }
            }
        }
        // The adapter setter above ran while this handler was still null, so it is attached again
        // here.
        leftAdapter?.onItemClickListener = leftAdapterItemClickListener
        leftRecyclerView?.adapter = leftAdapter
        if (rightAdapter == null) {
            rightAdapter = RightListAdapter<H>(rightData)
        }
        if (rightAdapterItemClickListener == null) {
            // Only rows accepted by RecyclerViewItemType.isChildLine react to a click; all other
            // rows are ignored.
            rightAdapterItemClickListener = OnItemClickListener { adapter, view, position ->
                var rightList = rightListData
                if (adapter != null && position in 0 until (rightList?.size ?: 0)) {
                    val item = rightList?.get(position)
                    if (item != null && RecyclerViewItemType.isChildLine(item)) {
                        if (item.isSelect) {
                            item.isSelect = false
                            // Deselecting clears the clicked row and every row with the same id
                            // (and parent, except for TYPE_SITE), and removes each one from
                            // selectList.
                            rightList = getOtherSameIdItem(item)
                            if (rightList != null && rightList.isNotEmpty()) {
                                for (temp in rightList) {
                                    temp.isSelect = false
                                    removeSelectList(temp)
                                }
                            }
                            removeSelectList(item)
                        } else {
                            if ((this.selectList?.size ?: 0) < maxSelectLen) {
                                //选择的时候，需要把相同id的项同时选中
                                item.isSelect = true
                                // Selecting marks all same-id rows, but only the clicked row is
                                // added to selectList.
                                val sameItemList = getOtherSameIdItem(item)
                                if (sameItemList != null && sameItemList.isNotEmpty()) {
                                    for (sameItem in sameItemList) {
                                        sameItem.isSelect = true
                                    }
                                }
                                // New selections go to index 0, so selectList is ordered newest
                                // first.
                                this.selectList?.add(0, item)
                            }
                        }

                        // After either branch the listener gets the selection, filtered to the
                        // current type in one-type mode; then the right list is redrawn and the
                        // parents' isSelect flags are recomputed.
                        onSelectChangeListener?.onChange(getRealSelectByLeftSelect(),item.dataType,true)
                        rightAdapter?.notifyDataSetChanged()
                        changeLeftItemByRightHaveSelect()
                        onSelectItemClickListener?.onClick(true,null,item,false)
                    }
                }
            }
        }
        rightAdapter?.setOnItemClickListener(rightAdapterItemClickListener)
        rightRecyclerView?.adapter = rightAdapter
        //右侧滑动监听事件
        rightRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // On each scroll-state change, the first attached child's layout position is taken as
            // the reference row. Its parent is looked up on the left, which is then highlighted
            // and scrolled into view. A position outside the data, such as NO_POSITION, is
            // skipped.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                rightListData?.let {
                    val referPos = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0))
                    if (referPos in 0 until it.size) {
                        val item = it[referPos]
                        val index: Int = findChildInParentPos(leftListData, item)
                        if (index >= 0 && index < (leftListData?.size ?: 0)) {
                            leftPos = index
                            setLeftClickPos(leftListData)
                            leftAdapter?.notifyDataSetChanged()
                            leftRecyclerView?.scrollToPosition(index)
                        }
                    }
                }
            }
        })
    }
    /**
     * In one-type mode only the selections whose dataType matches the current left item are
     * returned; otherwise the whole selectList object is returned.
     */
    private fun getRealSelectByLeftSelect():MutableList<H>?{
        val selects = if( isHaveOnlyOneType()) {
            selectList?.filter {
                it.dataType == this.leftData?.get(leftPos)?.dataType
            }?.toMutableList()
        }else {
            selectList
        }
        return selects
    }
    /**
     * 设置数据
     * @param data
     */
    fun setData(data: MutableList<T>?) {
        // leftPos is taken from the first item already flagged isClick; if there is none, the
        // previous leftPos is kept, and setLeftClickPos resets it to 0 when it is out of range.
        leftData = data
        leftData?.firstOrNull{it.isClick}?.let {
            leftPos = leftData?.indexOf(it) ?: 0
        }

        setLeftClickPos(leftData)
        leftAdapter?.setNewData(leftData)
        onLeftTypeChangeListener?.onTypeChange(leftData?.getOrNull(leftPos)?.dataType)
        // The right list is built from all left items through ChildBeanAddHeaderHelper; it is null
        // when there are no left items.
        rightData =  if (!leftData.isNullOrEmpty() && leftPos >= 0 && leftPos < leftData!!.size) ChildBeanAddHeaderHelper.addHeaderToChildList(leftData!!)?.toMutableList()  else null
  if (isHaveOnlyOneType()) {
            // In one-type mode, only the rows whose dataType matches the current left item are
            // kept.
            rightData = rightData?.filter { it.dataType== this.leftData?.get(leftPos)?.dataType}?.toMutableList()
        }
        rightAdapter?.setNewData(rightData)
        // Parent isSelect flags are recomputed from the children, so selections already present in
        // the data are shown on the left.
        changeLeftItemByRightHaveSelect()
    }
    private fun isHaveOnlyOneType():Boolean{
       return  isOnlyOneType
    }
    private fun changeLeftItemByRightHaveSelect() {
        // Reads the adapter's left list, and sets a parent's isSelect to true exactly when at
        // least one child has isSelect.
        leftListData?.forEach {
            it.isSelect = it.childList?.firstOrNull { child->
              child.isSelect
          } != null
        }
        leftAdapter?.notifyDataSetChanged()
    }
    /**
     *  根据右侧列表的选中状态重建选中列表
     */
    fun dealRightListToSelect(): MutableList<H>? {
        // selectList is cleared in place and refilled in right-list order. For example, two rows
        // sharing an id that are both selected both appear, whereas the click path adds only one
        // of them.
        selectList?.clear()
        this.rightListData?.forEach {
            if(it.isSelect){
                selectList?.add(it)
            }
        }
        return selectList
    }
    fun  removeItemListSelect(removeList:List<DataTypeChildBean>?, isRequest:Boolean, isCallback:Boolean, isReset:Boolean = false){
        // Each item to remove is matched by id and parentId against the first such child of every
        // left item; each match is deselected and dropped from selectList.
        removeList?.forEach { removeItem->
            leftListData?.forEach {leftItem->
                leftItem.childList?.firstOrNull{   removeItem.id == it.id && removeItem.parentId == it.parentId}?.let{ rightItem->
                    rightItem.isSelect = false
                    rightAdapter?.notifyDataSetChanged()
                    removeSelectList(rightItem)
                }
            }
        }
        // With exactly one item whose order isInMore accepts, the listener gets only the
        // selections of that item's dataType. With zero, several or a null list, both types are
        // TYPE_CLEAR and the full selectList is passed.
        val dataType = if(removeList?.size == 1) getIsInMoreType(removeList!![0]) else DataType.TYPE_CLEAR
        val labelDataType = if(removeList?.size == 1) removeList!![0].dataType else DataType.TYPE_CLEAR
             onSelectChangeListener?.onChange(if(dataType== DataType.TYPE_MORE) selectList?.filter { it.dataType ==  labelDataType }?.toMutableList() else selectList ,labelDataType, isRequest, isCallback, isReset)
        changeLeftItemByRightHaveSelect()
    }
    private fun getIsInMoreType(item:DataTypeChildBean?):DataType{
        // A null item or missing order becomes -1 before the isInMore check; a null dataType falls
        // back to TYPE_NO_TYPE.
        return if( I2VTransformHelper.isInMore(item?.order ?: -1))  DataType.TYPE_MORE else item?.dataType ?: DataType.TYPE_NO_TYPE
    }
    /**
     * 删除一些条件的时候，需要同步删除指定list的内容
     */
    open fun removeSelectList(removeItem: H?) {
        if (removeItem == null) return
        // For TYPE_SITE every entry with the same id is removed, whatever its parent; for other
        // types only the first entry matching both id and parentId is removed.
        if (removeItem.dataType== DataType.TYPE_SITE) {
            selectList?.filter { removeItem.id == it.id  }?.toMutableList()?.let {
                selectList?.removeAll(it)
            }
        } else {
            selectList?.firstOrNull {  removeItem.id == it.id && removeItem.parentId == it.parentId  }?.let {
                selectList?.remove(it)
            }
        }
    }
    /**
     *  全部都刷新一次
     */
    fun notifyAllData() {
        leftAdapter?.notifyDataSetChanged()
        rightAdapter?.notifyDataSetChanged()
    }
    /**
     * 点击其中一个，找到右侧其他id相同的项
     */

    open fun getOtherSameIdItem(selectItem: H?): MutableList<H>? {
        //当前没有数据情况下，直接返回null方便处理
        val sameList = ArrayList<H>()
        // Returns null when there are no right rows or no item, and an empty list when nothing
        // matches. The clicked object itself is excluded by identity, null ids never match, and
        // TYPE_SITE ignores parentId.
        if (rightData != null && rightData!!.isNotEmpty() && selectItem != null) {
            rightData?.forEach {
                if (RecyclerViewItemType.isChildLine(it)) {
                    if (selectItem.dataType== DataType.TYPE_SITE) {
                        if (it !== selectItem && it.id != null && it.id == selectItem.id) {
                            sameList.add(it)
                        }
                    } else {
                        if (it !== selectItem && selectItem.parentId == it.parentId
                            && it.id != null && it.id == selectItem.id) {
                            sameList.add(it)
                        }
                    }
                }
            }
        } else {
            return null
        }

        return sameList
    }
    /**
     * 滚动到指定的位置
     * @param recyclerView
     * @param position
     */
    open fun scrollToPosition(recyclerView: RecyclerView?, position: Int) {
        if (position != -1) {
            if (recyclerView != null) {
                // scrollToPosition alone only brings the row into view; scrollToPositionWithOffset
                // with 0 then pins it to the top edge.
                recyclerView.scrollToPosition(position)
                val layoutManager = recyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
                }
            }
        }
    }

    open fun setLeftClickPos(itemBeanList: List<T>?) {
        if (itemBeanList == null || itemBeanList.isEmpty()) return
        // An out-of-range leftPos is reset to 0; for example, 5 with three items becomes 0, and
        // then only item 0 gets isClick.
        if (leftPos < 0 || leftPos >= itemBeanList.size) {
            leftPos = 0
        }
        for (i in itemBeanList.indices) {
            itemBeanList[i].isClick = i == leftPos
        }
    }

    /**
     * 在右侧列表中查找属于指定父项的第一个位置
     */
    open fun findParentInChildPos(childList: MutableList<H>?, parentId: String?, parentName: String?): Int {
        childList?.let {
            it.forEachIndexed { index, childItem ->
                if(parentId == null && childItem.id == null){
                    return index
                }
                if( parentId != null && parentId == childItem.parentId && parentName != null && parentName == childItem.parentName){
                    return index
                }
            }
        }
        return -1
    }
    /**
     * 查找右侧的孩子在左侧列表中对应父项的位置
     */
    open fun findChildInParentPos(parentList: List<T>?, child:H?): Int {
        parentList?.let {
            it.forEachIndexed { index,parent ->
                if (child?.parentId != null && child.parentId == parent.id && child.parentName == parent.name) {
                    if(child.itemType == 0 ) return index //孩子就是父亲
                    if (!parent.childList.isNullOrEmpty()) {
                        parent.childList?.forEach {
                            if (it.id!=null&&it.id == child.id) return index
                        }
                    }
                }
            }
        }
        return -1
    }

    /**
     * 左侧的数据是否有被选中
     */
    open fun isListHaveSelect(itemBeanList: List<H>?): Boolean {
      // A null or empty list yields false.
      itemBeanList?.let {
          return itemBeanList.isNotEmpty() && itemBeanList.firstOrNull { it.isSelect } != null
      }?: return false
    }
    /**
     * 查找右侧的索引
     */
    fun findItemByName(labelName: String?): Int {
        // Uses itemType 0.
        return findItemByName(0, labelName)
    }
    /**
     * 查找右侧的索引
     */
    fun findItemByName(itemType: Int =0, labelName: String?): Int {
        // A null name returns -1. Rows are compared on their type field and name, and the first
        // match's index is returned.
        if(labelName == null) return -1
        rightListData?.withIndex()?.let {
            it.forEach {itemPos->
                if(itemPos.value.type== itemType && itemPos.value.name == labelName){
                    return itemPos.index
                }
            }
        }
        return -1
    }
    /**
     * 滚动到指定位置
     * @param recyclerView 指定RecyclerView
     * @param position 指定位置
     */
    open fun smoothToPosition(recyclerView: RecyclerView?, position: Int) {
        // Null views and negative positions are ignored. One scroller is created lazily and
        // reused, and SNAP_TO_START brings the target row's top to the list's top.
        if(recyclerView == null || position < 0 ) return
        try {
            if (smoothScroller == null) {
                smoothScroller = object : LinearSmoothScroller(context) {
                    override fun getVerticalSnapPreference(): Int {
                        return SNAP_TO_START
                    }
                }
            }
            smoothScroller?.targetPosition = position
            recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    /**
     * 左侧适配器当前的数据
     */
    val leftListData: MutableList<T>?
        get() = leftAdapter?.data

    /**
     * Read from the right adapter on every access; null while no adapter is set.
     */
    val rightListData: MutableList<H>?
        get() = rightAdapter?.data

    /**
     * 左侧布局的item点击事件监听
     */
    private var leftAdapterItemClickListener: OnItemClickListener? = null
        set(value) {
            // Storing a new handler also pushes it to the current left adapter, if any.
            field = value
            leftAdapter?.onItemClickListener = value
        }

    /**
     * 右侧布局的item点击事件监听
     */
    var rightAdapterItemClickListener: OnItemClickListener? = null
        set(value) {
            field = value
            rightAdapter?.onItemClickListener = value
        }

    /**
     * Declared after every property, so all initialisers above have run before initView uses them.
     */
    init {
        initView()
    }
    /**
     * Receives the dataType of the current left item, or null when there is none.
     */
    interface OnLeftTypeChangeListener{
        fun onTypeChange(dataType: DataType?)
    }
}
