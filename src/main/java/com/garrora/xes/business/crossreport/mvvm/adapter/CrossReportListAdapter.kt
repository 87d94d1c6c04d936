/*
 * Binds each ClassGroupsBean to one row of a RecyclerView list: setData copies the list and
 * redraws all rows, and crossBindView sets the row's texts, colors, enabled states and visibility
 * from the bean's fields. Clicks on a row's views are passed to the CrossReportItemClickListener
 * held in mListener, except the pay button, which routes through ARouter, and the checkbox of a
 * row that cannot be chosen, which only shows a toast. Rows are recycled, so every bind sets each
 * view again instead of relying on its earlier state.
 */
package com.garrora.xes.business.crossreport.mvvm.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.utils.LogUtil
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.common.utils.toast.ToastUtil
import com.garrora.xes.business.crossreport.R
import com.garrora.xes.business.crossreport.bean.ClassGroupsBean
import com.elbevio.business.widget.LabelTextView
import com.elbevio.business.widget.calendar.utils.BracketsStringUtils

class CrossReportListAdapter(context: Context) :
    RecyclerView.Adapter<CrossReportListAdapter.CrossReportListViewHolder>() {
    /**
     * Used for colors, strings, drawables, dp conversion, toasts and ARouter navigation, so it
     * must stay valid while rows are bound.
     */
    private var mContext: Context = context
    /**
     * The adapter's own copy of the rows; setData fills it and getItemCount and crossBindView read
     * it by position.
     */
    private var mData: MutableList<ClassGroupsBean> = mutableListOf()
    /**
     * Every call through it is null-safe, so until a listener is set, taps on the buttons that
     * report to it do nothing.
     */
    var mListener: CrossReportItemClickListener? = null
    /**
     * Evaluates to 24 * 60 * 60 * 1000 = 86,400,000 ms; the countdown check in crossBindView
     * compares against it.
     */
    private val mFortyEighthours: Long = (24 * 60 * 60 * 1000).toLong()

    /**
     * A null list is ignored and the current rows stay; an empty list clears every row. Each
     * non-null call replaces all rows and redraws the whole list.
     */
    fun setData(data: List<ClassGroupsBean>?) {
        if (data != null) {
            mData.clear()
            mData.addAll(data)
            notifyDataSetChanged()
        }
    }

    /**
     * 创建Holder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CrossReportListViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.crossreport_list_item_layout, null, false)
        return CrossReportListViewHolder(view)
    }

    /**
     * 实现Holder的数量
     */
    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * 绑定Holder操作
     */
    override fun onBindViewHolder(holder: CrossReportListViewHolder, position: Int) {
        // All binding is done in crossBindView so the same steps run for each position.
        crossBindView(holder, position)
    }


    private fun crossBindView(
        holder: CrossReportListViewHolder,
        position: Int
    ) {
        val item: ClassGroupsBean = mData[position]

        val courseTitle = "${item.gradeName}${item.subjectNames}${item.termName}${item.classLevelName}"
        // Clears any labels left on a recycled holder before the title text is set.
        holder.courseTitle.setLabels(*emptyArray<String>())
        holder.courseTitle.text = BracketsStringUtils.convert(holder.itemView.context, courseTitle)

        // Only the last row gets a 40dp bottom margin; the others get 0. A new params object is
        // built on every bind so a recycled view that was once last loses its margin. It is
        // applied to rootLayout further down.
        val rootParams: ConstraintLayout.LayoutParams = if (position == mData.size - 1) {
            val margins: Int = ScreenUtil.dip2px(mContext, 40f)
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0, 0, 0, margins)
            }
        } else {
            val margins = 0
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0, 0, 0, margins)
            }
        }

        // 开班倒计时
        (item.registTime?.toLong() ?: 0L).minus(item.systemTime?.toLong() ?: 0L).let {
            if (it <= mFortyEighthours && it > 0) {
                holder.kbStartTime.setTextColor(mContext.resources.getColor(R.color.COLOR_TEXT_NEW_BRAND))
            } else {
                holder.kbStartTime.setTextColor(mContext.resources.getColor(com.garrora.xes.business.crossreport.R.color.CROSSREPORT_COLOR_565D66))
            }
        }
        holder.kbStartTime.text = item.showMsg

        if (item.showTitle.isNullOrEmpty()) {
            holder.title.gone()
        } else {
            holder.title.visible()
            holder.title.text = item.showTitle
        }
        holder.rootLayout.layoutParams = rootParams
        // With no source class the view is disabled and its arrow removed; disabling it is what
        // blocks clicks, since a listener set on an earlier bind of this holder stays attached.
        // With a source class, a tap reports registId, not sourceClassId.
        if (item.sourceClassId.isNullOrEmpty()) {
            holder.sourceClassInfoTv.isEnabled = false
            holder.sourceClassInfoTv.text = mContext.resources.getString(com.garrora.xes.business.crossreport.R.string.crossreport_no_source_course_info)
            holder.sourceClassInfoTv.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null)
        } else {
            holder.sourceClassInfoTv.isEnabled = true
            holder.sourceClassInfoTv.text = mContext.resources.getString(com.garrora.xes.business.crossreport.R.string.crossreport_check_original_class)
            var drawable = mContext.resources.getDrawable(com.garrora.xes.business.crossreport.R.mipmap.crossreport_right_arrow)
            holder.sourceClassInfoTv.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null)
            // compoundDrawablePadding is in pixels, so this is 6px whatever the screen density.
            holder.sourceClassInfoTv.compoundDrawablePadding = 6
            holder.sourceClassInfoTv.setOnClickListener {
                mListener?.theOldClasses(item.registId)
            }
        }

        // The fail tip is shown only when kuabaoStatus is "2" and classItems is not empty, using
        // surplusQuotaMsg or, when it is null, the default fail text. Null, empty, "1" and any
        // other status hide it. The non-optional branch below can show it again.
        if (item.kuabaoStatus.isNullOrEmpty() || "1" == item.kuabaoStatus) {
            holder.failTipTv.gone()
        } else if ("2" == item.kuabaoStatus) {
            if(!item.classItems.isNullOrEmpty()){
                holder.failTipTv.visible()
                holder.failTipTv.text = item.surplusQuotaMsg ?: mContext.resources.getString(com.garrora.xes.business.crossreport.R.string.crossreport_fail_tips)
            }else {
                holder.failTipTv.gone()
            }

        } else {
            holder.failTipTv.gone()
        }

        LogUtil.i(
            "CrossReportListAdapter",
            "选中状态 ----> ${item.choosed}  是否可选中 ---> ${item.isOptional} 班级ID ---> ${item.groupId}"
        )
        // Only isOptional == 1 makes the row choosable. The checkbox look comes from its
        // background image chosen by item.choosed, not from the CheckBox's own checked state.
        if (item.isOptional == 1) {
            val isChecked = item.choosed
            val resId = if (isChecked) {
                com.garrora.xes.business.crossreport.R.mipmap.crossreport_list_choose_checked
            } else {
                com.garrora.xes.business.crossreport.R.mipmap.crossreport_list_choose_unchecked
            }
            holder.selectCheckBox.setBackgroundResource(resId)
            // After the listener handles the tap, every row is rebound, so each checkbox is drawn
            // again from its item's choosed value.
            holder.selectCheckBox.setOnClickListener {
                mListener?.crossChecked(item)
                notifyDataSetChanged()
            }
        } else {
            // 不可选中 格式
            if (!item.surplusQuotaMsg.isNullOrBlank()) {
                holder.failTipTv.visible()
                holder.failTipTv.text = item.surplusQuotaMsg
            }
            holder.selectCheckBox.setBackgroundResource(com.garrora.xes.business.crossreport.R.mipmap.crossreport_list_choose_unchecked)
            holder.selectCheckBox.setOnClickListener {
                item.tostMsg?.let { it1 -> ToastUtil.show(mContext, it1) }
            }
        }

        // Both count views show the same text, the primary string plus " (n/3)". Example: 2
        // classItems give "(2/3)" in the minor color; no classItems give a disabled "(0/3)" in the
        // light gray color.
        if (item.classItems.isNullOrEmpty()) {
            holder.crossNum.isEnabled = false
            holder.crossNumTV.isEnabled = false
            holder.crossNum.setText("${mContext.resources.getString(com.garrora.xes.business.crossreport.R.string.crossreport_my_primary)} (0/3)")
            holder.crossNum.setTextColor(mContext.resources.getColor(R.color.COLOR_C3C7CC))
            holder.crossNumTV.setText("${mContext.resources.getString(com.garrora.xes.business.crossreport.R.string.crossreport_my_primary)} (0/3)")
            holder.crossNumTV.setTextColor(mContext.resources.getColor(R.color.COLOR_C3C7CC))
        } else {
            holder.crossNum.isEnabled = true
            holder.crossNum.text =
                "${mContext.resources.getString(com.garrora.xes.business.crossreport.R.string.crossreport_my_primary)} (${item.classItems?.size ?: 0}/3)"
            holder.crossNum.setTextColor(mContext.resources.getColor(R.color.COLOR_TEXT_MINOR))
            holder.crossNumTV.isEnabled = true
            holder.crossNumTV.text =
                "${mContext.resources.getString(com.garrora.xes.business.crossreport.R.string.crossreport_my_primary)} (${item.classItems?.size ?: 0}/3)"
            holder.crossNumTV.setTextColor(mContext.resources.getColor(R.color.COLOR_TEXT_MINOR))
        }
        // Both count views report to preSelected; the click handler is set even when the view is
        // disabled above.
        holder.crossNum.onNoDoubleClick {
            // 我要同品报
            mListener?.preSelected(item)
        }
        holder.crossNumTV.onNoDoubleClick {
            // 我要同品报
            mListener?.preSelected(item)
        }


        // Both buttons are made visible first; pendingPayment below hides one of them only when it
        // is "0" or "1", and any other value leaves both visible.
        holder.goSelectTv.visibility = View.VISIBLE
        holder.goPreSelectTv.visibility = View.VISIBLE

        // Buttons stay enabled with the go-to-primary text when there are no classItems, or when
        // there are fewer than 3 and kuabaoStatus is not "0" (null counts as not "0"). Example: 3
        // classItems, or 1 with status "0", disable both and show the registered text in gray.
        if (item.classItems.isNullOrEmpty()) {
            holder.goSelectTv.isEnabled = true
            holder.goPreSelectTv.isEnabled = true
            holder.goSelectTv.setTextColor(mContext.resources.getColor(R.color.COLOR_TEXT_MINOR))
            holder.goPreSelectTv.setTextColor(mContext.resources.getColor(R.color.COLOR_TEXT_MINOR))
            holder.goSelectTv.text = mContext.resources.getString(com.garrora.xes.business.crossreport.R.string.crossreport_hk_goto_primary)
            holder.goPreSelectTv.text =
                mContext.resources.getString(com.garrora.xes.business.crossreport.R.string.crossreport_hk_goto_primary)
        } else {
            if ((item.classItems?.size
                    ?: 0) < 3 && "0" != item.kuabaoStatus
            ) {
                holder.goSelectTv.isEnabled = true
                holder.goSelectTv.setTextColor(mContext.resources.getColor(R.color.COLOR_TEXT_MINOR))
                holder.goPreSelectTv.isEnabled = true
                holder.goPreSelectTv.setTextColor(mContext.resources.getColor(R.color.COLOR_TEXT_MINOR))
                holder.goSelectTv.text =
                    mContext.resources.getString(com.garrora.xes.business.crossreport.R.string.crossreport_hk_goto_primary)
                holder.goPreSelectTv.setText(com.garrora.xes.business.crossreport.R.string.crossreport_hk_goto_primary)
            } else {
                holder.goSelectTv.isEnabled = false
                // The default typeface is set only in this disabled branch; the enabled branches
                // above leave the typeface unchanged.
                holder.goSelectTv.setTypeface(Typeface.DEFAULT)
                holder.goSelectTv.setTextColor(mContext.resources.getColor(R.color.COLOR_C3C7CC))
                holder.goPreSelectTv.isEnabled = false
                holder.goPreSelectTv.setTypeface(Typeface.DEFAULT)
                holder.goPreSelectTv.setTextColor(mContext.resources.getColor(R.color.COLOR_C3C7CC))
                holder.goSelectTv.text =
                    mContext.resources.getString(com.garrora.xes.business.crossreport.R.string.crossreport_have_registed)
                holder.goPreSelectTv.text =
                    mContext.resources.getString(com.garrora.xes.business.crossreport.R.string.crossreport_have_registed)
            }
        }

        // item.timeInterval.isNullOrEmpty()" -> "跨报当前节奏"隐藏

        if (item.timeInterval.isNullOrEmpty()) {
            holder.currentRhythmTv.gone()
        } else {
            if (item.currentStage.isNullOrBlank()) {
                holder.currentRhythmTv.gone()
            } else {
                holder.currentRhythmTv.visible()
                holder.currentRhythmTv.text =
                    mContext.resources.getString(com.garrora.xes.business.crossreport.R.string.crossreport_current_rhythm) + item.currentStage
            }
        }

        // These handlers are set on every bind whatever the enabled state, and both select buttons
        // report to goSelected.
        holder.currentRhythmTv.setOnClickListener { mListener?.crossReportRhythm(item) }
        holder.goSelectTv.setOnClickListener { mListener?.goSelected(item) }
        holder.goPreSelectTv.setOnClickListener { mListener?.goSelected(item) }

        // 去缴费
        holder.goPayTv.setOnClickListener {
            // Navigates by ARouter path, passing the app scheme URL under the "xes_url" key and
            // using the adapter's stored context.
            ARouter.getInstance().build("/xes/app/SchemeManagerActivity")
                .withString("xes_url", "talxesapp://mine/unpay")
                .navigation(mContext)
        }

        // "0":报名阶段正常情况
        // "1":报名阶段，订单未支付，提示去缴费
        item.pendingPayment.let {
            if (it == "0") {
                holder.crossReportStatusLl.visible()
                holder.crossReportStatusPayLl.gone()

                holder.goSelectTv.visible()
                holder.goPreSelectTv.gone()
            } else if (it == "1") {
                holder.crossReportStatusLl.gone()
                holder.crossReportStatusPayLl.visible()

                holder.goSelectTv.gone()
                holder.goPreSelectTv.visible()
            }
        }
    }

    /**
     * Does the same as assigning mListener directly; the adapter holds only one listener, so a
     * later call replaces the earlier one.
     */
    fun setItemClickListener(listener: CrossReportItemClickListener) {
        mListener = listener
    }

    /**
     * Callbacks from row views: crossChecked from the choosable checkbox, crossReportRhythm from
     * the rhythm line, preSelected from the two count views, goSelected from both select buttons
     * and theOldClasses from the source-class link.
     */
    interface CrossReportItemClickListener {
        /* 重新报名*/
        fun reCross(bean: ClassGroupsBean)

        /* 同品报多选*/
        fun crossChecked(bean: ClassGroupsBean)

        /* 跨报节奏*/
        fun crossReportRhythm(bean: ClassGroupsBean)

        /* 我要同品报*/
        fun preSelected(bean: ClassGroupsBean)

        /* 单独报名*/
        fun goSelected(bean: ClassGroupsBean)

        /* 查看原开班情况*/
        fun theOldClasses(id: String?)
    }

    /**
     * Looks up every row view once when the holder is created, so binding reuses the same
     * references; each id is looked up in the inflated crossreport_list_item_layout.
     */
    class CrossReportListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView = itemView.findViewById(R.id.crossreport_title)
        var rootLayout: LinearLayout = itemView.findViewById(R.id.crossreport_root_layout)
        var kbStartTime: TextView = itemView.findViewById(R.id.crossreport_current_time_tv)
        var selectCheckBox: CheckBox = itemView.findViewById(R.id.crossreport_course_choose)
        var courseTitle: LabelTextView = itemView.findViewById(R.id.crossreport_course_title)
        var sourceClassInfoTv: TextView = itemView.findViewById(R.id.crossreport_look_source_course)
        var failTipTv: TextView = itemView.findViewById(R.id.crossreport_faile_msg_tv)
        var currentRhythmTv: TextView = itemView.findViewById(R.id.crossreport_current_rhythm_tv)
        var goPreSelectTv: TextView = itemView.findViewById(R.id.crossreport_go_pre_selecte_tv)
        var crossNum: TextView = itemView.findViewById(R.id.crossreport_selected_status)
        var crossNumTV: TextView = itemView.findViewById(R.id.crossreport_selected_status_tv)
        var goSelectTv: TextView = itemView.findViewById(R.id.crossreport_go_pre_selecte)
        var goPayTv: TextView = itemView.findViewById(R.id.crossreport_go_pay_tv)
        var crossReportStatusLl: LinearLayout = itemView.findViewById(R.id.crossreport_status_ll)
        var crossReportStatusPayLl: LinearLayout =
            itemView.findViewById(R.id.crossreport_status_pay_ll)
    }


}
