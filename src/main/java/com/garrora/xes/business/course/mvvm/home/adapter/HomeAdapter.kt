/*
 * Drives a home-page RecyclerView whose rows are whole page sections rather than data records. The
 * ordered homeItems list decides which sections show and in what order: getItemViewType hands out
 * each section's enum ordinal, onCreateViewHolder turns that ordinal into a layout and a matching
 * holder, and onBindViewHolder dispatches on the holder's class. Every holder reads the same
 * shared homeBean, and the banner, activity and course holders also receive the one refreshMap
 * instance. The host changes sections through addHomeItem and removeHomeItem, and drives banner
 * paging and the activity holder's teardown through onResume, onPause and onDestroy.
 */
package com.garrora.xes.business.course.mvvm.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.garrora.xes.app.common.ktx.mvvm.adviserwechat.model.AdviserWechatBean
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.mvvm.home.adapter.HomeAdapter.HomePageItemType.ITEM_ACTIVITY
import com.garrora.xes.business.course.mvvm.home.adapter.HomeAdapter.HomePageItemType.ITEM_ADVISER
import com.garrora.xes.business.course.mvvm.home.adapter.HomeAdapter.HomePageItemType.ITEM_BANNER
import com.garrora.xes.business.course.mvvm.home.adapter.HomeAdapter.HomePageItemType.ITEM_BOTTOM
import com.garrora.xes.business.course.mvvm.home.adapter.HomeAdapter.HomePageItemType.ITEM_COURSE_LIST
import com.garrora.xes.business.course.mvvm.home.adapter.HomeAdapter.HomePageItemType.ITEM_ENTRANCE
import com.garrora.xes.business.course.mvvm.home.adapter.viewholder.HomeItemActivityViewHolder
import com.garrora.xes.business.course.mvvm.home.adapter.viewholder.HomeItemAdviserViewHolder
import com.garrora.xes.business.course.mvvm.home.adapter.viewholder.HomeItemBannerViewHolder
import com.garrora.xes.business.course.mvvm.home.adapter.viewholder.HomeItemBottomViewHolder
import com.garrora.xes.business.course.mvvm.home.adapter.viewholder.HomeItemCourseViewHolder
import com.garrora.xes.business.course.mvvm.home.adapter.viewholder.HomeItemEntranceViewHolder
import com.garrora.xes.business.course.mvvm.home.entity.HomeBean
import com.garrora.xes.business.course.mvvm.home.view.HomeBannerView
import com.elbevio.basedatasupport.asm.MethodAgent
import com.elbevio.business.recyclerview.track.TrackableAdapter

