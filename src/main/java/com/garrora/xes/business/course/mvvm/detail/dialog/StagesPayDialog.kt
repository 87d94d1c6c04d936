/*
 * Shows a bottom sheet with a course's installment plan: a RecyclerView of stages followed by a
 * footer with the total lesson count and price, plus up to three numbered description lines built
 * in code. The ClassDetailBean reaches the dialog through showDialog, which both sets the field
 * and stores it in the arguments bundle. initData prefers the bundle copy, then builds the list
 * adapter, the description rows and the close listener in that order. StagePayDialogAdapter maps
 * positions below the stage count to stage rows and the one extra position to the footer, using
 * the two holder classes at the end of the file.
 */
package com.garrora.xes.business.course.mvvm.detail.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.base.BaseViewModel
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding
import com.garrora.xes.app.common.ktx.utils.SymbolUtils
import com.garrora.xes.app.common.ktx.widget.dialogfragment.MVVMBottomAnimDialog
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseItemDialogStagesPayBinding
import com.garrora.xes.business.course.databinding.CourseItemDialogStagesPayFootBinding
import com.garrora.xes.business.course.mvvm.detail.entity.ClassDetailBean

class StagesPayDialog() :
    MVVMBottomAnimDialog<BaseViewModel>() {
    /**
     * Must be set before initData runs, either by a constructor or from the "data" argument;
     * reading it while unset throws UninitializedPropertyAccessException.
     */
    lateinit var data: ClassDetailBean

    /**
     * A fragment the system recreates is built through the no-argument constructor, so this
     * assignment alone does not survive recreation; the arguments bundle does.
     */
    constructor(data: ClassDetailBean) : this() {
        this.data = data
    }

    companion object {
        /**
         * The data also goes into the arguments bundle, so a dialog the system recreates (after a
         * rotation or a process restore) reads it back in initData. The dialog is shown under the
         * tag "StagesPayDialog".
         */
        fun showDialog(
            fragmentManager: FragmentManager,
            data: ClassDetailBean
        ): StagesPayDialog {
            val bundle = Bundle()
            bundle.putParcelable("data", data)
            return StagesPayDialog(data).apply {
                arguments = bundle
                this.data = data
                show(fragmentManager, "StagesPayDialog")
            }
        }
    }

    override fun getLayoutHeight(): Float {
        return 0.6F
    }

    override fun getLayoutPosition(): Int {
        return Gravity.BOTTOM
    }

    override fun getAnimations(): Int {
        return R.style.dialogBottomAnimation200
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.course_dialog_stages_pay, container)
    }

    override fun initData() {
        super.initData()
        // When the bundle holds a bean it replaces the field, so a recreated dialog gets its data
        // back; without arguments the field keeps what the constructor or showDialog set.
        arguments?.getParcelable<ClassDetailBean>("data")?.let { data = it }
        requireView().findViewById<RecyclerView>(R.id.rvStagePayDialogStages).layoutManager =
            LinearLayoutManager(context)

        // With a null stageList no adapter is attached, so neither stage rows nor the footer
        // appear.
        data.stageList?.let {
            val dialogAdapter = StagePayDialogAdapter(it, data.claPrice, data.classCount)
            //设置配置数据源
            requireView().findViewById<RecyclerView>(R.id.rvStagePayDialogStages).adapter =
                dialogAdapter
        }

        // There are exactly three markers to match the index < 3 limit below. Raising the limit
        // without adding markers makes indexMarkers[index] throw.
        val indexMarkers = arrayOf("① ", "② ", "③ ")
        // Each description line gets a horizontal row holding a marker TextView and a text
        // TextView; a null stageText adds nothing, and lines from the fourth on are dropped.
        data.stageText?.forEachIndexed { index, s ->
            //仅取前三行数据
            if (index < 3) {
                val llLin = LinearLayout(context)
                llLin.orientation = LinearLayout.HORIZONTAL
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // setMargins takes pixels, so these gaps are not scaled by screen density.
                params.setMargins(16, 12, 16, 0)
                llLin.layoutParams = params

                //添加编号数据
                val tvIndex = TextView(context)
                tvIndex.setTextColor(resources.getColor(R.color.COURSE_COLOR_565D66))
                tvIndex.textSize = 12f
                tvIndex.text = indexMarkers[index]
                llLin.addView(tvIndex)

                //添加内容数据
                val tvDialogDoc = TextView(context)
                tvDialogDoc.setTextColor(resources.getColor(R.color.COURSE_COLOR_565D66))
                tvDialogDoc.textSize = 12f
                tvDialogDoc.text = s
                llLin.addView(tvDialogDoc)

                // Rows are appended to the description container in index order, so the ① row
                // comes first.
                requireView().findViewById<LinearLayout>(R.id.llStagePayDialogDes)
                    .addView(llLin)
            }
        }
        initListener()
    }

    private fun initListener() {
        requireView().findViewById<AppCompatImageView>(R.id.ivStagePayDialogClose)
            .onNoDoubleClick { dismiss() }
    }

    /**
     * Takes the total price and lesson count for the footer alongside the stage list; both may be
     * null.
     */
    class StagePayDialogAdapter(
        private val dataList: List<ClassDetailBean.StageItemBean>,
        val price: Int?,
        val count: Int?
    ) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Stage rows use view type 0 and the single footer uses 1, as chosen in getItemViewType.
         */
        private var PAY_DIALOG_ITEM = 0

        // Footer item的类型定义
        private val PAY_DIALOG_FOOT = 1

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {

            // Any view type other than PAY_DIALOG_ITEM gets a footer holder.
            return when (viewType) {
                PAY_DIALOG_ITEM -> {
                    val view: View = LayoutInflater.from(parent.context).inflate(
                        R.layout.course_item_dialog_stages_pay,
                        parent,
                        false
                    )
                    StagePayDialogViewHolder(view)
                }

                else -> {

                    val viewFoot: View = LayoutInflater.from(parent.context).inflate(
                        R.layout.course_item_dialog_stages_pay_foot,
                        parent,
                        false
                    )
                    StagePayDialogFootViewHolder(viewFoot)
                }
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Dispatches on the holder class rather than the position, since onCreateViewHolder
            // already picked the class from the view type.
            when (holder) {
                is StagePayDialogViewHolder -> {
                    // Only positions below dataList.size reach this branch, so the index is in
                    // range.
                    val entity = dataList[position]
                    if (entity != null) {
                        holder.mBinding.tvItemStagePayDialogStage.text = entity.stageName
                        holder.mBinding.tvItemStagePayDialogPrice.text =
                            SymbolUtils.priceLable(
                                holder.itemView.context,
                                entity.price.toString(),
                                14f,
                                14f
                            )
                        // Shows the stage period as the start and end values joined by a hyphen.
                        holder.mBinding.tvItemStagePayDialogDate.text = "${entity.startDate}-${entity.endDate}"
                        holder.mBinding.tvItemStagePayDialogCount.text = entity.stageDesc
                    }
                }

                is StagePayDialogFootViewHolder -> {
                    // The footer puts count into its summary sentence and draws price at 16f,
                    // larger than the 14f used for stage prices.
                    holder.mBinding.tvItemStagePayDialogCount.text = "全部课程共${count}次学习"
                    holder.mBinding.tvItemStagePayDialogPrice.text =
                        SymbolUtils.priceLable(
                            holder.itemView.context,
                            price.toString(),
                            16f,
                            16f
                        )
                }
            }
        }

        override fun getItemCount(): Int {
            // One extra slot for the footer: three stages give four items, positions 0 to 2 being
            // stages and position 3 the footer.
            return dataList.size + 1
        }

        override fun getItemViewType(position: Int): Int {
            // Only the last position, equal to dataList.size, is the footer; an empty stage list
            // yields just the footer at position 0.
            return if (position == dataList.size) PAY_DIALOG_FOOT else PAY_DIALOG_ITEM
        }
    }

    /**
     * Holder for one stage row; its binding is read through the ViewHolderViewBinding delegate.
     */
    class StagePayDialogViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mBinding: CourseItemDialogStagesPayBinding by ViewHolderViewBinding(CourseItemDialogStagesPayBinding::class.java)
    }

    class StagePayDialogFootViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mBinding: CourseItemDialogStagesPayFootBinding by ViewHolderViewBinding(CourseItemDialogStagesPayFootBinding::class.java)
    }
}
