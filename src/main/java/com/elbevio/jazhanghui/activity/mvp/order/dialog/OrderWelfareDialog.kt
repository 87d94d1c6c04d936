/*
 * Shows a bottom-sheet dialog listing the welfare benefits that come with a course order.
 * showDialog packs a class id, two bracketed list strings and a list of stage numbers into the
 * fragment arguments. initView unpacks them, turns each list into a JsonArray, wires the close
 * button and list, then calls getData to post all four values as one request. A response carrying
 * data fills the explanation lines via addIntro and hands welfareList to the nested adapter, while
 * a response without data dismisses the dialog. The adapter picks one of three row layouts by
 * matching each item's welfareName against two fixed strings, and gift rows add one child view per
 * detail entry.
 */
package com.elbevio.jazhanghui.activity.mvp.order.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.JsonArray
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding
import com.garrora.xes.app.common.ktx.widget.dialogfragment.BottomAnimDialog
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.net.NetHelper
import com.garrora.xes.app.netbusiness.model.BaseResponse
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.elbevio.jazhanghui.activity.R
import com.elbevio.jazhanghui.activity.app.XesAPPComponent
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber
import com.elbevio.jazhanghui.activity.databinding.AdapterOrderWelfareGiftBinding
import com.elbevio.jazhanghui.activity.databinding.AdapterOrderWelfareMaterialBinding
import com.elbevio.jazhanghui.activity.databinding.AdapterOrderWelfareRazBinding
import com.elbevio.jazhanghui.activity.databinding.DialogOrderWelfareBinding
import com.elbevio.jazhanghui.activity.mvp.order.model.CourseWelfareBean
import com.elbevio.jazhanghui.activity.mvp.order.model.CourseWelfareBean.WelfareDetail
import com.elbevio.jazhanghui.activity.mvp.order.model.CourseWelfareBean.WelfareList
import com.elbevio.jazhanghui.activity.utils.ViewUtil
import io.reactivex.Flowable

/**
 * @Description 订单福利弹窗
 */
public class OrderWelfareDialog : BottomAnimDialog() {

    /**
     * Lazy, so the fragment context is read on first use in initView rather than at construction,
     * when a fragment has no context yet.
     */
    private val adapter by lazy { OrderWelfareAdapter(context) }

    /**
     * These three arrays are built once in initView and sent as fields of the request body in
     * getData.
     */
    private var mPromotionDetailIdsJsonArray: JsonArray? = null
    private var mStageNumsJsonArray: JsonArray? = null
    private var mWelfareNameListJsonArray: JsonArray? = null
    private var mClassId: String? = ""
    private var mWelfareNameList: String? = ""
    private var promotionDetailIds: String? = ""
    private var mStageNums: ArrayList<Int>? = null