@TrackableAdapter
class HomeAdapter(
    val fragment: Fragment,
    private val homeBean: HomeBean,
    val recyclerView: RecyclerView,
    val sceneSource: String
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts with four sections; ITEM_ACTIVITY and ITEM_ADVISER appear only once addHomeItem
     * inserts them. An index in this list is the adapter position, so getItemCount,
     * getItemViewType and getItemId all read from it.
     */
    private val homeItems = mutableListOf<HomePageItemType>(
        HomePageItemType.ITEM_BANNER,
        HomePageItemType.ITEM_ENTRANCE,
        HomePageItemType.ITEM_COURSE_LIST,
        HomePageItemType.ITEM_BOTTOM
    )

    /**
     * Reassigned each time a banner holder is created, so onResume and onPause act on the most
     * recently inflated banner view.
     */
    var bannerNew: HomeBannerView? = null
    /**
     * Updated on every bind of the matching holder type, so each field holds only the latest bound
     * holder; onDestroy forwards to the activity one.
     */
    private var itemEntranceViewHolder: HomeItemEntranceViewHolder? = null
    private var itemActivityViewHolder: HomeItemActivityViewHolder? = null
    /**
     * Copied into each adviser holder at creation, so it has to be assigned before the adviser
     * section is first laid out; later assignments do not reach holders that already exist.
     */
    var mOnAdviserClickListener: ((AdviserWechatBean) -> Unit)? = null
    /**
     * The same map object is handed to the banner, activity and course holders at every bind, so
     * they all see one shared map across rebinds.
     */
    var refreshMap = mutableMapOf<HomePageItemType, Boolean>()


    val width = ScreenUtil.getScreenWidth(fragment.context)
    /**
     * Screen width minus two 20dp margins, split in three, computed once at construction: at
     * 1080px wide and density 3, (1080 - 60 * 2) / 3 = 320.
     */
    val height = (width - ScreenUtil.dip2px(fragment.context, 20f) * 2) / 3

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Left unassigned for an unknown viewType; the second when below throws for that case
        // before the variable is ever read.
        lateinit var bannerItemView: View
        when (viewType) {
            ITEM_BANNER.ordinal -> {
                bannerItemView =
                    LayoutInflater.from(fragment.context)
                        .inflate(R.layout.course_item_home_banner_new, parent, false)

                bannerNew = bannerItemView.findViewById(R.id.bannerHomeNew)

                // On each page selection the banner at the same position in homeBean.newBanners is
                // looked up and, if needTrack() is true, an exposure event with its banner id is
                // sent.
                bannerNew?.setOuterPageChangeListener(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        MethodAgent.onViewPagerPageSelected(position)

                        // Wraps both the lookup by position and the tracking call, so an
                        // out-of-range position or a tracking error is printed instead of breaking
                        // paging.
                        try {
                            val item = homeBean.newBanners?.get(position)
                            if (item?.needTrack() == true) {
                                TrackAgent.getInstance().track(
                                    "view", "129-3243",
                                    mapOf(
                                        "content_type" to "banner",
                                        "banner_id" to (item.banner?.bannerId)
                                    )
                                )
                                // Set on the banner object held by homeBean, so the flag persists
                                // across page changes and rebinds.
                                item.hasTracked = true
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })

            }
            ITEM_ACTIVITY.ordinal -> {
                bannerItemView =
                    LayoutInflater.from(fragment.context)
                        .inflate(R.layout.course_home_item_layout_activity, parent, false)

            }
            ITEM_ADVISER.ordinal -> {
                bannerItemView =
                    LayoutInflater.from(fragment.context)
                        .inflate(R.layout.course_home_item_layout_adviser, parent, false)
            }
            ITEM_ENTRANCE.ordinal -> {
                // View.inflate with a null root drops the layout root's own params, so width
                // MATCH_PARENT (-1) and height WRAP_CONTENT (-2) are set by hand; the course and
                // bottom branches do the same.
                val layoutParams =
                    FrameLayout.LayoutParams(-1, -2)
                bannerItemView =
                    View.inflate(fragment.context, R.layout.course_home_item_layout_entrance, null)
                bannerItemView.layoutParams = layoutParams
            }
            ITEM_COURSE_LIST.ordinal -> {
                bannerItemView = View.inflate(
                    fragment.context, R.layout.course_home_item_layout_course, null
                )
                val layoutParams =
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, -2)
                bannerItemView.layoutParams = layoutParams
            }
            ITEM_BOTTOM.ordinal -> {
                bannerItemView = View.inflate(fragment.context, R.layout.course_home_bottom_area, null)
                val layoutParams =
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, -2)
                bannerItemView.layoutParams = layoutParams
            }
            else -> {
            }
        }

        return when (viewType) {
            ITEM_BANNER.ordinal -> {
                HomeItemBannerViewHolder(bannerItemView)
            }
            ITEM_ACTIVITY.ordinal -> {
                HomeItemActivityViewHolder(bannerItemView)
            }
            ITEM_ADVISER.ordinal -> {
                HomeItemAdviserViewHolder(bannerItemView).also {
                    it.mItemClickListener = mOnAdviserClickListener
                }
            }
            ITEM_ENTRANCE.ordinal -> {
                HomeItemEntranceViewHolder(bannerItemView)
            }
            ITEM_COURSE_LIST.ordinal -> {
                HomeItemCourseViewHolder(bannerItemView, sceneSource)
            }
            ITEM_BOTTOM.ordinal -> {
                HomeItemBottomViewHolder(bannerItemView)
            }
            else -> {
                throw  RuntimeException("viewType is wrong !!!")
            }
        }

    }

    override fun getItemCount(): Int = homeItems.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch is on the holder's class, not the position, so each section binds the whole
        // homeBean wherever it sits in homeItems.
        when (holder) {
            is HomeItemBannerViewHolder -> {
                holder.bindData(fragment, homeBean, refreshMap)
            }
            is HomeItemEntranceViewHolder -> {
                itemEntranceViewHolder = holder
                holder.bindData(fragment, homeBean)
            }
            is HomeItemActivityViewHolder -> {
                // Kept so onDestroy can reach it; a later bind of another activity holder replaces
                // it.
                itemActivityViewHolder = holder
                holder.bindData(homeBean, refreshMap)
            }
            is HomeItemAdviserViewHolder -> {
                holder.bindData(homeBean)
            }
            is HomeItemCourseViewHolder -> {
                holder.bindData(fragment, homeBean, refreshMap, recyclerView)
            }
            is HomeItemBottomViewHolder -> {
                holder.bindData(fragment, homeBean)
            }
        }

    }

    /**
     * The enum ordinal doubles as the view type, which ties onCreateViewHolder's branches to the
     * order of the constants.
     */
    override fun getItemViewType(position: Int): Int = homeItems[position].ordinal

    /**
     * Enum hashCode is identity-based, so a section keeps the same id for the life of the process
     * even when its position shifts.
     */
    override fun getItemId(position: Int): Long = homeItems[position].hashCode().toLong()

    /**
     * Both lifecycle hooks do nothing until a banner holder has been created.
     */
    fun onResume() {
        bannerNew?.startTurning()
    }

    fun onPause() {
        bannerNew?.stopTurning()
    }

    fun onDestroy() {
        itemActivityViewHolder?.onDestroy()
    }

    /**
     * Removes the first occurrence, which is the only one since the initial list and addHomeItem
     * never hold a section twice; only the list changes and no notify call is made here.
     */
    fun removeHomeItem(itemType: HomePageItemType) {
        homeItems.remove(itemType)
    }

    /**
     * Example from the initial list [BANNER, ENTRANCE, COURSE_LIST, BOTTOM]: adding ACTIVITY gives
     * [BANNER, ENTRANCE, ACTIVITY, COURSE_LIST, BOTTOM], then adding ADVISER puts it at 3 right
     * after ACTIVITY; in the reverse order ADVISER goes to 2 and ACTIVITY is then inserted at 2
     * ahead of it, giving the same result.
     */
    fun addHomeItem(itemType: HomePageItemType) {
        //已存在则原位替换
        val existPos = homeItems.indexOf(itemType)
        if (existPos != -1) {
            // Writing the same constant back leaves the list as it was; the branch exists so that
            // no duplicate entry is added.
            homeItems[existPos] = itemType
            return
        }
        //活动位插入到下标2
        if (itemType == ITEM_ACTIVITY) {
            // Fixed index: add throws IndexOutOfBoundsException if fewer than two sections remain
            // in the list.
            homeItems.add(2, itemType)
            return
        }
        //企微：有活动位时插入到下标3，否则插入到下标2
        if (itemType == ITEM_ADVISER) {
            val contain = homeItems.firstOrNull { it == ITEM_ACTIVITY }
            if (contain != null) {
                // Index 3 lands just after ACTIVITY only while ACTIVITY sits at 2, which holds as
                // long as the first two sections have not been removed.
                homeItems.add(3, itemType)
            } else {
                homeItems.add(2, itemType)
            }
            return
        }
        //其他的加在末尾
        homeItems.add(itemType)


    }

    /**
     * The constructor values are plain parameters, not stored properties; the adapter relies only
     * on each constant's ordinal, as the view type.
     */
    enum class HomePageItemType(name: String, sort: Int) {
        //不要改顺序
        ITEM_BANNER("轮播图", 1),
        ITEM_ENTRANCE("金刚区", 2),
        ITEM_ACTIVITY("区域活动位", 3),
        ITEM_ADVISER("企微卡片", 4),
        ITEM_COURSE_LIST("课程列表", 5),
        ITEM_BOTTOM("底部提示", 6),
    }

}
