/*
 * Shows a shopping-cart list that arrives as groups, each holding group-data items, by flattening
 * the groups into one run of RecyclerView rows. setData copies the groups and then recomputes the
 * free-course position and count. getItemCount, getItemDataByPosition and that recount all walk
 * the groups in the same order: a type-2 group with no items still takes one placeholder row, and
 * every other group takes one row per item. Each row's parentOrderGroupType picks one of four
 * group views. onBindViewHolder passes each view the shared tick manager, view model, edit flag,
 * delete confirmer and check listener.
 */
package com.garrora.xes.business.course.mvvm.cart.adapter

import android.text.TextUtils
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.business.course.mvvm.cart.cache.CartCourseLocalTickManager
import com.garrora.xes.business.course.mvvm.cart.entity.CartOrderListItemBean
import com.garrora.xes.business.course.mvvm.cart.listener.CartClassCheckChangeListener
import com.garrora.xes.business.course.mvvm.cart.listener.ICartDeleteConfirm
import com.garrora.xes.business.course.mvvm.cart.view.AbsCartCourseCartGroupView
import com.garrora.xes.business.course.mvvm.cart.view.CartCourseActivityGroupItemView
import com.garrora.xes.business.course.mvvm.cart.view.CartCourseContinueGroupItemView
import com.garrora.xes.business.course.mvvm.cart.view.CartCourseOwnerGroupItemView
import com.garrora.xes.business.course.mvvm.cart.view.CartCourseRecommendGroupItemView
import com.garrora.xes.business.course.mvvm.cart.viewmodel.CourseCartViewModel

