/*
 * Shows scholarship class choices as header rows with a title and card rows with a class and its
 * stages in a nested list, and lets a tap on a card bind that class to the current scholarship
 * voucher or unbind it. The constructor registers the two row layouts and has ScholarshipHelper
 * merge the already selected classes into the row data. Each bind recomputes the card's selected
 * and enabled flags from the row's isAdd and bindScholarshipId. Clicks change those row fields,
 * clear other bindings in the spring or winter groups, then refresh both adapters so every row
 * recomputes its flags.
 */
package com.elbevio.jazhanghui.activity.mvp.buycourse.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jakewharton.rxbinding2.view.RxView
import com.elbevio.cloudlearning.bcmpt.utils.ToastDialog
import com.elbevio.jazhanghui.activity.R
import com.elbevio.jazhanghui.activity.mvp.buycourse.helper.ScholarshipHelper
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.ClassInfoBean
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.ScholarshipClassResponseBean
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.ScholarshipResponseBean
import com.elbevio.jazhanghui.activity.mvp.buycourse.view.ExpandedRecyclerView
import com.elbevio.jazhanghui.activity.mvp.selectcourse.widget.PYClassInfoView
import com.elbevio.jazhanghui.activity.utils.TrackUtil

import java.util.concurrent.TimeUnit

/**
 * 奖学金班型
 */
class ScholarshipClassAdapter(selectClassList: MutableList<ClassInfoBean>, private val scholarshipResponseBean: ScholarshipResponseBean?, data: MutableList<ScholarshipClassResponseBean>): BaseMultiItemQuickAdapter<ScholarshipClassResponseBean, ScholarshipClassAdapter.ScholarshipClassViewHolder>(data) {

    /**
     * Type 0 maps to the header layout and type 1 to the card layout, and each row's item type
     * picks one of them.
     */
    init {
        addItemType(0, R.layout.item_scholarship_class_header)
        addItemType(1, R.layout.item_scholarship_class_card)
        // 组装选择的商品
        ScholarshipHelper.dealClassInfoToClassResponse(data, selectClassList)
    }

