/*
 * Shows a bottom sheet that breaks an order's discount into either promotions (type 1) or coupons
 * (type 2). showDialog puts the title, type, total and both lists into the fragment arguments,
 * with the lists as JSON strings. initView reads them back, picks the list that matches the type
 * and flattens it into one sequence: each group object followed by its child rows. It then hands
 * that sequence to PromotionInfoAdapter or CouponInfoAdapter. Both adapters put the total row at
 * position 0 and shift every data index by one. Rows that can expand store their open or closed
 * state on the bean itself, so a recycled row shows the same state when it is bound again.
 */
package com.elbevio.jazhanghui.activity.mvp.order.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.ktx.widget.dialogfragment.BottomAnimDialog
import com.garrora.xes.app.common.utils.GsonUtil
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.elbevio.jazhanghui.activity.R
import com.elbevio.jazhanghui.activity.databinding.DialogOrderDiscountDetailBinding
import com.elbevio.jazhanghui.activity.mvp.order.model.CreateOrderResult

/**
 * Package:com.elbevio.jazhanghui.activity.mvp.order.dialog
 * Description:优惠明细dialog
 */
class OrderDiscountDetailDialog : BottomAnimDialog() {


    companion object {
        /**
         * Used as the fragment tag when the dialog is shown through the FragmentManager.
         */
        private const val TAG = "OrderDiscountDetailDialog"

        /**
         * 展示优惠明细弹框
         */
        @JvmStatic
        fun showDialog(
            fragmentManager: FragmentManager,
            title: String,
            type:Int,
            sumDiscount:String,
            promotionDetails:ArrayList<CreateOrderResult.ExpenseDetailsBean.PromotionInfo>?,
            couponDetails:ArrayList<CreateOrderResult.ExpenseDetailsBean.CouponInfo>?,
        ):OrderDiscountDetailDialog{
            val payDialog = OrderDiscountDetailDialog()
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putInt("type", type)
            bundle.putString("sumDiscount", sumDiscount)
            // The typed lists travel as Gson JSON strings, so they do not need to be Parcelable. A
            // null list is written as the JSON text "null". Reading it back gives null, which
            // initView replaces with an empty list.
            bundle.putString("couponDetails", GsonUtil.gson().toJson(couponDetails))
            bundle.putString("promotionDetails", GsonUtil.gson().toJson(promotionDetails))
            // Arguments must be set before show(), because initView reads them when the dialog
            // builds its view.
            payDialog.arguments = bundle
            payDialog.show(fragmentManager, TAG)
            return payDialog
        }


    }
    /**
     * Assigned in onCreateView. initView reads it, so initView must run only after onCreateView
     * has assigned it.
     */
    private lateinit var mBinding: DialogOrderDiscountDetailBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToParent false, because the fragment attaches the returned root
        // itself.
        mBinding = DialogOrderDiscountDetailBinding.inflate(
            inflater,
            container,
            false
        )
        return mBinding.root
    }

    override fun getLayoutHeight(): Float {
        return 0.7f
    }

    override fun initView() {
        mBinding.title.text = arguments?.getString("title")
        // getInt returns 0 when the key is missing, and the whole value is null when there are no
        // arguments. Neither matches 1 or 2, so the list then gets no adapter and stays empty.
        val type = arguments?.getInt("type")
        mBinding.imgClose.setOnClickListener { dismiss() }
        mBinding.recyclerview.layoutManager = LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
        // The total falls back to "0" when it was not passed. The adapter shows this string
        // exactly as given.
        val sumDiscount = arguments?.getString("sumDiscount") ?: "0"
        // Type 1 reads only promotionDetails and type 2 reads only couponDetails. The unused list
        // is ignored.
        when(type){
            1 -> {
                // The anonymous TypeToken keeps the generic element type, so Gson builds
                // PromotionInfo objects and not untyped maps.
                val bean =GsonUtil.gson().fromJson<ArrayList<CreateOrderResult.ExpenseDetailsBean.PromotionInfo>>(arguments?.getString("promotionDetails"),object :TypeToken<ArrayList<CreateOrderResult.ExpenseDetailsBean.PromotionInfo>>(){}.type)
                val itemData = arrayListOf<Any>()
                // Flattening example: promotions A with classes [a1, a2] and B with [b1] give [A,
                // a1, a2, B, b1]. The adapter then shows the total at row 0 and these items at
                // rows 1 to 5. Headers and children are told apart later only by their runtime
                // class.
                for (info in bean ?: arrayListOf()){
                    itemData.add(info)
                    itemData.addAll(info.classList)
                }
                mBinding.recyclerview.adapter = PromotionInfoAdapter(itemData,sumDiscount)
            }
            2 -> {
                val bean =GsonUtil.gson().fromJson<ArrayList<CreateOrderResult.ExpenseDetailsBean.CouponInfo>>(arguments?.getString("couponDetails"),object :TypeToken<ArrayList<CreateOrderResult.ExpenseDetailsBean.CouponInfo>>(){}.type)
                val itemData = arrayListOf<Any>()
                // Same flattening as for promotions: each CouponInfo is followed by the entries in
                // its couponList.
                for (info in bean ?: arrayListOf()){
                    itemData.add(info)
                    itemData.addAll(info.couponList)
                }
                mBinding.recyclerview.adapter = CouponInfoAdapter(itemData,sumDiscount)
            }
        }


    }


    override fun getLayoutId(): Int {
        return 0
    }


    /**
     * Shows the flattened promotion list. A single total row is placed first, before every
     * PromotionInfo header and ClassInfo child.
     */
    class PromotionInfoAdapter(private val itemData:List<Any>,private val sumDiscount: String)  : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
         */
        companion object {
            const val ITEM_TYPE_TITLE = 0
            const val ITEM_TYPE_CONTENT = 1
            const val ITEM_TYPE_SUM = 2
        }

        /**
         * Any code other than title or total falls through to a ContentHolder.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            when (viewType) {
                ITEM_TYPE_TITLE -> {
                    return TitleHolder(
                        parent.context
                    )
                }
                ITEM_TYPE_SUM -> {
                    return SumHolder(
                        parent.context
                    )
                }
                else -> {
                    return ContentHolder(
                        parent.context
                    )
                }
            }
        }

        /**
         * Subtracts one from position because row 0 is the total row. Each cast matches the class
         * check in getItemViewType, so a mixed list with other classes would fail here.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is TitleHolder) {
                holder.setData(itemData[position - 1] as CreateOrderResult.ExpenseDetailsBean.PromotionInfo, position)
            } else if (holder is ContentHolder) {
                holder.setData(itemData[position - 1] as CreateOrderResult.ExpenseDetailsBean.ClassInfo)
            } else if (holder is SumHolder) {
                holder.setData(sumDiscount)
            }
        }

        /**
         * Example with itemData [A, a1]: row 0 is the total, row 1 gives itemData[0], which is A
         * and so a title, and row 2 gives itemData[1], which is a1 and so content.
         */
        override fun getItemViewType(position: Int): Int {
            return when (position) {
                0 -> {
                    ITEM_TYPE_SUM
                }
                else -> {
                    if (itemData[position - 1] is CreateOrderResult.ExpenseDetailsBean.PromotionInfo) {
                        ITEM_TYPE_TITLE
                    } else {
                        ITEM_TYPE_CONTENT
                    }
                }
            }
        }

        override fun getItemCount(): Int {
            // The extra one is the total row, so an empty list still shows one row holding
            // sumDiscount.
            return itemData.size + 1
        }

        /**
         * Inflated without a parent, so the layout params are set here to make the row full width
         * and only as tall as its content.
         */
        class TitleHolder(context: Context) : RecyclerView.ViewHolder(
            View.inflate(context, R.layout.xes_item_discount_detail_promotion_title, null).apply {
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        ) {

            // The arrow and subtitle have three states. With no remind text there is no arrow and
            // no subtitle. If the text is expanded there is an up arrow and the subtitle is shown.
            // If it is collapsed there is a down arrow and the subtitle is hidden.
            fun setData(data: CreateOrderResult.ExpenseDetailsBean.PromotionInfo, position: Int) {
                // Loads the promotion type image into promotion_icon through ImageLoaderManager.
                ImageLoaderManager.display(itemView.context, data.promotionTypeImage, itemView.findViewById<ImageView>(R.id.promotion_icon))
                itemView.findViewById<TextView>(R.id.promotion_title).text = data.promotionName
                val priceTextView =  itemView.findViewById<TextView>(R.id.discount_price)
                priceTextView.text = data.price
                val subTitle = itemView.findViewById<TextView>(R.id.promotion_sub_title)
                if(data.extendRemindText.isNullOrEmpty()){
                    priceTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0)
                    subTitle.gone()
                }else{
                    if(data.showExtendRemindText){
                        subTitle.text = data.extendRemindText
                        subTitle.visible()
                        priceTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.mipmap.xesapp_ic_up_arrow,0)
                    }else{
                        subTitle.gone()
                        priceTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.mipmap.xesapp_ic_down_arrow,0)
                    }
                }
                // The click flips showExtendRemindText on the bean held in itemData and redraws
                // the row in place. When the row is bound again after recycling, the new state is
                // kept. Rows without remind text ignore clicks.
                itemView.findViewById<View>(R.id.promotionInfo).onNoDoubleClick {
                    if(!data.extendRemindText.isNullOrEmpty()){
                        data.showExtendRemindText = !data.showExtendRemindText
                        if(data.showExtendRemindText){
                            subTitle.text = data.extendRemindText
                            subTitle.visible()
                            priceTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.mipmap.xesapp_ic_up_arrow,0)
                        }else{
                            subTitle.gone()
                            priceTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.mipmap.xesapp_ic_down_arrow,0)
                        }
                    }
                }
            }

        }

        /**
         * Child row for one class under a promotion header, with the same expand behavior as the
         * header.
         */
        class ContentHolder(context: Context) : RecyclerView.ViewHolder(
            View.inflate(context, R.layout.xes_item_discount_detail_promotion_content, null)
                .apply {
                    layoutParams = RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
        ) {
            fun setData(data: CreateOrderResult.ExpenseDetailsBean.ClassInfo) {
                itemView.findViewById<TextView>(R.id.tv_class_name).text = data.className
                val priceTextView =  itemView.findViewById<TextView>(R.id.tv_class_price)
                // Adds a minus and yuan sign in front of the raw price, so a price of "20" is
                // shown as "-¥ 20". The header price is shown exactly as given.
                priceTextView.text = "-¥ ${data.price}"
                val subTitle = itemView.findViewById<TextView>(R.id.promotion_sub_title)
                if(data.extendRemindText.isNullOrEmpty()){
                    priceTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0)
                    subTitle.gone()
                }else{
                    if(data.showExtendRemindText){
                        subTitle.text = data.extendRemindText
                        subTitle.visible()
                        priceTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.mipmap.xesapp_ic_up_arrow,0)
                    }else{
                        subTitle.gone()
                        priceTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.mipmap.xesapp_ic_down_arrow,0)
                    }
                }
                 // Same toggle as in TitleHolder: it changes the flag on the ClassInfo bean, so
                 // the state is kept across rebinds.
                 itemView.findViewById<View>(R.id.promotionInfo).onNoDoubleClick {
                    if(!data.extendRemindText.isNullOrEmpty()){
                        data.showExtendRemindText = !data.showExtendRemindText
                        if(data.showExtendRemindText){
                            subTitle.text = data.extendRemindText
                            subTitle.visible()
                            priceTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.mipmap.xesapp_ic_up_arrow,0)
                        }else{
                            subTitle.gone()
                            priceTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.mipmap.xesapp_ic_down_arrow,0)
                        }
                    }
                }
            }
        }

        /**
         * Shows only the total discount string. It is always bound at position 0.
         */
        class SumHolder(context: Context) : RecyclerView.ViewHolder(
            View.inflate(context, R.layout.xes_item_discount_detail_sum, null).apply {
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        ) {
            fun setData(sumDiscount: String) {
                itemView.findViewById<TextView>(R.id.sum_price).text = sumDiscount
            }

        }

    }

    /**
     * Shows the flattened coupon list with the same position layout as PromotionInfoAdapter. The
     * total is at row 0, then each CouponInfo header is followed by its Coupon children.
     */
    class CouponInfoAdapter(private val itemData:List<Any>,private val sumDiscount: String)  : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        companion object {
            const val ITEM_TYPE_TITLE = 0
            const val ITEM_TYPE_CONTENT = 1
            const val ITEM_TYPE_SUM = 2
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            when (viewType) {
                ITEM_TYPE_TITLE -> {
                    return TitleHolder(
                        parent.context
                    )
                }
                ITEM_TYPE_SUM -> {
                    return SumHolder(
                        parent.context
                    )
                }
                else -> {
                    return ContentHolder(
                        parent.context
                    )
                }
            }
        }

        /**
         * Like the promotion adapter, this reads itemData at position minus one, and each cast
         * matches the class check in getItemViewType.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is TitleHolder) {
                holder.setData(itemData[position - 1] as CreateOrderResult.ExpenseDetailsBean.CouponInfo, position)
            } else if (holder is ContentHolder) {
                holder.setData(itemData[position - 1] as CreateOrderResult.ExpenseDetailsBean.Coupon)
            } else if (holder is SumHolder) {
                holder.setData(sumDiscount)
            }
        }

        /**
         * Only a CouponInfo counts as a title. Any other object in the list is bound as a Coupon.
         */
        override fun getItemViewType(position: Int): Int {
            return when (position) {
                0 -> {
                    ITEM_TYPE_SUM
                }
                else -> {
                    if (itemData[position - 1] is CreateOrderResult.ExpenseDetailsBean.CouponInfo) {
                        ITEM_TYPE_TITLE
                    } else {
                        ITEM_TYPE_CONTENT
                    }
                }
            }
        }

        /**
         * Adds one row for the total, so the count is never below one.
         */
        override fun getItemCount(): Int {
            return itemData.size + 1
        }

        class TitleHolder(context: Context) : RecyclerView.ViewHolder(
            View.inflate(context, R.layout.xes_item_discount_detail_coupon_title, null).apply {
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        ) {

            // Shows the header label and price exactly as given. The position argument is not read
            // here.
            fun setData(data: CreateOrderResult.ExpenseDetailsBean.CouponInfo, position: Int) {
                // The header label comes from the bean's className field.
                itemView.findViewById<TextView>(R.id.coupon_title).text = data.className
                itemView.findViewById<TextView>(R.id.discount_price).text = data.price

            }

        }

        class ContentHolder(context: Context) : RecyclerView.ViewHolder(
            View.inflate(context, R.layout.xes_item_discount_detail_coupon_content, null)
                .apply {
                    layoutParams = RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
        ) {
            // Builds one coupon row: a colored type tag, the name, a price that may include a
            // count, and remind text that can expand.
            fun setData(data: CreateOrderResult.ExpenseDetailsBean.Coupon) {
                val couponType = itemView.findViewById<TextView>(R.id.coupon_type)
                couponType.text = data.couponTypeName
                // A couponType of 1 gets white text on the red background. Every other value gets
                // red text on the light background.
                if(data.couponType == 1){
                    couponType.setTextColor(Color.parseColor("#FFFFFF"))
                    couponType.setBackgroundResource(R.drawable.bg_4_ff4b4b)
                }else{
                    couponType.setTextColor(Color.parseColor("#FF4B4B"))
                    couponType.setBackgroundResource(R.drawable.bg_4_ffebeb)
                }
                itemView.findViewById<TextView>(R.id.coupon_title).text = data.couponName
                val priceTextView =  itemView.findViewById<TextView>(R.id.discount_price)
                // A count above one is added to the price, so a price of "¥10" with quantity 3 is
                // shown as "¥10*3张". A quantity of 1 or less shows the price alone.
                if(data.quantity > 1){
                    priceTextView.text = "${data.price}*${data.quantity}张"
                }else{
                    priceTextView.text = data.price
                }
                val subTitle = itemView.findViewById<TextView>(R.id.coupon_sub_title)
                if(data.extendRemindText.isNullOrEmpty()){
                    priceTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0)
                    subTitle.gone()
                }else{
                    if(data.showExtendRemindText){
                        subTitle.text = data.extendRemindText
                        subTitle.visible()
                        priceTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.mipmap.xesapp_ic_up_arrow,0)
                    }else{
                        subTitle.gone()
                        priceTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.mipmap.xesapp_ic_down_arrow,0)
                    }
                }
                // Uses a plain click listener on couponInfo, while the promotion rows use
                // onNoDoubleClick. Apart from that, the toggle works the same way and stores its
                // state on the Coupon bean.
                itemView.findViewById<View>(R.id.couponInfo).setOnClickListener {
                    if(!data.extendRemindText.isNullOrEmpty()){
                        data.showExtendRemindText = !data.showExtendRemindText
                        if(data.showExtendRemindText){
                            subTitle.text = data.extendRemindText
                            subTitle.visible()
                            priceTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.mipmap.xesapp_ic_up_arrow,0)
                        }else{
                            subTitle.gone()
                            priceTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.mipmap.xesapp_ic_down_arrow,0)
                        }
                    }
                }
            }
        }

        /**
         * Total row for the coupon list. It uses the same layout as the promotion adapter's total
         * row.
         */
        class SumHolder(context: Context) : RecyclerView.ViewHolder(
            View.inflate(context, R.layout.xes_item_discount_detail_sum, null).apply {
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        ) {
            // Writes the total into sum_price unchanged, including the "0" fallback from initView.
            fun setData(sumDiscount: String) {
                itemView.findViewById<TextView>(R.id.sum_price).text = sumDiscount
            }

        }

    }
}