class CartRootListAdapter(private val tickManager: CartCourseLocalTickManager, private val deleteConfirm: ICartDeleteConfirm, private val viewModel: CourseCartViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var checkChangeListener: CartClassCheckChangeListener? = null

    private val listData = ArrayList<CartOrderListItemBean>()

    /**
     * Read on every bind, so a new value reaches the views only through setEditStatusAndNotify,
     * which rebinds every row.
     */
    private var isEditStatus = false

    //免费课首条数据位置
    private var firstFreeCoursePosition: Int? = null

    /**
     * 免费课总数
     */
    var freeCourseCount: Int = 0

        private set


    //子课中心/体验中心开关
    private var educationHallSwitch: Int? = 0


    /**
     * Gives the flat row index of the first type-3 row holding a class item with a non-empty
     * classSources, or null when there is none, for the data of the last setData.
     */
    fun getFreeCoursePosition():Int?{
        return firstFreeCoursePosition
    }


    fun setData(listener: CartClassCheckChangeListener, data: List<CartOrderListItemBean>?) {
        this.checkChangeListener = listener
        listData.clear()
        if (data != null) {
            listData.addAll(data)
        }
        if (listData.isNotEmpty()) {
            // Only the first group's switch is passed to every row, and an empty list leaves the
            // previous value in place.
            educationHallSwitch = listData[0].educationHallSwitch
        }
        // Runs after listData is refilled and before the notify, so a caller reading the
        // free-course position right after setData gets the new values.
        analysis2InitFreeCourseInfo()
        notifyDataSetChanged()
    }

    /**
     * Replays the row layout of getItemCount, with index as the flat row of the current group's
     * first row. Example: a type-2 group with no items, a type-1 group with two items, then a
     * type-3 group with two items where only the second holds classSources take rows 0, 1-2, 3 and
     * 4, so firstFreeCoursePosition becomes 4.
     */
    private fun analysis2InitFreeCourseInfo() {
        firstFreeCoursePosition = null
        freeCourseCount = 0
        var index = 0;
        listData.forEach {
            when {
                it.orderGroupType == 2 -> {
                    //空分组也占一个位置
                    index += if (it.orderGroupData?.size ?: 0 < 1) 1 else it.orderGroupData?.size ?: 0
                }
                // Type-3 groups advance index one item at a time so a free class maps to its own
                // row; freeCourseCount counts class items, not rows.
                it.orderGroupType == 3 -> {
                    it.orderGroupData?.forEach { dm ->
                        dm.items?.forEach { cd ->
                            if (!TextUtils.isEmpty(cd.classSources)) {
                                freeCourseCount++
                                if (firstFreeCoursePosition == null) {
                                    firstFreeCoursePosition = index
                                }
                            }
                        }
                        ++index
                    }
                }
                else -> {
                    index += (it.orderGroupData?.size ?: 0)
                }
            }
        }
    }

    fun setEditStatusAndNotify(edit: Boolean) {
        this.isEditStatus = edit
        notifyDataSetChanged()
    }


    /**
     * 添加日历的点击监听
     */
    var mAddCalenderClickListener: (() -> Unit)? = null


    /**
     * The calendar listener is copied into each view when the view is created, so holders made
     * before it was set keep the old value.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Values 3, 4 and 2 pick the recommend, activity and owner group views; any other value,
        // including the fallback 1 from getItemViewType, picks the continue view.
        return when (viewType) {
            3 -> {
                CartCourseRecommendGroupItemView(parent.context).apply {
                    this.layoutParams = params
                    this.addCalenderClickListener = mAddCalenderClickListener
                }.let { RecommendVH(it) }
            }
            4 -> {
                CartCourseActivityGroupItemView(parent.context).apply {
                    this.layoutParams = params
                    this.addCalenderClickListener = mAddCalenderClickListener
                }.let { UniteVH(it) }
            }
            2 -> {
                CartCourseOwnerGroupItemView(parent.context).apply {
                    this.layoutParams = params
                    this.addCalenderClickListener = mAddCalenderClickListener
                }.let { OwnerVH(it) }
            }
            else -> {
                CartCourseContinueGroupItemView(parent.context).apply {
                    this.layoutParams = params
                    this.addCalenderClickListener = mAddCalenderClickListener
                }.let { ContinueVH(it) }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A failed lookup leaves the holder unbound; the two position checks tell the view whether
        // it is the last and the first flat row.
        val data = getItemDataByPosition(position) ?: return;
        (holder.itemView as AbsCartCourseCartGroupView).setData(tickManager, viewModel, isEditStatus, deleteConfirm, checkChangeListener, data, position == itemCount - 1,educationHallSwitch,position == 0)
    }

    override fun getItemViewType(position: Int): Int {
        return getItemDataByPosition(position)?.parentOrderGroupType ?: 1
    }


    /**
     * Must match the walk in getItemDataByPosition: a type-2 group counts at least one row, other
     * groups one row per item, and a null item list counts as empty.
     */
    override fun getItemCount(): Int {
        var count = 0
        listData.forEach {
            count += if (it.orderGroupType == 2) {
                val childSize = it.orderGroupData?.size ?: 0
                if (childSize < 1) 1 else childSize
            } else {
                it.orderGroupData?.size ?: 0
            }
        }
        return count
    }

    /**
     * Finds the group whose row range covers pos, with count as the rows up to and including the
     * current group. Example: a type-1 group with two items and then a type-2 group with three
     * give count 2 and then 5, so pos 3 maps to the second group's item 3 - (5 - 3) = 1.
     */
    private fun getItemDataByPosition(pos: Int): CartOrderListItemBean.OrderGroupDataItem? {
        try {
            var count = 0
            listData.forEach {
                if (it.orderGroupType == 2) {
                    val childSize = it.orderGroupData?.size ?: 0
                    // An empty type-2 group yields a fresh placeholder with showEmptyView set and
                    // positionInList 0.
                    if (childSize < 1) {
                        count += 1
                        if (pos <= count - 1) {
                            //空分组生成一条显示空视图的数据
                            return CartOrderListItemBean.OrderGroupDataItem().apply {
                                this.positionInList = pos - (count - 1)
                                this.parentOrderGroupName = it.orderGroupName
                                this.parentOrderGroupType = it.orderGroupType
                                this.orderGroupSize = 1
                                this.showEmptyView = true
                            }
                        }
                    }
                }

                count += (it.orderGroupData?.size ?: 0)
                if (pos <= count - 1) {
                    // The item returned is the one held in the group's list, so the parent's name,
                    // type, speaker image, marked words and size are written onto the stored data
                    // at each lookup.
                    return it.orderGroupData?.get(pos - (count - (it.orderGroupData?.size
                            ?: 0)))?.apply {
                        this.positionInList = pos - (count - (it.orderGroupData?.size ?: 0))
                    }?.apply {
                        this.parentOrderGroupName = it.orderGroupName
                        this.parentOrderGroupType = it.orderGroupType
                        this.parentSpeakerImage = it.speakerImage
                        this.parentOrderGroupMarkedWords = it.orderGroupMarkedWords
                        this.orderGroupSize = it.orderGroupData?.size
                        this.items?.forEach { item ->
                            item.rootOrderGroupType = it.orderGroupType
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception is printed and the method falls through to null, the same result as
            // when pos lies past the last row.
            e.printStackTrace()
        }
        return null
    }

    class RecommendVH(v: CartCourseRecommendGroupItemView) : RecyclerView.ViewHolder(v)

    class UniteVH(v: CartCourseActivityGroupItemView) : RecyclerView.ViewHolder(v)

    class OwnerVH(v: CartCourseOwnerGroupItemView) : RecyclerView.ViewHolder(v)

    class ContinueVH(v: CartCourseContinueGroupItemView) : RecyclerView.ViewHolder(v)
}
