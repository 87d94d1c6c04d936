/*
 * Shows the stages of one cart class as rows, grouped into payable stages and non-payable stages,
 * and keeps their check state in step with the local tick cache. setData fills both groups and the
 * display mode, and must run before any row is bound. getItemCount and getItemByPosition then turn
 * each position into a list of stages. onBindViewHolder reads the cached selection for the row,
 * and it wires check and timer callbacks that write to tickManager before they notify
 * checkChangeListener. countTimerEnd clears the whole class selection and marks every rebound row
 * so that it calls changeSelect.
 */
package com.garrora.xes.business.course.mvvm.cart.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.business.course.mvvm.cart.cache.CartCourseLocalTickManager
import com.garrora.xes.business.course.mvvm.cart.entity.CartOrderListItemBean
import com.garrora.xes.business.course.mvvm.cart.listener.CartClassCheckChangeListener
import com.garrora.xes.business.course.mvvm.cart.view.CartStageMultiListItemView
import com.garrora.xes.business.course.mvvm.cart.viewmodel.CourseCartViewModel

class CartCourseStageListAdapter : RecyclerView.Adapter<CartCourseStageListAdapter.StageVHolder>() {

    var checkChangeListener: CartClassCheckChangeListener? = null
    var tickManager: CartCourseLocalTickManager? = null
    var stageParent: CartOrderListItemBean.OrderClassItem? = null
    /**
     * Set to true by countTimerEnd and back to false by setData; while it is true, each bound row
     * calls changeSelect.
     */
    private var countTimeEnd = false
    private var viewModel: CourseCartViewModel? = null