    /**
     * Lateinit: initView and addIntro read it, so they must run after onCreateView has assigned
     * it.
     */
    private lateinit var mBinding: DialogOrderWelfareBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DialogOrderWelfareBinding.inflate(inflater, container, false)
        return mBinding.root
    }


    override fun initView() {
        mClassId = arguments?.getString(CLASS_ID)
        mWelfareNameList = arguments?.getString(WELFARE_NAME_LIST)
        promotionDetailIds = arguments?.getString(PROMOTION_DETAIL_IDS)
        mStageNums = arguments?.getIntegerArrayList(STAGE_NUMS)

        // The name string is expected in bracketed form; dropping its first and last characters
        // and splitting on commas turns "[A, B]" into "A, B", then "A" and " B", trimmed to "A"
        // and "B". An input of "[]" leaves "" and adds one empty entry.
        mWelfareNameListJsonArray = JsonArray()
        if (!TextUtils.isEmpty(mWelfareNameList)) {
            mWelfareNameList = mWelfareNameList!!.substring(1, mWelfareNameList!!.length - 1)
            mWelfareNameList?.split(",")?.forEach {
                mWelfareNameListJsonArray!!.add(it.trim())
            }
        }
        mPromotionDetailIdsJsonArray = JsonArray()
        // Same bracket stripping as the names, but entries are added as split without trimming, so
        // "[7,9]" yields "7" and "9".
        if (!TextUtils.isEmpty(promotionDetailIds)) {
            promotionDetailIds = promotionDetailIds!!.substring(1, promotionDetailIds!!.length - 1)
            promotionDetailIds?.split(",")?.forEach {
                mPromotionDetailIdsJsonArray!!.add(it)
            }
        }
        mStageNumsJsonArray = JsonArray()
        // A missing stage list leaves the array empty rather than null, so the request still
        // carries the field.
        if (mStageNums != null) {
            for (i in mStageNums!!.indices) {
                mStageNumsJsonArray!!.add(mStageNums!![i])
            }
        }

        mBinding.imgClose.setOnClickListener {
            dismiss()
        }
        // The title comes from the stored preference "welfare_show_name" rather than from the
        // response.
        mBinding.orderWelfareDialogTitle.text = PreferenceUtil.getStr("welfare_show_name")
        mBinding.recyclerview.layoutManager = LinearLayoutManager(context)
        mBinding.recyclerview.adapter = adapter
        // Called last so the adapter is already attached when the response arrives and calls
        // setData.
        getData()
    }

    fun getData() {
        // classId can be null here, since arguments.getString returns null for a missing key.
        val params = mapOf(
                "classId" to mClassId,
                "welfareNameList" to mWelfareNameListJsonArray,
                "promotionDetailIds" to mPromotionDetailIdsJsonArray,
                "stageNums" to mStageNumsJsonArray)
        val bodyRequest: Flowable<BaseResponse<CourseWelfareBean>> = XesAPPComponent.appComponent.retrofitHelper().getCourseWelfare(params)
        NetHelper.getInstance().request(bodyRequest,
                object : NetSubscriber<BaseResponse<CourseWelfareBean>>(null, NetSubscriber.ACTION_NONE) {
                    override fun onDataWithoutView(data: BaseResponse<CourseWelfareBean>?
                    ) {
                        super.onDataWithoutView(data)
                        // Only a response whose data field is non-null fills the dialog; any other
                        // successful response closes it.
                        if (data?.data != null) {
                            val bean = data.data
                            addIntro(bean)
                            // A null welfareList leaves the adapter empty while the explanation
                            // lines are still shown.
                            bean?.welfareList?.let { list -> adapter.setData(list) }
                        } else {
                            dismiss()
                        }
                    }

                    // Adds nothing beyond the base handling; the dialog is not dismissed here.
                    override fun onFailed(code: Int, msg: String) {
                        super.onFailed(code, msg)
                    }
                })
    }

    /**
     * Clears earlier lines first so a repeated response does not duplicate them, then hides the
     * container for a null or empty list or adds one 13sp grey TextView per string.
     */
    private fun addIntro(data: CourseWelfareBean?) {
        mBinding.llIntro.removeAllViews()
        if (data?.welfareExplainList.isNullOrEmpty()) {
            mBinding.llIllustrateContainer.visibility = View.GONE
        } else {
            // One LayoutParams instance with an 8dp top margin is shared by every added TextView.
            val layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.topMargin = ScreenUtil.dip2px(context, 8f)
            mBinding.llIllustrateContainer.visibility = View.VISIBLE
            data?.welfareExplainList?.forEach {
                val tv = TextView(context).apply {
                    textSize = 13f
                    setTextColor(Color.parseColor("#969CA3"))
                    text = it
                    this.layoutParams = layoutParams
                }

                mBinding.llIntro.addView(tv)
            }
        }
    }

    override fun getLayoutId() = 0

    override fun getLayoutHeight() = 0.7f


    class OrderWelfareAdapter(val mContext: Context?) : RecyclerView.Adapter<OrderWelfareAdapter.ViewHolder>() {

        /**
         * Null until setData runs, in which case getItemCount reports 0 rows.
         */
        private var mData: List<WelfareList>? = null

        private val mLayoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            topMargin = ScreenUtil.dip2px(mContext, 8f)
        }

        /**
         * Exact string matching: "RAZ绘本" gives TYPE_RAZ, "购课大礼包" gives TYPE_GIFT, and every other
         * name, including null, falls through to TYPE_MATERIAL.
         */
        override fun getItemViewType(position: Int): Int {
            return if (mData?.get(position)?.welfareName == "RAZ绘本") {
                TYPE_RAZ
            } else if (mData?.get(position)?.welfareName == "购课大礼包") {
                TYPE_GIFT
            } else {
                TYPE_MATERIAL
            }
        }

        /**
         * Every layout is wrapped in the same ViewHolder class; the view type only decides which
         * layout is inflated.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return when (viewType) {
                TYPE_RAZ -> {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_order_welfare_raz, parent, false)
                    ViewHolder(view)
                }
                TYPE_GIFT -> {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_order_welfare_gift, parent, false)
                    ViewHolder(view)
                }
                else -> {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_order_welfare_material, parent, false)
                    ViewHolder(view)
                }
            }
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Recomputes the view type from the data, so it matches the layout chosen in
            // onCreateViewHolder only while mData is unchanged between create and bind.
            val viewType = getItemViewType(position)
            val bean = mData?.get(position)
            when (viewType) {
                TYPE_RAZ -> {
                    holder.razBinding.tvRazTitle.text = bean?.welfareName
                    ImageLoaderManager.getInstance().loadImage(bean?.iconUrl, holder.razBinding.imgRazIcon)
                }
                TYPE_GIFT -> {
                    holder.giftBinding.tvGiftTitle.text = bean?.welfareName
                    holder.giftBinding.tvGiftSub.text = bean?.welfareSubName
                    if (bean?.welfareDetailList.isNullOrEmpty()) {
                        holder.giftBinding.llWelfareDetail.visibility = View.GONE
                    } else {
                        holder.giftBinding.llWelfareDetail.visibility = View.VISIBLE
                        // Recycled holders keep the detail children from their previous bind, so
                        // they are removed before re-adding; without this the rows would pile up.
                        holder.giftBinding.llWelfareDetail.removeAllViews()
                        bean?.welfareDetailList?.forEach { detail ->
                            addView(detail, holder)
                        }
                    }
                }
                else -> {
                    holder.materialBinding.tvMaterialTitle.text = bean?.welfareName
                    holder.materialBinding.tvMaterialPrice.text = bean?.welfarePrice
                    holder.materialBinding.tvCourseName.text = bean?.className
                    // The hint is set even when the price is hidden, so a null description renders
                    // as "null:" inside the hidden group.
                    holder.materialBinding.tvMaterialPriceHint.text = "${bean?.welfarePriceDesc}:"
                    // The price group shows only when both fields are non-empty; price "99" with
                    // an empty description hides it.
                    if (TextUtils.isEmpty(bean?.welfarePrice) || TextUtils.isEmpty(bean?.welfarePriceDesc)) {
                        holder.materialBinding.groupPrice.visibility = View.GONE
                    } else {
                        holder.materialBinding.groupPrice.visibility = View.VISIBLE
                    }
                }
            }
        }

        private fun addView(detail: WelfareDetail, holder: ViewHolder) {
            // Inflated without a parent; the view gets default layout params when added to the
            // detail container.
            val view = LayoutInflater.from(mContext).inflate(R.layout.adapter_order_welfare_gift_item, null)
            view.findViewById<TextView>(R.id.tv_gift_course).apply {
                text = detail.welfareDetailName

                // Single-line titles get a small top margin to line up with the icon
                post {
                    // Read inside post so the line count is taken after the text has been laid
                    // out.
                    val lineCounts = ViewUtil.getTextViewLineCount(this)
                    // The cast needs the title's parent in the item layout to be a
                    // ConstraintLayout.
                    val layoutParams = layoutParams as ConstraintLayout.LayoutParams
                    if (lineCounts <= 1) {
                        layoutParams.topMargin = ScreenUtil.dip2px(mContext, 3f)
                    } else {
                        // Multi-line titles reset the margin to zero, so a reused view does not
                        // keep the 3dp offset.
                        layoutParams.topMargin = ScreenUtil.dip2px(mContext, 0f)
                    }
                }
            }

            view.findViewById<ImageView>(R.id.left_image).run {
                // Glide is bound to the image view's own context for each detail icon.
                Glide.with(context)
                        .load(detail.iconUrl)
                        .into(this)
            }

            holder.giftBinding.llWelfareDetail.addView(view)
        }

        override fun getItemCount() = mData?.size ?: 0

        /**
         * Replaces the whole list and refreshes every row; no diffing is done.
         */
        fun setData(data: List<WelfareList>) {
            mData = data
            notifyDataSetChanged()
        }

        /**
         * onBindViewHolder reads only the binding that matches the layout inflated for the
         * holder's view type.
         */
        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val razBinding by ViewHolderViewBinding(AdapterOrderWelfareRazBinding::class.java)
            val materialBinding by ViewHolderViewBinding(AdapterOrderWelfareMaterialBinding::class.java)
            val giftBinding by ViewHolderViewBinding(AdapterOrderWelfareGiftBinding::class.java)
        }
    }

    companion object {
        private const val TAG = "OrderWelfareDialog"

        private const val CLASS_ID = "classId"
        private const val WELFARE_NAME_LIST = "welfareNameList"
        private const val PROMOTION_DETAIL_IDS = "promotionDetailIds"
        private const val STAGE_NUMS = "stageNums"

        /**
         * View type values returned by getItemViewType and switched on in both create and bind.
         */
        const val TYPE_RAZ = 0
        const val TYPE_GIFT = 1
        const val TYPE_MATERIAL = 2

        /**
         * welfareNameList and promotionDetailIds must be bracketed strings, because initView
         * strips their first and last characters before splitting; the dialog is shown under TAG
         * and returned to the caller.
         */
        @JvmStatic
        fun showDialog(fragmentManager: FragmentManager,
                       classId: String,
                       welfareNameList: String,
                       promotionDetailIds: String,
                       stageNums: ArrayList<Int>): OrderWelfareDialog {
            val dialog = OrderWelfareDialog()

            val argument = Bundle().apply {
                putString(CLASS_ID, classId)
                putString(WELFARE_NAME_LIST, welfareNameList)
                putString(PROMOTION_DETAIL_IDS, promotionDetailIds)
                putIntegerArrayList(STAGE_NUMS, stageNums)
            }
            dialog.arguments = argument
            dialog.show(fragmentManager, TAG)

            return dialog
        }
    }
}
