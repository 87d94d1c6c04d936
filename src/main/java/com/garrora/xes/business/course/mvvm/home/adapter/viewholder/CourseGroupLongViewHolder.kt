/*
 * Binds a long-term course group: an optional title and subtitle, a top image with rounded
 * corners, a group name, a shortened promotion text and a nested course list. setData shows at
 * most three cards unless the bean is marked expanded. The "more" button sets that mark on the
 * bean, hides itself and hands the adapter the full list. Because the mark lives on the bean, a
 * row that is rebound after recycling stays expanded.
 */
package com.garrora.xes.business.course.mvvm.home.adapter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.garrora.xes.app.resource.glide.RoundedCornerType
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.mvvm.home.adapter.HomeCourseGroupItemLongAdapter
import com.garrora.xes.business.course.mvvm.home.entity.HomeCourseGroupBean

class CourseGroupLongViewHolder(itemView: View) : CourseGroupBaseViewHolder(itemView) {

    /**
     * Created while the holder is constructed, so it gets the base defaults "" and "0"; setData
     * later pushes only tabType.
     */
    private val groupAdapter = HomeCourseGroupItemLongAdapter(itemView.context,sceneSource,tabType)

    init {

        itemView.findViewById<RecyclerView>(R.id.rvItemHomeLongGroup).layoutManager =
            LinearLayoutManager(itemView.context)
        itemView.findViewById<RecyclerView>(R.id.rvItemHomeLongGroup)
            .adapter = groupAdapter

        itemView.findViewById<TextView>(R.id.tvHomeLongMore).setOnClickListener {
            groupBean?.LOCAL_isExpand = true
            itemView.findViewById<TextView>(R.id.tvHomeLongMore).visibility = View.GONE
            groupAdapter.courses = groupBean?.courseCards
            // Any Exception from tracking is caught after the list has already been expanded, so
            // the expand is never undone.
            try {
                TrackAgent.getInstance().track("click_CDVj332g" , mapOf("group_name" to "长期班"))
            }catch (e:Exception){
                // tracking failures are ignored
            }
        }
    }

    override fun setData(bean: HomeCourseGroupBean, sceneSource: String, tabType: String) {
        super.setData(bean, sceneSource, tabType)
        groupAdapter.tabType = tabType
        if (bean.groupTitle.isNullOrEmpty()) {
            itemView.findViewById<TextView>(R.id.mainGroupTitle).visibility = View.GONE
        } else {
            itemView.findViewById<TextView>(R.id.mainGroupTitle).text = bean.groupTitle
            itemView.findViewById<TextView>(R.id.mainGroupTitle).visibility = View.VISIBLE
        }

        if (bean.groupSubTitle.isNullOrEmpty()) {
            itemView.findViewById<TextView>(R.id.mainGroupSubTitle).visibility = View.GONE
        } else {
            itemView.findViewById<TextView>(R.id.mainGroupSubTitle).text = bean.groupSubTitle
            itemView.findViewById<TextView>(R.id.mainGroupSubTitle).visibility = View.VISIBLE
        }

        // The container is shown when at least one of the two lines is visible, and collapsed only
        // when both are hidden.
        if(itemView.findViewById<TextView>(R.id.mainGroupTitle).visibility == View.VISIBLE ||itemView.findViewById<TextView>(R.id.mainGroupSubTitle).visibility == View.VISIBLE ){
            itemView.findViewById<LinearLayout>(R.id.mainGroupTitleLayout).visible()
        }else{
            itemView.findViewById<LinearLayout>(R.id.mainGroupTitleLayout).gone()
        }

        // Asks for radius 8 on the top corners only.
        ImageLoaderManager.getInstance().loadRoundedCornersImages(
            bean.groupBgImg, R.drawable.course_home_bg_long_term_group, 8, RoundedCornerType.TOP, itemView.findViewById<ImageView>(R.id.ivHomeLongImage),
        )
        itemView.findViewById<TextView>(R.id.tvHomeLongTitle).text = bean.groupName
        if (bean.promotionContent.isNullOrEmpty()) {
            itemView.findViewById<TextView>(R.id.promotionContent).gone()
        } else {
            itemView.findViewById<TextView>(R.id.promotionContent).visible()
            itemView.findViewById<TextView>(R.id.promotionContent).text =
                if (bean.promotionContent!!.length > 11) bean.promotionContent!!.subSequence(
                    0,
                    11
                ).toString() + "..." else bean.promotionContent
        }
        // A null list counts as 0 cards. For example, 5 unexpanded cards show 3 plus the button;
        // after the click, or with 3 or fewer cards, all are shown and the button is hidden.
        if ((bean.courseCards?.size ?: 0) > 3 && bean.LOCAL_isExpand.not()) {
            itemView.findViewById<TextView>(R.id.tvHomeLongMore).visibility = View.VISIBLE
            // subList is a view over the bean's list, not a copy, and covers indexes 0 to 2.
            groupAdapter.courses = bean.courseCards?.subList(0, 3)
        } else {
            itemView.findViewById<TextView>(R.id.tvHomeLongMore).visibility = View.GONE
            groupAdapter.courses = bean.courseCards
        }
    }
}