    /**
     * Filled only in setData through isStageEnable, keeping the order of classItem.stages; payable
     * rows always take the lowest positions.
     */
    private val ablePayStagesList = mutableListOf<CartOrderListItemBean.StageItem>()
    private val disablePayStagesList = mutableListOf<CartOrderListItemBean.StageItem>()
    /**
     * Decides how getItemCount and getItemByPosition map positions to rows.
     */
    private var currentShowState = ShowStatus.STATE_SPLIT
    //教育港切换ID
    var educationHallSwitch: Int? = null
    /**
     * Replaces all adapter state and splits the stages again, then refreshes every row; a null
     * classItem or null stages leaves both lists empty, so no rows are shown.
     */
    fun setData(tickManager: CartCourseLocalTickManager?,
                viewModel: CourseCartViewModel?,
                checkChangeListener: CartClassCheckChangeListener?,
                classItem: CartOrderListItemBean.OrderClassItem?,
                showStatus: ShowStatus,
                educationHallSwitch: Int?) {
        this.tickManager = tickManager
        this.checkChangeListener = checkChangeListener
        this.currentShowState = showStatus
        this.educationHallSwitch = educationHallSwitch
        this.viewModel = viewModel
        stageParent = classItem
        ablePayStagesList.clear()
        disablePayStagesList.clear()
        classItem?.stages?.forEach {
            if(classItem.isStageEnable(it)){
                ablePayStagesList.add(it)
            }else{
                disablePayStagesList.add(it)
            }
        }
        countTimeEnd = false
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StageVHolder {
        val view = CartStageMultiListItemView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return StageVHolder(view)
    }

    override fun onBindViewHolder(holder: StageVHolder, position: Int) {
        getItemByPosition(position) { stageList, isAble ->
            val isCacheSelect = tickManager?.getCacheInfo(stageParent?.classId)?.let {
                if(stageParent?.stagingStyle == CartOrderListItemBean.StagingStyle.STYLE_SPLIT_SINGLE){
                    if (stageList != null && stageList.size == 1) it.getStageState(stageList[0].stagesNum) else false
                }else {
                    it.getNoSplitSelectState()
                }
            }?: false
            // In STATE_NONE the view gets a null isAble; the next flag falls back to true when the
            // lookup failed and isAble is null.
            holder.multiListItemView.setData(stageParent, viewModel, stageList,
                if (currentShowState == ShowStatus.STATE_NONE) null else isAble,
                isAble ?: true, isCacheSelect)
            holder.multiListItemView.setOnCheckChangeListener(object : CartStageMultiListItemView.ChangeListener {
                // Returns true only when the change was saved and reported; a check is refused
                // (false) when checkEducationHallSelect does not return true, while an uncheck is
                // always accepted.
                override fun onCheckStateChanged(showStageList: MutableList<CartOrderListItemBean.StageItem>?,
                                                 checkState: Boolean): Boolean {
                    if(stageParent?.stagingStyle == CartOrderListItemBean.StagingStyle.STYLE_SPLIT_SINGLE){
                        //非叠加
                        if((tickManager?.checkEducationHallSelect(educationHallSwitch,
                                stageParent?.classId) == true) || !checkState){
                            // Uses -1 as the stage number when the row does not hold exactly one
                            // stage, for example a grouped NO_SPLIT row.
                            tickManager?.saveSplitChange(stageParent?.classId,
                                if (showStageList != null && showStageList.size == 1) showStageList[0].stagesNum else -1,
                                checkState)
                            checkChangeListener?.onClassCheckChanged(stageParent, checkState,
                                if (showStageList != null && showStageList.size == 1) showStageList[0].stagesNum else -1)
                            return true
                        }
                    } else {
                        //叠加
                        if((tickManager?.checkEducationHallSelect(educationHallSwitch,
                                stageParent?.classId) == true) || !checkState){
                            tickManager?.saveNoSplitChange(stageParent?.classId, checkState)
                            checkChangeListener?.onClassCheckChanged(stageParent, checkState, null)
                            return true
                        }
                    }
                    return false
                }

                // Uses the same rules as onCheckStateChanged, but reports through
                // onCountDownCheckChanged with false as its last argument and returns no result.
                override fun onTimerStateChanged(showStageList: MutableList<CartOrderListItemBean.StageItem>?,
                                                 checkState: Boolean) {
                    if(stageParent?.stagingStyle == CartOrderListItemBean.StagingStyle.STYLE_SPLIT_SINGLE){
                        //非叠加
                        if((tickManager?.checkEducationHallSelect(educationHallSwitch,
                                stageParent?.classId) == true) || !checkState){
                            tickManager?.saveSplitChange(stageParent?.classId,
                                if (showStageList != null && showStageList.size == 1) showStageList[0].stagesNum else -1,
                                checkState)
                            checkChangeListener?.onCountDownCheckChanged(stageParent, checkState,
                                if (showStageList != null && showStageList.size == 1) showStageList[0].stagesNum else -1,
                                false)
                        }
                    } else {
                        //叠加
                        if((tickManager?.checkEducationHallSelect(educationHallSwitch,
                                stageParent?.classId) == true) || !checkState){
                            tickManager?.saveNoSplitChange(stageParent?.classId, checkState)
                            checkChangeListener?.onCountDownCheckChanged(stageParent, checkState , null, false)
                        }
                    }
                }
            })
            // This stays set for every later bind until setData runs again, so rows that scroll
            // back in also call changeSelect.
            if(countTimeEnd){
                holder.multiListItemView.changeSelect()
            }
        }
    }

    /**
     * Clears the cached selection for the whole class (-1 means all stages in the split style),
     * asks for the cart amount to be refreshed, and only then rebinds all rows so that they read
     * the cleared cache.
     */
    fun countTimerEnd(){
        countTimeEnd = true
        if(stageParent?.stagingStyle == CartOrderListItemBean.StagingStyle.STYLE_SPLIT_SINGLE){
            tickManager?.saveSplitChange(stageParent?.classId, -1, false)
            checkChangeListener?.refreshCartAmount()
        } else {
            tickManager?.saveNoSplitChange(stageParent?.classId, false)
            checkChangeListener?.refreshCartAmount()
        }
        notifyDataSetChanged()
    }

    /**
     * Example: with 3 payable and 2 non-payable stages, NO_SPLIT gives 1 + 2 = 3 rows, and SPLIT
     * or NONE gives 5 rows.
     */
    override fun getItemCount(): Int =
        when (currentShowState) {
            ShowStatus.STATE_NO_SPLIT -> {
                //多选，展示第一组可购买，第二组不可购买
                disablePayStagesList.size + (if (ablePayStagesList.size > 0) 1 else 0)
            }
            ShowStatus.STATE_SPLIT -> {
                //多个单选，展示所有可购买
                ablePayStagesList.size + disablePayStagesList.size
            }
            else -> ablePayStagesList.size + disablePayStagesList.size
        }

    /**
     * Counts payable stages whatever the show state is.
     */
    fun getAbleStageCount() = ablePayStagesList.size

    /**
     * Hands the row's stages and payable flag to result instead of returning them; if a lookup
     * throws, result gets (null, null).
     */
    private fun getItemByPosition(position: Int,
                                  result: (MutableList<CartOrderListItemBean.StageItem>?, Boolean?) -> Unit) {
        var firstChildSize = 0
        try {
            when (currentShowState) {
                ShowStatus.STATE_NO_SPLIT -> {
                    //多选，展示第一组可购买，第二组不可购买
                    firstChildSize = if (ablePayStagesList.size > 0) 1 else 0
                    if (position < firstChildSize) {
                        // Passes a copy, so the row never holds the adapter's own list.
                        return result(ArrayList(ablePayStagesList), true)
                    }
                }
                ShowStatus.STATE_SPLIT,
                ShowStatus.STATE_NONE -> {
                    // Each payable stage is its own row. Example: with 3 payable stages, positions
                    // 0 to 2 map to payable stages.
                    firstChildSize = ablePayStagesList.size
                    if (position <= firstChildSize - 1) {
                        return result(mutableListOf(ablePayStagesList[position]), true)
                    }
                }
            }

            // Positions after the payable rows index the non-payable list. Example: in SPLIT with
            // 3 payable stages, position 4 maps to disablePayStagesList[1].
            return result(mutableListOf(disablePayStagesList[position - firstChildSize]), false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result(null, null)
    }

    /**
     * STATE_NONE lays out rows like STATE_SPLIT but hides the payable flag from the item view.
     */
    enum class ShowStatus {
        STATE_NONE,
        //多个单选，展示所有可购买
        STATE_SPLIT,
        //多选，展示第一组可购买，第二组不可购买
        STATE_NO_SPLIT
    }

    class StageVHolder(val multiListItemView: CartStageMultiListItemView) : RecyclerView.ViewHolder(multiListItemView)
}
