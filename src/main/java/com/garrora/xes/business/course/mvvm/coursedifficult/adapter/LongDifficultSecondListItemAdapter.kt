/*
 * Feeds a RecyclerView whose rows are course cards, each showing its sub cards through a nested
 * LongDifficultSecondItemAdapter, with an optional bottom row of view type 1. setData turns
 * incoming DifficultCourseCard lists into CourseCardAdapter rows through castBeans, and can hold
 * back cards above five stars in moreDifficultClassList. onBindViewHolder shows a button on the
 * row at starItemIndex that inserts those held-back cards, and a button on each row that reveals
 * the sub cards beyond the first three. Both buttons change the shared row list and then refresh
 * everything with notifyDataSetChanged.
 */
package com.garrora.xes.business.course.mvvm.coursedifficult.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding
import com.garrora.xes.app.common.ktx.utils.CommonTrackUtil
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.resource.utils.RecyclerTrackHelper
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseListLongTermClassDifficultSecondBinding
import com.garrora.xes.business.course.mvvm.coursedifficult.entity.CourseCardAdapter
import com.garrora.xes.business.course.mvvm.coursedifficult.entity.DifficultCourseCard
import com.garrora.xes.business.course.mvvm.coursedifficult.entity.SubCard

class LongDifficultSecondListItemAdapter(
    val context: Context,
    private val pool: RecyclerView.RecycledViewPool,
    val recyclerView: RecyclerView,
    val isShowBottom: Boolean = false
) : RecyclerView.Adapter<LongDifficultSecondListItemAdapter.VH>() {
    /**
     * Rows in display order; a row whose viewType is 1 is the bottom area and is only ever kept as
     * the last entry.
     */
    private val mList = mutableListOf<CourseCardAdapter>()
    /**
     * Cards above five stars held back by setData until the show-more-class button on the
     * starItemIndex row is clicked.
     */
    private val moreDifficultClassList = mutableListOf<CourseCardAdapter>()
    /**
     * Handed to every nested item adapter when a row is bound, so set it before rows bind.
     */
    var onClickListener:LongDifficultSecondItemAdapter.ClickListener? = null
    /**
     * Gets each sub card reported as shown by RecyclerTrackHelper.
     */
    var trackCallBack:TrackCallBack? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<DifficultCourseCard>?, requestId: String?) {
        list?: return
        if (mList.isNotEmpty() && mList[mList.lastIndex].viewType == 1) {
            mList.removeAt(mList.lastIndex)
        }
        val map = list.castBeans()
        var hasFiveUpGrades = false
        // One card with a five-up-grade sub card in this batch stops any card in the batch from
        // being held back.
        map.forEach {
            if(it.hasFiveUpGrades){
                hasFiveUpGrades = true
            }
        }
        // 如果当前list中没有主动升年级,则把 difficultyStars > 5 的卡片暂存,之后再展示
        map.forEach {
            if (it.difficultyStars > 5 && !hasFiveUpGrades){
                moreDifficultClassList.add(it)
            }else{
                mList.add(it)
                if (it.difficultyStars > 0){
                    // After the loop this is the last row with at least one star, where the
                    // held-back cards will later be offered.
                    starItemIndex = mList.lastIndex
                }
            }
            it.requestId = requestId
        }

        // With no row left to host the show-more-class button, the held-back cards are shown at
        // the top straight away.
        if (mList.size == 0 || starItemIndex == -1){
            mList.addAll(0,moreDifficultClassList)
            moreDifficultClassList.clear()
        }

        var count = 0
        mList.forEach {
            count+=it.subCards.orEmpty().size
        }

        // The bottom row is added only when the rows hold more than five sub cards in total. For
        // example, cards with 3 and 3 sub cards (6) get it, and 3 and 2 (5) do not.
        if (isShowBottom && count > 5 && mList[mList.lastIndex].viewType != 1){
            mList.add(mList.size, CourseCardAdapter(viewType = 1))
        }

        notifyDataSetChanged()
    }

    /**
     * Empties both lists and forgets the star row, so the next setData starts from nothing; it
     * does not notify the adapter.
     */
    fun clearData() {
        this.mList.clear()
        moreDifficultClassList.clear()
        starItemIndex = -1
    }

    /**
     * Keeps at most three sub cards per card visible and puts the rest in subCardsMore. For
     * example, 5 sub cards become 3 shown and 2 more, while 3 or fewer are kept as they are with
     * an empty more list.
     */
    private fun List<DifficultCourseCard>.castBeans(): MutableList<CourseCardAdapter> {
        val list = mutableListOf<CourseCardAdapter>()
        // CourseCardAdapter -> 最外层,包含cardName, 最多显示3个,3+剩余
        this.forEach {
            val courseList = if (!it.subCards.isNullOrEmpty() && it.subCards.size > 3) {
                val resultList = mutableListOf<SubCard>()
                val resultMoreList = mutableListOf<SubCard>()
                resultMoreList.addAll(it.subCards)
                // 最多显示3个卡片, 剩余显示 查看更多
                for (i in 0 until 3) {
                    resultList.add(it.subCards[i])
                    resultMoreList.removeAt(0)
                }
                CourseCardAdapter(
                    it.cardName, resultList,
                    resultMoreList,
                )
            } else {
                CourseCardAdapter(
                    it.cardName, it.subCards ?: mutableListOf(),
                    mutableListOf(),
                )
            }

            // A card's difficultyStars becomes the highest star count among all its sub cards,
            // hidden ones included, with a null star count read as 0.
            it.subCards?.forEach { item->
                if (item.difficultyStars ?: 0 > 5 && item.diagnosisType == 2){
                    courseList.hasFiveUpGrades = true
                }
                if (item.difficultyStars?:0 > courseList.difficultyStars){
                    courseList.difficultyStars = item.difficultyStars?:0
                }
            }
            list.add(courseList)

        }
        return list
    }

    /**
     * -1 means no row has stars; any other value is an index into mList.
     */
    var starItemIndex = -1
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        var holder:VH?
        if (viewType == 1){
            val view = View.inflate(context, R.layout.course_home_bottom_area, null)
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            view.layoutParams = layoutParams
            holder = VH(view)
        }else{
            holder = VH(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.course_list_long_term_class_difficult_second, parent, false)
            )
        }
        return holder
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // The bottom row has no data to bind.
        if (mList[position].viewType == 1){
            return
        }
        // Only the first card gets a 13dp top margin. The margin is reset to 0 on other rows
        // because holders are reused.
        if (position == 0) {
            (holder.binding.cardRoot.layoutParams as LinearLayout.LayoutParams).topMargin =
                ScreenUtil.dip2px(context, 13f)
        } else {
            (holder.binding.cardRoot.layoutParams as LinearLayout.LayoutParams).topMargin =
                ScreenUtil.dip2px(context, 0f)
        }

        val list = mList[position].subCards ?: mutableListOf()
        holder.binding.tvTitle.text = mList[position].cardName ?: ""
        // The title and its top line are hidden when the card has no name or has at most one sub
        // card.
        if (TextUtils.isEmpty(holder.binding.tvTitle.text) || mList[position].cardName.isNullOrEmpty() || mList[position].subCards.orEmpty().isEmpty() || mList[position].subCards.orEmpty().size <=1) {
            holder.binding.tvTitle.visibility = View.GONE
            holder.binding.topLine.visibility = View.GONE
        } else {
            holder.binding.tvTitle.visibility = View.VISIBLE
            holder.binding.topLine.visibility = View.VISIBLE
        }

        // A new nested adapter is created on every bind, so it always reflects the current sub
        // card list.
        val adapter = LongDifficultSecondItemAdapter(context)
        adapter.setData(mList[position].subCards, mList[position].requestId)
        holder.binding.rv.adapter = adapter
        holder.binding.rv.layoutManager = LinearLayoutManager(context)
        adapter.clickListener = onClickListener

        // 把暂存的 difficultyStars > 5 的卡片添加到最后一个带星星的列表下面
        if (moreDifficultClassList.isNotEmpty() && list.isNotEmpty() && starItemIndex >= 0){
            if (position == starItemIndex){
                holder.binding.showMoreClass.visibility = View.VISIBLE
                holder.binding.showMoreClass.setOnClickListener {
                    holder.binding.showMoreClass.visibility = View.GONE
                    // Held-back cards are inserted right after the star row, and the bottom-row
                    // check from setData is repeated. The list is cleared afterwards so the button
                    // does not show again.
                    mList.addAll(position+1,moreDifficultClassList)

                    var count = 0
                    mList.forEach {
                        count+=it.subCards.orEmpty().size
                    }

                    if (isShowBottom && count > 5 && mList[mList.lastIndex].viewType != 1){
                        mList.add(mList.size, CourseCardAdapter(viewType = 1))
                    }

                    moreDifficultClassList.clear()
                    notifyDataSetChanged()

                    CommonTrackUtil.track("129-3427", mapOf("request_id" to mList[position].requestId))
                }
                // Tracked on every bind that shows the button, not only once.
                CommonTrackUtil.track("view","129-3428", mapOf("request_id" to mList[position].requestId))
            }else{
                holder.binding.showMoreClass.visibility = View.GONE
            }
        }else{
            holder.binding.showMoreClass.visibility = View.GONE
        }

        // Clicking moves the hidden sub cards into the same list the row displays, then empties
        // the more list so the button stays hidden on later binds.
        if (!mList[position].subCardsMore.isNullOrEmpty()) {
            holder.binding.showMore.visibility = View.VISIBLE
            holder.binding.showMore.setOnClickListener {
                holder.binding.showMore.visibility = View.GONE
                (list as MutableList<SubCard>).addAll(mList[position].subCardsMore)
                (mList[position].subCardsMore as MutableList<SubCard>).clear()
                notifyDataSetChanged()
                CommonTrackUtil.track("129-3425", mapOf("card_name" to mList[position].cardName, "request_id" to mList[position].requestId))
            }
            CommonTrackUtil.track("view","129-3426", mapOf("card_name" to mList[position].cardName, "request_id" to mList[position].requestId))
        } else {
            holder.binding.showMore.visibility = View.GONE
        }

        // The helper gives positions in the nested list; each one is mapped to its sub card for
        // trackCallBack. An exception stops the loop without any report.
        RecyclerTrackHelper.addRecyclerShowListener(recyclerView,holder.binding.rv){
            try {
                it.forEach {index->
                    list[index]?.let {
                        trackCallBack?.call(it)
                    }
                }
            }catch (e:Exception){

            }
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun getItemViewType(position: Int): Int {
        // A missing view type counts as a normal card row.
        return mList[position].viewType ?: 0
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The holder's views are read through a CourseListLongTermClassDifficultSecondBinding.
         */
        val binding by ViewHolderViewBinding(CourseListLongTermClassDifficultSecondBinding::class.java)
    }

    /**
     * Implemented by the owner to receive each sub card reported as shown.
     */
    interface TrackCallBack{
        fun call(subCard:SubCard)
    }
}
