/*
 * Shows one class's stages in a cart row as a nested list, with one check image that stands for
 * the whole group. setData stores the class item, stage list and enable flag, sets the check image
 * and its visibility, then passes the stages to StageListAdapter, which reads each stage's prices
 * from the view model's settle result. A tap on the check image first asks the ChangeListener
 * whether the new state is allowed, and flips currentCheckStatus only when it answers true;
 * otherwise a toast is shown. changeSelect forces the group into the disabled, unchecked state and
 * reports it through onTimerStateChanged.
 */
package com.garrora.xes.business.course.mvvm.cart.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewCustomizeBinding
import com.garrora.xes.app.common.utils.toast.ToastUtil
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseViewCartStageListItemBinding
import com.garrora.xes.business.course.mvvm.cart.entity.CartAmountResultBean
import com.garrora.xes.business.course.mvvm.cart.entity.CartOrderListItemBean
import com.garrora.xes.business.course.mvvm.cart.viewmodel.CourseCartViewModel

class CartStageMultiListItemView : ConstraintLayout {
    /**
     * Nullable binding; every use below goes through safe calls, so a missing binding leaves the
     * view unchanged instead of throwing.
     */
    private val mBinding: CourseViewCartStageListItemBinding? by ViewCustomizeBinding(
        CourseViewCartStageListItemBinding::class.java
    )
    private var parentClassItem: CartOrderListItemBean.OrderClassItem? = null
    /**
     * The same list reference is handed to the ChangeListener on every check change.
     */
    private var showStageList: MutableList<CartOrderListItemBean.StageItem>? = null//当前显示的
    private var changeListener: ChangeListener? = null
    /**
     * Three states: null hides the check image, true allows toggling, false shows the disabled
     * image or hides it for invalid goods.
     */
    private var isEnableCheck : Boolean? = null
    /**
     * Changed only by an approved tap, by setData when enableCheck is true, or by changeSelect.
     */
    private var currentCheckStatus = false
    private var stagesAdapter: StageListAdapter? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // The layout is inflated into this view before rvStages and ivCheckStatus are set up
        // below.
        LayoutInflater.from(context).inflate(R.layout.course_view_cart_stage_list_item, this)
        mBinding?.rvStages?.layoutManager = LinearLayoutManager(context)
        // The adapter reference is kept so setData can feed it new stages later.
        mBinding?.rvStages?.adapter = StageListAdapter().also { stagesAdapter = it }

