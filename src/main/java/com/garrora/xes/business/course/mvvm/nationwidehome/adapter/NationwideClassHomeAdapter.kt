/*
 * Drives a sectioned home list: homeItems holds the ordered section types, and each row's view
 * type is that type's enum ordinal, which onCreateViewHolder maps back to a layout and holder.
 * setData stores the bean and lets updateHomeItems add or drop the one section named by its second
 * argument, depending on whether that section's list has entries. It then puts the adviser and
 * welfare-list rows in their configured order and redraws everything. Every bound holder that
 * extends NationwideClassBaseViewHolder receives the whole bean and refreshMap, not a per-row
 * slice.
 */
package com.garrora.xes.business.course.mvvm.nationwidehome.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.garrora.xes.app.common.ktx.mvvm.adviserwechat.model.AdviserWechatBean
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.mvvm.home.entity.HomeBean
import com.garrora.xes.business.course.mvvm.nationwidehome.adapter.holder.NationwideClassBaseViewHolder
import com.garrora.xes.business.course.mvvm.nationwidehome.adapter.holder.NationwideClassBannerViewHolder
import com.garrora.xes.business.course.mvvm.nationwidehome.adapter.holder.NationwideClassExperienceClassListViewHolder
import com.garrora.xes.business.course.mvvm.nationwidehome.adapter.holder.NationwideClassHomeEntranceViewHolder
import com.garrora.xes.business.course.mvvm.nationwidehome.adapter.holder.NationwideClassWechatAdviserViewHolder
import com.garrora.xes.business.course.mvvm.nationwidehome.adapter.holder.NationwideItemBottomViewHolder
import com.garrora.xes.business.course.mvvm.nationwidehome.adapter.holder.NationwideItemCourseViewHolder
import com.elbevio.business.abstraction.home.IHomeBaseInfoManager
import com.elbevio.business.recyclerview.track.TrackableAdapter
import com.elbevio.business.spi.getImplementation

