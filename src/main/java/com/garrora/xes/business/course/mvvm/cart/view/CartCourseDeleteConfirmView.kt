/*
 * Bottom bar for the cart's delete mode, which keeps every class id from the current orders and
 * the subset the user has ticked. It also acts as the ICartDeleteConfirm that rows query for their
 * check state. showConfirmView must run first, because it loads the ids and resets the selection.
 * After that, row callbacks and the select-all icon change the selection, and each change redraws
 * the counted delete button and the select-all icon.
 */
package com.garrora.xes.business.course.mvvm.cart.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewCustomizeBinding
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseViewCartCourseDeleteConfirmBinding
import com.garrora.xes.business.course.mvvm.cart.entity.CartOrderListItemBean
import com.garrora.xes.business.course.mvvm.cart.listener.ICartDeleteConfirm

/**
 * 类描述：购物车-》课程-》点击编辑删除状态，底部是否是选中状态view
 */
class CartCourseDeleteConfirmView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs), ICartDeleteConfirm {

    /**
     * Posted only after a select-all tap, carrying whether everything is selected afterwards;
     * single-row changes through onItemCheckedChange never post here.
     */
    val notifyRefresh = MutableLiveData<Boolean>()

    private var selectedIds = arrayListOf<String>()

    private var allIds = arrayListOf<String>()

    private val mBinding: CourseViewCartCourseDeleteConfirmBinding? by ViewCustomizeBinding(CourseViewCartCourseDeleteConfirmBinding::class.java)

    /**
     * 删除事件，value是班级id数组
     */
    private var deleteClickFun: ((selectedIds: ArrayList<String>) -> Unit) = {}

    init {
        LayoutInflater.from(context).inflate(R.layout.course_view_cart_course_delete_confirm, this)
        setBackgroundColor(ContextCompat.getColor(context, R.color.COURSE_COLOR_FFFFFF))
        // Returning true consumes every touch on the bar so it cannot fall through to the list
        // underneath.
        setOnTouchListener { _, _ -> true }
        mBinding?.tvDeleteBtn?.setOnClickListener {
            // Hands over the selectedIds list itself, which later selection changes keep
            // modifying.
            deleteClickFun.invoke(selectedIds)
        }
        mBinding?.ivSelectAllStatus?.setOnClickListener {
            onSelectAllClick()
        }

    }

    private fun onSelectAllClick() {
        // With 3 ids and 2 selected, isSelectAll is false and all 3 get selected; a second tap
        // finds 3 >= 3 and clears them.
        if (isSelectAll()) {
            selectedIds.clear()
        } else {
            selectedIds.clear()
            selectedIds.addAll(allIds)
        }
        refreshBtnView()
        notifyRefresh.value = isSelectAll()
    }

    fun setOnDeleteClick(f: ((ArrayList<String>) -> Unit)) {
        deleteClickFun = f
    }

    fun showConfirmView(orders: MutableList<CartOrderListItemBean>?) {
        allIds.clear()
        orders?.forEach { bean ->
            bean.orderGroupData?.forEach { group ->
                group.items?.forEach { classBean ->
                    allIds.add(classBean.classId.orEmpty())
                }
            }
        }
        selectedIds.clear()
        refreshBtnView()
        this.visibility = View.VISIBLE
    }

    private fun isSelectAll(): Boolean {
        // Compares counts only, not contents; with no ids at all, 0 >= 0 makes the bar read as all
        // selected.
        return selectedIds.size >= allIds.size
    }

    private fun refreshBtnView() {
        this.mBinding?.tvDeleteBtn?.text = context.getString(R.string.course_delete_btn_size_n).format(selectedIds.size)
        this.mBinding?.ivSelectAllStatus?.setImageResource(if (isSelectAll()) R.mipmap.course_icon_cart_check_status_true else R.mipmap.course_icon_cart_check_status_false)
    }

    override fun isChecked(claId: String?): Boolean {
        return selectedIds.contains(claId)
    }

    override fun getCheckCount(): Int = selectedIds.size

    override fun onItemCheckedChange(claId: String?, check: Boolean) {
        if (selectedIds.contains(claId)) {
            if (!check) {
                selectedIds.remove(claId)
            }
        } else {
            if (check) {
                // A null id with check true throws here, so callers must pass an id when checking
                // an unselected row.
                selectedIds.add(claId!!)
            }
        }
        refreshBtnView()
    }

}
