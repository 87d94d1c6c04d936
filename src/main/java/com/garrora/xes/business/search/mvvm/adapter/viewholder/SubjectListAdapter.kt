/*
 * Lists the subjects of one course group, each as a heading, an optional see-more link and a
 * nested course list. Binding styles the heading by whether the group has a term name and whether
 * the subject has a name. It then wires the see-more link to post a SearchResultSeeMoreEvent and
 * to send click and view tracking events built from the outer adapter's tracker data. Each row
 * builds a new CourseListAdapter for the subject's classes, passing on the group's highlight list
 * and page.
 */
package com.garrora.xes.business.search.mvvm.adapter.viewholder

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding
import com.garrora.xes.app.common.ktx.utils.HighlightStrUtil
import com.garrora.xes.app.common.utils.LogUtil
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.search.R
import com.garrora.xes.business.search.databinding.SearchSubjectListItemLayoutBinding
import com.garrora.xes.business.search.entity.CourseGroup
import com.garrora.xes.business.search.event.SearchResultSeeMoreEvent
import com.garrora.xes.business.search.mvvm.adapter.SearchResultMultiAdapter
import org.greenrobot.eventbus.EventBus
import java.util.HashMap

class SubjectListAdapter(private val context: Context, private val courseGroup: CourseGroup, private val outAdapter:SearchResultMultiAdapter):RecyclerView.Adapter<SubjectListAdapter.VH>() {
    /**
     * Pixel paddings, converted from dp once with this adapter's context.
     */
    private val dp20: Int =  ScreenUtil.dip2px(context,20f)
    private val dp14: Int =  ScreenUtil.dip2px(context,14f)
    private val dp10: Int =  ScreenUtil.dip2px(context,10f)
    private val dp8: Int =  ScreenUtil.dip2px(context,8f)

    class VH(itemView:View):RecyclerView.ViewHolder(itemView){
        val binding by ViewHolderViewBinding(SearchSubjectListItemLayoutBinding::class.java)
        // Kept so that a rebind can remove the listener added by the previous bind before adding
        // its own.
        var seeMoreAttachListener: View.OnAttachStateChangeListener? = null
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val inflater = LayoutInflater.from(parent.context)
        return VH(inflater.inflate(R.layout.search_subject_list_item_layout,parent,false))
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // getItemCount uses the size of this same list, so the index stays in range. A null
        // subjectList gives a count of zero.
        val subject = courseGroup.subjectList?.get(position)
        // Collects the subject name and then the term name, each only when non-empty, with no
        // separator. For example, "Math" and "Spring" give "MathSpring", which becomes the
        // see-more event's query.
        val str = StringBuilder()
        if(TextUtils.isEmpty(subject?.subjectName)){
            holder.binding.tvSubjectName.gone()
        }else{
            str.append(subject?.subjectName)
            holder.binding.tvSubjectName.text = subject?.subjectName
            holder.binding.tvSubjectName.visible()
        }
        // Without a term name, the heading is 24dp in the major colour. With one, it is 20dp in
        // the minor colour. In both cases the list padding depends on whether the heading is
        // shown.
        if(TextUtils.isEmpty(courseGroup.termName)){
            holder.binding.tvSubjectName.setTextColor(ContextCompat.getColor(context, R.color.COLOR_TEXT_MAJOR))
            holder.binding.tvSubjectName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24f)
            if(TextUtils.isEmpty(subject?.subjectName)){//只有课程
                // The heading is gone here, so a top gap on the list stands in for it.
                holder.binding.rvCourseList.setPadding( 0,dp10,0,0)
            }else{//有科目
                holder.binding.rvCourseList.setPadding( 0,0,0,0)
                holder.binding.tvSubjectName.setPadding( 0,dp20,0,dp14)
            }
        }else{
            str.append(courseGroup.termName)
            holder.binding.tvSubjectName.setTextColor(ContextCompat.getColor(context, R.color.COLOR_TEXT_MINOR))
            holder.binding.tvSubjectName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            holder.binding.tvSubjectName.setPadding( 0,dp14,0,dp8)
            if(TextUtils.isEmpty(subject?.subjectName)){//只有班级
                holder.binding.rvCourseList.setPadding( 0,dp14,0,0)
            }else{
                holder.binding.rvCourseList.setPadding( 0,0,0,0)
            }
        }