    /**
     * Header rows only set the title. Card rows derive their state, bind views, attach the click
     * toggle and then show the card.
     */
    override fun convert(helper: ScholarshipClassViewHolder?, item: ScholarshipClassResponseBean?) {
        if (item == null) return
        if (item.isHeader) {
            helper?.headerName?.text = item.className
        } else {
            // 数据绑定完成前先隐藏卡片
            helper?.classCard?.visibility = View.GONE
            // With no classData the method returns early, so the card stays hidden.
            val classData = item.classData ?: return
            classData.apply {
                isSelectedApp = false
                isEnable = true
                // Example: a row bound to voucher "A" while the current voucherId is "B" is
                // disabled and unselected. A row bound to "B", or bound to none, takes
                // isSelectedApp from item.isAdd.
                if (!TextUtils.isEmpty(item.bindScholarshipId)) {
                    if (item.bindScholarshipId != scholarshipResponseBean?.voucherId) {
                        // 已绑定其他奖学金，商品不可用
                        isEnable = false
                    } else {
                        // 二次进入使用 item.isAdd 刷新当前 classData
                        isSelectedApp = item.isAdd
                    }
                } else {
                    // 首次进入 item可能为0 使用 item.isAdd 刷新当前 classData
                    isSelectedApp = item.isAdd
                }
            }
            helper?.classCard?.bindData(classData)
            // A new layout manager and stages adapter are created on every bind, and the click
            // handler below refreshes this adapter.
            helper?.rvStages?.layoutManager = LinearLayoutManager(mContext)
            val adapter = ShoppingRecommendStagesAdapter(classData, 0, false)
            helper?.rvStages?.adapter = adapter

            helper?.itemView?.let {
                // Each bind subscribes to the item view's clicks. throttleFirst passes the first
                // click and drops any further click for one second.
                RxView.clicks(it)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe{
                        // 已经添加过 当前班型不符合规则
                        if (!TextUtils.isEmpty(item.bindScholarshipId) && item.bindScholarshipId != scholarshipResponseBean?.voucherId) {
                            // This repeats the disabled check from binding, so a row bound to
                            // another voucher shows a toast and stays unchanged.
                            ToastDialog.getInstance().showSimpleTextToast(mContext, mContext.resources.getString(R.string.scholarship_has_select_class))
                            return@subscribe
                        }

                        // 春季升年级维度班型处理，保证商品唯一有效
                        val springSize = scholarshipResponseBean?.dealSpringClassGroup?.size ?: 0
                        // The group reset runs only when the group has at least two entries and
                        // contains this class. It unbinds every enabled entry, which keeps at most
                        // one entry in the group bound after the toggle.
                        if (springSize > 1) {
                            val springList = scholarshipResponseBean?.dealSpringClassGroup
                            // 当前班型在春季叠加升年级组里面
                            springList?.firstOrNull {each -> classData.classId == each.classId}?.apply {
                                // 重置组内可用班型的状态
                                scholarshipResponseBean?.dealSpringClassGroup?.filter {each -> each.classData?.isEnable == true}?.forEach{
                                    // 更改商品状态
                                    it.isAdd = false
                                    // 取消绑定
                                    it.bindScholarshipId = ""
                                }

                            }
                        }

                        // 冬季叠加升年级组
                        val winterSize = scholarshipResponseBean?.dealWinterClassGroup?.size ?: 0
                        if (winterSize > 1) {
                            val winterList = scholarshipResponseBean?.dealWinterClassGroup
                            // 当前班型在冬季叠加升年级组里面
                            winterList?.firstOrNull {each -> classData.classId == each.classId}?.apply {
                                // 重置组内可用班型的状态
                                scholarshipResponseBean?.dealWinterClassGroup
                                    ?.filter {each -> each.classData?.isEnable == true}
                                    ?.forEach {
                                        // 更改商品状态
                                        it.isAdd = false
                                        // 取消绑定
                                        it.bindScholarshipId = ""
                                    }
                            }
                        }

                        // The toggle reads classData.isSelectedApp rather than item.isAdd.
                        // Example: if this class was selected, the group reset clears its row, the
                        // flag flips to false, and the else branch keeps it unbound.
                        classData.isSelectedApp = !classData.isSelectedApp
                        classData.apply {
                            if (isSelectedApp) {
                                // 绑定奖学金信息 数据保存后使用
                                item.isAdd = true
                                // If scholarshipResponseBean is null, the row gets a null binding
                                // id.
                                item.bindScholarshipId = scholarshipResponseBean?.voucherId
                                // track point
                                val map = hashMapOf<String, String>()
                                map["cla_id"] = classData.classId ?: ""
                                // A null class id is tracked as an empty string.
                                TrackUtil.track("129-2446", map)
                            } else {
                                item.isAdd = false
                                item.bindScholarshipId = ""
                            }
                        }
                        adapter.notifyDataSetChanged()
                        // The outer refresh rebinds all rows, so rows cleared by the group reset
                        // lose their selection on screen.
                        notifyDataSetChanged()
                    }
            }

            // 处理recyclerView嵌套
            helper?.rvStages?.setOnTouchListener {_, event ->
                // 分发touch事件到父类
                helper.itemView.onTouchEvent(event)
            }

            // The card is shown only after its data and stages list are bound.
            helper?.classCard?.visibility = View.VISIBLE
        }
    }

    /**
     * Each view is looked up once per holder and is null when itemView is null.
     */
    inner class ScholarshipClassViewHolder(itemView: View?) : BaseViewHolder(itemView) {
        var headerName: TextView? = itemView?.findViewById(R.id.tv_title)
        var classCard: PYClassInfoView? = itemView?.findViewById(R.id.py_class_info)
        var rvStages: ExpandedRecyclerView? = itemView?.findViewById(R.id.erv_stages)
    }
}
