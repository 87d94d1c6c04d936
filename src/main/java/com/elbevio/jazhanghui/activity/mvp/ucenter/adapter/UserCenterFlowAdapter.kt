/*
 * Fills the user-center page's RecyclerView with cards, and each card picks its layout from its
 * own type string. Type 2 becomes an auto-sliding banner with a dot indicator, type 5 a list of
 * one or two columns, and every other type a titled four-column grid of icon entries with count
 * badges and a drawn prompt tag. The host replaces the cards through addData and pushes counters
 * and flags through the setters; these values are read only when a card is next bound. A tap on an
 * entry records a source label in loginSource, may pass a login check and a city-completion check,
 * and then reaches myFolwItemClick, which routes to a page by entry id or name and records a
 * tracking event. The city check builds an AspectJ join point by hand and runs its advice in the
 * companion object, which reads loginSource back by reflection, while banner paging runs on an
 * RxJava timer that stopAutoPlay and startAutoPlay control through shared fields.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.saas.corebusiness.utils.CheckLoginUtils
import com.garrora.xes.app.common.ktx.utils.XesRequestPermissionHelper
import com.garrora.xes.app.common.utils.ListUtils
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.common.utils.XesCityUtils
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.garrora.xes.app.resource.utils.ClickUtils
import com.garrora.xes.app.web.XesWebViewActivity
import com.garrora.xes.xeslogin.baseadapter.CommonAdapter
import com.garrora.xes.xeslogin.baseadapter.MultiItemTypeAdapter
import com.garrora.xes.xeslogin.model.GuestBean
import com.elbevio.basedatasupport.asm.MethodAgent
import com.elbevio.business.util.PrefKey
import com.elbevio.jazhanghui.activity.R
import com.elbevio.jazhanghui.activity.mvp.navigator.widget.AutoSlidingViewPager
import com.elbevio.jazhanghui.activity.mvp.ucenter.config.MineMenuEnum
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.UserCardFlowBean
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.fragment.UserCenterFragment
import com.elbevio.jazhanghui.activity.mvp.web.SchemeManagerActivity
import com.elbevio.jazhanghui.activity.utils.TrackUtil
import com.elbevio.jazhanghui.activity.utils.completeinfo.ToCompleteCityAspect
import com.garrora.xes.business.course.mvvm.cart.adapter.GridSpacingItemDecorations

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlin.math.min

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class UserCenterFlowAdapter(private val userCenterFragment: UserCenterFragment) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The activity is taken once at construction with a non-null assertion, so the fragment must
     * be attached when the adapter is created; it is used to inflate rows, resolve string
     * resources and start navigation.
     */
    private val mContext: Activity = userCenterFragment.activity!!
    /**
     * Prompt text that TagItemDecoration draws next to the shopping-cart entry, but only while
     * shopCartNum is 0.
     */
    private var contentPrompt: String? = null
    /**
     * Badge counts: a value of 0 or less leaves the badge hidden, and any value above 99 is shown
     * as "···".
     */
    private var shopCartNum: Int = 0
    private var unPayNum: Int = 0
    private var unReadNum: Int = 0
    private var reportUnReadNum: Int = 0
    /**
     * When true, the entry with id "53" shows a red dot instead of a number, unless that entry has
     * its own headTag.
     */
    private var errorQuestionBookShowRed: Boolean = false

    /**
     * Text shown in the remind tag of entry "103", only while gotoPrimary is true.
     */
    private var remindTips: String? = null
    /**
     * Set by setPreselectRemindTips and cleared by the first cross-enrollment tap in
     * myFolwItemClick, which also calls kuabaoClickListener and refreshes the list.
     */
    private var gotoPrimary: Boolean = false
    private var kuabaoClickListener: ClickListener? = null
    /**
     * Holds the banner holder created most recently in onCreateViewHolder, so the host can start
     * or stop paging on it.
     */
    var currentBannerHolder: ViewHolderBanner? = null
        private set
    /**
     * Guards startAutoPlay so that only one paging timer runs at a time; stopAutoPlay resets it.
     */
    private var isAutoSliding: Boolean = false
    /**
     * Owns the paging timer subscription; clear() in stopAutoPlay disposes it and leaves the
     * container usable for the next timer.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * The latest timer subscription, which startAutoPlay disposes before it creates a new one.
     */
    private var bannarDisposable: Disposable? = null
    /**
     * One indicator dot per banner page, rebuilt by addBannerIndicator and recoloured in
     * onPageSelected; every banner this adapter binds shares this single list.
     */
    private val bannerDotViewLists: MutableList<ImageView> = mutableListOf()

    /**
     * When true, the settings entry shows the number badge with empty text.
     */
    private var hasUpdate: Boolean = false

    // 通过反射按名称读取，不可改名
    private var loginSource: String? = null

    /**
     * Cards in display order; a position in this list is the adapter position used for every bind
     * and type lookup.
     */
    private val arrayList: MutableList<UserCardFlowBean> = mutableListOf()

    /**
     * Type 2 gives the banner holder, type 5 the customer-list holder, and every other type,
     * including 4, gets the grid holder.
     */
    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 2) {
            ViewHolderBanner(
                    LayoutInflater.from(mContext).inflate(
                            R.layout.item_user_center_banner,
                            group,
                            false
                    )
            ).also { currentBannerHolder = it }
        } else if (viewType == 5) {
            ViewHolderCustomer(
                    LayoutInflater.from(mContext).inflate(
                            R.layout.item_user_center_customer,
                            group,
                            false
                    )
            )
        } else {
            val holder = ViewHolder(
                    LayoutInflater.from(mContext).inflate(
                            R.layout.item_user_center_flow,
                            group,
                            false
                    )
            )
            holder
        }
    }

    /**
     * Each branch casts holder to the class that onCreateViewHolder built for the same type, so
     * the two methods must stay in step.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewType = getItemViewType(position)
        val userCardFlowBean = arrayList[position]
        if (itemViewType == 2) {
            val viewHolderBanner = holder as ViewHolderBanner
            // A banner card with no sub-modules leaves the holder as it was, timer and dots
            // included.
            if (userCardFlowBean != null && !ListUtils.isEmpty(userCardFlowBean.subModule)) {
                showBanner(viewHolderBanner, userCardFlowBean)
            }
        } else if (itemViewType == 4) {
            // 该类型无需绑定数据
        } else if (itemViewType == 5) {
            val sub_module = userCardFlowBean.subModule
            if (ListUtils.isEmpty(sub_module)) return
            // At most two columns: one entry gives a single full-width column, and three entries
            // give two columns over two rows.
            val spanCount = min(sub_module.size, 2)
            val viewHolderCustomer = holder as ViewHolderCustomer
            viewHolderCustomer.rvCustomer.layoutManager =
                    GridLayoutManager(mContext, spanCount)
            // Every earlier decoration is removed first; without this, each rebind of a recycled
            // holder would add one more spacing decoration.
            while (viewHolderCustomer.rvCustomer.getItemDecorationCount() > 0) {
                try {
                    viewHolderCustomer.rvCustomer.removeItemDecorationAt(0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            // The 16dp gap applies only when there are two columns; a single column gets 0.
            viewHolderCustomer.rvCustomer.addItemDecoration(
                    GridSpacingItemDecorations(
                            spanCount,
                            if (spanCount > 1) ScreenUtil.dip2px(
                                    mContext,
                                    16.0f
                            ) else 0,
                            false,
                            0,
                            0
                    )
            )
            // The inner adapter is rebuilt on every bind from this card's sub-modules, so it never
            // shows a recycled card's entries.
            val userCustomerAdapter: CommonAdapter<*> =
                    object : CommonAdapter<UserCardFlowBean.SubModuleBean>(
                            mContext,
                            R.layout.item_user_center_customer_list,
                            userCardFlowBean.subModule
                    ) {
                        override fun convert(holder: com.garrora.xes.xeslogin.baseadapter.base.ViewHolder, bean: UserCardFlowBean.SubModuleBean, itemPosition: Int) {
                            val img_user_center_icon = holder.getView(R.id.iv_user_center_icon) as ImageView
                            if (!TextUtils.isEmpty(bean.icon)) {
                                ImageLoaderManager.getInstance()
                                        .loadImage(
                                                bean.icon,
                                                R.mipmap.xesapp_ic_user_center_icon_default,
                                                img_user_center_icon
                                        )
                            } else {
                                img_user_center_icon.setImageResource(R.mipmap.xesapp_ic_user_center_icon_default)
                            }
                            holder.setText(
                                    R.id.tv_user_center_icon_title,
                                    bean.name
                            )
                        }
                    }
            userCustomerAdapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
                override fun onItemClick(clickedView: View?, itemHolder: RecyclerView.ViewHolder?, position: Int) {
                    if (ClickUtils.isFastClick()) {
                        // sub_module is the list captured at bind time, the same one the inner
                        // adapter shows, so the position indexes match; a null entry ends the
                        // click.
                        val bean = sub_module[position] ?: return
                        // The label is stored before any check because userCenterLogin, goCoupon
                        // and the city-completion advice all read loginSource.
                        loginSource = "我的_" + userCardFlowBean.name + "_" + bean.name
                        // Entries open to guests skip the login check and go through the city
                        // check only when isNeedCompleteInfo is set; all other entries go through
                        // userCenterLogin first.
                        if (bean.isSupportTourist) {
                            if (bean.isNeedCompleteInfo) {
                                this@UserCenterFlowAdapter.check2CompleteCity { this@UserCenterFlowAdapter.myFolwItemClick(bean) }
                            } else {
                                this@UserCenterFlowAdapter.myFolwItemClick(bean)
                            }
                        } else {
                            this@UserCenterFlowAdapter.userCenterLogin(bean)
                        }
                    }
                }

                override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
                    return false
                }

            })
            viewHolderCustomer.rvCustomer.adapter = userCustomerAdapter
        } else {
            val viewHolder = holder as ViewHolder
            // The margin goes back to the value captured when the holder was made, because a
            // recycled holder may still carry the 10dp margin set below for the "others" card.
            val resetParams = viewHolder.mItemUserCenterFlow.layoutParams as RecyclerView.LayoutParams
            resetParams.bottomMargin = viewHolder.defaultBottomMargin
            viewHolder.mItemUserCenterFlow.layoutParams = resetParams
            if (!TextUtils.isEmpty(userCardFlowBean.name)) {
                viewHolder.tvName.visibility = View.VISIBLE
                viewHolder.tvName.text = userCardFlowBean.name
                // The order card gets its coupon shortcut wired here, but the view itself is set
                // to GONE.
                if (mContext.resources.getString(R.string.mine_order) == userCardFlowBean.name) {
                    viewHolder.tvMenu.visibility = View.GONE
                    viewHolder.tvMenu.text = mContext.resources.getString(R.string.hk_coupon)
                    viewHolder.tvMenu.setOnClickListener {
                        MethodAgent.onViewClicked(it)
                        goCoupon()
                        //埋点
                        val map = hashMapOf<String, String>()
                        map["button_name"] = mContext.resources.getString(R.string.hk_coupon)
                        TrackUtil.track("14-001-022\$0.0.6", map)
                    }
                }

                // Either spelling of the "others" title gives the card a 10dp bottom margin.
                if (mContext.resources.getString(R.string.hk_others) == userCardFlowBean.name || mContext.resources.getString(
                                R.string.hk_other
                        ) == userCardFlowBean.name
                ) {
                    val itemUserCenterFlow = viewHolder.mItemUserCenterFlow
                    val layoutParams =
                            itemUserCenterFlow.layoutParams as RecyclerView.LayoutParams
                    layoutParams.bottomMargin = ScreenUtil.dip2px(mContext, 10f)
                    itemUserCenterFlow.layoutParams = layoutParams
                }
            }
            if (!ListUtils.isEmpty(userCardFlowBean.subModule)) {
                // Grid cards always use four columns, whatever the entry count.
                viewHolder.recyclerView.layoutManager = GridLayoutManager(mContext, 4)
                var tagItemDecoration: RecyclerView.ItemDecoration? = null
                // Looks among the existing decorations for a TagItemDecoration and, if one is
                // found, points it at the current prompt and sub-modules so a recycled list draws
                // fresh data.
                for (i in 0 until viewHolder.recyclerView.getItemDecorationCount()) {
                    tagItemDecoration = viewHolder.recyclerView.getItemDecorationAt(i)
                    if (tagItemDecoration is TagItemDecoration) {
                        val itemDecoration = tagItemDecoration
                        itemDecoration.contentPrompt = contentPrompt
                        itemDecoration.subModule = userCardFlowBean.subModule
                        break
                    }
                }
                // tagItemDecoration is still null only when the list has no decoration at all, and
                // only then is a new TagItemDecoration added.
                if (tagItemDecoration == null) {
                    viewHolder.recyclerView.addItemDecoration(
                            TagItemDecoration(
                                    mContext,
                                    contentPrompt,
                                    userCardFlowBean.subModule
                            )
                    )
                }
                val commonAdapter: CommonAdapter<*> =
                        object : CommonAdapter<UserCardFlowBean.SubModuleBean>(
                                mContext,
                                R.layout.item_user_center_icon,
                                userCardFlowBean.subModule
                        ) {
                            override fun convert(
                                    holder: com.garrora.xes.xeslogin.baseadapter.base.ViewHolder,
                                    bean: UserCardFlowBean.SubModuleBean,
                                    itemPosition: Int
                            ) {
                                val img_user_center_icon =
                                        holder.getView(R.id.img_user_center_icon) as ImageView
                                if (!TextUtils.isEmpty(bean.icon)) {
                                    ImageLoaderManager.getInstance()
                                            .loadImage(
                                                    bean.icon,
                                                    R.mipmap.xesapp_ic_user_center_icon_default,
                                                    img_user_center_icon
                                            )
                                } else {
                                    img_user_center_icon.setImageResource(
                                            R.mipmap.xesapp_ic_user_center_icon_default
                                    )
                                }
                                holder.setText(R.id.tv_user_center_icon, bean.name)
                                // All badges are hidden first because a recycled item view keeps
                                // the previous bind's state. Each rule below may show them again,
                                // and a later rule overwrites an earlier one's text.
                                holder.setVisible(R.id.tv_tips_num, false)
                                holder.setVisible(R.id.tv_red_tips, false)
                                holder.setVisible(R.id.tv_tips_remind, false)
                                val tv = holder.getView(R.id.tv_tips_remind) as TextView
                                // A headTag shows in bold in the remind tag; entry "103" below may
                                // replace it with remindTips in normal weight.
                                if (!TextUtils.isEmpty(bean.headTag)) {
                                    holder.setVisible(R.id.tv_tips_remind, true)
                                    tv.typeface = Typeface.DEFAULT_BOLD
                                    holder.setText(R.id.tv_tips_remind, bean.headTag)
                                }
                                val params =
                                        img_user_center_icon.layoutParams as RelativeLayout.LayoutParams
                                // The icon is forced to a 32dp square on every bind.
                                params.width = ScreenUtil.dip2px(mContext, 32f)
                                params.height = ScreenUtil.dip2px(mContext, 32f)
                                img_user_center_icon.layoutParams = params
                                // The cart entry is matched by id or by resource name; for
                                // example, shopCartNum 120 shows "···" and 5 shows "5".
                                if (("7" == bean.id || mContext.resources.getString(R.string.class_shoppingcart) == bean.name) && shopCartNum > 0) {
                                    holder.setVisible(R.id.tv_tips_num, true)
                                    holder.setText(
                                            R.id.tv_tips_num,
                                            if (shopCartNum > 99) "···" else shopCartNum.toString()
                                    )
                                }

                                // The unpaid-order entry uses the same id-or-name match and the
                                // same cap at 99.
                                if (("8" == bean.id || mContext.resources.getString(R.string.wait_pay) == bean.name) && unPayNum > 0) {
                                    holder.setVisible(R.id.tv_tips_num, true)
                                    holder.setText(
                                            R.id.tv_tips_num,
                                            if (unPayNum > 99) "···" else unPayNum.toString()
                                    )
                                }

                                // The settings entry shows a bare badge with no digits while
                                // hasUpdate is true.
                                if (("19" == bean.id || mContext.resources.getString(R.string.hk_setting) == bean.name) && hasUpdate) {
                                    holder.setVisible(R.id.tv_tips_num, true)
                                    holder.setText(R.id.tv_tips_num, "")
                                }

                                // Only entry "103" is affected, and only while gotoPrimary is
                                // true.
                                if (("103" == bean.id) && gotoPrimary) {
                                    holder.setVisible(R.id.tv_tips_remind, true)
                                    holder.setText(R.id.tv_tips_remind, remindTips)
                                    tv.typeface = Typeface.DEFAULT
                                }

                                // The report entry "50" shows reportUnReadNum with the same cap at
                                // 99.
                                if (("50" == bean.id) && reportUnReadNum > 0) {
                                    holder.setVisible(R.id.tv_tips_num, true)
                                    holder.setText(
                                            R.id.tv_tips_num,
                                            if (reportUnReadNum > 99) "···" else reportUnReadNum.toString()
                                    )
                                }
                                // The red dot replaces any number badge, and only for an entry
                                // without its own headTag.
                                if ("53" == bean.id && TextUtils.isEmpty(bean.headTag) && errorQuestionBookShowRed) {
                                    holder.setVisible(R.id.tv_tips_num, false)
                                    holder.setVisible(R.id.tv_red_tips, true)
                                }
                            }
                        }
                commonAdapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
                    override fun onItemClick(clickedView: View?, itemHolder: RecyclerView.ViewHolder?, position: Int) {
                        if (ClickUtils.isFastClick()) {
                            // The position comes from the inner adapter, which holds this same
                            // sub-module list.
                            val bean = userCardFlowBean.subModule[position]
                            loginSource = "我的_" + userCardFlowBean.name + "_" + bean.name
                            if (bean.isSupportTourist) {
                                if (bean.isNeedCompleteInfo) {
                                    this@UserCenterFlowAdapter.check2CompleteCity { this@UserCenterFlowAdapter.myFolwItemClick(bean) }
                                } else {
                                    this@UserCenterFlowAdapter.myFolwItemClick(bean)
                                }
                            } else {
                                this@UserCenterFlowAdapter.userCenterLogin(bean)
                            }
                        }
                    }

                    override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
                        return false
                    }

                })
                viewHolder.recyclerView.adapter = commonAdapter
            }
        }
    }

    /**
     * Number of cards currently held; it is 0 after addData with an empty list.
     */
    override fun getItemCount(): Int {
        return arrayList?.size ?: 0
    }

    /**
     * A type string that fails to parse, null included, since parseInt throws
     * NumberFormatException for it, falls back to 1 and gets the grid layout; "2" gives the banner
     * and "x" gives 1.
     */
    override fun getItemViewType(position: Int): Int {
        val bean = arrayList[position]
        var type = 1
        try {
            type = Integer.parseInt(bean.type)
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }

        return type
    }

    /**
     * Replaces every card; no notify call is made here, so rows change only after the caller
     * notifies the adapter.
     */
    fun addData(list: List<UserCardFlowBean>) {
        arrayList.clear()
        arrayList.addAll(list)
    }

    /**
     * The values are only stored; badges and the cart prompt change on the next bind.
     */
    fun setUnreadNum(shopCartNum: Int, unPayNum: Int, contentPrompt: String?, errorQuestionBookShowRed: Boolean) {
        this.shopCartNum = shopCartNum
        this.unPayNum = unPayNum
        this.contentPrompt = contentPrompt
        this.errorQuestionBookShowRed = errorQuestionBookShowRed
    }

    /**
     * Stored only; the badge of entry "50" changes on the next bind.
     */
    fun setReportUnreadNum(reportUnReadNum: Int) {
        this.reportUnReadNum = reportUnReadNum
    }

    /**
     * 设置跨部报名提示
     *
     * @param remindTips
     */
    fun setPreselectRemindTips(remindTips: String?) {
        // gotoPrimary becomes true on every call, even when the text is null.
        this.gotoPrimary = true
        this.remindTips = remindTips
    }

    /**
     * This listener is dereferenced with !! on the first cross-enrollment tap while gotoPrimary is
     * true, so it must be set before then.
     */
    fun setKuabaoClickListener(kuabaoClickListener: ClickListener?) {
        this.kuabaoClickListener = kuabaoClickListener
    }

    /**
     * Stored only; it takes effect on the next bind of the settings entry.
     */
    fun setHasUpdate(hasUpdate: Boolean) {
        this.hasUpdate = hasUpdate
    }

    fun setUnReadMsg(unReadNum: Int) {
        this.unReadNum = unReadNum
    }


    /**
     * Two separate if chains run here: the first handles the cart, which returns early, and the
     * cross-enrollment flag; the second picks a destination. A cross-enrollment tap while
     * gotoPrimary is true clears the flag, calls the listener and refreshes the list, then still
     * reaches the second chain, where its id routes through bean.url.
     */
    private fun myFolwItemClick(bean: UserCardFlowBean.SubModuleBean?) {
        if (bean == null) return
        // The cart is matched by id or by name; it opens with JumpSource "mypage" and returns
        // before the destination chain runs.
        if (MineMenuEnum.TYPE_PURCHASE_ORDER.id == bean.id || mContext.resources.getString(R.string.class_shoppingcart) == bean.name) { //购物车
            ARouter.getInstance()
                    .build("/course/CourseCartActivity")
                    .withString("JumpSource", "mypage")
                    .navigation()

            userCenterTracker(bean)
            return
        } else if (MineMenuEnum.TYPE_CROSS_ENROLLMENT.id == bean.id && gotoPrimary) {
            gotoPrimary = false
            kuabaoClickListener!!.click()
            this.notifyDataSetChanged()
        }
        // Every destination branch records userCenterTracker except the coupon branch, which sends
        // its own event.
        if (MineMenuEnum.TYPE_CLOUD_LEARNING_WRONG_QUESTIONS_BOOK.id == bean.id) {
            ARouter.getInstance().build("/subjective/WrongBookActivity").navigation()
            userCenterTracker(bean)
        } else if (MineMenuEnum.TYPE_COUPON.id == bean.id || mContext.resources.getString(R.string.hk_coupon) == bean.name) { //优惠券列表
            goCoupon()
            //埋点
            val map = hashMapOf<String, String>()
            map["button_name"] = mContext.resources.getString(R.string.hk_coupon)
            TrackUtil.track("14-001-022\$0.0.6", map)
        } else if ("22" == bean.id || mContext.resources.getString(R.string.hk_menu_history_title) == bean.name) {
            // The history entry opens a white-themed web page started with request code 1.
            ARouter.getInstance().build("/xes/app/AppWebViewActivity")
                    .withString("url", bean.url)
                    .withString("title", bean.name)
                    .withSerializable("THEME_TYPE", XesWebViewActivity.ThemeType.white)
                    .navigation(mContext, 1)
            userCenterTracker(bean)
        } else if ("71" == bean.id || (MineMenuEnum.TYPE_FOLLOW_QUOTA.id == bean.id) || (MineMenuEnum.TYPE_COURSE_RESCHEDULE.id == bean.id)
                || (MineMenuEnum.TYPE_CLASS_TRANSFER.id == bean.id)
                || (MineMenuEnum.TYPE_CROSS_ENROLLMENT.id == bean.id)) {
            // These ids treat bean.url as an ARouter path rather than a web address.
            ARouter.getInstance().build(bean.url).navigation()
            userCenterTracker(bean)
        } else if (MineMenuEnum.TYPE_LECTURE.id == bean.id) {
            // The lecture, customer and adviser entries all open bean.url as a scheme through
            // SchemeManagerActivity.
            SchemeManagerActivity.startScheme(mContext, bean.url)
            userCenterTracker(bean)
        } else if (MineMenuEnum.TYPE_CUSTOMER.id == bean.id) {
            SchemeManagerActivity.startScheme(mContext, bean.url)
            userCenterTracker(bean)
        } else if (MineMenuEnum.TYPE_ADVISER_WECHAT.id == bean.id) {
            SchemeManagerActivity.startScheme(mContext, bean.url)
            userCenterTracker(bean)
        } else if (MineMenuEnum.TYPE_ASSESSMENT_RESULTS.id == bean.id) {
            // Assessment results open in a blue web page with channelId "26", and the page title
            // is not taken from the H5 page.
            ARouter.getInstance().build("/xes/app/AppWebViewActivity")
                    .withString("url", bean.url)
                    .withString("title", bean.name)
                    .withString("channelId", "26")
                    .withBoolean("isReadH5Title", false)
                    .withSerializable("THEME_TYPE", XesWebViewActivity.ThemeType.blue)
                    .withString("APP_PAGE_FROM", "我的")
                    .withSerializable("share_bean", null)
                    .navigation(mContext)
            userCenterTracker(bean)
        } else if (MineMenuEnum.TYPE_ERROR_BOOK.id == bean.id) {
            // The error book and the test paper center both open their URL without a toolbar.
            ARouter.getInstance()
                    .build("/xes/app/AppWebViewActivity")
                    .withString("url", bean.url)
                    .withString("title", bean.name)
                    .withBoolean("hasToolBar", false)
                    .navigation(mContext)
            userCenterTracker(bean)
        } else if (MineMenuEnum.TYPE_AI_CORRECT.id == bean.id) {
            ARouter.getInstance()
                    .build("/aicorrect/AITakePhotoActivity")
                    .navigation(mContext)
            userCenterTracker(bean)
        } else if (MineMenuEnum.TYPE_JIUZHANG.id == bean.id) {
            // Opens a fixed scheme through the SchemeManagerActivity route, using the entry name
            // as the title.
            ARouter.getInstance().build("/xes/app/SchemeManagerActivity").withString(
                    "xes_url",
                    "talxessaas://BusinessService/MathAnswerService/jumpToAnswerQuestions"
            ).withString("title", bean.name).navigation(mContext)
            userCenterTracker(bean)
        } else if (MineMenuEnum.TYPE_TEST_PAPER_CENTER.id == bean.id) {
            ARouter.getInstance().build("/xes/app/AppWebViewActivity")
                    .withString("url", bean.url)
                    .withString("title", bean.name)
                    .withBoolean("hasToolBar", false)
                    .navigation(mContext)
            userCenterTracker(bean)
        } else if (MineMenuEnum.TYPE_AI_SEARCH_QUESTION.id == bean.id) {
            // Opens the photo page with mode "1".
            ARouter.getInstance().build("/aicorrect/NewAITakePhotoActivity")
                    .withString("mode", "1").navigation()
            userCenterTracker(bean)
        } else {
            // Fallback for every other entry: urlType "1" chooses between a scheme and a web page
            // by URL prefix, and any other urlType opens a web page with http upgraded.
            if (bean.urlType == "1") {
                if (bean.url.startsWith("talxessaas://") ||
                        bean.url.startsWith("xclapp://") ||
                        bean.url.startsWith("talxesapp://")
                ) {
                    // The capture scheme first asks for sdcard read/write permission, and the
                    // scheme opens only from the helper's callback.
                    if (bean.url.contains("CaptureModule/Capture/Jump")) {
                        XesRequestPermissionHelper.requestReadWriteSdcard(mContext, {
                            SchemeManagerActivity.startScheme(
                                    mContext,
                                    bean.url,
                                    "我的"
                            )
                        })
                    } else {
                        SchemeManagerActivity.startScheme(mContext, bean.url, "我的")
                    }
                } else {
                    // A urlType "1" address without one of the three scheme prefixes opens in a
                    // blue web page with an empty page source.
                    ARouter.getInstance().build("/xes/app/AppWebViewActivity")
                            .withString("url", bean.url)
                            .withString("title", bean.name)
                            .withBoolean("isReadH5Title", false)
                            .withSerializable("THEME_TYPE", XesWebViewActivity.ThemeType.blue)
                            .withString("APP_PAGE_FROM", "")
                            .withSerializable("share_bean", null)
                            .navigation(mContext)
                }
            } else {
                val rcUrl = bean.url
                val finalUrl =
                        if (!TextUtils.isEmpty(rcUrl) && rcUrl.startsWith("http://")) {
                            rcUrl.replace("http://", "https://")
                        } else {
                            rcUrl
                        }
                ARouter.getInstance().build("/xes/app/AppWebViewActivity")
                        .withString("url", finalUrl)
                        .withString("title", bean.name)
                        .withBoolean("isReadH5Title", false)
                        .withSerializable("THEME_TYPE", XesWebViewActivity.ThemeType.blue)
                        .withString("APP_PAGE_FROM", "我的")
                        .withSerializable("share_bean", null)
                        .withBoolean("interceptorHttp", true)
                        .navigation(mContext)
            }
            // The fallback records the entry's event whichever branch above ran.
            userCenterTracker(bean)
        }
    }


    /**
     * Sends the entry's own eventId with entryName as button_name.
     */
    private fun userCenterTracker(bean: UserCardFlowBean.SubModuleBean) {
        val map = hashMapOf<String, String>()
        map["button_name"] = bean.entryName
        TrackUtil.track(bean.eventId, map)
    }

    /**
     * Goes on only when checkAndNavigateToLogin returns true, then makes the same city-check
     * choice as the guest path.
     */
    private fun userCenterLogin(bean: UserCardFlowBean.SubModuleBean?) {
        if (CheckLoginUtils.checkAndNavigateToLogin(loginSource, "我的")) {
            if (bean != null && bean.isNeedCompleteInfo) {
                check2CompleteCity { this@UserCenterFlowAdapter.myFolwItemClick(bean) }
            } else {
                this@UserCenterFlowAdapter.myFolwItemClick(bean)
            }
        }
    }

    /**
     * The coupon page opens only when the login check returns true; loginSource is passed with an
     * empty page name.
     */
    private fun goCoupon() {
        if (CheckLoginUtils.checkAndNavigateToLogin(loginSource, "")) {
            ARouter.getInstance().build("/xes/app/CouponActivity").navigation(mContext)
        }
    }

    /**
     * Rebinds a banner: it stops any running timer first so two timers never drive pages, sets a
     * new page adapter and start page, restarts paging when there is more than one page, rebuilds
     * the dots, and replaces the page listener.
     */
    fun showBanner(holder: ViewHolderBanner, userCardFlowBean: UserCardFlowBean) {
        //添加 轮播图
        stopAutoPlay()
        val bannerBeans: List<UserCardFlowBean.SubModuleBean> = userCardFlowBean.subModule
        holder.mineBanner.adapter =
                MineBannerAdapter(
                        userCenterFragment.fragmentManager,
                        bannerBeans
                )
        //如果只有1张，不循环,否则循环
        holder.mineBanner.currentItem =
                if (bannerBeans.size > 1) {
                    // Only a looping list starts away from 0, on the nearest multiple of the
                    // banner count at or below 16383, so the first banner and the first dot line up.
                    16383 - 16383 % bannerBeans.size
                } else {
                    0
                }
        // A single page gets no timer, so it stays still.
        if (bannerBeans.size > 1) {
            startAutoPlay(holder)
        }
        addBannerIndicator(holder, userCardFlowBean)
        holder.mineBanner.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float,
                                        positionOffsetPixels: Int) {
            }

            // Highlights the dot at position modulo the banner count; with 4 banners, page 16381
            // gives 16381 % 4 = 1, which is the second dot.
            override fun onPageSelected(position: Int) {
                MethodAgent.onViewPagerPageSelected(position)
                // With one banner no dots exist, so page changes return here.
                if (bannerDotViewLists == null || bannerDotViewLists.size == 0) {
                    return
                }
                val mod = position % bannerBeans.size
                for (i in bannerBeans.indices) {
                    if (mod == i) {
                        bannerDotViewLists[i].setBackgroundResource(R.drawable.bg_radius_3_ffffff)
                    } else {
                        bannerDotViewLists[i].setBackgroundResource(
                                android.R.color.transparent
                        )
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * 添加指示器
     *
     * @param holder
     * @param userCardFlowBean
     */
    private fun addBannerIndicator(
            holder: ViewHolderBanner,
            userCardFlowBean: UserCardFlowBean
    ) {
        // Old dots are removed from both the layout and the list so that repeated binds do not
        // stack them.
        holder.layoutBannerIndicator.removeAllViews()
        bannerDotViewLists.clear()
        val subModule = userCardFlowBean.subModule
        // Only more than one page gets dots; 0 or 1 pages hide the row.
        if (subModule != null && subModule.size > 1) {
            val visibility = holder.layoutBannerIndicator.visibility
            if (visibility == View.GONE) {
                holder.layoutBannerIndicator.visibility = View.VISIBLE
            }
            for (i in subModule.indices) {
                val view = ImageView(mContext)
                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                params.height = ScreenUtil.dip2px(mContext, 3f)
                params.width = ScreenUtil.dip2px(mContext, 10f)
                // The first dot starts highlighted, which matches a start page that is a multiple
                // of the banner count.
                if (i == 0) {
                    view.setBackgroundResource(R.drawable.bg_radius_3_ffffff)
                } else {
                    view.setBackgroundResource(android.R.color.transparent)
                }
                holder.layoutBannerIndicator.addView(view, params)
                bannerDotViewLists.add(view)
            }
        } else {
            holder.layoutBannerIndicator.visibility = View.GONE
        }
    }


    /**
     * Disposes every timer in the container and allows the next startAutoPlay to run.
     */
    fun stopAutoPlay() {
        isAutoSliding = false
        compositeDisposable.clear()
    }

    /**
     * Does nothing while a timer is already running; otherwise it ticks every 3000ms and, on the
     * main thread, advances the pager one page.
     */
    fun startAutoPlay(viewHolderBanner: ViewHolderBanner) {
        if (isAutoSliding) {
            return
        }
        isAutoSliding = true
        // Disposes any subscription left over from an earlier start.
        if (null != bannarDisposable) {
            bannarDisposable!!.dispose()
        }
        bannarDisposable = Observable.interval(3000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { aLong ->
                    val current_position = viewHolderBanner.mineBanner.currentItem
                    viewHolderBanner.mineBanner.currentItem = current_position + 1
                }
        compositeDisposable.add(bannarDisposable!!)
    }


    /**
     * Callback invoked by the first cross-enrollment tap while gotoPrimary is true.
     */
    interface ClickListener {
        fun click()
    }

    /**
     * Holder for type 5 cards; it keeps only the inner entry list.
     */
    class ViewHolderCustomer(
            itemView: View
    ) : RecyclerView.ViewHolder(
            itemView
    ) {
        val rvCustomer: RecyclerView

        init {
            rvCustomer = itemView.findViewById(R.id.rv_user_center_customer_item)
        }
    }

    /**
     * Draws the prompt tag over the grid icons; as an inner class it reads shopCartNum and
     * mContext from the adapter.
     */
    inner class TagItemDecoration(context: Context, contentPrompt: String?, subModule: List<UserCardFlowBean.SubModuleBean>) : RecyclerView.ItemDecoration() {
        /**
         * White text at 10dp, used both to measure and to draw the tag.
         */
        private val paint: Paint
        /**
         * These are mutable so onBindViewHolder can point a reused decoration at a new card.
         */
        var contentPrompt: String?
        var subModule: List<UserCardFlowBean.SubModuleBean>

        init {
            this.subModule = subModule
            this.contentPrompt = contentPrompt
            paint = Paint()
            paint.color = ContextCompat.getColor(context, R.color.COLOR_FFFFFF)
            paint.textSize =
                    ScreenUtil.dip2px(mContext, 10f).toFloat()
        }

        /**
         * For each visible child the tag starts 8dp right of the child's horizontal centre and 8dp
         * below its top; the background is the text width plus 8dp wide and 16dp high, and the
         * text sits 4dp in, with its baseline 2dp above the bottom minus the descent.
         */
        override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDrawOver(canvas, parent, state)
            val childCount = parent.childCount
            //在图标右上角绘制提示标签
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                val tagContent = getTagContent(parent.getChildAdapterPosition(child))
                if (TextUtils.isEmpty(tagContent)) continue
                val textWidth = paint.measureText(tagContent).toInt()
                val height = ScreenUtil.dip2px(mContext, 16f)
                val startX =
                        (child.right - child.width / 2 + ScreenUtil.dip2px(
                                mContext,
                                8f
                        )).toFloat()
                val startY =
                        (child.top + ScreenUtil.dip2px(mContext, 8f)).toFloat()
                val drawable =
                        mContext.resources.getDrawable(R.drawable.bg_mine_cart_prompt)
                drawable?.setBounds(
                        startX.toInt(), startY.toInt(), (startX + textWidth + ScreenUtil.dip2px(
                        mContext,
                        8f
                )).toInt(), (startY + height).toInt()
                )
                drawable?.draw(canvas)
                canvas.drawText(
                        tagContent,
                        (startX + ScreenUtil.dip2px(
                                mContext,
                                4f
                        )).toFloat(),
                        startY + height.toFloat() - ScreenUtil.dip2px(
                                mContext,
                                2f
                        ) - paint.descent(),
                        paint
                )
            }
        }

        /**
         * Returns "" past the end of the list, null for any entry other than the cart, and null
         * for the cart while it has items; otherwise it returns the prompt, cut to its first 4
         * characters plus "..." when it is longer than 5, so "abcdef" becomes "abcd..." and a
         * 5-character prompt stays whole.
         */
        private fun getTagContent(position: Int): String? {
            if (position >= subModule.size) return ""
            val bean = subModule[position]
            if ("7" == bean.id || mContext.resources.getString(R.string.class_shoppingcart) == bean.name) {
                if (shopCartNum > 0) return null
                return if (contentPrompt != null && contentPrompt!!.length > 5) contentPrompt!!.substring(
                        0,
                        4
                ) + "..." else contentPrompt
            }
            return null
        }
    }

    /**
     * Holder for type 2 cards: the pager plus the row that holds the dots.
     */
    class ViewHolderBanner(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mineBanner: AutoSlidingViewPager = itemView.findViewById(R.id.banner_mine)
        val layoutBannerIndicator: LinearLayout =
                itemView.findViewById(R.id.ll_mine_banner_indicator)

    }

    /**
     * Holder for grid cards, also used for type 4, which binds nothing.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: TextView = itemView.findViewById(R.id.tv_user_center_item_name)
        val tvMenu: TextView = itemView.findViewById(R.id.tv_user_center_menu)
        val recyclerView: RecyclerView = itemView.findViewById(R.id.rv_user_center_item)
        val mItemUserCenterFlow: LinearLayout = itemView.findViewById(R.id.item_user_center_flow)
        /**
         * Captured once from the inflated layout, so later margin changes can be undone; it is 0
         * when the params carry no margins.
         */
        val defaultBottomMargin: Int =
                (mItemUserCenterFlow.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
    }

    companion object {
        /**
         * Static descriptor of check2CompleteCity, set once by initJoinPoints and used by every
         * call.
         */
        private lateinit var joinPointStaticPart: JoinPoint.StaticPart

        /**
         * Guests get nothing. A default city either opens the city-and-grade page without running
         * the task or, while the process preference is set, only logs. Any other city runs the
         * task. The result is always null.
         */
        @JvmStatic
        private fun check2CompleteCityAdvice(adapter: UserCenterFlowAdapter, runnable: Runnable?, point: JoinPoint, aspect: ToCompleteCityAspect, joinPoint: ProceedingJoinPoint): Any? {
            // Reads from the aspect instance the tag used for the log lines below.
            val tag = ToCompleteCityAspect.`ajc$inlineAccessFieldGet$com_elbevio_jazhanghui_activity_utils_completeinfo_ToCompleteCityAspect$com_elbevio_jazhanghui_activity_utils_completeinfo_ToCompleteCityAspect$TAG`(aspect)
            if (GuestBean.isGuest()) {
                Log.d(tag, "opPoint: GuestBean.isGuest() ")
                return null
            }
            if (XesCityUtils.isDefault()) {
                Log.d(tag, "opPoint: XesCityUtils.isDefault() ")
                // Only an empty "complete_info_process_is_op" preference opens the completion
                // page.
                if (TextUtils.isEmpty(PreferenceUtil.getStr("complete_info_process_is_op"))) {
                    Log.d(tag, "opPoint: 完善信息 ")
                    // The target is the adapter passed in check2CompleteCity, so this reads the
                    // label from the last tap; it stays "" when the read fails or the value is not
                    // a String.
                    val target = joinPoint.target
                    var loginSource = ""
                    if (null != target) {
                        try {
                            // 按名称反射读取目标对象的 loginSource 字段
                            val field = target.javaClass.getDeclaredField("loginSource")
                            field.isAccessible = true
                            val value = field[target]
                            loginSource = if (value is String) value else ""
                        } catch (e: NoSuchFieldException) {
                            e.printStackTrace()
                        } catch (e: IllegalAccessException) {
                            e.printStackTrace()
                        }

                    }
                    // The completion page gets the source label and the stored token, and the
                    // pending task is dropped on this path.
                    ARouter.getInstance()
                            .build("/xeslogin/SelectCityAndGradeActivity")
                            .withString("fromType", loginSource)
                            .withString("token", PrefKey.getToken())
                            .navigation()
                } else {
                    Log.d(
                            tag,
                            "opPoint: 去完善信息-但当前在完善信息流程内，不能再次进入 " + PreferenceUtil.getStr(
                                    "complete_info_process_is_op"
                            )
                    )
                }
            } else {
                Log.d(tag, "opPoint: 直接跳过")
                // A city other than the default lets the tap proceed at once.
                check2CompleteCityBody(adapter, runnable, joinPoint)
            }
            return null
        }

        /**
         * Runs the task on the calling thread; a null runnable is ignored.
         */
        @JvmStatic
        private fun check2CompleteCityBody(adapter: UserCenterFlowAdapter, runnable: Runnable?, point: JoinPoint) {
            runnable?.run()
        }

        /**
         * Describes check2CompleteCity as a method execution that takes one Runnable named
         * nextTask and returns void.
         */
        private fun initJoinPoints() {
            val factory = Factory("UserCenterFlowAdapter.java", UserCenterFlowAdapter::class.java)
            joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "check2CompleteCity", "com.elbevio.jazhanghui.activity.mvp.ucenter.adapter.UserCenterFlowAdapter", "java.lang.Runnable", "nextTask", "", "void"), 645)
        }

        /**
         * Runs when the companion is initialised with the class, so the descriptor is set before
         * check2CompleteCity can use it.
         */
        init {
            initJoinPoints()
        }
    }

    /**
     * Builds a join point with this adapter as both this and target and nextTask as its argument,
     * then hands it to the advice with the aspect singleton; nextTask runs only when the advice
     * allows it.
     */
    private fun check2CompleteCity(nextTask: Runnable) {
        val point = Factory.makeJP(joinPointStaticPart, this, this, nextTask)
        check2CompleteCityAdvice(this, nextTask, point, ToCompleteCityAspect.aspectOf(), point as ProceedingJoinPoint)
    }
}
