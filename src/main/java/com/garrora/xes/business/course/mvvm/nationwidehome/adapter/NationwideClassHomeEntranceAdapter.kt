/*
 * Binds each HomeEntranceItemBean to a row showing its icon and name, and sends a click either to
 * the subject list route or, with the item's href, to the scheme manager route. setData replaces
 * the whole list and redraws every row. Count, bind and id lookups all read the same nullable
 * mData, so a null list yields no rows. Each ViewHolder keeps the bean it was last bound to, and
 * its visibility callback sends a view event with the same fields the click event sends.
 */
package com.garrora.xes.business.course.mvvm.nationwidehome.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseItemNationwideClassHomeEntranceChildBinding
import com.garrora.xes.business.course.mvvm.home.entity.HomeEntranceItemBean
import com.elbevio.business.recyclerview.track.ItemVisibleObserver
import com.elbevio.business.recyclerview.track.TrackableAdapter

@TrackableAdapter
class NationwideClassHomeEntranceAdapter: RecyclerView.Adapter<NationwideClassHomeEntranceAdapter.ViewHolder>() {

    /**
     * Backing list for count, bind and id lookups, where null means zero rows; assign it through
     * setData so the view is refreshed.
     */
    var mData: List<HomeEntranceItemBean>? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.course_item_nationwide_class_home_entrance_child, parent, false
        )
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        mData?.get(position)?.let { data ->
            holder.homeCourseCardBean = data
            ImageLoaderManager.getInstance().loadImage(data.nameImg, holder.mBinding.imgIcon)
            holder.mBinding.txtTitle.text = data.name

            holder.itemView.onNoDoubleClick {
                // item type "1" opens the subject list, anything else goes through the scheme manager
                if (TextUtils.equals("1", data.itemType)) {
                    ARouter.getInstance()
                        .build("/course/nationwideSubjectList")
                        .withString("subjectId", data.id)
                        .withString("subjectName", data.name)
                        .withString("iconType", data.iconType)
                        .navigation()
                } else {
                    ARouter.getInstance()
                        .build("/xes/app/SchemeManagerActivity")
                        .withString("xes_url", data.href)
                        .withString("iconKey", data.iconKey)
                        .navigation()
                }
                // content_type is "1" only when itemType equals "1"; any other value, null
                // included, gives "2", so itemType "3" is reported as "2".
                TrackAgent.getInstance().track(
                    "click_Xl13dtTt", mapOf(
                        "content_type" to if (!TextUtils.equals("1", data.itemType)) "2" else "1",
                        "subject_id" to data.id,
                        "subject_name" to data.name,
                        "activity_id" to data.iconKey,
                        "activityName" to data.name
                    )
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return mData?.size?:0
    }

    /**
     * Replaces the list reference and redraws every row, with no per-item diffing; passing null
     * empties the view.
     */
    fun setData(data: List<HomeEntranceItemBean>?) {
        this.mData = data
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        // The id comes from the name's hashCode, so two items with the same name share an id, and
        // a null name or missing list gives 0.
        return mData?.get(position)?.name?.hashCode()?.toLong() ?: 0
    }

    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView), ItemVisibleObserver {
        val mBinding by ViewHolderViewBinding(CourseItemNationwideClassHomeEntranceChildBinding::class.java)
        var homeCourseCardBean: HomeEntranceItemBean? = null

        /**
         * Reads the bean set in onBindViewHolder; if this holder was never bound, every field is
         * null and content_type falls back to "2".
         */
        override fun onVisibleFromInvisible(byFirstShowOrScroll: Boolean) {
            super.onVisibleFromInvisible(byFirstShowOrScroll)

            TrackAgent.getInstance().track(
                "view",
                "view_gwz8t5J5",
                mapOf(
                    "content_type" to if (!TextUtils.equals("1", homeCourseCardBean?.itemType)) "2" else "1",
                    "subject_id" to homeCourseCardBean?.id,
                    "subject_name" to homeCourseCardBean?.name,
                    "activity_id" to homeCourseCardBean?.iconKey,
                    "activityName" to homeCourseCardBean?.name
                )
            )
        }

    }
}
