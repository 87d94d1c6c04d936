/*
 * Feeds the home entrance grid or row from a list of entrance beans. It uses the A/B flag
 * ABTestConfig.HomeStrategy.LOCAL_HOME_STRATEGY_STATUS, the rowsStyle flag and the list size to
 * decide how many cells appear and which cell becomes a "more" slot. The constructor splits the
 * overflow entries into moreEntrances once, so init, getItemCount and onBindViewHolder must agree
 * on the same slot boundaries, index 4 or index 9. Ordinary cells send their href through ARouter
 * and report the click, while the more slot opens HomeEntranceMoreDialogFragment with the overflow
 * list. Holders keep their bean so that visibility callbacks can report exposure.
 */
package com.garrora.xes.business.course.mvvm.home.adapter

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding
import com.garrora.xes.app.common.utils.LogUtil
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.common.utils.XesSafeSystemUtils
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseItemHomeEntranceBinding
import com.garrora.xes.business.course.mvvm.home.entity.HomeEntranceItemBean
import com.garrora.xes.business.course.mvvm.home.entity.LiveBean
import com.garrora.xes.business.course.mvvm.home.fragment.HomeEntranceMoreDialogFragment
import com.garrora.xes.business.course.mvvm.home.utils.HomeUtils
import com.cytato.weiduan.player.LineInfo
import com.elbevio.business.abtet.ABTestConfig
import com.elbevio.business.recyclerview.track.ItemVisibleObserver
import com.elbevio.business.recyclerview.track.TrackableAdapter

/**
 * entranceItems and rowsStyle are read in init to build moreEntrances, so changing them later does
 * not change the list handed to the dialog.
 */