        mBinding?.ivCheckStatus?.setOnClickListener {
            // Only an explicit true passes; null and false both ignore the tap.
            if(isEnableCheck!=true) return@setOnClickListener
            // The listener gets the target state, the negation of the current one; with no
            // listener the call yields null, not true, so the limit toast is shown.
            if (changeListener?.onCheckStateChanged(showStageList, !currentCheckStatus) == true) {
                //可以操作
                currentCheckStatus = !currentCheckStatus
                refreshIvCheckStatus()
            } else {
                ToastUtil.show(
                    this.context, context.getString(R.string.course_select_limit)
                )
            }
        }
    }

    fun setOnCheckChangeListener(listener: ChangeListener?) {
        this.changeListener = listener
    }

    /**
     * defaultChecked applies only when enableCheck is true, and isShowItemEnableStatus is passed
     * through to every stage row.
     */
    fun setData(
        classItem: CartOrderListItemBean.OrderClassItem?,
        viewModel: CourseCartViewModel?,
        stageList: MutableList<CartOrderListItemBean.StageItem>?,
        enableCheck: Boolean?,
        isShowItemEnableStatus : Boolean = true,
        defaultChecked : Boolean = false
    ) {
        parentClassItem = classItem
        showStageList = stageList
        this.isEnableCheck = enableCheck

        if (enableCheck == null) {
            mBinding?.ivCheckStatus?.visibility = View.INVISIBLE
        } else {
            if (enableCheck == true) {
                //可操作
                mBinding?.ivCheckStatus?.visibility = View.VISIBLE
                // For example, setData(..., enableCheck = true, defaultChecked = true) shows the
                // checked image at once.
                currentCheckStatus = defaultChecked
                refreshIvCheckStatus()
            } else if (enableCheck == false) {
                //不可操作 如果是已经失效 则隐藏，否则展示不可操作状态
                if(classItem?.isStageInvalidGoods == true){
                    mBinding?.ivCheckStatus?.visibility = View.INVISIBLE
                }else{
                    mBinding?.ivCheckStatus?.visibility = View.VISIBLE
                    mBinding?.ivCheckStatus?.setImageResource(R.mipmap.course_icon_cart_check_status_disable)
                }
            }
        }

        // Runs in every branch, so the stages are listed even when the check image is hidden.
        stagesAdapter?.setData(classItem?.classId,stageList,viewModel,isShowItemEnableStatus)
    }

    /**
     * Maps only the checked and unchecked images; the disabled image is set directly in setData
     * and changeSelect.
     */
    private fun refreshIvCheckStatus() {
        mBinding?.ivCheckStatus?.setImageResource(
            when (currentCheckStatus) {
                true -> {
                    R.mipmap.course_icon_cart_check_status_true
                }
                false -> {
                    R.mipmap.course_icon_cart_check_status_false
                }
            }
        )
    }

    interface ChangeListener {
        /**
         * 改变checkbox之前，询问是否可以更改
         * @param showStageList 关联的课件
         * @param checkState 更改的参照
         * return true 无逻辑限制，可以更改，false 有逻辑限制，不能更改
         */
        fun onCheckStateChanged(showStageList: MutableList<CartOrderListItemBean.StageItem>?, checkState : Boolean): Boolean
        /**
         * Called by changeSelect with checkState false.
         */
        fun onTimerStateChanged(showStageList: MutableList<CartOrderListItemBean.StageItem>?, checkState : Boolean)
    }

    //table数据,类似班级下面的章节
    class StageListAdapter : RecyclerView.Adapter<StageVHolder>() {
        private var classId :String ? = null
        /**
         * setData copies the elements into this list, so later adds or removes on the caller's
         * list do not reach the adapter until setData runs again.
         */
        private val listData : MutableList<CartOrderListItemBean.StageItem> = arrayListOf()
        private var isItemEnable = true
        private var viewModel: CourseCartViewModel? = null
        fun setData(classId :String ?,stages: MutableList<CartOrderListItemBean.StageItem>?,viewModel: CourseCartViewModel?
                    , isShowItemEnableStatus : Boolean ) {
            this.classId = classId
            this.viewModel = viewModel
            this.listData.clear()
            this.isItemEnable = isShowItemEnableStatus
            stages?.let {
                listData.addAll(stages)
            }
            // The whole list is redrawn, since the old and new contents are not compared.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StageVHolder {
            return StageVHolder(CartStageItemView<CartOrderListItemBean.StageItem>(parent.context).also {
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                it.layoutParams = ViewGroup.LayoutParams(-1,-2)
            })
        }

        override fun onBindViewHolder(holder: StageVHolder, position: Int) {
            // Prices are looked up by classId joined to stagesNum as text, e.g. classId "A1" and
            // stagesNum 2 give key "A12"; a null classId becomes the text "null".
            listData[position].let {data->
                //展示数据
                val originalPrice: String? =
                    ((viewModel?.repository?.orderCartSettleResult?.value as? BaseMvvmUiState<*>)?.data as? CartAmountResultBean)
                        ?.classPriceInfoMap?.get(classId+data.stagesNum)?.originalPrice
                // Falls back to the stage's own price when the settle result or its entry is
                // missing; originalPrice has no fallback and may stay null.
                val actualPrice: Int? =
                    ((viewModel?.repository?.orderCartSettleResult?.value as? BaseMvvmUiState<*>)?.data as? CartAmountResultBean)
                        ?.classPriceInfoMap?.get(classId+data.stagesNum)?.actualPrice?:data.price
                // No date range when startDate is null or empty; a null endDate gives text such as
                // "start - ".
                val startEndTime = if(data.startDate.isNullOrEmpty()) "" else String.format("%s - %s",data.startDate ?: "",data.endDate ?: "")
                holder.itemStageView.setData(data ,data.stagesName,startEndTime,actualPrice,originalPrice,isItemEnable)
            }
        }

        override fun getItemCount(): Int {
           return listData.size
        }

    }

    class StageVHolder(v: CartStageItemView<CartOrderListItemBean.StageItem>): RecyclerView.ViewHolder(v) {
        val itemStageView = v
    }

    //设置当前状态
    fun changeSelect(){
        // Once this runs, later taps on the check image are ignored until setData enables it
        // again.
        isEnableCheck = false
        currentCheckStatus = false
        // Local state is reset before the listener is told, so a listener that reads this view
        // sees it unchecked.
        changeListener?.onTimerStateChanged(showStageList,false)
        mBinding?.ivCheckStatus?.visibility = View.VISIBLE
        mBinding?.ivCheckStatus?.setImageResource(R.mipmap.course_icon_cart_check_status_disable)
    }

}
