/*
 * Shows the sub-items of one outline row, each with an optional colored date line, an optional
 * colored title, and a nested list of text entries built by NewDetailOutlineClassTimeAdapter. The
 * text list appears only while the item's isShow flag is true. DetailOutlineClassesAdapter sets
 * that flag and then calls notifyDataSetChanged, so expanding a row works only through rebinding
 * here. Clicks on an item's root, or on any entry of its nested list, go to the single
 * OnItemClickListener set through setOnItemClickListener.
 */
package com.garrora.xes.business.course.mvvm.detail.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseItemDetailOutlineNewCurriculumItemBinding
import com.garrora.xes.business.course.mvvm.detail.entity.ClassDetailBean.OutlineCurriculumBean

class DetailOutlineClassesCurriculumAdapter :
    RecyclerView.Adapter<DetailOutlineClassesCurriculumAdapter.ViewHolder>() {

    private val timesList = ArrayList<OutlineCurriculumBean>()
    private var mOnItemClickListener: OnItemClickListener? = null

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mBinding by ViewHolderViewBinding(CourseItemDetailOutlineNewCurriculumItemBinding::class.java)
        /**
         * The default color lists are captured when the holder is created, so a recycled holder
         * can go back to them when an item has no titleColor; otherwise a previous item's parsed
         * color would stay.
         */
        val dateDefaultColors = mBinding.tvDateCurriculum.textColors
        val titleDefaultColors = mBinding.tvExtendPart1Curriculum.textColors
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.course_item_detail_outline_new_curriculum_item, parent, false)
        return ViewHolder(itemView)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemEntity = timesList[position] ?: return

        // The listener is replaced on every bind and reports the position captured at bind time.
        holder.mBinding.consCurriculumRoot.onNoDoubleClick {
            mOnItemClickListener?.onItemClick(position)
        }
        // The last item gets no bottom spacer. The text-list block below can change this again.
        if (position == timesList.size - 1) {
            holder.mBinding.spaceBottomCurriculum.visibility = View.GONE
        } else {
            holder.mBinding.spaceBottomCurriculum.visibility = View.VISIBLE
        }

        holder.mBinding.tvDateCurriculum.run {
            if (itemEntity.subTitle.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = itemEntity.subTitle ?: ""
                // The same titleColor is used for the date and the title. A value without "#" gets
                // one added, so "FF6600" becomes "#FF6600".
                if (!itemEntity.titleColor.isNullOrEmpty()) {
                    setTextColor(
                        Color.parseColor(
                            if (!itemEntity.titleColor!!.contains("#")) {
                                "#${itemEntity.titleColor}"
                            } else {
                                itemEntity.titleColor
                            }
                        )
                    )
                } else {
                    setTextColor(holder.dateDefaultColors)
                }
            }
        }

        holder.mBinding.tvExtendPart1Curriculum.run {
            if (itemEntity.title.isNullOrEmpty()) {
                visibility = View.GONE
                // The spacer before the nested list follows the title's visibility.
                holder.mBinding.spaceRvCurriculumList.visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                holder.mBinding.spaceRvCurriculumList.visibility = View.VISIBLE
                text = itemEntity.title
                if (!itemEntity.titleColor.isNullOrEmpty()) {
                    setTextColor(
                        Color.parseColor(
                            if (!itemEntity.titleColor!!.contains("#")) {
                                "#${itemEntity.titleColor}"
                            } else {
                                itemEntity.titleColor
                            }
                        )
                    )
                } else {
                    setTextColor(holder.titleDefaultColors)
                }
            }
        }

        holder.mBinding.rvCurriculumList.run {
            // When the item is collapsed or has no entries, the list and the bottom spacer are
            // both hidden, even for items that are not last. When it is expanded, the spacer comes
            // back for every item except the last.
            if (itemEntity.textList.isNullOrEmpty() || !itemEntity.isShow) {
                visibility = View.GONE
                holder.mBinding.spaceBottomCurriculum.visibility = View.GONE
            } else {
                if (position != timesList.size - 1) {
                    holder.mBinding.spaceBottomCurriculum.visibility = View.VISIBLE
                }
                visibility = View.VISIBLE
                layoutManager = LinearLayoutManager(context)
                // A new adapter is built on every bind from the item's current textList.
                val mAdapter = NewDetailOutlineClassTimeAdapter(itemEntity.textList)
                adapter = mAdapter
                mAdapter.setOnItemClickListener(object : NewDetailOutlineClassTimeAdapter.OnItemClickListener {
                    override fun onItemClick(position: Int) {
                        // Entry clicks pass the entry's position inside the text list, not this
                        // item's position.
                        mOnItemClickListener?.onItemClick(position)
                    }
                })
            }
        }
    }

    override fun getItemCount(): Int {
        return timesList.size
    }

    /**
     * Replaces all items; a null list leaves the adapter empty. The list is refreshed in full.
     */
    fun setData(list: List<OutlineCurriculumBean>?) {
        timesList.clear()
        list?.let {
            timesList.addAll(it)
        }
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        mOnItemClickListener = listener
    }

    /**
     * Only one listener is kept, and a later call to setOnItemClickListener replaces it.
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

}