@TrackableAdapter
class HomeEntranceAdapter(
    var fragment: Fragment,
    var entranceItems: List<HomeEntranceItemBean>,
    var liveBean: LiveBean?,
    var rowsStyle:Boolean = false,
    var entranceMore: HomeEntranceItemBean? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val moreEntrances = mutableListOf<HomeEntranceItemBean>()
    var teacherId = ""
    val lines: MutableList<LineInfo> = ArrayList()
    var itemH = 0
    var stuId = ""

    init {
        stuId = PreferenceUtil.getStr("student_id")
        itemH = ScreenUtil.dip2px(fragment.context, 84f)
        // entries beyond the visible slots are shown in the "more" dialog
        for (i in 0 until entranceItems.size) {
            if(ABTestConfig.HomeStrategy.LOCAL_HOME_STRATEGY_STATUS=="1"){
                if(i>=4){
                    moreEntrances.add(entranceItems[i])
                }
            }else{
                if(rowsStyle){
                    if(i>=4){
                        moreEntrances.add(entranceItems[i])
                    }
                }else{
                    if(entranceItems.size < 8 ){
                        if(i>=4){
                            moreEntrances.add(entranceItems[i])
                        }
                    }else{
                        if(i>=9){
                            moreEntrances.add(entranceItems[i])
                        }
                    }

                }
            }
        }

        // When preferences hold no student id, init falls back to a device value from
        // XesSafeSystemUtils, or "" if the fragment has no context.
        if (stuId.isEmpty()) {
            stuId = fragment.context?.let { XesSafeSystemUtils.xesAppOnlyDv(it,false) } ?: ""
        }
    }

    enum class HomeEntranceItemType {
        ITEM_LIVE,//直播item
        ITEM_ENTRANCE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            HomeEntranceItemType.ITEM_ENTRANCE.ordinal, HomeEntranceItemType.ITEM_LIVE.ordinal -> {
                // Strategy "1" uses the plain cell layout at full width and a fixed 84dp height
                // (itemH). Every other strategy uses the _new layout with no explicit layout
                // params.
                val view = if(ABTestConfig.HomeStrategy.LOCAL_HOME_STRATEGY_STATUS=="1"){
                    View.inflate(fragment.context, R.layout.course_item_home_entrance, null).apply {
                        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemH)
                    }
                }else{
                    View.inflate(fragment.context, R.layout.course_item_home_entrance_new, null)
                }
                ViewHolderEntrance(view)
            }
            else -> {
                // Only entrance holders are built, also for ITEM_LIVE; any other view type throws.
                throw RuntimeException("viewType exception")
            }
        }
    }

    override fun getItemCount(): Int {
        // Row style and strategy "1" cap the count at five. Otherwise up to 5 items all show, 6 or
        // 7 collapse to 5 with the fifth as more, and 8 shows 8. Lists of 9 or 10 show in full,
        // and above 10 the count caps at 10 with the tenth as more.
        return if(rowsStyle || ABTestConfig.HomeStrategy.LOCAL_HOME_STRATEGY_STATUS ==  "1" ){
            if (entranceItems.size <= 5) {
                entranceItems.size
            } else {
                5
            }
        }else{
            if (entranceItems.size <= 5) {
                entranceItems.size
            } else if (entranceItems.size in (6..7)) {
                5
            } else {
                if (entranceItems.size == 8) 8 else if (entranceItems.size > 10) 10 else entranceItems.size
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolderEntrance -> {
                // The last visible cell becomes the overflow slot only when entries lie beyond it:
                // position 4 once size exceeds 5, or position 9 in the ten-cell grid once size
                // exceeds 10. With rowsStyle, the position-4 rule also applies to lists of 8 or
                // more.
                val showMore = if (ABTestConfig.HomeStrategy.LOCAL_HOME_STRATEGY_STATUS ==  "1"){
                    position == 4 && entranceItems.size > 5
                }else{
                    if(entranceItems.size < 8 ){
                        position==4 && entranceItems.size > 5
                    }else{
                        position == 9 && entranceItems.size > 10
                    }
                }
                if (showMore || (rowsStyle && position == 4 && entranceItems.size > 5)) {
                    // Clearing bean keeps the more slot out of exposure tracking. It also drops
                    // any bean left on this recycled holder by an earlier binding.
                    holder.bean = null
                    if(entranceMore !=null){
                        // A configured entranceMore supplies the image and name. The fallbacks are
                        // the more icon, using the _new variant under strategy "2", and the
                        // built-in "more" string.
                        ImageLoaderManager.getInstance().loadImage(entranceMore?.nameImg,
                            if(ABTestConfig.HomeStrategy.LOCAL_HOME_STRATEGY_STATUS ==  "2")R.mipmap.ns_course_home_entrance_more_new else R.mipmap.ns_course_home_entrance_more
                            , holder.binding.ivItemHomeEntrance)
                        holder.binding.tvItemHomeEntrance.text = entranceMore?.name ?: fragment.requireContext().getString(R.string.course_home_more)
                    }else{
                        holder.binding.ivItemHomeEntrance.setImageResource(
                            if(ABTestConfig.HomeStrategy.LOCAL_HOME_STRATEGY_STATUS ==  "2")R.mipmap.ns_course_home_entrance_more_new else R.mipmap.ns_course_home_entrance_more)
                        holder.binding.tvItemHomeEntrance.text = fragment.requireContext().getString(R.string.course_home_more)
                    }
                    holder.itemView.onNoDoubleClick {
                        val dialog = HomeEntranceMoreDialogFragment()
                        dialog.entranceItems = moreEntrances
                        dialog.show(fragment.childFragmentManager, "")
                    }
                } else {
                    ImageLoaderManager.getInstance().loadImage(entranceItems[position].nameImg, R.mipmap.ns_course_home_entrance_default, holder.binding.ivItemHomeEntrance)
                    holder.binding.tvItemHomeEntrance.text = entranceItems[position].name
                    holder.itemView.onNoDoubleClick {
                        // A click sends the item's href and iconKey to the scheme router, then
                        // reports event 129-3238 with the iconKey.
                        ARouter.getInstance().build("/xes/app/SchemeManagerActivity").withString("xes_url", entranceItems[position].href)
                            .withString("iconKey", entranceItems[position].iconKey).navigation(fragment.context)
                        TrackAgent.getInstance()
                            .track("129-3238", mapOf("function_ID" to entranceItems[position].iconKey))
                    }
                    holder.bean = entranceItems[position]

                    LogUtil.i("HomeParentFragment_1v1", "${HomeUtils.getPYSelectCourseGradeId()},${HomeUtils.getPYSelectCourseGradeName()}")
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only an entry keyed "zhibo" whose liveBean has liveStatus 1 under strategy "1" becomes
        // ITEM_LIVE, and a null liveBean or status counts as 0. Both types build the same holder
        // class, so the type only separates recycling pools and id rules.
        return if (TextUtils.equals(entranceItems[position].iconKey, "zhibo")) {
            val likeZhibo = liveBean?.liveStatus ?: 0 == 1
            if (likeZhibo && ABTestConfig.HomeStrategy.LOCAL_HOME_STRATEGY_STATUS ==  "1") {
                HomeEntranceItemType.ITEM_LIVE.ordinal
            } else {
                HomeEntranceItemType.ITEM_ENTRANCE.ordinal
            }
        } else {
            HomeEntranceItemType.ITEM_ENTRANCE.ordinal
        }
    }

    override fun getItemId(position: Int): Long {
        // Entrance cells take their id from the bean's hashCode, and live cells from their
        // position.
        return if (getItemViewType(position) == HomeEntranceItemType.ITEM_ENTRANCE.ordinal) {
            entranceItems[position].hashCode().toLong()
        } else {
            position.toLong()
        }
    }

    class ViewHolderEntrance(itemView: View) : RecyclerView.ViewHolder(itemView), ItemVisibleObserver {
        val binding: CourseItemHomeEntranceBinding by ViewHolderViewBinding(CourseItemHomeEntranceBinding::class.java)
        var bean:HomeEntranceItemBean? = null

        override fun onVisibleFromInvisible(byFirstShowOrScroll: Boolean) {
            super.onVisibleFromInvisible(byFirstShowOrScroll)
            // Cells with no bean, such as the more slot, are not reported. When needTrack()
            // agrees, hasTracked is set, then a view event 129-3239 is sent with the iconKey, or
            // "" if it is null.
            val item = bean?:return
            if (item.needTrack()){
                item.hasTracked = true
                TrackAgent.getInstance().track("view", "129-3239", mapOf("function_ID" to (item.iconKey?:"")))
            }
        }

    }

}