        holder.binding.tvSubjectName.text = subject?.subjectName
        val moreContext = subject?.moreContext
        // The link shows only when moreContext and its text are both non-null. The highlighted
        // form is used when a highlight word exists and the match gives non-null.
        if(moreContext != null && moreContext.context != null){
            holder.binding.tvSeeMore.visible()
            // The !! relies on the null check of moreContext.context just above.
            val highlight = moreContext.highlightWord?.let { HighlightStrUtil.matchHighlight(moreContext.context!!, it) }
            if(highlight != null){
                holder.binding.tvSeeMore.text = highlight
            }else{
                holder.binding.tvSeeMore.text = moreContext.context
            }
        }else{
            holder.binding.tvSeeMore.gone()
        }
        // The click handler is set even when the link is gone, and it captures str and position
        // from this bind.
        holder.binding.tvSeeMore.onNoDoubleClick {
            EventBus.getDefault().post(SearchResultSeeMoreEvent().apply {
                createdQueryStr =  str.toString()
            })
            TrackAgent.getInstance().track("129-3531",
                HashMap<String, Any?>().apply {
                    put("cla_id", "")
                    put("teacherid", "")
                    put("strategy_info", emptyMap<String, Any>())
                    put("request_id", outAdapter.trackerData.requestId[courseGroup.page,""])
                    put("query_word", outAdapter.trackerData.queryWord)
                    put("recall_type", "")
                    // sort_No is the subject's index within this group, not its place in the whole
                    // result list.
                    put("sort_No", position.toString())
                    put("term_id", courseGroup.termId)
                    put("subject_id", courseGroup.subjectList?.get(position)?.subjectId)
                })
        }

        // Without this removal, a recycled row would gather listeners and send view events for
        // items it showed earlier.
        holder.seeMoreAttachListener?.let { holder.binding.tvSeeMore.removeOnAttachStateChangeListener(it) }
        val seeMoreListener = object:View.OnAttachStateChangeListener{
            override fun onViewAttachedToWindow(v: View) {
                // This runs on every attach, so scrolling the link out and back in tracks another
                // view.
                LogUtil.d("tvSeeMore onViewAttachedToWindow")
                TrackAgent.getInstance().track("view","129-3530",
                    HashMap<String, Any?>().apply {
                        put("cla_id", "")
                        put("teacherid", "")
                        put("strategy_info", emptyMap<String, Any>())
                        put("request_id", outAdapter.trackerData.requestId[courseGroup.page,""])
                        put("query_word", outAdapter.trackerData.queryWord)
                        put("recall_type", "")
                        put("sort_No", position.toString())
                        put("term_id", courseGroup.termId)
                        put("subject_id", courseGroup.subjectList?.get(position)?.subjectId)
                    })
            }

            override fun onViewDetachedFromWindow(v: View) {
            }

        }
        holder.seeMoreAttachListener = seeMoreListener
        holder.binding.tvSeeMore.addOnAttachStateChangeListener(seeMoreListener)

        // A new layout manager and adapter are made on every bind. The course list gets a copy of
        // classList from toMutableList, so changes it makes to its list leave the subject's list
        // unchanged.
        holder.binding.rvCourseList.layoutManager = LinearLayoutManager(context)
        val courseListAdapater = CourseListAdapter(subject?.classList?.toMutableList(),courseGroup.mHighlightList,outAdapter,courseGroup.page)
        holder.binding.rvCourseList.adapter = courseListAdapater
    }

    override fun getItemCount(): Int {
        return courseGroup.subjectList?.size ?: 0
    }
}