@TrackableAdapter
class NationwideClassHomeAdapter(val recyclerView: RecyclerView) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Declaration order matters: ordinals are the view types and the sort key when a section is
     * re-added, so EXPERIENCE_CLASS_LIST (2) sorts ahead of WECHAT_ADVISER (3) whatever the
     * initial homeItems order.
     */
    enum class NationPageItemType(name: String, sort: Int) {
        TYPE_ENTRANCE(name = "金刚区", sort = 1),
        TYPE_BANNER(name = "banner位", sort = 2),                   //banner区域
        TYPE_EXPERIENCE_CLASS_LIST(name = "全国新生福利列表", sort = 3),
        TYPE_WECHAT_ADVISER(name = "顾问企微", sort = 4),
        TYPE_COURSE_LIST(name = "长期班列表", sort = 5),          //包含长期班
        TYPE_BOTTOM(name = "底部占位", sort = 6),          //包含底部占位
    }

    /**
     * 微信咨询
     */
    var mOnAdviserClickListener: ((AdviserWechatBean) -> Unit)? = null

    /**
     * A single instance is shared by every entrance and course row it is assigned to in
     * onCreateViewHolder.
     */
    private val wrapLayoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    )

    private var homeBean: HomeBean? = null

    /**
     * Starts with all six sections; only entrance, banner and welfare list are ever removed here,
     * when their data is empty.
     */
    private val homeItems: MutableList<NationPageItemType> = mutableListOf(
        NationPageItemType.TYPE_ENTRANCE,
        NationPageItemType.TYPE_BANNER,
        NationPageItemType.TYPE_WECHAT_ADVISER,
        NationPageItemType.TYPE_EXPERIENCE_CLASS_LIST,
        NationPageItemType.TYPE_COURSE_LIST,
        NationPageItemType.TYPE_BOTTOM
    )//顺序就是这么排的

    /**
     * Only the section named by itemType is re-checked; other sections keep the presence set by
     * earlier calls, so updating all three optional sections takes one call per type.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(homeBean: HomeBean, itemType: NationPageItemType) {
        this.homeBean = homeBean
        updateHomeItems(itemType)
        notifyDataSetChanged()
    }

    /**
     * Falls back to a new HomeBean when setData has not run, so holders never get null.
     */
    val data: HomeBean
        get() {
            return homeBean ?: HomeBean()
        }

    /**
     * Handed unchanged to every base holder on bind; this adapter itself neither reads nor writes
     * its entries.
     */
    var refreshMap: MutableMap<NationPageItemType, Boolean> = mutableMapOf()

    /**
     * Example: banner data arrives for [ENTRANCE, WECHAT, EXP, COURSE, BOTTOM]. BANNER is added
     * and the sort gives [ENTRANCE, BANNER, EXP, WECHAT, COURSE, BOTTOM]. With isAfter false,
     * index1 3 > index2 2, so the two swap back to WECHAT before EXP.
     */
    private fun updateHomeItems(itemType: NationPageItemType) {
        when (itemType) {
            NationPageItemType.TYPE_ENTRANCE -> {
                updateItemBasedOnCondition(
                    homeBean?.entranceItems,
                    NationPageItemType.TYPE_ENTRANCE
                )
            }

            NationPageItemType.TYPE_BANNER -> {
                updateItemBasedOnCondition(
                    homeBean?.homeActivityBean?.regionList,
                    NationPageItemType.TYPE_BANNER
                )
            }
            NationPageItemType.TYPE_EXPERIENCE_CLASS_LIST -> {
                updateItemBasedOnCondition(
                    homeBean?.experienceClassBean?.courseCards,
                    NationPageItemType.TYPE_EXPERIENCE_CLASS_LIST
                )
            }
            else -> {
                //TYPE_WECHAT_ADVISER——顾问企微——无需处理
                //TYPE_BOTTOM——底部占位——无需处理
                //TYPE_COURSE_LIST——长期班列表——无需处理

            }
        }
        if (homeItems.contains(NationPageItemType.TYPE_WECHAT_ADVISER) &&
            homeItems.contains(NationPageItemType.TYPE_EXPERIENCE_CLASS_LIST)
        ) {
            //当且仅当顾问企微和新生福利列表同时出现，才进行顾问企微的位置判断
            val index1 = homeItems.indexOf(NationPageItemType.TYPE_WECHAT_ADVISER)
            val index2 =
                homeItems.indexOf(NationPageItemType.TYPE_EXPERIENCE_CLASS_LIST)
            val homeBaseInfoManagerNullable: IHomeBaseInfoManager? =
                getImplementation(IHomeBaseInfoManager::class.java)
            // The adviser goes after the welfare list only when an implementation is found and its
            // configured position is 1; a missing manager, missing config or any other value puts
            // it before.
            val isAfter = homeBaseInfoManagerNullable != null &&
                    homeBaseInfoManagerNullable.tabConfigBean?.nationalTabCustomerPosition == 1

            //如果改变了顺序，就调换一下
            if ((isAfter && index1 < index2) || (!isAfter && index1 > index2)) {
                // Swapping the two slots in place leaves every other section where it was.
                homeItems[index2] = NationPageItemType.TYPE_WECHAT_ADVISER
                homeItems[index1] = NationPageItemType.TYPE_EXPERIENCE_CLASS_LIST
            }
        }
    }

    /**
     *  更新需要特殊处理的homeitem数据：金刚、banner位、新生福利列表
     */
    private fun updateItemBasedOnCondition(
        list: List<Any?>?,
        itemType: NationPageItemType
    ) {
        // Removing an absent type changes nothing and adding happens only when absent, so repeated
        // calls never duplicate a section.
        if (list.isNullOrEmpty()) {
            homeItems.remove(itemType)
        } else {
            if (!homeItems.contains(itemType)) {
                homeItems.add(itemType)
                //按枚举顺序排序
                if (homeItems.size > 1) {
                    // Sorting restores enum order for all entries, which also undoes an earlier
                    // adviser/list swap; updateHomeItems re-applies that swap right after.
                    homeItems.sortBy { it.ordinal }
                }
            }
        }
    }

    /**
     * Unknown view types fall through to the same course-list holder as TYPE_COURSE_LIST.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == NationPageItemType.TYPE_ENTRANCE.ordinal) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.course_item_nationwide_class_home_entrance, parent,
                false
            )
            view.layoutParams = wrapLayoutParams
            return NationwideClassHomeEntranceViewHolder(view)
        } else if (viewType == NationPageItemType.TYPE_BANNER.ordinal) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.course_item_nationwide_class_home_banner, parent,
                false
            )
            return NationwideClassBannerViewHolder(view)
        }  else if (viewType == NationPageItemType.TYPE_EXPERIENCE_CLASS_LIST.ordinal) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.course_item_nationwide_class_welfare_list, parent,
                false
            )
            return NationwideClassExperienceClassListViewHolder(view,recyclerView)
        } else if (viewType == NationPageItemType.TYPE_WECHAT_ADVISER.ordinal) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.course_item_nationwide_class_home_wechat_adviser, parent,
                false
            )
            val holder = NationwideClassWechatAdviserViewHolder(view)
            // The listener is copied when the holder is created, so assigning
            // mOnAdviserClickListener after holders exist does not reach them.
            holder.mItemClickListener = mOnAdviserClickListener
            return holder
        } else if (viewType == NationPageItemType.TYPE_COURSE_LIST.ordinal) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.course_home_item_layout_course, parent, false
            )
            view.layoutParams = wrapLayoutParams
            return NationwideItemCourseViewHolder(view,"7")
        } else if (viewType == NationPageItemType.TYPE_BOTTOM.ordinal) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.course_item_nationwide_class_home_bottom, parent, false
            )
            return NationwideItemBottomViewHolder(view)
        }else {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.course_home_item_layout_course, parent, false
            )
            view.layoutParams = wrapLayoutParams
            return NationwideItemCourseViewHolder(view,"7")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders that do not extend the base class are left unbound.
        if (holder is NationwideClassBaseViewHolder) {
            holder.bindData(data, refreshMap)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return homeItems[position].ordinal
    }

    override fun getItemCount(): Int {
        return homeItems.size
    }

    /**
     * The adviser row's id follows its bean's hash code, 0 when the bean is null; every other row
     * reports 0.
     */
    override fun getItemId(position: Int): Long {
        return if (getItemViewType(position) == NationPageItemType.TYPE_WECHAT_ADVISER.ordinal) {
            homeBean?.adviserWechatBean.hashCode().toLong()
        } else {
            0
        }
    }
}
